/*
 * Creates the TransferListFragment_ViewBinding for the fragment and view source, and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferListFragment_ViewBinder implements ViewBinder<TransferListFragment> {
  @Override
  public Unbinder bind(Finder finder, TransferListFragment target, Object source) {
    return new TransferListFragment_ViewBinding<>(target, finder, source);
  }
}
