/*
 * Creates the ChooseAllCityFragment_ViewBinding that fills the fragment's view fields for the
 * given source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseAllCityFragment_ViewBinder implements ViewBinder<ChooseAllCityFragment> {
  @Override public Unbinder bind(Finder finder, ChooseAllCityFragment target, Object source) {
    return new ChooseAllCityFragment_ViewBinding<>(target, finder, source);
  }
}
