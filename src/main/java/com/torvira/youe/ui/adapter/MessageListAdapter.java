/*
 * Shows message rows with a title, a date and a detail text, taking the detail from a different
 * bean field depending on the type given at construction. Type 1 uses getDetail and type 2 uses
 * getActivity_rule; any other type leaves all three texts untouched. setDatas stores the list
 * without a refresh, and each row tap goes to the listener with its bean and position.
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
import com.torvira.youe.model.bean.CommonListOrListBean;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<CommonListOrListBean> mDatas;
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    /**
     * Set once in the constructor; it picks which bean field fills the detail text.
     */
    private int type;

    /**
     * Stores the list without notifying, so rows change only after the caller refreshes the
     * adapter.
     */
    public void setDatas(List<CommonListOrListBean> mDatas) {
        this.mDatas = mDatas;
    }


    public MessageListAdapter(Context context, OnItemClickListeners onItemClickListeners, int type) {
        mContext = context;
        this.onItemClickListeners = onItemClickListeners;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_message_list, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_content_details = (TextView) holder.getView(R.id.tv_content_details);
        final CommonListOrListBean bean = mDatas.get(position);

        switch (type) {
            case 1:
                if (bean.getCreateTime() != null) {
                    // Keeps the text before the last space, so a value like "D T" becomes "D". A
                    // time string with no space makes lastIndexOf return -1, and substring then
                    // throws.
                    String strTime = bean.getCreateTime().substring(0, bean.getCreateTime().lastIndexOf(" ")).toString();
                    tv_time.setText(strTime);
                }
                if (bean.getName() != null) {
                    title.setText(bean.getName());
                }
                if (bean.getDetail() != null) {
                    tv_content_details.setText(bean.getDetail());
                }
                break;
            case 2:
                // Type 2 trims the time the same way as type 1.
                if (bean.getCreateTime() != null) {
                    String strTime = bean.getCreateTime().substring(0, bean.getCreateTime().lastIndexOf(" ")).toString();
                    tv_time.setText(strTime);
                }
                if (bean.getName() != null) {
                    title.setText(bean.getName());
                }
                if (bean.getActivity_rule() != null) {
                    tv_content_details.setText(bean.getActivity_rule());
                }

                break;
        }
        // The listener is set again on every bind so that it captures this row's bean and
        // position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListeners.onItemClick(holder,bean, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


}
