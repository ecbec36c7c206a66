/*
 * ButterKnife binder for FeedBackFragment: bind wraps the fragment, finder and source in a new
 * FeedBackFragment_ViewBinding and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackFragment_ViewBinder implements ViewBinder<FeedBackFragment> {
  @Override
  public Unbinder bind(Finder finder, FeedBackFragment target, Object source) {
    return new FeedBackFragment_ViewBinding<>(target, finder, source);
  }
}
