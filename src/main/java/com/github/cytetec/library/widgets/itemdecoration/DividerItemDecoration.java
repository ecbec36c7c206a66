package com.github.cytetec.library.widgets.itemdecoration;

import android.content.Context;

/**
 * Thin line between list rows (orientation 1 = vertical list), drawn by androidx's divider.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
