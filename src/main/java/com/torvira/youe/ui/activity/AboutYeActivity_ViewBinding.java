/*
 * Butter Knife binding for AboutYeActivity: the constructor finds two required views in source and
 * stores them on the target, and unbind nulls them so the activity stops holding its views.
 */
package com.torvira.youe.ui.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;

public class AboutYeActivity_ViewBinding<T extends AboutYeActivity> implements Unbinder {
  protected T target;

  public AboutYeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mInfoItemView = finder.findRequiredViewAsType(source, R.id.mInfoItemView, "field 'mInfoItemView'", PersonalInfoItemView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInfoItemView = null;
    target.ivLogo = null;

    this.target = null;
  }
}
