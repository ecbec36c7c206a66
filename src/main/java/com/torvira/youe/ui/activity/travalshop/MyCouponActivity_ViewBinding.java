/*
 * Fills MyCouponActivity's back frame, title and list fields from the given source, and makes
 * onViewClicked the debounced click handler for the back frame. unbind nulls the three fields,
 * removes that listener and drops the target; a second call throws.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, kept so unbind can remove its listener.
   */
  private View view2131165418;

  public MyCouponActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131165418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcMyconcoup = finder.findRequiredViewAsType(source, R.id.rc_myconcoup, "field 'rcMyconcoup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.rcMyconcoup = null;

    // The listener is removed through the stored reference because flBack was nulled just above.
    view2131165418.setOnClickListener(null);
    view2131165418 = null;

    this.target = null;
  }
}
