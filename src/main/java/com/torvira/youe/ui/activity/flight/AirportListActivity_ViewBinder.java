/*
 * Returns a new AirportListActivity_ViewBinding for the given target, so ButterKnife can bind that
 * activity's views and click handler.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirportListActivity_ViewBinder implements ViewBinder<AirportListActivity> {
  @Override
  public Unbinder bind(Finder finder, AirportListActivity target, Object source) {
    return new AirportListActivity_ViewBinding<>(target, finder, source);
  }
}
