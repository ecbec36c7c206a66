/*
 * Lists cancel reasons with a selection indicator and hands each row click to the listener along
 * with the holder, the reason bean and its position. Selection lives in each bean's isSelected
 * flag, so whoever handles the click updates the beans and refreshes the adapter to redraw the
 * indicators.
 */
package com.torvira.youe.citycar.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.citycar.model.SpecialCancelReasonBean;

import java.util.List;

public class SpecialCancelOrderAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<SpecialCancelReasonBean> mList;
    private SpecialCancelReasonBean mBean;


    public SpecialCancelOrderAdapter(Context context, OnItemClickListeners onItemClickListeners, List<SpecialCancelReasonBean> list) {
        this.mContext = context;
        this.onItemClickListeners = onItemClickListeners;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return ViewHolder.create(mContext, R.layout.item_cancel_order, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView tv_reason = holder.getView(R.id.tv_reason);
        ImageView iv_select = holder.getView(R.id.iv_right);
        // mBean is overwritten on every bind, so the click listener captures the final local copy
        // to report the row it was bound for.
        mBean = mList.get(position);
        final SpecialCancelReasonBean bean = mBean;
        // With a null title the TextView keeps the text it already had.
        if (mBean.getTitle() != null)
            tv_reason.setText(mBean.getTitle());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one from bind time, not the holder's current
                // adapter position.
                onItemClickListeners.onItemClick(holder, bean, position);
            }
        });
        // The indicator's selected state is set on every bind so a recycled row does not keep
        // another row's state.
        if (mBean.isSelected) {
            iv_select.setSelected(true);
        } else {
            if (!mBean.isSelected) {
                iv_select.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only resets the flags; the adapter does not notify itself here, so callers must refresh it
     * for the rows to redraw.
     */
    public void clear() {
        for (int i = 0; i < mList.size(); i++) {
            SpecialCancelReasonBean bean = mList.get(i);
            bean.isSelected = false;
        }
    }
}
