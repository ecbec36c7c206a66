/*
 * Creates the SearchChooseAddressActivity_ViewBinding that is returned as the Unbinder when this
 * activity's views are bound.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchChooseAddressActivity_ViewBinder implements ViewBinder<SearchChooseAddressActivity> {
  @Override public Unbinder bind(Finder finder, SearchChooseAddressActivity target, Object source) {
    return new SearchChooseAddressActivity_ViewBinding<>(target, finder, source);
  }
}
