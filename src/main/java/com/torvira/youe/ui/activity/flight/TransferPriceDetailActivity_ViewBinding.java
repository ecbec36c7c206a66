/*
 * Binds the price detail screen's views to fields of a TransferPriceDetailActivity and routes two
 * clicks to its onClick. The constructor looks up every required view in source, assigns it to the
 * target, and attaches debounced click listeners to the detail button and the left icon. unbind
 * later reverses all of this. Construction must happen once the layout holds every id, since each
 * lookup fails on a missing view, and unbind may be called only once.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class TransferPriceDetailActivity_ViewBinding<T extends TransferPriceDetailActivity> implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared, and unbind checks it to reject
   * a second call.
   */
  protected T target;

  /**
   * Kept apart from target.mBtnDetail so unbind can still reach the view to clear its listener
   * after the target field is nulled.
   */
  private View detailBtnView;

  private View leftIvView;

  public TransferPriceDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mLlStart = finder.findRequiredViewAsType(source, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
    target.mTxtStartContent = finder.findRequiredViewAsType(source, R.id.txt_start_content, "field 'mTxtStartContent'", TextView.class);
    target.mTxtStartPrice = finder.findRequiredViewAsType(source, R.id.txt_start_price, "field 'mTxtStartPrice'", TextView.class);
    target.mTxtMileage = finder.findRequiredViewAsType(source, R.id.txt_mileage, "field 'mTxtMileage'", TextView.class);
    target.mTxtMileagePrice = finder.findRequiredViewAsType(source, R.id.txt_mileage_price, "field 'mTxtMileagePrice'", TextView.class);
    target.mRvMileage = finder.findRequiredViewAsType(source, R.id.rv_mileage, "field 'mRvMileage'", RecyclerView.class);
    target.mTxtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtTimePrice = finder.findRequiredViewAsType(source, R.id.txt_time_price, "field 'mTxtTimePrice'", TextView.class);
    target.mRvTime = finder.findRequiredViewAsType(source, R.id.rv_time, "field 'mRvTime'", RecyclerView.class);
    target.mLlLongDistance = finder.findRequiredViewAsType(source, R.id.ll_long_distance, "field 'mLlLongDistance'", LinearLayout.class);
    target.mTxtLongDistance = finder.findRequiredViewAsType(source, R.id.txt_long_distance, "field 'mTxtLongDistance'", TextView.class);
    target.mTxtLongDistancePrice = finder.findRequiredViewAsType(source, R.id.txt_long_distance_price, "field 'mTxtLongDistancePrice'", TextView.class);
    target.mRvLongDistance = finder.findRequiredViewAsType(source, R.id.mRvLongDistance, "field 'mRvLongDistance'", RecyclerView.class);
    target.mLlOtherCity = finder.findRequiredViewAsType(source, R.id.ll_other_city, "field 'mLlOtherCity'", LinearLayout.class);
    target.mTxtOtherCity = finder.findRequiredViewAsType(source, R.id.txt_other_city, "field 'mTxtOtherCity'", TextView.class);
    target.mTxtOtherCityPrice = finder.findRequiredViewAsType(source, R.id.txt_other_city_price, "field 'mTxtOtherCityPrice'", TextView.class);
    target.mRvOtherCity = finder.findRequiredViewAsType(source, R.id.mRvOtherCity, "field 'mRvOtherCity'", RecyclerView.class);
    target.mRvFeeDetail = finder.findRequiredViewAsType(source, R.id.mRvFeeDetail, "field 'mRvFeeDetail'", RecyclerView.class);
    target.txtRideName = finder.findRequiredViewAsType(source, R.id.txt_ride_name, "field 'txtRideName'", TextView.class);
    target.mTxtEstimated = finder.findRequiredViewAsType(source, R.id.txt_estimated, "field 'mTxtEstimated'", TextView.class);
    target.mTxtEstimatedAmount = finder.findRequiredViewAsType(source, R.id.txt_estimated_amount, "field 'mTxtEstimatedAmount'", TextView.class);
    target.mTxtExplain = finder.findRequiredViewAsType(source, R.id.txt_explain, "field 'mTxtExplain'", TextView.class);
    target.rvMsg = finder.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);

    View view;
    // detail_btn is both a field and a click target, so it is fetched untyped first, then cast for
    // the field and reused for the listener.
    view=finder.findRequiredView (source, R.id.detail_btn, "field 'mBtnDetail' and method 'onClick'");

    target.mBtnDetail=finder.castView (view, R.id.detail_btn, "field 'mBtnDetail'", TextView.class);

    detailBtnView=view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the clicked view to
    // target.onClick, so one handler serves both bound views.
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);

      }
    });
    // left_iv is bound only for clicks, so no target field is set and only the view reference is
    // kept for unbinding.
    view=finder.findRequiredView (source, R.id.left_iv, "method 'onClick'");
    leftIvView=view;
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);

      }
    });
  }

  @Override
  public void unbind() {
    T target=this.target;
    // A second call finds target already null and fails here instead of touching views again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding on to views after unbinding.
    target.mLlStart=null;
    target.mTxtStartContent=null;
    target.mTxtStartPrice=null;
    target.mTxtMileage=null;
    target.mTxtMileagePrice=null;
    target.mRvMileage=null;
    target.mTxtTime=null;
    target.mTxtTimePrice=null;
    target.mRvTime=null;
    target.mLlLongDistance=null;
    target.mTxtLongDistance=null;
    target.mTxtLongDistancePrice=null;
    target.mRvLongDistance=null;
    target.mLlOtherCity=null;
    target.mTxtOtherCity=null;
    target.mTxtOtherCityPrice=null;
    target.mRvOtherCity=null;
    target.mRvFeeDetail=null;
    target.txtRideName=null;
    target.mTxtEstimated=null;
    target.mTxtEstimatedAmount=null;
    target.mTxtExplain=null;
    target.rvMsg=null;
    target.mBtnDetail=null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views.
    detailBtnView.setOnClickListener(null);
    detailBtnView=null;
    leftIvView.setOnClickListener(null);
    leftIvView=null;

    // Cleared last, so the null check at the top catches any later call.
    this.target=null;
  }
}
