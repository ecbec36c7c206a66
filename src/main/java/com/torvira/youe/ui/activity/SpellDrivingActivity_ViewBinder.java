/*
 * Factory that ButterKnife calls to bind a SpellDrivingActivity. It only constructs the matching
 * binding, which serves as the Unbinder.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpellDrivingActivity_ViewBinder implements ViewBinder<SpellDrivingActivity> {
  @Override public Unbinder bind(Finder finder, SpellDrivingActivity target, Object source) {
    return new SpellDrivingActivity_ViewBinding<>(target, finder, source);
  }
}
