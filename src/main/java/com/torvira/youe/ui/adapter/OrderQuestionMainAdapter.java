/*
 * Shows one card per trip in tripList, with the order time, the addresses and a nested ListView of
 * questions. Every card gets the first three entries at most of the shared questionList, followed
 * by a "more questions" entry. Each bind builds its own InnerQuestionListAdapter and ties the
 * current trip to it. Tapping a question opens ContainerActivity: Container_Key 20 is used for the
 * "more" entry, with the trip attached, and 21 for a single question, with its position. Tapping
 * the card itself reports that trip to the OnItemClickListeners.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderQuestionMainAdapter extends RecyclerView.Adapter<ViewHolder> {

    private OnItemClickListeners mOnItemClickListeners;

    private Context mContext;
    private ArrayList<CommonListOrListBean> questionList;
    private List<MimeTripListBean> tripList;
    /**
     * Overwritten on every bind, so it holds whichever trip was bound last. Per-row code reads the
     * trip stored in that row's inner adapter instead.
     */
    private MimeTripListBean tripListBean;


    public OrderQuestionMainAdapter(OnItemClickListeners onItemClickListeners, Context mContext, ArrayList<CommonListOrListBean> questionList, List<MimeTripListBean> tripList) {
        this.mOnItemClickListeners = onItemClickListeners;
        this.mContext = mContext;
        this.questionList=questionList;
        this.tripList=tripList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext,R.layout.item_order_question,parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        tripListBean=tripList.get(position);
        ListView quesListView=(ListView)holder.getView(R.id.ques_list);
        TextView orderTimeTxt=(TextView)holder.getView(R.id.order_time);
        TextView orderStartTxt=(TextView)holder.getView(R.id.start_address);
        TextView orderEndTxt=(TextView)holder.getView(R.id.end_address);
        if (tripListBean.getOrder_time()!=null) {
            // Only the first 19 characters of order_time are shown.
            orderTimeTxt.setText(tripListBean.getOrder_time().substring(0,19));
        }else {
            orderTimeTxt.setText("");
        }
        if (tripListBean.getUp_addr()!=null){
            orderStartTxt.setText(tripListBean.getUp_addr());
        }else {
            orderStartTxt.setText("");
        }
        if (tripListBean.getDown_addr()!=null){
            orderEndTxt.setText(tripListBean.getDown_addr());
        }else {
            orderEndTxt.setText("");
        }

        // A fresh inner adapter is made on each bind. Its private trip field can be set directly
        // because the class is nested in this one.
        InnerQuestionListAdapter adapter=new InnerQuestionListAdapter(mContext);
        adapter.trip=tripListBean;
        ArrayList<CommonListOrListBean> newCommonList=new ArrayList<>();
        // At most the first three questions are copied into the row's list.
        if (!questionList.isEmpty()){
            for (int i=0;i<Math.min(3,questionList.size());i++){
                newCommonList.add(questionList.get(i));
            }
        }
        // This extra entry has no data except the name "更多问题" ("more questions"), and the inner
        // click handler recognises it by that name. With 5 questions the row lists 4 entries, and
        // with none it lists only this entry.
        CommonListOrListBean item=new CommonListOrListBean();
        item.setName("更多问题");
        newCommonList.add(item);
        adapter.setData(newCommonList);
        quesListView.setAdapter(adapter);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports adapter.trip, the trip of this row, not the shared tripListBean field.
                mOnItemClickListeners.onItemClick(holder,adapter.trip,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tripList.size();
    }

    /**
     * Draws question names from the data list it inherits from MYBaseAdapter. It inflates
     * item_common_text only when there is no view to reuse.
     */
    private class InnerQuestionListAdapter extends MYBaseAdapter {
        private MimeTripListBean trip;

        public InnerQuestionListAdapter(Context context) {
            super(context);
           }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView  = convertView;
            if (itemView == null) {
                itemView = View.inflate(OrderQuestionMainAdapter.this.mContext, R.layout.item_common_text, null);
            }
            final TextView qusTxt = BaseViewHolder.get(itemView, R.id.tv_content);
            final CommonListOrListBean questionBean= (CommonListOrListBean) data.get(position);
            if(questionBean.getName() != null)
                qusTxt.setText(questionBean.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "more" entry is found by comparing names, not by its position in the
                    // list.
                    if (questionBean.getName().equals("更多问题")){
                        Intent intent=new Intent(OrderQuestionMainAdapter.this.mContext,ContainerActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SINGLE_QUESTION_BEAN_KEY",questionBean);
                        bundle.putSerializable("QUESTION_LIST_KEY",questionList);
                        bundle.putSerializable("TRIP_ITEM_KEY",trip);
                        // This path carries the whole question list and the trip, but no position.
                        bundle.putInt("Container_Key",20);
                        intent.putExtras(bundle);
                        OrderQuestionMainAdapter.this.mContext.startActivity(intent);
                    }else {
                        Intent intent=new Intent(OrderQuestionMainAdapter.this.mContext,ContainerActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SINGLE_QUESTION_BEAN_KEY",questionBean);
                        bundle.putSerializable("QUESTION_LIST_KEY",questionList);
                        // This is the index in the inner list. It matches the index in
                        // questionList because the first entries were copied in order.
                        bundle.putInt("POSITION_KEY",position);
                        bundle.putInt("Container_Key",21);
                        intent.putExtras(bundle);
                        OrderQuestionMainAdapter.this.mContext.startActivity(intent);
                    }

                }
            });
            return itemView;
        }
    }
}
