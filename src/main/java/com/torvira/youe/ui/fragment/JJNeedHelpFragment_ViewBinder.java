/*
 * Butter Knife binder whose bind returns a JJNeedHelpFragment_ViewBinding that attaches the
 * target's views through the given finder and source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JJNeedHelpFragment_ViewBinder implements ViewBinder<JJNeedHelpFragment> {
  @Override
  public Unbinder bind(Finder finder, JJNeedHelpFragment target, Object source) {
    return new JJNeedHelpFragment_ViewBinding<>(target, finder, source);
  }
}
