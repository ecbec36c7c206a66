/*
 * Wires SpellConfirmUseCarFragment's views from a source object through a Finder and sends taps on
 * eleven of them to the fragment's OnClick. The constructor assigns fourteen fragment fields and
 * also keeps each clicked view in a private field. unbind reverses this by nulling those fourteen
 * fields, removing all eleven listeners and clearing target, and it may be called at most once per
 * binding.
 */
package com.torvira.youe.ui.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.DrawableLeftCenterTextView;
import com.zhy.autolayout.AutoLinearLayout;

public class SpellConfirmUseCarFragment_ViewBinding<T extends SpellConfirmUseCarFragment> implements Unbinder {
  /**
   * Fragment under binding; it becomes null only at the end of unbind, and that null is what
   * rejects a second unbind.
   */
  protected T target;

  /**
   * Private copy of the view at R.id.tv_choose_time, kept so unbind can detach its listener even
   * after target.tv_date is cleared; the other view fields do the same for their clicked views.
   */
  private View view2131559473;

  private View view2131559465;

  private View view2131559468;

  private View view2131559485;

  private View view2131558777;

  private View view2131559470;

  private View view2131559469;

  private View view2131559475;

  private View view2131559486;

  private View view2131559482;

  private View view2131559481;

  /**
   * Each lookup throws if the id is missing in source or the view has the wrong class, with the
   * quoted text naming the field or method. A failure midway leaves the earlier fields assigned
   * and returns no binding.
   */
  public SpellConfirmUseCarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field tv_date is filled from the view at R.id.tv_choose_time, so a rename of either the
    // field or that id has to be matched here.
    view = finder.findRequiredView(source, R.id.tv_choose_time, "field 'tv_date' and method 'OnClick'");
    target.tv_date = finder.castView(view, R.id.tv_choose_time, "field 'tv_date'", TextView.class);
    view2131559473 = view;
    // Every listener in this constructor forwards to the same target.OnClick, which has to tell
    // views apart by the View passed in; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_people, "field 'tvChangePeople' and method 'OnClick'");
    target.tvChangePeople = finder.castView(view, R.id.tv_change_people, "field 'tvChangePeople'", DrawableLeftCenterTextView.class);
    view2131559465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.img_change = finder.findRequiredViewAsType(source, R.id.img_change, "field 'img_change'", ImageView.class);
    target.img_liuyan = finder.findRequiredViewAsType(source, R.id.img_liuyan, "field 'img_liuyan'", ImageView.class);
    view = finder.findRequiredView(source, R.id.driver_mes, "field 'driverMes' and method 'OnClick'");
    target.driverMes = finder.castView(view, R.id.driver_mes, "field 'driverMes'", DrawableLeftCenterTextView.class);
    view2131559468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvYhPrice = finder.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tvYhPrice'", TextView.class);
    target.spellConfirmView = finder.findRequiredViewAsType(source, R.id.spellcar, "field 'spellConfirmView'", AutoLinearLayout.class);
    view = finder.findRequiredView(source, R.id.share_call_car, "field 'shareCallCar' and method 'OnClick'");
    target.shareCallCar = finder.castView(view, R.id.share_call_car, "field 'shareCallCar'", Button.class);
    view2131559485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // transviw is bound with findRequiredView alone, so it stays a plain View with no type check.
    target.transviw = finder.findRequiredView(source, R.id.trans_view, "field 'transviw'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'OnClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view2131558777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spellState, "field 'spellState' and method 'OnClick'");
    target.spellState = finder.castView(view, R.id.spellState, "field 'spellState'", DrawableLeftCenterTextView.class);
    view2131559470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.people_num, "field 'people_num' and method 'OnClick'");
    target.people_num = finder.castView(view, R.id.people_num, "field 'people_num'", DrawableLeftCenterTextView.class);
    view2131559469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTxtCarState = finder.findRequiredViewAsType(source, R.id.txt_use_car_state, "field 'mTxtCarState'", TextView.class);
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'mTxtAmount' and method 'OnClick'");
    target.mTxtAmount = finder.castView(view, R.id.txt_amount, "field 'mTxtAmount'", TextView.class);
    view2131559475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv_warning, iv_call and iv_detailed are click-only: the fragment has no field for them, so
    // these private fields are the only way unbind can reach them.
    view = finder.findRequiredView(source, R.id.iv_warning, "method 'OnClick'");
    view2131559486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call, "method 'OnClick'");
    view2131559482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_detailed, "method 'OnClick'");
    view2131559481 = view;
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
    // Guards against a double unbind; without it, a second call would reach the already-null view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same fourteen fields the constructor set, so a field added to the constructor
    // needs a matching line here.
    target.tv_date = null;
    target.tvChangePeople = null;
    target.img_change = null;
    target.img_liuyan = null;
    target.driverMes = null;
    target.tvYhPrice = null;
    target.spellConfirmView = null;
    target.shareCallCar = null;
    target.transviw = null;
    target.ivLocation = null;
    target.spellState = null;
    target.people_num = null;
    target.mTxtCarState = null;
    target.mTxtAmount = null;

    // Detaching each listener also releases the listener's captured reference to the fragment.
    // This works from the private copies, which is why it can run after the fragment fields are
    // cleared.
    view2131559473.setOnClickListener(null);
    view2131559473 = null;
    view2131559465.setOnClickListener(null);
    view2131559465 = null;
    view2131559468.setOnClickListener(null);
    view2131559468 = null;
    view2131559485.setOnClickListener(null);
    view2131559485 = null;
    view2131558777.setOnClickListener(null);
    view2131558777 = null;
    view2131559470.setOnClickListener(null);
    view2131559470 = null;
    view2131559469.setOnClickListener(null);
    view2131559469 = null;
    view2131559475.setOnClickListener(null);
    view2131559475 = null;
    view2131559486.setOnClickListener(null);
    view2131559486 = null;
    view2131559482.setOnClickListener(null);
    view2131559482 = null;
    view2131559481.setOnClickListener(null);
    view2131559481 = null;

    // Last step, after all eleven listeners are removed.
    this.target = null;
  }
}
