/*
 * Connects TransferListFragment's view fields to views in its layout and routes reload-button
 * clicks to the fragment's onClick. The constructor looks up each required view by id and assigns
 * it into the fragment. unbind reverses this by clearing the fields and the click listener, and it
 * may be called only once.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TransferListFragment_ViewBinding<T extends TransferListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the reload button.
   */
  private View btnReloadView;

  public TransferListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mTxtNoData = finder.findRequiredViewAsType(source, R.id.ll_noData, "field 'mTxtNoData'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    btnReloadView = view;
    // ButterKnife's debouncing listener drops quick repeat clicks, so one tap triggers one reload.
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
    // A second unbind fails at once, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRecyclerView = null;
    target.mTxtNoData = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;

    btnReloadView.setOnClickListener(null);
    btnReloadView = null;

    this.target = null;
  }
}
