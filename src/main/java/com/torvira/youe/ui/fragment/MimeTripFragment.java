/*
 * Lists the current user's trips page by page in an XRecyclerView, newest order time first, and
 * opens a screen chosen by order status when a trip is tapped. Loading starts in onResume while
 * pageNum is 1; pull-to-refresh resets to page 1 and load-more increments pageNum. Both call
 * getMimeTripList, which checks the network and asks the presenter for pageSize items of page
 * pageNum. onGetMimeTripListSuccess replaces or extends the list, stops load-more once a page
 * comes back short, re-sorts everything and notifies the adapter; failures and the offline state
 * show the no-data panel.
 */
package com.torvira.youe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.presenter.MimeTripPresenter;
import com.torvira.youe.presenter.contract.MimeTripContract;
import com.torvira.youe.ui.activity.CompleteOrderActivity;
import com.torvira.youe.ui.activity.SpellDrivingActivity;
import com.torvira.youe.ui.activity.SpellPayForActivity;
import com.torvira.youe.ui.activity.WaitOrderActivity;
import com.torvira.youe.ui.activity.WaitPayOrderActivity;
import com.torvira.youe.ui.adapter.MimeTripAdapter;
import com.torvira.youe.util.ExampleUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MimeTripFragment extends BaseMvpFragment implements OnItemClickListeners, MimeTripContract.View {

    XRecyclerView mXRecyclerView;
    AutoLinearLayout mTxtNoData;

    private MimeTripAdapter mMimeTripAdapter;
    /**
     * One-based page counter shared by refresh, load-more and onResume; it stays 1 until a
     * load-more happens.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private MimeTripPresenter mMimeTripPresenter = null;
    /**
     * Cleared when a page returns fewer than 10 items; only onRefresh sets it back to true.
     */
    private boolean canLoadMore = true;//是否可以加载
    private ArrayList<MimeTripListBean> list = new ArrayList<>();
    /**
     * Parses order_time strings for sorting; text that does not match this pattern is sorted as if
     * it had no time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mime_trip;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registrPresenter() {
        mMimeTripPresenter = new MimeTripPresenter(mContext, this);
        return mMimeTripPresenter;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            setxRecyclerviewByLinearLayoutManager(mXRecyclerView, false, true, true);
            mMimeTripAdapter = new MimeTripAdapter(this, mContext);
            mMimeTripAdapter.setDatas(list);
            mXRecyclerView.setAdapter(mMimeTripAdapter);
            mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh starts over at page 1 with load-more enabled again; the list itself
                    // is replaced only when the response is non-empty.
                    pageNum = 1;
                    canLoadMore = true;
                    getMimeTripList();
                }

                @Override
                public void onLoadMore() {
                    // Example: page 1 returns 10 items, so load-more asks for page 2; if that page
                    // returns 4, canLoadMore turns false and the next load-more only shows a
                    // toast.
                    if (canLoadMore) {
                        pageNum++;
                        getMimeTripList();
                    } else {
                        ToastUtils.toast(mContext, "没有更多数据了");
                    }
                    // The pull state is ended right after the request is started, not when the
                    // response arrives.
                    mXRecyclerView.refreshComplete();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while still on the first page, so coming back after paging keeps the loaded
        // pages. For example, after two load-mores pageNum is 3 and nothing is fetched. The
        // loading indicator shown here is hidden again by the callbacks or by the offline branch.
        if (pageNum == 1) {
            showL();
            getMimeTripList();
        }

    }

    private void getMimeTripList() {
        // Offline branch: no request is made, the no-data panel shows code 2, the loading
        // indicator is hidden, and the pull state is ended so the list does not keep spinning.
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            mXRecyclerView.setVisibility(View.GONE);
            mTxtNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            hideL();
            mXRecyclerView.refreshComplete();
            return;
        }
        if (null != mMimeTripPresenter) {
            // The employee id comes from the static user bean on App; pageSize is 10, and nothing
            // in this class reassigns it.
            mMimeTripPresenter.getMimeTripListInfo(App.mUserInfoBean.getEmployee_id(), pageSize, pageNum);
        }
    }
    /**
     * Code 1 is the empty-order state with the reload button hidden; 2 is offline and 3 is a
     * failed request, both with the reload button shown; other codes change nothing.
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
     * This screen does nothing with the transfer-list and ongoing-order callbacks; only the
     * trip-list callbacks are acted on.
     */
    @Override
    public void onGetTransferListSuccess(List<TransferListBean> infoBeanList) {

    }

    @Override
    public void onGetTransferListFail(String message) {

    }

    @Override
    public void onGetMimeTripListSuccess(List<MimeTripListBean> infoBeanList) {
        hideL();
        // A page shorter than the literal 10, which matches pageSize, ends paging; a page of
        // exactly 10 leaves load-more enabled.
        if (infoBeanList.size() < 10) {
            canLoadMore = false;
        }
        TLog.d("mimeTrip", "我的行程列表-" + infoBeanList.toString());

        // On page 1 a non-empty result replaces the list, while an empty one only switches to the
        // no-data panel with code 1 and leaves the list as it was. Later pages are appended.
        if (pageNum == 1) {
            if (infoBeanList.size() > 0) {
                mXRecyclerView.setVisibility(View.VISIBLE);
                mTxtNoData.setVisibility(View.GONE);
                list.clear();
                list.addAll(infoBeanList);
            } else {
                mXRecyclerView.setVisibility(View.GONE);
                mTxtNoData.setVisibility(View.VISIBLE);
                setErrorData(1);
            }
        } else {
            mXRecyclerView.setVisibility(View.VISIBLE);
            mTxtNoData.setVisibility(View.GONE);
            list.addAll(infoBeanList);
        }
        mXRecyclerView.refreshComplete();
        //对集合进行排序
        Collections.sort(list, new Comparator<MimeTripListBean>() {
            // Turns an item's order_time into a Date; a null item, a null time or unparseable text
            // all yield null.
            private Date getBirthday(MimeTripListBean person) {
                if (person == null || person.getOrder_time() == null) {
                    return null;
                }
                try {
                    Date date = sdf.parse(person.getOrder_time());
                    return date;
                } catch (ParseException e) {
                    return null;
                }
            }
            @Override
            public int compare(MimeTripListBean o1, MimeTripListBean o2) {
                Date b1 = getBirthday(o1);
                Date b2 = getBirthday(o2);
                if (b1 == null && b2 == null) {
                    return 0;
                } else if (b1 == null) {
                    return -1;
                } else if (b2 == null) {
                    return 1;
                } else {
                    return b2.compareTo(b1);
                }
            }
        });
        // The whole list, earlier pages included, has just been re-sorted, so rows can move across
        // page boundaries before the adapter redraws.
        mMimeTripAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMimeTripListFailed(String reason) {
        // Failure hides the list and shows code 3 with the reload button.
        hideL();
        mXRecyclerView.setVisibility(View.GONE);
        mTxtNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void getCkOngoingOrderSuccess(List<CKOngoingOrderBean> infoBeanList) {
    }

    @Override
    public void getCkOngoingOrderFailed(String message) {
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object o, int position) {
        //快速点击控制
        if (ExampleUtil.isFastClick()) {
            return;
        }
        MimeTripListBean item = list.get(position);
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // Routing by status string: "0" splits on payment; "1" to "5", "8" and "10" open
        // SpellDrivingActivity; "6" opens WaitPayOrderActivity; "7" opens CompleteOrderActivity.
        // Any other status does nothing.
        switch (item.getOrder_status()) {
            case "0":
                // With status "0" and payment 1 the trip goes to SpellPayForActivity; any other
                // payment value opens WaitOrderActivity with the id under ORDER_ID_KEY.
                if (item.getPayment() == 1) {
                    //没有座位信息时传订单本身，否则传座位订单参数
                    if (TextUtils.isEmpty(item.getSeats())) {
                        bundle.putSerializable("bean", item);
                        bundle.putString("orderId", item.getId() + "");
                        bundle.putBoolean("showCancel", true);
                        readyGo(SpellPayForActivity.class, bundle);
                    } else {
                        // When seats are set, the pay screen gets a SaveSeatOrderParam built from
                        // eight item fields, plus the order id, instead of the bean, and no
                        // showCancel flag.
                        SaveSeatOrderParam param = new SaveSeatOrderParam(item.getYh_money(),
                                item.getOrder_money(), item.getOptimalFeeId(), item.getOrder_time(),
                                item.getGo_off(), item.getRoute_id(), item.getUp_region_code(), item.getId());
                        bundle.putSerializable("seatBean", param);
                        bundle.putString("orderId", item.getId() + "");
                        readyGo(SpellPayForActivity.class, bundle);
                    }
                } else {
                    intent.setClass(mContext, WaitOrderActivity.class);
                    bundle.putString("ORDER_ID_KEY", item.getId() + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "8":
            case "10":
                // These statuses share one screen, reached through an explicit Intent that carries
                // the id under ORDER_ID_KEY.
                intent.setClass(mContext, SpellDrivingActivity.class);
                bundle.putString("ORDER_ID_KEY", item.getId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "6":
                bundle.putString("ORDER_ID_KEY", item.getId() + "");
                readyGo(WaitPayOrderActivity.class, bundle);
                break;
            case "7":
                // Status "7" passes the whole bean under BEAN_KEY rather than the id.
                bundle.putSerializable("BEAN_KEY", item);
                readyGo(CompleteOrderActivity.class, bundle);
                break;
            default:

                break;
        }
    }

    /**
     * Re-fetches the current pageNum without resetting it; the binding calls this from the reload
     * button.
     */
    public void onClick() {
        getMimeTripList();
    }

}
