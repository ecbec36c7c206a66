/*
 * Shared stroke width and colors for drawing geofence circles; the two-digit color comments name
 * stroke, fill and transparent.
 */
package com.torvira.youe.ui;

import android.graphics.Color;

public class GeoFenConst {
    
    /**
     * Outline width of the fence circle, applied together with STROKE_COLOR.
     */
    public static final float STROKE_WIDTH = 1;

    // 围栏圆的线段颜色
    public static final int STROKE_COLOR = Color.argb(180, 34, 193, 63);
    // 围栏圆形背景的填充色
    public static final int FILL_COLOR = Color.argb(77, 221, 237, 224);

    // 透明色
    public static final int TRANSPARENT_COLOR = Color.argb(0, 34, 193, 63);
}
