/*
 * Butter Knife ViewBinder for PersonalInfoItemView. bind only creates a
 * PersonalInfoItemView_ViewBinding, which does the view lookups, and returns it as the Unbinder
 * for later cleanup.
 */
package com.torvira.youe.ui.widgets;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfoItemView_ViewBinder implements ViewBinder<com.torvira.youe.ui.widgets.PersonalInfoItemView> {
  @Override public Unbinder bind(final Finder finder, final com.torvira.youe.ui.widgets.PersonalInfoItemView target, Object source) {
    return new PersonalInfoItemView_ViewBinding<>(target, finder, source);
  }
}
