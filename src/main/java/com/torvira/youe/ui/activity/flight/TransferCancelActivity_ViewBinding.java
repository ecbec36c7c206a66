package com.torvira.youe.ui.activity.flight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class TransferCancelActivity_ViewBinding<T extends TransferCancelActivity> implements Unbinder {
  protected T target;

  private View viewIvReturn;

  private View viewBtnTransferCancel;

  public TransferCancelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A view missing from the layout throws here rather than leaving the field null.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_transfer_cancel, "field 'mRecyclerView'", RecyclerView.class);
    target.txtTransferCancelShow = finder.findRequiredViewAsType(source, R.id.txt_transfer_cancel_show, "field 'txtTransferCancelShow'", TextView.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    viewIvReturn = view;
    // Taps that come in rapid succession are dropped, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // Unbinding twice throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.txtTransferCancelShow = null;
    target.txtTitle = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewBtnTransferCancel.setOnClickListener(null);
    viewBtnTransferCancel = null;

    this.target = null;
  }
}
