/*
 * Binds three clickable views of CancleOrderActivity, two Buttons and a TextView, storing each on
 * the target and routing its clicks to target.onClick; unbind reverses this.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class CancleOrderActivity_ViewBinding<T extends CancleOrderActivity> implements Unbinder {
  protected T target;

  private View viewRyquxiao;

  private View viewBtnZanbqx;

  private View viewQuxiaoguize;

  public CancleOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found once, cast to Button for the field, kept for unbind and given the
    // listener, all using the same instance.
    view = finder.findRequiredView(source, R.id.ryquxiao, "field 'ryquxiao' and method 'onClick'");
    target.ryquxiao = finder.castView(view, R.id.ryquxiao, "field 'ryquxiao'", Button.class);
    viewRyquxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field zbquxiao is bound from the id btn_zanbqx; the names differ, so a rename has to
    // change both the id and the description string.
    view = finder.findRequiredView(source, R.id.btn_zanbqx, "field 'zbquxiao' and method 'onClick'");
    target.zbquxiao = finder.castView(view, R.id.btn_zanbqx, "field 'zbquxiao'", Button.class);
    viewBtnZanbqx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // quxiaoguize is cast to TextView, so the layout view with this id must be one.
    view = finder.findRequiredView(source, R.id.quxiaoguize, "field 'quxiaoguize' and method 'onClick'");
    target.quxiaoguize = finder.castView(view, R.id.quxiaoguize, "field 'quxiaoguize'", TextView.class);
    viewQuxiaoguize = view;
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

    target.ryquxiao = null;
    target.zbquxiao = null;
    target.quxiaoguize = null;

    // Each kept view gets its listener removed before its reference is dropped; the order among
    // the three does not matter.
    viewRyquxiao.setOnClickListener(null);
    viewRyquxiao = null;
    viewBtnZanbqx.setOnClickListener(null);
    viewBtnZanbqx = null;
    viewQuxiaoguize.setOnClickListener(null);
    viewQuxiaoguize = null;

    this.target = null;
  }
}
