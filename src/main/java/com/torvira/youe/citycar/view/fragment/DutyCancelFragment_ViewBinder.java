/*
 * Butter Knife entry point that creates a DutyCancelFragment_ViewBinding for the fragment and
 * returns it as its Unbinder.
 */
package com.torvira.youe.citycar.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DutyCancelFragment_ViewBinder implements ViewBinder<DutyCancelFragment> {
  @Override public Unbinder bind(Finder finder, DutyCancelFragment target, Object source) {
    return new DutyCancelFragment_ViewBinding<>(target, finder, source);
  }
}
