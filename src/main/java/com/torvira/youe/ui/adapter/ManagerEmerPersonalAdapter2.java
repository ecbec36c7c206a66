/*
 * Builds swipeable rows that pair a content view with a menu view, using the drag holder from the
 * swipe library. onCreateViewHolder inflates both layouts, wraps them in MyHolder and gives
 * RecyclerView the inner DragViewHolder. onBindViewHolder gets the MyHolder back but binds no
 * data. The row count is fixed at 3, and addData and removeData only send insert and remove
 * notices.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.swiperecycleriew.RecyclerViewDragHolder;
import com.torvira.youe.R;

/**
 * Describe: 紧急联系人
 */
public class ManagerEmerPersonalAdapter2 extends RecyclerView.Adapter<RecyclerViewDragHolder.DragViewHolder> {

    private Context mContext;

    public ManagerEmerPersonalAdapter2(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerViewDragHolder.DragViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the XML root layout params, so they are set here: the
        // menu wraps its width and fills the row height.
        View menu = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, null);
        menu.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View itemRoot = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_manager_personal2, null);
        // The content view fills the row in both directions.
        itemRoot.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The holder receives 2 as its canMenuMove argument, and RecyclerView receives the
        // DragViewHolder it wraps.
        return new MyHolder(mContext, menu, itemRoot, 2).getDragViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerViewDragHolder.DragViewHolder holder, int position) {
        // Gets back the MyHolder linked to this DragViewHolder; its views are reachable through
        // it, though none are filled here.
        MyHolder h = (MyHolder) RecyclerViewDragHolder.getHolder(holder);
    }

    /**
     * Only sends the insert notice; the row count returned by getItemCount is not changed.
     */
    public void addData(int position) {
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not follow any data.
        return 3;
    }

    /**
     * Holder whose initView looks up the name, number and delete views inside the given root.
     */
    class MyHolder extends RecyclerViewDragHolder {

        private TextView name;
        private TextView tv_number;
        private TextView closeApp;

        public MyHolder(Context context, View onlymenu, View content) {
            super(context, onlymenu, content);
        }

        public MyHolder(Context context, View onlymenu, View content, int canMenuMove) {
            super(context, onlymenu, content, canMenuMove);
        }

        @Override
        public void initView(View root) {
            name = root.findViewById(R.id.name);
            tv_number = root.findViewById(R.id.tv_number);
            closeApp = root.findViewById(R.id.delete);
        }
    }
}
