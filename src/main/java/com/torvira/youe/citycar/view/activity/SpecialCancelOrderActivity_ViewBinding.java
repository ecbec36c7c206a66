/*
 * Binds SpecialCancelOrderActivity's RecyclerView and wires two click targets that call different
 * activity methods. The return icon calls back() with no argument. The cancel button calls
 * OnClick(View) with the clicked view. Both click views are kept privately so unbind can detach
 * them.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SpecialCancelOrderActivity_ViewBinding<T extends SpecialCancelOrderActivity> implements Unbinder {
    protected T target;

    private View view2131296788;

    private View view2131296452;

    public SpecialCancelOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_transfer_cancel, "field 'mRecyclerView'", RecyclerView.class);
        // back() receives no view, so the activity method must take no parameters.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'back'");
        view2131296788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });

        // The capitalised OnClick is the exact method name called, so renaming it on the activity
        // breaks this call.
        view = finder.findRequiredView(source, R.id.btn_transfer_cancel, "method 'OnClick'");
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the list is nulled on the activity. The two click views were never activity fields.
        target.mRecyclerView = null;

        view2131296788.setOnClickListener(null);
        view2131296788 = null;

        view2131296452.setOnClickListener(null);
        view2131296452 = null;

        this.target = null;
    }
}
