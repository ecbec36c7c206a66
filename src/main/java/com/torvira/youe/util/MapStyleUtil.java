package com.torvira.youe.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gives a map the app's own look: the style files shipped in assets (style.data and
 * style_extra.data) are handed to the map SDK as its custom style.
 */
public class MapStyleUtil {

    public MapStyleUtil(Context context, AMap aMap) {
        byte[] style = read(context, "style.data");
        if (style == null) {
            return;
        }
        CustomMapStyleOptions options = new CustomMapStyleOptions().setEnable(true).setStyleData(style);
        byte[] extra = read(context, "style_extra.data");
        if (extra != null) {
            options.setStyleExtraData(extra);
        }
        aMap.setCustomMapStyle(options);
    }

    private static byte[] read(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
