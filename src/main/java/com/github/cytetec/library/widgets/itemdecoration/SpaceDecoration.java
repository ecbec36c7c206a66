/*
 * RecyclerView asks getItemOffsets about each child, and only the bottom side is set here.
 */
package com.github.cytetec.library.widgets.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty gap of the given pixels below every row.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No position is checked, so the last row gets the gap as well.
        outRect.bottom = space;
    }
}
