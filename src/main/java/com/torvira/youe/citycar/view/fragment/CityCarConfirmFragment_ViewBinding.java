/*
 * Binds a CityCarConfirmFragment to its layout and sends clicks on seven views to the fragment's
 * single OnClick method, then undoes both in unbind. The constructor finds each view by id inside
 * source through the Finder. It stores typed references in eight fragment fields and keeps every
 * clickable view in a private field of its own. Those private references let unbind detach the
 * listeners later, because five of the clickable views have no fragment field. unbind may run only
 * once per binding.
 */
package com.torvira.youe.citycar.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.MaxHeightRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class CityCarConfirmFragment_ViewBinding<T extends CityCarConfirmFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null as its last step, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the click listener. The last five of these fields have no
   * matching fragment field, so they are the binding's only handle on those views.
   */
  private View shareCallCarView;

  private View ivLocationView;

  private View llChangePeopleView;

  private View cityIvWarningView;

  private View cityIvCallView;

  private View llDriverMesView;

  private View llTimeView;

  public CityCarConfirmFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired call throws, with the quoted field or method in its message, if the id is
    // missing from source, so the layout must contain every id here. The AsType and castView forms
    // also fail if the view is not of the given class.
    target.listContainer = finder.findRequiredViewAsType(source, R.id.aa, "field 'listContainer'", AutoLinearLayout.class);
    target.mTxtTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTxtTime'", TextView.class);
    target.tvChangePeople = finder.findRequiredViewAsType(source, R.id.tv_change_people, "field 'tvChangePeople'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so a single
    // lookup serves both uses.
    view = finder.findRequiredView(source, R.id.share_call_car, "field 'shareCallCar' and method 'OnClick'");
    target.shareCallCar = finder.castView(view, R.id.share_call_car, "field 'shareCallCar'", Button.class);
    shareCallCarView = view;
    // The debouncing listener ignores taps that come in quick succession. Every handler forwards
    // to the same OnClick, so OnClick must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'OnClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.transView = finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
    target.driverMes = finder.findRequiredViewAsType(source, R.id.driver_mes, "field 'driverMes'", TextView.class);
    target.cityRideList = finder.findRequiredViewAsType(source, R.id.city_ride_list, "field 'cityRideList'", MaxHeightRecyclerView.class);
    // Click-only view: no fragment field is set, so only the private reference lets unbind reach
    // it.
    view = finder.findRequiredView(source, R.id.ll_change_people, "method 'OnClick'");
    llChangePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_iv_warning, "method 'OnClick'");
    cityIvWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_iv_call, "method 'OnClick'");
    cityIvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_driver_mes, "method 'OnClick'");
    llDriverMesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'OnClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here instead of failing later on the already nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment fields stops the fragment from holding views after its layout is
    // released.
    target.listContainer = null;
    target.mTxtTime = null;
    target.tvChangePeople = null;
    target.shareCallCar = null;
    target.ivLocation = null;
    target.transView = null;
    target.driverMes = null;
    target.cityRideList = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    shareCallCarView.setOnClickListener(null);
    shareCallCarView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    llChangePeopleView.setOnClickListener(null);
    llChangePeopleView = null;
    cityIvWarningView.setOnClickListener(null);
    cityIvWarningView = null;
    cityIvCallView.setOnClickListener(null);
    cityIvCallView = null;
    llDriverMesView.setOnClickListener(null);
    llDriverMesView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;

    this.target = null;
  }
}
