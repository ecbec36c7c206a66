package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;

/**
 * Always two rows, each with a point indicator whose visibility is driven by three tag positions.
 */
public class MainMessageAdapter extends RecyclerView.Adapter<ViewHolder> {
    private ImageView ivPoint;


    public ImageView getIvPoint() {
        return ivPoint;
    }

    public void setIvPoint(ImageView ivPoint) {
        this.ivPoint = ivPoint;
    }

    private Context mContext;
    private OnItemClickListeners onItemClickListeners;

    public MainMessageAdapter(Context context, OnItemClickListeners onItemClickListeners) {
        mContext = context;
        this.onItemClickListeners = onItemClickListeners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_home_message, parent);
    }

    /**
     * -1 matches no position, so each tag has no effect until it is set.
     */
    private int tagPositionFromAc = -1;
    private int tagMessageSys = -1;
    private int tagMessageAct = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView details = (TextView) holder.getView(R.id.tv_content);
        ImageView view = (ImageView) holder.getView(R.id.img);
        // After binding, ivPoint refers to the point view of the most recently bound row, not a
        // fixed row.
        ivPoint = (ImageView) holder.getView(R.id.img_point);
        // Order matters: hide is applied first, so a position that is also an act or sys tag ends
        // visible. If no tag matches, visibility stays as the reused view had it.
        if (position == tagPositionFromAc) {
            ivPoint.setVisibility(View.INVISIBLE);
        }
        if (position == tagMessageAct) {
            ivPoint.setVisibility(View.VISIBLE);
        }
        if (position == tagMessageSys) {
            ivPoint.setVisibility(View.VISIBLE);
        }
        // Only row 1 gets its title, text and icon set here; row 0 keeps what its layout defines.
        if (position == 1) {
            title.setText("活动");
            details.setText("最新最热门活动");
            view.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.main_voice_no));

        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });
    }

    /**
     * Stores the position whose point is hidden on the next bind; it does not redraw.
     */
    public void getTagPosition(int position) {
        tagPositionFromAc = position;
    }

    public void getMessageAct(int position) {
        tagMessageAct = position;
    }

    public void getMessageSys(int position) {
        tagMessageSys = position;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
