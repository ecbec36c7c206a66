/*
 * Connects AirportListActivity to its layout. The constructor looks up the airport list and title
 * views by id and fails if either is missing. It also routes debounced clicks on the back view to
 * onClick. unbind reverses each of these steps and may run only once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class AirportListActivity_ViewBinding<T extends AirportListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener that the constructor set.
   */
  private View ivReturnView;

  public AirportListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLvAirport = finder.findRequiredViewAsType(source, R.id.lv_airport, "field 'mLvAirport'", ListView.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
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

    target.mLvAirport = null;
    target.txtTitle = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;

    this.target = null;
  }
}
