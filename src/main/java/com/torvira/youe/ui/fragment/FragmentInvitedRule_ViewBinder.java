/*
 * Creates the FragmentInvitedRule_ViewBinding for a target and view source, and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentInvitedRule_ViewBinder implements ViewBinder<FragmentInvitedRule> {
  @Override
  public Unbinder bind(Finder finder, FragmentInvitedRule target, Object source) {
    return new FragmentInvitedRule_ViewBinding<>(target, finder, source);
  }
}
