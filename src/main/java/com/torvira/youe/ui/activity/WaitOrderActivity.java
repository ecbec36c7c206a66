/*
 * Shows a placed order on the map while the rider waits for a driver to accept it, and moves on to
 * the driving screen once the order counts as accepted. The order id comes from the launch extras,
 * and initViewsAndEvents asks the presenter for the order. getOrderInfoSuccess then draws the
 * pickup and drop-off markers, starts the elapsed-time clock and searches for nearby points. After
 * that it either checks the accepted-trip list or starts polling. Polling runs through mHandler:
 * each message calls reOrder, and each answer that does not find the order accepted queues the
 * next poll 15 seconds later. Cancelling goes through a confirm dialog to the presenter and then
 * to CancelReasonActivity. Teardown removes markers, subscriptions, the map and any queued poll.
 */
package com.torvira.youe.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.util.Utils;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.TerminalAroundSearchBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.WaitOrderPresenter;
import com.torvira.youe.presenter.contract.WaitOrderContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.ShareProferenceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 订单生成后,等待接单的界面
 */

public class WaitOrderActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener, OnLocationGetListener, WaitOrderContract.View {
    /**
     * Views are non-private so the ButterKnife binding can assign them; mMapView is used from
     * setUpMap onward and is set to null during teardown.
     */
    MapView mMapView;
    TextView mTxtWaitTxt;
    /**
     * Receives the mm:ss text produced by the timer in startTimer.
     */
    TextView tvTime;

    /**
     * Id of the order being waited on, used for every poll, both cancel paths and the hand-off in
     * gotoSpellDriving.
     */
    private String orderId;
    /**
     * Holds only the latest timer; activityOnDestroy unsubscribes it.
     */
    private Subscription mTimerSubscription = null;//计时器
    private CustomDialog cancelDialog;
    private AMap mAmap;
    /**
     * Created in registePresenter; every order request goes through it and is answered through the
     * WaitOrderContract.View callbacks below.
     */
    private WaitOrderPresenter mWaitOrderPresenter = null;
    private InfoWindowAdapter mInfoWindowAdapter;
    /**
     * Target of the last finished camera move, which onRegecodeGet copies into the geocode result.
     */
    private LatLng mStartPosition;
    private LocationTask mLocationTask;
    /**
     * Count of poll answers since the last reminder; reOrderSuccess shows the reminder at 8 and
     * resets the count to 0.
     */
    private int num = 0;
    /**
     * Tracks whether the reminder dialog is open: set in showRemindDialog and cleared by both of
     * its buttons.
     */
    private Boolean isShowing = false;
    private CustomDialog orderRemindDialog;
    MyLocationStyle myLocationStyle;
    /**
     * Starts as the order from the launch extras and is replaced by the presenter's copy in
     * getOrderInfoSuccess; it supplies marker coordinates, the timer key and the data passed on
     * cancel.
     */
    private MimeTripListBean mMimeTripListBean;
    /**
     * Accepted version of the order, whose id reayGoToWaitForDriving passes on.
     */
    private MimeTripListBean orderTripListBean;
    /**
     * Nearby-point markers keyed by id; Utils.updateSpellTASB works on this map, and
     * activityOnDestroy removes every entry.
     */
    private Map<Long, Marker> spellMarkers = new HashMap<>();

    // 定时重新查询订单状态
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message re-queries the order, whatever its what value, and the code only ever
            // sends 1111. The answer arrives in reOrderSuccess or reOrderFailed, which decide
            // whether to queue the next poll.
            mWaitOrderPresenter.reOrder(orderId);
        }
    };

    /**
     * Points at the running screen from initViewsAndEvents until activityOnDestroy sets it back to
     * null.
     */
    public static WaitOrderActivity instance;//静态对象

    @Override
    protected void getBundleExtras(Bundle extras) {
        // First copy only; getOrderInfoSuccess replaces it with the presenter's result.
        mMimeTripListBean = (MimeTripListBean) extras.getSerializable("mimeTripListBean");
        // Defaults to an empty string when ORDER_ID_KEY is absent.
        orderId = extras.getString("ORDER_ID_KEY", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Map setup failures are printed and swallowed, so the screen still opens.
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setUpMap(Bundle savedInstanceState) {
        // The map view gets its lifecycle calls forwarded from this activity: onCreate here, and
        // resume, pause, save and destroy below.
        mMapView.onCreate(savedInstanceState);
        try {
            mAmap = mMapView.getMap();
            new MapStyleUtil(mContext, mAmap);
            myLocationStyle = new MyLocationStyle();
            // Location updates every 2000 ms.
            myLocationStyle.interval(2000);
            // Stroke and fill are fully transparent, so no accuracy circle is visible around the
            // location icon.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

            myLocationStyle.myLocationType(5);
            // Rotation and tilt gestures are off and zoom buttons hidden, keeping the map flat and
            // north-up.
            mAmap.getUiSettings().setRotateGesturesEnabled(false);
            myLocationStyle.showMyLocation(true);
            // Default zoom of 16 until showMarker fits the camera around the trip.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));// 设置默认缩放级别
            mInfoWindowAdapter = new InfoWindowAdapter(mContext);
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            mAmap.getUiSettings().setTiltGesturesEnabled(false);//不允许俯仰角
            mAmap.getUiSettings().setLogoPosition(2);
            mAmap.setOnMapLoadedListener(this);
            mAmap.setOnCameraChangeListener(this);
            // The location task reports back to onLocationGet and onRegecodeGet of this activity.
            mLocationTask = new LocationTask(this);
            mLocationTask.setOnLocationGetListener(this);

            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            // Applies the interval, colours, icon and type set above.
            mAmap.setMyLocationStyle(myLocationStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动等待接单界面
     */
    public static void startWaitOrderActivity(Context context, MimeTripListBean mimeTripListBean) {
        // Packs the bean and its id as a string under the two keys getBundleExtras reads back; an
        // id of 42 is sent as "42".
        Bundle bundle = new Bundle();
        bundle.putSerializable("mimeTripListBean", mimeTripListBean);
        bundle.putString("ORDER_ID_KEY", mimeTripListBean.getId() + "");
        TLog.e("TAG", "waitorderActivity static:" + mimeTripListBean.toString());
        ActivityUtils.startActivityForBundleData(context, WaitOrderActivity.class, bundle);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_order;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Clears the app-wide first-order flag as soon as the screen starts.
        App.isFirstHasOrder = false;
        getWindow().setBackgroundDrawable(null);
        instance = this;
        initTitle(true, true, false, false, false, R.mipmap.back,
                getResources().getString(R.string.wait_order_), -1, "",
                getResources().getString(R.string.wait_order_right));
        registBack();

        // Fetches the order again; getOrderInfoSuccess drives everything that follows.
        getOrderInfo(orderId);//重新刷新一下订单信息
    }

    //附近网点查询
    private void terminalAroundSearch(String terminalAroundSearch) {
        // Queries nearby points around the "lat,lon" string with the fixed arguments "2000" and
        // "1". On success it passes the results and spellMarkers to Utils.updateSpellTASB. A null
        // response or body leaves the markers untouched.
        RetrofitHelper.getInstance().create().terminalAroundsearch(terminalAroundSearch, "2000", "1").enqueue(new Callback<TerminalAroundSearchBean>() {
            @Override
            public void onResponse(Call<TerminalAroundSearchBean> call, Response<TerminalAroundSearchBean> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                // Only errcode 10000 together with errmsg "OK" counts as success; anything else is
                // just logged.
                if (response.body().errcode == 10000 && TextUtils.equals(response.body().errmsg, "OK")) {
                    TLog.d("terminalAroundSearch", response.body().toString());
                    Utils.updateSpellTASB(mAmap, spellMarkers, response.body().data.results);
                } else {
                    TLog.d("terminalAroundSearch", "errCode = " + response.body().errcode + ",errMsg = " + response.body().errmsg);
                }
            }

            // Network failures are ignored and no retry is made.
            @Override
            public void onFailure(Call<TerminalAroundSearchBean> call, Throwable t) {

            }
        });
    }

    //获取已经接到的订单List
    private void orderedStatus() {
        // Without user info nothing is requested.
        if (App.mUserInfoBean == null)
            return;
        // Requests the user's trip list with arguments 5 and 1; the reply arrives in
        // getMimeTripListSuccess.
        mWaitOrderPresenter.getMimeTripList(App.mUserInfoBean.getEmployee_id(), 5, 1);
    }

    /**
     * 获取订单信息
     *
     * @param orderId 订单id
     */
    private void getOrderInfo(String orderId) {

        // The result arrives in getOrderInfoSuccess or getOrderInfoFail.
        mWaitOrderPresenter.getOrderInfo(orderId);

    }

    /**
     * 等待司机来接
     */

    private void reayGoToWaitForDriving() {
        // Hands the accepted order's id to SpellDrivingActivity and finishes. Finishing runs
        // onPause with isFinishing true, which tears this screen down and drops any queued poll.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, SpellDrivingActivity.class);
        bundle.putString("ORDER_ID_KEY", orderTripListBean.getId() + "");
        intent.putExtras(bundle);
        startActivity(intent);
        this.finish();
    }

    private void startTimer(long countTime) {
        // A negative start becomes 0, so the clock never shows a negative time.
        countTime = countTime < 0 ? 0 : countTime;
        final long finalCountTime = countTime;
        // Emits 0, 1, 2 and so on once per second, starting at once, each value shifted by the
        // start offset; ticks that cannot be delivered are dropped rather than queued.
        mTimerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .compose(RxManager.rxSchedulerHelper())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return finalCountTime + aLong;
                    }
                }).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        long realCountTime = aLong;
                        //计算分秒
                        int min = (int) (realCountTime % 3600 / 60);
                        int sec = (int) (realCountTime % 60);
                        String timeStr = String.format("%1$02d:%2$02d", min, sec);
                        tvTime.setText(timeStr);
                    }
                });

        addSubscribe(mTimerSubscription);
    }

    /**
     * Fast repeated clicks are ignored; both back views open the cancel dialog instead of leaving
     * directly.
     */
    public void onClick(View view) {
        if (ExampleUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.back || id == R.id.left_iv) {
            showCancelDialog();
        }
    }

    //显示取消订单对话框
    private void showCancelDialog() {
        // "再等一会" only closes the dialog. "仍要取消" closes it and asks the presenter to cancel,
        // answered by cancelOrderSuccess or cancelOrderFail.
        cancelDialog = new CustomDialog(mContext, "取消订单", getResources().getString(R.string.cancel_order_dialog_hint), "再等一会", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        }, "仍要取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                mWaitOrderPresenter.cancelOrder(orderId);
            }
        });
        cancelDialog.show();
    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is also kept in a field because the handler, both dialogs and the
        // callbacks call it directly.
        mWaitOrderPresenter = new WaitOrderPresenter(this, mContext);
        return mWaitOrderPresenter;
    }


    @Override
    protected boolean isBindEventBusHere() {
        // Enables event-bus delivery to onEventComming.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event code 1012 closes this screen; other codes are ignored.
        int code = eventCenter.getEventCode();
        switch (code) {
            case 1012:
                finish();
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target is stored only here, so mStartPosition stays null until the first
        // camera move finishes.
        mStartPosition = cameraPosition.target;
        TLog.d("WaitOrderActivity", "onLocationGet");
    }

    private void showMarker() {
        // Adds the drop-off marker with flag false, then the pickup marker with flag true, then
        // fits the camera around both. The coordinates are strings, so Double.parseDouble throws
        // NumberFormatException if either is not a number.
        AmapUtils.addMarker(mContext, mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mMimeTripListBean.getDown_addr(), false, mAmap);
        AmapUtils.addMarker(mContext, mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getUp_addr(), true, mAmap);
        AmapUtils.setMapZoonTo(mContext, mAmap, 100, 100, 100, 200,
                new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat()), Double.parseDouble(mMimeTripListBean.getUp_lon())),
                new LatLng(Double.parseDouble(mMimeTripListBean.getDown_lat()), Double.parseDouble(mMimeTripListBean.getDown_lon())));

        AmapUtils.showArc(mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mAmap);
    }

    /**
     * Consumes Back, so the hardware key cannot leave this screen; other keys are handled normally.
     * Leaving goes through the title back button, which opens the cancel dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationGet(PositionEntity entity) {

    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // Replaces the geocoded coordinates with the last camera target, so onCameraChangeFinish
        // must have run before this.
        entity.latitue = mStartPosition.latitude;
        entity.longitude = mStartPosition.longitude;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        Logger.d("WaitOrder onPause");
        // When the activity is finishing, teardown already runs here, and onDestroy runs it again.
        // On that second run the markers are already cleared and the map view and location task
        // are null, so those steps are skipped.
        if (isFinishing()) {
            activityOnDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state together with the activity state.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityOnDestroy();
        TLog.d("waitOrder", "waitOrder onDestroy");
    }

    private void activityOnDestroy() {
        // Walks a copy of the markers, removes each one from the map, then empties spellMarkers
        // itself.
        Map<Long, Marker> cloneContent = new HashMap<>(spellMarkers);
        Set<Long> keySet = cloneContent.keySet();
        for (Iterator<Long> it = keySet.iterator(); it.hasNext(); ) {
            Long key = it.next();
            Marker value = cloneContent.get(key);
            value.remove();
        }
        spellMarkers.clear();
        // Clears the static reference so the finished screen can no longer be reached through
        // instance.
        instance = null;
        unSubscription(mTimerSubscription);
        unSubscribe();
        {
            if (mMapView != null) {
                mMapView.onDestroy();
                mMapView = null;
            }

            if (null != mLocationTask) {
                mLocationTask.onDestroy();
                mLocationTask = null;
            }
        }
        // Drops any queued poll message, so reOrder is not called after teardown.
        mHandler.removeMessages(1111);
    }


    @Override
    public void getOrderInfoSuccess(MimeTripListBean mimeTripListBean) {
        initTitle(false, true, false, false, false, R.mipmap.back,
                getResources().getString(R.string.wait_order_), -1, "",
                getResources().getString(R.string.wait_order_right));
        mMimeTripListBean = mimeTripListBean;
        if (mimeTripListBean != null) {
            // Only order type "1" changes the waiting text.
            if (!TextUtils.isEmpty(mimeTripListBean.getOrder_type())
                    && mMimeTripListBean.getOrder_type().equals("1")) {
                mTxtWaitTxt.setText("正在努力为您寻找车辆请稍等！");
            }
            // Status "1" means the order is already taken, so the accepted-trip list is checked;
            // any other status starts polling after 15 seconds.
            if (mMimeTripListBean.getOrder_status().equals("1")) {
                orderedStatus();

            } else {
                mHandler.sendEmptyMessageDelayed(1111, 15000);
            }
            showMarker();
        }
        try {
            // The clock resumes from a value stored under the order id in the "config"
            // preferences; an empty or unparsable value starts it at 0. Example: a stored "90"
            // shows "01:30" at once.
            String time = ShareProferenceUtil.getDate(mContext, "config", String.valueOf(mMimeTripListBean.getId()));
            if (CommonUtils.isEmpty(time))
                startTimer(0);
            else
                startTimer(Long.parseLong(time));
        } catch (NumberFormatException e) {
            startTimer(0);
        }
        // Searches around the pickup point, with both coordinates formatted by
        // Utils.SixFourDecimalFormat and joined as "lat,lon".
        terminalAroundSearch(Utils.SixFourDecimalFormat(Double.parseDouble(mMimeTripListBean.getUp_lat()))
                + "," + Utils.SixFourDecimalFormat(Double.parseDouble(mMimeTripListBean.getUp_lon())));
    }

    @Override
    public void getOrderInfoFail(String fail) {
        // Shows the message only; no poll is queued on this path.
        tip(fail);
    }

    @Override
    public void reOrderSuccess(MimeTripListBean mimeTripListBean) {
        // Counts every answer, accepted or not.
        num++;
        // Status "1" hands off to the driving screen; otherwise the next poll is queued in 15
        // seconds. Example: with no reminder open, the 8th waiting answer (about two minutes in)
        // shows the reminder and resets the count. If the reminder stays open for 8 or more
        // answers, the first answer after it closes shows it again.
        if (mimeTripListBean.getOrder_status().equals("1")) {
            this.orderTripListBean = mimeTripListBean;
            reayGoToWaitForDriving();
            mHandler.removeCallbacksAndMessages(1111);
        } else {
            if (num >= 8 && !isShowing) {
                showRemindDialog();
                num = 0;
                mHandler.sendEmptyMessageDelayed(1111, 15000);
            } else {
                mHandler.sendEmptyMessageDelayed(1111, 15000);
            }
        }
    }

    @Override
    public void reOrderFailed(String fail) {
        // Only this exact message counts as accepted and hands off with orderId; any other failure
        // text retries in 15 seconds.
        if (fail.equals("此订单已经有司机接单")) {
            gotoSpellDriving();
            mHandler.removeCallbacksAndMessages(1111);
        } else {
            mHandler.sendEmptyMessageDelayed(1111, 15000);
        }
    }

    private void gotoSpellDriving() {
        // Same hand-off as reayGoToWaitForDriving, but it uses orderId because no fresh order
        // object came back.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, SpellDrivingActivity.class);
        bundle.putString("ORDER_ID_KEY", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void cancelOrderSuccess() {
        Bundle bundle = new Bundle();
        // Passes the current order to CancelReasonActivity under the key "MimeTripListBean", then
        // closes this screen.
        bundle.putSerializable("MimeTripListBean", mMimeTripListBean);
        readyGo(CancelReasonActivity.class, bundle);
        this.finish();
    }

    @Override
    public void cancelOrderFail(String fail) {
        // Leaves the order and any polling as they are.
        tip(fail);
    }

    @Override
    public void getMimeTripListSuccess(List<MimeTripListBean> mimeTripListBeanList) {
        // Looks for the current order by id in the returned list; the first match hands off, and
        // if nothing matches nothing further happens.
        for (int i = 0; i < mimeTripListBeanList.size(); i++) {
            if (mMimeTripListBean.getId() == (mimeTripListBeanList.get(i).getId())) {
                this.orderTripListBean = mimeTripListBeanList.get(i);
                reayGoToWaitForDriving();
                break;
            }
        }
    }

    @Override
    public void getMimeTripListFail(String fail) {
        tip(fail);
    }


    private void showRemindDialog() {
        // Returns early while a reminder is already open, so at most one is built at a time.
        if (orderRemindDialog != null && orderRemindDialog.isShowing())
            return;
        // "继续等待" just closes the reminder; "取消用车" closes it and cancels the order the same way the
        // cancel dialog does.
        orderRemindDialog = new CustomDialog(mContext, "提示：", "周围没有可用车辆，是否重新下单", "继续等待", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderRemindDialog.dismiss();
                isShowing = false;
            }
        }, "取消用车", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderRemindDialog.dismiss();
                isShowing = false;
                mWaitOrderPresenter.cancelOrder(orderId);
            }
        });
        orderRemindDialog.show();
        isShowing = true;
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
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

}
