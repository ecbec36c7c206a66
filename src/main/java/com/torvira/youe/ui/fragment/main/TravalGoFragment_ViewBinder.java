/*
 * Creates the TravalGoFragment_ViewBinding for a fragment and source, returning it as the Unbinder
 * that later undoes the binding.
 */
package com.torvira.youe.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravalGoFragment_ViewBinder implements ViewBinder<TravalGoFragment> {
  @Override
  public Unbinder bind(Finder finder, TravalGoFragment target, Object source) {
    return new TravalGoFragment_ViewBinding<>(target, finder, source);
  }
}
