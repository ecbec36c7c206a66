/*
 * Hands ButterKnife a MimeWalletFragment_ViewBinding built from the target fragment, the finder
 * and the view source when it binds.
 */
package com.torvira.youe.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimeWalletFragment_ViewBinder implements ViewBinder<MimeWalletFragment> {
  @Override
  public Unbinder bind(Finder finder, MimeWalletFragment target, Object source) {
    return new MimeWalletFragment_ViewBinding<>(target, finder, source);
  }
}
