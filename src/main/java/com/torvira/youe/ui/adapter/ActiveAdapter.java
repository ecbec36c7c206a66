/*
 * Shows MessageBean messages as rows with a title, content and an unread marker. A click on a row
 * marks an unread message as read in place, redraws the list, and then tells the ActiveItemClick
 * callback which bean and position were clicked and whether the message had been unread.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.MessageBean;

import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private List<MessageBean> data;
    private ActiveItemClick onItemClickListeners;

    public ActiveAdapter(Context context, ActiveItemClick onItemClickListeners) {
        this.mContext = context;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_message_active, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MessageBean bean = data.get(position);
        LinearLayout llItemMsg = (LinearLayout) holder.getView(R.id.ll_item_msg);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        ImageView iv_unread_tag = (ImageView) holder.getView(R.id.iv_unread_tag);
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);

        txt_title.setText(bean.title);
        txt_content.setText(bean.content);
        // An isShow of 0 means unread; any other value hides the marker.
        iv_unread_tag.setVisibility(bean.isShow==0 ? View.VISIBLE: View.GONE);
        llItemMsg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Read before the flag is changed, so the callback gets the state at the moment of
                // the click.
                boolean isUnRead = bean.isShow==0;
                if(isUnRead){
                    bean.isShow = 1;
                    // The bean belongs to the list passed to setData, so the change is visible to
                    // the caller; a full refresh redraws the row without its marker.
                    notifyDataSetChanged();
                }
                onItemClickListeners.activeItemClick(bean, position, isUnRead);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no binding happens before setData.
        return null == data ? 0 : data.size();
    }

    /**
     * Stores the reference without notifying; the caller must refresh the adapter afterwards.
     */
    public void setData(List<MessageBean> data) {
        this.data = data;
    }

    public interface ActiveItemClick {
        void activeItemClick(MessageBean bean, int position, boolean isUnRead);
    }
}
