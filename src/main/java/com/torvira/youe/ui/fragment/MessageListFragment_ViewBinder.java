/*
 * Creates a MessageListFragment_ViewBinding from the target fragment, finder and view source when
 * ButterKnife binds that fragment.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListFragment_ViewBinder implements ViewBinder<MessageListFragment> {
  @Override
  public Unbinder bind(Finder finder, MessageListFragment target, Object source) {
    return new MessageListFragment_ViewBinding<>(target, finder, source);
  }
}
