/*
 * Looks up the four views ChoseShopAddressActivity uses and stores them in its fields. It also
 * makes onViewClicked the debounced click handler for the back frame and the bt_address button.
 * unbind undoes this by nulling the fields, removing both listeners and dropping the target; a
 * second call throws.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class ChoseShopAddressActivity_ViewBinding<T extends ChoseShopAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the back view's listener; view2131165404 plays the same role for
   * bt_address.
   */
  private View view2131165418;

  private View view2131165404;

  public ChoseShopAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131165418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcAddress = finder.findRequiredViewAsType(source, R.id.rc_address, "field 'rcAddress'", RecyclerView.class);
    // bt_address is bound both as a field and as a click source, which is why its description
    // names both; a missing id in the layout fails here.
    view = finder.findRequiredView(source, R.id.bt_address, "field 'bt_address' and method 'onViewClicked'");
    target.bt_address = finder.castView(view, R.id.bt_address, "field 'bt_address'", Button.class);
    view2131165404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.rcAddress = null;
    target.bt_address = null;

    // The stored references are used because the activity fields pointing to these views were just
    // nulled.
    view2131165418.setOnClickListener(null);
    view2131165418 = null;
    view2131165404.setOnClickListener(null);
    view2131165404 = null;

    this.target = null;
  }
}
