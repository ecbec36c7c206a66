/*
 * Butter Knife entry point that wraps a CityCarMainFragment in a CityCarMainFragment_ViewBinding
 * and returns it as the Unbinder to release later.
 */
package com.torvira.youe.citycar.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityCarMainFragment_ViewBinder implements ViewBinder<CityCarMainFragment> {
  @Override public Unbinder bind(Finder finder, CityCarMainFragment target, Object source) {
    return new CityCarMainFragment_ViewBinding<>(target, finder, source);
  }
}
