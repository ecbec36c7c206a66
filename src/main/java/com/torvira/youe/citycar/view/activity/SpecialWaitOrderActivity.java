/*
 * Shows a ride order while it waits for a driver, on an AMap map with the pickup and drop-off
 * markers, the driving route and nearby terminals. On start it asks the presenter for the order's
 * wait info and mark-up config, then runs a one-second Rx timer that polls the order status every
 * 15 seconds once the wait info has arrived. Presenter callbacks from the
 * SpecialWaitOrderContract.View interface drive the UI: a status can move on to the driving screen
 * or switch this screen into a failed state, where the back button re-orders instead of
 * cancelling. Cancel, payment and cancel-confirm flows run as child activities under request codes
 * 111, 112 and 113, and onActivityResult handles what they return. orderId, specialWaitOrderBean
 * and downMarker are shared by the timer, the callbacks and the route listener.
 */
package com.torvira.youe.citycar.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.citycar.model.GDYunMapBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.model.SpecialReOrderBean;
import com.torvira.youe.citycar.model.SpecialWaitOrderBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitOrderContract;
import com.torvira.youe.citycar.presenter.SpecialWaitOrderPresenter;
import com.torvira.youe.citycar.view.adapter.WaitOrderRideTypeAdapter;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RouteTask;
import com.torvira.youe.map.util.Utils;
import com.torvira.youe.model.bean.MarkUpConfBean;
import com.torvira.youe.model.bean.MarkUpItem;
import com.torvira.youe.model.bean.SpecialOrderStatusBean;
import com.torvira.youe.model.bean.TerminalAroundSearchBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.ui.activity.SpecialDrivingActivity;
import com.torvira.youe.ui.activity.SpecialPayForActivity;
import com.torvira.youe.ui.adapter.SpecialPriceAdapter;
import com.torvira.youe.ui.widgets.DrivingRouteOverlay;
import com.torvira.youe.ui.widgets.popupwindow.SpecialQuickOrderPopup;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.DensityUtil;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.SharedPreferencesBeanUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class SpecialWaitOrderActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener, SpecialWaitOrderContract.View, RouteTask.OnRouteCalculateListener {

    /**
     * Static handle to the live screen, set in initViewsAndEvents and cleared in destroyView, so
     * other code can reach the current instance while it exists.
     */
    public static SpecialWaitOrderActivity instance;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.not_ride_type_list_view)
    RecyclerView notRideTypeListView;
    @BindView(R.id.ride_type_list_view)
    RecyclerView rideTypeListView;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wait_order_scroll_view)
    ScrollView waitOrderScrollView;
    @BindView(R.id.btn_add_type)
    Button btnAddType;
    @BindView(R.id.wait_order_info_view)
    AutoLinearLayout waitOrderInfoView;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.ll_quick_order)
    LinearLayout llQuickOrder;
    @BindView(R.id.tv_quick_msg)
    TextView tvQuickMsg;
    @BindView(R.id.txt_ride_type_size)
    TextView mTxtRideTypeSize;
    /**
     * Bound to the same txt_msg view as txtMsg, so both fields point at one TextView.
     */
    @BindView(R.id.txt_msg)
    TextView mTxtMsg;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.rl_add_type_remind)
    RelativeLayout rlAddTypeRemind;
    MyLocationStyle myLocationStyle;
    private AMap mAmap;
    private SpecialPriceAdapter notRideTypeAdapter;
    private WaitOrderRideTypeAdapter rideTypeAdapter;
    /**
     * Read from the launch extras; it only picks which message the failed state shows, the
     * full-refund text or the no-driver text.
     */
    private boolean isPrePay;
    /**
     * Measured height of the info panel in dp, used as the bottom padding (plus 50) when the
     * camera is fitted to the route.
     */
    private int bottomViewTop;
    /**
     * Kept so the failed-status branch and destroyView can stop polling; startTimer replaces it
     * with each new subscription.
     */
    private Subscription mTimerSubscription = null;
    /**
     * Order being waited on; reOrderSuccess replaces it with the new order's id, so later polls,
     * cancels and mark-ups apply to that order.
     */
    private String orderId = null;
    private SpecialWaitOrderPresenter mPresenter;
    /**
     * Null until the first wait-info response; the poll timer skips the status request while it is
     * null, and onRouteCalculate and the cancel-confirm launch read coordinates and city code from
     * it.
     */
    private SpecialWaitOrderBean specialWaitOrderBean;
    /**
     * Drop-off marker; a non-null value also tells snOrderInfoForWaitSuccess that the markers and
     * route are already drawn.
     */
    private Marker downMarker;
    /**
     * Nearby terminal markers keyed by id, filled by Utils.updateSpellTASB and removed in
     * destroyView.
     */
    private Map<Long, Marker> specialMarkers = new HashMap<>();
    private RouteTask mRouteTask;
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * True only after a failed status; it turns the back button from cancel into re-order and is
     * reset by each startTimer call.
     */
    private boolean isAgain = false;
    private CustomDialog orderRemindDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_order_ride_type;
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Clears the global App.isFirstHasOrder flag as soon as this screen is built.
        App.isFirstHasOrder = false;
        getWindow().setBackgroundDrawable(null);
        instance = this;
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.wait_order_), -1, "", getString(R.string.wait_order_right));
        mIvReturn.setVisibility(View.GONE);
        initRecyclerView();
        // The timer is started before the wait info is requested; until snOrderInfoForWaitSuccess
        // stores the bean, its ticks send no status request.
        startTimer(0);
        snOrderInfoForWait();

        // Fixes the ride-type scroll list at 250dp high, placed above the add-type button with a
        // 45dp gap.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waitOrderScrollView.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(250);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.btn_add_type);
        layoutParams.bottomMargin = DensityUtil.dp2px(45);
        waitOrderScrollView.setLayoutParams(layoutParams);
    }

    /**
     * Needs both a logged-in user and an order id, and does nothing without them; it requests the
     * wait info and the mark-up config together.
     */
    private void snOrderInfoForWait() {
        if (App.mUserInfoBean != null && !TextUtils.isEmpty(orderId)) {
            mPresenter.snOrderInfoForWait(App.mUserInfoBean.getEmployee_id(), orderId);
            mPresenter.markUpConf(orderId);
        }
    }

    /**
     * Two lists: rideTypeListView shows the types being called, and notRideTypeListView lists the
     * other types the user may add, with prices.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rideTypeListView.setLayoutManager(layoutManager);
        rideTypeAdapter = new WaitOrderRideTypeAdapter(this, "");
        rideTypeListView.setAdapter(rideTypeAdapter);
        notRideTypeListView.setLayoutManager(new LinearLayoutManager(mContext));
        notRideTypeAdapter = new SpecialPriceAdapter("", this, new SpecialPriceAdapter.ChooseDateUpdateListener() {
            @Override
            public void update(Map<String, SpecialPriceBean> map) {
                if (map.size() == 0) {
                    btnAddType.setBackground(getResources().getDrawable(R.drawable.gray_28_corners_bg));
                    btnAddType.setText("至少选择一种类型");
                    btnAddType.setEnabled(false);
                } else if (map.size() == 1) {
                    String mTypeName = null;
                    // Takes the name of the first non-null bean; if every value is null, mTypeName
                    // stays null and that null goes into the button text.
                    for (String key : map.keySet()) {
                        SpecialPriceBean bean = map.get(key);
                        if (TextUtils.isEmpty(mTypeName) && bean != null) {
                            mTypeName = bean.getRide_name();
                            break;
                        }
                    }
                    btnAddType.setText("增加" + mTypeName + "车型");
                    btnAddType.setBackground(getResources().getDrawable(R.drawable.gray_28_corners_bg_56586d));
                    btnAddType.setEnabled(true);
                } else {
                    btnAddType.setText("增加" + map.size() + "种车型");
                    btnAddType.setBackground(getResources().getDrawable(R.drawable.gray_28_corners_bg_56586d));
                    btnAddType.setEnabled(true);
                }
            }
        });
        notRideTypeListView.setAdapter(notRideTypeAdapter);
    }

    /**
     * Negative start values are clamped to 0; the countdown value restarts from the given offset
     * on each call.
     */
    private void startTimer(long timer) {
        mIvReturn.setVisibility(View.GONE);
        if (timer < 0) {
            timer = 0;
        }
        isAgain = false;
        final long countTime = timer;
        // interval emits 0, 1, 2 and so on, one per second, and map adds the offset; with timer 7
        // the first poll fires at tick 8, when the value reaches 15, and every 15 seconds after
        // that.
        mTimerSubscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .compose(RxManager.rxSchedulerHelper())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return countTime + aLong;
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // poll the order status every 15 seconds
                        if (aLong != 0 && aLong % 15 == 0 && specialWaitOrderBean != null) {
                            mPresenter.getOrderStatus(orderId);
                        }
                    }
                });
        // Registered with the base activity's subscription list, and also kept in
        // mTimerSubscription for direct cancelling.
        addSubscribe(mTimerSubscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        try {
            mAmap = mMapView.getMap();
            new MapStyleUtil(mContext, mAmap);
            myLocationStyle = new MyLocationStyle();
            // Location updates every 2000 ms; the accuracy circle is made fully transparent, so
            // only the icon shows.
            myLocationStyle.interval(2000);
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            // Follows the device heading without re-centring the camera, so the route fit chosen
            // later is not moved by location updates.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
            myLocationStyle.showMyLocation(true);
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            mAmap.getUiSettings().setTiltGesturesEnabled(false);
            mAmap.getUiSettings().setRotateGesturesEnabled(false);
            mAmap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
            mAmap.setOnMapLoadedListener(this);
            InfoWindowAdapter adapter = new InfoWindowAdapter(mContext);
            mAmap.setInfoWindowAdapter(adapter);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.navi_map_gps_locked));

            mAmap.setMyLocationEnabled(true);
            mAmap.setMyLocationStyle(myLocationStyle);

            // RouteTask is a shared instance; this screen adds itself as a route listener here and
            // removes itself in destroyView.
            mRouteTask = RouteTask.getInstance(mContext);
            mRouteTask.addRouteCalculateListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new SpecialWaitOrderPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString("id");
        isPrePay = extras.getBoolean("isPrePay", false);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        if (code == 2005) {
            finish();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyView();
        Logger.d("waitOrder onDestroy");
    }

    /**
     * Runs from onPause when finishing and again from onDestroy; the marker map is cleared and the
     * overlay nulled, so a second run has nothing left to remove.
     */
    private void destroyView() {
        // Removes markers while iterating a copy of the map, so the live map is not iterated while
        // markers are being removed.
        Map<Long, Marker> temp = new HashMap<>(specialMarkers);
        for (Long key : temp.keySet()) {
            Marker mMarker = temp.get(key);
            if (mMarker != null) {
                mMarker.remove();
            }
        }
        specialMarkers.clear();
        instance = null;
        unSubscribe();
        unSubscription(mTimerSubscription);
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay = null;
        }
        mRouteTask.removeRouteCalculateListener(this);
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (isFinishing()) {
            destroyView();
        }
        TLog.d("WaitOrder", "onPause");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the user can only leave through the on-screen
        // buttons or events. Other keys are handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Opens the cancel flow as container key 35 under request 112; the outcome comes back in
     * onActivityResult.
     */
    private void toCancel() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putInt("Container_Key", 35);
        readyGoForResult(ContainerActivity.class, 112, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            toDriving(orderId);
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // A missing "type" extra counts as 0, the cancel path; 2 is a mark-up update, and any
            // other value opens the cancel-confirm step.
            int type = data.getIntExtra("type", 0);
            if (type == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                readyGo(SpecialCancelOrderActivity.class, bundle);
                finish();
            } else if (type == 2) {
                String mFee = data.getStringExtra("markUpSet");
                if (!TextUtils.isEmpty(mFee)) {
                    tvQuickMsg.setText(mFee);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("cancelToken", data.getStringExtra("cancelToken"));
                bundle.putString("msg", data.getStringExtra("msg"));
                // Reads the city code from specialWaitOrderBean, so this branch expects the wait
                // info to be loaded already.
                bundle.putString("cityCode", specialWaitOrderBean.getCityCode());
                bundle.putString("orderModel", "");
                bundle.putInt("Container_Key", 34);
                // The confirm step comes back under request 111, which leads to the driving screen
                // on RESULT_OK.
                readyGoForResult(ContainerActivity.class, 111, bundle);
            }
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            // After payment the wait info is reloaded and polling restarts from 0.
            snOrderInfoForWait();
            startTimer(0);
        }
    }

    @OnClick({R.id.left_iv, R.id.back, R.id.right_tv, R.id.btn_quick, R.id.btn_add_type})
    public void OnClick(View view) {
        // Clicks that come too soon after the last one are dropped, so double taps do not send the
        // same request twice.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.back:
                // After a failed status the back button re-orders the same order; before that it
                // opens the cancel flow.
                if (isAgain) {
                    mPresenter.cityCarReOrder(orderId);
                } else {
                    toCancel();
                }
                break;
            case R.id.btn_add_type:
                // Joins the ride_type of each selected non-null bean with commas, so types 2 and 5
                // become "2,5"; the order follows the map's iteration order.
                if (notRideTypeAdapter != null && notRideTypeAdapter.getTypeMap() != null) {
                    Map<String, SpecialPriceBean> typeMap = notRideTypeAdapter.getTypeMap();
                    String mTypeId = "";
                    for (String key : typeMap.keySet()) {
                        SpecialPriceBean bean = typeMap.get(key);
                        if (bean != null) {
                            if (!TextUtils.isEmpty(mTypeId)) {
                                mTypeId += ",";
                            }
                            mTypeId += bean.getRide_type();
                        }
                    }
                    // On success the wait info is reloaded, which refreshes both lists.
                    mPresenter.updateOrderRideType(mTypeId, orderId);
                }
                break;
            case R.id.right_tv:
                toCancel();
                break;
            case R.id.btn_quick:
                // Fetches the mark-up levels first; the popup opens in markUpListSuccess.
                mPresenter.markUpList(orderId);
                break;
        }
    }

    @Override
    public void reOrderSuccess(SpecialReOrderBean data) {
        if (data == null) {
            return;
        }
        orderId = data.getOrderId() + "";
        // A desc equal to "找到司机" goes straight to driving, and a desc containing "预付款" opens
        // payment under request 113; any other desc resumes waiting from tick 0.
        if (data.getDesc() != null && data.getDesc().equals("找到司机")) {
            toDriving(data.getOrderId() + "");
        } else if (data.getDesc() != null && data.getDesc().contains("预付款")) {
            toPay(data.getOrderId() + "");
        } else {
            snOrderInfoForWait();
            startTimer(0);
        }
    }

    private void toPay(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        readyGoForResult(SpecialPayForActivity.class, 113, bundle);
    }

    private void toDriving(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        readyGoThenKill(SpecialDrivingActivity.class, bundle);
    }

    @Override
    public void reOrderFail(String errorMsg) {
        // Sets the cached global order details to status "0" and saves them to shared preferences.
        if (App.specialOrderDetailsBean != null) {
            App.specialOrderDetailsBean.setOrder_status("0");
            SharedPreferencesBeanUtil.saveObject(mContext, App.specialOrderDetailsBean);
        }
    }

    @Override
    public void queryOrderInfoSuccess(SpecialOrderDetailsBean data) {
        if (data != null) {
            if (downMarker == null) {
                downMarker = AmapUtils.addMarker(mContext, data.getDown_lat(),
                        data.getDown_lon(), data.getEndTitle(), false, mAmap);
            }
            AmapUtils.addMarker(mContext, data.getUp_lat(),
                    data.getUp_lon(), data.getStartTitle(), true, mAmap);
            // Coordinates come as strings and go through Double.parseDouble, so they must be
            // numeric.
            AmapUtils.setMapZoonTo(mContext, mAmap, 100, 100, 100, 200, new LatLng(Double.parseDouble(data.getUp_lat()), Double.parseDouble(data.getUp_lon())), new LatLng(Double.parseDouble(data.getDown_lat()), Double.parseDouble(data.getDown_lon())));
            // Starts the route search from pickup to drop-off; the result arrives in
            // onRouteCalculate.
            mRouteTask.search(new PositionEntity(Double.parseDouble(data.getUp_lat()), Double.parseDouble(data.getUp_lon())),
                    new PositionEntity(Double.parseDouble(data.getDown_lat()), Double.parseDouble(data.getDown_lon())));
            // The pickup point is passed as a "lat,lon" string after each value goes through
            // Utils.SixFourDecimalFormat.
            terminalAroundSearch(Utils.SixFourDecimalFormat(Double.parseDouble(data.getUp_lat())) + "," +
                    Utils.SixFourDecimalFormat(Double.parseDouble(data.getUp_lon())));
        }
    }

    @Override
    public void queryOrderInfoFail(String errorMsg) {

    }

    /**
     * parseInt is the bottom padding, the panel height in dp plus 50, so the fitted route stays
     * above the info panel.
     */
    private void mapMove(int parseInt, SpecialWaitOrderBean data) {
        AmapUtils.setMapZoonTo(mContext, mAmap, 100, 100, 100, parseInt, new LatLng(Double.parseDouble(data.getUp_lat()), Double.parseDouble(data.getUp_lon())), new LatLng(Double.parseDouble(data.getDown_lat()), Double.parseDouble(data.getDown_lon())));
    }

    private void terminalAroundSearch(String location) {
        // Markers are updated only when errcode is 10000 and errmsg equals "OK"; other replies are
        // logged, and network failures are ignored.
        RetrofitHelper.getInstance().create().terminalAroundsearch(location, "2000", "2").enqueue(new Callback<TerminalAroundSearchBean>() {
            @Override
            public void onResponse(Call<TerminalAroundSearchBean> call, Response<TerminalAroundSearchBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().errcode == 10000 && TextUtils.equals(response.body().errmsg, "OK")) {
                        TLog.d("terminalAroundSearch", response.body().toString());
                        // Utils.updateSpellTASB receives the shared specialMarkers map, so the
                        // terminal markers live in the same map that destroyView clears.
                        Utils.updateSpellTASB(mAmap, specialMarkers, response.body().data.results);
                    } else {
                        TLog.d("terminalAroundSearch", "errCode = " + response.body().errcode + ",errMsg = " + response.body().errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<TerminalAroundSearchBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void autoCancelSpecialSuccess(BaseBean data) {
        // Moves to driving only when res contains "找到司机"; other successful replies leave the
        // screen as it is.
        if (!TextUtils.isEmpty(data.res) && data.res.contains("找到司机")) {
            toDriving(orderId);
        }
    }


    @Override
    public void autoCancelSpecialFail(String errorMsg) {
        tip(errorMsg);
    }

    @Override
    public void specialCancelOrderSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        readyGo(SpecialCancelOrderActivity.class, bundle);
        finish();
    }

    @Override
    public void specialCancelOrderFail(String errorMsg) {
        tip(errorMsg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getOrderStatusSuccess(SpecialOrderStatusBean bean) {
        // Returns early on a null bean or del_flag "0", so waiting and polling continue; del_flag
        // must not be null.
        if (bean == null || bean.getDel_flag().equals("0")) {
            return;
        }
        // Del_flag values 8, 10, 11, 12 and 13 switch to the failed state; any other non-"0" value
        // goes to the driving screen.
        if (bean.getDel_flag().equals("8") ||
                bean.getDel_flag().equals("10") ||
                bean.getDel_flag().equals("11") ||
                bean.getDel_flag().equals("12") ||
                bean.getDel_flag().equals("13")) {
            // Stops polling and sets isAgain, so the back button now re-orders; the refund text
            // depends on isPrePay.
            unSubscription(mTimerSubscription);
            mTxtRideTypeSize.setText("呼叫失败，请您重新叫车");
            txtMsg.setText(isPrePay ? "暂无司机接单，已全额返还预付费用" : "很抱歉，当前没有合适的司机为您服务");
            back.setText("重新叫车");
            // Tells the ride-type adapter to show its failed state, and any open reminder dialog
            // is dismissed.
            rideTypeAdapter.setTestStatus(true);
            isAgain = true;
            mIvReturn.setVisibility(View.VISIBLE);
            if (orderRemindDialog != null && orderRemindDialog.isShowing()) {
                orderRemindDialog.dismiss();
            }
        } else {
            toDriving(orderId);
        }
    }

    @Override
    public void getOrderStatusFail(String errorMsg) {

    }

    @Override
    public void snOrderInfoForWaitSuccess(final SpecialWaitOrderBean data) {
        specialWaitOrderBean = data;
        String rideTypes = data.getRide_name();
        if (rideTypeAdapter != null) {
            rideTypeAdapter.setData(rideTypes);
        }
        if (!TextUtils.isEmpty(rideTypes)) {
            // Ride names are comma-separated, so "A,B,C" shows "正在同时呼叫3种类型", while a single name
            // is shown as it is.
            if (rideTypes.contains(",")) {
                String[] rideTypeName = rideTypes.split(",");
                mTxtRideTypeSize.setText("正在同时呼叫" + rideTypeName.length + "种类型");

            } else {
                mTxtRideTypeSize.setText("正在呼叫" + rideTypes + "类型");
            }
        }
        // Resets the button and message texts, which also undoes the failed-state texts after a
        // re-order.
        back.setText("取消订单");
        txtMsg.setText("辛苦您耐心等待");
        // When types can still be added, their prices are requested and the notPrePrice callbacks
        // move the camera; otherwise the add section is cleared and the camera is moved here.
        if (!TextUtils.isEmpty(data.getNot_ride_type())) {
            rlAddTypeRemind.setVisibility(View.VISIBLE);
            btnAddType.setVisibility(View.VISIBLE);
            mPresenter.notPrePrice(data.getNot_ride_type(), orderId);
        } else {
            rlAddTypeRemind.setVisibility(View.GONE);
            btnAddType.setVisibility(View.GONE);
            if (notRideTypeAdapter != null) {
                notRideTypeAdapter.setmDatas(null);
                notRideTypeAdapter.notifyDataSetChanged();
            }
            // The one-second delay gives the panel time to lay out after its content changes;
            // isFinishing stops the work after the screen is closing.
            waitOrderInfoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    waitOrderInfoView.measure(0, 0);
                    // The height in px is turned into dp for the padding; for example, 600px at
                    // density 3 gives 200dp, so the bottom padding is 250.
                    bottomViewTop = (int) CommonUtils.pixelsToDp(waitOrderInfoView.getHeight(), mContext);
                    TLog.d("waitOrder", "snOrderInfoForWaitSuccess----bottomViewTop = " + waitOrderInfoView.getHeight() + "px," + bottomViewTop + "dp");
                    mapMove(bottomViewTop + 50, data);
                }
            }, 1000);
        }
        // Markers, route and terminals are drawn only on the first load; onRouteCalculate sets
        // downMarker, so later reloads skip this block.
        if (downMarker == null) {
            downMarker = AmapUtils.addMarker(mContext, data.getDown_lat(),
                    data.getDown_lon(), data.getEndTitle(), false, mAmap);
            AmapUtils.addMarker(mContext, data.getUp_lat(),
                    data.getUp_lon(), data.getStartTitle(), true, mAmap);
            mRouteTask.search(new PositionEntity(Double.parseDouble(data.getUp_lat()), Double.parseDouble(data.getUp_lon())),
                    new PositionEntity(Double.parseDouble(data.getDown_lat()), Double.parseDouble(data.getDown_lon())));
            terminalAroundSearch(Utils.SixFourDecimalFormat(Double.parseDouble(data.getUp_lat())) + "," +
                    Utils.SixFourDecimalFormat(Double.parseDouble(data.getUp_lon())));
        }

    }

    @Override
    public void snOrderInfoForWaitFailed(String errMsg) {
        tip(errMsg);
    }

    @Override
    public void notPrePriceSuccess(List<SpecialPriceBean> data) {
        if (notRideTypeAdapter != null) {
            notRideTypeAdapter.setmDatas(data);
            notRideTypeAdapter.notifyDataSetChanged();
            if (waitOrderInfoView != null) {
                waitOrderInfoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        waitOrderInfoView.measure(0, 0);
                        bottomViewTop = (int) CommonUtils.pixelsToDp(waitOrderInfoView.getHeight(), mContext);
                        TLog.d("waitOrder", "notPrePriceSuccess----bottomViewTop = " + waitOrderInfoView.getHeight() + "px," + bottomViewTop + "dp");
                        mapMove(bottomViewTop + 50, specialWaitOrderBean);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void notPrePriceFailed(String errMsg) {
        tip(errMsg);
        if (waitOrderInfoView != null) {
            waitOrderInfoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    waitOrderInfoView.measure(0, 0);
                    bottomViewTop = (int) CommonUtils.pixelsToDp(waitOrderInfoView.getHeight(), mContext);
                    TLog.d("waitOrder", "notPrePriceSuccess----bottomViewTop = " + waitOrderInfoView.getHeight() + "px," + bottomViewTop + "dp");
                    mapMove(bottomViewTop + 50, specialWaitOrderBean);
                }
            }, 1000);
        }
    }

    @Override
    public void updateOrderRideTypeSuccess(String res) {
        snOrderInfoForWait();
    }

    @Override
    public void updateOrderRideTypeFailed(String errMsg) {
        tip(errMsg);
    }

    @Override
    public void markUpConfSuccess(MarkUpConfBean data) {
        // The quick-order panel is hidden when the config is null or either dispatch distance or
        // money is null or 0; both must be positive to show it.
        if (data == null || data.getDispatch() == null || data.getDispatch() == 0 || data.getMoney() == null || data.getMoney() == 0) {
            llQuickOrder.setVisibility(View.GONE);
        } else {
            llQuickOrder.setVisibility(View.VISIBLE);
            tvQuickMsg.setText(TextUtils.concat("最远" + data.getDispatch() + "公里，最多" + data.getMoney() + "元"));
        }
    }

    @Override
    public void markUpConfFailed(String errMsg) {
        tip(errMsg);
    }

    @Override
    public void markUpListSuccess(ArrayList<MarkUpItem> levels) {
        showQuickOrderPopup(levels);
    }

    @Override
    public void markUpListFailed(String errMsg) {
        tip(errMsg);
    }

    @Override
    public void markUpSetSuccess(BaseBean data) {
        tip("加价调度成功");
    }

    @Override
    public void markUpSetFailed(String errMsg) {
        tip(errMsg);
    }

    /**
     * The popup opens anchored to the info panel; picking a level updates the panel text at once,
     * before the server confirms the mark-up.
     */
    private void showQuickOrderPopup(ArrayList<MarkUpItem> levels) {
        SpecialQuickOrderPopup popup = new SpecialQuickOrderPopup(this, levels);
        popup.setListener(new SpecialQuickOrderPopup.InsteadListener() {
            @Override
            public void instead(String distance, String money, String levelKind, String levelCode) {
                tvQuickMsg.setText(TextUtils.concat("最远" + distance + "公里，最多" + money + "元"));
                mPresenter.markUpSet(orderId, distance, money, levelKind, levelCode);
            }
        });
        popup.show(waitOrderInfoView);
    }


    @Override
    public void onRouteCalculate(final float cost, final float distance, final int duration, final DrivePath drivePath, final LatLonPoint startPoint, final LatLonPoint endPoint) {
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        if (downMarker != null) {
            downMarker.remove();
            downMarker = null;
        }
        // The new drop-off title adds the trip length with two decimals, so 12.3456 becomes
        // "12.35", followed by the duration value.
        downMarker = AmapUtils.addMarker2(mContext, specialWaitOrderBean.getDown_lat(),
                specialWaitOrderBean.getDown_lon(), specialWaitOrderBean.getEndTitle() + "\n" + "全程" + new DecimalFormat("######0.00").format(distance) + "公里，预计" + duration + "分钟", false, mAmap);
        drivingRouteOverlay = new DrivingRouteOverlay(
                mContext, mAmap, drivePath, startPoint, endPoint,
                null);
        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
        // The overlay is cleared once more before addToMap after the display settings change;
        // width 40 and colour-coded traffic apply to the route line.
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.isVisibleMarker(true);
        drivingRouteOverlay.setRouteWidth(40);
        drivingRouteOverlay.addToMap();
    }

    /**
     * Shared buffers for mCallBack; they are never cleared, so each response adds to the points
     * passed to Utils.addEmulateData.
     */
    final ArrayList<LatLng> latLngs = new ArrayList<>();
    final ArrayList<String> driections = new ArrayList<>();
    private Callback<GDYunMapBean> mCallBack = new Callback<GDYunMapBean>() {
        @Override
        public void onResponse(Call<GDYunMapBean> call, Response<GDYunMapBean> response) {
            if (response != null && response.body() != null &&
                    response.body().getDatas() != null && response.body().getDatas().size() > 0) {
                for (GDYunMapBean.DatasBean data : response.body().getDatas()) {
                    // _location is "lon,lat": index 1 becomes latitude and index 0 longitude, so
                    // "116.4,39.9" gives LatLng(39.9, 116.4).
                    String[] locationArr = data.get_location().split(",");
                    LatLng latLng = new LatLng(Double.parseDouble(locationArr[1]), Double.parseDouble(locationArr[0]));
                    latLngs.add(latLng);
                    // Each point's course goes into driections at the same index as its position
                    // in latLngs.
                    driections.add(data.getCourse());
                }
                Utils.addEmulateData(mAmap, latLngs, driections);
            }
        }

        @Override
        public void onFailure(Call<GDYunMapBean> call, Throwable t) {
        }
    };
}
