/*
 * Binds a TransferOpenCityActivity by creating its ViewBinding, which is returned as the Unbinder
 * that later releases those views.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferOpenCityActivity_ViewBinder implements ViewBinder<TransferOpenCityActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferOpenCityActivity target, Object source) {
    return new TransferOpenCityActivity_ViewBinding<>(target, finder, source);
  }
}
