/*
 * Shows ride types with their prices and keeps typeMap, which maps the ride type of each checked
 * row to its bean. setmDatas marks every bean it receives as selected, rebuilds typeMap and
 * reports it to the listener. Each row tap toggles that bean in or out of the map and reports it
 * again. The listener always gets the same map instance, because the constructor creates the map
 * and setmDatas clears and refills it. The details icon opens SpecialDetailActivity with the bean
 * and the current model.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.view.activity.SpecialDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialPriceAdapter extends RecyclerView.Adapter<ViewHolder> {


    private List<SpecialPriceBean> mDatas;
    /**
     * Keyed by ride_type, so beans that share a ride type share one entry and the last one put
     * wins.
     */
    private Map<String,SpecialPriceBean> typeMap;
    private Context mContext;
    private String model;
    private ChooseDateUpdateListener listener;

    /**
     * A non-empty list is copied into a new list, so the caller's list is not kept. A null or
     * empty list is stored as it is, and typeMap and the listener are left unchanged.
     */
    public void setmDatas(List<SpecialPriceBean> mDatas) {
        if (mDatas!=null && mDatas.size() >0){
            List<SpecialPriceBean> beans = new ArrayList<>();
            if (typeMap != null){
                typeMap.clear();
            }else {
                typeMap = new HashMap<>();
            }
            for (SpecialPriceBean bean : mDatas){
                bean.isSelected = true;
                beans.add(bean);
                typeMap.put(bean.getRide_type(),bean);
            }
            // The listener is told about the rebuilt map before mDatas is replaced.
            listener.update(typeMap);
            this.mDatas = beans;
        }else {
            this.mDatas = mDatas;
        }
    }

    public void setModel(String model) {
        this.model = model;
    }

    public SpecialPriceAdapter(String model, Context context,ChooseDateUpdateListener listener) {
        this.model=model;
        this.mContext=context;
        this.listener = listener;
        this.typeMap = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext,R.layout.item_city_ride_type_price,parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SpecialPriceBean bean= mDatas.get(position);
        holder.setText(R.id.txt_ride_type,bean.getRide_name());
        final ImageView iv_ride_type_detailed = holder.getView(R.id.iv_ride_type_detailed);

        final TextView remarks_txt = holder.getView(R.id.txt_ride_type_state);
        final TextView txt_taxi = holder.getView(R.id.txt_taxi);
        final LinearLayout price_view = holder.getView(R.id.ll_ride_type_price_view);
        LinearLayout ll_deduction = holder.getView(R.id.ll_deduction);
        final ImageView mIvCheck = holder.getView(R.id.iv_check);


        // A zero yhMoney hides the deduction row.
        double yhMoney = bean.getYhMoney();
        if (yhMoney == 0){
            ll_deduction.setVisibility(View.GONE);
        }else {
            ll_deduction.setVisibility(View.VISIBLE);
        }
        // The deduction is capped at the amount, so the price shown never drops below zero. For
        // example, amount 30 with yhMoney 50 gives a deduction of 30 and a price of 0. Amount 30
        // with yhMoney 5 gives a price of 25 and a deduction of 5.
        double deduction = Math.min(bean.getAmount(),yhMoney);

        // The check state comes from bean.isSelected, so a recycled row shows the selection kept
        // on its bean.
        mIvCheck.setSelected(bean.isSelected);
        //乘出租车
        if(bean.getTaxiPriceModel() != null && bean.getTaxiPriceModel() == 1){
            // Rows priced as a taxi (model 1) hide the price, the details icon and the remarks,
            // and show only the taxi text.
            iv_ride_type_detailed.setVisibility(View.GONE);
            remarks_txt.setVisibility(View.GONE);
            remarks_txt.setText(bean.getRide_remarks());
            price_view.setVisibility(View.GONE);
            txt_taxi.setVisibility(View.VISIBLE);
        }else{
            iv_ride_type_detailed.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(bean.getRide_remarks())) {
                remarks_txt.setVisibility(View.VISIBLE);
                remarks_txt.setText(bean.getRide_remarks());
            }else {
                remarks_txt.setVisibility(View.GONE);
                remarks_txt.setText(bean.getRide_remarks());
            }
            price_view.setVisibility(View.VISIBLE);
            txt_taxi.setVisibility(View.GONE);
            holder.setText(R.id.txt_ride_type_amount, MoneyUtil.MoneyFomatWithTwoPoint(bean.getAmount()-deduction));

            holder.setText(R.id.txt_deduction,MoneyUtil.MoneyFomatWithTwoPoint(deduction));
        }

        //事件处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the view's state. Both branches keep the view, bean.isSelected
                // and typeMap in step.
                if (mIvCheck.isSelected()){
                    mIvCheck.setSelected(false);
                    bean.isSelected = false;
                    typeMap.remove(bean.getRide_type());
                }else {
                    mIvCheck.setSelected(true);
                    bean.isSelected = true;
                    typeMap.put(bean.getRide_type(),bean);

                }
                // The whole map is reported after every toggle, not just the row that changed.
                listener.update(typeMap);

            }
        });
        //查看详情
        iv_ride_type_detailed.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The details screen receives the bean, a status of 0 and the model from the
                // latest setModel or from the constructor.
                Bundle bundle = new Bundle();
                bundle.putSerializable("specialPriceBean",bean);
                bundle.putInt("status",0);
                bundle.putString("model",model);

                Intent mIntent = new Intent();
                mIntent.setClass(mContext,SpecialDetailActivity.class);
                mIntent.putExtras(bundle);                  //    把东西赋给intent
                mContext.startActivity(mIntent);
            }
        });
    }

    /**
     * Returns the live map that this adapter changes, so later taps show up in it.
     */
    public Map<String, SpecialPriceBean> getTypeMap() {
        return typeMap;
    }

    @Override
    public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
    }

    /**
     * Gets the ride-type-to-bean map of the checked rows after each change.
     */
    public interface ChooseDateUpdateListener{
        void update(Map<String,SpecialPriceBean> typeMap);
    }
}
