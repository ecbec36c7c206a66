package com;

import android.app.Application;

/**
 * The app's Application under its short name. The manifest names its subclass
 * com.torvira.youe.App; both names reach the same single instance.
 */
public class App extends Application {

    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
