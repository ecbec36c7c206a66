/*
 * Shows a loading dialog with a frame animation and an optional message through one static
 * instance, so repeated show calls reuse a visible dialog instead of stacking new ones. Callers
 * pair each static show with the static dismiss, which closes the dialog and clears the shared
 * reference. Both skip work for an Activity that is finishing.
 */
package com.github.cytetec.library.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.asnyhttpclient.NToast;
import com.github.cytetec.library.R;

public class LoadingDialog extends Dialog {
    /**
     * Shared by every static show and dismiss call; null means no dialog is tracked.
     */
    private static LoadingDialog loadDialog;
    private boolean canNotCancel;
    private String tipMsg;
    private AnimationDrawable animationDrawable;
    // 加载动画
    private ImageView imageView;
    private TextView mShowMessage;

    public LoadingDialog(Context context, boolean canNotCancel, String msg) {
        super(context);
        // The owner is recorded only for an Activity context; show reads it to tell whether a
        // visible dialog belongs to a live screen.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        this.canNotCancel = canNotCancel;
        this.tipMsg = msg;
        getContext().setTheme(android.R.style.Theme_InputMethod);
        setContentView(R.layout.loading_dialog);
        imageView = (ImageView) findViewById(R.id.loading_img);
        imageView.setImageResource(R.drawable.animation_loading);
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();

        // With a null or empty msg the message view is never looked up, so mShowMessage stays
        // null.
        if (!TextUtils.isEmpty(tipMsg)) {
            mShowMessage = (TextView) findViewById(R.id.tipmessage);
            mShowMessage.setText(tipMsg);
        }
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Assigning flags replaces all existing window flags with DIM_BEHIND alone; 0.5 dims the
        // screen behind to half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = (float) 0.5;
        dialogWindow.setAttributes(lp);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With canNotCancel set, Back is consumed and tipMsg is toasted instead of closing the
            // dialog.
            if (canNotCancel) {
                NToast.shortToast(getContext(), tipMsg);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示对话框:可以重新自定义
     */
    public static void show(Context mContext) {
        show(mContext, null);
    }

    public static void show(Context mContext, String msg) {
        // Public callers always get canNotCancel false, so these dialogs close on Back.
        show(mContext, msg, false);
    }

    private static void show(Context mContext, String msg, boolean canNotCancel) {
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }
        // 如果有显示
        if (loadDialog != null && loadDialog.isShowing()
                && (loadDialog.getOwnerActivity() == null || !loadDialog.getOwnerActivity().isFinishing())) {
            return;
        }
        // Reached with no dialog, a hidden one, or one whose Activity is finishing; the old reference is replaced.
        loadDialog = new LoadingDialog(mContext, canNotCancel, msg);
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public static void dismiss(Context mContext) {
        try {
            // The shared dialog is closed whichever Activity is passed, not only the one that
            // showed it.
            if (mContext instanceof Activity) {
                if (((Activity) mContext).isFinishing()) {
                    if (loadDialog != null)
                        loadDialog.dismiss();
                    loadDialog = null;
                    return;
                }
            }

            if (loadDialog != null && loadDialog.isShowing()) {
                Context context = loadDialog.getContext();
                // If the dialog's own context is a finishing Activity, the reference is dropped
                // without calling dismiss.
                if (context != null && context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        loadDialog = null;
                        return;
                    }
                }
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the reference on failure lets the next show build a fresh dialog.
            loadDialog = null;
        }
    }
}
