/*
 * A simpler variant of PrivacyDialog that uses the dialog_privacy2 layout and has no link text or
 * URLs. It keeps the same theme, animation, 65%-width window and button wiring. onClick2 is
 * attached to btn2 as given, and onClick1 to btn1 with a dismiss fallback. Back and outside taps
 * cannot cancel it.
 */
package com.torvira.youe.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvira.youe.R;

public class PrivacyDialog2 extends Dialog {

    private Context context;

    private View.OnClickListener onClick2;
    private View.OnClickListener onClick1;

    public PrivacyDialog2(Context context, View.OnClickListener onClick2, View.OnClickListener onClick1) {
        this(context, R.style.CustomDialog, onClick2, onClick1);
    }

    public PrivacyDialog2(Context context, int theme, View.OnClickListener onClick2, View.OnClickListener onClick1) {
        super(context, theme);
        this.onClick2 = onClick2;
        // A null onClick1 becomes a listener that only dismisses, so btn1 closes the dialog by
        // default.
        if (onClick1 == null) {
            this.onClick1 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            };
        } else {
            this.onClick1 = onClick1;
        }
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy2);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 720 px wide display gives 468 px. The cast truncates any fraction.
        lp.width = (int) (width * 0.65);
        dialogWindow.setAttributes(lp);
        findViewById(R.id.layout_dialog_btn2).setOnClickListener(onClick2);
        findViewById(R.id.layout_dialog_btn1).setOnClickListener(onClick1);
        // Closing is left to the two button listeners.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
