/*
 * Creates AboutYeActivity_ViewBinding, which binds the activity's annotated views; the returned
 * Unbinder releases them.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutYeActivity_ViewBinder implements ViewBinder<AboutYeActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutYeActivity target, Object source) {
    return new AboutYeActivity_ViewBinding<>(target, finder, source);
  }
}
