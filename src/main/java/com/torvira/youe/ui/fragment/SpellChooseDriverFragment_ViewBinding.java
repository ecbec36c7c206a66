/*
 * Looks up the four required views of SpellChooseDriverFragment and wires the title's right_tv to
 * refresh through a debouncing listener. unbind reverses this: it clears the view fields and the
 * click listener and drops the target. A second unbind throws IllegalStateException.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

// Generated code from Butter Knife. Do not modify!
public class SpellChooseDriverFragment_ViewBinding<T extends SpellChooseDriverFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View rightTvView;

  public SpellChooseDriverFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvChooseDriverMsg = finder.findRequiredViewAsType(source, R.id.tvChooseDriverMsg, "field 'tvChooseDriverMsg'", TextView.class);
    target.llChooseDriverModel = finder.findRequiredViewAsType(source, R.id.llChooseDriverModel, "field 'llChooseDriverModel'", LinearLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rvChooseDriverList, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tvChooseDriverNoData, "field 'tvNoData'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_tv, "method 'refresh'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChooseDriverMsg = null;
    target.llChooseDriverModel = null;
    target.recyclerView = null;
    target.tvNoData = null;

    // Removing the listener stops the view from holding a reference to the fragment through
    // target.
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    this.target = null;
  }
}
