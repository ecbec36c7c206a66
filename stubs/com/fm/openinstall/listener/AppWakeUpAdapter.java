// Stand-in for the OpenInstall SDK's AppWakeUpAdapter: receives the data of a wake-up.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
