/*
 * ViewBinder for TransferFragment: bind constructs a TransferFragment_ViewBinding over target and
 * source and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferFragment_ViewBinder implements ViewBinder<TransferFragment> {
  @Override public Unbinder bind(Finder finder, TransferFragment target, Object source) {
    return new TransferFragment_ViewBinding<>(target, finder, source);
  }
}
