/*
 * Creates the generated ButterKnife binding that attaches CommonAddressFragment's views for the
 * given finder and source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonAddressFragment_ViewBinder implements ViewBinder<CommonAddressFragment> {
  @Override
  public Unbinder bind(Finder finder, CommonAddressFragment target, Object source) {
    return new CommonAddressFragment_ViewBinding<>(target, finder, source);
  }
}
