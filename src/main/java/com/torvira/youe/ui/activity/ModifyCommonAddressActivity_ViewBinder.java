/*
 * Lets ButterKnife bind ModifyCommonAddressActivity by creating its view binding from the finder
 * and source, and returns the unbinder that releases it.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyCommonAddressActivity_ViewBinder implements ViewBinder<ModifyCommonAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyCommonAddressActivity target, Object source) {
    return new ModifyCommonAddressActivity_ViewBinding<>(target, finder, source);
  }
}
