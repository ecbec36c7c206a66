package com.torvira.youe.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;

/**
 * Binds three PersonalInfoItemView rows to LeaglFragment's fields. All three clicks go to one
 * target.onClick(View), which must tell them apart by the view it receives.
 */
public class LeaglFragment_ViewBinding<T extends LeaglFragment> implements Unbinder{


    protected  T target;

    private View view2131296382;

    private View view2131297858;

    private View view2131296825;

    /**
     * Finds the views in viewSource, assigns them to the target's fields
     * and wires their clicks to the target.
     *
     * @param target     object whose fields and click handler are bound.
     * @param finder     finds views by id and casts them to the expected type.
     * @param viewSource view or activity that holds the views.
     */
    public LeaglFragment_ViewBinding(final T target, Finder finder, Object viewSource) {

        this.target = target;

       // findRequiredView throws if the id is absent, naming the field and method from this
       // string. castView then throws unless the view is a PersonalInfoItemView.
       View view=finder.findRequiredView(viewSource,R.id.app_use_and_legal,"field 'mPersonalInfoItemView1' and method 'onClick'");

        target.mPersonalInfoItemView1=finder.castView(view,R.id.app_use_and_legal,"field 'mPersonalInfoItemView1'",PersonalInfoItemView.class);

        // Kept so unbind can detach the listener even after the target's field is nulled.
        view2131296382=view;

        // The debouncing listener lets only one of several quick taps reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view1=finder.findRequiredView(viewSource,R.id.user_pact,"field 'mPersonalInfoItemView2' and method 'onClick'");

        target.mPersonalInfoItemView2=finder.castView(view1,R.id.user_pact,"field 'mPersonalInfoItemView2'",PersonalInfoItemView.class);

        view2131297858=view1 ;


        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view2=finder.findRequiredView(viewSource,R.id.leagl_pact,"field 'mPersonalInfoItemView3' and method 'onClick'");

        target.mPersonalInfoItemView3=finder.castView(view2,R.id.leagl_pact,"field 'mPersonalInfoItemView3'",PersonalInfoItemView.class);

        view2131296825=view2 ;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }


    /**
     * Clears the bound fields and click listeners. Throws if the bindings
     * were already cleared.
     */
    @Override
    public void unbind() {

        // A second call finds null here and throws.
        T target=this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target. mPersonalInfoItemView1=null;

        target.mPersonalInfoItemView2=null;

        target.mPersonalInfoItemView3=null;

        view2131296382.setOnClickListener(null);

        view2131296382=null;

        view2131297858.setOnClickListener(null);

        view2131297858=null;

        view2131296825.setOnClickListener(null);

        view2131296825=null;

        // Cleared last; this is what makes a later unbind throw.
        this.target=null;

    }
}
