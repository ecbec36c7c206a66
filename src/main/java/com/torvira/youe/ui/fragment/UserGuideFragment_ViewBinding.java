package com.torvira.youe.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;

/**
 * Binds three PersonalInfoItemView rows. Each is both a target field and a click source handled by
 * one onClick(View).
 */
public class UserGuideFragment_ViewBinding<T extends UserGuideFragment>implements Unbinder {


    protected T target;

    private View howComplaintsView;

    private View billHowLongView;

    private View chargedView;

    /**
     * Finds the views in viewSource, assigns them to the target's fields
     * and wires their clicks to the target.
     *
     * @param target     object whose fields and click handler are bound.
     * @param finder     finds views by id and casts them to the expected type.
     * @param viewSource view or activity that holds the views.
     */
    public UserGuideFragment_ViewBinding(final T target, Finder finder, Object viewSource) {

        this.target=target;

        // Throws if how_complaints is missing; the joined string only names the field and method
        // for that error.
        View view=finder.findRequiredView(viewSource,R.id.how_complaints,"field 'mHowComplaints' and " +
                "method 'onClick'");

        // Reuses the found view. castView throws if it is not a PersonalInfoItemView.
        target.mHowComplaints=finder.castView(view,R.id.how_complaints,"field 'mHowComplaints'"
        ,PersonalInfoItemView.class);

        // Kept here as well as on the target, because unbind nulls the target field before
        // detaching this listener.
        howComplaintsView=view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        View view1=finder.findRequiredView(viewSource,R.id.bill_how_long,"field 'mBillLogng' and " +
                "method 'onClick'");

        target.mBillLogng=finder.castView(view1,R.id.bill_how_long,"field 'mBillLogng'",
                PersonalInfoItemView.class);

        billHowLongView=view1;

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        View view2=finder.findRequiredView(viewSource,R.id.charged,"field 'mCharged' and " +
                "method 'onClick'");

        target.mCharged=finder.castView(view2,R.id.charged,"field 'mCharged'",
                PersonalInfoItemView.class);

        chargedView=view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });



    }

    /**
     * Clears the bound fields and click listeners. Throws if the bindings
     * were already cleared.
     */
    @Override
    public void unbind() {

        T target =this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mHowComplaints=null;

        target.mBillLogng=null;

        target.mCharged=null;

        // Uses the binding's own reference, since target.mHowComplaints was already nulled above.
        howComplaintsView.setOnClickListener(null);

        howComplaintsView=null;

        billHowLongView.setOnClickListener(null);
        billHowLongView=null;


        chargedView.setOnClickListener(null);
        chargedView=null;


        // Cleared last; a repeated unbind throws at the check above.
        this.target=null;

    }
}
