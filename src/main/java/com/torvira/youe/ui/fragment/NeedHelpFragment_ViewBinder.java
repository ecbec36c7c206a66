/*
 * ButterKnife ViewBinder that creates a NeedHelpFragment_ViewBinding for the given fragment,
 * finder and source, and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NeedHelpFragment_ViewBinder implements ViewBinder<NeedHelpFragment> {
  @Override
  public Unbinder bind(Finder finder, NeedHelpFragment target, Object source) {
    return new NeedHelpFragment_ViewBinding<>(target, finder, source);
  }
}
