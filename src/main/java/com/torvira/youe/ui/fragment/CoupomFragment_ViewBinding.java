/*
 * Butter Knife binding for the coupon list screen. It stores the list, error image, error text,
 * reload button and no-data layout in the fragment's fields. It routes taps on btn_reload and
 * right_tv to target.onClick. unbind clears those fields and listeners, then target, and throws on
 * a second call.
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

public class CoupomFragment_ViewBinding<T extends CoupomFragment> implements Unbinder {
  protected T target;

  private View viewBtnReload;

  private View viewRightTv;

  public CoupomFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the view is missing or is not of the
    // given class.
    target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    // btn_reload is both a field and a click source, so it is kept in viewBtnReload as well.
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    viewBtnReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoData = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", AutoLinearLayout.class);
    // right_tv has no field and is bound only for its click.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecyclerview = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;
    target.llNoData = null;

    // Removing the listener drops the anonymous class's reference to target.
    viewBtnReload.setOnClickListener(null);
    viewBtnReload = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    this.target = null;
  }
}
