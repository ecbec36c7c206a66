/*
 * Returns a new GuideFragment_ViewBinding for the target and source as the Unbinder that later
 * clears its bindings.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideFragment_ViewBinder implements ViewBinder<GuideFragment> {
  @Override
  public Unbinder bind(Finder finder, GuideFragment target, Object source) {
    return new GuideFragment_ViewBinding<>(target, finder, source);
  }
}
