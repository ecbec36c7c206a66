/*
 * Shows a confirm/cancel dialog whose text scrolls, with the buttons wired to caller-supplied
 * listeners. The shorter constructors chain into the first one with the CustomDialog style, which
 * stores the listeners and text. onCreate then inflates the layout, applies them, blocks
 * outside-touch and back-key cancelling, and sizes the window to 70% of the screen width.
 */
package com.torvira.youe.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvira.youe.R;

/**
 * 功能描述:自定义Dialog
 *
 */
public class CustomDialogPhone extends Dialog {

    private Context context;
    private TextView dialogTel;//内容
    private String content;//内容
    private View view;

    private View.OnClickListener onClickOk;//确认事件
    private View.OnClickListener onClickCancel;//取消事件

    public CustomDialogPhone(Context context, int theme, String content, String title, View.OnClickListener onClickOk, View.OnClickListener onClickCancel) {
        super(context, theme);
        this.onClickOk = onClickOk;


        // A null cancel listener is replaced by one that only dismisses. onClickOk is stored as
        // given, so closing on confirm is up to the caller's listener.
        if (onClickCancel == null) {
            this.onClickCancel = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            };
        } else {
            this.onClickCancel = onClickCancel;

        }
        this.content = content;
        this.context=context;
    }

    public CustomDialogPhone(Context context, String title, String content, View.OnClickListener onClickOk, View.OnClickListener onClickCancel) {
        this(context, title, content, "", onClickOk, "", onClickCancel);
        // Assigning content again after chaining makes this constructor's own content argument the
        // text that is shown.
        this.context = context;
        this.content = content;
    }

    public CustomDialogPhone(Context context, String content, String title, String statusBarCancel, View.OnClickListener onClickOk, String statusBarOk, View.OnClickListener onClickCancel) {
        this(context, R.style.CustomDialog, content, title, onClickOk, onClickCancel);
        this.context = context;
    }

    private boolean isPadding;

    public void setPadding(boolean isPadding) {
        this.isPadding = isPadding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        TextView cancel = (TextView) findViewById(R.id.dialog_call_phone_no);
        TextView sure = (TextView) findViewById(R.id.dialog_call_phone_yes);
        dialogTel =  findViewById(R.id.dialog_tel);
        // Empty content keeps the layout's default text in dialog_tel.
        if (!TextUtils.isEmpty(content)) {
            dialogTel.setText(content);
        }
        dialogTel.setMovementMethod(ScrollingMovementMethod.getInstance());//可滑动

        sure.setOnClickListener(onClickOk);
        cancel.setOnClickListener(onClickCancel);
        // With both turned off, the dialog closes only through the button listeners.
        setCanceledOnTouchOutside(false);
        setCancelable(false);//点击外部和按返回键都不能取消

        //设置dialog的宽为屏幕宽的0.7
        Window window = getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置宽度
        wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(wl);
    }
}
