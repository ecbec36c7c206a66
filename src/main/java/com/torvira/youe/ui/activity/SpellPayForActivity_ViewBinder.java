/*
 * Gives ButterKnife an entry point that builds a SpellPayForActivity_ViewBinding for the activity
 * and source and returns it as the Unbinder.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpellPayForActivity_ViewBinder implements ViewBinder<SpellPayForActivity> {
  @Override public Unbinder bind(Finder finder, SpellPayForActivity target, Object source) {
    return new SpellPayForActivity_ViewBinding<>(target, finder, source);
  }
}
