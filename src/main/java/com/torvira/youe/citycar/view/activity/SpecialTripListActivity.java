/*
 * Shows the user's special-car trips as a paged, pull-to-refresh list and opens a status-specific
 * screen when a row is tapped. initViewsAndEvents wires the XRecyclerView to this activity as its
 * loading listener and the adapter to the shared mList, then requests page 1 through mPresenter.
 * The presenter answers through queryTripListSuccess or queryTripListFail, which update mList,
 * pageNum and canLoadMore and end the refresh animation. onRefresh and onLoadMore move pageNum
 * between requests, and onItemClick hands the tapped row to classifyStatus for navigation.
 */
package com.torvira.youe.citycar.view.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialTripListBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialTripListContract;
import com.torvira.youe.citycar.presenter.SpecialTripListPresenter;
import com.torvira.youe.citycar.view.adapter.SpecialTripListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialTripListActivity extends BaseMvpActivity implements SpecialTripListContract.View,
        XRecyclerView.LoadingListener, OnItemClickListeners {

    @BindView(R.id.xRecyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Assigned in registePresenter; every page request goes through it.
     */
    private SpecialTripListPresenter mPresenter = null;

    /**
     * One-based page index; page 1 replaces the list, later pages append to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Same list instance given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<SpecialTripListBean> mList = new ArrayList<>();
    private boolean canLoadMore = true; //加载开关
    private SpecialTripListAdapter mAdapter;
    /**
     * Last tapped row, passed on as the serializable "bean" extra.
     */
    private SpecialTripListBean mBean;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitle(true, true, false, false, true,
                R.mipmap.back, "专车行程", -1, "", getString(R.string.mime_trip_right));

        registBack();
        initRecyclerView();
        queryTripList();

    }

    private void queryTripList() {
        // Arguments go as employee id, then page size, then page number.
        mPresenter.userTripList(App.getInstance().mUserInfoBean.getEmployee_id(), pageSize, pageNum);
    }

    private void initRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));//设置布局管理器
        mRecyclerView.setRefreshProgressStyle(2);//设置下拉刷新的样式
        mRecyclerView.setLoadingMoreProgressStyle(2);//设置上拉加载的样式
        mRecyclerView.setLoadingListener(this);//设置下拉刷新的监听

        // The adapter gets this activity as its item click listener, which is how taps reach
        // onItemClick.
        mAdapter = new SpecialTripListAdapter(mContext, this, mList);
        mRecyclerView.setAdapter(mAdapter);//设置适配器


    }

    @Override
    protected BasePresenter registePresenter() {

        mPresenter = new SpecialTripListPresenter(mContext, this);

        return mPresenter;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_trip_list;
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
    public void queryTripListSuccess(List<SpecialTripListBean> specialTripListBeanList) {

        Log.e("TAG","=================queryTripListSuccess :"+specialTripListBeanList.size());

        // A short page marks the end: with pageSize 10, a page of 7 rows clears canLoadMore; a
        // full page of 10 leaves it set, so one more request is made and ends it when it returns
        // fewer rows.
        if (specialTripListBeanList.size() < pageSize){
            canLoadMore = false;
        }

        // Page 1 comes from onRefresh or the first load, so the old rows are dropped; later pages
        // are appended.
        if (pageNum == 1){
            mList.clear();
            mList.addAll(specialTripListBeanList);
        }else{
            mList.addAll(specialTripListBeanList);
        }

        mAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh or load-more animation once the data is shown.
        mRecyclerView.refreshComplete();

    }

    @Override
    public void queryTripListFail(String message) {
        ToastUtils.toast(mContext, message);
        // Steps pageNum back so the next load-more asks for the failed page again; page 1 is never
        // decremented below 1.
        if (pageNum > 1){
            pageNum = pageNum - 1;
        }
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and reopens paging, undoing a previous end-of-list.
        pageNum = 1;
        canLoadMore = true;
        queryTripList();
    }

    @Override
    public void onLoadMore() {

        // The loading animation is ended here in both branches, before any request.
        mRecyclerView.refreshComplete();
        // pageNum advances before canLoadMore is checked, so after the list has ended each further
        // pull still raises it and only shows the toast.
        pageNum = pageNum + 1;

        if (canLoadMore){
            queryTripList();
        }else{
            ToastUtils.toast(mContext, "没有更多数据了");
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {

        String status = mList.get(position).getStatus();
        // The order id is turned into a string with +"" for the bundle.
        String orderId = mList.get(position).getOrderId()+"";
        mBean = mList.get(position);
        Log.e("TAG","onItemClick  "+getClass().getSimpleName()+mBean.toString());

        Bundle bundle = new Bundle();
        // Same literal key that SpecialWaitEvaluateActivity.ORDER_ID_KEY reads.
        bundle.putString("ORDER_ID_KEY", orderId);
        bundle.putInt("type_key", 1);
        bundle.putSerializable("bean", mBean);

        classifyStatus(status,bundle,orderId);

    }

    // 根据订单状态，跳转不同界面
    private void classifyStatus(String status, Bundle bundle,String orderId) {

        // A status not listed below matches no case, so the tap opens nothing.
        switch (status){

            case "0": // 待接单

                bundle.putString("id", orderId);
                readyGo(SpecialWaitOrderActivity.class, bundle);

                break;

            case "1": // 待出发

                // Status "1" maps to page code 100, "3" to 101 and "2" to 102 on the same driving
                // screen.
                bundle.putInt(SpecialWaitForDrivingActivity.PAGE_STATUS_KEY, 100);
                readyGo(SpecialWaitForDrivingActivity.class, bundle);

                break;

            case "2": // 已到达

                bundle.putInt(SpecialWaitForDrivingActivity.PAGE_STATUS_KEY, 102);
                readyGo(SpecialWaitForDrivingActivity.class, bundle);

                break;

            case "3": // 即单行

                bundle.putInt(SpecialWaitForDrivingActivity.PAGE_STATUS_KEY, 101);
                readyGo(SpecialWaitForDrivingActivity.class, bundle);

                break;

            case "4": //等待支付

                readyGo(SpecialWaitPayActivity.class,bundle);

                break;

            case "5": // 完成

                // Only status "5" resets this flag; the evaluate screen reads it, and 0 makes its
                // close buttons simply finish instead of opening MainActivity.
                App.ISGOMiMETRIP = 0;
                readyGo(SpecialCompleteActivity.class, bundle);

                break;

            case "6": //已取消

                readyGo(SpecialCompleteActivity.class, bundle);

                break;
        }

    }

    /**
     * The right title text opens the bill screen without extras.
     */
    @OnClick({R.id.right_tv})
    public void OnClick(View view){

        switch (view.getId()){

            case R.id.right_tv:
                readyGo(SpecialBillAndReimActivity.class);
                break;
        }

    }

}
