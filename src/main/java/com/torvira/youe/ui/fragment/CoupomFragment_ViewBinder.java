/*
 * Butter Knife entry point that builds a CoupomFragment_ViewBinding for the fragment, finder and
 * source, returning it as its Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoupomFragment_ViewBinder implements ViewBinder<CoupomFragment> {
  @Override
  public Unbinder bind(Finder finder, CoupomFragment target, Object source) {
    return new CoupomFragment_ViewBinding<>(target, finder, source);
  }
}
