/*
 * Binds OpenBillListBean entries to rows that show price, order time, start and end address, and a
 * check image that follows each entry's selected flag. Rows have no click handling here. The list
 * arrives through setList, which does not notify the RecyclerView.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.OpenBillListBean;

import java.util.ArrayList;

public class BillAndReimAdapter extends RecyclerView.Adapter<ViewHolder> {


    private Context mContext;
    private ArrayList<OpenBillListBean> list;

    /**
     * Must be called before the RecyclerView lays out, because getItemCount reads the list size
     * directly; the caller then refreshes.
     */
    public void setList(ArrayList<OpenBillListBean> list) {
        this.list = list;
    }

    public BillAndReimAdapter(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_bill_reim, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TextView price = (TextView) holder.getView(R.id.price);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView start_address = (TextView) holder.getView(R.id.start_address);
        TextView end_address = (TextView) holder.getView(R.id.end_address);
        ImageView ivGou = (ImageView) holder.getView(R.id.iv_gou);
        OpenBillListBean openBillListBean = list.get(position);
        // Null time and address fields are written as empty so a recycled row shows no stale text.
        if (openBillListBean.getOrder_time() != null) {
            tv_time.setText(openBillListBean.getOrder_time());
        } else {
            tv_time.setText("");
        }
        if (openBillListBean.getUp_addr() != null) {
            start_address.setText(openBillListBean.getUp_addr());
        } else {
            start_address.setText("");
        }

        if (openBillListBean.getDown_addr() != null) {
            end_address.setText(openBillListBean.getDown_addr());
        } else {
            end_address.setText("");
        }
        // Concatenating with an empty string turns the money value into text, so setText always
        // gets a CharSequence and never a resource-id overload.
        price.setText(openBillListBean.getMoney() + "");

        // Set on every bind, both true and false, so a recycled row never keeps another entry's
        // check state.
        ivGou.setSelected(openBillListBean.isSelected());
    }

    @Override
    public int getItemCount() {
        // Counts the entries of the list given to setList.
        return list.size();
    }


}
