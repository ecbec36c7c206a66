/*
 * Binds a TransferOrderStatusActivity by building its ViewBinding from the finder and source,
 * which is returned as the Unbinder that releases them.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferOrderStatusActivity_ViewBinder implements ViewBinder<TransferOrderStatusActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferOrderStatusActivity target, Object source) {
    return new TransferOrderStatusActivity_ViewBinding<>(target, finder, source);
  }
}
