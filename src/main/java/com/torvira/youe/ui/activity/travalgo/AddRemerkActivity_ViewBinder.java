/*
 * Lets ButterKnife bind an AddRemerkActivity by creating an AddRemerkActivity_ViewBinding for it,
 * which finds the views, wires the two click handlers and serves as the Unbinder.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddRemerkActivity_ViewBinder implements ViewBinder<com.torvira.youe.ui.activity.travalgo.AddRemerkActivity> {
  @Override
  public Unbinder bind(Finder finder, com.torvira.youe.ui.activity.travalgo.AddRemerkActivity target,
      Object source) {
    return new com.torvira.youe.ui.activity.travalgo.AddRemerkActivity_ViewBinding<>(target, finder, source);
  }
}
