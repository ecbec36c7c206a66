/*
 * Connects PersonInfoSettingFragment to Butter Knife by returning a
 * PersonInfoSettingFragment_ViewBinding built from the given target, finder and source.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonInfoSettingFragment_ViewBinder implements ViewBinder<PersonInfoSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonInfoSettingFragment target, Object source) {
    return new PersonInfoSettingFragment_ViewBinding<>(target, finder, source);
  }
}
