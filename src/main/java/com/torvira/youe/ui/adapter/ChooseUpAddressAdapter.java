/*
 * Shows candidate pick-up addresses (ChooseAddressBean) as rows with a name, address details and a
 * marker for entries flagged isTuijian. The address list is supplied through setDatas. Tapping a
 * row passes the holder, bean and position to the OnItemClickListeners callback, which decides
 * what selecting an address means.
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
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CommonAddressBean;

import java.util.List;

import rx.Subscription;

public class ChooseUpAddressAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Subscription mSubscription;

    private List<ChooseAddressBean> mDatas;
    private Context mContext;
    private List<CommonAddressBean> commonAddressBeanList;

    /**
     * Stores the caller's list without notifying. It must be set before the list lays out, because
     * getItemCount and binding read it directly.
     */
    public void setDatas(List<ChooseAddressBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setCommonAddressBeanList(List<CommonAddressBean> commonAddressBeanList) {
        this.commonAddressBeanList = commonAddressBeanList;
    }

    private OnItemClickListeners onItemClickListeners;

    public ChooseUpAddressAdapter(Context context, OnItemClickListeners onItemClickListeners) {
        this.mContext = context;
        this.onItemClickListeners = onItemClickListeners;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_choose_up_address, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ChooseAddressBean bean = mDatas.get(position);
        TextView tv_address_name = (TextView) holder.getView(R.id.tv_address_name);
        TextView tv_details = (TextView) holder.getView(R.id.tv_details);
        ImageView iv_jian = (ImageView) holder.getView(R.id.iv_jian);
        // Null name or address is written as empty text, so a reused row never shows the previous
        // address.
        if (bean.getName() != null) {
            tv_address_name.setText(bean.getName());
        } else {
            tv_address_name.setText("");
        }
        if (bean.getAddress() != null) {
            tv_details.setText(bean.getAddress());
        } else {
            tv_details.setText("");
        }

        // GONE rather than INVISIBLE, so rows without the marker give up its space.
        if (bean.isTuijian) {
            iv_jian.setVisibility(View.VISIBLE);
        } else {
            iv_jian.setVisibility(View.GONE);
        }

        // The whole row is clickable. Rebinding replaces the listener, so the captured bean and
        // position are those of the latest bind.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


}
