/*
 * Thin wrappers over Glide. Each call starts loading the URL, tied to the given context, and puts
 * the result into the view. Some overloads show a placeholder resource while loading and on
 * failure; the loadCircle overloads apply CircleTransform first.
 */
package com.github.cytetec.library.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.widgets.CircleTransform;

/**
 * Loads network images into views with Glide.
 */
public class ImageLoader {

    /**
     * Told when an image has been loaded into its view.
     */
    public interface OnLoadAccomplish {
        void accomplish(Drawable drawable, ImageView imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        // The same resource serves as placeholder and error image, so a failed load leaves the
        // placeholder on screen.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * Here the placeholder comes before the view, unlike in load(context, url, view, placeholder).
     */
    public static void loadCircle(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CircleTransform(context)).into(imageView);
    }
}
