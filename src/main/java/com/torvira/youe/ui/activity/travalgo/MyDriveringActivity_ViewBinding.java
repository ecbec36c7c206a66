/*
 * Looks up the activity's views by id, stores them in its fields and attaches a debounced click
 * listener on fl_back that calls onViewClicked. The constructor does all binding; unbind undoes it
 * once by nulling the fields and removing the listener, and a second call throws.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyDriveringActivity_ViewBinding<T extends MyDriveringActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View flBackView;

  public MyDriveringActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcDrivering = finder.findRequiredViewAsType(source, R.id.rc_drivering, "field 'rcDrivering'", RecyclerView.class);
    target.mTxtNoData = finder.findRequiredViewAsType(source, R.id.ll_tourNoData, "field 'mTxtNoData'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.rcDrivering = null;
    target.mTxtNoData = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    this.target = null;
  }
}
