/*
 * Shows ongoing orders as reminder rows on the home screen, labels each row with a Chinese name
 * for the order kind and passes taps to a listener. Data comes in through setDatas, which only
 * stores the list, or through update, which stores it and redraws every row. Binding picks the
 * label from the order type and, for in-city orders, from the order model.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.util.ExampleUtil;

import java.util.List;

/**
 * Describe: 首页温馨提醒RecyclerView的adapter
 */
public class MainRemindAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<CKOngoingOrderBean> mDatas;
    private OnItemClickListeners mOnItemClickListeners;

    /**
     * Stores the list without notifying, so rows change only after a later refresh or a call to
     * update.
     */
    public void setDatas(List<CKOngoingOrderBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void update(List<CKOngoingOrderBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public MainRemindAdapter(OnItemClickListeners onItemClickListeners, Context context) {
        this.mOnItemClickListeners = onItemClickListeners;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_main_remind, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        //正在进行中的订单
        TextView textView = (TextView) holder.getView(R.id.txt_remind_type);
        final CKOngoingOrderBean ongoingOrderBean = mDatas.get(position);
        int type = ongoingOrderBean.getOrderType();
        String carModelTxt = "";
        // Type 1 gives the intercity label. Type 2 gives in-city real-time for model 1, in-city
        // booked for model 2, and the plain in-city label for any other model. Type 5 gives the
        // airport pickup label, and any other type gives an empty label.
        switch (type) {
            //1城际订单 2市内订单 5接送机订单
            case 1:
                carModelTxt = "城际订单";
                break;
            case 2:
                carModelTxt = "市内订单";
                if (ongoingOrderBean.getOrderModel() == 1) {
                    carModelTxt = "市内实时订单";
                } else if (ongoingOrderBean.getOrderModel() == 2) {
                    carModelTxt = "市内预约订单";
                }
                break;
            case 5:
                carModelTxt = "接送机订单";
                break;
            default:
                carModelTxt = "";
                break;
        }
        textView.setText(carModelTxt);
        // The listener is set again on every bind so that it captures this row's order and
        // position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored whenever isFastClick returns true.
                if (ExampleUtil.isFastClick()) {
                    return;
                }
                mOnItemClickListeners.onItemClick(holder, ongoingOrderBean, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

}
