/*
 * Shows an alert with the given message. Its positive button opens this app's system details
 * settings page, where a refused permission can be granted; the negative button only dismisses the
 * alert.
 */
package com.github.cytetec.library.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the user that a permission was refused and offers to open the app's settings page.
 */
public class DialogPermissionUtil {

    public static void PermissionDialog(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package:" URI carrying this app's package name makes the settings
                        // screen open on this app instead of a general list.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // The caller's Activity starts the settings screen, so no new-task flag is
                        // needed.
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
