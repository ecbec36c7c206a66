/*
 * A recycler adapter that lists other people by name and phone number. Taps are forwarded to the
 * listener with the bound bean and position. The list can be given in the constructor or replaced
 * through setDatas, and it must be non-null by the time the item count is asked for.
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
import com.torvira.youe.model.bean.OtherPeopleBean;

import java.util.List;

public class InsteadPersonAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<OtherPeopleBean> mDatas;
    private Context mContext;

    private OnItemClickListeners onItemClickListeners;

    public void setDatas(List<OtherPeopleBean> mDatas) {
        // Replacing the list does not notify the RecyclerView; the caller has to do that.
        this.mDatas = mDatas;
    }

    public InsteadPersonAdapter(Context Context, OnItemClickListeners OnItemClickListeners, List<OtherPeopleBean> mDatas){
        this.mContext = Context;
        this.onItemClickListeners = OnItemClickListeners;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_instead_person, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean and position are captured here and reused by the click listener below, so they
        // reflect the state at bind time.
        final OtherPeopleBean item = mDatas.get(position);

        TextView others_name = holder.getView(R.id.tv_name);
        TextView others_tel = holder.getView(R.id.tv_telephone);

        // Null fields are shown as empty text.
        if (item.getOthers_name() != null)
            others_name.setText(item.getOthers_name());
        else
            others_name.setText("");
        if (item.getOthers_tel() != null)
            others_tel.setText(item.getOthers_tel());
        else
            others_tel.setText("");

        // Each bind sets a new listener, replacing the one a recycled row held for its earlier
        // item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, item, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The item count comes straight from the list, so a null list fails here.
        return mDatas.size();
    }
}
