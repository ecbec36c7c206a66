/*
 * Creates AddCommonAddressActivity_ViewBinding, which binds the activity's annotated views to
 * target; the returned Unbinder releases them.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCommonAddressActivity_ViewBinder implements ViewBinder<AddCommonAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCommonAddressActivity target, Object source) {
    return new AddCommonAddressActivity_ViewBinding<>(target, finder, source);
  }
}
