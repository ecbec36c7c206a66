/*
 * Generated Butter Knife binder: bind creates an AdverActivity_ViewBinding that binds the target's
 * annotated views and click handlers.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdverActivity_ViewBinder implements ViewBinder<AdverActivity> {
  @Override public Unbinder bind(Finder finder, AdverActivity target, Object source) {
    return new AdverActivity_ViewBinding<>(target, finder, source);
  }
}
