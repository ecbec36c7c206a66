/*
 * Spaces the items of a horizontal RecyclerView so that they either spread evenly across a fixed
 * total width or, when they don't fit, sit at a minimum gap. The widths come from the constructor,
 * not from measuring. On each call, the item's left offset, and the last item's right offset, are
 * computed from the adapter's item count and the list's padding. The draw hooks only log.
 */
package com.github.cytetec.library.widgets.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.utils.TLog;

public class HorizontalMatchDecoration extends RecyclerView.ItemDecoration {
    private int minItemSpace;
    private int firstSpace;
    private int itemWidth;
    /**
     * Used for the fit test and the even split in place of the view's measured width.
     */
    private int recyclerWidth;

    /**
     * @param minItemSpace  小间距
     * @param firstSpace    首尾大间距
     * @param itemWidth     子项宽度
     * @param recyclerWidth 列表宽度
     */
    public HorizontalMatchDecoration(int minItemSpace, int firstSpace, int itemWidth, int recyclerWidth) {
        this.minItemSpace = minItemSpace;
        this.firstSpace = firstSpace;
        this.itemWidth = itemWidth;
        this.recyclerWidth = recyclerWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        TLog.d("horizontal", "getItemOffsets-------------------");
        int childCount = 0;
        if (parent.getAdapter() != null) {
            childCount = parent.getAdapter().getItemCount();
        }
        TLog.d("horizontal", "childCount = " + childCount);
        // An empty adapter leaves outRect untouched, so no offsets are added.
        if (childCount == 0) {
            return;
        }
        int childPosition = parent.getChildAdapterPosition(view);
        TLog.d("horizontal", "childPosition = " + childPosition);

        int childViewWidth = itemWidth;
        TLog.d("horizontal", "childViewWidth = " + childViewWidth + ",parent.paddingLeft = " + parent.getPaddingLeft());
        TLog.d("horizontal", parent.toString());

        int w = recyclerWidth;

        TLog.d("horizontal", "(parent.getWidth() = " + w + ") - (子项个数*子项宽度+子项间距*(个数-1)+首尾间距*2 = " +
                (childCount * childViewWidth + (childCount - 1) * minItemSpace + firstSpace * 2) + ") = " +
                (recyclerWidth - (childCount * childViewWidth + (childCount - 1) * minItemSpace + firstSpace * 2)));
        // 放不下时使用最小间距，否则均分剩余宽度
        if (recyclerWidth < (childCount * childViewWidth + (childCount - 1) * minItemSpace + firstSpace * 2 +
                parent.getPaddingLeft() + parent.getPaddingRight())) {
            // Overflow case: the first item gets firstSpace on its left and each later item gets
            // minItemSpace; no item gets a right inset.
            if (childPosition == 0) {
                outRect.set(firstSpace, 0, 0, 0);
            } else {
                outRect.set(minItemSpace, 0, 0, 0);
            }
        } else {
            // Example: 4 items of 100, minItemSpace 10, firstSpace 20, no padding need 400+30+40 =
            // 470; at recyclerWidth 500 this even branch runs, at 460 the overflow branch does.
            if (childPosition == 0) {
                outRect.set(firstSpace, 0, 0, 0);
            } else if (childCount != 1 && childPosition == childCount - 1) {
                // The last item gets the shared gap on its left and firstSpace on its right,
                // mirroring the first item. With the numbers above, (500-400-40)/3 = 20; integer
                // division drops any remainder, so 61/3 gives 20 and leaves 1px unused.
                outRect.set((recyclerWidth - parent.getPaddingLeft() - parent.getPaddingRight() - (childCount * childViewWidth) - firstSpace * 2) / (childCount - 1), 0, firstSpace, 0);
            } else if (childCount != 1) {
                // Middle items get the same gap. A single item takes the first branch, so the
                // childCount - 1 divisor is never zero here.
                int r = (recyclerWidth - parent.getPaddingLeft() - parent.getPaddingRight() - (childCount * childViewWidth) - firstSpace * 2) / (childCount - 1);
                outRect.set(r, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        TLog.d("horizontal", "onDraw-------------------");
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        TLog.d("horizontal", "onDrawOver-------------------");
    }
}
