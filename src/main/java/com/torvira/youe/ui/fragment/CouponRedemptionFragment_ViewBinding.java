/*
 * Connects CouponRedemptionFragment to its layout. The constructor finds the edit field and the
 * confirm view, stores them in the fragment's fields, and routes clicks on confirm and btnLog to
 * the fragment's onClick through debouncing listeners. unbind reverses all of this and can succeed
 * only once, because a second call finds target cleared and throws IllegalStateException.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class CouponRedemptionFragment_ViewBinding<T extends CouponRedemptionFragment> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  private View btnLogView;

  public CouponRedemptionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editText = finder.findRequiredViewAsType(source, R.id.edit_redemption, "field 'editText'", EditText.class);
    // One view serves as both the mTxtConfirm field and a click source, so it is looked up once
    // and cast separately.
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'mTxtConfirm' and method 'onClick'");
    target.mTxtConfirm = finder.castView(view, R.id.btnConfirm, "field 'mTxtConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLog, "method 'onClick'");
    btnLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.mTxtConfirm = null;

    // Removing the listeners drops the anonymous classes' references to target, so the fragment is
    // no longer held through its views.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnLogView.setOnClickListener(null);
    btnLogView = null;

    this.target = null;
  }
}
