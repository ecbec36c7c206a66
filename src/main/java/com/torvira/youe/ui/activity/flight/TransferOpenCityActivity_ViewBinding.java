/*
 * Fills the city list screen's side bar, letter dialog, list and search box fields from the
 * source, and sends clicks on left_iv to the target's onViewClicked. All lookups happen in the
 * constructor and throw if a required view is absent. unbind must then be called once: it nulls
 * the four fields, detaches the click listener and drops the target, so a repeated call throws
 * IllegalStateException.
 */
package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.SideBar;

public class TransferOpenCityActivity_ViewBinding<T extends TransferOpenCityActivity> implements Unbinder {
  /**
   * Kept only so unbind can remove the listener, since the target has no field for this view.
   */
  private View leftIvView;

  protected T target;

  public TransferOpenCityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mSideBar = finder.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
    target.tvDialog = finder.findRequiredViewAsType(source, R.id.group_dialog, "field 'tvDialog'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.editQuery = finder.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onViewClicked'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSideBar = null;
    target.tvDialog = null;
    target.listView = null;
    target.editQuery = null;
    // The listener is detached before the reference is dropped, so the view stops pointing back at
    // the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;

    this.target = null;
  }
}
