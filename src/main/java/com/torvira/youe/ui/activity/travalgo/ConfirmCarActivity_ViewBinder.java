/*
 * Binds a ConfirmCarActivity by constructing ConfirmCarActivity_ViewBinding, which does every
 * lookup and serves as the Unbinder.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmCarActivity_ViewBinder implements ViewBinder<ConfirmCarActivity> {
    @Override
    public Unbinder bind(Finder finder, ConfirmCarActivity target, Object source) {
        return new ConfirmCarActivity_ViewBinding<>(target, finder, source);
    }


}
