/*
 * Lists transfer price options as a single-choice list and shows each option's price after
 * deduction. The chosen row index is shared between binding, the row click handler, setmDatas and
 * getSelectedBean. A click moves the index and refreshes every row, so only one check mark stays
 * set. The detail icon opens TransferPriceDetailActivity with the row's bean and the transfer type
 * given through setTransferType, so that type must be set before the click for the detail screen
 * to receive it.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnNoDoubleClickListener;
import com.github.cytetec.library.utils.MoneyUtil;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.TransferPriceBean;
import com.torvira.youe.ui.activity.flight.TransferPriceDetailActivity;

import java.util.List;

public class TransferPriceAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<TransferPriceBean> mDatas;

    private int transferType;  //接机送机
    /**
     * Starts at 0, so the first row is checked until the user picks another.
     */
    private int selectedPosition;  //选择位置

    public TransferPriceAdapter(List<TransferPriceBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    /**
     * selectedPosition is kept while it lies in the new list; otherwise the first row is checked.
     */
    public void setmDatas(List<TransferPriceBean> mDatas) {
        this.mDatas = mDatas;
        // For example, with row 3 chosen and a new list of 2 items, the choice falls back to row
        // 0.
        if (mDatas == null || selectedPosition >= mDatas.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.create(mContext, R.layout.item_city_ride_type_price, parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final TransferPriceBean bean = mDatas.get(position);
        holder.setText(R.id.txt_ride_type, bean.getRide_name());

        ImageView iv_ride_type_detailed = (ImageView) holder.getView(R.id.iv_ride_type_detailed);
        TextView txt_ride_type_state = (TextView) holder.getView(R.id.txt_ride_type_state);
        TextView txt_taxi = (TextView) holder.getView(R.id.txt_taxi);

        holder.setText(R.id.txt_price_type, "一口价");
        LinearLayout llDeduction = (LinearLayout) holder.getView(R.id.ll_deduction);
        final ImageView mIvCheck = (ImageView) holder.getView(R.id.iv_check);

        double totalAmount = bean.getYhMoney();

        // A zero yhMoney hides the deduction row.
        llDeduction.setVisibility(totalAmount == 0 ? View.GONE : View.VISIBLE);

        // The deduction is capped at the ride amount. With amount 80 and yhMoney 100, it deducts
        // 80 and shows 0. With amount 120 and yhMoney 30, it deducts 30 and shows 90.
        double deductionAmount = Math.min(bean.getAmount(), totalAmount);
        //只显示单选
        mIvCheck.setSelected(position == selectedPosition);

        txt_ride_type_state.setVisibility(View.GONE);
        txt_taxi.setVisibility(View.GONE);

        holder.setText(R.id.txt_ride_type_amount, MoneyUtil.MoneyFomatWithTwoPoint(bean.getAmount() - deductionAmount));

        holder.setText(R.id.txt_deduction, MoneyUtil.MoneyFomatWithTwoPoint(deductionAmount));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already checked does nothing; otherwise the whole list
                // rebinds so that the old row's check clears.
                if (!mIvCheck.isSelected()) {
                    mIvCheck.setSelected(true);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });

        iv_ride_type_detailed.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转到费用详情

                Bundle bundle = new Bundle();
                bundle.putSerializable("transferPriceBean", bean);
                bundle.putInt("transferType", transferType);
                // From this list, isShowRemindMsg is always passed as true.
                bundle.putBoolean("isShowRemindMsg", true);
                Intent intent = new Intent();
                intent.setClass(mContext, TransferPriceDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * Returns the checked bean, or null when the list is null or empty.
     */
    public  TransferPriceBean getSelectedBean(){
        if (mDatas != null && mDatas.size() > 0) {
          return mDatas.get(selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }
}
