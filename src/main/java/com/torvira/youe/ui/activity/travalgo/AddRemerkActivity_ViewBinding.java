/*
 * Connects AddRemerkActivity's annotated fields to its layout's views and sends clicks on fl_back
 * and submit to onViewClicked. Each required view is looked up by id, cast to the field's type and
 * stored on the target, and the two clickable views are kept so that unbind can clear their
 * listeners. unbind nulls the fields, the listeners and the target, so a second call throws.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddRemerkActivity_ViewBinding<T extends com.torvira.youe.ui.activity.travalgo.AddRemerkActivity> implements Unbinder {
  protected T target;

  private View flBackView;

  private View submitView;

  @UiThread
  public AddRemerkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFeedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener ignores a click that follows too quickly on the previous one, so one
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Requires a TagFlowLayout with id flow in the layout; the lookup fails otherwise.
    target.flowLayout = finder.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.etFeedback = null;
    target.submit = null;
    target.flowLayout = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
