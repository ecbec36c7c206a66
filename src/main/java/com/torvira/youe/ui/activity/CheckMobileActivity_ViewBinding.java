/*
 * Binds CheckMobileActivity's phone input and its code button, and sends the button's debounced
 * clicks to target.onClick; unbind clears the fields and the listener.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class CheckMobileActivity_ViewBinding<T extends CheckMobileActivity> implements Unbinder {
  protected T target;

  private View viewBtGetCode;

  public CheckMobileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etTelephone = finder.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    // bt_get_code is stored both as the Button field btnCode and in viewBtGetCode, the second so
    // that unbind can detach the listener.
    view = finder.findRequiredView(source, R.id.bt_get_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.bt_get_code, "field 'btnCode'", Button.class);
    viewBtGetCode = view;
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

    target.etTelephone = null;
    target.btnCode = null;

    // Reached only after the null check above, so viewBtGetCode is still set here.
    viewBtGetCode.setOnClickListener(null);
    viewBtGetCode = null;

    this.target = null;
  }
}
