/*
 * Shows a payment-method screen from activity_pay_method. Each of its four options only shows the
 * same "not yet open" tip when tapped. It registers no presenter, reads no extras, and leaves
 * network and event callbacks empty apart from the base disconnect handling.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;

public class PayMethodActivity extends BaseMvpActivity{

    @Override
    protected BasePresenter registePresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Only the title is set up beyond what the base class does.
        initTitleLeftIVAndMidTv(R.string.open_pay);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Card, WeChat, Alipay and password-free payment ids all show the same R.string.no_open_wait
     * tip.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_card:
                tip(R.string.no_open_wait);
                break;
            case R.id.ll_wx:
                tip(R.string.no_open_wait);
                break;
            case R.id.ll_zfb:
                tip(R.string.no_open_wait);
                break;
            case R.id.linear_mianmi:
                tip(R.string.no_open_wait);
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        // KitKat translucency is on while status-bar translucency is off.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout that holds the four option views handled in onClick.
        return R.layout.activity_pay_method;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
