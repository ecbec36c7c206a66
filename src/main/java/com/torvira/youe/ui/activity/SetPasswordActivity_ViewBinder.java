/*
 * Adapts SetPasswordActivity to ButterKnife's ViewBinder interface: binding just builds a
 * SetPasswordActivity_ViewBinding, whose constructor does all the view lookups.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPasswordActivity_ViewBinder implements ViewBinder<SetPasswordActivity> {
  @Override public Unbinder bind(Finder finder, SetPasswordActivity target, Object source) {
    return new SetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
