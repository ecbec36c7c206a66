/*
 * Shows a static screen with only a title bar reading "已取消" (cancelled) and a back icon, using the
 * activity_already_cancel layout. There is no presenter. The screen reads no extras and does
 * nothing in response to network or event-bus changes.
 */
package com.torvira.youe.citycar.view.activity;

import android.os.Bundle;
import android.view.View;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;

/**
 * 特殊城市已取消功能
 */
public class SpecialAlreadyCancelActivity extends BaseMvpActivity {

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        // Returns null because this screen loads nothing and only displays its layout.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_already_cancel;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // The event bus is not bound, which matches the empty onEventComming.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The title text is a literal string rather than a string resource, unlike the title in
        // ChooseTripActivity.
        initTitle(true,true,false,false,false,
                R.mipmap.back,"已取消",-1,null,null);
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
