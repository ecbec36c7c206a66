/*
 * Reads a whole file from assets as UTF-8 text; a missing or unreadable file gives an empty
 * string.
 */
package com.torvira.youe.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file shipped in assets.
 */
public class ReadAssetsFileUtil {

    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoding only after all bytes are read keeps a multi-byte character whole even where
            // it crosses a 4096-byte buffer.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
