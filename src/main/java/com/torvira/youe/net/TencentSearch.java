package com.torvira.youe.net;

import android.content.Context;

/**
 * Place search for the home map, kept by the screen that made it.
 */
public class TencentSearch {
    private final Context context;

    public TencentSearch(Context context) {
        this.context = context;
    }
}
