/*
 * Binds EmerPersonalActivity's swipe-menu list and a button that opens friend choosing; clicks go
 * to target.onClick, and unbind clears the list field and the listener.
 */
package com.torvira.youe.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class EmerPersonalActivity_ViewBinding<T extends EmerPersonalActivity> implements Unbinder {
  protected T target;

  private View viewToChooseFriend;

  public EmerPersonalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The list is cast to SwipeMenuRecyclerView, so the recy_view in the layout must be that type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    view = finder.findRequiredView(source, R.id.to_choose_friend, "method 'onClick'");
    viewToChooseFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // to_choose_friend has no field on the target, so unbind only detaches its listener here.
    viewToChooseFriend.setOnClickListener(null);
    viewToChooseFriend = null;

    this.target = null;
  }
}
