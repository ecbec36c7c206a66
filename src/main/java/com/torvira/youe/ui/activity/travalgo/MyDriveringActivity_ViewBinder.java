/*
 * Lets ButterKnife bind a MyDriveringActivity by creating its MyDriveringActivity_ViewBinding,
 * which is returned as the Unbinder.
 */
package com.torvira.youe.ui.activity.travalgo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDriveringActivity_ViewBinder implements ViewBinder<MyDriveringActivity> {
  @Override
  public Unbinder bind(Finder finder, MyDriveringActivity target, Object source) {
    return new MyDriveringActivity_ViewBinding<>(target, finder, source);
  }
}
