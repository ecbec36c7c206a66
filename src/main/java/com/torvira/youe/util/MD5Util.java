package com.torvira.youe.util;

/**
 * MD5 digest as the library computes it, so every sign and password hash agrees.
 */
public class MD5Util {

    public static String MD5(String s) {
        return com.github.cytetec.library.utils.MD5Util.MD5(s);
    }
}
