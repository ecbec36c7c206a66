/*
 * Hands ShopCommentActivity to ButterKnife: bind creates the binding object that fills the
 * activity's view fields and later releases them.
 */
package com.torvira.youe.ui.activity.travalshop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCommentActivity_ViewBinder implements ViewBinder<ShopCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCommentActivity target, Object source) {
    return new ShopCommentActivity_ViewBinding<>(target, finder, source);
  }
}
