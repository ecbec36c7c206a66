/*
 * Returns a new FlightResultActivity_ViewBinding for the given target, letting ButterKnife bind
 * that activity's title, result list and back click.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlightResultActivity_ViewBinder implements ViewBinder<FlightResultActivity> {
  @Override
  public Unbinder bind(Finder finder, FlightResultActivity target, Object source) {
    return new FlightResultActivity_ViewBinding<>(target, finder, source);
  }
}
