/*
 * bind hands back an OpenBillActivity_ViewBinding for the target, which also serves as the
 * Unbinder that later undoes the bindings.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenBillActivity_ViewBinder implements ViewBinder<OpenBillActivity> {
  @Override public Unbinder bind(Finder finder, OpenBillActivity target, Object source) {
    return new OpenBillActivity_ViewBinding<>(target, finder, source);
  }
}
