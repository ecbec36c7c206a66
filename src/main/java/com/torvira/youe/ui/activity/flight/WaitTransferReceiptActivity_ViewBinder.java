/*
 * Creates the WaitTransferReceiptActivity_ViewBinding for a target and returns it as the Unbinder
 * that later releases the views.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitTransferReceiptActivity_ViewBinder implements ViewBinder<WaitTransferReceiptActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitTransferReceiptActivity target, Object source) {
    return new WaitTransferReceiptActivity_ViewBinding<>(target, finder, source);
  }
}
