/*
 * Binds CompleteOrderActivity's map, title bar, detail text and image views, StarView and grid to
 * its fields. Clicks on four views all go to the activity's single onClick(View). Lookups use the
 * Finder, which throws on a missing id or wrong type, so binding either sets every field or fails.
 * Because the four listeners share one method, onClick must tell them apart by the view's id.
 * unbind clears the fields and listeners and may run only once.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.github.cytetec.library.widgets.viewforscrollview.CustomGridView;
import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.StarView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Fields are written on target directly, so the activity cannot declare them private.
 */
public class CompleteOrderActivity_ViewBinding<T extends CompleteOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The four clicked views are kept so unbind can remove each listener; one of them is also stored
   * in pingjiafuwu.
   */
  private View view2131297128;

  private View view2131296490;

  private View view2131296814;

  private View view2131296547;

  public CompleteOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.detailGoMain = finder.findRequiredViewAsType(source, R.id.detail_go_main, "field 'detailGoMain'", TextView.class);
    // Binding only stores the MapView reference; nothing here forwards lifecycle calls to it.
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.llAdd = finder.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", AutoLinearLayout.class);
    target.horizontalScrollView = finder.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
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
    target.detailStar = finder.findRequiredViewAsType(source, R.id.detail_star, "field 'detailStar'", StarView.class);
    target.detailGrideview = finder.findRequiredViewAsType(source, R.id.detail_grideview, "field 'detailGrideview'", CustomGridView.class);
    target.detailTv = finder.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.txtReturnFee = finder.findRequiredViewAsType(source, R.id.txt_return_fee, "field 'txtReturnFee'", TextView.class);
    target.allYH = finder.findRequiredViewAsType(source, R.id.all_yh, "field 'allYH'", AutoLinearLayout.class);
    target.dikou = finder.findRequiredViewAsType(source, R.id.dikou, "field 'dikou'", TextView.class);
    // grayView is looked up without a cast, so its field only needs type View.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    // One lookup serves both the field and the click; castView type-checks the view already found
    // instead of searching again.
    view = finder.findRequiredView(source, R.id.pingjiafuwu, "field 'pingjiafuwu' and method 'onClick'");
    target.pingjiafuwu = finder.castView(view, R.id.pingjiafuwu, "field 'pingjiafuwu'", TextView.class);
    view2131297128 = view;
    // This and the three listeners below ignore a click that arrives before the previous click's
    // re-enable has run. The gate is shared, so tapping two of these views at once yields a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // chakanmingxi, kefudianhua and dengdaijiejia_call get listeners but no fields; the activity
    // sees them only as the v passed to onClick.
    view = finder.findRequiredView(source, R.id.chakanmingxi, "method 'onClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.kefudianhua, "method 'onClick'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dengdaijiejia_call, "method 'onClick'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailGoMain = null;
    target.mapView = null;
    target.llAdd = null;
    target.horizontalScrollView = null;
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
    target.detailStar = null;
    target.detailGrideview = null;
    target.detailTv = null;
    target.txtReturnFee = null;
    target.allYH = null;
    target.dikou = null;
    target.grayView = null;
    // Nulling this field leaves its listener in place; that listener is removed below through
    // view2131297128, which holds the same view.
    target.pingjiafuwu = null;

    // Detaching each listener drops the closure's reference to target, so these views no longer
    // keep the activity reachable.
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;

    // Cleared last so the null check above rejects repeat calls.
    this.target = null;
  }
}
