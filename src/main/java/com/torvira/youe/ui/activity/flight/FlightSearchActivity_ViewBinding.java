/*
 * Connects the flight search activity to its layout. Each view is looked up by id and assigned to
 * the activity's package-visible fields, and clicks on the date text, both city texts, the search
 * button and the back icon are routed to the activity's onClick. Views that carry a listener are
 * also kept in private fields so unbind can detach them. unbind clears every field and listener
 * and then the target reference, so a second call throws IllegalStateException.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FlightSearchActivity_ViewBinding<T extends FlightSearchActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the following private view references exist only so unbind can remove their click
   * listeners.
   */
  private View txtFlightSearchDateView;

  private View flightSearchUpView;

  private View flightSearchDownView;

  private View btnFlightSearchView;

  private View ivReturnView;

  public FlightSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing from the
    // layout or the view has a different type.
    target.mAllInput = finder.findRequiredViewAsType(source, R.id.all_flight_search_input, "field 'mAllInput'", AutoLinearLayout.class);
    target.mRlChooseCity = finder.findRequiredViewAsType(source, R.id.flight_search_choose_city, "field 'mRlChooseCity'", RelativeLayout.class);
    target.mEtInput = finder.findRequiredViewAsType(source, R.id.et_flight_search_input, "field 'mEtInput'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler. The found view is then cast to
    // TextView for the field.
    view = finder.findRequiredView(source, R.id.txt_flight_search_date, "field 'mTxtDate' and method 'onClick'");
    target.mTxtDate = finder.castView(view, R.id.txt_flight_search_date, "field 'mTxtDate'", TextView.class);
    txtFlightSearchDateView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick, which tells
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flight_search_up, "field 'mTxtCityUp' and method 'onClick'");
    target.mTxtCityUp = finder.castView(view, R.id.flight_search_up, "field 'mTxtCityUp'", TextView.class);
    flightSearchUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flight_search_down, "field 'mTxtCityDown' and method 'onClick'");
    target.mTxtCityDown = finder.castView(view, R.id.flight_search_down, "field 'mTxtCityDown'", TextView.class);
    flightSearchDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_flight_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = finder.castView(view, R.id.btn_flight_search, "field 'mBtnSearch'", Button.class);
    btnFlightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgFlightSearch = finder.findRequiredViewAsType(source, R.id.rg_flight_search, "field 'mRgFlightSearch'", RadioGroup.class);
    target.mRbFlight = finder.findRequiredViewAsType(source, R.id.rb_flight, "field 'mRbFlight'", RadioButton.class);
    target.mRbCityChoose = finder.findRequiredViewAsType(source, R.id.rb_city_choose, "field 'mRbCityChoose'", RadioButton.class);
    target.mTxtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRlHistory = finder.findRequiredViewAsType(source, R.id.flight_search_history, "field 'mRlHistory'", LinearLayout.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_flight_search_history, "field 'mListView'", ListView.class);
    // The back icon has no field in the activity and is looked up only to attach its click
    // handler.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAllInput = null;
    target.mRlChooseCity = null;
    target.mEtInput = null;
    target.mTxtDate = null;
    target.mTxtCityUp = null;
    target.mTxtCityDown = null;
    target.mBtnSearch = null;
    target.mRgFlightSearch = null;
    target.mRbFlight = null;
    target.mRbCityChoose = null;
    target.mTxtTitle = null;
    target.mRlHistory = null;
    target.mListView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    txtFlightSearchDateView.setOnClickListener(null);
    txtFlightSearchDateView = null;
    flightSearchUpView.setOnClickListener(null);
    flightSearchUpView = null;
    flightSearchDownView.setOnClickListener(null);
    flightSearchDownView = null;
    btnFlightSearchView.setOnClickListener(null);
    btnFlightSearchView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;

    this.target = null;
  }
}
