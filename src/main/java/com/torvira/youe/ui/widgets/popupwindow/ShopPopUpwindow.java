/*
 * Wraps a caller-supplied layout in a full-width popup that can dim the host activity while open
 * and restores full opacity on dismiss. The constructor stores the context as an Activity and
 * calls init, which inflates layoutId and sets window options. Callers pull views from
 * returnRootView, then show the popup either at the screen bottom or with its bottom edge on an
 * anchor view's bottom edge, each with or without dimming.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.torvira.youe.R;

public class ShopPopUpwindow extends PopupWindow {


    private View mRootView;




    private Context mContext;
    private int layoutId;
    private Activity activity;
    private int popupHeight;

    public  ShopPopUpwindow(Context context, int layoutId) {
        mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException; setWindowBack
        // uses it to change the window alpha.
        activity= (Activity) mContext;
        this.layoutId=layoutId;
         init();

    }

    private void init() {
        mRootView = View.inflate(mContext, layoutId, null);
        setContentView(mRootView);
        // Resizes for the soft keyboard so input fields in the layout stay visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.GiftPopupAnimation);
        setBackgroundDrawable(null);
        setTouchable(true);
        setFocusable(true);
        setClippingEnabled(false);//popupWindow全屏显示遮盖状态栏
        setOutsideTouchable(false);  //设置pop外点击不消失
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ShopPopUpwindow.this.dismiss();
                // Resets the activity alpha to 1 whichever show method was used.
                setWindowBack(1f);
            }
        });
    }

    public View returnRootView(){
        return mRootView;
    }

    /*底部显示*/
    public void showAtBottom(Activity act) {
        showAtLocation((View) act.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        setWindowBack(0.5f);
    }
    /*底部显示，不调暗背景*/
    public void showAtBottoms(Activity act) {
        showAtLocation((View) act.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    protected void setWindowBack(float bgAlpha) {
        // The alpha applies to the whole activity window; for example, 0.5 draws it half
        // transparent behind the popup.
        WindowManager.LayoutParams lp =activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    public void showAtBottom1(View anchorView) {
        // Measured with no size limits before showing, so popupHeight is the layout's natural
        // height.
        mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = mRootView.getMeasuredHeight();
        int[] location = new int[2];
        // 获取在整个屏幕内的绝对坐标
        anchorView.getLocationOnScreen(location);
        int anchorLoc = location[1] + anchorView.getHeight();
        // 弹窗底边与控件底边对齐
        this.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, - popupHeight + anchorLoc);
        setWindowBack(0.5f);
    }
    /*与控件底边对齐显示，不调暗背景*/
    public void showAtBottoms1(View anchorView) {
        mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = mRootView.getMeasuredHeight();
        int[] location = new int[2];
        // 获取在整个屏幕内的绝对坐标
        anchorView.getLocationOnScreen(location);
        int anchorLoc = location[1] + anchorView.getHeight();
        // Same placement as showAtBottom1, but it leaves the activity alpha unchanged.
        this.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, - popupHeight + anchorLoc);
    }

}
