/*
 * Binds a guide fragment's views to its fields and sends taps on the next view to the fragment's
 * handler, then undoes that binding on unbind. The constructor looks up each required view by id
 * through the Finder and stores it on the target. Unbind clears those fields, detaches the click
 * listener and drops the target, so each binding can be unbound only once.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
    protected T target;
    private View tvNextView;

    public GuideFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.guidePages, "field 'mViewPager'", ViewPager.class);
        target.viewPoints = finder.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewPoints'", ViewGroup.class);
        // One lookup serves both the tvNext field and the click handler, and the view is then cast
        // to TextView for the field.
        View view = finder.findRequiredView(source, R.id.next, "field 'tvNext' and method 'goNext2Adver'");
        target.tvNext = finder.castView(view, R.id.next, "field 'tvNext'", TextView.class);
        // The view is kept here as well, so unbind can still remove its listener after the
        // target's field has been nulled.
        this.tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goNext2Adver(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws rather than clearing anything
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mViewPager = null;
        target.viewPoints = null;
        target.tvNext = null;

        this.tvNextView.setOnClickListener(null);
        this.tvNextView = null;

        this.target = null;
    }
}
