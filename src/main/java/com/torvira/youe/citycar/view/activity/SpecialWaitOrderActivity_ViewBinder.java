/*
 * Lets ButterKnife bind a SpecialWaitOrderActivity by building its
 * SpecialWaitOrderActivity_ViewBinding, which is returned as the Unbinder that later releases
 * those views.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialWaitOrderActivity_ViewBinder implements ViewBinder<SpecialWaitOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialWaitOrderActivity target, Object source) {
    return new SpecialWaitOrderActivity_ViewBinding<>(target, finder, source);
  }
}
