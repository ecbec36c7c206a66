/*
 * Binds ConfirmUseCarActivity's TabLayout and ViewPager and two click targets. left_iv calls the
 * target's OnClick and call_car calls its onClick, and unbind clears both listeners and both
 * fields.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.R;

public class ConfirmUseCarActivity_ViewBinding<T extends ConfirmUseCarActivity> implements Unbinder {
  protected T target;

  private View viewLeftIv;

  private View viewCallCar;

  public ConfirmUseCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names OnClick with a capital O, the method that the listener below calls; it
    // is a separate method from onClick.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // call_car is listened to but has no field, so only viewCallCar refers to it.
    view = finder.findRequiredView(source, R.id.call_car, "method 'onClick'");
    viewCallCar = view;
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

    target.mTabLayout = null;
    target.mViewPager = null;

    // Both listened views are kept only in this binding, so they must be detached here.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewCallCar.setOnClickListener(null);
    viewCallCar = null;

    this.target = null;
  }
}
