/*
 * Wires SpellPayForActivity's views through a ButterKnife Finder. Each required view is looked up
 * by id and cast to its field type. The five clickable views and the return icon get debounced
 * listeners that all call the activity's single onClick. unbind reverses this by clearing the
 * activity's view fields and the listeners, so the constructor must run first and unbind only
 * once.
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

public class SpellPayForActivity_ViewBinding<T extends SpellPayForActivity> implements Unbinder {
  /**
   * Lets unbind reach the activity's fields. It is set to null afterwards to mark the binding as
   * cleared.
   */
  protected T target;

  /**
   * Clickable views are held separately from the activity fields so unbind can remove their
   * listeners; the return icon has no field at all.
   */
  private View txtPayForCancelView;

  private View txtWxView;

  private View txtZfbView;

  private View txtPayDiscountView;

  private View btnPayView;

  private View ivReturnView;

  public SpellPayForActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type,
    // naming the field in its message.
    target.tvClock = finder.findRequiredViewAsType(source, R.id.tvClock, "field 'tvClock'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind, then given a listener.
    view = finder.findRequiredView(source, R.id.txt_pay_for_cancel, "field 'tvPayForCancel' and method 'onClick'");
    target.tvPayForCancel = finder.castView(view, R.id.txt_pay_for_cancel, "field 'tvPayForCancel'", TextView.class);
    txtPayForCancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a single tap cannot run onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPayView = finder.findRequiredViewAsType(source, R.id.llTransferPayView, "field 'llPayView'", LinearLayout.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPayOrderAmount = finder.findRequiredViewAsType(source, R.id.txt_transfer_pay_order_amount, "field 'txtPayOrderAmount'", TextView.class);
    view = finder.findRequiredView(source, R.id.txt_wx, "field 'txtWx' and method 'onClick'");
    target.txtWx = finder.castView(view, R.id.txt_wx, "field 'txtWx'", TextView.class);
    txtWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_zfb, "field 'txtZfb' and method 'onClick'");
    target.txtZfb = finder.castView(view, R.id.txt_zfb, "field 'txtZfb'", TextView.class);
    txtZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_transfer_pay_discount, "field 'txtPayDiscount' and method 'onClick'");
    target.txtPayDiscount = finder.castView(view, R.id.txt_transfer_pay_discount, "field 'txtPayDiscount'", TextView.class);
    txtPayDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPayForMsg = finder.findRequiredViewAsType(source, R.id.txt_pay_for_msg, "field 'txtPayForMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_transfer_pay_search, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_transfer_pay_search, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return icon is bound only to a listener, not to any field.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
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
    // A second unbind call fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClock = null;
    target.tvPayForCancel = null;
    target.llPayView = null;
    target.txtTitle = null;
    target.txtPayOrderAmount = null;
    target.txtWx = null;
    target.txtZfb = null;
    target.txtPayDiscount = null;
    target.txtPayForMsg = null;
    target.btnPay = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    txtPayForCancelView.setOnClickListener(null);
    txtPayForCancelView = null;
    txtWxView.setOnClickListener(null);
    txtWxView = null;
    txtZfbView.setOnClickListener(null);
    txtZfbView = null;
    txtPayDiscountView.setOnClickListener(null);
    txtPayDiscountView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;

    this.target = null;
  }
}
