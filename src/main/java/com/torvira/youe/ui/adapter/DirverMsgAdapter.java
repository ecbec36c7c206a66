package com.torvira.youe.ui.adapter;

import android.content.Context;

/**
 * The quick messages to the driver: the same selectable grid as the rating tags.
 */
public class DirverMsgAdapter extends CommonPjAdapter {

    public DirverMsgAdapter(Context context) {
        super(context);
    }
}
