/*
 * Creates the TransferCompleteActivity_ViewBinding that attaches views and click handlers to a
 * TransferCompleteActivity, and returns it as the Unbinder for later release.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferCompleteActivity_ViewBinder implements ViewBinder<TransferCompleteActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferCompleteActivity target, Object source) {
    return new TransferCompleteActivity_ViewBinding<>(target, finder, source);
  }
}
