/*
 * Lets ButterKnife bind an AddContactActivity by creating its AddContactActivity_ViewBinding,
 * which finds the views, wires the clicks and is returned as the Unbinder.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddContactActivity_ViewBinder implements ViewBinder<com.torvira.youe.ui.activity.travalgo.AddContactActivity> {
  @Override
  public Unbinder bind(Finder finder, com.torvira.youe.ui.activity.travalgo.AddContactActivity target,
      Object source) {
    return new com.torvira.youe.ui.activity.travalgo.AddContactActivity_ViewBinding<>(target, finder, source);
  }
}
