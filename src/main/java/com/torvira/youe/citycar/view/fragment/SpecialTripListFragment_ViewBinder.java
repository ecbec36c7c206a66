/*
 * Creates the view binding for a SpecialTripListFragment, passing on the finder and source so the
 * binding can fill the fragment's view fields.
 */
package com.torvira.youe.citycar.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialTripListFragment_ViewBinder implements ViewBinder<SpecialTripListFragment> {
  @Override public Unbinder bind(Finder finder, SpecialTripListFragment target, Object source) {
    return new SpecialTripListFragment_ViewBinding<>(target, finder, source);
  }
}
