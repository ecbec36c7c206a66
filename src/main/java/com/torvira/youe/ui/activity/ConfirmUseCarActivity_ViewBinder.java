/*
 * Butter Knife entry point that binds a ConfirmUseCarActivity by creating its
 * ConfirmUseCarActivity_ViewBinding from the given finder and source.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ConfirmUseCarActivity_ViewBinder implements ViewBinder<ConfirmUseCarActivity> {
  @Override public Unbinder bind(Finder finder, ConfirmUseCarActivity target, Object source) {
    return new ConfirmUseCarActivity_ViewBinding<>(target, finder, source);
  }
}
