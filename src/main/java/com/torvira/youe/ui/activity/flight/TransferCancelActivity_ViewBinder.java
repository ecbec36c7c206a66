package com.torvira.youe.ui.activity.flight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferCancelActivity_ViewBinder implements ViewBinder<TransferCancelActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferCancelActivity target, Object source) {
    // Returns the binding, whose unbind() later clears the views and listeners set on the target.
    return new TransferCancelActivity_ViewBinding<>(target, finder, source);
  }
}
