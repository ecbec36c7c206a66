/*
 * Dialog that pages through a fixed list of image URLs, with a row of dot indicators and a close
 * button that dismisses it. onCreate inflates the layout, builds one dot per URL, hands the URLs
 * to GuanggaoAdapter and repaints the dots on each page change. dotsList and picUrls share
 * indexes, so the two must stay the same length.
 */
package com.torvira.youe.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.torvira.youe.R;
import com.torvira.youe.ui.adapter.GuanggaoAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class GuanggaoDialog extends Dialog {

    private Context mContext;
    private ImageView btnChacha;

    private ViewPager viewPager;
    private AutoLinearLayout ll_dots;
    private ArrayList<ImageView> dotsList;

    /**
     * Each entry gets one dot in initDots and is passed to the adapter.
     */
    String[] picUrls = {"http://203.0.113.10:8081/passenger/4994354.jpg",
            "http://203.0.113.10:8081/passenger/4994354.jpg",
            "http://203.0.113.10:8081/passenger/4994354.jpg",
            "http://203.0.113.10:8081/passenger/4994354.jpg",
            "http://203.0.113.10:8081/passenger/4994354.jpg"};

    public GuanggaoDialog(Context context) {
        super(context, R.style.GuanggaoDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_guanggao);

        viewPager = findViewById(R.id.guanggao_vp);
        ll_dots = findViewById(R.id.guanggao_quanquan);
        btnChacha = findViewById(R.id.guanggao_chacha);

        btnChacha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Must run before the listener can fire, because onPageSelected indexes into dotsList.
        initDots();

        GuanggaoAdapter loopViewPagerAdapter = new GuanggaoAdapter(mContext, picUrls);
        viewPager.setAdapter(loopViewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < picUrls.length; i++) {
                    // The modulo maps any reported position onto a dot: position 7 with 5 URLs
                    // lights dot 2. Exactly one dot turns white and the others gray.
                    if (i == position % picUrls.length) {
                        dotsList.get(i).setImageDrawable(mContext.getResources().getDrawable(R.drawable.background_bg_white));
                    } else {
                        dotsList.get(i).setImageDrawable(mContext.getResources().getDrawable(R.drawable.background_bg_gray));
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDots() {
        // A fresh list and an emptied container mean a second call rebuilds the dots instead of
        // appending to them.
        dotsList = new ArrayList<>();
        dotsList.clear();
        ll_dots.removeAllViews();
        for (int i = 0; i < picUrls.length; i++) {

            ImageView imageView = new ImageView(mContext);
            if (i == 0) {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.background_bg_white));
            } else {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.background_bg_gray));
            }

            AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(dip2px(8),
                    dip2px(8));

            // The dots are 8dp square, but these 12-unit margins are raw pixels and are not
            // converted.
            params.setMargins(12, 0, 12, 0);
            imageView.setLayoutParams(params);

            ll_dots.addView(imageView, params);
            dotsList.add(imageView);
        }
    }

    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 8dp at density 1.33 gives
        // 10.64 + 0.5, which becomes 11 rather than 10.
        return (int) (dpValue * scale + 0.5f);
    }

}
