/*
 * ButterKnife ViewBinder for ChooseTripActivity. bind wraps the target, finder and source in a
 * ChooseTripActivity_ViewBinding and returns it as the Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseTripActivity_ViewBinder implements ViewBinder<ChooseTripActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseTripActivity target, Object source) {
    return new ChooseTripActivity_ViewBinding<>(target, finder, source);
  }
}
