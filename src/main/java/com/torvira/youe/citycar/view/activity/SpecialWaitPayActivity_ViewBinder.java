/*
 * Lets ButterKnife bind a SpecialWaitPayActivity: bind builds the
 * SpecialWaitPayActivity_ViewBinding that does every lookup and returns it as the Unbinder for
 * release.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialWaitPayActivity_ViewBinder implements ViewBinder<SpecialWaitPayActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialWaitPayActivity target, Object source) {
    return new SpecialWaitPayActivity_ViewBinding<>(target, finder, source);
  }
}
