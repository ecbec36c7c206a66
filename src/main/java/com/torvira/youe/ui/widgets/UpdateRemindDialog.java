package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.view.View;

import com.github.cytetec.library.widgets.dialog.CustomDialog;

/**
 * The version update dialog: a title, the update notes and one button (forced update) or two
 * (update or cancel). It can't be dismissed by the back key or an outside touch.
 */
public class UpdateRemindDialog extends CustomDialog {

    public UpdateRemindDialog(Context context, String title, String text, String button,
                              View.OnClickListener listener) {
        super(context, title, text, button, listener);
    }

    public UpdateRemindDialog(Context context, String title, String text, String button,
                              View.OnClickListener listener, String button2, View.OnClickListener listener2) {
        super(context, title, text, button, listener, button2, listener2);
    }
}
