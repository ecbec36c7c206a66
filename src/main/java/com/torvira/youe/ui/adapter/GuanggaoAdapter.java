/*
 * Feeds a ViewPager one full-size ImageView per URL, created when the pager asks for the page and
 * loaded through Glide. The pager uses the ImageView itself as the page key. A page's view is
 * removed from the container when the pager drops it.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

/**
 * Pages of advert pictures, one per URL.
 */
public class GuanggaoAdapter extends PagerAdapter {

    private final Context context;
    private final String[] picUrls;

    public GuanggaoAdapter(Context context, String[] picUrls) {
        this.context = context;
        this.picUrls = picUrls;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages instead of failing.
        return picUrls == null ? 0 : picUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the picture to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide loads asynchronously, so the page is added below before its picture arrives.
        Glide.with(context).load(picUrls[position]).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
