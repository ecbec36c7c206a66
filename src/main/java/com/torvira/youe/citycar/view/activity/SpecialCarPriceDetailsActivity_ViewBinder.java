/*
 * Butter Knife entry point for SpecialCarPriceDetailsActivity: binding returns a new
 * SpecialCarPriceDetailsActivity_ViewBinding, which assigns the views and serves as the Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialCarPriceDetailsActivity_ViewBinder
    implements ViewBinder<SpecialCarPriceDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialCarPriceDetailsActivity target, Object source) {
    return new SpecialCarPriceDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
