/*
 * Butter Knife binding that stores the message EditText and the TagFlowLayout in the fragment's
 * fields. Taps on both left_iv and btn_msg_submit go to the same OnClick method, which gets the
 * tapped view to tell them apart. unbind clears the fields and both listeners, then target, and a
 * second call throws.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DriverMesFragment_ViewBinding<T extends DriverMesFragment> implements Unbinder {
  protected T target;

  private View viewLeftIv;

  private View viewBtnMsgSubmit;

  public DriverMesFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The layout id et_dirver_message is bound to the field edt_drivermes.
    target.edt_drivermes = finder.findRequiredViewAsType(source, R.id.et_dirver_message, "field 'edt_drivermes'", EditText.class);
    target.flowLayout = finder.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", TagFlowLayout.class);
    // Neither left_iv nor btn_msg_submit has a field; both are bound only for their clicks.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_msg_submit, "method 'OnClick'");
    viewBtnMsgSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_drivermes = null;
    target.flowLayout = null;

    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewBtnMsgSubmit.setOnClickListener(null);
    viewBtnMsgSubmit = null;

    this.target = null;
  }
}
