/*
 * Wires an InstradCallCarFragment's views through ButterKnife. The constructor looks up the two
 * text fields and the notify icon and stores them on the target. It also attaches debounced click
 * listeners to four views, all of which forward to the target's single onClick. Each clickable
 * view is kept in a field of this binder so that unbind can later detach its listener. unbind may
 * run at most once after construction, and it leaves both the target's fields and the binder's own
 * references null.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class InstradCallCarFragment_ViewBinding<T extends InstradCallCarFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is what later marks the bindings as already cleared.
   */
  protected T target;

  private View viewIsOrNoNotify;

  private View viewLeftIv;

  private View viewRightTv;

  private View viewGoContract;

  public InstradCallCarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEditName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mEditName'", EditText.class);
    target.mEditPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEditPhone'", EditText.class);
    // The notify icon is both a bound field and a click source, so it is looked up once as a plain
    // View, then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.is_or_no_notify, "field 'ivNotify' and method 'onClick'");
    target.ivNotify = finder.castView(view, R.id.is_or_no_notify, "field 'ivNotify'", ImageView.class);
    viewIsOrNoNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view, like the two after it, needs only a click listener; the target holds no field for
    // it.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_contract, "method 'onClick'");
    viewGoContract = view;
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
    // A second call throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditName = null;
    target.mEditPhone = null;
    target.ivNotify = null;

    viewIsOrNoNotify.setOnClickListener(null);
    viewIsOrNoNotify = null;
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewGoContract.setOnClickListener(null);
    viewGoContract = null;

    this.target = null;
  }
}
