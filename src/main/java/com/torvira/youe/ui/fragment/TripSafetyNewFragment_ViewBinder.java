/*
 * Creates the binding for a TripSafetyNewFragment; the returned Unbinder is what later releases
 * its views and click listeners.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TripSafetyNewFragment_ViewBinder implements ViewBinder<TripSafetyNewFragment> {
  @Override
  public Unbinder bind(Finder finder, TripSafetyNewFragment target, Object source) {
    return new TripSafetyNewFragment_ViewBinding<>(target, finder, source);
  }
}
