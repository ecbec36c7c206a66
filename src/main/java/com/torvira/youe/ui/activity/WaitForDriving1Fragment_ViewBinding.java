/*
 * Wires the views of a WaitForDriving1Fragment layout to the fragment's fields and click handling,
 * and later undoes that wiring. The constructor finds each view by resource id through the Finder
 * and stores it in a field on target. It also gives seven clickable views debouncing listeners
 * that all call target.onClick, keeping those views in private fields. unbind must run once, after
 * the constructor; it nulls the fragment's view fields and removes the listeners, so the views
 * stop calling back into the fragment.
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

public class WaitForDriving1Fragment_ViewBinding<T extends WaitForDriving1Fragment> implements Unbinder {
  /**
   * The bound fragment; it is set to null by unbind, and that null is what makes a repeated unbind
   * throw.
   */
  protected T target;

  /**
   * These seven fields each keep one view that got a click listener, so unbind can clear that
   * listener without another lookup.
   */
  private View view2131296466;

  private View view2131297547;

  private View view2131296752;

  private View view2131297628;

  private View view2131297607;

  private View view2131297471;

  private View view2131296828;

  /**
   * Every lookup against source is required: if any id is missing from the layout, binding stops
   * with an error rather than leaving a field null.
   */
  public WaitForDriving1Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text only labels the field in the error raised for a missing id or a wrong view
    // type; the direct assignment means the fragment's fields cannot be private.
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
    // grayView is kept as a plain View, so its type is not checked.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    // One view serves as both a field and a click target: it is looked up once, cast to TextView
    // for the field, and that same instance gets the listener.
    view = finder.findRequiredView(source, R.id.cancle_lianxikefu, "field 'cancleLianXiKeFu' and method 'onClick'");
    target.cancleLianXiKeFu = finder.castView(view, R.id.cancle_lianxikefu, "field 'cancleLianXiKeFu'", TextView.class);
    view2131296466 = view;
    // All seven listeners call the same target.onClick, which has to distinguish the views by the
    // View passed in; the debouncing base class drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    // The remaining views are click targets only, with no fragment field, so the private field is
    // the binding's only reference to each.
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
   * Undoes the constructor in three steps: clears the fragment's view fields, removes the
   * listeners, then releases target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target null and throws, so each binding is unbound
    // exactly once.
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

    // Each listener captures target, so leaving it on a view that outlives the fragment would keep
    // the fragment reachable and let onClick still fire.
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

    this.target = null;
  }
}
