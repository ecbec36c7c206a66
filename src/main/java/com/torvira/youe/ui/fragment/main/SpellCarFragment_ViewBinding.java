/*
 * Looks up the views SpellCarFragment needs in a source object through a Finder, assigns seventeen
 * of them to the fragment's fields, and routes taps on eight views to the fragment's onClick.
 * unbind undoes this by nulling those fields, detaching all eight listeners and clearing target,
 * and it may run only once per binding.
 */
package com.torvira.youe.ui.fragment.main;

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

public class SpellCarFragment_ViewBinding<T extends SpellCarFragment> implements Unbinder {
  /**
   * Fragment being wired; it is nulled as the last step of unbind, and the guard at the top of
   * unbind checks for that.
   */
  protected T target;

  /**
   * Private copy of the view at R.id.iv_location, kept so unbind can detach its listener; each
   * view field below does the same for one clicked view.
   */
  private View view2131558777;

  private View view2131558776;

  private View view2131558774;

  private View view2131558775;

  private View view2131558773;

  private View view2131559479;

  private View view2131559484;

  private View view2131559480;

  /**
   * Binding stops at the first failure: the find calls throw when an id is absent from source, and
   * castView throws on a wrong class, naming the quoted field or method. Fields assigned before
   * the failure stay set, and no binding is returned.
   */
  public SpellCarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUpAddress = finder.findRequiredViewAsType(source, R.id.tv_up_address, "field 'tvUpAddress'", TextView.class);
    target.tvDownAddress = finder.findRequiredViewAsType(source, R.id.tv_down_address, "field 'tvDownAddress'", TextView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    // Lookup and cast are split here so that one View reference can be stored on target, kept
    // privately, and given a listener.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view2131558777 = view;
    // Every listener forwards to the same target.onClick, which must tell views apart by the View
    // it receives. The debouncing base class drops rapid repeat taps, and the captured target
    // stays reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spell_car_now, "field 'spellCarNow' and method 'onClick'");
    target.spellCarNow = finder.castView(view, R.id.spell_car_now, "field 'spellCarNow'", TextView.class);
    view2131558776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spell_car_yuyue, "field 'spellCarYuyue' and method 'onClick'");
    target.spellCarYuyue = finder.castView(view, R.id.spell_car_yuyue, "field 'spellCarYuyue'", TextView.class);
    view2131558774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_choose_up_city, "field 'linearChooseUpCity' and method 'onClick'");
    target.linearChooseUpCity = finder.castView(view, R.id.linear_choose_up_city, "field 'linearChooseUpCity'", AutoLinearLayout.class);
    view2131558775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_down, "field 'linearDown' and method 'onClick'");
    target.linearDown = finder.castView(view, R.id.linear_down, "field 'linearDown'", AutoLinearLayout.class);
    view2131558773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get neither a listener nor a private copy, so unbind only nulls them.
    target.linearBottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", AutoLinearLayout.class);
    view = finder.findRequiredView(source, R.id.choose_date, "field 'chooseDate' and method 'onClick'");
    target.chooseDate = finder.castView(view, R.id.choose_date, "field 'chooseDate'", AutoLinearLayout.class);
    view2131559479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressMain = finder.findRequiredViewAsType(source, R.id.tv_address_main, "field 'tvAddressMain'", TextView.class);
    target.tuodong = finder.findRequiredViewAsType(source, R.id.tuodong, "field 'tuodong'", AutoLinearLayout.class);
    target.txtTuoDong = finder.findRequiredViewAsType(source, R.id.txt_tuodong, "field 'txtTuoDong'", TextView.class);
    target.homeLocation = finder.findRequiredViewAsType(source, R.id.home_location, "field 'homeLocation'", ImageView.class);
    target.verticalTextview = finder.findRequiredViewAsType(source, R.id.spell_vertical_text, "field 'verticalTextview'", VerticalTextview.class);
    target.llVerticalTextview = finder.findRequiredViewAsType(source, R.id.spell_ll_message, "field 'llVerticalTextview'", LinearLayout.class);
    // spell_iv_warning and spell_iv_call are click-only: the fragment has no field for them, so
    // these private fields are unbind's only handle on their listeners.
    view = finder.findRequiredView(source, R.id.spell_iv_warning, "method 'onClick'");
    view2131559484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spell_iv_call, "method 'onClick'");
    view2131559480 = view;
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
    // Without this guard, a repeated unbind would hit the already-null view fields below with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Must match the constructor's assignments one for one; a field bound there but missing here
    // keeps its view after unbind.
    target.tvDate = null;
    target.tvUpAddress = null;
    target.tvDownAddress = null;
    target.mMapView = null;
    target.ivLocation = null;
    target.spellCarNow = null;
    target.spellCarYuyue = null;
    target.linearChooseUpCity = null;
    target.linearDown = null;
    target.linearBottom = null;
    target.chooseDate = null;
    target.tvAddressMain = null;
    target.tuodong = null;
    target.txtTuoDong = null;
    target.homeLocation = null;
    target.verticalTextview = null;
    target.llVerticalTextview = null;

    // Runs from the private copies, so it still works after the fragment fields are nulled;
    // removing each listener also drops its captured reference to the fragment.
    view2131558777.setOnClickListener(null);
    view2131558777 = null;
    view2131558776.setOnClickListener(null);
    view2131558776 = null;
    view2131558774.setOnClickListener(null);
    view2131558774 = null;
    view2131558775.setOnClickListener(null);
    view2131558775 = null;
    view2131558773.setOnClickListener(null);
    view2131558773 = null;
    view2131559479.setOnClickListener(null);
    view2131559479 = null;
    view2131559484.setOnClickListener(null);
    view2131559484 = null;
    view2131559480.setOnClickListener(null);
    view2131559480 = null;

    this.target = null;
  }
}
