/*
 * Creates the FreePayInfoFragment_ViewBinding for a target and view source, and returns it as the
 * Unbinder used to clear those bindings.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FreePayInfoFragment_ViewBinder implements ViewBinder<FreePayInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, FreePayInfoFragment target, Object source) {
    return new FreePayInfoFragment_ViewBinding<>(target, finder, source);
  }
}
