/*
 * Generated Butter Knife binder: bind returns an AlreadyByCarFragment_ViewBinding that binds views
 * for the given AlreadyByCarFragment and source.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlreadyByCarFragment_ViewBinder implements ViewBinder<AlreadyByCarFragment> {
  @Override public Unbinder bind(Finder finder, AlreadyByCarFragment target, Object source) {
    return new AlreadyByCarFragment_ViewBinding<>(target, finder, source);
  }
}
