package com.torvira.youe.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

/**
 * Only wires clicks. No fields of MimeWalletFragment are assigned, so unbind has no target fields
 * to clear.
 */
public class MimeWalletFragment_ViewBinding<T extends MimeWalletFragment> implements Unbinder {

    private View view2131297008;
    private View view2131297216;
    private View view2131296405;
    protected  T target;

    /**
     * Finds the clickable views in viewSource and wires their clicks to the target.
     *
     * @param target     object whose click handler is bound.
     * @param finder     finds views by id.
     * @param viewSource view or activity that holds the views.
     */
    public MimeWalletFragment_ViewBinding(final T target, Finder finder, Object viewSource) {

        this.target=target;

        // Throws if mime_conpon is missing; the string names the method for that error.
        View view1=finder.findRequiredView(viewSource,R.id.mime_conpon,"method 'onClick'");
        view2131297008=view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        View view2=finder.findRequiredView(viewSource,R.id.rel_pay_method,"method 'onClick'");
        view2131297216=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });


        View view3=finder.findRequiredView(viewSource,R.id.bill_and_reim,"method 'onClick'");
        view2131296405=view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });




    }


    /**
     * Clears the click listeners. Throws if the bindings were already cleared.
     */
    @Override
    public void unbind() {

        // Reads the field directly rather than a local copy; a second unbind throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        view2131297008.setOnClickListener(null);

        view2131297008=null;

        view2131297216.setOnClickListener(null);

        view2131297216=null;

        view2131296405.setOnClickListener(null);

        view2131296405=null;

        // Clears the field that the check above reads on the next call.
        target=null;


    }
}
