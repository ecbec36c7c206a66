/*
 * Implements ButterKnife's ViewBinder for this activity by returning a new
 * AllOrderShopDetailActivity_ViewBinding, which serves as the Unbinder.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllOrderShopDetailActivity_ViewBinder implements ViewBinder<AllOrderShopDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AllOrderShopDetailActivity target, Object source) {
    return new AllOrderShopDetailActivity_ViewBinding<>(target, finder, source);
  }
}
