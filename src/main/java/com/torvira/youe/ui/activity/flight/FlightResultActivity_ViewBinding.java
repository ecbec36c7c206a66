/*
 * Connects FlightResultActivity to its layout. The constructor fetches the flight title and the
 * XRecyclerView by id and fails if either is absent. It also routes debounced clicks on the flight
 * back view to onClick, which finishes with the bottom animation. unbind clears these fields and
 * the listener and may run only once; a second call throws IllegalStateException.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;

public class FlightResultActivity_ViewBinding<T extends FlightResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener that the constructor attached.
   */
  private View ivFlightReturnView;

  public FlightResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_flight_title, "field 'txtTitle'", TextView.class);
    target.lvFlightResult = finder.findRequiredViewAsType(source, R.id.lv_flight_result, "field 'lvFlightResult'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_flight_return, "method 'onClick'");
    ivFlightReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.lvFlightResult = null;

    ivFlightReturnView.setOnClickListener(null);
    ivFlightReturnView = null;

    this.target = null;
  }
}
