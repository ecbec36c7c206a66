/*
 * Finds the tab strip and the pager in the activity's layout and assigns them to
 * ChooseTripActivity's fields. It fails during lookup if either view is missing or has the wrong
 * type. unbind clears both fields and throws if it is called a second time.
 */
package com.torvira.youe.citycar.view.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.R;

public class ChooseTripActivity_ViewBinding<T extends ChooseTripActivity> implements Unbinder {
    protected T target;

    public ChooseTripActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tabLayout = null;
        target.viewPager = null;
        // Clearing target last is what makes a repeated unbind hit the exception above.
        this.target = null;
    }
}
