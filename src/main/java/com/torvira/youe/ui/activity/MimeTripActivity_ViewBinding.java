/*
 * Binds a list screen: the XRecyclerView with id xRecyclerview is stored into the target, and
 * debounced taps on right_tv go to target.onClick. unbind clears both and throws if it runs a
 * second time.
 */
package com.torvira.youe.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;

public class MimeTripActivity_ViewBinding<T extends MimeTripActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, since the target has no field for right_tv.
   */
  private View viewRightTv;

  public MimeTripActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    viewRightTv = view;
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

    target.mXRecyclerView = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    // Nulled last so that a repeated unbind hits the check above.
    this.target = null;
  }
}
