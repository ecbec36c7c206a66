// Stand-in for the swipe-menu list library's SwipeMenuCreator (1.0 API): fills the left and
// right menus of a row.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
