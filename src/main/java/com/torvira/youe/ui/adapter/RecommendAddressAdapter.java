/*
 * Lists recommended addresses from setDatas, showing for each the name, the address, the fence
 * name with a label in front, and the mileage in kilometres. A tap passes the holder, the bean and
 * the position to the listener. getItemCount returns 0 until a list has been set.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.ChooseAddressBean;

import java.util.List;

public class RecommendAddressAdapter extends RecyclerView.Adapter<ViewHolder> {


    private List<ChooseAddressBean> mDatas;


    private Context mContext;
    private OnItemClickListeners mOnItemClickListeners;

    public void setDatas(List<ChooseAddressBean> mDatas) {
        this.mDatas = mDatas;
    }

    public RecommendAddressAdapter( OnItemClickListeners mOnItemClickListeners,Context context) {
        this.mOnItemClickListeners = mOnItemClickListeners;
        this.mContext=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext,R.layout.item_recommend_address,parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView recommendNameTxt=holder.getView(R.id.txt_recommend_name);
        TextView recommendAddressTxt=holder.getView(R.id.txt_recommend_address);
        TextView recommendFenceNameTxt=holder.getView(R.id.txt_recommend_fence_name);
        TextView recommendMileageTxt=holder.getView(R.id.txt_recommend_mileage);
        final ChooseAddressBean bean=mDatas.get(position);
        // Logs the whole bean under the "recommend" tag each time a row is bound.
        TLog.d("recommend",bean.toString());
        recommendNameTxt.setText(bean.getName());
        recommendAddressTxt.setText(bean.getAddress());
        // The text is the label "围栏名称:" ("fence name:") followed by fence_name. A null fence name
        // shows as "null".
        recommendFenceNameTxt.setText("围栏名称:"+bean.getFence_name());
        // Dividing by the float 1000f keeps the fraction. For example, 2500 shows as "2.5Km" and
        // 1000 shows as "1.0Km".
        recommendMileageTxt.setText(bean.getMileage()/1000f+"Km");
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onItemClick(holder,bean,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
    }

}
