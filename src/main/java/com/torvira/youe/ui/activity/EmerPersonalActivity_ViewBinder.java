/*
 * Butter Knife binder that builds an EmerPersonalActivity_ViewBinding for the target, which binds
 * its views and click handlers.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmerPersonalActivity_ViewBinder implements ViewBinder<EmerPersonalActivity> {

  @Override
  public Unbinder bind(Finder finder, EmerPersonalActivity target, Object source) {
    return new EmerPersonalActivity_ViewBinding<>(target, finder, source);
  }
}
