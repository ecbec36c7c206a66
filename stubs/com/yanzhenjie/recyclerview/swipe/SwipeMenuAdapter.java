// Stand-in for the swipe-menu list library's SwipeMenuAdapter (1.0 API, on androidx): wraps each
// content row with the left and right menus from the list's SwipeMenuCreator. The menus stay
// shown beside the content; a tap on a menu button goes to the list's item click listener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (!(parent instanceof SwipeMenuRecyclerView) || ((SwipeMenuRecyclerView) parent).mSwipeMenuCreator == null) {
            return onCompatCreateViewHolder(content, viewType);
        }
        SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
        SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
        list.mSwipeMenuCreator.onCreateMenu(left, right, viewType);
        MenuRow row = new MenuRow(parent.getContext());
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addMenu(row, list, left, SwipeMenuRecyclerView.LEFT_DIRECTION);
        row.addView(content, new LinearLayout.LayoutParams(0, height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addMenu(row, list, right, SwipeMenuRecyclerView.RIGHT_DIRECTION);
        VH holder = onCompatCreateViewHolder(row, viewType);
        row.holder = holder;
        return holder;
    }

    private void addMenu(final MenuRow row, final SwipeMenuRecyclerView list, SwipeMenu menu, final int direction) {
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int menuPosition = i;
            View button = items.get(i).createView();
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = row.holder.getAdapterPosition();
                    if (list.mSwipeMenuItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        list.mSwipeMenuItemClickListener.onItemClick(row, position, menuPosition, direction);
                    }
                }
            });
            row.addView(button);
        }
    }

    /** A content row with its menu buttons beside it. */
    private static class MenuRow extends LinearLayout implements Closeable {
        RecyclerView.ViewHolder holder;

        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        /** The menus stay shown in this stand-in, so closing only clears the row's pressed look. */
        @Override
        public void smoothCloseMenu() {
            setPressed(false);
        }
    }
}
