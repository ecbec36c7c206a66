/*
 * Assigns the fragment's quick-order row and message view from source, and sends clicks on the
 * quick, confirm and cancel buttons to the fragment's onClick. Each button is kept in its own
 * field so that unbind can detach its listener. unbind clears the fields, the listeners and
 * target, so it can succeed only once.
 */
package com.torvira.youe.citycar.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SpecialWaitCancelFragment_ViewBinding<T extends SpecialWaitCancelFragment> implements Unbinder {
  protected T target;

  private View view2131296450;

  private View view2131297485;

  private View view2131297490;

  public SpecialWaitCancelFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail the bind when a view is missing or has the wrong type.
    target.llQuickOrder = finder.findRequiredViewAsType(source, R.id.ll_quick_order, "field 'llQuickOrder'", LinearLayout.class);
    target.tvQuickOrderMsg = finder.findRequiredViewAsType(source, R.id.txt_quick_order_msg, "field 'tvQuickOrderMsg'", TextView.class);
    // All three buttons pass the clicked view to the same onClick, which tells them apart by id;
    // the debouncing listener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.btn_quick, "method 'onClick'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llQuickOrder = null;
    target.tvQuickOrderMsg = null;

    // Each stored button loses its listener, so no callback can reach the fragment after unbind.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;

    this.target = null;
  }
}
