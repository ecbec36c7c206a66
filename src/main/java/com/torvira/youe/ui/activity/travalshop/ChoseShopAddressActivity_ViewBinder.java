/*
 * Lets Butterknife bind a ChoseShopAddressActivity: bind builds a
 * ChoseShopAddressActivity_ViewBinding, which does the lookups, and returns it for later
 * unbinding.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoseShopAddressActivity_ViewBinder implements ViewBinder<ChoseShopAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ChoseShopAddressActivity target, Object source) {
    return new ChoseShopAddressActivity_ViewBinding<>(target, finder, source);
  }
}
