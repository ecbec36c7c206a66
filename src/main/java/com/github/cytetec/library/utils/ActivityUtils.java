package com.github.cytetec.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import com.github.cytetec.library.base.BaseWebActivity;

/**
 * Starts screens and the system's phone, message and contact apps.
 */
public class ActivityUtils {

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Calls the number directly when the call permission is held, otherwise opens the dialler
     * with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        start(context, new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
                Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    /**
     * Opens the message app with the text ready to send.
     */
    public static void sendSMS(Context context, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        start(context, intent);
    }

    public static void startActivityForBundleData(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    public static void startBaseWebActivity(Context context, String title, String url) {
        startBaseWebActivity(context, title, url, false);
    }

    public static void startBaseWebActivity(Context context, String title, String url, boolean showBottomBar) {
        Bundle bundle = new Bundle();
        bundle.putString(BaseWebActivity.BUNDLE_KEY_TITLE, title);
        bundle.putString(BaseWebActivity.BUNDLE_KEY_URL, url);
        bundle.putBoolean(BaseWebActivity.BUNDLE_KEY_SHOW_BOTTOM_BAR, showBottomBar);
        startActivityForBundleData(context, BaseWebActivity.class, bundle);
    }

    /**
     * Opens the system contact picker; the picked contact's URI comes back in onActivityResult.
     */
    public static void startSysContactActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), requestCode);
    }
}
