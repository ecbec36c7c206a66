/*
 * Binds BillAndReimActivity's title text, TabLayout and ViewPager with no listeners; unbind nulls
 * the three fields and then the target.
 */
package com.torvira.youe.ui.activity;

import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.R;

public class BillAndReimActivity_ViewBinding<T extends BillAndReimActivity> implements Unbinder {
  protected T target;

  public BillAndReimActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.txtBillAndReim = finder.findRequiredViewAsType(source, R.id.txt_bill_and_reim, "field 'txtBillAndReim'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBillAndReim = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing target last is what makes a repeated unbind fail the null check.
    this.target = null;
  }
}
