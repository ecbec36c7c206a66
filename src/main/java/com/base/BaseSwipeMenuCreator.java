/*
 * Builds the swipe menu for each list row, whatever its viewType: onCreateMenu adds one white-text
 * delete item to the right menu and leaves the left menu empty. The item's width is the
 * item_height dimension in pixels, and its height fills the row. No click handling is attached
 * here.
 */
package com.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.github.cytetec.library.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

public class BaseSwipeMenuCreator implements SwipeMenuCreator {
    private Context mContext;
    public BaseSwipeMenuCreator(Context context){
        mContext = context;
    }
    @Override public void onCreateMenu(SwipeMenu leftMenu, final SwipeMenu rightMenu, int viewType) {
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.item_height);
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackgroundColor(mContext.getResources().getColor(R.color.main_greey))
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }
}
