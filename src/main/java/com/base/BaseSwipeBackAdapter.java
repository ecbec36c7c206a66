/*
 * Bridges the swipe library's two-step row creation to the app's ViewHolder. getItemViewType
 * returns the row's layout id, onCreateContentView inflates that id, and onCompatCreateViewHolder
 * wraps the view the library hands back.
 */
package com.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.events.OnItemClickListeners;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * Adapter for swipe-menu lists, with the same shape as BaseRecyclerViewAdapter: the layout from
 * getItemLayout, rows filled by bindData, taps to the item click listener.
 */
public abstract class BaseSwipeBackAdapter extends SwipeMenuAdapter<ViewHolder> {

    protected Context mContext;
    /**
     * Held as given; changes the caller makes to this list show up on the next bind.
     */
    protected List mDatas;
    protected OnItemClickListeners mOnItemClickListeners;

    public BaseSwipeBackAdapter(Context context, List datas, OnItemClickListeners onItemClickListeners) {
        mContext = context;
        mDatas = datas;
        mOnItemClickListeners = onItemClickListeners;
    }

    protected abstract int getItemLayout(int position);

    protected abstract void bindData(ViewHolder holder, int position, Object item);

    @Override
    public int getItemViewType(int position) {
        return getItemLayout(position);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // The view type is a layout resource id here, which holds only while getItemViewType
        // returns getItemLayout.
        return LayoutInflater.from(mContext).inflate(viewType, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return ViewHolder.create(realContentView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindData(holder, position, mDatas.get(position));
        // A new listener is set on every bind, and the click reads the holder's current position,
        // so a row that has moved reports its present item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row was removed or not yet laid out since the tap, so
                // nothing is reported.
                if (mOnItemClickListeners != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListeners.onItemClick(holder, mDatas.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
