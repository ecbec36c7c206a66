/*
 * Looks up the back frame, the title and the eight tv_t text views of PingcheYuguActivity in
 * source and assigns them to its fields. fl_back and tv_t8 become clickable through onViewClicked.
 * The activity's init writes to these fields, so binding must happen first, and unbind clears them
 * exactly once.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class PingcheYuguActivity_ViewBinding<T extends PingcheYuguActivity> implements Unbinder {
  protected T target;

  private View view2131296635;

  /**
   * Holds the tv_t8 view so that unbind can detach the listener that opens the web page.
   */
  private View view2131297669;

  public PingcheYuguActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is missing from the layout, naming the field
    // from the description string.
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
    target.tvT1 = finder.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvT2 = finder.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvT3 = finder.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvT4 = finder.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvT5 = finder.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.tvT6 = finder.findRequiredViewAsType(source, R.id.tv_t6, "field 'tvT6'", TextView.class);
    target.tvT7 = finder.findRequiredViewAsType(source, R.id.tv_t7, "field 'tvT7'", TextView.class);
    // tv_t8 is both a field and clickable. It therefore uses findRequiredView plus castView, which
    // keeps the raw view for the listener and for unbind.
    view = finder.findRequiredView(source, R.id.tv_t8, "field 'tvT8' and method 'onViewClicked'");
    target.tvT8 = finder.castView(view, R.id.tv_t8, "field 'tvT8'", TextView.class);
    view2131297669 = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.tvT1 = null;
    target.tvT2 = null;
    target.tvT3 = null;
    target.tvT4 = null;
    target.tvT5 = null;
    target.tvT6 = null;
    target.tvT7 = null;
    target.tvT8 = null;

    // Removing the listeners releases the anonymous classes that capture target.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297669.setOnClickListener(null);
    view2131297669 = null;

    this.target = null;
  }
}
