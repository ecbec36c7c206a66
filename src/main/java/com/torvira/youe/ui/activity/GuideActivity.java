/*
 * Puts GuideFragment into the activity_guide frame when that frame is empty. The other hooks of
 * the base activity are answered with empty bodies or fixed values: no event bus, no custom
 * transition, no loading view, and no work on network changes.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.torvira.youe.R;
import com.torvira.youe.ui.fragment.GuideFragment;

/**
 * 引导页: the first-run guide. SplashActivity opens it on the first start; it hosts GuideFragment,
 * whose "next" goes on to AdverActivity and closes this screen.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Set by GuideActivity_ViewBinding from R.id.guide_fragment. It must be bound before
     * initViewsAndEvents runs, since that method reads its id.
     */
    FrameLayout mGuideFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // A restored activity already holds its fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.guide_fragment) == null) {
            // commitAllowingStateLoss does not throw if the state has already been saved. If the
            // commit is lost, the null check above adds the fragment again on the next run.
            getSupportFragmentManager().beginTransaction().replace(mGuideFragment.getId(), new GuideFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // With false, onEventComming is not expected to get events, which is why its body is
        // empty.
        return false;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
