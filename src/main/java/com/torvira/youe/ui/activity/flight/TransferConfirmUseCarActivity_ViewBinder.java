/*
 * Creates a TransferConfirmUseCarActivity_ViewBinding for the given TransferConfirmUseCarActivity
 * and returns it as the Unbinder that later releases those view bindings.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferConfirmUseCarActivity_ViewBinder implements ViewBinder<TransferConfirmUseCarActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferConfirmUseCarActivity target, Object source) {
    return new TransferConfirmUseCarActivity_ViewBinding<>(target, finder, source);
  }
}
