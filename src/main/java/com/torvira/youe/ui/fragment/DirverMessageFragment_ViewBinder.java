/*
 * Implements ButterKnife's ViewBinder for DirverMessageFragment; bind passes target, finder and
 * source to a new DirverMessageFragment_ViewBinding and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirverMessageFragment_ViewBinder implements ViewBinder<com.torvira.youe.ui.fragment.DirverMessageFragment> {
  @Override
  public Unbinder bind(Finder finder, com.torvira.youe.ui.fragment.DirverMessageFragment target,
      Object source) {
    return new com.torvira.youe.ui.fragment.DirverMessageFragment_ViewBinding<>(target, finder, source);
  }
}
