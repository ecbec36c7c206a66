/*
 * Gives a RecyclerView rows built from one layout. onCreateViewHolder inflates layoutId into a
 * bare holder, and onBindViewHolder hands each item and its row view to the ItemBinder. It also
 * attaches a click listener that reports the row's position at click time. No rows appear until
 * setDataSource is called.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List of one row layout: the caller's binder fills each row from its item and the click listener
 * gets the row's position. It shows the caller's list itself (null shows nothing).
 */
public class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gets the clicked row view and its adapter position, which can be RecyclerView.NO_POSITION if
     * the row is being removed when tapped.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called on every bind, so it must set every view it changes, because a recycled row still
     * shows the previous item's values.
     */
    public interface ItemBinder<T> {
        void bindData(T data, View itemView);
    }

    private final Context context;
    private final int layoutId;
    private final OnRecyclerItemClickListener clickListener;
    private final ItemBinder<T> binder;
    private List<T> dataSource;

    public CommonRecyclerViewAdapter(Context context, int layoutId, OnRecyclerItemClickListener clickListener,
                                     ItemBinder<T> binder) {
        this.context = context;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
        this.binder = binder;
    }

    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource;
        // Redraws every row with no diffing, so no item animations run.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies the layout's own LayoutParams.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only reached when getItemCount is above zero, so dataSource is non-null here. binder
        // must not be null.
        binder.bindData(dataSource.get(position), holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Reads the position when the click happens instead of capturing the bound
                    // position, so a row that moved after binding reports its current index.
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }
}
