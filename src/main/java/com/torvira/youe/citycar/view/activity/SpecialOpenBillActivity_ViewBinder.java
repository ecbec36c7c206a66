/*
 * Butter Knife entry point for SpecialOpenBillActivity: bind creates a
 * SpecialOpenBillActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialOpenBillActivity_ViewBinder implements ViewBinder<SpecialOpenBillActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialOpenBillActivity target, Object source) {
    return new SpecialOpenBillActivity_ViewBinding<>(target, finder, source);
  }
}
