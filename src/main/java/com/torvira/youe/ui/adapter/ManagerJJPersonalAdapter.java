/*
 * Fills swipeable emergency contact rows with the name and phone number from JJContractListBean
 * items. List storage, holders and click handling come from BaseSwipeBackAdapter; this class
 * supplies only the row binding and the row layout.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseSwipeBackAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.JJContractListBean;

import java.util.List;

/**
 * Describe: 紧急联系人
 */
public class ManagerJJPersonalAdapter extends BaseSwipeBackAdapter {


    public ManagerJJPersonalAdapter(Context context, List datas, OnItemClickListeners onItemClickListeners) {
        super(context, datas, onItemClickListeners);

    }

    @Override
    protected void bindData(ViewHolder holder, int position, Object o) {
        // The bean is read from mDatas by position rather than from the passed object, and every
        // element must be a JJContractListBean for the cast to succeed.
        JJContractListBean bean = (JJContractListBean) mDatas.get(position);

        TextView tv_name = (TextView) holder.getView(R.id.name);
        TextView number = (TextView) holder.getView(R.id.tv_number);
        // A null name or phone number skips setText, so the view keeps its earlier text.
        if (bean.getName() != null) {
            tv_name.setText(bean.getName());
        }
        if (bean.getTel() != null) {
            number.setText(bean.getTel());
        }
    }

    @Override
    protected int getItemLayout(int position) {
        // Every position uses the same layout.
        return R.layout.item_manager_personal2;
    }

}
