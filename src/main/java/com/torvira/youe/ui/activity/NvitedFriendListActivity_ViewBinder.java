/*
 * Supplies ButterKnife with a binder for NvitedFriendListActivity that creates its
 * NvitedFriendListActivity_ViewBinding from the given target, finder and source.
 */
package com.torvira.youe.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NvitedFriendListActivity_ViewBinder implements ViewBinder<NvitedFriendListActivity> {
  @Override
  public Unbinder bind(Finder finder, NvitedFriendListActivity target, Object source) {
    return new NvitedFriendListActivity_ViewBinding<>(target, finder, source);
  }
}
