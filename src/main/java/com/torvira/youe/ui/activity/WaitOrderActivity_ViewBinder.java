/*
 * Lets ButterKnife bind WaitOrderActivity: bind builds a WaitOrderActivity_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitOrderActivity_ViewBinder implements ViewBinder<WaitOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitOrderActivity target, Object source) {
    return new WaitOrderActivity_ViewBinding<>(target, finder, source);
  }
}
