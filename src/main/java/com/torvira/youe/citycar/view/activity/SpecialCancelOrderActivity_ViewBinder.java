/*
 * Butter Knife entry point for SpecialCancelOrderActivity: binding returns a new
 * SpecialCancelOrderActivity_ViewBinding for the target, finder and source, which acts as the
 * Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialCancelOrderActivity_ViewBinder implements ViewBinder<SpecialCancelOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialCancelOrderActivity target, Object source) {
    return new SpecialCancelOrderActivity_ViewBinding<>(target, finder, source);
  }
}
