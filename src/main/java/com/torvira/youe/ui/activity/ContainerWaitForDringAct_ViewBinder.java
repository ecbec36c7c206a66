/*
 * Butter Knife entry point that binds a ContainerWaitForDringAct by creating its
 * ContainerWaitForDringAct_ViewBinding from the given finder and view source.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ContainerWaitForDringAct_ViewBinder implements ViewBinder<ContainerWaitForDringAct> {
  @Override public Unbinder bind(Finder finder, ContainerWaitForDringAct target, Object source) {
    return new ContainerWaitForDringAct_ViewBinding<>(target, finder, source);
  }
}
