/*
 * Lists invited friends, showing each entry's phone number and check status from the list passed
 * to setBeans. A row tap goes straight to the listener with the holder, the bean and the position,
 * with no null check. Both setBeans and a listener are therefore needed before the adapter is
 * bound.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.InvitedListBean;

import java.util.ArrayList;

public class NvitedFriendListAdapter extends RecyclerView.Adapter <ViewHolder>{
    private ArrayList<InvitedListBean.InvitedList> beans;
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;


    public void setBeans(ArrayList<InvitedListBean.InvitedList> beans) {
        this.beans = beans;
    }

    public NvitedFriendListAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext,R.layout.item_nvited_friend_list,parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InvitedListBean.InvitedList bean = beans.get(position);
        TextView tv_tel = holder.getView(R.id.tv_tel);
        TextView tv_status = holder.getView(R.id.status);
        // check_status is shown exactly as the bean holds it, with no mapping to a label.
        tv_status.setText(bean.getCheck_status());
        // The phone number is written only when it is non-null, and otherwise the view keeps its
        // earlier text.
        if (bean.getTel()!= null){
            tv_tel.setText(bean.getTel());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder,bean,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

}
