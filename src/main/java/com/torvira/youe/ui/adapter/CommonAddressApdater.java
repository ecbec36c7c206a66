/*
 * A swipe-menu recycler adapter that lists saved addresses, each with an icon, a nickname and an
 * address line. The list is supplied through setDatas and must be set before the RecyclerView asks
 * for the item count, because the constructor leaves it null. The swipe base class creates the
 * content view in onCreateContentView and wraps it in onCompatCreateViewHolder. add, delete and
 * swap change the shared list in place and then send a matching fine-grained notification, so only
 * the affected rows rebind. Row taps are sent to the listener passed to the constructor.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ResourceUtil;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.Collections;
import java.util.List;

public class CommonAddressApdater extends SwipeMenuAdapter<ViewHolder> {
    private List<CommonAddressBean> mDatas;
    private Context mContext;

    private OnItemClickListeners mOnItemClickListeners;

    /**
     * The list is kept by reference, so later outside changes to it show up without a notify call.
     */
    public void setDatas(List<CommonAddressBean> mDatas) {
        this.mDatas = mDatas;
    }

    public CommonAddressApdater(Context Context, OnItemClickListeners OnItemClickListeners){
        this.mContext = Context;
        this.mOnItemClickListeners = OnItemClickListeners;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position here is only valid at bind time; the fine-grained notifications from add,
        // delete and swap do not rebind the other rows.
        final CommonAddressBean commonAddressBean = mDatas.get(position);

        ImageView mIcon = holder.getView(R.id.iv_icon);
        TextView mTitle = holder.getView(R.id.tv_title);
        TextView mDetails = holder.getView(R.id.tv_details);

        // A null icon url is skipped, leaving whatever the icon already shows; null text fields are cleared.
        if (commonAddressBean.getAddr_url() != null)
            ImageLoader.load(mContext,commonAddressBean.getAddr_url(),mIcon);

        if (commonAddressBean.getAddr_nickname() != null)
            mTitle.setText(commonAddressBean.getAddr_nickname());
        else
            mTitle.setText("");

        if (commonAddressBean.getAddress() != null)
            mDetails.setText(commonAddressBean.getAddress());
        else
            mDetails.setText("");

        // Each bind replaces the listener, so a recycled row never keeps a listener from its
        // previous item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets null for the item and must find it by the holder's current
                // adapter position.
                mOnItemClickListeners.onItemClick(holder, null, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // This gives only the row content; the swipe base class adds the menu around it.
        return ResourceUtil.inflate(mContext, R.layout.item_common_address, parent);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // The holder is built on the view the base class hands back, which already includes the
        // swipe wrapper.
        return ViewHolder.create(realContentView);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Only delegates to the base class and adds no behaviour.
        super.onViewAttachedToWindow(holder);
    }

    public void add(int position, CommonAddressBean commonAddressBean) {
        // The position must lie from 0 to the list size; the insert notification shifts the later
        // rows' adapter positions.
        mDatas.add(position, commonAddressBean);
        notifyItemInserted(position);
    }

    public void delete(int position) {
        // Removing by index shifts every later item up by one, which notifyItemRemoved also
        // reports.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void swap(int fromPosition, int toPosition) {
        // Swapping two entries while reporting a single move matches exactly when the positions
        // are adjacent, as in one step of a drag.
        Collections.swap(mDatas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

}
