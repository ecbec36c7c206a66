/*
 * Binds an AlreadyCancelFragment's view fields and two click handlers to views looked up in a
 * source object through ButterKnife's Finder, and undoes that binding on unbind. The constructor
 * fills twelve fields and registers one listener on each of two views. Both listeners forward to
 * the same target.onClick. unbind clears those fields, detaches both listeners and drops the
 * target, so a second unbind throws.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AlreadyCancelFragment_ViewBinding<T extends AlreadyCancelFragment> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which unbind checks
   * first.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view in the constructor.
   */
  private View cancleLianxikefuView;

  private View leftIvView;

  public AlreadyCancelFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id in source and casts the view to the given class; the
    // quoted text names the field in ButterKnife's error if the view is missing or of another
    // type.
    target.mLinearAdd = finder.findRequiredViewAsType(source, R.id.ll_add, "field 'mLinearAdd'", LinearLayout.class);
    target.tvCallOkCar = finder.findRequiredViewAsType(source, R.id.tv_find_ok, "field 'tvCallOkCar'", TextView.class);
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadImg'", ImageView.class);
    target.sjMessage = finder.findRequiredViewAsType(source, R.id.sjMessage, "field 'sjMessage'", AutoLinearLayout.class);
    target.viewAleardyCancel = finder.findRequiredViewAsType(source, R.id.view_already_cancel, "field 'viewAleardyCancel'", ViewGroup.class);
    target.tvCancelOrderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'tvCancelOrderTime'", TextView.class);
    target.tvCancelStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvCancelStartAddress'", TextView.class);
    target.tvCancelEndAddress = finder.findRequiredViewAsType(source, R.id.end_address, "field 'tvCancelEndAddress'", TextView.class);
    target.viewWaitDiriver = finder.findRequiredViewAsType(source, R.id.ll_wait_diriver, "field 'viewWaitDiriver'", LinearLayout.class);
    target.pinyou = finder.findRequiredViewAsType(source, R.id.pinyou, "field 'pinyou'", LinearLayout.class);
    // grayView is bound as a plain View, so no cast is made.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    view = finder.findRequiredView(source, R.id.cancle_lianxikefu, "method 'onClick'");
    cancleLianxikefuView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one is
    // handled. It then passes the clicked view to target.onClick, which must tell this view and
    // left_iv apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so this guard rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearAdd = null;
    target.tvCallOkCar = null;
    target.ivHeadImg = null;
    target.sjMessage = null;
    target.viewAleardyCancel = null;
    target.tvCancelOrderTime = null;
    target.tvCancelStartAddress = null;
    target.tvCancelEndAddress = null;
    target.viewWaitDiriver = null;
    target.pinyou = null;
    target.grayView = null;
    target.mMapView = null;

    // Clearing the listeners releases the anonymous classes that hold the target, and nulling the
    // fields lets the bound views be collected.
    cancleLianxikefuView.setOnClickListener(null);
    cancleLianxikefuView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;

    this.target = null;
  }
}
