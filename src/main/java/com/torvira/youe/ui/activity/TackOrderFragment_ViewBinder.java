/*
 * Binds a TackOrderFragment's views by creating a TackOrderFragment_ViewBinding, and returns it as
 * the Unbinder that later releases them.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TackOrderFragment_ViewBinder implements ViewBinder<TackOrderFragment> {
    @Override
    public Unbinder bind(Finder finder, TackOrderFragment target, Object source) {
        return new TackOrderFragment_ViewBinding<>(target, finder, source);
    }
}
