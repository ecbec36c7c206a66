/*
 * Butter Knife ViewBinder for SpecialTripListActivity; bind creates a
 * SpecialTripListActivity_ViewBinding for the target, finder and source and returns it as the
 * Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialTripListActivity_ViewBinder implements ViewBinder<SpecialTripListActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialTripListActivity target, Object source) {
    return new SpecialTripListActivity_ViewBinding<>(target, finder, source);
  }
}
