/*
 * Connects SpecialDetailActivity's layout to the activity through Butter Knife. The constructor
 * looks up each required view by resource id and stores it in the matching field of the target. It
 * also gives the detail button and the left icon debounced click listeners that both call
 * target.OnClick. unbind reverses every step: it nulls the fields, detaches the two listeners and
 * drops the target, and it may run only once per binding.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SpecialDetailActivity_ViewBinding<T extends SpecialDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * The detail button, kept only so unbind can remove its click listener.
   */
  private View view2131296553;

  /**
   * The left icon, kept for the same reason; it has no field on the target.
   */
  private View view2131296828;

  /**
   * Each findRequiredViewAsType call looks up the id in source and casts the view to the given
   * class. The quoted text names the field in the error Butter Knife raises when the view is
   * absent or of another type, so binding fails at once instead of leaving a null field.
   */
  public SpecialDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLlStart = finder.findRequiredViewAsType(source, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
    target.mTxtStartContent = finder.findRequiredViewAsType(source, R.id.txt_start_content, "field 'mTxtStartContent'", TextView.class);
    target.mTxtStartPrice = finder.findRequiredViewAsType(source, R.id.txt_start_price, "field 'mTxtStartPrice'", TextView.class);
    target.mLlMileage = finder.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);
    target.mTxtMileage = finder.findRequiredViewAsType(source, R.id.txt_mileage, "field 'mTxtMileage'", TextView.class);
    target.mTxtMileagePrice = finder.findRequiredViewAsType(source, R.id.txt_mileage_price, "field 'mTxtMileagePrice'", TextView.class);
    target.mRvMileage = finder.findRequiredViewAsType(source, R.id.rv_mileage, "field 'mRvMileage'", RecyclerView.class);
    target.mLlTime = finder.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTxtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtTimePrice = finder.findRequiredViewAsType(source, R.id.txt_time_price, "field 'mTxtTimePrice'", TextView.class);
    target.mRvTime = finder.findRequiredViewAsType(source, R.id.rv_time, "field 'mRvTime'", RecyclerView.class);
    target.mLlLowSpeed = finder.findRequiredViewAsType(source, R.id.ll_low_speed, "field 'mLlLowSpeed'", LinearLayout.class);
    target.mTxtLowSpeed = finder.findRequiredViewAsType(source, R.id.txt_low_speed, "field 'mTxtLowSpeed'", TextView.class);
    target.mTxtLowSpeedPrice = finder.findRequiredViewAsType(source, R.id.txt_low_speed_price, "field 'mTxtLowSpeedPrice'", TextView.class);
    target.mRvLowSpeed = finder.findRequiredViewAsType(source, R.id.rv_low_speed, "field 'mRvLowSpeed'", RecyclerView.class);
    target.mLlLongDistance = finder.findRequiredViewAsType(source, R.id.ll_long_distance, "field 'mLlLongDistance'", LinearLayout.class);
    target.mTxtLongDistance = finder.findRequiredViewAsType(source, R.id.txt_long_distance, "field 'mTxtLongDistance'", TextView.class);
    target.mTxtLongDistancePrice = finder.findRequiredViewAsType(source, R.id.txt_long_distance_price, "field 'mTxtLongDistancePrice'", TextView.class);
    target.mRvLongDistance = finder.findRequiredViewAsType(source, R.id.mRvLongDistance, "field 'mRvLongDistance'", RecyclerView.class);
    target.mRvFeeDetail = finder.findRequiredViewAsType(source, R.id.mRvFeeDetail, "field 'mRvFeeDetail'", RecyclerView.class);
    target.txtRideName = finder.findRequiredViewAsType(source, R.id.txt_ride_name, "field 'txtRideName'", TextView.class);
    target.txtDetailType = finder.findRequiredViewAsType(source, R.id.txt_detail_type, "field 'txtDetailType'", TextView.class);
    target.mLlEstimated = finder.findRequiredViewAsType(source, R.id.ll_estimated, "field 'mLlEstimated'", LinearLayout.class);
    target.mTxtEstimated = finder.findRequiredViewAsType(source, R.id.txt_estimated, "field 'mTxtEstimated'", TextView.class);
    target.mTxtEstimatedAmount = finder.findRequiredViewAsType(source, R.id.txt_estimated_amount, "field 'mTxtEstimatedAmount'", TextView.class);
    target.mLlRefund = finder.findRequiredViewAsType(source, R.id.ll_refund, "field 'mLlRefund'", LinearLayout.class);
    target.mTxtRefundAmount = finder.findRequiredViewAsType(source, R.id.txt_refund_amount, "field 'mTxtRefundAmount'", TextView.class);
    target.mTxtExplain = finder.findRequiredViewAsType(source, R.id.txt_explain, "field 'mTxtExplain'", TextView.class);
    // The detail button needs both a field and a listener, so it is found once as a plain View,
    // cast for the field, and the same instance is kept for unbinding.
    view = finder.findRequiredView(source, R.id.detail_btn, "field 'mBtnDetail' and method 'OnClick'");
    target.mBtnDetail = finder.castView(view, R.id.detail_btn, "field 'mBtnDetail'", TextView.class);
    view2131296553 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both listeners forward to the same OnClick, which receives the clicked view and can tell the
    // two apart by its id.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    view2131296828 = view;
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
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the views be released while the activity object itself lives
    // on.
    target.mLlStart = null;
    target.mTxtStartContent = null;
    target.mTxtStartPrice = null;
    target.mLlMileage = null;
    target.mTxtMileage = null;
    target.mTxtMileagePrice = null;
    target.mRvMileage = null;
    target.mLlTime = null;
    target.mTxtTime = null;
    target.mTxtTimePrice = null;
    target.mRvTime = null;
    target.mLlLowSpeed = null;
    target.mTxtLowSpeed = null;
    target.mTxtLowSpeedPrice = null;
    target.mRvLowSpeed = null;
    target.mLlLongDistance = null;
    target.mTxtLongDistance = null;
    target.mTxtLongDistancePrice = null;
    target.mRvLongDistance = null;
    target.mRvFeeDetail = null;
    target.txtRideName = null;
    target.txtDetailType = null;
    target.mLlEstimated = null;
    target.mTxtEstimated = null;
    target.mTxtEstimatedAmount = null;
    target.mLlRefund = null;
    target.mTxtRefundAmount = null;
    target.mTxtExplain = null;
    target.mBtnDetail = null;

    // The anonymous listeners capture target, so they are detached before the view references are
    // dropped.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;

    this.target = null;
  }
}
