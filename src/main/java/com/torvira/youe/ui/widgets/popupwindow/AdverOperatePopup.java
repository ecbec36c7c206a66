/*
 * Shows a full-screen, non-focusable popup with a ViewPager of ad pages and a row of indicator
 * bars, and turns the pages automatically. The constructor inflates the layout, then setViewPager
 * copies the ads into a shared CopyOnWriteArrayList and rebuilds the bars. It then either
 * refreshes the existing GuideAdapter2 or, on the first call, creates it and wires the page and
 * touch listeners. bannerRunnable runs on one Handler every 3000 ms and moves to the next page,
 * wrapping to the first; a touch down on the pager cancels it, a touch up restarts it, and dismiss
 * cancels it. Tapping a page passes its HomeAdverBean to the CloseAdverListener, if one is set.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.wheelview.DensityUtils;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.HomeAdverBean;
import com.torvira.youe.ui.adapter.GuideAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 显示运营商推送的广告图
 */

public class AdverOperatePopup extends PopupWindow implements View.OnTouchListener {

    private ViewPager viewPager;
    private LinearLayout mainPagerPoint;

    private GuideAdapter2 mAdapter;
    private ArrayList<View> mViewPagers=new ArrayList<>();
    private View[] views;
    private List<HomeAdverBean> homeAdverBeans;


    private Context mContext;
    private Handler handler;
    /**
     * Runs only while there are at least two ads and reposts itself, so the cycle goes on until
     * stopPagerRun removes it. With 3 ads and current item 2, currentItem becomes -1 and the pager
     * moves to item 0.
     */
    private Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewPager!=null&&homeAdverBeans!=null&&homeAdverBeans.size()>1){

                int currentItem = viewPager.getCurrentItem();
                if (homeAdverBeans.size() == (currentItem + 1)) {
                    currentItem = -1;
                }
                viewPager.setCurrentItem(currentItem + 1);

                handler.postDelayed(bannerRunnable, 3000);
            }




        }
    };

    public AdverOperatePopup(Context context,List<HomeAdverBean> datas ) {
        super(context);
        mContext = context;
        // Handler() binds to the looper of the calling thread, so the popup must be built on a
        // thread with a looper for the runnable to reach the pager.
        handler=new Handler();
        // init must run first, because setViewPager uses viewPager and mainPagerPoint.
        init(context);
       setViewPager(datas);
    }

    /**
     * The adapter's click callback reads this field at click time, so the listener can be set
     * after construction.
     */
    public void setListener(CloseAdverListener listener) {
        this.listener = listener;
    }

    private CloseAdverListener listener;



    /**
     * After construction the adapter already exists, so this path only refreshes it and restarts
     * the timer.
     */
    public void setAdvertData(List<HomeAdverBean> datas){
          setViewPager(datas);
    }

    public interface CloseAdverListener{
        void close(HomeAdverBean bean);
    }

    private void init(Context context) {
        View contentView = View.inflate(context, R.layout.layout_adver_popup, null);
        viewPager = (ViewPager) contentView.findViewById(R.id.main_active_page);
        mainPagerPoint = (LinearLayout) contentView.findViewById(R.id.main_active_page_point);

        ImageView close= (ImageView) contentView.findViewById(R.id.iv_adver_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setAnimationStyle(R.style.alpha_popup_anim);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        // Touches outside the content do not dismiss the popup.
        setOutsideTouchable(false);

    }




    /**
     * Removing first keeps at most one post pending, so repeated calls from setViewPager, each
     * page change and each touch up restart the 3000 ms delay instead of stacking runnables.
     */
    private void startPagerRun() {
        if (handler!=null&&bannerRunnable!=null) {
            handler.removeCallbacks(bannerRunnable);
            handler.postDelayed(bannerRunnable, 3000);
        }
    }

    private void stopPagerRun() {
        if (handler!=null&&bannerRunnable!=null) {

            handler.removeCallbacks(bannerRunnable);
        }
    }

    private void setViewPager(List<HomeAdverBean> datas){
        // The array is sized to the new list but filled only when there are two or more ads; with
        // a single ad its slot stays null.
        views=new View[datas.size()];
        if (homeAdverBeans==null){
            homeAdverBeans=new CopyOnWriteArrayList<>();
        }
        // The list instance that was handed to GuideAdapter2 is cleared and refilled, then
        // notifyDataSetChanged is called below.
        homeAdverBeans.clear();
        // Old bars are removed first so that repeated calls do not add more bars.
        mainPagerPoint.removeAllViews();
        homeAdverBeans.addAll(datas);
        // Indicator bars (8dp by 2dp) are drawn only for more than one ad. The bar of the current
        // page starts green and the rest are white.
        if (datas.size()>1) {
            for (int i = 0; i < datas.size(); i++) {
                View view = new View(mContext);
                view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 8f), DensityUtils.dip2px(mContext, 2f)));
                views[i] = view;
                if (i==viewPager.getCurrentItem()){
                    views[i].setBackgroundColor(mContext.getResources().getColor(R.color.green));
                }else{
                    views[i].setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }


                mainPagerPoint.addView(view);
            }


        }
        // On later calls the adapter and listeners already exist, so only a refresh and a timer
        // restart happen; addOnPageChangeListener would otherwise add another listener each time.
        if (mAdapter!=null) {
            mAdapter.notifyDataSetChanged();

            startPagerRun();

        }else{
            mAdapter = new GuideAdapter2(mContext,homeAdverBeans,new  GuideAdapter2.MainActivePageClickListener(){

                @Override
                public void onPageClick(HomeAdverBean bean) {
                    if (listener!=null){
                        listener.close(bean);
                    }
                }

            });
            viewPager.setAdapter(mAdapter);

            startPagerRun();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Marks bar i green and every other bar white, then restarts the timer, so
                    // both automatic and manual page changes get a full 3000 ms before the next
                    // move.
                    for (int j=0; j<views.length;j++){
                        views[i].setBackgroundColor(mContext.getResources().getColor(R.color.green));
                        if (i==j){

                        }else{
                            views[j].setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                    startPagerRun();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // onTouch returns false, so the ViewPager still handles the swipe while the timer is
            // paused.
            viewPager.setOnTouchListener(this);
        }

    }

    /**
     * Centers the popup in the window that holds rootView.
     */
    public void show(View rootView) {


        showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Removes the pending runnable so no page change is queued after the popup closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        stopPagerRun();
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN://当屏幕检测到第一个触点按下之后就会触发到这个事件。
                TLog.d("AdvertPopup","MotionEvent.ACTION_DOWN");
                stopPagerRun();
                break;
            case MotionEvent.ACTION_MOVE://当触点在屏幕上移动时触发，该事件会被触发多次。

                break;
            case MotionEvent.ACTION_UP://当屏幕上唯一的触点松开时触发
                TLog.d("AdvertPopup","MotionEvent.ACTION_UP");
                startPagerRun();
                break;
        }
        return false;
    }

}
