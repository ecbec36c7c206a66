/*
 * Looks up three views of SearchChooseAddressActivity's layout by id and assigns them to the
 * activity's fields, with no click handling. A missing id or a wrong view class makes the
 * constructor throw. unbind() nulls the three fields and then the target, so a second call throws.
 */
package com.torvira.youe.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SearchChooseAddressActivity_ViewBinding<T extends SearchChooseAddressActivity> implements Unbinder {

    protected T target;

    public SearchChooseAddressActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mRecyclerView'", RecyclerView.class);
        target.etQuery = finder.findRequiredViewAsType(source, R.id.edit_query, "field 'etQuery'", EditText.class);
        target.ivAddress = finder.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.etQuery = null;
        target.ivAddress = null;

        // Clearing target last keeps the guard above effective for repeated calls.
        this.target = null;
    }
}
