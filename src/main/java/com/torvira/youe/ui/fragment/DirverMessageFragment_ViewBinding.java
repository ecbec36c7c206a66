/*
 * Butter Knife binding for the driver message screen. It stores the GridView and the message
 * EditText in the fragment's fields. Taps on submit go to target.onClick with the view, while taps
 * on left_iv go to onViewClicked with no argument. unbind clears the fields, then the listeners,
 * then target.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class DirverMessageFragment_ViewBinding<T extends DirverMessageFragment> implements Unbinder {
  protected T target;

  private View viewSubmit;

  private View viewLeftIv;

  public DirverMessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Field-only bindings that carry no click handler.
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.etMsg = finder.findRequiredViewAsType(source, R.id.et_dirver_message, "field 'etMsg'", EditText.class);
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onViewClicked takes no parameters, so the tapped view is not passed on.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onViewClicked'");
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;
    target.etMsg = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;

    this.target = null;
  }
}
