package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

/**
 * Binds the list and routes the call_phone click to target.onClick(View).
 */
public class NeedHelpFragment_ViewBinding<T extends NeedHelpFragment> implements Unbinder {


    protected  T target;

    private View view2131296460;

    /**
     * Finds the views in viewSource, assigns them to the target's fields
     * and wires the call click to the target.
     *
     * @param target     object whose fields and click handler are bound.
     * @param finder     finds views by id and casts them to the expected type.
     * @param viewSource view or activity that holds the views.
     */
    public NeedHelpFragment_ViewBinding(T target, Finder finder, Object viewSource) {

        this.target=target;

        target.mListView = finder.findRequiredViewAsType(viewSource, R.id.listview
                , "field 'mListView'", ListView.class);

        // The clickable view is not stored on the target. This field is the only reference unbind
        // has to detach it.
        View view=finder.findRequiredView(viewSource,R.id.call_phone,"method 'onClick'");

        view2131296460=view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                 target.onClick(v);
            }
        });

    }

    /**
     * Clears the bound fields and click listener. Throws if the bindings
     * were already cleared.
     */
    @Override
    public void unbind() {

        T target =this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mListView=null;

        view2131296460.setOnClickListener(null);

        view2131296460=null;

        // Cleared last so a second unbind throws.
        this.target=null;


    }
}
