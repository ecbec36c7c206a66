/*
 * Binds HelpActivity's four view fields from its layout and routes clicks on fl_back and tv_finish
 * to onViewClicked through debouncing listeners. The two clickable views are also kept privately
 * so unbind can detach their listeners. unbind nulls the activity fields, removes the listeners,
 * then clears target; a second call throws IllegalStateException.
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

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  private View view2131296635;

  private View view2131297591;

  public HelpActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    // rcDrivering is bound to the rc_recy id, not to an id named after the field.
    target.rcDrivering = finder.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcDrivering'", RecyclerView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.flBack = null;
    target.tvTitle = null;
    target.rcDrivering = null;
    target.tvFinish = null;

    // Detaching the listeners drops their hold on the target, which the views would otherwise keep
    // alive.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;

    this.target = null;
  }
}
