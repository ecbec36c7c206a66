/*
 * Butter Knife binding that stores the message RecyclerView, the ViewPager and the TabLayout in
 * HomeMessageFragment's fields. No click handlers are bound, so unbind only clears those fields
 * and target. A second unbind throws.
 */
package com.torvira.youe.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.R;

public class HomeMessageFragment_ViewBinding<T extends HomeMessageFragment> implements Unbinder {
  protected T target;

  public HomeMessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if a view is missing or has the wrong
    // class.
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.message_list, "field 'mRecycler'", RecyclerView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.viewPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
