/*
 * Connects OrderConfirmActivity to ButterKnife by returning an OrderConfirmActivity_ViewBinding
 * built from the given target, finder and source.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmActivity_ViewBinder implements ViewBinder<OrderConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderConfirmActivity target, Object source) {
    return new OrderConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
