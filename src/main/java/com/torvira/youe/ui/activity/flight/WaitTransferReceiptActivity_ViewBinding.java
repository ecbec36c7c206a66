/*
 * Binds the wait screen's timer label, status text and map view into WaitTransferReceiptActivity
 * and sends clicks on the back and left_iv views to its onClick. The constructor does every lookup
 * and listener setup, and unbind undoes them once. A second unbind throws.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.youe.R;

public class WaitTransferReceiptActivity_ViewBinding<T extends WaitTransferReceiptActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View leftIvView;

  public WaitTransferReceiptActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mTxtWaitTxt = finder.findRequiredViewAsType(source, R.id.wait_order_txt, "field 'mTxtWaitTxt'", TextView.class);
    // Each lookup throws if the id is absent or has the wrong type. mMapView must be set before
    // the activity's setUpMap, which uses it at once.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);

    View view;
    view=finder.findRequiredView (source, R.id.back, "method 'onClick'");
    backView=view;
    // Both listeners debounce rapid clicks and pass the clicked view on, and the activity's
    // onClick switches on its id.
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);

      }
    });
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
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.tvTime=null;
    target.mTxtWaitTxt=null;
    target.mMapView=null;

    // Each listener captures target, so listeners are detached before the view references are
    // dropped.
    backView.setOnClickListener(null);
    backView=null;
    leftIvView.setOnClickListener(null);
    leftIvView=null;

    this.target=null;
  }
}
