/*
 * Binds GXHFragment's switch from R.id.switch_gxh on construction and sets it back to null in
 * unbind(). A second unbind() throws, since target is cleared by the first.
 */
package com.torvira.youe.ui.fragment;

import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class GXHFragment_ViewBinding<T extends GXHFragment> implements Unbinder {
  protected T target;

  public GXHFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSwitch = finder.findRequiredViewAsType(source, R.id.switch_gxh, "field 'mSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwitch = null;

    this.target = null;
  }
}
