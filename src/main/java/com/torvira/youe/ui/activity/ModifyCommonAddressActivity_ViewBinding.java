/*
 * Binds an address editing screen. etTitle is stored as an EditText. etDetails (a TextView) and
 * ivChange (an ImageView) are stored and also act as tap sources, and right_tv is bound for its
 * tap only. All three taps are debounced and go to the single target.onClick, which receives the
 * tapped view. unbind nulls the fields, detaches each listener and throws on a second call.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class ModifyCommonAddressActivity_ViewBinding<T extends ModifyCommonAddressActivity> implements Unbinder {
  protected T target;

  private View viewEtDetails;

  private View viewIvIcon;

  private View viewRightTv;

  public ModifyCommonAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // et_details is cast only to TextView, so the cast passes whether the layout uses a TextView
    // or an EditText, which extends it.
    view = finder.findRequiredView(source, R.id.et_details, "field 'etDetails' and method 'onClick'");
    target.etDetails = finder.castView(view, R.id.et_details, "field 'etDetails'", TextView.class);
    viewEtDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivChange' and method 'onClick'");
    target.ivChange = finder.castView(view, R.id.iv_icon, "field 'ivChange'", ImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_tv has no target field and is held in viewRightTv just so unbind can clear it.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    viewRightTv = view;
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

    target.etTitle = null;
    target.etDetails = null;
    target.ivChange = null;

    viewEtDetails.setOnClickListener(null);
    viewEtDetails = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    // Clearing the listeners releases the anonymous objects that capture target.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    this.target = null;
  }
}
