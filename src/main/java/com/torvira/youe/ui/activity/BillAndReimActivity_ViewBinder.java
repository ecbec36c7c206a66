/*
 * Creates a BillAndReimActivity_ViewBinding over the given finder and source; the caller keeps the
 * returned Unbinder to undo the binding.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillAndReimActivity_ViewBinder implements ViewBinder<BillAndReimActivity> {
  @Override
  public Unbinder bind(Finder finder, BillAndReimActivity target, Object source) {
    return new BillAndReimActivity_ViewBinding<>(target, finder, source);
  }
}
