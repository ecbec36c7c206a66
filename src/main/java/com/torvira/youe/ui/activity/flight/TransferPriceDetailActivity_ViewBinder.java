/*
 * Connects Butter Knife to the activity: bind passes target, finder and source to a new
 * TransferPriceDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferPriceDetailActivity_ViewBinder implements ViewBinder<TransferPriceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferPriceDetailActivity target, Object source) {
    return new TransferPriceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
