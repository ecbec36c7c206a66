/*
 * Hands ButterKnife a HelpActivity_ViewBinding for the target, whose constructor performs all
 * lookups and click wiring.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpActivity_ViewBinder implements ViewBinder<HelpActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpActivity target, Object source) {
    return new HelpActivity_ViewBinding<>(target, finder, source);
  }
}
