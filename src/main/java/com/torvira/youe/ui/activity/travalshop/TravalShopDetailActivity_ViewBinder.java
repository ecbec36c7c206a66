/*
 * Supplies a TravalShopDetailActivity_ViewBinding built from the given finder and source for the
 * target activity.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravalShopDetailActivity_ViewBinder implements ViewBinder<TravalShopDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TravalShopDetailActivity target, Object source) {
    return new TravalShopDetailActivity_ViewBinding<>(target, finder, source);
  }
}
