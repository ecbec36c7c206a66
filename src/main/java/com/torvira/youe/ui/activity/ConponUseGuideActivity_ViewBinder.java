/*
 * Butter Knife entry point that binds a ConponUseGuideActivity by creating its
 * ConponUseGuideActivity_ViewBinding from the given finder and view source.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ConponUseGuideActivity_ViewBinder implements ViewBinder<ConponUseGuideActivity> {
  @Override public Unbinder bind(Finder finder, ConponUseGuideActivity target, Object source) {
    return new ConponUseGuideActivity_ViewBinding<>(target, finder, source);
  }
}
