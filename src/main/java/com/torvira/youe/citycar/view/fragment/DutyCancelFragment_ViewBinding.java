/*
 * Binds DutyCancelFragment to its layout. txtCancelRemind gets the required text view. The rule
 * link and both buttons each get a debounced listener that calls pnClick, which switches on the
 * view id. The private view references exist only so unbind can detach those listeners. unbind
 * clears the fragment field, removes the three listeners and nulls target, so a second call
 * throws.
 */
package com.torvira.youe.citycar.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class DutyCancelFragment_ViewBinding<T extends DutyCancelFragment> implements Unbinder {
  protected T target;

  private View txtCancelRuleView;

  private View btnConfirmDutyCancelView;

  private View btnDutyCancelView;

  public DutyCancelFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws, naming txtCancelRemind, if the id is missing from source or the view is not a
    // TextView.
    target.txtCancelRemind = finder.findRequiredViewAsType(source, R.id.txt_cancel_remind, "field 'txtCancelRemind'", TextView.class);
    view = finder.findRequiredView(source, R.id.txt_cancel_rule, "method 'pnClick'");
    txtCancelRuleView = view;
    // Rapid repeated taps are ignored, which keeps a double tap on the confirm button from calling
    // pnClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_duty_cancel, "method 'pnClick'");
    btnConfirmDutyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_duty_cancel, "method 'pnClick'");
    btnDutyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCancelRemind = null;

    txtCancelRuleView.setOnClickListener(null);
    txtCancelRuleView = null;
    btnConfirmDutyCancelView.setOnClickListener(null);
    btnConfirmDutyCancelView = null;
    btnDutyCancelView.setOnClickListener(null);
    btnDutyCancelView = null;

    this.target = null;
  }
}
