/*
 * Butter Knife binder whose bind returns a LeaglFragment_ViewBinding for the target, built from
 * the given finder and source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaglFragment_ViewBinder implements ViewBinder<LeaglFragment> {
  @Override
  public Unbinder bind(Finder finder, LeaglFragment target, Object source) {
    return new LeaglFragment_ViewBinding<>(target, finder, source);
  }
}
