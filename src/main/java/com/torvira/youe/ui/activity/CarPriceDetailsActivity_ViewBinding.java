/*
 * Wires CarPriceDetailsActivity's price and fee rows to its fields and routes the detail button to
 * onViewClicked. The constructor looks up each id in source through the Finder, which throws if a
 * required id is absent or the view has the wrong type. So binding either fills every field or
 * fails before the activity can use any of them. unbind reverses all of it and may run only once
 * per binding.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

/**
 * T may be the activity or a subclass; fields are assigned on target directly, so they cannot be
 * private in the activity.
 */
public class CarPriceDetailsActivity_ViewBinding<T extends CarPriceDetailsActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Keeps the clickable view itself so unbind can detach its listener later.
   */
  private View view2131297341;

  /**
   * The quoted strings passed to the Finder only label the error raised when a lookup fails.
   */
  public CarPriceDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time, naming the quoted field, if the layout lacks the id or holds
    // another view type. So a layout edit that drops or retypes one of these views breaks here
    // rather than later.
    target.txtSpellBase = finder.findRequiredViewAsType(source, R.id.txtSpellBase, "field 'txtSpellBase'", TextView.class);
    target.txtSpellBasePrice = finder.findRequiredViewAsType(source, R.id.txtSpellBasePrice, "field 'txtSpellBasePrice'", TextView.class);
    target.llSpellDiscountPrice = finder.findRequiredViewAsType(source, R.id.llSpellDiscountPrice, "field 'llSpellDiscountPrice'", LinearLayout.class);
    target.txtSpellDiscountPrice = finder.findRequiredViewAsType(source, R.id.txtSpellDiscountPrice, "field 'txtSpellDiscountPrice'", TextView.class);
    target.llPrePrice = finder.findRequiredViewAsType(source, R.id.llPrePrice, "field 'llPrePrice'", LinearLayout.class);
    target.txtPrePrice = finder.findRequiredViewAsType(source, R.id.txtPrePrice, "field 'txtPrePrice'", TextView.class);
    target.mLlAddPrice = finder.findRequiredViewAsType(source, R.id.llAddPrice, "field 'mLlAddPrice'", LinearLayout.class);
    target.mTxtAddPriceMsg = finder.findRequiredViewAsType(source, R.id.txtAddPriceMsg, "field 'mTxtAddPriceMsg'", TextView.class);
    target.mTxtAddPrice = finder.findRequiredViewAsType(source, R.id.txtAddPrice, "field 'mTxtAddPrice'", TextView.class);
    target.mLlSpellEstimatedAmount = finder.findRequiredViewAsType(source, R.id.llSpellEstimatedAmount, "field 'mLlSpellEstimatedAmount'", LinearLayout.class);
    target.txtSpellEstimatedAmount = finder.findRequiredViewAsType(source, R.id.txtSpellEstimatedAmount, "field 'txtSpellEstimatedAmount'", TextView.class);
    target.mLlRefund = finder.findRequiredViewAsType(source, R.id.llRefund, "field 'mLlRefund'", LinearLayout.class);
    target.mTxtRefund = finder.findRequiredViewAsType(source, R.id.txtRefund, "field 'mTxtRefund'", TextView.class);
    target.llHighFee = finder.findRequiredViewAsType(source, R.id.llHighFee, "field 'llHighFee'", LinearLayout.class);
    target.txtHighFee = finder.findRequiredViewAsType(source, R.id.txtHighFee, "field 'txtHighFee'", TextView.class);
    target.llRoadFee = finder.findRequiredViewAsType(source, R.id.llRoadFee, "field 'llRoadFee'", LinearLayout.class);
    target.txtRoadFee = finder.findRequiredViewAsType(source, R.id.txtRoadFee, "field 'txtRoadFee'", TextView.class);
    target.llParkFee = finder.findRequiredViewAsType(source, R.id.llParkFee, "field 'llParkFee'", LinearLayout.class);
    target.txtParkFee = finder.findRequiredViewAsType(source, R.id.txtParkFee, "field 'txtParkFee'", TextView.class);
    target.llOtherFee = finder.findRequiredViewAsType(source, R.id.llOtherFee, "field 'llOtherFee'", LinearLayout.class);
    target.txtOtherFee = finder.findRequiredViewAsType(source, R.id.txtOtherFee, "field 'txtOtherFee'", TextView.class);
    // Found as a plain View because only its click is bound; no field receives it.
    view = finder.findRequiredView(source, R.id.spellDetailBtn, "method 'onViewClicked'");
    view2131297341 = view;
    // The debouncing listener ignores a click that arrives before the previous click's posted
    // re-enable has run. That gate is shared by every such listener, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this closure, so the view keeps
        // the activity reachable until unbind removes the listener.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Code that touches these fields after unbind sees null.
    target.txtSpellBase = null;
    target.txtSpellBasePrice = null;
    target.llSpellDiscountPrice = null;
    target.txtSpellDiscountPrice = null;
    target.llPrePrice = null;
    target.txtPrePrice = null;
    target.mLlAddPrice = null;
    target.mTxtAddPriceMsg = null;
    target.mTxtAddPrice = null;
    target.mLlSpellEstimatedAmount = null;
    target.txtSpellEstimatedAmount = null;
    target.mLlRefund = null;
    target.mTxtRefund = null;
    target.llHighFee = null;
    target.txtHighFee = null;
    target.llRoadFee = null;
    target.txtRoadFee = null;
    target.llParkFee = null;
    target.txtParkFee = null;
    target.llOtherFee = null;
    target.txtOtherFee = null;

    // Removing the listener drops the closure's captured reference to target.
    view2131297341.setOnClickListener(null);
    view2131297341 = null;

    // Cleared last so the null check above catches any repeat call.
    this.target = null;
  }
}
