/*
 * Implements ButterKnife's ViewBinder for CouponRedemptionFragment by building a
 * CouponRedemptionFragment_ViewBinding, which does the view lookups and is returned as the
 * Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponRedemptionFragment_ViewBinder implements ViewBinder<com.torvira.youe.ui.fragment.CouponRedemptionFragment> {
  @Override
  public Unbinder bind(Finder finder, com.torvira.youe.ui.fragment.CouponRedemptionFragment target,
      Object source) {
    return new com.torvira.youe.ui.fragment.CouponRedemptionFragment_ViewBinding<>(target, finder, source);
  }
}
