/*
 * Binds AddCommonAddressActivity's icon, name field and address chooser. The icon and the chooser
 * also get debounced click listeners, and unbind detaches those listeners and nulls every field.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class AddCommonAddressActivity_ViewBinding<T extends AddCommonAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener; the target's own field is cleared
   * separately.
   */
  private View viewIvAdd;

  private View viewChooseAddress;

  public AddCommonAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_add is absent from source. The description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivChooseIcon' and method 'onClick'");
    target.ivChooseIcon = finder.castView(view, R.id.iv_add, "field 'ivChooseIcon'", ImageView.class);
    viewIvAdd = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views call the same
    // target.onClick, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSetName = finder.findRequiredViewAsType(source, R.id.et_set_name, "field 'etSetName'", EditText.class);
    view = finder.findRequiredView(source, R.id.choose_address, "field 'tvChooseAddress' and method 'onClick'");
    target.tvChooseAddress = finder.castView(view, R.id.choose_address, "field 'tvChooseAddress'", TextView.class);
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivChooseIcon = null;
    target.etSetName = null;
    target.tvChooseAddress = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;

    this.target = null;
  }
}
