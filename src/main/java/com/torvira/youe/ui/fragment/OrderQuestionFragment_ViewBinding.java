package com.torvira.youe.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

/**
 * Binds the recycler plus the zuijin_trip and all_trip views. Both clicks go to one onClick(View),
 * which must branch on the view it receives.
 */
public class OrderQuestionFragment_ViewBinding<T extends OrderQuestionFragment> implements Unbinder {

    protected T target;

    private View zuijinTripView;

    private View allTripView;

    /**
     * Finds the views in viewSource, assigns them to the target's fields
     * and wires their clicks to the target.
     *
     * @param target     object whose fields and click handler are bound.
     * @param finder     finds views by id and casts them to the expected type.
     * @param viewSource view or activity that holds the views.
     */
    public OrderQuestionFragment_ViewBinding(final T target, Finder finder, Object viewSource) {

        this.target=target;

        target.mRecyclerView=finder.findRequiredViewAsType(viewSource,R.id.recycler,"field 'mRecyclerView'"
                , RecyclerView.class);

        View view=finder.findRequiredView(viewSource,R.id.zuijin_trip,"method 'onClick'");

        zuijinTripView=view;

        // The listener is set through the field just assigned, so after the constructor both
        // fields are non-null.
        zuijinTripView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view1=finder.findRequiredView(viewSource,R.id.all_trip,"method 'onClick'");
        allTripView=view1;

        allTripView.setOnClickListener(new DebouncingOnClickListener() {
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

        target.mRecyclerView=null;

        // Each listener is detached before its field is nulled; the reverse order would throw a
        // NullPointerException.
        zuijinTripView.setOnClickListener(null);
        zuijinTripView=null;

        allTripView.setOnClickListener(null);
        allTripView=null;


        this.target=null;
    }
}
