/*
 * Builds a modal dialog with a scrollable main message, an optional second text line and up to two
 * buttons. Constructors only store texts and listeners; onCreate, run when the dialog is first
 * shown, reads them to fill the inflated layout, so setPadding must be called before then. Every
 * public constructor chains into the themed one, which gives a listener that just dismisses when
 * the first-button listener is null. Type 1, set only by the single-button constructor, hides the
 * first button.
 */
package com.github.cytetec.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.cytetec.library.R;
import com.github.cytetec.library.utils.DensityUtils;

/**
 * 自定义dialog
 */
public class CustomDialog extends Dialog {

    private View view;
    private View.OnClickListener onClick1;
    private View.OnClickListener onClick2;
    private String content;
    private String txtBtn1;
    private String txtBtn2;
    private String tvContent;
    private boolean isPadding;
    /**
     * 1 means single-button mode; the default 0 shows both buttons.
     */
    private int type;
    private Context context;
    private RelativeLayout btn1Layout;

    public CustomDialog(Context context, int themeResId, String content, String tvContent,
                        View.OnClickListener onClick2, View.OnClickListener onClick1) {
        super(context, themeResId);
        this.onClick2 = onClick2;
        // A null onClick1 is replaced by a listener that only dismisses, so the first button is
        // never left without a handler.
        if (onClick1 == null) {
            this.onClick1 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.this.dismiss();
                }
            };
        } else {
            this.onClick1 = onClick1;
        }
        this.content = content;
        this.tvContent = tvContent;
        this.context = context;
    }

    /**
     * Passes empty button labels, which onCreate skips through TextUtils.isEmpty, so the layout's
     * own button texts stay.
     */
    public CustomDialog(Context context,
                        String content,
                        String tvContent,
                        View.OnClickListener onClick2,
                        View.OnClickListener onClick1) {
        this(context, content,tvContent,  "", onClick2, "", onClick1);
        this.context = context;
        this.tvContent = tvContent;
    }


    /**
     * Single-button form: onClick1 is null, so it gets the dismiss default, and type 1 makes
     * onCreate hide that button.
     */
    public CustomDialog(Context context,
                        String content,
                        String tvContent,
                        String txtBtn2,
                        View.OnClickListener onClick2) {
        this(context, R.style.CustomDialog, content,tvContent,  onClick2, null);
        this.txtBtn2 = txtBtn2;
        this.tvContent = tvContent;
        this.context = context;
        this.type = 1;
    }


    public CustomDialog(Context context,
                        String content,
                        String tvContent,
                        String txtBtn2,
                        View.OnClickListener onClick2,
                        String txtBtn1,
                        View.OnClickListener onClick1) {
        this(context, R.style.CustomDialog, content,tvContent,onClick2, onClick1);
        this.txtBtn2 = txtBtn2;
        this.txtBtn1 = txtBtn1;
        this.tvContent = tvContent;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cusom_dialog);


        final TextView txtContent = (TextView) findViewById(R.id.tv_dialog_content);
        final TextView tvContentView = (TextView) findViewById(R.id.tv_content);
        btn1Layout = (RelativeLayout) findViewById(R.id.layout_dialog_btn1);

        if (type == 1) {
            btn1Layout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            txtContent.setText(content);
        }

        // Adds 10dp on every side, turned into pixels for this screen's density.
        if (isPadding) {
            txtContent.setPadding(DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
        }
        // Lets a long message scroll within the TextView's bounds.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The second line is shown only when text is given, so an empty or null tvContent takes no
        // space.
        if (!TextUtils.isEmpty(tvContent)) {
            tvContentView.setVisibility(View.VISIBLE);
            tvContentView.setText(tvContent);
        } else {
            tvContentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(txtBtn2)) {
            TextView textView = (TextView) findViewById(R.id.tv_btn2);
            textView.setText(txtBtn2);
        }

        if (!TextUtils.isEmpty(txtBtn1)) {
            TextView textView = (TextView) findViewById(R.id.tv_btn1);
            textView.setText(txtBtn1);
        }

        // onClick2 is attached as given; if it is null the second button has no handler and does
        // not close the dialog.
        findViewById(R.id.layout_dialog_btn2).setOnClickListener(onClick2);
        findViewById(R.id.layout_dialog_btn1).setOnClickListener(onClick1);

        // Neither the back key nor outside taps close the dialog, so it ends only when a listener
        // or other code calls dismiss.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    /**
     * Takes effect only if called before the dialog is first shown, since onCreate reads the flag
     * once.
     */
    public void setPadding(boolean padding) {
        isPadding = padding;
    }
}
