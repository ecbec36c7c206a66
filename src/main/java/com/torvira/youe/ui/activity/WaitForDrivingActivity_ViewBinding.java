/*
 * Connects a WaitForDrivingActivity to its layout. The constructor looks up each required view by
 * id, assigns it to the matching activity field, and routes clicks on seven views to the
 * activity's single onClick. Each clickable view is kept in a private field so that unbind can
 * detach its listener. unbind nulls every assigned field, every stored view and then the target,
 * so it can run only once; a second call throws IllegalStateException.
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

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WaitForDrivingActivity_ViewBinding<T extends WaitForDrivingActivity> implements Unbinder {
  protected T target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View cancleLianXiKeFuView;

  private View tvCancleView;

  private View ivBigCallView;

  private View tvNeedHelpView;

  private View tvJjQiuzhuView;

  private View tripShareView;

  private View leftIvView;

  public WaitForDrivingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view is not of the given class.
    target.mLinearAdd = finder.findRequiredViewAsType(source, R.id.ll_add, "field 'mLinearAdd'", LinearLayout.class);
    target.tvCallOkCar = finder.findRequiredViewAsType(source, R.id.tv_find_ok, "field 'tvCallOkCar'", TextView.class);
    target.tvContinueFind = finder.findRequiredViewAsType(source, R.id.tv_find_personal, "field 'tvContinueFind'", TextView.class);
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadImg'", ImageView.class);
    target.tvIdColor = finder.findRequiredViewAsType(source, R.id.chepai_color, "field 'tvIdColor'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.car_type, "field 'tvCarType'", TextView.class);
    target.tvDirverName = finder.findRequiredViewAsType(source, R.id.dirver_name, "field 'tvDirverName'", TextView.class);
    target.tvPjScore = finder.findRequiredViewAsType(source, R.id.pj_score, "field 'tvPjScore'", TextView.class);
    target.tvCjOrderCount = finder.findRequiredViewAsType(source, R.id.cj_order_count, "field 'tvCjOrderCount'", TextView.class);
    target.sjMessage = finder.findRequiredViewAsType(source, R.id.sjMessage, "field 'sjMessage'", AutoLinearLayout.class);
    target.viewAleardyCancel = finder.findRequiredViewAsType(source, R.id.view_already_cancel, "field 'viewAleardyCancel'", ViewGroup.class);
    target.tvCancelOrderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'tvCancelOrderTime'", TextView.class);
    target.tvCancelStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvCancelStartAddress'", TextView.class);
    target.tvCancelEndAddress = finder.findRequiredViewAsType(source, R.id.end_address, "field 'tvCancelEndAddress'", TextView.class);
    target.viewWaitDiriver = finder.findRequiredViewAsType(source, R.id.ll_wait_diriver, "field 'viewWaitDiriver'", LinearLayout.class);
    target.pinyou = finder.findRequiredViewAsType(source, R.id.pinyou, "field 'pinyou'", LinearLayout.class);
    target.mLinearCountMax = finder.findRequiredViewAsType(source, R.id.count_max_view, "field 'mLinearCountMax'", LinearLayout.class);
    // grayView is taken as a plain View, with no type check.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    // This view is both a field and a click source, so it is looked up once and then cast to
    // TextView for the field.
    view = finder.findRequiredView(source, R.id.cancle_lianxikefu, "field 'cancleLianXiKeFu' and method 'onClick'");
    target.cancleLianXiKeFu = finder.castView(view, R.id.cancle_lianxikefu, "field 'cancleLianXiKeFu'", TextView.class);
    cancleLianXiKeFuView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views are not stored on the activity; only their clicks are wired, all to
    // the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_big_call, "method 'onClick'");
    ivBigCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need_help, "method 'onClick'");
    tvNeedHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jj_qiuzhu, "method 'onClick'");
    tvJjQiuzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_share, "method 'onClick'");
    tripShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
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

    // Clearing the fields drops the activity's references to its views, so they are not held past
    // unbind.
    target.mLinearAdd = null;
    target.tvCallOkCar = null;
    target.tvContinueFind = null;
    target.ivHeadImg = null;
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
    target.grayView = null;
    target.cancleLianXiKeFu = null;

    // Each listener holds the target, so it is removed before the stored view reference is
    // released.
    cancleLianXiKeFuView.setOnClickListener(null);
    cancleLianXiKeFuView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    ivBigCallView.setOnClickListener(null);
    ivBigCallView = null;
    tvNeedHelpView.setOnClickListener(null);
    tvNeedHelpView = null;
    tvJjQiuzhuView.setOnClickListener(null);
    tvJjQiuzhuView = null;
    tripShareView.setOnClickListener(null);
    tripShareView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;

    // Nulling target last releases the activity and marks the binding as cleared for the check at
    // the top of unbind.
    this.target = null;
  }
}
