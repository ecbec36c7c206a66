/*
 * Wires the views of a WaitForDrivingAct layout to its fields and click handling, and later undoes
 * that wiring. The constructor finds each view by resource id through the Finder and assigns it to
 * a field on target. It also attaches debouncing listeners to seven clickable views that all call
 * target.onClick, keeping those views in private fields. unbind must be called once, after
 * construction; it nulls the view fields on target and strips the listeners, so the views no
 * longer call back into it.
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

public class WaitForDrivingAct_ViewBinding<T extends WaitForDrivingAct> implements Unbinder {
  /**
   * The bound target; unbind nulls it, and a repeated unbind detects that null and throws.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one view that was given a click listener, so unbind can
   * remove the listener without finding the view again.
   */
  private View view2131296466;

  private View view2131297547;

  private View view2131296752;

  private View view2131297628;

  private View view2131297607;

  private View view2131297471;

  private View view2131296828;

  /**
   * All lookups against source are required, so a layout missing any of these ids makes binding
   * fail with an error rather than leave a field null.
   */
  public WaitForDrivingAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised for an absent id or a mismatched
    // view type; the direct assignment means the target's fields cannot be private.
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
    // grayView is bound as a plain View, so no type check applies to it.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    // This id is both a field and a click target, so the view is found once, cast to TextView for
    // the field, and the same instance gets the listener.
    view = finder.findRequiredView(source, R.id.cancle_lianxikefu, "field 'cancleLianXiKeFu' and method 'onClick'");
    target.cancleLianXiKeFu = finder.castView(view, R.id.cancle_lianxikefu, "field 'cancleLianXiKeFu'", TextView.class);
    view2131296466 = view;
    // Every listener forwards to the one target.onClick, which must tell the seven views apart by
    // the View it receives; the debouncing base class drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    // The views from here on only receive clicks and have no field on target, so the private field
    // is this binding's only reference to each.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_big_call, "method 'onClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need_help, "method 'onClick'");
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jj_qiuzhu, "method 'onClick'");
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_share, "method 'onClick'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor: clears the view fields on target, removes the listeners, then releases
   * target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call sees target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.mMapView = null;

    // The anonymous listeners hold target, so leaving them on views that outlive it would keep it
    // reachable and could still trigger onClick.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;

    // Set to null only after every field and listener is cleared; the null check at the top of
    // unbind depends on this.
    this.target = null;
  }
}
