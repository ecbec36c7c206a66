/*
 * bind creates the confirm screen's view binding for target and source, which does all view
 * lookups and listener setup at once.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmUseCar_baoActivity_ViewBinder implements ViewBinder<ConfirmUseCar_baoActivity> {
    @Override
    public Unbinder bind(Finder finder, ConfirmUseCar_baoActivity target, Object source) {
        return new ConfirmUseCar_baoActivity_ViewBinding<>(target, finder, source);
    }
}
