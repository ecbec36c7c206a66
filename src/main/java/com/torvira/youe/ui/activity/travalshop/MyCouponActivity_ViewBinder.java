/*
 * Lets Butterknife bind a MyCouponActivity: bind builds a MyCouponActivity_ViewBinding, which does
 * the lookups, and returns it for unbinding.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouponActivity_ViewBinder implements ViewBinder<MyCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCouponActivity target, Object source) {
    return new MyCouponActivity_ViewBinding<>(target, finder, source);
  }
}
