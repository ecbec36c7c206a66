/*
 * Finds the four child views of a PersonalInfoItemView by id through a Butter Knife Finder and
 * writes them into the target's fields. unbind resets them to null. All lookups happen at once in
 * the constructor, and each binding can be unbound only once.
 */
package com.torvira.youe.ui.widgets;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class PersonalInfoItemView_ViewBinding<T extends com.torvira.youe.ui.widgets.PersonalInfoItemView> implements Unbinder {
  protected T target;

  public PersonalInfoItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type. The quoted
    // field name labels that error.
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.relLine = finder.findRequiredViewAsType(source, R.id.rel_line, "field 'relLine'", LinearLayout.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_righr, "field 'ivRight'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is set to null below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.tvRight = null;
    target.relLine = null;
    target.ivRight = null;

    this.target = null;
  }
}
