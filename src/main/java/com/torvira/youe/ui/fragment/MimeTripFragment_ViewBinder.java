/*
 * Supplies ButterKnife with a MimeTripFragment_ViewBinding built from the target, finder and view
 * source for each bind of a MimeTripFragment.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimeTripFragment_ViewBinder implements ViewBinder<MimeTripFragment> {
  @Override
  public Unbinder bind(Finder finder, MimeTripFragment target, Object source) {
    return new MimeTripFragment_ViewBinding<>(target, finder, source);
  }
}
