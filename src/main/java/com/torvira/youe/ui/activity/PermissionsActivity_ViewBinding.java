/*
 * Links the PermissionsActivity layout to its code. The constructor finds the recycler view and
 * four clickable views and sends their clicks to onClick, onViewClicked and user_pact. Each
 * clickable view is kept in a field so that unbind can remove its listener and drop the reference.
 * unbind works once; a second call throws because target is already null.
 */
package com.torvira.youe.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class PermissionsActivity_ViewBinding<T extends PermissionsActivity> implements Unbinder {
  protected T target;

  private View viewBtnCancel;

  private View viewBtnConfirm;

  private View viewServicePrivacy;

  private View viewUserPact;

  public PermissionsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one that is not a RecyclerView, makes this lookup throw, so the layout
    // must contain rv_permission_list.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_permission_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.servicePrivacy, "method 'onViewClicked'");
    viewServicePrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_pact, "method 'user_pact'");
    viewUserPact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_pact();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of dereferencing null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewServicePrivacy.setOnClickListener(null);
    viewServicePrivacy = null;
    viewUserPact.setOnClickListener(null);
    viewUserPact = null;

    this.target = null;
  }
}
