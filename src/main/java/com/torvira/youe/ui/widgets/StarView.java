package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a level of 0 to 5. When selectable, touching a star sets the level to it and
 * tells the listener.
 */
public class StarView extends View {

    public interface onButtonClickListener {
        void onClick(View view);
    }

    private static final int COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int level;
    private boolean canSelected;
    private onButtonClickListener listener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(COUNT, level));
        invalidate();
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    public void setOnButtonClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(size * COUNT * 3 / 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** Width of one star's cell. */
    private float cell() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        float r = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double a = Math.PI / 5 * p - Math.PI / 2;
                float d = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (d * Math.cos(a)), y = cy + (float) (d * Math.sin(a));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < level ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSelected) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int touched = (int) ((event.getX() - getPaddingLeft()) / cell()) + 1;
            setLevel(touched);
            if (listener != null) {
                listener.onClick(this);
            }
        }
        return true;
    }
}
