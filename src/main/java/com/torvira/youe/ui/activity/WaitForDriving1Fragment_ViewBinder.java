/*
 * Builds a WaitForDriving1Fragment_ViewBinding for ButterKnife; that constructor does every view
 * lookup, and the returned Unbinder releases them.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitForDriving1Fragment_ViewBinder implements ViewBinder<WaitForDriving1Fragment> {
  @Override
  public Unbinder bind(Finder finder, WaitForDriving1Fragment target, Object source) {
    return new WaitForDriving1Fragment_ViewBinding<>(target, finder, source);
  }
}
