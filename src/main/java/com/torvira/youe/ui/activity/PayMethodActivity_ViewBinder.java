/*
 * bind hands back a PayMethodActivity_ViewBinding for the target, which serves as the Unbinder
 * that later undoes the bindings.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMethodActivity_ViewBinder implements ViewBinder<PayMethodActivity> {
  @Override public Unbinder bind(Finder finder, PayMethodActivity target, Object source) {
    return new PayMethodActivity_ViewBinding<>(target, finder, source);
  }
}
