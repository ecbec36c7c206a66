/*
 * Gives ButterKnife a factory that binds a ChooseDownCityFragment by creating its
 * ChooseDownCityFragment_ViewBinding.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseDownCityFragment_ViewBinder
    implements ViewBinder<ChooseDownCityFragment> {
  @Override
  public Unbinder bind(Finder finder, ChooseDownCityFragment target, Object source) {
    return new ChooseDownCityFragment_ViewBinding<>(target, finder, source);
  }
}
