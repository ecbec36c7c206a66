package com.github.cytetec.library.utils.appStatus;

/**
 * Process-wide run state. It starts as APP_GC_STATUS, so a screen restored after the process was
 * killed sees -1 until the start screen sets APP_NORMAL again.
 */
public class AppStatusManager {

    private static AppStatusManager sInstance;
    private int appStatus = AppStatusClass.APP_GC_STATUS;

    public static synchronized AppStatusManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppStatusManager();
        }
        return sInstance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
