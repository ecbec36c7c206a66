/*
 * Binds an AlreadyCancelFragment by passing target, finder and source to
 * AlreadyCancelFragment_ViewBinding, which serves as the returned Unbinder.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlreadyCancelFragment_ViewBinder implements ViewBinder<AlreadyCancelFragment> {
  @Override
  public Unbinder bind(Finder finder, AlreadyCancelFragment target, Object source) {
    return new AlreadyCancelFragment_ViewBinding<>(target, finder, source);
  }
}
