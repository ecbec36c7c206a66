package com.github.cytetec.library.utils;

import com.github.cytetec.library.base.BaseAppManager;

/**
 * Second name for the screen stack; BaseAppManager holds it.
 */
public class AppManagerUtils {

    public static BaseAppManager getAppManager() {
        return BaseAppManager.getInstance();
    }
}
