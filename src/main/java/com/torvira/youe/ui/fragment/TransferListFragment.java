/*
 * Shows the logged-in employee's transfer orders as a paged list with pull-to-refresh, loaded from
 * the server. initViewsAndEvents attaches the adapter and starts the first fetch. getMimeTripList
 * requests page pageNum of pageSize items. onGetMimeTripListSuccess replaces the list for page 1
 * and appends for later pages. A page shorter than 10 items clears canLoadMore, so later load-more
 * gestures only show a toast. When there is no network, the request fails or page 1 is empty, the
 * list is hidden and setErrorData fills the empty-state panel, whose reload button calls onClick.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.TransferListBean;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.flight.TransferCompleteActivity;
import com.torvira.youe.ui.activity.flight.TransferOrderStatusActivity;
import com.torvira.youe.ui.adapter.TransferTripAdapter;
import com.torvira.youe.util.ExampleUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransferListFragment extends BaseMvpFragment implements OnItemClickListeners {
    /**
     * Package-private so TransferListFragment_ViewBinding can assign these views when the layout
     * is bound.
     */
    XRecyclerView mXRecyclerView;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    AutoLinearLayout mTxtNoData;

    /**
     * One-based page index sent to the server; a refresh resets it to 1 and each load-more adds
     * one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Cleared once a page arrives with fewer than 10 items; only a refresh sets it back to true.
     */
    private boolean canLoadMore = true;
    private TransferTripAdapter transferTripAdapter;
    /**
     * Rows handed to the adapter; onGetMimeTripListSuccess changes this list in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<TransferListBean> list = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mime_trip;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            setxRecyclerviewByLinearLayoutManager(mXRecyclerView, false, true, true);
            transferTripAdapter = new TransferTripAdapter(this, mContext);
            transferTripAdapter.setDatas(list);
            mXRecyclerView.setAdapter(transferTripAdapter);
            mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts at page 1 and re-enables paging, so the reply replaces
                    // the list instead of being appended.
                    pageNum = 1;
                    canLoadMore = true;
                    getMimeTripList();
                }

                @Override
                public void onLoadMore() {
                    // Example: after page 2 returned 10 items, this asks for page 3; if page 2
                    // returned 4 items, canLoadMore is false and only the toast appears.
                    pageNum = pageNum + 1;
                    if (canLoadMore) {
                        //去加载
                        getMimeTripList();
                    } else {
                        ToastUtils.toast(mContext, "没有更多数据了");
                    }
                    mXRecyclerView.refreshComplete();
                }
            });
            showL();
            getMimeTripList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getMimeTripList() {
        // With no network no request is sent: the list is hidden and the no-network panel (type 2)
        // is shown with its reload button.
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            mXRecyclerView.setVisibility(View.GONE);
            mTxtNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
        } else {
            showL();
            // Asks for page pageNum of pageSize for the current employee; registering through
            // addSubscribe lets onStop cancel the request.
            addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate()
                    .transferOrderList(App.mUserInfoBean.getEmployee_id(), pageNum, pageSize), new RxSubscriber<List<TransferListBean>>(mContext) {
                @Override
                protected void _onNext(List<TransferListBean> transferListBeans) {
                    hideL();
                    // A null body only hides the loading view and leaves the list and paging state
                    // unchanged.
                    if (transferListBeans != null) {
                        onGetMimeTripListSuccess(transferListBeans);
                    }
                }

                @Override
                protected void _onError(String message) {
                    hideL();
                    tip(message);
                    // The error message is shown first, then this returns before touching any view
                    // if the fragment is no longer attached to an activity.
                    if (TransferListFragment.this.getActivity() == null) {
                        return;
                    }
                    mXRecyclerView.setVisibility(View.GONE);
                    mTxtNoData.setVisibility(View.VISIBLE);
                    setErrorData(3);
                }
            }));
        }
    }

    /**
     * 获取列表成功的数据刷新
     *
     * @param transferListBeans
     */
    public void onGetMimeTripListSuccess(List<TransferListBean> transferListBeans) {
        // Any page under 10 items, for example 7, is treated as the last one, so later load-more
        // gestures only show the toast.
        if (transferListBeans.size() < 10) {
            canLoadMore = false;
        }
        TLog.d("transferList", "我的行程列表-" + transferListBeans.toString());
        // Page 1 replaces the whole list, or shows the empty panel (type 1) when nothing comes
        // back; later pages are appended, even when they are empty.
        if (pageNum == 1) {
            if (transferListBeans.size() > 0) {
                mXRecyclerView.setVisibility(View.VISIBLE);
                mTxtNoData.setVisibility(View.GONE);
                list.clear();
                list.addAll(transferListBeans);
            } else {
                mXRecyclerView.setVisibility(View.GONE);
                mTxtNoData.setVisibility(View.VISIBLE);
                setErrorData(1);
            }
        } else {
            mXRecyclerView.setVisibility(View.VISIBLE);
            mTxtNoData.setVisibility(View.GONE);
            list.addAll(transferListBeans);
        }
        // Ends the pull-to-refresh indicator for both first-page and appended results.
        mXRecyclerView.refreshComplete();
        transferTripAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ViewHolder holder, Object o, int position) {
        // Ignores rapid repeated taps so that one tap opens only one screen.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        TransferListBean transferListBean = list.get(position);
        Bundle b = new Bundle();
        // Status 5 opens the completed-order screen and any other status opens the order-status
        // screen; each screen reads the order id under its own key.
        if (transferListBean.getOrder_status() == 5) {
            b.putString("ORDER_ID_KEY", transferListBean.getId());

            readyGo(TransferCompleteActivity.class, b);
        } else {
            b.putString("orderId", transferListBean.getId());
            readyGo(TransferOrderStatusActivity.class, b);
        }
    }

    /**
     * Type 1 means an empty result, 2 no network and 3 a failed request; the reload button appears
     * only for 2 and 3, and any other value leaves the panel as it was.
     */
    private void setErrorData(int type) {
        switch (type) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无订单消息");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);

                break;

            default:
                break;
        }
    }

    /**
     * Called by the reload button through TransferListFragment_ViewBinding; fetches the current
     * pageNum again without resetting it.
     */
    public void onClick() {

        getMimeTripList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are cancelled only when the host activity is finishing; a plain stop
        // leaves them subscribed.
        if (this.getActivity() != null && this.getActivity().isFinishing()) {
            unSubscribe();

        }
    }


}
