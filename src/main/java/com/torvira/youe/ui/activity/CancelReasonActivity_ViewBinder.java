/*
 * Creates a CancelReasonActivity_ViewBinding over the given finder and source; the caller keeps
 * the returned Unbinder to undo the binding.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelReasonActivity_ViewBinder implements ViewBinder<CancelReasonActivity> {
  @Override
  public Unbinder bind(Finder finder, CancelReasonActivity target, Object source) {
    return new CancelReasonActivity_ViewBinding<>(target, finder, source);
  }
}
