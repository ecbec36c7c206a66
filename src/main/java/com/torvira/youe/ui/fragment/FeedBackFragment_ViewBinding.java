/*
 * Butter Knife binding that stores the feedback EditText in the fragment's etFeedBack field and
 * routes taps on submit to target.submit with the tapped view. unbind clears the field and the
 * listener, then target.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
  protected T target;

  private View viewSubmit;

  public FeedBackFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etFeedBack = finder.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
    // submit has no field and is bound only so its click reaches the fragment's submit method.
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFeedBack = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
