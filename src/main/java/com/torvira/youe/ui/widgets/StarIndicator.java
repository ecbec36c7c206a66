package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shop review's star rating; the same five stars as StarView.
 */
public class StarIndicator extends StarView {

    public StarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
