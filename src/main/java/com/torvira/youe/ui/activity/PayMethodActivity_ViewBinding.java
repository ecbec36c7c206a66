/*
 * Binds four tappable rows of PayMethodActivity's layout to its onClick(View) through debouncing
 * listeners, without storing any of them on the activity. Each view is kept in a field of this
 * binding only so that unbind() can detach its listener. The constructor must run against a source
 * that already holds all four ids.
 */
package com.torvira.youe.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class PayMethodActivity_ViewBinding<T extends PayMethodActivity> implements Unbinder {
    protected T target;
    private View linearMianmiView;
    private View llZfbView;
    private View llWxView;
    private View llCardView;

    public PayMethodActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // One local is reused for every lookup; what keeps each view reachable for unbind() is its
        // assignment to its own field right after the lookup.
        View view;
        view = finder.findRequiredView(source, R.id.linear_mianmi, "method 'onClick'");
        linearMianmiView = view;
        // All four listeners forward to the same target.onClick(v), which tells the rows apart by
        // v's id. The debouncing wrapper swallows a second tap that lands before the previous
        // tap's re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zfb, "method 'onClick'");
        llZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
        llWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_card, "method 'onClick'");
        llCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // No target fields were assigned, so unbind() only clears listeners; the null check makes
        // a second call throw rather than dereference the view fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        linearMianmiView.setOnClickListener(null);
        linearMianmiView = null;
        llZfbView.setOnClickListener(null);
        llZfbView = null;
        llWxView.setOnClickListener(null);
        llWxView = null;
        llCardView.setOnClickListener(null);
        llCardView = null;
        target = null;
    }
}
