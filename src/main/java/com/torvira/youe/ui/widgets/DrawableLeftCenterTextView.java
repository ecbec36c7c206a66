/*
 * Text view that centres its left drawable and its text together as one block by shifting the
 * canvas before the normal drawing.
 */
package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 图片靠左，文字居中，保持图片和文字2个的总宽度居中，而不是文字的宽度居中！！！！
 */

public class DrawableLeftCenterTextView extends TextView {

    public DrawableLeftCenterTextView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableLeftCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableLeftCenterTextView(Context context) {
        super(context);
    }

    /**
     * Only the left compound drawable counts; without one the text draws unshifted. The block is
     * the text width plus the drawable's intrinsic width plus the padding, and the canvas moves
     * right by half the leftover width: a width of 300 with text 100, icon 24 and padding 8 gives
     * a 132 block and an 84 shift.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float drawableWidth;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

}
