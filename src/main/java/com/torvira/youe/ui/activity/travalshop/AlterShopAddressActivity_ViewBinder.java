/*
 * bind builds an AlterShopAddressActivity_ViewBinding for the target activity and the given
 * source, and returns it as the Unbinder that later undoes the binding.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterShopAddressActivity_ViewBinder implements ViewBinder<AlterShopAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, AlterShopAddressActivity target, Object source) {
    return new AlterShopAddressActivity_ViewBinding<>(target, finder, source);
  }
}
