/*
 * Butter Knife entry point for SpecialWaitForDrivingActivity: bind passes target, finder and
 * source to a new SpecialWaitForDrivingActivity_ViewBinding, which does every lookup and is
 * returned as the Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialWaitForDrivingActivity_ViewBinder
  implements ViewBinder<SpecialWaitForDrivingActivity>
{
  @Override
  public Unbinder bind(Finder finder, SpecialWaitForDrivingActivity target, Object source)
  {
    return new SpecialWaitForDrivingActivity_ViewBinding<>(target, finder, source);
  }
}
