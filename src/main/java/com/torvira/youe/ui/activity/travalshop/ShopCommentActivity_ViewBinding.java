/*
 * Binds ShopCommentActivity's back frame, title and comment list from the source, and sends
 * back-frame taps through a debouncing listener to onViewClicked. The back view is also held
 * privately so unbind can detach its listener.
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

public class ShopCommentActivity_ViewBinding<T extends ShopCommentActivity> implements Unbinder {
  protected T target;

  private View flBackViewRef;

  public ShopCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    // Kept apart from the activity's field because unbind nulls that field before removing the
    // listener.
    flBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcComment = finder.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls the activity's three view fields and drops the listener; target is cleared
    // last, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.rcComment = null;

    flBackViewRef.setOnClickListener(null);
    flBackViewRef = null;

    this.target = null;
  }
}
