/*
 * Shows the seat counts 1 to num as numbered rows and highlights the row equal to selectedNum. A
 * tap passes the tapped number to the listener. num is fixed in the constructor, and
 * setSelectedNum changes only the stored value, so the caller must refresh the adapter for the
 * highlight to move.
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

import java.util.ArrayList;
import java.util.List;

public class SpellChoosePeopleAdapter extends RecyclerView.Adapter <ViewHolder>{
    private int num; //总共座位的数目
    private int selectedNum;//已经选择的数目
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;

    private List<Integer> data = new ArrayList<>();//从1-num的数组
    public SpellChoosePeopleAdapter(Context mContext, int num , int selectedNum, OnItemClickListeners onItemClickListeners ){
        this.mContext = mContext;
        this.num = num;
        this.selectedNum = selectedNum;
        this.onItemClickListeners = onItemClickListeners;
        this.data.clear();
        // For num 4, data becomes [1, 2, 3, 4].
        for (int i= 0;i<num;i++){
            int a=i+1;
            data.add(a);
        }
    }

    public void setSelectedNum(int selectedNum){
        this.selectedNum = selectedNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return ViewHolder.create(mContext,R.layout.item_choose_people,null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When selectedNum exceeds num, no row is highlighted.
        if (num < selectedNum){
            // This resets the field itself, so every later bind also sees 0 until setSelectedNum
            // is called again.
            selectedNum = 0;
        }
        // Rows count from 1, so position 0 shows "1".
        final int number =position+1;
        TextView numTxt  = holder.getView(R.id.txt_selected_num);
        numTxt.setText(number+"");
        if (number == selectedNum){
            numTxt.setSelected(true);
        }else {
            numTxt.setSelected(false);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item passed to the listener is the seat number, boxed as an Integer, not a
                // bean.
                onItemClickListeners.onItemClick(holder,number,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is num, one row for each seat.
        return num;
    }

}
