/*
 * Creates an AddShopAddressActivity_ViewBinding for the activity and returns it as the Unbinder
 * that later releases those bindings.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddShopAddressActivity_ViewBinder implements ViewBinder<AddShopAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, AddShopAddressActivity target, Object source) {
    return new AddShopAddressActivity_ViewBinding<>(target, finder, source);
  }
}
