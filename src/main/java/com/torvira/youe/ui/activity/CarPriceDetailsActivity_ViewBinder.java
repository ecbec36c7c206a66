/*
 * Creates a CarPriceDetailsActivity_ViewBinding over the given finder and source; the caller keeps
 * the returned Unbinder to undo the binding.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarPriceDetailsActivity_ViewBinder implements ViewBinder<CarPriceDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CarPriceDetailsActivity target, Object source) {
    return new CarPriceDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
