/*
 * Butter Knife ViewBinder for SpecialWaitEvaluateActivity; bind creates a
 * SpecialWaitEvaluateActivity_ViewBinding for the target, finder and source and returns it as the
 * Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialWaitEvaluateActivity_ViewBinder implements ViewBinder<SpecialWaitEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialWaitEvaluateActivity target, Object source) {
    return new SpecialWaitEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
