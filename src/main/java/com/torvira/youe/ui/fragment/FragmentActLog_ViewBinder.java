/*
 * ButterKnife binder for FragmentActLog: bind wraps the fragment, finder and source in a new
 * FragmentActLog_ViewBinding and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentActLog_ViewBinder implements ViewBinder<FragmentActLog> {
  @Override
  public Unbinder bind(Finder finder, FragmentActLog target, Object source) {
    return new FragmentActLog_ViewBinding<>(target, finder, source);
  }
}
