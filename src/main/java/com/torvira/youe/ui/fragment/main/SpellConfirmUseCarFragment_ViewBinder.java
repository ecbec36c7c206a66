/*
 * ViewBinder for SpellConfirmUseCarFragment: bind constructs a
 * SpellConfirmUseCarFragment_ViewBinding, which wires the views on construction, and returns it as
 * the Unbinder.
 */
package com.torvira.youe.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpellConfirmUseCarFragment_ViewBinder implements ViewBinder<SpellConfirmUseCarFragment> {
  @Override public Unbinder bind(Finder finder, SpellConfirmUseCarFragment target, Object source) {
    return new SpellConfirmUseCarFragment_ViewBinding<>(target, finder, source);
  }
}
