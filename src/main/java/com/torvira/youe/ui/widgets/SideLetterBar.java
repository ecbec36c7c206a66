package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The letter index of the flight city list: SideBar with an overlay and a letter listener.
 */
public class SideLetterBar extends SideBar {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlay(TextView overlay) {
        setTextView(overlay);
    }

    public void setOnLetterChangedListener(final OnLetterChangedListener listener) {
        setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                listener.onLetterChanged(s);
            }
        });
    }
}
