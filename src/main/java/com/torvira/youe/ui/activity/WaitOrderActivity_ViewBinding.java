/*
 * Binds a waiting screen. tvTime, mTxtWaitTxt and an AMap MapView are stored into the target, and
 * debounced taps on back and left_iv both go to target.onClick. unbind clears the fields and
 * listeners and throws if it is repeated.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.youe.R;

public class WaitOrderActivity_ViewBinding<T extends WaitOrderActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewLeftIv;

  public WaitOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mTxtWaitTxt = finder.findRequiredViewAsType(source, R.id.wait_order_txt, "field 'mTxtWaitTxt'", TextView.class);
    // Must be the AMap MapView class or a subclass, or castView throws.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // back and left_iv are separate ids that call the same target.onClick, which tells them apart
    // by the view it is passed.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    viewLeftIv = view;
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

    target.tvTime = null;
    target.mTxtWaitTxt = null;
    target.mMapView = null;

    // Removing the listeners drops their captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;

    // Nulled last so that a second unbind throws.
    this.target = null;
  }
}
