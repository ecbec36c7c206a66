/*
 * Builds a GXHFragment_ViewBinding for the target and source, returned as the Unbinder that clears
 * it.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GXHFragment_ViewBinder implements ViewBinder<GXHFragment> {
  @Override
  public Unbinder bind(Finder finder, GXHFragment target, Object source) {
    return new GXHFragment_ViewBinding<>(target, finder, source);
  }
}
