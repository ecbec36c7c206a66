/*
 * Creates the view binding for a SpecialWaitCancelFragment, passing on the finder and source so
 * the binding can fill its fields and wire its buttons.
 */
package com.torvira.youe.citycar.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialWaitCancelFragment_ViewBinder implements ViewBinder<SpecialWaitCancelFragment> {
  @Override
  public Unbinder bind(Finder finder, SpecialWaitCancelFragment target, Object source) {
    return new SpecialWaitCancelFragment_ViewBinding<>(target, finder, source);
  }
}
