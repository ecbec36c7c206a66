/*
 * Binds a JJNeedHelpFragment: it stores the list view on the target and makes the call_phone view
 * forward debounced taps to the target's onClick. unbind clears both and throws if it is called a
 * second time.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class JJNeedHelpFragment_ViewBinding<T extends JJNeedHelpFragment> implements Unbinder {
  protected T target;

  private View viewCallPhone;

  public JJNeedHelpFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    view = finder.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    viewCallPhone = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    // The listener is removed so the view no longer holds a route back to the fragment through it.
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;

    this.target = null;
  }
}
