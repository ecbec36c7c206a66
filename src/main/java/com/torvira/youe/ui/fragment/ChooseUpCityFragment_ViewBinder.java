/*
 * Creates a ChooseUpCityFragment_ViewBinding for each bind call; that object does the actual view
 * lookups.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseUpCityFragment_ViewBinder implements ViewBinder<ChooseUpCityFragment> {
  @Override
  public Unbinder bind(Finder finder, ChooseUpCityFragment target, Object source) {
    return new ChooseUpCityFragment_ViewBinding<>(target, finder, source);
  }
}
