/*
 * Renders trip orders as rows showing creation time, start and end titles, reservation or
 * real-time type, a trip status label and an optional free or refund tag. Status codes are turned
 * into labels by newStatusTxt, and each row click goes to the listener with the holder, the bean
 * and its position. The list is the caller's own reference, so the caller must notify the adapter
 * after changing it.
 */
package com.torvira.youe.citycar.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.citycar.model.SpecialTripListBean;

import java.util.List;

public class SpecialTripListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<SpecialTripListBean> mList;
    private SpecialTripListBean mBean;

    public SpecialTripListAdapter(Context context, OnItemClickListeners onItemClickListeners, List<SpecialTripListBean> list) {
        this.mContext = context;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return ViewHolder.create(mContext, R.layout.special_item_triplist, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView tv_order_time = holder.getView(R.id.tv_order_time);
        TextView tv_right_status = holder.getView(R.id.tv_right_status);
        TextView tv_up_address = holder.getView(R.id.tv_up_address);
        TextView tv_down_address = holder.getView(R.id.tv_down_address);
        TextView tv_order_type = holder.getView(R.id.tv_order_type);
        TextView tv_free_tag = holder.getView(R.id.tv_free_tag);
        // The bean is kept both in the shared mBean field and in a final local that the click
        // listener captures.
        final SpecialTripListBean bean = mBean = mList.get(position);
        if (bean.getCreateTime() != null) {
            tv_order_time.setText(bean.getCreateTime());
        }
        if (bean.getStartTitle() != null) {
            tv_up_address.setText(bean.getStartTitle());
        }
        if (bean.getEndTitle() != null) {
            tv_down_address.setText(bean.getEndTitle());
        }
        // getOrderModel must not be null here; "2" is shown as 预约 and any other value as 实时.
        if (bean.getOrderModel().equals("2")) {
            tv_order_type.setText("预约");
        } else {
            tv_order_type.setText("实时");
        }
        // Defaulting to "0" keeps a null pay result out of the switch, since switching on a null
        // String throws NullPointerException.
        String payStatus = "0";
        if (!TextUtils.isEmpty(bean.getPay_result())) {
            payStatus = bean.getPay_result();
        }
        // "1" shows 已免单 and "2" shows 已退款; any other value hides the tag, which also clears a tag
        // left by a recycled row.
        switch (payStatus) {
            case "1":
                tv_free_tag.setVisibility(View.VISIBLE);
                tv_free_tag.setText("已免单");
                break;
            case "2":
                tv_free_tag.setVisibility(View.VISIBLE);
                tv_free_tag.setText("已退款");
                break;
            default:
                tv_free_tag.setVisibility(View.GONE);
                break;
        }
        // A null status leaves the previous text in place, while an unknown code gives an empty
        // label from newStatusTxt.
        if (bean.getStatus() != null) {
            tv_right_status.setText(newStatusTxt(bean.getStatus()));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the bind-time bean and position for this row.
                onItemClickListeners.onItemClick(holder, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Maps the codes "0" to "15" to fixed Chinese labels, for example "7" to 已完成 and "13" to
     * 无司机应答; no case matches anything else, so those codes return an empty string.
     */
    private String newStatusTxt(String status) {
        String tripStatus = "";
        switch (status) {
            case "0":
                tripStatus = "待接单";
                break;
            case "1":
                tripStatus = "已接单";
                break;
            case "2":
                tripStatus = "待接驾";
                break;
            case "3":
                tripStatus = "待上车";
                break;
            case "4":
                tripStatus = "已上车";
                break;
            case "5":
                tripStatus = "送达乘客";
                break;
            case "6":
                tripStatus = "待支付";
                break;
            case "7":
                tripStatus = "已完成";
                break;
            case "8":
                tripStatus = "乘客取消";
                break;
            case "9":
                tripStatus = "取消待支付";
                break;
            case "10":
                tripStatus = "客服关闭";
                break;
            case "11":
                tripStatus = "已改派";
                break;
            case "12":
                tripStatus = "被其他平台受理";
                break;
            case "13":
                tripStatus = "无司机应答";
                break;
            case "14":
                tripStatus = "取消已支付";
                break;
            case "15":
                tripStatus = "取消后改派";
                break;
        }
        return tripStatus;
    }
}
