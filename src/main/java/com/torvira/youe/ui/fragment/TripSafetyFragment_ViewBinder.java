/*
 * Creates the TripSafetyFragment_ViewBinding for the fragment and view source, and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TripSafetyFragment_ViewBinder implements ViewBinder<TripSafetyFragment> {
  @Override
  public Unbinder bind(Finder finder, TripSafetyFragment target, Object source) {
    return new TripSafetyFragment_ViewBinding<>(target, finder, source);
  }
}
