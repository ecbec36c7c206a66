/*
 * Fills the view fields of a TripSafetyNewFragment from the source and sends clicks on the switch
 * icon, the contact row and the time row to onViewClicked, which tells them apart by id. The three
 * clickable views are kept privately so unbind can remove their listeners after clearing the
 * fields. unbind then nulls target, so calling it a second time throws.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class TripSafetyNewFragment_ViewBinding<T extends TripSafetyNewFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  protected T target;

  private View view2131296776;

  private View view2131297549;

  private View view2131296366;

  public TripSafetyNewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The text fields are bound before the clickable views, so they are already set by the time
    // any click can reach the fragment.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.txtDate = finder.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_open, "field 'mImageOpen' and method 'onViewClicked'");
    target.mImageOpen = finder.castView(view, R.id.iv_open, "field 'mImageOpen'", ImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the time row bind only a click listener and no field, so the fragment sees
    // them only as the view passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_cant, "method 'onViewClicked'");
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.afl_choose_time, "method 'onViewClicked'");
    view2131296366 = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etName = null;
    target.txtDate = null;
    target.mImageOpen = null;

    // The listeners are removed so these views stop calling onViewClicked on a fragment whose
    // fields are now null.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    this.target = null;
  }
}
