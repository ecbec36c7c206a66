/*
 * ViewBinder for PhoneCarFragment: bind constructs a PhoneCarFragment_ViewBinding over target and
 * source and returns it as the Unbinder.
 */
package com.torvira.youe.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneCarFragment_ViewBinder implements ViewBinder<PhoneCarFragment> {
  @Override public Unbinder bind(Finder finder, PhoneCarFragment target, Object source) {
    return new PhoneCarFragment_ViewBinding<>(target, finder, source);
  }
}
