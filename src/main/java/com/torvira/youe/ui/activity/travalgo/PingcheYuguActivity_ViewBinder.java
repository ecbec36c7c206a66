package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind PingcheYuguActivity by returning a new PingcheYuguActivity_ViewBinding
 * built from the finder, target and source.
 */
public final class PingcheYuguActivity_ViewBinder implements ViewBinder<PingcheYuguActivity> {
  @Override
  public Unbinder bind(Finder finder, PingcheYuguActivity target, Object source) {
    return new PingcheYuguActivity_ViewBinding<>(target, finder, source);
  }
}
