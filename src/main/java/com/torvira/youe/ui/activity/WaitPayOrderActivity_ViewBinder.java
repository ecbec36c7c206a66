/*
 * Same factory for WaitPayOrderActivity, returning a new WaitPayOrderActivity_ViewBinding as the
 * Unbinder that later undoes the binding.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitPayOrderActivity_ViewBinder implements ViewBinder<WaitPayOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitPayOrderActivity target, Object source) {
    return new WaitPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
