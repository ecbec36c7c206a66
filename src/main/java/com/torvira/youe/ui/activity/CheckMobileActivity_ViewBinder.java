/*
 * Plugs CheckMobileActivity into Butter Knife. bind builds a CheckMobileActivity_ViewBinding over
 * source and returns it as the Unbinder that undoes it.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckMobileActivity_ViewBinder implements ViewBinder<CheckMobileActivity> {
  @Override public Unbinder bind(Finder finder, CheckMobileActivity target, Object source) {
    return new CheckMobileActivity_ViewBinding<>(target, finder, source);
  }
}
