/*
 * Binds CancelReasonActivity's title and reason list, and wires a back button and a cancel button
 * to separate handlers; unbind removes both listeners.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class CancelReasonActivity_ViewBinding<T extends CancelReasonActivity> implements Unbinder {
  protected T target;

  private View viewIvReturn;

  private View viewBtnTransferCancel;

  public CancelReasonActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_transfer_cancel, "field 'mRecyclerView'", RecyclerView.class);
    // iv_return has no field on the target and is kept only in viewIvReturn. Its click calls
    // back() with no argument, unlike btn_transfer_cancel, whose click passes the view to onClick.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'back'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_transfer_cancel, "method 'onClick'");
    viewBtnTransferCancel = view;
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

    target.txtTitle = null;
    target.mRecyclerView = null;

    // These views are not stored on the target, so this is the only place where their listeners
    // are removed.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewBtnTransferCancel.setOnClickListener(null);
    viewBtnTransferCancel = null;

    this.target = null;
  }
}
