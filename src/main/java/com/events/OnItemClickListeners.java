package com.events;

import com.base.ViewHolder;

/**
 * Tap on a list row: its holder, its data item and its position.
 */
public interface OnItemClickListeners {
    void onItemClick(ViewHolder holder, Object data, int position);
}
