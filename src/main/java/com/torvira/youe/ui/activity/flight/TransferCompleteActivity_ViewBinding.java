/*
 * Connects TransferCompleteActivity to its layout. The constructor finds each required view,
 * stores it in the activity's fields, and gives the four clickable views debounced listeners that
 * call the activity's onClick. It keeps those four views so unbind can detach their listeners and
 * clear every field it set. unbind works once; a second call throws.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.github.cytetec.library.widgets.viewforscrollview.CustomGridView;
import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.StarView;
import com.zhy.autolayout.AutoLinearLayout;

public class TransferCompleteActivity_ViewBinding<T extends TransferCompleteActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners: the pingjiafuwu view here,
   * then chakanmingxi, kefudianhua and dengdaijiejia_call in the order the constructor assigns
   * them.
   */
  private View view2131297128;

  private View view2131296490;

  private View view2131296814;

  private View view2131296547;

  public TransferCompleteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type stops binding with an error that names the field
    // in the quoted text.
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.headImg = finder.findRequiredViewAsType(source, R.id.detail_img, "field 'headImg'", ImageView.class);
    target.detailChepai = finder.findRequiredViewAsType(source, R.id.detail_chepai, "field 'detailChepai'", TextView.class);
    target.detailCarType = finder.findRequiredViewAsType(source, R.id.detail_car_type, "field 'detailCarType'", TextView.class);
    target.detailSiji = finder.findRequiredViewAsType(source, R.id.detail_siji, "field 'detailSiji'", TextView.class);
    target.detailPingfen = finder.findRequiredViewAsType(source, R.id.detail_pingfen, "field 'detailPingfen'", TextView.class);
    target.detailDan = finder.findRequiredViewAsType(source, R.id.detail_dan, "field 'detailDan'", TextView.class);
    target.detailMoney = finder.findRequiredViewAsType(source, R.id.detail_money, "field 'detailMoney'", TextView.class);
    target.detailStar = finder.findRequiredViewAsType(source, R.id.detail_star, "field 'detailStar'", StarView.class);
    target.detailGrideview = finder.findRequiredViewAsType(source, R.id.detail_grideview, "field 'detailGrideview'", CustomGridView.class);
    target.detailTv = finder.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.llYhView = finder.findRequiredViewAsType(source, R.id.all_yh, "field 'llYhView'", AutoLinearLayout.class);
    target.dikou = finder.findRequiredViewAsType(source, R.id.dikou, "field 'dikou'", TextView.class);
    // grayView is bound as a plain View because the activity only changes its visibility and
    // animation.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    // pingjiafuwu is both a field and a click target, so its view is found once, cast for the
    // field and then given the listener.
    view = finder.findRequiredView(source, R.id.pingjiafuwu, "field 'pingjiafuwu' and method 'onClick'");
    target.pingjiafuwu = finder.castView(view, R.id.pingjiafuwu, "field 'pingjiafuwu'", TextView.class);
    view2131297128 = view;
    // Repeated taps are debounced here before they reach onClick, on top of the activity's own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three clickable views have no field in the activity; they are found only so
    // the listener can be attached.
    view = finder.findRequiredView(source, R.id.chakanmingxi, "method 'onClick'");
    view2131296490 = view;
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
    view = finder.findRequiredView(source, R.id.dengdaijiejia_call, "method 'onClick'");
    view2131296547 = view;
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
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.headImg = null;
    target.detailChepai = null;
    target.detailCarType = null;
    target.detailSiji = null;
    target.detailPingfen = null;
    target.detailDan = null;
    target.detailMoney = null;
    target.detailStar = null;
    target.detailGrideview = null;
    target.detailTv = null;
    target.llYhView = null;
    target.dikou = null;
    target.grayView = null;
    target.pingjiafuwu = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;

    this.target = null;
  }
}
