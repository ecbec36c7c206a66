/*
 * Binds WaitForDrivingActivity's views by passing the target, finder and source to a new
 * WaitForDrivingActivity_ViewBinding, whose unbind later clears them.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitForDrivingActivity_ViewBinder implements ViewBinder<WaitForDrivingActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitForDrivingActivity target, Object source) {
    return new WaitForDrivingActivity_ViewBinding<>(target, finder, source);
  }
}
