/*
 * Abstract RecyclerView adapter over com.base.ViewHolder that stores an item-click listener and a
 * context for subclasses, both kept as given without null checks.
 */
package com.torvira.youe.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected OnItemClickListeners mOnItemClickListeners;
    protected Context mContext;

    public BaseRecyclerAdapter(OnItemClickListeners onItemClickListeners, Context context) {
        mOnItemClickListeners = onItemClickListeners;
        mContext = context;
    }
}
