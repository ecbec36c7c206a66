/*
 * Factory that hands ButterKnife's Finder-based binding a new TravalShopFragment_ViewBinding for
 * the given fragment and source.
 */
package com.torvira.youe.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravalShopFragment_ViewBinder implements ViewBinder<TravalShopFragment> {
  @Override public Unbinder bind(Finder finder, TravalShopFragment target, Object source) {
    return new TravalShopFragment_ViewBinding<>(target, finder, source);
  }
}
