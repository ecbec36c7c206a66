/*
 * The constructor stacks the three rows in argument order in a white vertical layout and makes the
 * window span the screen width. The first two rows are kept in fields so their click listeners can
 * be set after construction; the third gets its dismissing listener at once.
 */
package com.github.cytetec.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.cytetec.library.utils.DensityUtils;

/**
 * Menu at the bottom of the screen with two choices and a cancel row, e.g. "拍照" / "相册" / "取消".
 * The cancel row closes the menu; the two choices run the listeners set on them.
 */
public class BottomMenuDialog extends Dialog {

    /**
     * Until setConfirmListener is called this row has no listener, so a tap on it does nothing.
     */
    private final TextView confirm;
    private final TextView middle;

    public BottomMenuDialog(Context context, String confirmText, String middleText, String cancelText) {
        super(context);
        // Must come before setContentView, because Android rejects a window feature requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        confirm = addRow(root, confirmText);
        middle = addRow(root, middleText);
        addRow(root, cancelText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        Window window = getWindow();
        // A transparent window background drops the default dialog frame, so the white rows fill
        // the window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Runs after setContentView. The MATCH_PARENT width stretches each MATCH_PARENT row across
        // the screen, and WRAP_CONTENT makes the height the sum of the three rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView addRow(LinearLayout root, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.DKGRAY);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(getContext(), 50)));
        root.addView(row);
        return row;
    }

    /**
     * Replaces any earlier listener on the first row. It does not close the dialog, so the
     * listener must call dismiss if the menu should go away.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }

    public void setMiddleListener(View.OnClickListener listener) {
        middle.setOnClickListener(listener);
    }
}
