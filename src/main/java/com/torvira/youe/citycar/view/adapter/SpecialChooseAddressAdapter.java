/*
 * Shows a list of address choices, each with a name and a detail line, and passes the tapped
 * holder, bean and position to the click listener. The list is not passed to the constructor; it
 * is supplied through setDatas, which must happen before the RecyclerView asks for the item count,
 * since getItemCount reads mDatas directly. Neither setter notifies the adapter, so callers
 * refresh it after replacing data.
 */
package com.torvira.youe.citycar.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.model.bean.CommonAddressBean;

import java.util.List;

import rx.Subscription;

public class SpecialChooseAddressAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<SpecialChooseAddressBean> mDatas;
    private List<CommonAddressBean> commonAddressBeanList;
    private Subscription mSubscription;

    /**
     * Stores the caller's list reference as is; later changes to that list show up after the next
     * refresh.
     */
    public void setDatas(List<SpecialChooseAddressBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setCommonAddressBeanList(List<CommonAddressBean> commonAddressBeanList) {
        this.commonAddressBeanList = commonAddressBeanList;
    }

    public SpecialChooseAddressAdapter(Context context, OnItemClickListeners onItemClickListeners) {
        this.mContext = context;
        this.onItemClickListeners = onItemClickListeners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return ViewHolder.create(mContext, R.layout.item_choose_up_address, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView tv_address_name = holder.getView(R.id.tv_address_name);
        TextView tv_details = holder.getView(R.id.tv_details);
        SpecialChooseAddressBean bean = mDatas.get(position);
        // Null fields leave whatever text the recycled row already held.
        if (bean.getAddress() != null) {
            tv_address_name.setText(bean.getAddress());
        }
        if (bean.getAddressDetails() != null) {
            tv_details.setText(bean.getAddressDetails());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean and position are captured at bind time for this row.
                onItemClickListeners.onItemClick(holder, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

}
