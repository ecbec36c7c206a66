/*
 * Plugs ConfirmUpAndDownActivity into Butter Knife. bind builds a
 * ConfirmUpAndDownActivity_ViewBinding over source and returns it as the Unbinder that undoes it.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmUpAndDownActivity_ViewBinder implements ViewBinder<ConfirmUpAndDownActivity> {
  @Override public Unbinder bind(Finder finder, ConfirmUpAndDownActivity target, Object source) {
    return new ConfirmUpAndDownActivity_ViewBinding<>(target, finder, source);
  }
}
