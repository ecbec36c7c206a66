/*
 * Assigns the fragment's list, no-data panel and error views from the view source and wires the
 * reload button's click to MimeTripFragment.onClick; unbind undoes both and can run only once.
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

public class MimeTripFragment_ViewBinding<T extends MimeTripFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the reload button's click listener.
   */
  private View view2131296451;

  public MimeTripFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired call fails when its id is missing or holds the wrong view type, so the
    // layout must contain all five ids.
    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mTxtNoData = finder.findRequiredViewAsType(source, R.id.ll_noData, "field 'mTxtNoData'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    view2131296451 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it forwards
    // one to onClick.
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRecyclerView = null;
    target.mTxtNoData = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    this.target = null;
  }
}
