/*
 * Configures Universal Image Loader once and keeps shared display option sets in static fields,
 * which the static display helpers pass to ImageLoader along with a URL. initImageLoader must run
 * before any display call: it initializes the loader and assigns the option fields, which stay
 * null until then.
 */
package com.github.cytetec.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.github.cytetec.library.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageUtils {
    /**
     * Every set uses RGB_565 (two bytes per pixel) and IN_SAMPLE_INT, which downsamples by a
     * whole-number factor. The sets differ in memory caching, placeholders, fade and corner
     * rounding.
     */
    public static DisplayImageOptions options, optionsMemory,
            optionsMemoryFillet_for_home, optionsMemoryFillet,
            optionsMemoryFillet1;

    private static ImageUtils imageUtils;

    private ImageUtils() {

    }

    /**
     * Synchronized lazy creation; the instance holds no state and only gives access to
     * initImageLoader.
     */
    public static synchronized ImageUtils getInstance() {
        if (imageUtils == null) {
            imageUtils = new ImageUtils();
        }
        return imageUtils;
    }

    public void initImageLoader(Context context) {
        ImageLoaderConfiguration config;

        // Default configuration; ImageLoader must be initialized before any displayImage or
        // loadImage call, including those in TakePhotoUtil.
        config = ImageLoaderConfiguration.createDefault(context);

        ImageLoader.getInstance().init(config);

        // Disk-only caching, with a 300 ms fade-in and the same drawable shown while loading and
        // on failure.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.air_pop)
                .displayer(new FadeInBitmapDisplayer(300))
                .showImageOnFail(R.drawable.air_pop)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        optionsMemory = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        optionsMemoryFillet_for_home = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.air_pop)
                .showImageOnFail(R.drawable.air_pop)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        // Rounds corners with a 15 pixel radius; optionsMemoryFillet1 below uses 250 pixels and
        // also caches in memory.
        optionsMemoryFillet = new DisplayImageOptions.Builder()
                .cacheInMemory(false).cacheOnDisk(true)
                .showImageOnFail(R.drawable.air_pop)
                .showImageOnLoading(R.drawable.air_pop)
                .displayer(new RoundedBitmapDisplayer(15))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        optionsMemoryFillet1 = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(250))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    public static void displayImgByNetWithCrossFade(ImageView imageview_icon,
                                                    String url, int failImgId) {
        // Options are built per call so they carry the caller's failure drawable; the fade lasts
        // 800 ms and no placeholder is set for loading.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(failImgId)
                .displayer(new FadeInBitmapDisplayer(800))
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

        ImageLoader.getInstance().displayImage(url, imageview_icon, options);
    }

    public static void displayImgByNet(ImageView imageview_icon, String url,
                                       boolean isNews) {
        // Non-news images use options (disk only, with placeholder and fade); news images use
        // optionsMemory, which also caches in memory but sets no placeholder.
        if (!isNews) {
            ImageLoader.getInstance().displayImage(url, imageview_icon, options);
        } else {
            ImageLoader.getInstance().displayImage(url, imageview_icon,
                    optionsMemory);
        }
    }

    public static void displayHome(ImageView iv, String url) {
        ImageLoader.getInstance().displayImage(url, iv,
                optionsMemoryFillet_for_home);
    }

    public static void displayByRadius(ImageView iv, String url,
                                       boolean isDirect) {
        // Uses the memory-cached set with the 250 pixel corner radius.
        ImageLoader.getInstance()
                .displayImage(url, iv, optionsMemoryFillet1);

    }

    public static void displayByFile(ImageView iv, String fileName) {
        String imageUrl = "drawable://" + fileName;
        displayImgByNet(iv, imageUrl, false);
    }
}
