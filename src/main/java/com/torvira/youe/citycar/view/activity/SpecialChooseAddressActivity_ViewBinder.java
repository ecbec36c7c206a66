/*
 * Binds the activity's views by passing the target, finder and source to a new
 * SpecialChooseAddressActivity_ViewBinding.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialChooseAddressActivity_ViewBinder implements ViewBinder<SpecialChooseAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialChooseAddressActivity target, Object source) {
    return new SpecialChooseAddressActivity_ViewBinding<>(target, finder, source);
  }
}
