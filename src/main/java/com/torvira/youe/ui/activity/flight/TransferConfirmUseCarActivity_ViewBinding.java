/*
 * Looks up the confirm-use-car screen's views in the source through the Finder, stores them in the
 * target activity's fields, and sends clicks on nine views to the target's single OnClick(View)
 * method. The constructor keeps a private reference to each clickable view so that unbind can
 * later detach its listener. unbind must run once, after the constructor: it nulls the target's
 * fields and these references, then drops the target. OnClick has to tell the tapped view apart
 * from its View argument, since every listener calls the same method.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TransferConfirmUseCarActivity_ViewBinding<T extends TransferConfirmUseCarActivity> implements Unbinder {
  /**
   * Each of these private view fields holds a clickable view only so unbind can remove its
   * listener; the target's own field for the same view, if it has one, is cleared separately.
   */
  private View tvDateView;

  private View tvChangePeopleView;

  private View driverMesView;

  private View shareCallCarView;

  private View ivReturnView;

  private View ivLocationView;

  private View ivWarningView;

  private View ivCallView;

  private View ivDetailedView;

  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  public TransferConfirmUseCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws if the id is not found or the view has another type, and the quoted
    // text names the field in that error.
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.transferView = finder.findRequiredViewAsType(source, R.id.transfer, "field 'transferView'", AutoLinearLayout.class);
    target.txtSureState = finder.findRequiredViewAsType(source, R.id.txt_use_car_state, "field 'txtSureState'", TextView.class);
    // One local variable is reused for each clickable view: it is found first, then cast into the
    // target's field when there is one, then given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_choose_time, "field 'tv_date' and method 'OnClick'");
    target.tv_date = finder.castView(view, R.id.tv_choose_time, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_people, "field 'tvChangePeople' and method 'OnClick'");
    target.tvChangePeople = finder.castView(view, R.id.tv_change_people, "field 'tvChangePeople'", TextView.class);
    tvChangePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driver_mes, "field 'driverMes' and method 'OnClick'");
    target.driverMes = finder.castView(view, R.id.driver_mes, "field 'driverMes'", TextView.class);
    driverMesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvYh = finder.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tvYh'", TextView.class);
    target.txtAmount = finder.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    view = finder.findRequiredView(source, R.id.share_call_car, "field 'shareCallCar' and method 'OnClick'");
    target.shareCallCar = finder.castView(view, R.id.share_call_car, "field 'shareCallCar'", Button.class);
    shareCallCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // transviw is bound as a plain View, so no cast or type check is done for it.
    target.transviw = finder.findRequiredView(source, R.id.trans_view, "field 'transviw'");
    target.mapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.transferRideList = finder.findRequiredViewAsType(source, R.id.transfer_ride_list, "field 'transferRideList'", RecyclerView.class);
    // iv_return and the four views after it have no field in the target; they are looked up only
    // to attach the click handler, so the reference kept here is the only one.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'OnClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_warning, "method 'OnClick'");
    ivWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call, "method 'OnClick'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_detailed, "method 'OnClick'");
    ivDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and the clearing below work on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from holding on to views after unbinding.
    target.txtTitle = null;
    target.transferView = null;
    target.txtSureState = null;
    target.tv_date = null;
    target.tvChangePeople = null;
    target.driverMes = null;
    target.tvYh = null;
    target.txtAmount = null;
    target.shareCallCar = null;
    target.transviw = null;
    target.mapView = null;
    target.transferRideList = null;
    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that points back at the target.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvChangePeopleView.setOnClickListener(null);
    tvChangePeopleView = null;
    driverMesView.setOnClickListener(null);
    driverMesView = null;
    shareCallCarView.setOnClickListener(null);
    shareCallCarView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivWarningView.setOnClickListener(null);
    ivWarningView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivDetailedView.setOnClickListener(null);
    ivDetailedView = null;

    // Cleared last, so any later unbind call throws IllegalStateException instead of reaching the
    // nulled view references.
    this.target = null;
  }
}
