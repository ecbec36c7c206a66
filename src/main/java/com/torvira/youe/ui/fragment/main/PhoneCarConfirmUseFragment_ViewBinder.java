/*
 * ViewBinder for PhoneCarConfirmUseFragment: bind constructs a
 * PhoneCarConfirmUseFragment_ViewBinding over target and source and hands it back as the Unbinder.
 */
package com.torvira.youe.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneCarConfirmUseFragment_ViewBinder implements ViewBinder<PhoneCarConfirmUseFragment> {
  @Override public Unbinder bind(Finder finder, PhoneCarConfirmUseFragment target, Object source) {
    return new PhoneCarConfirmUseFragment_ViewBinding<>(target, finder, source);
  }
}
