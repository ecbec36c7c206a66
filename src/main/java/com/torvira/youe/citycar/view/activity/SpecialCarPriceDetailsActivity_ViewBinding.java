/*
 * Butter Knife view binding for SpecialCarPriceDetailsActivity. The constructor looks up each
 * required view by id in the source, assigns it to the matching target field, and wires the
 * billing-rules label to target.onViewClicked. unbind reverses this: it nulls the fields, detaches
 * the click listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoFrameLayout;

public class SpecialCarPriceDetailsActivity_ViewBinding<T extends SpecialCarPriceDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view2131296812;

  public SpecialCarPriceDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvLcPrice = finder.findRequiredViewAsType(source, R.id.tv_lc_price, "field 'tvLcPrice'", TextView.class);
    target.tvPayWay = finder.findRequiredViewAsType(source, R.id.pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayMoney = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvYhMoney = finder.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tvYhMoney'", TextView.class);
    target.tvRouteKm = finder.findRequiredViewAsType(source, R.id.tvRoute_km, "field 'tvRouteKm'", TextView.class);
    target.fullReductionLayout = finder.findRequiredViewAsType(source, R.id.fullReductionLayout, "field 'fullReductionLayout'", AutoFrameLayout.class);
    target.wxPayLayout = finder.findRequiredViewAsType(source, R.id.wx_payLayout, "field 'wxPayLayout'", AutoFrameLayout.class);
    target.ccLayout = finder.findRequiredViewAsType(source, R.id.cc_layout, "field 'ccLayout'", AutoFrameLayout.class);
    target.tvBasePrice = finder.findRequiredViewAsType(source, R.id.tv_base_price, "field 'tvBasePrice'", TextView.class);
    target.tvGGLS = finder.findRequiredViewAsType(source, R.id.tv_ggls, "field 'tvGGLS'", TextView.class);
    target.baseMoneyLoayout = finder.findRequiredViewAsType(source, R.id.baseMoneyLayout, "field 'baseMoneyLoayout'", AutoFrameLayout.class);
    // Found and cast in two steps because the same view both fills a field and carries the click
    // listener; the description strings appear in Butter Knife's error if the id is missing or the
    // type is wrong.
    View view = finder.findRequiredView(source, R.id.jifeiguize, "field 'jifeiguize' and method 'onViewClicked'");
    target.jifeiguize = finder.castView(view, R.id.jifeiguize, "field 'jifeiguize'", TextView.class);
    view2131296812 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.onBusNum = finder.findRequiredViewAsType(source, R.id.on_bus_num, "field 'onBusNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalPrice = null;
    target.tvLcPrice = null;
    target.tvPayWay = null;
    target.tvPayMoney = null;
    target.tvYhMoney = null;
    target.tvRouteKm = null;
    target.fullReductionLayout = null;
    target.wxPayLayout = null;
    target.ccLayout = null;
    target.tvBasePrice = null;
    target.tvGGLS = null;
    target.baseMoneyLoayout = null;
    target.jifeiguize = null;
    target.onBusNum = null;

    // Removing the listener ends the view's reference to the target, which the listener holds.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;

    this.target = null;
  }
}
