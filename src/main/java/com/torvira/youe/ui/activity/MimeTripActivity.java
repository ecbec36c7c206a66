/*
 * Lists the signed-in employee's carpool trips and sends a tapped trip to the screen that matches
 * its status. initViewsAndEvents sets up the pull-to-refresh list and fires the first request
 * through MimeTripPresenter. The presenter answers through the MimeTripContract.View callbacks,
 * and only onGetMimeTripListSuccess does any work. That callback replaces the shared list, sorts
 * it newest first, records in the "comfirmcar" preferences whether every trip is finished, and
 * notifies the adapter. onItemClick reads the same sorted list by position.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialTripListBean;
import com.torvira.youe.api.TransferListBean;
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.presenter.MimeTripPresenter;
import com.torvira.youe.presenter.contract.MimeTripContract;
import com.torvira.youe.ui.adapter.MimeTripAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MimeTripActivity extends BaseMvpActivity implements OnItemClickListeners
        , MimeTripContract.View {

    @BindView(R.id.xRecyclerview)
    XRecyclerView mXRecyclerView;
    private MimeTripAdapter mMimeTripAdapter;
    /**
     * Created in registePresenter. Until then it is null, and getMimeTripList skips its request.
     */
    private MimeTripPresenter mMimeTripPresenter = null;
    /**
     * Backing list for the adapter and onItemClick. Each successful load clears and refills it.
     */
    private ArrayList<MimeTripListBean> list = new ArrayList<>();
    /**
     * Parses order_time for sorting. A string in any other shape fails to parse and is treated as
     * having no time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mime_trip;
    }

    @Override
    protected BasePresenter registePresenter() {
        mMimeTripPresenter = new MimeTripPresenter(mContext, this);
        return mMimeTripPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception during setup is printed and swallowed. If one is thrown before the last
        // line, the initial load is not sent.
        try {
            initTitle(true, true, false, false, true, R.mipmap.back, "拼车行程", -1, "", getString(R.string.mime_trip_right));
            registBack();
            setxRecyclerviewByLinearLayoutManager(mXRecyclerView, true, true, false);
            mMimeTripAdapter = new MimeTripAdapter(this, mContext);
            mMimeTripAdapter.setDatas(list);
            mXRecyclerView.setAdapter(mMimeTripAdapter);

            // Pull-to-refresh reloads the whole list. Load-more is left empty, so pulling up
            // requests nothing.
            mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    getMimeTripList();
                }

                @Override
                public void onLoadMore() {
                }
            });

            getMimeTripList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.right_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                readyGo(BillAndReimActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 获取我的拼车行程列表
     */
    private void getMimeTripList() {
        if (mMimeTripPresenter != null) {
            // Reads the employee id from the App singleton's user info, so that info must be
            // present when this screen loads.
            mMimeTripPresenter.getMimeTripListInfo(App.getInstance().mUserInfoBean.getEmployee_id(), 100, 1);
        }
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }


    @Override
    protected View getLoadingTargetView() {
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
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
    public void onItemClick(ViewHolder viewHolder, Object data, final int position) {
        MimeTripListBean bean;
        bean = list.get(position);
        Bundle bundle = new Bundle();
        // order_status is a string code, and switching on a null status throws. Codes 1, 2 and 3
        // all open WaitForDrivingActivity and differ only in the page status passed (100, 102 and
        // 101). Unknown codes are ignored.
        switch (bean.getOrder_status()) {
            case "0":
                WaitOrderActivity.startWaitOrderActivity(mContext, bean);
                break;
            case "1":
                bundle.putInt(WaitForDrivingActivity.PAGE_STATUS_KEY, 100);
                // WaitForDrivingActivity reads "mMimeTripListBean". The pay screen reads
                // "ORDER_ID_KEY" and the complete screen "BEAN_KEY".
                bundle.putSerializable("mMimeTripListBean", bean);
                readyGo(WaitForDrivingActivity.class, bundle);
                break;
            case "2":
                bundle.putInt(WaitForDrivingActivity.PAGE_STATUS_KEY, 102);
                bundle.putSerializable("mMimeTripListBean", bean);
                readyGo(WaitForDrivingActivity.class, bundle);
                break;
            case "3":
                bundle.putInt(WaitForDrivingActivity.PAGE_STATUS_KEY, 101);
                bundle.putSerializable("mMimeTripListBean", bean);
                readyGo(WaitForDrivingActivity.class, bundle);
                break;
            case "4":
                // The pay screen gets only the id as a string, not the trip itself.
                bundle.putString("ORDER_ID_KEY", bean.getId() + "");
                readyGo(WaitPayOrderActivity.class, bundle);
                Log.e("TAG", "MimeTripActivity :" + bean.toString());
                break;
            case "5":
                // Only the status 5 path resets App.ISGOMiMETRIP before opening the complete
                // screen. Status 6 leaves the flag untouched.
                App.ISGOMiMETRIP = 0;

                bundle.putSerializable("BEAN_KEY", bean);
                readyGo(CompleteOrderActivity.class, bundle);
                break;
            case "6":
                bundle.putSerializable("BEAN_KEY", bean);
                readyGo(CompleteOrderActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    @Override
    public void onGetMimeTripListSuccess(List<MimeTripListBean> listBeen) {
        Logger.d("我的行程列表-" + listBeen.toString());
        // The list is replaced rather than appended to, so a refresh does not duplicate trips.
        list.clear();
        list.addAll(listBeen);
        mXRecyclerView.refreshComplete();
        // An empty result sets isorder to true. The loop below then runs zero times, so that value
        // stands.
        if (listBeen.size() == 0) {
            getSharedPreferences("comfirmcar", 0).edit().putBoolean("isorder", true).commit();
        }
        // Sorts by order_time, newest first. Trips whose time is missing or unparseable go ahead
        // of all dated ones. For example, 09:00 and 10:00 on the same day come out as 10:00, then
        // 09:00.
        Collections.sort(list,new Comparator<MimeTripListBean>() {
            // Returns the parsed order time, or null for a null trip, a null time or a parse
            // failure.
            private Date getBirthday(MimeTripListBean m) {
                Date date = null;
                if (null != m && null != m.getOrder_time()) {
                    try {
                        date = sdf.parse(m.getOrder_time());
                    } catch (ParseException e) {
                    }
                }

                return date;
            }

            @Override
            public int compare(MimeTripListBean o1, MimeTripListBean o2) {
                Date d1 = getBirthday(o1);
                Date d2 = getBirthday(o2);
                if (null == d1 && null == d2) {
                    return 0;
                } else if (null == d1) {
                    return -1;
                } else if (null == d2) {
                    return 1;
                } else {
                    return d2.compareTo(d1);
                }
            }
        });
        // list and listBeen hold the same number of items here. The scan runs from the top and
        // stops at the first trip whose status is neither 5 nor 6, so isorder ends true only when
        // every trip has status 5 or 6. For example, statuses 5, 6 give true, while 5, 1, 6 write
        // true, then false, and stop.
        for (int i = 0; i < listBeen.size(); i++){
            Log.e("TAG","MimeTripActivity :"+listBeen.get(i).toString());
            if(list.get(i).getOrder_status().equals("6")||list.get(i).getOrder_status().equals("5")) {
                getSharedPreferences("comfirmcar", 0).edit().putBoolean("isorder", true).commit();
                continue;
            }else{
                getSharedPreferences("comfirmcar", 0).edit().putBoolean("isorder", false).commit();
                break;
            }
        }
        mMimeTripAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMimeTripListFailed(String message) {
    }

    /**
     * This activity only calls getMimeTripListInfo, and these other contract callbacks are left
     * empty.
     */
    @Override
    public void onGetTransferListSuccess(List<TransferListBean> transferListBeanList) {
    }

    @Override
    public void onGetTransferListFail(String message) {
    }

    @Override
    public void getCkOngoingOrderSuccess(List<CKOngoingOrderBean> ckOngoingOrderBeanList) {
    }

    @Override
    public void getCkOngoingOrderFailed(String message) {
    }

    public void cancelImeiSuccess(String message) {

    }

    public void cancelImeiError(String message) {

    }

    public void queryTripListSuccess(List<SpecialTripListBean> specialTripListBeanList) {

    }

    public void queryTripListFail(String message) {

    }
}
