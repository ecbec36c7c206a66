/*
 * Supplies the ViewBinder for SpecialCompleteActivity: bind constructs a
 * SpecialCompleteActivity_ViewBinding for the given target, finder and source and returns it as
 * the Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SpecialCompleteActivity_ViewBinder implements ViewBinder<SpecialCompleteActivity> {
  @Override public Unbinder bind(Finder finder, SpecialCompleteActivity target, Object source) {
    return new SpecialCompleteActivity_ViewBinding<>(target, finder, source);
  }
}
