/*
 * Binds TransCouponActivity's views from the source: each required id is looked up through the
 * Finder, cast to its widget type and stored in the activity's fields. The back frame and the
 * exchange button get debouncing listeners that both call target.onViewClicked, which tells them
 * apart by id. Both clickable views are also kept privately so unbind can detach their listeners.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class TransCouponActivity_ViewBinding<T extends TransCouponActivity> implements Unbinder {
  protected T target;

  private View flBackViewRef;

  /**
   * Kept only so unbind can clear the exchange button's listener after the activity's field is
   * nulled.
   */
  private View btTrsViewRef;

  public TransCouponActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This is the list that TransCouponActivity gives a layout manager and adapter in init.
    target.rcMyconcoup = finder.findRequiredViewAsType(source, R.id.rc_myconcoup, "field 'rcMyconcoup'", RecyclerView.class);
    target.tvMyjifen = finder.findRequiredViewAsType(source, R.id.tv_myjifen, "field 'tvMyjifen'", TextView.class);
    target.llaut = finder.findRequiredViewAsType(source, R.id.llaut, "field 'llaut'", LinearLayout.class);
    target.tvAllsum = finder.findRequiredViewAsType(source, R.id.tv_allsum, "field 'tvAllsum'", TextView.class);
    target.tvAlljifen = finder.findRequiredViewAsType(source, R.id.tv_alljifen, "field 'tvAlljifen'", TextView.class);
    // The description names both the field and the method, since this view supplies btTrs and the
    // click route.
    view = finder.findRequiredView(source, R.id.bt_trs, "field 'btTrs' and method 'onViewClicked'");
    target.btTrs = finder.castView(view, R.id.bt_trs, "field 'btTrs'", Button.class);
    btTrsViewRef = view;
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
    // Bindings can be cleared only once; a repeated unbind throws because target is nulled at the
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.rcMyconcoup = null;
    target.tvMyjifen = null;
    target.llaut = null;
    target.tvAllsum = null;
    target.tvAlljifen = null;
    target.btTrs = null;

    flBackViewRef.setOnClickListener(null);
    flBackViewRef = null;
    btTrsViewRef.setOnClickListener(null);
    btTrsViewRef = null;

    this.target = null;
  }
}
