package com.torvira.youe.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.presenter.MessageListPresenter;
import com.torvira.youe.presenter.contract.MessageListContract;
import com.torvira.youe.ui.adapter.MainMessageAdapter;
import com.torvira.youe.ui.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:首页消息展示界面
 */

public class HomeMessageFragment extends BaseMvpFragment implements OnItemClickListeners, MessageListContract.View {

    RecyclerView mRecycler;
    private LinearLayoutManager linearLayoutManager;
    private MainMessageAdapter adapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    //标题：系统消息，活动消息
    private String[] mTitles = {"系统消息", "活动消息"};
    private List<CommonListOrListBean> sysList = new ArrayList<>();//系统消息
    private List<CommonListOrListBean> actList = new ArrayList<>();//活动消息
    private MessageListPresenter mMessageListPresenter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.main_message_title), -1, "", "");
        registerBack();
        // An exception in any step is printed and the remaining setup steps are skipped.
        try {
            initRecycler();
            addTabToTabLayout();
            setupWithViewPager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加tab到tabLayout中
     */
    private void addTabToTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));

        }
    }

    /**
     * 配置ViewPager适配器
     */
    private void setupWithViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Page types 1 and 2 are the same TYPE values onItemClick sends: 1 for system, 2 for
        // activity; their order must match mTitles.
        fragments.add(MessageListFragment.newInstance(1));
        fragments.add(MessageListFragment.newInstance(2));

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addTitlesAndFragments(mTitles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        /**
         * 保证只缓存2个页面
         */
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * 获取信息列表
     */
    private void getMessageCount() {
        if (mMessageListPresenter != null) {
            mMessageListPresenter.getListInDetail("0", "0", null);
            mMessageListPresenter.getActivityAwardList("0", App.getInstance().mUserInfoBean.getEmployee_id());
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        adapter = new MainMessageAdapter(mContext, this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(adapter);
    }

    @Override
    protected BasePresenter registrPresenter() {
        // Returns null, so the presenter is reachable only through mMessageListPresenter.
        mMessageListPresenter = new MessageListPresenter(mContext, this);
        return null;
    }

    @Override
    public void onItemClick(ViewHolder holder, Object o, int position) {
        adapter.getTagPosition(position);  //获取当前位置，判断查询系统消息还是查询活动消息
        adapter.getMessageAct(-1);  //重置活动消息状态
        adapter.getMessageSys(-1);  //重置系统消息状态
        Bundle bundle = new Bundle();
        // Row 0 opens TYPE 1 (system), row 1 opens TYPE 2 (activity), any other row sends 0.
        switch (position) {
            case 0:
                bundle.putInt("TYPE", 1);
                //跳转查询系统，对应序号为1
                break;
            case 1:
                bundle.putInt("TYPE", 2);
                //查询活动消息，对应序号为2
                break;
            default:
                bundle.putInt("TYPE", 0);
                break;
        }
        // The list is refreshed after navigating so the cleared markers are drawn.
        readyGoContainerWithBundle(2, bundle);
        adapter.notifyDataSetChanged();//刷新列表
    }


    /**
     * 获取系统信息成功
     *
     * @param info
     */
    @Override
    public void onGetSystemInfoSuccess(List<CommonListOrListBean> info) {
        sysList.clear();
        sysList.addAll(info);
        // Counts are read from the "SystemMessage" file and default to 0, so when nothing is
        // stored any non-empty list sets the marker; for example stored 3 and fetched 5 marks
        // unread, while an equal count leaves the marker as it was.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SystemMessage", Context.MODE_PRIVATE);
        int systemNum = sharedPreferences.getInt("system", 0);
        if (systemNum != sysList.size()) {
            // The system marker is set with 0 and the activity marker with 1; onItemClick clears
            // both with -1.
            adapter.getMessageSys(0);
            adapter.notifyDataSetChanged();//刷新列表
        }

    }

    /**
     * 获取消息失败
     *
     * @param string
     */
    @Override
    public void onGetSystemInfoFailed(String string) {

    }

    /**
     * 获取活动信息成功
     *
     * @param list
     */
    @Override
    public void onGetActivityInfoSuccess(Object list) {
        // The argument must be a List of CommonListOrListBean; a non-List object throws
        // ClassCastException here.
        List<CommonListOrListBean> listBeans = (List<CommonListOrListBean>) list;
        actList.clear();
        actList.addAll(listBeans);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SystemMessage", Context.MODE_PRIVATE);
        int activityNum = sharedPreferences.getInt("activity", 0);
        if (activityNum != actList.size()) {
            adapter.getMessageAct(1);
            adapter.notifyDataSetChanged();//刷新列表
        }
    }

    /**
     * 获取活动消息失败
     *
     * @param msg
     */
    @Override
    public void onGetActivityInfoFailed(String msg) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_message;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }
}
