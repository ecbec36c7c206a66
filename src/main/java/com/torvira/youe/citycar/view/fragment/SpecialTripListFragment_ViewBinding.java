/*
 * Finds the fragment's list, empty-state panel, error image, error text and reload button in
 * source and assigns them to the fragment's fields. The reload button is also kept in its own
 * field so that unbind can detach its click listener. unbind clears each assigned field and then
 * target, so it can succeed only once.
 */
package com.torvira.youe.citycar.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SpecialTripListFragment_ViewBinding<T extends SpecialTripListFragment> implements Unbinder {
  protected T target;

  private View view2131296451;

  public SpecialTripListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail the bind when a view is missing or has the wrong type, instead of
    // leaving the field null.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.mTxtNoData = finder.findRequiredViewAsType(source, R.id.ll_specialNoData, "field 'mTxtNoData'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    // The reload button needs a plain lookup followed by a cast because the same view also gets a
    // click listener.
    View view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    view2131296451 = view;
    // Clicks reach the fragment's onClick through a debouncing listener, which drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTxtNoData = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;

    // Detaching the listener drops its reference to target along with the fragment fields.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    this.target = null;
  }
}
