/*
 * Binds views from a layout source into the fields of a SpecialDrivingActivity and sends clicks on
 * eight views to its one onClick method. The constructor looks up each required view through the
 * Finder and fills twenty target fields. It keeps a private reference to every clickable view so
 * that unbind can later detach that view's listener. unbind clears the fields and the listeners
 * and then drops the target, so each binding can be unbound only once.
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

public class SpecialDrivingActivity_ViewBinding<T extends SpecialDrivingActivity> implements Unbinder {
  /**
   * This is the activity that receives the bound views. unbind sets it to null, and that null is
   * how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these eight fields holds a view that was given a click listener. They are kept only so
   * that unbind can remove those listeners. The first two views are also stored in target fields;
   * the other six are held only here.
   */
  private View view2131296787;

  private View view2131296765;

  private View view2131297547;

  private View view2131296752;

  private View view2131297628;

  private View view2131297607;

  private View view2131297471;

  private View view2131296828;

  /**
   * The description strings name the field or method that needs each view. They are used in the
   * error that ButterKnife raises when a required view is missing from the source.
   */
  public SpecialDrivingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This holder is reused for each clickable view as it moves from lookup to cast, storage and
    // listener registration.
    View view;
    target.tvCallOkCar = finder.findRequiredViewAsType(source, R.id.tv_find_ok, "field 'tvCallOkCar'", TextView.class);
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadImg'", ImageView.class);
    target.tvIdColor = finder.findRequiredViewAsType(source, R.id.chepai_color, "field 'tvIdColor'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.car_type, "field 'tvCarType'", TextView.class);
    target.tvDirverName = finder.findRequiredViewAsType(source, R.id.dirver_name, "field 'tvDirverName'", TextView.class);
    target.tvPjScore = finder.findRequiredViewAsType(source, R.id.pj_score, "field 'tvPjScore'", TextView.class);
    target.tvCjOrderCount = finder.findRequiredViewAsType(source, R.id.cj_order_count, "field 'tvCjOrderCount'", TextView.class);
    target.tvAddPriceView = finder.findRequiredViewAsType(source, R.id.tv_add_price_view, "field 'tvAddPriceView'", TextView.class);
    target.viewAleardyCancel = finder.findRequiredViewAsType(source, R.id.view_already_cancel, "field 'viewAleardyCancel'", ViewGroup.class);
    target.tvCancelOrderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'tvCancelOrderTime'", TextView.class);
    target.tvCancelStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvCancelStartAddress'", TextView.class);
    target.tvCancelEndAddress = finder.findRequiredViewAsType(source, R.id.end_address, "field 'tvCancelEndAddress'", TextView.class);
    target.txtCancelReturnFee = finder.findRequiredViewAsType(source, R.id.txt_return_fee, "field 'txtCancelReturnFee'", TextView.class);
    target.viewWaitDiriver = finder.findRequiredViewAsType(source, R.id.ll_wait_diriver, "field 'viewWaitDiriver'", LinearLayout.class);
    target.mLinearCountMax = finder.findRequiredViewAsType(source, R.id.count_max_view, "field 'mLinearCountMax'", LinearLayout.class);
    // grayView is declared as a plain View, so it needs no typed lookup or cast.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    target.sjMessage = finder.findRequiredViewAsType(source, R.id.sjMessage, "field 'sjMessage'", LinearLayout.class);
    // A view that is both a field and a click target is found only once and then cast for the
    // field. This way the instance stored in the field is the same one that gets the listener.
    view = finder.findRequiredView(source, R.id.iv_relocation, "field 'ivRelocation' and method 'onClick'");
    target.ivRelocation = finder.castView(view, R.id.iv_relocation, "field 'ivRelocation'", ImageView.class);
    view2131296787 = view;
    // All eight listeners forward to the same target.onClick. That method must therefore tell the
    // sources apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_full_view, "field 'ivFullView' and method 'onClick'");
    target.ivFullView = finder.castView(view, R.id.iv_full_view, "field 'ivFullView'", ImageView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    // From here on the views are click targets only. No target field holds them, so the private
    // fields below are the only references this binding keeps.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_big_call, "method 'onClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need_help, "method 'onClick'");
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jj_qiuzhu, "method 'onClick'");
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_share, "method 'onClick'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296828 = view;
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
    // A null target means unbind has already run. A second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This clears every field the constructor set, so the activity stops holding references to the
    // views of this layout.
    target.tvCallOkCar = null;
    target.ivHeadImg = null;
    target.tvIdColor = null;
    target.tvCarType = null;
    target.tvDirverName = null;
    target.tvPjScore = null;
    target.tvCjOrderCount = null;
    target.tvAddPriceView = null;
    target.viewAleardyCancel = null;
    target.tvCancelOrderTime = null;
    target.tvCancelStartAddress = null;
    target.tvCancelEndAddress = null;
    target.txtCancelReturnFee = null;
    target.viewWaitDiriver = null;
    target.mLinearCountMax = null;
    target.grayView = null;
    target.sjMessage = null;
    target.ivRelocation = null;
    target.ivFullView = null;
    target.mMapView = null;

    // Each listener is an anonymous class that captures target. Its listener is detached before
    // the reference is dropped, so the views no longer keep the activity reachable.
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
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

    // Clearing target last makes any later unbind call fail the null check above.
    this.target = null;
  }
}
