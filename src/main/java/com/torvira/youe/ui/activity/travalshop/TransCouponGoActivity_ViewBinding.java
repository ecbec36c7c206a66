/*
 * Butter Knife binding that looks up the activity's views by id, stores them in its fields, and
 * sends clicks on fl_back and bt_trs to onViewClicked through debouncing listeners. The
 * constructor does every lookup at once. It keeps the two clickable views so that unbind can
 * detach their listeners, null each target field and drop the target; a second unbind throws.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class TransCouponGoActivity_ViewBinding<T extends TransCouponGoActivity> implements Unbinder {
  protected T target;

  private View flBackView;

  private View btTrsView;

  public TransCouponGoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups report the quoted field and method names when the id is missing from the
    // layout, so the failure happens at bind time.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on bt_trs does not
    // start two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcMyconcoup = finder.findRequiredViewAsType(source, R.id.rc_myconcoup, "field 'rcMyconcoup'", RecyclerView.class);
    target.tvMyjifen = finder.findRequiredViewAsType(source, R.id.tv_myjifen, "field 'tvMyjifen'", TextView.class);
    target.llaut = finder.findRequiredViewAsType(source, R.id.llaut, "field 'llaut'", LinearLayout.class);
    target.tvAllsum = finder.findRequiredViewAsType(source, R.id.tv_allsum, "field 'tvAllsum'", TextView.class);
    target.tvAlljifen = finder.findRequiredViewAsType(source, R.id.tv_alljifen, "field 'tvAlljifen'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_trs, "field 'btTrs' and method 'onViewClicked'");
    target.btTrs = finder.castView(view, R.id.bt_trs, "field 'btTrs'", Button.class);
    btTrsView = view;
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
    target.rcMyconcoup = null;
    target.tvMyjifen = null;
    target.llaut = null;
    target.tvAllsum = null;
    target.tvAlljifen = null;
    target.btTrs = null;

    // Detaching the listeners releases the anonymous listeners, which hold a reference to target.
    flBackView.setOnClickListener(null);
    flBackView = null;
    btTrsView.setOnClickListener(null);
    btTrsView = null;

    this.target = null;
  }
}
