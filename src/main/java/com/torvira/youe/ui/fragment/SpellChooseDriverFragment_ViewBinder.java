/*
 * Butter Knife binder that creates a SpellChooseDriverFragment_ViewBinding for the given fragment,
 * finder and source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SpellChooseDriverFragment_ViewBinder implements ViewBinder<SpellChooseDriverFragment> {
  @Override
  public Unbinder bind(Finder finder, SpellChooseDriverFragment target, Object source) {
    return new SpellChooseDriverFragment_ViewBinding<>(target, finder, source);
  }
}
