/*
 * Reserves space under every row and paints the divider into that space.
 */
package com.torvira.youe.citycar.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider under each row of a vertical list, drawn with the given drawable at its own height.
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public CommonDecoration(Context context, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves the drawable's height under each item. A drawable with no intrinsic height (for
        // example a ColorDrawable, which reports -1) gets 1 px instead, so the line still shows.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int height = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts just below the child's bottom margin. For example, with a bottom
            // of 200, a margin of 10 and a height of 2, it fills y 210 to 212, inside the parent's
            // left and right padding. The last row gets one as well.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height);
            divider.draw(c);
        }
    }
}
