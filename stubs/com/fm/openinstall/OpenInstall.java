// Stand-in for the OpenInstall SDK's OpenInstall: no attribution service is reached. A wake-up has data only
// when the Intent carries it: a data URI whose query parameters "channelCode" and "bindData" give the channel
// and the bound data. init is kept (static) for tests (isInitialized()).
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static boolean initialized;

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (adapter == null || uri == null || !uri.isHierarchical()) return;
        adapter.onWakeUp(new AppData(uri.getQueryParameter("channelCode"), uri.getQueryParameter("bindData")));
    }
}
