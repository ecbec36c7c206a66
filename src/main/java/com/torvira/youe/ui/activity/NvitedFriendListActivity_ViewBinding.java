/*
 * Looks up the list screen's required views in the source and assigns them to the activity's
 * fields. It also routes reload button clicks to the activity's onClick. unbind nulls those fields
 * and removes the click listener. A second unbind call throws.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NvitedFriendListActivity_ViewBinding<T extends NvitedFriendListActivity> implements Unbinder {
  protected T target;

  /**
   * The reload button is kept here so unbind can remove its listener after the target's field has
   * been cleared.
   */
  private View btnReloadView;

  public NvitedFriendListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
    target.noFeiendNvited = finder.findRequiredViewAsType(source, R.id.ll_no_friend_, "field 'noFeiendNvited'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    // findRequiredView fails if the id is absent, so the layout must contain btn_reload and every
    // other id looked up here.
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    btnReloadView = view;
    // DebouncingOnClickListener passes clicks to doClick, which reloads the list through
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();}
    });  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mXRecyclerView = null;
    target.noFeiendNvited = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;

    this.target = null;
  }
}
