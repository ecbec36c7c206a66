/*
 * Finds each required view in the fragment's layout, stores it in the fragment's field, and routes
 * taps on the select-all icon, the reload button and the next button to the fragment's onClick
 * through debouncing listeners. unbind() reverses this by clearing the fields, the listeners and
 * the target, and a second call throws.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BillAndReimFragment_ViewBinding<T extends BillAndReimFragment> implements Unbinder {
  protected T target;

  /**
   * These three views are kept so that unbind can remove their click listeners.
   */
  private View mImageViewClickView;

  private View btnReloadClickView;

  private View nextClickView;

  public BillAndReimFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the description string
    // to name the field and method involved.
    view = finder.findRequiredView(source, R.id.iv_gou, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.iv_gou, "field 'mImageView'", ImageView.class);
    mImageViewClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv = finder.findRequiredViewAsType(source, R.id.kaipiao_lv, "field 'lv'", ListView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvChooseNum = finder.findRequiredViewAsType(source, R.id.txt_choose_num, "field 'tvChooseNum'", TextView.class);
    target.linear_bottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", AutoRelativeLayout.class);
    target.ll_noData = finder.findRequiredViewAsType(source, R.id.ll_billNoData, "field 'll_noData'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    btnReloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next button has no field in the fragment; only its listener is attached.
    view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.lv = null;
    target.tvPrice = null;
    target.tvChooseNum = null;
    target.linear_bottom = null;
    target.ll_noData = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;

    // Removing the listeners leaves the views with no reference back to the fragment.
    mImageViewClickView.setOnClickListener(null);
    mImageViewClickView = null;
    btnReloadClickView.setOnClickListener(null);
    btnReloadClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;

    this.target = null;
  }
}
