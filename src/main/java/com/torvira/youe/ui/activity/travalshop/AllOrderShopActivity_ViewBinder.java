/*
 * Creates an AllOrderShopActivity_ViewBinding for the activity and returns it as the Unbinder that
 * later releases its views.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllOrderShopActivity_ViewBinder implements ViewBinder<AllOrderShopActivity> {
  @Override
  public Unbinder bind(Finder finder, AllOrderShopActivity target, Object source) {
    return new AllOrderShopActivity_ViewBinding<>(target, finder, source);
  }
}
