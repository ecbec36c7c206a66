package com.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.events.OnItemClickListeners;

import java.util.List;

/**
 * RecyclerView adapter over mDatas: each row uses the layout getItemLayout gives for its
 * position, is filled by bindData, and a tap on it goes to the item click listener.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List mDatas;
    protected OnItemClickListeners mOnItemClickListeners;

    public BaseRecyclerViewAdapter(Context context, List datas, OnItemClickListeners onItemClickListeners) {
        mContext = context;
        mDatas = datas;
        mOnItemClickListeners = onItemClickListeners;
    }

    public void setDatas(List datas) {
        mDatas = datas;
    }

    protected abstract int getItemLayout(int position);

    protected abstract void bindData(ViewHolder holder, int position, Object item);

    /**
     * The row layout id is the view type, so rows with the same layout share holders.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemLayout(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, viewType, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindData(holder, position, mDatas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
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
