/*
 * Butter Knife binding that, when constructed, looks up the title bar layout and the back icon in
 * source and assigns them to the target's package-private fields; unbind clears both fields and
 * drops the target.
 */
package com.torvira.youe.ui.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

// Generated code from Butter Knife. Do not modify!
public class ContainerWaitForDringAct_ViewBinding<T extends ContainerWaitForDringAct> implements Unbinder {
  protected T target;

  public ContainerWaitForDringAct_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleLayout = finder.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'titleLayout'", AutoLinearLayout.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'ivBack'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLayout = null;
    target.ivBack = null;

    this.target = null;
  }
}
