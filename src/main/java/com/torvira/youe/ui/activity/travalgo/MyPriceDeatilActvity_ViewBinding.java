/*
 * Binds the views of a MyPriceDeatilActvity layout to the target's fields, and sends clicks on
 * fl_back and tv_t8 to target.onViewClicked. The constructor looks up each id in source through
 * the Finder. unbind reverses every assignment, so the constructor must run first and unbind may
 * run only once.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class MyPriceDeatilActvity_ViewBinding<T extends MyPriceDeatilActvity> implements Unbinder {
  protected T target;

  /**
   * Holds the fl_back view so that unbind can remove its click listener.
   */
  private View view2131296635;

  private View view2131297669;

  public MyPriceDeatilActvity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its description string names
    // the field and the method in that error.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131296635 = view;
    // The debouncing listener ignores a click that follows another too closely. It then passes the
    // view to onViewClicked, which tells the two clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvT1 = finder.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvT2 = finder.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvT3 = finder.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvT4 = finder.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvT5 = finder.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.tvT6 = finder.findRequiredViewAsType(source, R.id.tv_t6, "field 'tvT6'", TextView.class);
    target.tvT7 = finder.findRequiredViewAsType(source, R.id.tv_t7, "field 'tvT7'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_t8, "field 'tvT8' and method 'onViewClicked'");
    target.tvT8 = finder.castView(view, R.id.tv_t8, "field 'tvT8'", TextView.class);
    view2131297669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call clears target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.tvT1 = null;
    target.tvT2 = null;
    target.tvT3 = null;
    target.tvT4 = null;
    target.tvT5 = null;
    target.tvT6 = null;
    target.tvT7 = null;
    target.tvT8 = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // keeping the activity reachable.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297669.setOnClickListener(null);
    view2131297669 = null;

    this.target = null;
  }
}
