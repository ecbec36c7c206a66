/*
 * Binds a HomeMessageFragment by building a HomeMessageFragment_ViewBinding from the given finder,
 * target and source, and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMessageFragment_ViewBinder implements ViewBinder<HomeMessageFragment> {
  @Override
  public Unbinder bind(Finder finder, final HomeMessageFragment target, Object source) {
    return new HomeMessageFragment_ViewBinding<>(target, finder, source);
  }
}
