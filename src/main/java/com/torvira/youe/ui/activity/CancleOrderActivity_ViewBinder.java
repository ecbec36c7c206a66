/*
 * Lets ButterKnife bind CancleOrderActivity by creating its view binding from the finder and
 * source, and returns the unbinder that releases it.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancleOrderActivity_ViewBinder implements ViewBinder<CancleOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CancleOrderActivity target, Object source) {
    return new CancleOrderActivity_ViewBinding<>(target, finder, source);
  }
}
