package com.torvira.youe.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class PhoneCarConfirmUseFragment_ViewBinding<T extends PhoneCarConfirmUseFragment> implements Unbinder {
  protected T target;

  private View viewPhoneCall;

  public PhoneCarConfirmUseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxtPhoneTitle = finder.findRequiredViewAsType(source, R.id.txt_phone_title, "field 'mTxtPhoneTitle'", TextView.class);
    target.mTxtPhoneNumber = finder.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'mTxtPhoneNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_phone_call, "field 'mBtnPhoneCall' and method 'onClick'");
    target.mBtnPhoneCall = finder.castView(view, R.id.btn_phone_call, "field 'mBtnPhoneCall'", TextView.class);
    viewPhoneCall = view;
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

    target.mTxtPhoneTitle = null;
    target.mTxtPhoneNumber = null;
    target.mBtnPhoneCall = null;

    viewPhoneCall.setOnClickListener(null);
    viewPhoneCall = null;

    this.target = null;
  }
}
