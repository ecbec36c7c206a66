/*
 * Binds a list of TransferListBean trip orders into rows showing a combined type label, pickup and
 * drop-off addresses, departure time and status text. Three private lookups turn the bean's codes
 * into display strings: the transfer-type prefix, the order type and the order status. Data
 * arrives through setDatas, which must be called before the adapter is attached, since
 * getItemCount reads the list directly. Callers refresh the view themselves after setting data.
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
import com.torvira.youe.api.TransferListBean;

import java.util.List;

public class TransferTripAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<TransferListBean> mDatas;
    private Context mContext;
    private OnItemClickListeners mOnItemClickListeners;

    public void setDatas(List<TransferListBean> mDatas) {
        this.mDatas = mDatas;
    }

    public TransferTripAdapter(OnItemClickListeners mOnItemClickListeners, Context context) {
        this.mOnItemClickListeners = mOnItemClickListeners;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_mime_trip, parent);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TextView order_type = (TextView) holder.getView(R.id.order_type);
        final TextView tv_order_time = (TextView) holder.getView(R.id.tv_order_time);
        final TextView tv_right_status = (TextView) holder.getView(R.id.tv_right_status);
        final TextView tv_up_address = (TextView) holder.getView(R.id.tv_up_address);
        final TextView tv_down_address = (TextView) holder.getView(R.id.tv_down_address);
        final TransferListBean bean = mDatas.get(position);
        String order_type_temp = getOrderType(bean.getOrder_type());
        String transfer_type_temp = getTransferType(bean.getTransfer_type());  //接机送机
        // The label is the transfer prefix followed by the order type. For example, transfer type
        // 1 and order type "0" give 接机拼车. An unknown transfer type adds an empty prefix, and an
        // unknown order type skips setting the label.
        if (order_type_temp != null) {
            order_type.setText(transfer_type_temp + order_type_temp);

        }
        // Null addresses are written as empty text, so a reused row shows no earlier address.
        if (bean.getUp_addr() != null) {
            tv_up_address.setText(bean.getUp_addr());
        } else {
            tv_up_address.setText("");
        }

        if (bean.getDown_addr() != null) {
            tv_down_address.setText(bean.getDown_addr());
        } else {
            tv_down_address.setText("");
        }

        // The numeric status becomes a string by concatenation so it can match the string cases in
        // getStatus.
        String status_temp = getStatus(bean.getOrder_status()+"");
        if (status_temp != null) {
            tv_right_status.setText(status_temp);
        }

        if (bean.getGo_off() != null) {
            tv_order_time.setText(bean.getGo_off());

        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case clicks are ignored.
                if (mOnItemClickListeners != null) {
                    mOnItemClickListeners.onItemClick(holder, bean, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Maps "0" to 拼车 and "1" to 包车; any other code gives null.
     */
    private String getOrderType(String orderType) {
        String orderTypeTemp = null;
        if (orderType.equals("0")) {
            orderTypeTemp = "拼车";
        } else if (orderType.equals("1")) {
            orderTypeTemp = "包车";
        }
        return orderTypeTemp;
    }

    //接机送机类型:1-接机，2-送机
    private String getTransferType(int orderType) {
        String orderTypeTemp = "";
        switch (orderType) {
            case 1:
                orderTypeTemp = "接机";
                break;
            case 2:
                orderTypeTemp = "送机";
                break;
        }

        return orderTypeTemp;
    }

    /**
     * Covers codes "0" to "10". Anything else leaves the empty string, which is turned into null
     * so the caller skips setting the status text.
     */
    private String getStatus(String orderStatus) {
        String statusTemp = "";
        switch (orderStatus) {
            case "0":
                statusTemp = "待接单";
                break;
            case "1":
                statusTemp = "已接单";
                break;
            case "2":
                statusTemp = "待接驾";
                break;
            case "3":
                statusTemp = "待上车";
                break;
            case "4":
                statusTemp = "已上车";
                break;
            case "5":
                statusTemp = "已完成";
                break;
            case "6":
                statusTemp = "客服关闭";
                break;
            case "7":
                statusTemp = "乘客有责取消";
                break;
            case "8":
                statusTemp = "乘客无责取消";
                break;
            case "9":
                statusTemp = "无司机应答";
                break;
            case "10":
                statusTemp = "等待费待支付";
                break;

        }
        return statusTemp.equals("") ? null : statusTemp;

    }
}
