/*
 * Returns a UserGuideFragment_ViewBinding for the target, which holds the bound views until its
 * unbind is called.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserGuideFragment_ViewBinder implements ViewBinder<UserGuideFragment> {
  @Override
  public Unbinder bind(Finder finder, UserGuideFragment target, Object source) {
    return new UserGuideFragment_ViewBinding<>(target, finder, source);
  }
}
