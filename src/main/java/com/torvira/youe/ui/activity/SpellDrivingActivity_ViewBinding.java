/*
 * Binds the in-trip screen. Seventeen views become target fields, including the map, the car and
 * driver labels, the cancelled-order panel and the waiting panel. Six further views, none of them
 * a field, get debounced tap listeners that all call target.onClick with the tapped view. Every id
 * must exist in source and match its declared class, or the constructor throws naming the field.
 * unbind may run only once: it nulls the seventeen fields, detaches the six listeners and clears
 * the target.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SpellDrivingActivity_ViewBinding<T extends SpellDrivingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, since none of the six tap views has a target field.
   */
  private View viewTvCancle;

  private View viewIvBigCall;

  private View viewTvNeedHelp;

  private View viewTvJjQiuzhu;

  private View viewTripShare;

  private View viewLeftIv;

  /**
   * target is final so that the anonymous listeners can capture it.
   */
  public SpellDrivingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLinearAdd = finder.findRequiredViewAsType(source, R.id.ll_add, "field 'mLinearAdd'", LinearLayout.class);
    target.tvCallOkCar = finder.findRequiredViewAsType(source, R.id.tv_find_ok, "field 'tvCallOkCar'", TextView.class);
    target.tvIdColor = finder.findRequiredViewAsType(source, R.id.chepai_color, "field 'tvIdColor'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.car_type, "field 'tvCarType'", TextView.class);
    target.tvDirverName = finder.findRequiredViewAsType(source, R.id.dirver_name, "field 'tvDirverName'", TextView.class);
    target.tvPjScore = finder.findRequiredViewAsType(source, R.id.pj_score, "field 'tvPjScore'", TextView.class);
    target.tvCjOrderCount = finder.findRequiredViewAsType(source, R.id.cj_order_count, "field 'tvCjOrderCount'", TextView.class);
    // Typed as AutoLinearLayout, so castView fails if the layout uses a plain LinearLayout there.
    target.sjMessage = finder.findRequiredViewAsType(source, R.id.sjMessage, "field 'sjMessage'", AutoLinearLayout.class);
    // Only ViewGroup is required here, so any container type passes.
    target.viewAleardyCancel = finder.findRequiredViewAsType(source, R.id.view_already_cancel, "field 'viewAleardyCancel'", ViewGroup.class);
    target.tvCancelOrderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'tvCancelOrderTime'", TextView.class);
    target.tvCancelStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvCancelStartAddress'", TextView.class);
    target.tvCancelEndAddress = finder.findRequiredViewAsType(source, R.id.end_address, "field 'tvCancelEndAddress'", TextView.class);
    target.viewWaitDiriver = finder.findRequiredViewAsType(source, R.id.ll_wait_diriver, "field 'viewWaitDiriver'", LinearLayout.class);
    target.pinyou = finder.findRequiredViewAsType(source, R.id.pinyou, "field 'pinyou'", LinearLayout.class);
    target.mLinearCountMax = finder.findRequiredViewAsType(source, R.id.count_max_view, "field 'mLinearCountMax'", LinearLayout.class);
    // Must be the AMap TextureMapView class or a subclass, or castView throws.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    // grayView is a plain View on the target, so findRequiredView alone is enough and no cast is
    // needed.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    // From here on, each view is looked up only for its listener.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    viewTvCancle = view;
    // Debounced, so a quick second tap is dropped before doClick. onClick has to tell the six
    // sources apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_big_call, "method 'onClick'");
    viewIvBigCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need_help, "method 'onClick'");
    viewTvNeedHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jj_qiuzhu, "method 'onClick'");
    viewTvJjQiuzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_share, "method 'onClick'");
    viewTripShare = view;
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
    // A second unbind throws because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearAdd = null;
    target.tvCallOkCar = null;
    target.tvIdColor = null;
    target.tvCarType = null;
    target.tvDirverName = null;
    target.tvPjScore = null;
    target.tvCjOrderCount = null;
    target.sjMessage = null;
    target.viewAleardyCancel = null;
    target.tvCancelOrderTime = null;
    target.tvCancelStartAddress = null;
    target.tvCancelEndAddress = null;
    target.viewWaitDiriver = null;
    target.pinyou = null;
    target.mLinearCountMax = null;
    // Nulling the map field only drops the reference. Nothing here pauses or destroys the map.
    target.mMapView = null;
    target.grayView = null;

    // Removing the listeners drops the anonymous objects that hold target.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewIvBigCall.setOnClickListener(null);
    viewIvBigCall = null;
    viewTvNeedHelp.setOnClickListener(null);
    viewTvNeedHelp = null;
    viewTvJjQiuzhu.setOnClickListener(null);
    viewTvJjQiuzhu = null;
    viewTripShare.setOnClickListener(null);
    viewTripShare = null;
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;

    this.target = null;
  }
}
