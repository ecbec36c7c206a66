/*
 * Declares two permission name strings, one under the app's own package and one platform
 * permission.
 */
package com.torvira.youe;

public final class Manifest {

  public static final class permission {

    public static final String JPUSH_MESSAGE = "com.torvira.youe.permission.JPUSH_MESSAGE";

    public static final String WRITE_APN_SETTINGS = "android.permission.WRITE_APN_SETTINGS";
  }
}
