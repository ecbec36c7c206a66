/*
 * Hands TransCouponActivity to ButterKnife: bind creates the binding that fills the activity's
 * view fields and later releases them.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransCouponActivity_ViewBinder implements ViewBinder<TransCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, TransCouponActivity target, Object source) {
    return new TransCouponActivity_ViewBinding<>(target, finder, source);
  }
}
