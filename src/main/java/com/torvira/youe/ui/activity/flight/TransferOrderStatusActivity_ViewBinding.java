/*
 * Connects the fields of a TransferOrderStatusActivity to views found in a source object through a
 * Finder, and sends taps on eleven views to the target's single onClick method. The constructor
 * does every lookup at once. Each lookup is "required", so the layout must contain every listed id
 * or binding fails. Each clickable view is kept in a private field so that unbind can later detach
 * its listener. unbind nulls every bound target field, clears each listener, then drops the
 * target, and may run only once.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type parameter lets the same binding fill subclasses of the activity, since it writes only
 * fields declared on TransferOrderStatusActivity.
 */
public class TransferOrderStatusActivity_ViewBinding<T extends TransferOrderStatusActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses a null here to detect a second
   * call.
   */
  protected T target;

  /**
   * Holds the pay button once it is looked up, so that unbind can clear its click listener. The
   * other view fields below do the same for the other clickable views, one field per view.
   */
  private View view2131624513;
  
  private View view2131624470;
  
  private View view2131624181;
  
  private View view2131624496;
  
  private View view2131624495;
  
  private View view2131624494;
  
  private View view2131624500;
  
  private View view2131624488;
  
  private View view2131624490;
  
  private View view2131624492;
  
  private View view2131624498;

  /**
   * The Finder resolves each id against source. All field lookups run first, then the click
   * wiring, and every click handler captures the final target parameter.
   */
  public TransferOrderStatusActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A scratch reference reused for each clickable view, in turn, before that view is saved into
    // its own field.
    View view;
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.transfer_order_map, "field 'mMapView'", TextureMapView.class);
    target.txtTransferOrderStatus = finder.findRequiredViewAsType(source, R.id.txtTransferOrderStatus, "field 'txtTransferOrderStatus'", TextView.class);
    target.txtTransferShow = finder.findRequiredViewAsType(source, R.id.txtTransferShow, "field 'txtTransferShow'", TextView.class);
    target.transferPlaceStatusView = finder.findRequiredViewAsType(source, R.id.transfer_place_status_view, "field 'transferPlaceStatusView'", LinearLayout.class);
    target.ivHeadimg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.chepaiColor = finder.findRequiredViewAsType(source, R.id.chepai_color, "field 'chepaiColor'", TextView.class);
    target.carType = finder.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.dirverName = finder.findRequiredViewAsType(source, R.id.dirver_name, "field 'dirverName'", TextView.class);
    target.pjScore = finder.findRequiredViewAsType(source, R.id.pj_score, "field 'pjScore'", TextView.class);
    target.cjOrderCount = finder.findRequiredViewAsType(source, R.id.cj_order_count, "field 'cjOrderCount'", TextView.class);
    target.transferOrderStatusView = finder.findRequiredViewAsType(source, R.id.transfer_order_status_view, "field 'transferOrderStatusView'", AutoLinearLayout.class);
    target.tvFindOk = finder.findRequiredViewAsType(source, R.id.tv_find_ok, "field 'tvFindOk'", TextView.class);
    target.mLinearAdd = finder.findRequiredViewAsType(source, R.id.ll_add, "field 'mLinearAdd'", LinearLayout.class);
    target.pinyou = finder.findRequiredViewAsType(source, R.id.pinyou, "field 'pinyou'", LinearLayout.class);
    target.tvContinueFind = finder.findRequiredViewAsType(source, R.id.tv_find_personal, "field 'tvContinueFind'", TextView.class);
    // No type is requested here, so cancelView receives the view as a plain View without a cast.
    target.cancelView = finder.findRequiredView(source, R.id.view_already_cancel, "field 'cancelView'");
    target.orderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.startAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.endAddress = finder.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.llPayState = finder.findRequiredViewAsType(source, R.id.ll_transfer_pay_state, "field 'llPayState'", LinearLayout.class);
    target.mTxtOrderAmount = finder.findRequiredViewAsType(source, R.id.txt_order_amount, "field 'mTxtOrderAmount'", TextView.class);
    target.txtAmountStatus = finder.findRequiredViewAsType(source, R.id.txt_amount_status, "field 'txtAmountStatus'", TextView.class);
    target.txtCancelAmount = finder.findRequiredViewAsType(source, R.id.txt_cancel_amount, "field 'txtCancelAmount'", TextView.class);
    target.transferRadioGroup = finder.findRequiredViewAsType(source, R.id.transferRadioGroup, "field 'transferRadioGroup'", RadioGroup.class);
    target.weChatRb = finder.findRequiredViewAsType(source, R.id.weChatRb, "field 'weChatRb'", RadioButton.class);
    target.aliRb = finder.findRequiredViewAsType(source, R.id.aliRb, "field 'aliRb'", RadioButton.class);
    // The pay view is both a field and a click source. It is looked up once, cast to Button for
    // transferPay, and that same instance gets the listener.
    view = finder.findRequiredView(source, R.id.pay, "field 'transferPay' and method 'onClick'");
    target.transferPay = finder.castView(view, R.id.pay, "field 'transferPay'", Button.class);
    view2131624513 = view;
    // The library's DebouncingOnClickListener ignores a tap that arrives before the previous tap's
    // handling has been released, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which must tell the eleven sources apart
        // by the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for clicks. The target gets no field for them; the
    // reference lives only in this binding.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view2131624470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnTransferCancel, "method 'onClick'");
    view2131624496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnTransferShare, "method 'onClick'");
    view2131624495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnTransferContact, "method 'onClick'");
    view2131624494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_share, "method 'onClick'");
    view2131624500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle_lianxikefu, "method 'onClick'");
    view2131624488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need_help, "method 'onClick'");
    view2131624490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jj_qiuzhu, "method 'onClick'");
    view2131624492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_big_call, "method 'onClick'");
    view2131624498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it first clears the target's view fields, then detaches the
   * listeners. A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling these fields stops the activity from holding on to views after unbind. Code that
    // reads them afterwards sees null.
    target.txtTitle = null;
    target.mMapView = null;
    target.txtTransferOrderStatus = null;
    target.txtTransferShow = null;
    target.transferPlaceStatusView = null;
    target.ivHeadimg = null;
    target.chepaiColor = null;
    target.carType = null;
    target.dirverName = null;
    target.pjScore = null;
    target.cjOrderCount = null;
    target.transferOrderStatusView = null;
    target.tvFindOk = null;
    target.mLinearAdd = null;
    target.pinyou = null;
    target.tvContinueFind = null;
    target.cancelView = null;
    target.orderTime = null;
    target.startAddress = null;
    target.endAddress = null;
    target.llPayState = null;
    target.mTxtOrderAmount = null;
    target.txtAmountStatus = null;
    target.txtCancelAmount = null;
    target.transferRadioGroup = null;
    target.weChatRb = null;
    target.aliRb = null;
    target.transferPay = null;

    // Each listener is removed before its reference is dropped, so a later tap on a surviving view
    // no longer calls into the target.
    view2131624513.setOnClickListener(null);
    view2131624513 = null;
    view2131624470.setOnClickListener(null);
    view2131624470 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624496.setOnClickListener(null);
    view2131624496 = null;
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
    view2131624494.setOnClickListener(null);
    view2131624494 = null;
    view2131624500.setOnClickListener(null);
    view2131624500 = null;
    view2131624488.setOnClickListener(null);
    view2131624488 = null;
    view2131624490.setOnClickListener(null);
    view2131624490 = null;
    view2131624492.setOnClickListener(null);
    view2131624492 = null;
    view2131624498.setOnClickListener(null);
    view2131624498 = null;

    // This is cleared last. It is the flag that makes any later unbind call throw.
    this.target = null;
  }
}
