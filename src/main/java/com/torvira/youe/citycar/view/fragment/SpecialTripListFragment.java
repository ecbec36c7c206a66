/*
 * Shows the signed-in user's trips as a paged list with pull-to-refresh, and opens a detail screen
 * chosen by the tapped trip's status. initViewsAndEvents sets up the list, shows the loading
 * indicator and asks the presenter for page 1. The presenter answers through queryTripListSuccess
 * or queryTripListFail. pageNum, canLoadMore and mList are shared by the refresh, load-more and
 * result callbacks: refresh returns to page 1, load-more moves to the next page, and each result
 * either replaces or extends mList, which the adapter reads directly. A panel with an image, a
 * message and a reload button takes the list's place when there is no network, no data or a failed
 * request.
 */
package com.torvira.youe.citycar.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialTripListBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialTripListContract;
import com.torvira.youe.citycar.presenter.SpecialTripListPresenter;
import com.torvira.youe.citycar.view.activity.SpecialCompleteActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitPayActivity;
import com.torvira.youe.citycar.view.adapter.SpecialTripListAdapter;
import com.torvira.youe.ui.activity.SpecialDrivingActivity;
import com.torvira.youe.util.ExampleUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description：显示行程列表的界面
 */
public class SpecialTripListFragment extends BaseMvpFragment
        implements SpecialTripListContract.View, XRecyclerView.LoadingListener, OnItemClickListeners {

    /**
     * Set only in registrPresenter; queryTripList uses it without a null check, so
     * registrPresenter must have run before the first query.
     */
    private SpecialTripListPresenter mPresenter = null;
    private SpecialTripListAdapter mAdapter;

    /**
     * 1-based page index sent with each request; onRefresh sets it back to 1 and onLoadMore raises
     * it by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled in place and
     * never reassigned.
     */
    private List<SpecialTripListBean> mList = new ArrayList<>();

    /**
     * Cleared when a page comes back with fewer than 10 items, and set again by onRefresh.
     */
    private boolean canLoadMore = true;
    private SpecialTripListBean mBean;
    /**
     * These view fields are filled by the view binding and set back to null by its unbind.
     */
    XRecyclerView mRecyclerView;
    AutoLinearLayout mTxtNoData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initRecyclerView();
        // The loading indicator shown here is hidden by each early return in queryTripList, or by
        // whichever result callback runs.
        showL();
        queryTripList();
    }

    /**
     * 查询行程列表
     */
    private void queryTripList() {
        // With no network, the no-network panel is shown and the refresh animation is stopped, and
        // nothing is sent to the presenter.
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            mRecyclerView.setVisibility(View.GONE);
            mTxtNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            hideL();
            mRecyclerView.refreshComplete();
            return;
        }
        // Without a logged-in user nothing is requested; only the indicators are stopped, and the
        // list stays as it is.
        if (App.mUserInfoBean != null) {
            mPresenter.userTripList(App.mUserInfoBean.getEmployee_id(), pageSize, pageNum);
        } else {
            hideL();
            mRecyclerView.refreshComplete();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_trip_list;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView
                .setRefreshProgressStyle(2);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // This fragment receives onRefresh and onLoadMore from the list.
        mRecyclerView.setLoadingListener(this);
        // The adapter gets this fragment as its click listener and reads mList directly.
        mAdapter = new SpecialTripListAdapter(mContext, this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BasePresenter registrPresenter() {
        // Keeps the presenter in mPresenter as well as returning it to the base class.
        return mPresenter = new SpecialTripListPresenter(mContext, this);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }


    /**
     * 查询行程列表成功
     */
    @Override
    public void queryTripListSuccess(List<SpecialTripListBean> bean) {
        hideL();
        // A short page is taken as the last one: 7 items on page 3 stops further load-more
        // requests, while exactly 10 items leaves loading allowed.
        if (bean.size() < 10) {
            canLoadMore = false;
        }
        // Page 1 replaces the list contents; if page 1 is empty, the no-data panel is shown and
        // the list is hidden.
        if (pageNum == 1) {
            if (bean.size() > 0) {
                mTxtNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mList.clear();
                mList.addAll(bean);
            } else {
                mTxtNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                setErrorData(1);
            }
        } else {
            // Later pages are appended to the list, even when they are empty.
            mTxtNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mList.addAll(bean);
        }
        // Both branches end here because the adapter reads mList itself.
        mAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete();
    }


    /**
     * 查询行程列表失败
     */
    @Override
    public void queryTripListFail(String msg) {
        hideL();
        ToastUtils.toast(mContext, msg);
        mRecyclerView.refreshComplete();
        // Any failure replaces the list with the request-failed panel, whichever page was asked
        // for.
        mTxtNoData.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        setErrorData(3);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reset before querying so that queryTripListSuccess treats the result as page 1 and
        // replaces the list.
        pageNum = 1;
        canLoadMore = true;
        queryTripList();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Stops any pull-to-refresh animation still running.
        mRecyclerView.refreshComplete();
        // The page number goes up before canLoadMore is checked; onRefresh later sets it back to
        // 1.
        pageNum += 1;
        if (canLoadMore) {
            queryTripList();
        } else {
            ToastUtils.toast(mContext, "没有更多数据了");
        }
    }

    /**
     * 点击Item
     */
    @Override
    public void onItemClick(ViewHolder holder, Object object, final int position) {
        // Ignores a quick repeated tap, so one tap opens only one screen.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        // position indexes mList directly, the same list the adapter shows.
        mBean = mList.get(position);
        TLog.e("TAG", "onItemClick  " + getClass().getSimpleName() + mBean.toString());
        final Bundle bundle = new Bundle();
        classifyStatus(mBean.getStatus(), bundle, mBean.getOrderId() + "");
    }

    // 按订单状态跳转到对应页面
    private void classifyStatus(String msg, Bundle bundle, String orderId) {
        // The status string picks the screen and the bundle key: "0" uses "id", the in-progress
        // statuses use "orderId", and the pay and complete screens use "ORDER_ID_KEY". Any status
        // not listed opens nothing.
        switch (msg) {
            case "0":
                bundle.putString("id", orderId + "");
                readyGo(SpecialWaitOrderActivity.class, bundle);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "8":
            case "10":
            case "11":
            case "13":
                bundle.putString("orderId", orderId + "");
                readyGo(SpecialDrivingActivity.class, bundle);
                break;
            case "6":
            case "9":
                bundle.putString("ORDER_ID_KEY", orderId + "");
                readyGo(SpecialWaitPayActivity.class, bundle);
                break;
            case "7":
            case "14":
                bundle.putString("ORDER_ID_KEY", orderId + "");
                readyGo(SpecialCompleteActivity.class, bundle);
                break;
        }
    }


    /**
     * Type 1 (no data) hides the reload button; types 2 (no network) and 3 (request failed) show
     * it.
     */
    private void setErrorData(int type) {
        switch (type) {
            case 1://无数据
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无订单消息");
                btnReload.setVisibility(View.GONE);
                break;
            case 2://没有网络
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3://请求失败
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Called by the reload button's listener. It queries again with pageNum and canLoadMore as
     * they are.
     */
    public void onClick() {
        queryTripList();
    }
}
