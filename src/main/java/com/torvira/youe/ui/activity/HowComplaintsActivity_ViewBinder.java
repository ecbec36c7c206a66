/*
 * Butter Knife binder that builds a HowComplaintsActivity_ViewBinding for the target activity's
 * annotated views and handlers.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HowComplaintsActivity_ViewBinder implements ViewBinder<HowComplaintsActivity> {

  @Override
  public Unbinder bind(Finder finder, HowComplaintsActivity target, Object source) {
    return new HowComplaintsActivity_ViewBinding<>(target, finder, source);
  }
}
