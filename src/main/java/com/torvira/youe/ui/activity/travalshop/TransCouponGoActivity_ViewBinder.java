/*
 * Butter Knife entry point that builds a TransCouponGoActivity_ViewBinding for the given target,
 * finder and source and returns it as the Unbinder.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransCouponGoActivity_ViewBinder implements ViewBinder<TransCouponGoActivity> {
  @Override
  public Unbinder bind(Finder finder, TransCouponGoActivity target, Object source) {
    return new TransCouponGoActivity_ViewBinding<>(target, finder, source);
  }
}
