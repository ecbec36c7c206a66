/*
 * Connects the rating screen to its layout. The constructor finds the tag grid, the comment box
 * and the star bar, then routes clicks on the back icon, the submit button and the close icon to
 * one shared onClick, which tells them apart by the view passed in. unbind clears every field and
 * listener.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.StarView;

public class SpecialWaitEvaluateActivity_ViewBinding<T extends SpecialWaitEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * One view is kept per click target so unbind can detach each of their listeners.
   */
  private View viewLeftIv;

  private View viewSubmit;

  private View viewWaitEvaluateChacha;

  public SpecialWaitEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These lookups are required: if an id is missing from the layout, binding fails at once
    // instead of leaving a null field.
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.etPingjia = finder.findRequiredViewAsType(source, R.id.et_pj, "field 'etPingjia'", EditText.class);
    target.mStarView = finder.findRequiredViewAsType(source, R.id.starView, "field 'mStarView'", StarView.class);
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three targets call the same onClick, so a new clickable view needs its own case there.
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
    // Guards against a second unbind call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;
    target.etPingjia = null;
    target.mStarView = null;

    // The listeners are removed before the references are dropped, so the views stop holding
    // anonymous classes that point back at the screen.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewWaitEvaluateChacha.setOnClickListener(null);
    viewWaitEvaluateChacha = null;

    this.target = null;
  }
}
