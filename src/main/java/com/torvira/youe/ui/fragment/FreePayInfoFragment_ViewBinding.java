/*
 * Butter Knife binding that stores the five text views and the detail button in
 * FreePayInfoFragment's fields, which showView then fills. Taps on btn_free_detail are routed to
 * target.onClick. unbind clears the fields and the listener, then target, and a second call
 * throws.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class FreePayInfoFragment_ViewBinding<T extends FreePayInfoFragment> implements Unbinder {
  protected T target;

  private View viewFreeDetail;

  public FreePayInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a TextView.
    target.mTxtFreeState = finder.findRequiredViewAsType(source, R.id.txt_free_state, "field 'mTxtFreeState'", TextView.class);
    target.mTxtFreeRoute = finder.findRequiredViewAsType(source, R.id.txt_free_route, "field 'mTxtFreeRoute'", TextView.class);
    target.mTxtFreeTime = finder.findRequiredViewAsType(source, R.id.txt_free_time, "field 'mTxtFreeTime'", TextView.class);
    target.mTxtFreeOrderMoney = finder.findRequiredViewAsType(source, R.id.txt_free_order_money, "field 'mTxtFreeOrderMoney'", TextView.class);
    target.mTxtFreeMoney = finder.findRequiredViewAsType(source, R.id.txt_free_money, "field 'mTxtFreeMoney'", TextView.class);
    // btn_free_detail is both a field and a click source. showView needs the field to hide or show
    // the button, and the click opens the fare detail.
    view = finder.findRequiredView(source, R.id.btn_free_detail, "field 'mBtnFreeDetail' and method 'onClick'");
    target.mBtnFreeDetail = finder.castView(view, R.id.btn_free_detail, "field 'mBtnFreeDetail'", TextView.class);
    viewFreeDetail = view;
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
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtFreeState = null;
    target.mTxtFreeRoute = null;
    target.mTxtFreeTime = null;
    target.mTxtFreeOrderMoney = null;
    target.mTxtFreeMoney = null;
    target.mBtnFreeDetail = null;

    // Removing the listener drops the reference the anonymous listener holds to the fragment.
    viewFreeDetail.setOnClickListener(null);
    viewFreeDetail = null;

    this.target = null;
  }
}
