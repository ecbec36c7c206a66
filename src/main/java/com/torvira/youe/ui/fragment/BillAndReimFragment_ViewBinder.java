/*
 * Creates the BillAndReimFragment_ViewBinding that attaches the fragment's views and click
 * handlers for the given source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillAndReimFragment_ViewBinder implements ViewBinder<BillAndReimFragment> {
  @Override public Unbinder bind(Finder finder, BillAndReimFragment target, Object source) {
    return new BillAndReimFragment_ViewBinding<>(target, finder, source);
  }
}
