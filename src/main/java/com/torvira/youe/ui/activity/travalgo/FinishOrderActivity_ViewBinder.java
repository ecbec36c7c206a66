/*
 * bind builds a FinishOrderActivity_ViewBinding for target and source and returns it as the
 * Unbinder that later releases it.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinishOrderActivity_ViewBinder implements ViewBinder<FinishOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, FinishOrderActivity target, Object source) {
        return new FinishOrderActivity_ViewBinding<>(target, finder, source);
    }
}
