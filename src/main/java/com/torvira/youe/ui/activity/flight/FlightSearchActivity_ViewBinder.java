/*
 * Supplies FlightSearchActivity's view binding by creating a FlightSearchActivity_ViewBinding from
 * the given finder and source.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlightSearchActivity_ViewBinder implements ViewBinder<FlightSearchActivity> {
    @Override
    public Unbinder bind(Finder finder, FlightSearchActivity target, Object source) {
        return new FlightSearchActivity_ViewBinding<>(target, finder, source);
    }
}
