/*
 * Binds the activity-log fragment's views. The constructor looks up each required view by id,
 * stores it in the matching target field, and wires the reload button's click to target.onClick();
 * unbind() undoes all of this. The reload view is also kept in view2131296451 so that unbind can
 * detach its listener.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FragmentActLog_ViewBinding<T extends FragmentActLog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can clear the reload button's click listener.
   */
  private View view2131296451;

  public FragmentActLog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_act_log, "field 'mXRecyclerView'", RecyclerView.class);
    target.noFeiendNvited = finder.findRequiredViewAsType(source, R.id.ll_no_friend_, "field 'noFeiendNvited'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    view2131296451 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on reload calls onClick()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRecyclerView = null;
    target.noFeiendNvited = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    this.target = null;
  }
}
