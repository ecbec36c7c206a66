/*
 * Connects a CityCarMainFragment to its layout. The constructor finds each view by id in source
 * and stores typed references, such as the TextureMapView, the address labels and the scrolling
 * message view, in fourteen fragment fields. It also attaches debounced click listeners to nine
 * views, and each listener calls the fragment's OnClick. All nine clickable views are kept
 * privately so unbind can remove their listeners, including five that have no fragment field.
 * unbind reverses the constructor in a fixed order: fragment fields, then listeners, then its own
 * target. It may be called only once.
 */
package com.torvira.youe.citycar.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CityCarMainFragment_ViewBinding<T extends CityCarMainFragment> implements Unbinder {
  /**
   * Fragment being bound. It is nulled at the end of unbind, and that null is what the guard in
   * unbind checks.
   */
  protected T target;

  /**
   * These references exist only for unbind. Without them, the click-only views further down could
   * not have their listeners removed.
   */
  private View ivLocationView;

  private View specialNowView;

  private View specialAppointmentTimeView;

  private View ivRightView;

  private View linearChooseUpCityView;

  private View linearDownView;

  private View ivWarningView;

  private View ivCallView;

  private View allChooseTimeView;

  public CityCarMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description in its message, if the id is absent
    // or the view is not of the requested class. A layout missing any of these ids therefore fails
    // at bind time.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    // Views that are both a field and a click target are found once with findRequiredView and then
    // cast, so one lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'OnClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    // Debounced listener: taps that come in quick succession are ignored. Every clickable view
    // calls the same OnClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mTxtNow and mTxtYuYue both go to OnClick. The handler tells them apart only by id,
    // special_now versus special_appointment_time.
    view = finder.findRequiredView(source, R.id.special_now, "field 'mTxtNow' and method 'OnClick'");
    target.mTxtNow = finder.castView(view, R.id.special_now, "field 'mTxtNow'", TextView.class);
    specialNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.special_appointment_time, "field 'mTxtYuYue' and method 'OnClick'");
    target.mTxtYuYue = finder.castView(view, R.id.special_appointment_time, "field 'mTxtYuYue'", TextView.class);
    specialAppointmentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLlChooseTime = finder.findRequiredViewAsType(source, R.id.linear_choose_time, "field 'mLlChooseTime'", AutoLinearLayout.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvUpAddress = finder.findRequiredViewAsType(source, R.id.tv_up_address, "field 'tvUpAddress'", TextView.class);
    target.tvDownAddress = finder.findRequiredViewAsType(source, R.id.tv_down_address, "field 'tvDownAddress'", TextView.class);
    // The field name and the id differ here (ivChange, iv_right). The binding links them by id
    // alone, so the field can be renamed without touching the layout.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivChange' and method 'OnClick'");
    target.ivChange = finder.castView(view, R.id.iv_right, "field 'ivChange'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAddressmain = finder.findRequiredViewAsType(source, R.id.tv_address_main, "field 'tvAddressmain'", TextView.class);
    target.tuodong = finder.findRequiredViewAsType(source, R.id.tuodong, "field 'tuodong'", AutoLinearLayout.class);
    target.homeLocation = finder.findRequiredViewAsType(source, R.id.home_location, "field 'homeLocation'", ImageView.class);
    // The cast fails at bind time unless the layout declares this exact VerticalTextview class for
    // special_vertical_text.
    target.verticalTextview = finder.findRequiredViewAsType(source, R.id.special_vertical_text, "field 'verticalTextview'", VerticalTextview.class);
    target.llVerticalTextview = finder.findRequiredViewAsType(source, R.id.special_ll_message, "field 'llVerticalTextview'", LinearLayout.class);
    // From here on the views are click-only. The fragment gets no field for them, so unbind
    // reaches them only through these private references.
    view = finder.findRequiredView(source, R.id.linear_choose_up_city, "method 'OnClick'");
    linearChooseUpCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_down, "method 'OnClick'");
    linearDownView = view;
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
    view = finder.findRequiredView(source, R.id.all_choose_time, "method 'OnClick'");
    allChooseTimeView = view;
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
    // A second unbind throws here, because target is set to null as the final step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all fourteen fields, the map view included, keeps the fragment from referencing
    // views after the layout is released.
    target.mMapView = null;
    target.ivLocation = null;
    target.mTxtNow = null;
    target.mTxtYuYue = null;
    target.mLlChooseTime = null;
    target.mTvTime = null;
    target.tvUpAddress = null;
    target.tvDownAddress = null;
    target.ivChange = null;
    target.tvAddressmain = null;
    target.tuodong = null;
    target.homeLocation = null;
    target.verticalTextview = null;
    target.llVerticalTextview = null;

    // Each listener captures target. Removing it stops the view from keeping the fragment
    // reachable.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    specialNowView.setOnClickListener(null);
    specialNowView = null;
    specialAppointmentTimeView.setOnClickListener(null);
    specialAppointmentTimeView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    linearChooseUpCityView.setOnClickListener(null);
    linearChooseUpCityView = null;
    linearDownView.setOnClickListener(null);
    linearDownView = null;
    ivWarningView.setOnClickListener(null);
    ivWarningView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    allChooseTimeView.setOnClickListener(null);
    allChooseTimeView = null;

    this.target = null;
  }
}
