/*
 * Builds a WaitForDrivingAct_ViewBinding for ButterKnife; that constructor performs every view
 * lookup, and the returned Unbinder releases them.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitForDrivingAct_ViewBinder implements ViewBinder<WaitForDrivingAct> {
  @Override
  public Unbinder bind(Finder finder, WaitForDrivingAct target, Object source) {
    return new WaitForDrivingAct_ViewBinding<>(target, finder, source);
  }
}
