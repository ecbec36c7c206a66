package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the list, pager, empty-state and error views of MessageListFragment. Only the reload
 * button gets a click handler.
 */
public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {



    protected T target;

    private View view2131296451;

    /**
     * Finds the views in viewSource, assigns them to the target's fields
     * and wires the reload click to the target.
     *
     * @param target     object whose fields and click handler are bound.
     * @param finder     finds views by id and casts them to the expected type.
     * @param viewSource view or activity that holds the views.
     */
    public MessageListFragment_ViewBinding(T target, Finder finder, Object viewSource) {


        this.target=target;

        target.mRecycler=finder.findRequiredViewAsType(viewSource, R.id.message_list, "field 'mRecycler'",
                RecyclerView.class);

        // Kept as a plain View with no cast, so any view type with this id is accepted.
        target.messageTitle=finder.findRequiredView(viewSource,R.id.message_title,"field 'messageTitle'");

        target.messagePager=finder.findRequiredViewAsType(viewSource,R.id.message_pager,"field 'messagePager'",
                LinearLayout.class);

        target.llNoData = finder.findRequiredViewAsType(viewSource, R.id.msg_no_data,
                "field 'llNoData'", AutoLinearLayout.class);

        target.ivError = finder.findRequiredViewAsType(viewSource, R.id.iv_err,
                "field 'ivError'", ImageView.class);

        target.txtError = finder.findRequiredViewAsType(viewSource, R.id.txt_err, "field 'txtError'",
                TextView.class);

        // The field and the click share one lookup. castView throws unless btn_reload is a
        // TextView.
        View view = finder.findRequiredView(viewSource, R.id.btn_reload, "field 'btnReload' and method 'onclick'");
        target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);

        view2131296451 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                 // This onclick takes no argument, unlike the View-taking handlers in the other
                 // bindings.
                 target.onclick();
            }
        });




    }

    /**
     * Clears the bound fields and click listener. Throws if the bindings
     * were already cleared.
     */
    @Override
    public void unbind() {

        T target=this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.messageTitle=null;
        target.messagePager=null;

        target.llNoData = null;
        target.ivError = null;
        target.txtError = null;
        target.btnReload = null;

        // Removing the listener leaves the button with no reference back to the target.
        view2131296451.setOnClickListener(null);
        view2131296451 = null;

        this.target=null;

    }
}
