/*
 * Shows a list of CommonListOrListBean details as selectable text rows, one TextView per row from
 * item_transfer_cancel. Selection lives in each bean's isSelected flag. The click listener reports
 * holder, bean and position, and clear() resets every flag so that a later rebind paints all rows
 * in the unselected color.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CommonListOrListBean;

import java.util.ArrayList;

public class TransferCancelAdapter extends RecyclerView.Adapter<ViewHolder> {
    private ArrayList<CommonListOrListBean> mDatas;
    private Context mContext;
    private OnItemClickListeners mOnItemClickListeners;

    public TransferCancelAdapter(ArrayList<CommonListOrListBean> datas, Context context, OnItemClickListeners itemClickListener) {
        this.mDatas = datas;
        this.mContext = context;
        this.mOnItemClickListeners = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_transfer_cancel, parent);
    }

    /**
     * Only resets the flags; the rows change color when they are next bound.
     */
    public void clear() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).isSelected = false;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final TextView itemTransferCancel = (TextView) holder.getView(R.id.itemTransferCancel);
        final CommonListOrListBean bean = mDatas.get(position);

        // A null detail writes nothing, so the text view keeps whatever it already held.
        if (bean.getDetails() != null) {
            itemTransferCancel.setText(bean.getDetails());
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onItemClick(holder, bean, position);
            }
        });

        // The color follows the bean's flag, so selected rows stand out from the rest.
        if (bean.isSelected) {
            itemTransferCancel.setTextColor(Color.parseColor("#22C13F"));
        } else {
            itemTransferCancel.setTextColor(Color.parseColor("#252525"));
        }

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
