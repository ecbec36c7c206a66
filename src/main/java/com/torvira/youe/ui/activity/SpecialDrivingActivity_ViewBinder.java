/*
 * Adapts SpecialDrivingActivity to ButterKnife's ViewBinder interface: binding builds a
 * SpecialDrivingActivity_ViewBinding, which does the lookups and returns the Unbinder.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialDrivingActivity_ViewBinder implements ViewBinder<SpecialDrivingActivity> {
  @Override public Unbinder bind(Finder finder, SpecialDrivingActivity target, Object source) {
    return new SpecialDrivingActivity_ViewBinding<>(target, finder, source);
  }
}
