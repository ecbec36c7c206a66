/*
 * Binds the payment screen's views into a SpecialPayForActivity and routes clicks on five of them
 * to its onClick(View), then undoes all of it on unbind. The constructor resolves each required
 * view from source, stores it on the target and, for clickable views, keeps its own reference so
 * unbind can detach the listener later. The constructor must run once before unbind, and unbind
 * may run only once.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SpecialPayForActivity_ViewBinding<T extends SpecialPayForActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These view fields keep the click sources so unbind can clear their listeners, including
   * iv_return, which has no target field.
   */
  private View view2131690319;

  private View view2131690320;

  private View view2131690321;

  private View view2131690322;

  private View view2131689740;

  public SpecialPayForActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that is both a field and a click source, so the same instance gets the
    // cast and the listener.
    View view;
    // Required lookups fail at bind time if the view is missing or has another type, so a layout
    // without these ids breaks here rather than later.
    target.llPayView = finder.findRequiredViewAsType(source, R.id.llTransferPayView, "field 'llPayView'", LinearLayout.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPayOrderAmount = finder.findRequiredViewAsType(source, R.id.txt_transfer_pay_order_amount, "field 'txtPayOrderAmount'", TextView.class);
    view = finder.findRequiredView(source, R.id.txt_wx, "field 'txtWx' and method 'onClick'");
    target.txtWx = finder.castView(view, R.id.txt_wx, "field 'txtWx'", TextView.class);
    view2131690319 = view;
    // Each listener passes the clicked view on, so the activity's onClick(View) must tell the
    // sources apart by the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_zfb, "field 'txtZfb' and method 'onClick'");
    target.txtZfb = finder.castView(view, R.id.txt_zfb, "field 'txtZfb'", TextView.class);
    view2131690320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_transfer_pay_discount, "field 'txtPayDiscount' and method 'onClick'");
    target.txtPayDiscount = finder.castView(view, R.id.txt_transfer_pay_discount, "field 'txtPayDiscount'", TextView.class);
    view2131690321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPayForMsg = finder.findRequiredViewAsType(source, R.id.txt_pay_for_msg, "field 'txtPayForMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_transfer_pay_search, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_transfer_pay_search, "field 'btnPay'", Button.class);
    view2131690322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here; the target has no field for this view.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view2131689740 = view;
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
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPayView = null;
    target.txtTitle = null;
    target.txtPayOrderAmount = null;
    target.txtWx = null;
    target.txtZfb = null;
    target.txtPayDiscount = null;
    target.txtPayForMsg = null;
    target.btnPay = null;

    // Clearing listeners drops the anonymous classes that capture target, so the views no longer
    // reach the activity.
    view2131690319.setOnClickListener(null);
    view2131690319 = null;
    view2131690320.setOnClickListener(null);
    view2131690320 = null;
    view2131690321.setOnClickListener(null);
    view2131690321 = null;
    view2131690322.setOnClickListener(null);
    view2131690322 = null;
    view2131689740.setOnClickListener(null);
    view2131689740 = null;

    this.target = null;
  }
}
