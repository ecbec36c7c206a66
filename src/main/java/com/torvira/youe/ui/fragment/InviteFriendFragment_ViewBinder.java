/*
 * Butter Knife binder: bind creates an InviteFriendFragment_ViewBinding for the target, which uses
 * the finder and source to attach its views.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendFragment_ViewBinder
    implements ViewBinder<InviteFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, InviteFriendFragment target, Object source) {
    return new InviteFriendFragment_ViewBinding<>(target, finder, source);
  }
}
