/*
 * Shows the user's shop orders in three tabs over a ViewPager: pending payment, in progress and
 * finished. init sets the title, adds the tabs, then attaches a pager adapter whose fragments pair
 * with mTitles by index. The header can close the screen or open the shopping cart.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.R;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.MyFragmentPagerAdapter;
import com.torvira.youe.ui.fragment.OrderFinishFragment;
import com.torvira.youe.ui.fragment.OrderingFragment;
import com.torvira.youe.ui.fragment.WaitPayFragment;

import java.util.ArrayList;
import java.util.List;

public class AllOrderShopActivity extends MyBaseActivity {


    /**
     * Order matters: index 0, 1 and 2 pair with the fragments added in setupWithViewPager.
     */
    private String[] mTitles = new String[]{"待付款", "进行中", "已完成"};
    FrameLayout flBack;
    TextView tvTitle;
    TabLayout tabLayout;
    ViewPager viewpager;
    ImageView ivIcon;
    FrameLayout flShopcar;
    public LinearLayout parentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allordershop;
    }

    /**
     * Called by the binding's debounced listeners for the back and cart views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_shopcar:
                startActivity(new Intent(getApplicationContext(), ShopCarActivity.class));
                break;
        }
    }

    @Override
    protected void init() {
        tvTitle.setText("全部订单");
        addTabToTabLayout();
        setupWithViewPager();
    }

    private void addTabToTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupWithViewPager() {

        List<Fragment> fragments = new ArrayList<>();
        // Added in the same order as mTitles, so each tab label matches its page.
        fragments.add(new WaitPayFragment());
        fragments.add(new OrderingFragment());
        fragments.add(new OrderFinishFragment());
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        myFragmentPagerAdapter.addTitlesAndFragments(mTitles, fragments);
        viewpager.setAdapter(myFragmentPagerAdapter);

        // Links tabs and pager, so tapping a tab changes the page and swiping changes the selected
        // tab.
        tabLayout.setupWithViewPager(viewpager);
        /**
         * 设置保留在内存中的页面数量
         */
        viewpager.setOffscreenPageLimit(3);
    }

}
