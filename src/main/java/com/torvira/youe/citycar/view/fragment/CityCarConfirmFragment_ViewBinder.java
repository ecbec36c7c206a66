/*
 * Butter Knife entry point that builds a CityCarConfirmFragment_ViewBinding for the given fragment
 * and returns it as the Unbinder the caller releases later.
 */
package com.torvira.youe.citycar.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityCarConfirmFragment_ViewBinder implements ViewBinder<CityCarConfirmFragment> {
  @Override public Unbinder bind(Finder finder, CityCarConfirmFragment target, Object source) {
    return new CityCarConfirmFragment_ViewBinding<>(target, finder, source);
  }
}
