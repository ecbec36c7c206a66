/*
 * Creates the binding for a TransferPayForActivity from the finder and source, returning it as the
 * Unbinder that later releases those bindings.
 */
package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferPayForActivity_ViewBinder implements ViewBinder<TransferPayForActivity> {
  @Override public Unbinder bind(Finder finder, TransferPayForActivity target, Object source) {
    return new TransferPayForActivity_ViewBinding<>(target, finder, source);
  }
}
