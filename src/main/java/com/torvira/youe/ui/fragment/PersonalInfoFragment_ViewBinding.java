/*
 * Binds a PersonalInfoFragment's views. The constructor looks each view up by id in viewSource,
 * stores most of them in the target's fields, and routes clicks from five of them to
 * target.onClick. Those five are also kept in private fields so that unbind can later detach their
 * listeners. unbind works only once per binding, because it clears target and a later call then
 * throws.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;

public class PersonalInfoFragment_ViewBinding<T extends PersonalInfoFragment> implements Unbinder{

    /**
     * Each of these five fields holds one clickable view found in the constructor. unbind uses
     * them to remove its listener.
     */
    private View view2131296738;
    private View view2131296726;
    private View view2131297054;
    private View view2131297228;

    private View view2131296828;

    protected T target;
    /**
     * Finds the views in viewSource, assigns them to the target's fields
     * and wires their clicks to the target.
     *
     * @param target     object whose fields and click handler are bound.
     * @param finder     finds views by id and casts them to the expected type.
     * @param viewSource view or activity that holds the views.
     */
    public PersonalInfoFragment_ViewBinding(final T target,Finder finder, Object viewSource) {

        // target is stored first because unbind checks it and clears it.
        this.target=target;

        // One lookup serves both the field and the click handler. castView then types that same
        // view as a PersonalInfoItemView.
        View view1=finder.findRequiredView(viewSource,R.id.item_sex,"field 'itemSex' and method 'onClick'");
        target.itemSex=finder.castView(view1,R.id.item_sex,"field 'itemSex'",PersonalInfoItemView.class);


        view2131296738=view1;

        // The listener passes p0, the clicked view, to the target. A single onClick can therefore
        // tell the items apart by that view.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view2=finder.findRequiredView(viewSource,R.id.item_age,"field 'itemAge' and method 'onClick'");
        target.itemAge=finder.castView(view2,R.id.item_age,"field 'itemAge'",PersonalInfoItemView.class);

        view2131296726=view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These four views get fields but no listener, so unbind only nulls them.
        target.mTranView=finder.findRequiredView(viewSource,R.id.trans_view,"field 'mTranView'");

        target.ivHeadimg=finder.findRequiredViewAsType(viewSource,R.id.headimg,
                "field 'ivHeadimg'",ImageView.class);

        target.etTelphont=finder.findRequiredViewAsType(viewSource,R.id.et_tel,
                "field 'etTelphont'",EditText.class);

        target.etNickName=finder.findRequiredViewAsType(viewSource,R.id.et_nickName,
                "field 'etNickName'",EditText.class);

        View view3=finder.findRequiredView(viewSource,R.id.modify_headimg,
                "field 'rl_modifyHeadimg' and method 'onClick'");

        target.rl_modifyHeadimg=finder.castView(view3,R.id.modify_headimg,"field 'rl_modifyHeadimg'"
                                    ,RelativeLayout.class);

        view2131297054=view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                 target.onClick(p0);
            }
        });


        // right_tv and left_iv get listeners only and no target field. These private fields are
        // the only references used to detach them.
        View view4=finder.findRequiredView(viewSource,R.id.right_tv,"method 'onClick'");
        view2131297228=view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view5=finder.findRequiredView(viewSource,R.id.left_iv,"method 'onClick'");
        view2131296828=view5;

        view5.setOnClickListener(new DebouncingOnClickListener() {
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

        T target =this.target;

        // A null target means unbind already ran. The exception stops a second pass from calling
        // setOnClickListener on view fields that are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.itemSex=null;
        target.itemAge=null;
        target.mTranView=null;
        target.ivHeadimg=null;
        target.etTelphont=null;
        target.etNickName=null;
        target.rl_modifyHeadimg=null;


        // Removing the listener drops the anonymous listener, which captures target, from the
        // view. The field is then nulled.
        view2131296738.setOnClickListener(null);

        view2131296738=null;

        view2131296726.setOnClickListener(null);

        view2131296726=null;

        view2131297054.setOnClickListener(null);

        view2131297054=null;

        view2131297228.setOnClickListener(null);
        view2131297228=null;

        view2131296828.setOnClickListener(null);
        view2131296828=null;

        // Clearing target last is what makes any later unbind call throw.
        this.target=null;
    }
}
