/*
 * Fills SpecialWaitPayActivity's view fields from its layout through ButterKnife and sends clicks
 * on nine views to the activity's onClick. The constructor finds each view by id, failing at once
 * if one is missing or of the wrong class, assigns fourteen fields on the target and saves each
 * clickable view privately. unbind nulls those fields, detaches the nine listeners and drops the
 * target, so it may run only once per binding.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T may be the activity or a subclass, since the binding only uses fields and onClick that T
 * inherits.
 */
public class SpecialWaitPayActivity_ViewBinding<T extends SpecialWaitPayActivity> implements Unbinder {
  protected T target;

  /**
   * These nine views have click listeners and are held so unbind can detach them; the six from
   * view2131297261 onward are stored only here, not on the target.
   */
  private View view2131296964;

  private View view2131297115;

  private View view2131296491;

  private View view2131297261;

  private View view2131296949;

  private View view2131296828;

  private View view2131296752;

  private View view2131296814;

  private View view2131297607;

  public SpecialWaitPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.ivZfb = finder.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivWx = finder.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.payorderyouhuiqian = finder.findRequiredViewAsType(source, R.id.payorderyouhuiqian, "field 'payorderyouhuiqian'", TextView.class);
    // The view under R.id.map must be an AMap TextureMapView; the binding only assigns the
    // reference and calls no map method on it.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.ivHeadimg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.driverName = finder.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.pingjiaFen = finder.findRequiredViewAsType(source, R.id.pingjia_fen, "field 'pingjiaFen'", TextView.class);
    target.danCount = finder.findRequiredViewAsType(source, R.id.dan_count, "field 'danCount'", TextView.class);
    target.carPai = finder.findRequiredViewAsType(source, R.id.car_pai, "field 'carPai'", TextView.class);
    target.carType = finder.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    // The view is looked up once as a plain View for the listener and then cast to TextView for
    // the field, so both refer to the same instance.
    view = finder.findRequiredView(source, R.id.look_mingxi, "field 'lookMingxi' and method 'onClick'");
    target.lookMingxi = finder.castView(view, R.id.look_mingxi, "field 'lookMingxi'", TextView.class);
    view2131296964 = view;
    // The debouncing listener drops a second click that arrives before its reset runs on the main
    // thread, then forwards to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'", Button.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // autoYhView is typed as an AutoLinearLayout, so the layout must use that class at
    // chakanyouhuiyuan_rl or the cast throws.
    view = finder.findRequiredView(source, R.id.chakanyouhuiyuan_rl, "field 'autoYhView' and method 'onClick'");
    target.autoYhView = finder.castView(view, R.id.chakanyouhuiyuan_rl, "field 'autoYhView'", AutoLinearLayout.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for their click, and the quoted text names just the
    // method in the error raised if the id is missing.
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
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296828 = view;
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
    view = finder.findRequiredView(source, R.id.kefudianhua, "method 'onClick'");
    view2131296814 = view;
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

  /**
   * Nulls the fourteen target fields, then clears each listener (each anonymous class captured the
   * target), and finally the target itself; a repeat call sees null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.payorderyouhuiqian = null;
    target.mMapView = null;
    target.ivHeadimg = null;
    target.driverName = null;
    target.pingjiaFen = null;
    target.danCount = null;
    target.carPai = null;
    target.carType = null;
    target.lookMingxi = null;
    target.pay = null;
    target.autoYhView = null;

    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;

    // This is done last, so if a step above throws, the binding is still marked as live.
    this.target = null;
  }
}
