/*
 * Implements ButterKnife's ViewBinder for GoWhereActivity by building a
 * GoWhereActivity_ViewBinding from the given target, finder and source and returning it as the
 * Unbinder.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoWhereActivity_ViewBinder implements ViewBinder<GoWhereActivity> {
  @Override
  public Unbinder bind(Finder finder, GoWhereActivity target, Object source) {
    return new GoWhereActivity_ViewBinding<GoWhereActivity>(target, finder, source);
  }
}
