/*
 * Butter Knife binder that returns an IdentifyCodeActivity_ViewBinding, which binds the target's
 * annotated views and click handlers.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentifyCodeActivity_ViewBinder implements ViewBinder<IdentifyCodeActivity> {

  @Override
  public Unbinder bind(Finder finder, IdentifyCodeActivity target, Object source) {
    return new IdentifyCodeActivity_ViewBinding<>(target, finder, source);
  }
}
