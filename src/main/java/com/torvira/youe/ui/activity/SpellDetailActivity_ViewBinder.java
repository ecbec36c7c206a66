/*
 * Creates the SpellDetailActivity binding, whose Unbinder the caller keeps and calls once to
 * release the views.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpellDetailActivity_ViewBinder implements ViewBinder<SpellDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SpellDetailActivity target, Object source) {
    return new SpellDetailActivity_ViewBinding<>(target, finder, source);
  }
}
