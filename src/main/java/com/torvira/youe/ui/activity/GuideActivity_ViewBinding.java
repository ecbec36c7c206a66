/*
 * Binds GuideActivity's single fragment container with a required lookup, and nulls it on unbind.
 */
package com.torvira.youe.ui.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final here because no listener captures it, unlike the bindings that set click
   * handlers.
   */
  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mGuideFragment = finder.findRequiredViewAsType(source, R.id.guide_fragment, "field 'mGuideFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuideFragment = null;

    this.target = null;
  }
}
