/*
 * A RecyclerView whose height can be capped from XML. The cap is read from the
 * maxHeight_RecyclerView styleable when the view is inflated with attributes. During measurement
 * it replaces the parent's height spec, so the list grows with its content up to that limit.
 */
package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.R;

/**
 * 可限制最大高度的 RecyclerView。
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Maximum height in pixels. A value of 0 means no cap, and 0 is what the one-argument
     * constructor leaves.
     */
    private int mHeightMax;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView);
        // Reads index 0 of the styleable. If the attribute is absent, the current value (0) is
        // kept. MATCH_PARENT (-1) and WRAP_CONTENT (-2) also come back as values of 0 or less, so
        // they leave the height uncapped.
        mHeightMax = a.getLayoutDimension(0, mHeightMax);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with mHeightMax 600 the spec becomes AT_MOST 600, so the list may measure
        // smaller but never taller. The parent's own height spec is replaced entirely.
        heightMeasureSpec =mHeightMax>0?MeasureSpec.makeMeasureSpec(mHeightMax,MeasureSpec.AT_MOST):heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
