/*
 * Binds the verification-code screen's views into fields of an IdentifyCodeActivity and routes
 * clicks on the wait button to its onViewClicked. The constructor looks up each view by id in the
 * given source; unbind later nulls those fields and detaches the listener, and may run only once
 * per binding.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.SecurityCodeView;
import com.zhy.autolayout.AutoLinearLayout;

public class IdentifyCodeActivity_ViewBinding<T extends IdentifyCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately because unbind nulls target.editcodeTvWait but still needs the view to remove
   * its click listener.
   */
  private View editcodeTvWaitView;

  public IdentifyCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.llTitlebar = finder.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
    target.identifyTel = finder.findRequiredViewAsType(source, R.id.identify_tel, "field 'identifyTel'", TextView.class);
    target.etGetCode = finder.findRequiredViewAsType(source, R.id.et_get_code, "field 'etGetCode'", SecurityCodeView.class);
    View view;
    // Looked up untyped, then cast, because this one view serves both as a field and as a click
    // source. The description names both so a missing view reports each use.
    view = finder.findRequiredView(source, R.id.editcode_tv_wait, "field 'editcodeTvWait' and method 'onViewClicked'");
    target.editcodeTvWait = finder.castView(view, R.id.editcode_tv_wait, "field 'editcodeTvWait'", Button.class);
    editcodeTvWaitView = view;
    // Debouncing keeps rapid repeated taps from calling onViewClicked several times in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the last step clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rightIv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.leftTv = null;
    target.titleLt = null;
    target.llTitlebar = null;
    target.identifyTel = null;
    target.etGetCode = null;
    target.editcodeTvWait = null;
    target.container = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    editcodeTvWaitView.setOnClickListener(null);
    editcodeTvWaitView = null;

    this.target = null;
  }
}
