/*
 * Connects PermissionFragment to Butter Knife by returning a PermissionFragment_ViewBinding for
 * the given target, finder and source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PermissionFragment_ViewBinder implements ViewBinder<PermissionFragment> {
  @Override
  public Unbinder bind(Finder finder, PermissionFragment target, Object source) {
    return new PermissionFragment_ViewBinding<>(target, finder, source);
  }
}
