package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

/**
 * Binds the question list and two text views. The call_kefu, help and no_help clicks all go to one
 * onClick(View).
 */
public class SingleQuestionFragment_ViewBinding<T extends SingleQuestionFragment> implements Unbinder {

    protected T target;

    private View callKefuView;

    private View helpView;

    private View noHelpView;

    /**
     * Finds the views in viewSource, assigns them to the target's fields
     * and wires their clicks to the target.
     *
     * @param target     object whose fields and click handler are bound.
     * @param finder     finds views by id and casts them to the expected type.
     * @param viewSource view or activity that holds the views.
     */
    public SingleQuestionFragment_ViewBinding(final T target, Finder finder, Object viewSource) {


        this.target=target;

        target.mListView=finder.findRequiredViewAsType(viewSource, R.id.ques_list,"field 'mListView'",
                ListView.class);

        target.tvName=finder.findRequiredViewAsType(viewSource,R.id.tv_name,"field 'tvName'",
                TextView.class);

        target.tvDetails=finder.findRequiredViewAsType(viewSource,R.id.tv_details,"field 'tvDetails'",
                TextView.class);

        // Clickable views are not stored on the target, so these fields are the only handles
        // unbind has for them.
        View view=finder.findRequiredView(viewSource,R.id.call_kefu,"method 'onClick'");

        callKefuView=view;

        // Debounced so a burst of taps reaches onClick once.
        callKefuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });

        View view1=finder.findRequiredView(viewSource,R.id.help,"method 'onClick'");

        helpView=view1;

        helpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                 target.onClick(v);
            }
        });

        View view2=finder.findRequiredView(viewSource,R.id.no_help,"method 'onClick'");

        noHelpView=view2;

        noHelpView.setOnClickListener(new DebouncingOnClickListener() {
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

        // A second unbind finds this.target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mListView=null;

        target.tvName=null;

        target.tvDetails=null;

        // Listeners come off before the references are dropped; reversing this would throw a
        // NullPointerException.
        callKefuView.setOnClickListener(null);

        callKefuView=null;


        helpView.setOnClickListener(null);

        helpView=null;



        noHelpView.setOnClickListener(null);

        noHelpView=null;

        this.target=null;

    }
}
