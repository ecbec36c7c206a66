/*
 * Holds two int constants for the app's running state: 1 normal, -1 the other.
 */
package com.github.cytetec.library.utils.appStatus;

//App运行状态
public class AppStatusClass {

    public static final int APP_NORMAL = 1;
    public static final int APP_GC_STATUS = -1;

}
