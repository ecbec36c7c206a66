/*
 * ViewBinder for SpellCarFragment: bind constructs a SpellCarFragment_ViewBinding, which wires the
 * views at once, and returns it for a later unbind.
 */
package com.torvira.youe.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpellCarFragment_ViewBinder implements ViewBinder<SpellCarFragment> {
  @Override public Unbinder bind(Finder finder, SpellCarFragment target, Object source) {
    return new SpellCarFragment_ViewBinding<>(target, finder, source);
  }
}
