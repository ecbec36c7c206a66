/*
 * Shows a list of strings in a RecyclerView by reusing the two-text price row layout, hiding its
 * right text and restyling its left text for each string. The list is stored by reference, and
 * this adapter has no method that refreshes it.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.torvira.youe.R;

import java.util.List;

public class ItemSingleTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mList;

    public ItemSingleTextAdapter(Context context, List<String> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_price, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String str = mList.get(position);
        TextView txtLeft = holder.itemView.findViewById(R.id.txt_left);
        TextView txtRight = holder.itemView.findViewById(R.id.txt_right);
        // The right text is hidden on every bind, so recycled rows never show it.
        txtRight.setVisibility(View.GONE);
        // Padding is in pixels (30 left and right, 10 top and bottom), and setTextSize(15) uses
        // scaled pixels.
        txtLeft.setPadding(30, 10, 30, 10);
        txtLeft.setTextSize(15);
        txtLeft.setText(str);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

}
