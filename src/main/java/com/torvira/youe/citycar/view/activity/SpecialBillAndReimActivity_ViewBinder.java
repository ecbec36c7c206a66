/*
 * ButterKnife ViewBinder for SpecialBillAndReimActivity. bind wraps the target, finder and source
 * in a SpecialBillAndReimActivity_ViewBinding and returns it as the Unbinder.
 */
package com.torvira.youe.citycar.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialBillAndReimActivity_ViewBinder implements ViewBinder<SpecialBillAndReimActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialBillAndReimActivity target, Object source) {
    return new SpecialBillAndReimActivity_ViewBinding<>(target, finder, source);
  }
}
