/*
 * Binds an activity's views to its fields and sends clicks from four of those views to its OnClick
 * method, and unbind later undoes both. The constructor finds each view by resource id through the
 * Finder and assigns it to the target. The four clickable views are also kept in private fields so
 * that unbind can detach their listeners. Call unbind at most once per binding, because a second
 * call throws.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type parameter lets the same binding serve SpecialCompleteActivity or any subclass of it.
 */
public class SpecialCompleteActivity_ViewBinding<T extends SpecialCompleteActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs, and null here marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the next three fields exist only so that unbind can remove each click listener.
   */
  private View pingJiaFuWuView;

  private View chakanmingxiView;

  private View dengdaijiejiaCallView;

  private View kefudianhuaView;

  /**
   * Every lookup here is required, so a view that is missing or of the wrong type stops binding,
   * and the quoted description names the field or method in that error.
   */
  public SpecialCompleteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused as a scratch reference for each of the four clickable views in turn.
    View view;
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.llTitlebar = finder.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
    target.headImg = finder.findRequiredViewAsType(source, R.id.detail_img, "field 'headImg'", ImageView.class);
    target.detailChepai = finder.findRequiredViewAsType(source, R.id.detail_chepai, "field 'detailChepai'", TextView.class);
    target.detailCarType = finder.findRequiredViewAsType(source, R.id.detail_car_type, "field 'detailCarType'", TextView.class);
    target.detailSiji = finder.findRequiredViewAsType(source, R.id.detail_siji, "field 'detailSiji'", TextView.class);
    target.detailPingfen = finder.findRequiredViewAsType(source, R.id.detail_pingfen, "field 'detailPingfen'", TextView.class);
    target.detailDan = finder.findRequiredViewAsType(source, R.id.detail_dan, "field 'detailDan'", TextView.class);
    target.detailMoney = finder.findRequiredViewAsType(source, R.id.detail_money, "field 'detailMoney'", TextView.class);
    target.tvFreeTag = finder.findRequiredViewAsType(source, R.id.tv_free_tag, "field 'tvFreeTag'", TextView.class);
    // The view is fetched untyped first and cast afterwards, so the TextView field and the click
    // listener share one object.
    view = finder.findRequiredView(source, R.id.pingjiafuwu, "field 'pingJiaFuWu' and method 'OnClick'");
    target.pingJiaFuWu = finder.castView(view, R.id.pingjiafuwu, "field 'pingJiaFuWu'", TextView.class);
    pingJiaFuWuView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so OnClick must tell them apart by the
        // view it receives.
        target.OnClick(p0);
      }
    });
    // Bound as a plain View because the field needs no specific widget type.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    target.allDikou = finder.findRequiredViewAsType(source, R.id.allDikou, "field 'allDikou'", AutoLinearLayout.class);
    target.dikou = finder.findRequiredViewAsType(source, R.id.dikou, "field 'dikou'", TextView.class);
    target.txtReturnFee = finder.findRequiredViewAsType(source, R.id.txt_return_fee, "field 'txtReturnFee'", TextView.class);
    // This view gets only a listener and is not stored on the activity.
    view = finder.findRequiredView(source, R.id.chakanmingxi, "method 'OnClick'");
    chakanmingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dengdaijiejia_call, "method 'OnClick'");
    dengdaijiejiaCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kefudianhua, "method 'OnClick'");
    kefudianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check below turn a second unbind into a clear
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references stops the activity from keeping its views reachable after the
    // bindings are cleared.
    target.mapView = null;
    target.tvTitle = null;
    target.rightIv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.leftTv = null;
    target.titleLt = null;
    target.llTitlebar = null;
    target.headImg = null;
    target.detailChepai = null;
    target.detailCarType = null;
    target.detailSiji = null;
    target.detailPingfen = null;
    target.detailDan = null;
    target.detailMoney = null;
    target.tvFreeTag = null;
    target.pingJiaFuWu = null;
    target.grayView = null;
    target.allDikou = null;
    target.dikou = null;
    target.txtReturnFee = null;

    // Each anonymous listener captures the target, so it is removed before the reference is
    // dropped; otherwise the view would keep the activity reachable.
    pingJiaFuWuView.setOnClickListener(null);
    pingJiaFuWuView = null;
    chakanmingxiView.setOnClickListener(null);
    chakanmingxiView = null;
    dengdaijiejiaCallView.setOnClickListener(null);
    dengdaijiejiaCallView = null;
    kefudianhuaView.setOnClickListener(null);
    kefudianhuaView = null;

    // Cleared last, so that a later unbind call fails the null check above.
    this.target = null;
  }
}
