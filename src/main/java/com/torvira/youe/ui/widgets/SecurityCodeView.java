package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Entry of the SMS login code: one box per digit. Filling the last box calls inputComplete;
 * deleting calls deleteContent (true once the entry is empty).
 */
public class SecurityCodeView extends EditText {

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDeleteAll);
    }

    /** Digits of a login code. */
    public static final int COUNT = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCompleteListener listener;

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getTextSize());
        addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                if (s.length() == COUNT && before < COUNT) {
                    listener.inputComplete();
                } else if (s.length() < before) {
                    listener.deleteContent(s.length() == 0);
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public String getEditContent() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getEditContent();
        float cell = getWidth() / (float) COUNT;
        float side = Math.min(cell * 0.8f, getHeight() - boxPaint.getStrokeWidth());
        float top = (getHeight() - side) / 2f;
        textPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2f;
            boxPaint.setColor(i == code.length() ? 0xFF22C13F : 0xFFCCCCCC);
            canvas.drawRect(cx - side / 2f, top, cx + side / 2f, top + side, boxPaint);
            if (i < code.length()) {
                canvas.drawText(code.substring(i, i + 1), cx,
                        getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            }
        }
    }
}
