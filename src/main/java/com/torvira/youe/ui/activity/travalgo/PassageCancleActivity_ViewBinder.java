/*
 * Gives ButterKnife a factory for PassageCancleActivity: bind creates the binding that looks up
 * views in source and returns it as the Unbinder.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassageCancleActivity_ViewBinder implements ViewBinder<PassageCancleActivity> {
  @Override
  public Unbinder bind(Finder finder, PassageCancleActivity target, Object source) {
    return new PassageCancleActivity_ViewBinding<>(target, finder, source);
  }
}
