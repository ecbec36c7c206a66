/*
 * Connects the trip list screen to its layout. The constructor finds the list view and the
 * right-hand text view, failing if either is missing, and sends clicks on the text view to the
 * screen's OnClick. unbind undoes all of this exactly once.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;

public class SpecialTripListActivity_ViewBinding<T extends SpecialTripListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View viewRightTv;

  public SpecialTripListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
    viewRightTv = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    this.target = null;
  }
}
