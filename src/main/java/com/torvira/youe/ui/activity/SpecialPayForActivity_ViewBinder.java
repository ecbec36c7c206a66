/*
 * Hands the target, finder and source to SpecialPayForActivity_ViewBinding and returns that
 * binding as the Unbinder for the activity.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialPayForActivity_ViewBinder implements ViewBinder<SpecialPayForActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialPayForActivity target, Object source) {
    return new SpecialPayForActivity_ViewBinding<>(target, finder, source);
  }
}
