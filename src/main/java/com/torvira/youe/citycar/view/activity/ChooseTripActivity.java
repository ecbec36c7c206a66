/*
 * Shows a screen of three tabs, each showing its own fragment in a ViewPager. Tab titles in
 * mTitles and fragments in setupWithViewPager are paired by index, so both must keep the same
 * length and order. initViewsAndEvents configures the title bar, adds the tabs and then builds and
 * attaches the pager. The activity has no presenter, and its network, event-bus and extras hooks
 * are empty.
 */
package com.torvira.youe.citycar.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.view.fragment.SpecialTripListFragment;
import com.torvira.youe.ui.adapter.MyFragmentPagerAdapter;
import com.torvira.youe.ui.fragment.MimeTripFragment;
import com.torvira.youe.ui.fragment.TransferListFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseTripActivity extends BaseMvpActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    private String[] mTitles = {"城际专线", "市内出行", "接送机"};

    @Override
    protected void initViewsAndEvents() {
        // The base setup runs first, so bound views such as tabLayout and viewPager are expected
        // to be available to the steps below.
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back,
                getString(R.string.mime_trip_title), -1,
                "", null);
        registBack();
        addTabToTabLayout();
        setupWithViewPager();
    }

    private void addTabToTabLayout() {
        //循环注入标签
        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
    }

    private void setupWithViewPager() {
        //添加页卡视图
        List<Fragment> mViewList = new ArrayList<>();
        mViewList.add(new MimeTripFragment());
        mViewList.add(new SpecialTripListFragment());
        mViewList.add(new TransferListFragment());
        //adapter
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addTitlesAndFragments(mTitles, mViewList);
        viewPager.setAdapter(adapter);
        //绑定
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, no page is ever more than two positions away from the current one, so
        // a limit of 3 keeps all three fragments alive while swiping instead of recreating them.
        viewPager.setOffscreenPageLimit(3);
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
    protected BasePresenter registePresenter() {
        // Returns null because the activity makes no requests of its own.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_trip;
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
        // Event-bus binding is off, which is consistent with the empty onEventComming.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
