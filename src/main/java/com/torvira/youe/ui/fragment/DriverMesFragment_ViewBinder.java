/*
 * ButterKnife binder for DriverMesFragment: bind wraps the fragment, finder and source in a new
 * DriverMesFragment_ViewBinding and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DriverMesFragment_ViewBinder implements ViewBinder<DriverMesFragment> {
  @Override
  public Unbinder bind(Finder finder, DriverMesFragment target, Object source) {
    return new DriverMesFragment_ViewBinding<>(target, finder, source);
  }
}
