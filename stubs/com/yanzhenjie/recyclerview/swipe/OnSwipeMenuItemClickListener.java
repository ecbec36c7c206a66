// Stand-in for the swipe-menu list library's OnSwipeMenuItemClickListener (1.0 API): told which
// menu item of which row was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
