/*
 * Butter Knife binder that creates a SingleQuestionFragment_ViewBinding for the given fragment,
 * finder and source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SingleQuestionFragment_ViewBinder implements ViewBinder<SingleQuestionFragment> {
  @Override
  public Unbinder bind(Finder finder, SingleQuestionFragment target, Object source) {
    return new SingleQuestionFragment_ViewBinding<>(target, finder, source);
  }
}
