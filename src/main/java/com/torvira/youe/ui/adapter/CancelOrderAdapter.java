/*
 * Lists cancellation reasons, each a CommonListOrListBean's details, with a tick that follows the
 * bean's isSelected flag. Row taps go to the OnItemClickListeners callback with the holder, bean
 * and position. The adapter changes selection only through clear, so the caller sets flags and
 * refreshes the list.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CommonListOrListBean;

import java.util.ArrayList;

public class CancelOrderAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<CommonListOrListBean> mDatas;
    private Context mContext;
    private OnItemClickListeners mOnItemClickListeners;

    public CancelOrderAdapter(ArrayList<CommonListOrListBean> mDatas, Context mContext, OnItemClickListeners mOnItemClickListeners) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_cancel_order, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TextView tv_reason = (TextView) holder.getView(R.id.tv_reason);
        ImageView iv_right = (ImageView) holder.getView(R.id.iv_right);
        final CommonListOrListBean bean = mDatas.get(position);
        if (bean.getDetails() != null) {
            tv_reason.setText(bean.getDetails());
        }

        // The listener is replaced on each bind, so it always reports this row's current bean and
        // position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onItemClick(holder, bean, position);
            }
        });

        // Both branches run on every bind, so a recycled row's tick matches its own bean.
        if (bean.isSelected) {
            iv_right.setSelected(true);
        }else if (!bean.isSelected){
            iv_right.setSelected(false);

        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Resets the flags in the list given to the constructor, which the caller shares, but does not
     * notify; ticks vanish only after the caller refreshes.
     */
    public void clear() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).isSelected = false;
        }

    }
}
