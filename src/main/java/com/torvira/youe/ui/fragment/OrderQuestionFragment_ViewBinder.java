/*
 * Links OrderQuestionFragment to Butter Knife: bind passes the target, finder and source to
 * OrderQuestionFragment_ViewBinding, and that object is the Unbinder it returns.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQuestionFragment_ViewBinder implements ViewBinder<OrderQuestionFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderQuestionFragment target, Object source) {
    return new OrderQuestionFragment_ViewBinding<>(target, finder, source);
  }
}
