/*
 * Binds four views of OrderDetailsFragment's layout to its package-visible fields and clears them
 * on unbind. The constructor looks up each view by resource id with findRequiredViewAsType, which
 * fails with the quoted field name if the view is missing or has the wrong type. unbind nulls the
 * fields and drops the target.
 */
package com.torvira.youe.ui.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class OrderDetailsFragment_ViewBinding<T extends OrderDetailsFragment> implements Unbinder {
  protected T target;

  public OrderDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.ques_list, "field 'mListView'", ListView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvStartAddress = finder.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = finder.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.tvOrderTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;

    this.target = null;
  }
}
