// Stand-in for the wheel-picker library's WheelView: draws the items around the current one, with
// the label after the centre item and optional divider lines; a drag or a tap above or below the
// centre moves the selection, which is reported to the OnItemSelectedListener.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int CENTER_COLOR = 0xFF2A2A2A;
    private static final int OUTER_COLOR = 0xFFAFAFAF;
    private static final int LINE_COLOR = 0xFFD5D5D5;

    private ArrayWheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private String label;
    private boolean needShowLine = true;
    private float textSize;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downY, lastY, offset;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    /**
     * The library's setAdapter takes its WheelAdapter interface, while this stub accepts only
     * ArrayWheelAdapter.
     */
    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        return count == 0 ? currentItem : Math.max(0, Math.min(currentItem, count - 1));
    }

    /** The item at the current position, or "" when the wheel has none. */
    public Object getText() {
        return count() == 0 ? "" : adapter.getItem(getCurrentItem());
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public void setNeedShowLine(boolean needShowLine) {
        this.needShowLine = needShowLine;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int chars = adapter == null ? 4 : adapter.getMaximumLength();
        int width = (int) (chars * textSize) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int current = getCurrentItem();
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = current + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            String text = String.valueOf(adapter.getItem(index)) + (center && label != null ? label : "");
            paint.setColor(center ? CENTER_COLOR : OUTER_COLOR);
            canvas.drawText(text, getWidth() / 2f, y + textSize * 0.35f, paint);
        }
        if (needShowLine) {
            paint.setColor(LINE_COLOR);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) dragged = true;
                if (dragged) {
                    offset += event.getY() - lastY;
                    invalidate();
                }
                lastY = event.getY();
                break;
            // Unlike the library's WheelView, which flings and scrolls smoothly before it settles,
            // a release here jumps straight to the rounded item with no fling or scroll animation.
            case MotionEvent.ACTION_UP:
                // A drag moves by the items it passed; a tap moves to the item tapped.
                int steps = dragged ? -Math.round(offset / itemHeight())
                        : Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                offset = 0;
                moveBy(steps);
                break;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                break;
        }
        return true;
    }

    private void moveBy(int steps) {
        int count = count();
        invalidate();
        if (count == 0 || steps == 0) return;
        int target = getCurrentItem() + steps;
        target = cyclic ? ((target % count) + count) % count : Math.max(0, Math.min(target, count - 1));
        if (target == getCurrentItem()) return;
        currentItem = target;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(target);
    }
}
