/*
 * ButterKnife ViewBinder that builds an OrderDetailsFragment_ViewBinding for the target fragment,
 * finder and source and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsFragment_ViewBinder implements ViewBinder<OrderDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsFragment target, Object source) {
    return new OrderDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
