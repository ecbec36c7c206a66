/*
 * Looks up the SetPasswordActivity views by id and assigns them to the activity's fields. The
 * confirm button, back arrow and go-home text all get a DebouncingOnClickListener that forwards to
 * onViewClicked. References to those three views are kept so that unbind can detach their
 * listeners and null every field. Each binding instance may be unbound once.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks bindings that were already
   * cleared.
   */
  protected T target;

  /**
   * These kept view references let unbind remove the click listeners without looking the views up
   * again.
   */
  private View viewConfirm;

  private View viewIdentyBack;

  private View viewSetPwdGoHome;

  public SetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the layout lacks the id or the view has the
    // wrong type, so a layout change shows up at bind time.
    target.mPasswordET = finder.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordET'", EditText.class);
    target.mEtPwdAgain = finder.findRequiredViewAsType(source, R.id.password_et_again, "field 'mEtPwdAgain'", EditText.class);
    // Each clickable view is looked up once and then used both as the field value and as the click
    // source.
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    viewConfirm = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.identy_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.identy_back, "field 'mIvBack'", ImageView.class);
    viewIdentyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.setPwdGoHome, "field 'mSetPwdGoHome' and method 'onViewClicked'");
    target.mSetPwdGoHome = finder.castView(view, R.id.setPwdGoHome, "field 'mSetPwdGoHome'", TextView.class);
    viewSetPwdGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPasswordET = null;
    target.mEtPwdAgain = null;
    target.mConfirm = null;
    target.mIvBack = null;
    target.mSetPwdGoHome = null;

    // Removing the listeners drops their references to the target activity before the fields are
    // cleared.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewIdentyBack.setOnClickListener(null);
    viewIdentyBack = null;
    viewSetPwdGoHome.setOnClickListener(null);
    viewSetPwdGoHome = null;

    this.target = null;
  }
}
