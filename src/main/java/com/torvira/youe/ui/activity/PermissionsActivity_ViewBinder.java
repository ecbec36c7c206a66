/*
 * Returns a PermissionsActivity_ViewBinding, which does all view lookups and listener wiring for
 * the given activity and source.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PermissionsActivity_ViewBinder implements ViewBinder<PermissionsActivity> {
  @Override public Unbinder bind(Finder finder, PermissionsActivity target, Object source) {
    return new PermissionsActivity_ViewBinding<>(target, finder, source);
  }
}
