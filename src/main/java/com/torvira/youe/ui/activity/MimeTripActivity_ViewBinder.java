/*
 * Lets ButterKnife bind MimeTripActivity by creating its view binding from the finder and source,
 * and returns the unbinder that releases it.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimeTripActivity_ViewBinder implements ViewBinder<MimeTripActivity> {
  @Override
  public Unbinder bind(Finder finder, MimeTripActivity target, Object source) {
    return new MimeTripActivity_ViewBinding<>(target, finder, source);
  }
}
