/*
 * Butter Knife entry point for SpecialCallForOthersActivity: binding returns a new
 * SpecialCallForOthersActivity_ViewBinding built from the target, finder and source, which is the
 * Unbinder for those views.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialCallForOthersActivity_ViewBinder implements ViewBinder<SpecialCallForOthersActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialCallForOthersActivity target, Object source) {
    return new SpecialCallForOthersActivity_ViewBinding<>(target, finder, source);
  }
}
