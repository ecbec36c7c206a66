package com.github.cytetec.library.loading;

import android.content.Context;

/**
 * Loading dialog for car requests. It is a LoadingDialog, and LoadDialog.show/dismiss are the
 * inherited static ones, so only one loading dialog is on screen at a time.
 */
public class LoadDialog extends LoadingDialog {

    public LoadDialog(Context context, boolean canNotCancel, String msg) {
        super(context, canNotCancel, msg);
    }
}
