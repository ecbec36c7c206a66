/*
 * Shows an invoice screen with three tabbed pages, one BillAndReimFragment per entry in mTitles,
 * switched through a TabLayout tied to a ViewPager. initViewsAndEvents sets the title bar and back
 * handling, shows txtBillAndReim, then builds the tabs and pages. The remaining overrides return
 * fixed values: no event bus, no presenter, no custom transition and no translucency.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.ui.adapter.MyFragmentPagerAdapter;
import com.torvira.youe.ui.fragment.BillAndReimFragment;

import java.util.ArrayList;
import java.util.List;

public class BillAndReimActivity extends BaseMvpActivity {

    TextView txtBillAndReim;

    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Tab and page titles; their order must match the order of fragments added in
     * setupWithViewPager.
     */
    private String[] mTitles = {"城际专线", "市内出行", "接送机"};


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_trip;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Must run before setupWithViewPager, which relies on tabLayout and viewPager already
        // being available to this screen.
        initTitle(true, true, false, false, false, R.mipmap.back, "开具发票", -1, "", null);
        registBack();
        txtBillAndReim.setVisibility(View.VISIBLE);
        addTabToTabLayout();
        setupWithViewPager();
    }

    private void addTabToTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
    }

    private void setupWithViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each page gets its own numeric type: 1, 2 and 5 for the first, second and third titles.
        fragmentList.add(new BillAndReimFragment(1));
        fragmentList.add(new BillAndReimFragment(2));
        fragmentList.add(new BillAndReimFragment(5));

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // Titles and fragments are passed in the same order, so index i of each list belongs to
        // the same page.
        myFragmentPagerAdapter.addTitlesAndFragments(mTitles, fragmentList);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // Linking after setAdapter lets tab taps and page swipes stay in step with each other.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 keeps up to three pages on each side of the current one; with only three
        // pages, none is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(3);

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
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
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

}
