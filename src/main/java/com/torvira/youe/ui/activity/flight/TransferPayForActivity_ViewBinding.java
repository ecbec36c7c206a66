/*
 * Binds a TransferPayForActivity's view fields and click handling to views found in a source
 * layout, and later releases them. The constructor looks up each view by resource id through the
 * Finder, casts it to the field's type, and for five views installs a debouncing listener that
 * forwards each click to the target's single onClick method. Those five clickable views are also
 * kept in this object's own fields so unbind can detach their listeners. unbind is meant to be
 * called once after construction: it nulls the target's fields, removes the listeners and drops
 * the target.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class TransferPayForActivity_ViewBinding<T extends TransferPayForActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already released.
   */
  protected T target;

  private View txtWxClickView;

  private View txtZfbClickView;

  private View txtTransferPayDiscountClickView;

  private View btnPayClickView;

  /**
   * The return view has no field on the target, so this reference is the only handle unbind has
   * for detaching its listener.
   */
  private View ivReturnClickView;

  public TransferPayForActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llTransferPayView = finder.findRequiredViewAsType(source, R.id.llTransferPayView, "field 'llTransferPayView'", LinearLayout.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTransferPayOrderAmount = finder.findRequiredViewAsType(source, R.id.txt_transfer_pay_order_amount, "field 'txtTransferPayOrderAmount'", TextView.class);
    // The uncast view is fetched first because it is needed twice, once cast for the target field
    // and once for attaching the listener.
    view = finder.findRequiredView(source, R.id.txt_wx, "field 'txtWx' and method 'onClick'");
    target.txtWx = finder.castView(view, R.id.txt_wx, "field 'txtWx'", TextView.class);
    txtWxClickView = view;
    // Each anonymous listener captures target and calls the same onClick, so onClick must tell the
    // views apart by the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_zfb, "field 'txtZfb' and method 'onClick'");
    target.txtZfb = finder.castView(view, R.id.txt_zfb, "field 'txtZfb'", TextView.class);
    txtZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_transfer_pay_discount, "field 'txtTransferPayDiscount' and method 'onClick'");
    target.txtTransferPayDiscount = finder.castView(view, R.id.txt_transfer_pay_discount, "field 'txtTransferPayDiscount'", TextView.class);
    txtTransferPayDiscountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_transfer_pay_search, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_transfer_pay_search, "field 'btnPay'", Button.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, before it would dereference the click view
    // fields nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTransferPayView = null;
    target.txtTitle = null;
    target.txtTransferPayOrderAmount = null;
    target.txtWx = null;
    target.txtZfb = null;
    target.txtTransferPayDiscount = null;
    target.btnPay = null;

    // Removing each listener drops the views' hold on the anonymous classes, which in turn hold
    // the target.
    txtWxClickView.setOnClickListener(null);
    txtWxClickView = null;
    txtZfbClickView.setOnClickListener(null);
    txtZfbClickView = null;
    txtTransferPayDiscountClickView.setOnClickListener(null);
    txtTransferPayDiscountClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;

    // Cleared last, so the check above catches any repeat call.
    this.target = null;
  }
}
