/*
 * Plugs ChooseAddressActivity into Butter Knife. bind builds a ChooseAddressActivity_ViewBinding
 * over source and returns it as the Unbinder that undoes it.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseAddressActivity_ViewBinder implements ViewBinder<ChooseAddressActivity> {
  @Override public Unbinder bind(Finder finder, ChooseAddressActivity target, Object source) {
    return new ChooseAddressActivity_ViewBinding<>(target, finder, source);
  }
}
