/*
 * Binds an InstradCallCarFragment by building an InstradCallCarFragment_ViewBinding from the given
 * finder and source, and returns it so the caller can unbind later.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InstradCallCarFragment_ViewBinder implements ViewBinder<InstradCallCarFragment> {
  @Override
  public Unbinder bind(Finder finder, final InstradCallCarFragment target, Object source) {
    return new InstradCallCarFragment_ViewBinding<>(target, finder, source);
  }
}
