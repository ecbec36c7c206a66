/*
 * Fills PassageCancleActivity's view fields from source and sends clicks on fl_back and tv_finish
 * to its onViewClicked, which switches on the view id. The constructor must run before the
 * activity uses these fields. unbind, called once, nulls the fields and detaches both listeners.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class PassageCancleActivity_ViewBinding<T extends PassageCancleActivity> implements Unbinder {
  protected T target;

  private View view2131296635;

  private View view2131297591;

  public PassageCancleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field rcDrivering is bound to the rc_recy id, so renaming either side must keep this
    // pairing.
    target.rcDrivering = finder.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcDrivering'", RecyclerView.class);
    // tv_finish needs both a typed field and the raw view for its listener, so it goes through
    // findRequiredView and then castView.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.rcDrivering = null;
    target.tvFinish = null;

    // Removing the listeners drops their hold on the captured target.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;

    this.target = null;
  }
}
