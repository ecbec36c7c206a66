/*
 * Creates the binding object that connects a ShopCarActivity to its views and returns it as the
 * Unbinder that releases them.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCarActivity_ViewBinder implements ViewBinder<ShopCarActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCarActivity target, Object source) {
    return new ShopCarActivity_ViewBinding<>(target, finder, source);
  }
}
