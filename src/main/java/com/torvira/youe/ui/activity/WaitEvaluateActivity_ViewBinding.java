/*
 * Binds a rating screen. A StarView, the comment EditText and a GridView become target fields.
 * Three click-only views, left_iv, submit and wait_evaluate_chacha, get debounced tap listeners
 * that all forward to target.onClick with the tapped view. unbind nulls the fields, detaches each
 * listener and throws if it is called again.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.StarView;

public class WaitEvaluateActivity_ViewBinding<T extends WaitEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * These private references exist only so unbind can reach the tap views, which have no target
   * fields.
   */
  private View viewLeftIv;

  private View viewSubmit;

  private View viewWaitEvaluateChacha;

  public WaitEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mStarView = finder.findRequiredViewAsType(source, R.id.starView, "field 'mStarView'", StarView.class);
    target.etPingjia = finder.findRequiredViewAsType(source, R.id.et_pj, "field 'etPingjia'", EditText.class);
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debounce drops a rapid second tap on submit instead of letting it reach onClick again.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_evaluate_chacha, "method 'onClick'");
    viewWaitEvaluateChacha = view;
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
    // target is null only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStarView = null;
    target.etPingjia = null;
    target.mGridView = null;

    // Detaching each listener releases the anonymous objects that capture target.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewWaitEvaluateChacha.setOnClickListener(null);
    viewWaitEvaluateChacha = null;

    // Cleared last so the check above catches any further call.
    this.target = null;
  }
}
