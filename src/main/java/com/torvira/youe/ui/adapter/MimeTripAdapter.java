/*
 * Shows a list of trip orders, one row per MimeTripListBean, with the order type, pick-up and
 * drop-off addresses, a status label, a payment tag and the order time. The list comes from
 * setDatas, and getItemCount and onBindViewHolder read it as it is, so it has to be set before the
 * RecyclerView asks for rows. getOrderType and getStatus turn the bean's string codes into Chinese
 * labels. A tap on a row goes to the listener given to the constructor, with the holder, the bean
 * and the position, but only when that listener is not null.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.MimeTripListBean;

import java.util.List;

public class MimeTripAdapter extends RecyclerView.Adapter<ViewHolder> {


    /**
     * setDatas only swaps this reference. The caller must notify the adapter before the
     * RecyclerView redraws with the new list.
     */
    private List<MimeTripListBean> mDatas;

    private Context mContext;
    private OnItemClickListeners mOnItemClickListeners;

    public void setDatas(List<MimeTripListBean> mDatas) {
        this.mDatas = mDatas;
    }

    public MimeTripAdapter( OnItemClickListeners mOnItemClickListeners,Context context) {
        this.mOnItemClickListeners = mOnItemClickListeners;
        this.mContext=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext,R.layout.item_mime_trip,parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView orderTypeTxt=holder.getView(R.id.order_type);
        TextView timeTxt=holder.getView(R.id.tv_order_time);
        TextView statusTxt=holder.getView(R.id.tv_right_status);
        TextView startPlaceStrTxt=holder.getView(R.id.tv_up_address);
        TextView endPlaceStrTxt=holder.getView(R.id.tv_down_address);
        TextView freeTxt=holder.getView(R.id.tv_free_tag);
        // Declared final so that the click listener below captures the bean of this row.
        final MimeTripListBean listItemDataBean=mDatas.get(position);
        orderTypeTxt.setText(getOrderType(listItemDataBean.getOrder_type()));
        // Addresses are written only when they are non-null, and a null address leaves the view as
        // it was.
        if (listItemDataBean.getUp_addr()!=null){
            startPlaceStrTxt.setText(listItemDataBean.getUp_addr());
        }
        if (listItemDataBean.getDown_addr()!=null){
            endPlaceStrTxt.setText(listItemDataBean.getDown_addr());
        }
        // getStatus returns null for a code it does not know, and in that case the status view is
        // left as it was.
        String statusStr=getStatus(listItemDataBean.getOrder_status());
        if (statusStr!=null) {
            statusTxt.setText(statusStr);
        }
        // A null or empty pay_result is treated as "0", which falls to the default branch and
        // hides the tag. "1" shows the order-waived tag and "2" shows the refunded tag.
        String payType=TextUtils.isEmpty(listItemDataBean.getPay_result())? "0" : listItemDataBean.getPay_result();
        switch (payType){
            case "1":
                freeTxt.setVisibility(View.VISIBLE);
                freeTxt.setText("已免单");
                break;
            case "2":
                freeTxt.setVisibility(View.VISIBLE);
                freeTxt.setText("已退款");
                break;
            default:
                freeTxt.setVisibility(View.GONE);
                break;
        }
        // The order-type label is added after a space. For example, time T with type "1" shows as
        // "T 包车".
        if(listItemDataBean.getOrder_time() != null){
            timeTxt.setText(listItemDataBean.getOrder_time() + " " +getOrderType(listItemDataBean.getOrder_type()));
        }


        // position and listItemDataBean are captured when the row is bound, so the listener gets
        // the values from that bind.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListeners != null) {

                    mOnItemClickListeners.onItemClick(holder, listItemDataBean, position);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    /**
     * "0" maps to the carpool label and "1" to the chartered label. Any other code gives an empty
     * string.
     */
    private String getOrderType(String orderType){
        String typeStr="";
        if (orderType.equals("0")){
            typeStr="拼车";
        }else if (orderType.equals("1")){
            typeStr="包车";
        }
        return typeStr;
    }

    /**
     * Maps status codes "0" to "15" to labels, and "11" and "15" share one label. An unknown code
     * ends as an empty string, which is then turned into null so the caller can skip setting the
     * text.
     */
    private String getStatus(String statusStr){
        String typeStr="";
        switch (statusStr){
            case "0":
                typeStr="待接单";
                break;
            case "1":
                typeStr="已接单";
                break;
            case "2":
                typeStr="待接驾";
                break;
            case "3":
                typeStr="待上车";
                break;
            case "4":
                typeStr="已上车";
                break;
            case "5":
                typeStr="送达乘客";
                break;
            case "6":
                typeStr="待支付";
                break;
            case "7":
                typeStr="已完成";
                break;
            case "8":
                typeStr="乘客取消";
                break;
            case "9":
                typeStr="取消待支付";
                break;
            case "10":
                typeStr="客服关闭";
                break;
            case "11":
            case"15":
                typeStr="已改派";
                break;
            case "12":
                typeStr="被其他平台受理";
                break;
            case "13":
                typeStr="无司机应答";
                break;
            case "14":
                typeStr="已支付";
                break;
            default:
                typeStr="";
                break;
        }
        if (typeStr.equals("")){
            typeStr=null;
        }

        return typeStr;
    }

}
