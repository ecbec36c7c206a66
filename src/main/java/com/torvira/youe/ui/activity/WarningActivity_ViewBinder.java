/*
 * Butter Knife entry point for WarningActivity: bind creates the WarningActivity_ViewBinding that
 * wires the views and returns it as the Unbinder.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WarningActivity_ViewBinder implements ViewBinder<WarningActivity> {
  @Override
  public Unbinder bind(Finder finder, WarningActivity target, Object source) {
    return new WarningActivity_ViewBinding<>(target, finder, source);
  }
}
