/*
 * Binds the views of a WaitPayOrderActivity target. The constructor looks up each required view in
 * source through the Finder and assigns typed references into the target's fields. It also
 * attaches debouncing click listeners that all forward to the single target.onClick. Each
 * clickable view is also kept in a private field so unbind can detach its listener later. unbind
 * clears every target field, every listener and the target reference, so it can succeed only once;
 * a second call throws IllegalStateException.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T so that a subclass of WaitPayOrderActivity can be passed, and its inherited
 * fields are still assigned.
 */
public class WaitPayOrderActivity_ViewBinding<T extends WaitPayOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Each numbered View field holds one click target found in the constructor, kept only so unbind
   * can remove that view's listener.
   */
  private View view2131296752;

  private View view2131296491;

  private View view2131296828;

  private View view2131296949;

  private View view2131297115;

  private View view2131296830;

  private View view2131297607;

  private View view2131297261;

  private View view2131296964;

  public WaitPayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvPreAddYhAmount = finder.findRequiredViewAsType(source, R.id.tvPreAddYhAmount, "field 'tvPreAddYhAmount'", TextView.class);
    target.ivZfb = finder.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivWx = finder.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.payorderyouhuiqian = finder.findRequiredViewAsType(source, R.id.payorderyouhuiqian, "field 'payorderyouhuiqian'", TextView.class);
    // A view that is both a field and a click target is found untyped first, so the same View can
    // be cast into the field and also stored for listener removal.
    view = finder.findRequiredView(source, R.id.chakanyouhuiyuan_rl, "field 'chakanyouhuiyuanRl' and method 'onClick'");
    target.chakanyouhuiyuanRl = finder.castView(view, R.id.chakanyouhuiyuan_rl, "field 'chakanyouhuiyuanRl'", AutoLinearLayout.class);
    view2131296491 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession; every listener
    // here calls the same target.onClick, which has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.llTitlebar = finder.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
    target.payOrderTitle = finder.findRequiredViewAsType(source, R.id.pay_order_title, "field 'payOrderTitle'", AutoLinearLayout.class);
    target.ivHeadimg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.driverName = finder.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.pingjiaFen = finder.findRequiredViewAsType(source, R.id.pingjia_fen, "field 'pingjiaFen'", TextView.class);
    target.danCount = finder.findRequiredViewAsType(source, R.id.dan_count, "field 'danCount'", TextView.class);
    target.carPai = finder.findRequiredViewAsType(source, R.id.car_pai, "field 'carPai'", TextView.class);
    target.carType = finder.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    view = finder.findRequiredView(source, R.id.look_mingxi, "field 'look_mingxi' and method 'onClick'");
    target.look_mingxi = finder.castView(view, R.id.look_mingxi, "field 'look_mingxi'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_zfb and the ids after it are click-only: no target field is assigned, so the description
    // passed to the Finder names only the method.
    view = finder.findRequiredView(source, R.id.rl_zfb, "method 'onClick'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "method 'onClick'");
    view2131297115 = view;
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
    view = finder.findRequiredView(source, R.id.lianxikefu, "method 'onClick'");
    view2131296830 = view;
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so later code sees null
    // rather than views that are no longer bound.
    target.mMapView = null;
    target.tvPrice = null;
    target.tvPreAddYhAmount = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.payorderyouhuiqian = null;
    target.chakanyouhuiyuanRl = null;
    target.tvTitle = null;
    target.rightIv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.leftTv = null;
    target.titleLt = null;
    target.llTitlebar = null;
    target.payOrderTitle = null;
    target.ivHeadimg = null;
    target.driverName = null;
    target.pingjiaFen = null;
    target.danCount = null;
    target.carPai = null;
    target.carType = null;
    target.look_mingxi = null;

    // Each listener's inner class captures target, so its listener is removed before the stored
    // view is dropped; otherwise the view would keep the activity reachable.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;

    // Cleared last so the guard above trips on any further call.
    this.target = null;
  }
}
