package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind WaitForOrderActivity by returning a new WaitForOrderActivity_ViewBinding
 * built from the finder, target and source.
 */
public final class WaitForOrderActivity_ViewBinder implements ViewBinder<WaitForOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitForOrderActivity target, Object source) {
    return new WaitForOrderActivity_ViewBinding<>(target, finder, source);
  }
}
