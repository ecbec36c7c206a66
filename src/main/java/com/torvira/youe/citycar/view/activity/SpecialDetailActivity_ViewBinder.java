/*
 * Creates a SpecialDetailActivity_ViewBinding for the given activity and source, which binds its
 * views and clicks and is returned as the Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialDetailActivity_ViewBinder implements ViewBinder<SpecialDetailActivity> {
  @Override public Unbinder bind(Finder finder, SpecialDetailActivity target, Object source) {
    return new SpecialDetailActivity_ViewBinding<>(target, finder, source);
  }
}
