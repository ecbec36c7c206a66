/*
 * Creates a PersonalInfoFragment_ViewBinding for the fragment, finder and source, and returns it
 * as the Unbinder that releases those bindings.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfoFragment_ViewBinder implements ViewBinder<PersonalInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonalInfoFragment target, Object source) {
    return new PersonalInfoFragment_ViewBinding<>(target, finder, source);
  }
}
