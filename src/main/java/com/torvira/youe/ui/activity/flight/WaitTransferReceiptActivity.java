/*
 * Shows a waiting screen for a transfer order while polling the server for a car and running an
 * elapsed-time counter. getBundleExtras reads the order, then initViewsAndEvents starts findCar
 * and a one-second timer. findCar reschedules itself through mHandler every 15 seconds until the
 * server reports a non-zero status, then hands off to TransferOrderStatusActivity and finishes.
 * The map is set up in onCreate, gets its lifecycle calls from this activity and draws the route
 * once loaded. onDestroy stops the timer, subscriptions, map and pending polls.
 */
package com.torvira.youe.ui.activity.flight;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.api.FindCarBean;
import com.torvira.youe.api.TransferOrderBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 等待接单
 */
public class WaitTransferReceiptActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener {


    /**
     * Public static handle to the live screen. It is set in initViewsAndEvents and reset in
     * onDestroy, so it is null before the views are initialised and after destruction.
     */
    public static WaitTransferReceiptActivity instance;


    TextView tvTime;

    private CustomDialog cancelDialog;

    TextView mTxtWaitTxt;

    /**
     * Kept so onDestroy can stop the one-second ticker. It stays null until startTimer runs.
     */
    private Subscription mTimerSubscription = null;

    MapView mMapView;

    private AMap mAmap;
    MyLocationStyle myLocationStyle;

    /**
     * Markers keyed by Long. onDestroy removes each one from the map and then empties this
     * collection.
     */
    private Map<Long, Marker> spellMarkers = new HashMap<>();

    private String orderId;
    private TransferOrderBean orderBean;

    @Override
    protected boolean isBindEventBusHere() {
        // True so event-bus deliveries reach onEventComming.
        return true;
    }

    @Override
    protected BasePresenter registePresenter() {
        // No presenter is used. The network call is made directly in findCar.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpMap uses mMapView, so it runs after super.onCreate. Any exception is printed and
        // swallowed, which leaves the screen up without a configured map.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpMap(Bundle MapViewsavedInstance) {
        // The MapView must get onCreate with the saved state before getMap is used. Its other
        // lifecycle calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(MapViewsavedInstance);
        try {
            mAmap = mMapView.getMap();
            new MapStyleUtil(mContext, mAmap);
            myLocationStyle = new MyLocationStyle();
            // Location updates come every 2000 ms. Zero alpha in both colours makes the accuracy
            // circle's stroke and fill fully transparent.
            myLocationStyle.interval(2000);
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.myLocationType(5);
            mAmap.getUiSettings().setRotateGesturesEnabled(false);
            myLocationStyle.showMyLocation(true);
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            mAmap.getUiSettings().setTiltGesturesEnabled(false);
            mAmap.getUiSettings().setLogoPosition(2);

            // onMapLoaded reads orderBean to draw the route, so the extra must have been present.
            mAmap.setOnMapLoadedListener(WaitTransferReceiptActivity.this);


            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);

            mAmap.setMyLocationStyle(myLocationStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        orderBean = (TransferOrderBean) extras.getSerializable("transferOrderBean");
        if (orderBean != null) {
            // If the extra is missing, orderBean and orderId stay null and findCar is sent a null
            // id.
            orderId = orderBean.getId() + "";
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_order;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getWindow().setBackgroundDrawable(null);
        initTitle(false, true, false, false, false, R.mipmap.back, getResources().getString(R.string.wait_order_), -1, "",
                getResources().getString(R.string.wait_order_right));
        instance = this;

        /*******************初始化显示等待接单**********************/

        mTxtWaitTxt.setText("正在努力为您寻找车辆请稍等！");

        // The first lookup is immediate. Later ones are scheduled by findCar itself through
        // mHandler.
        findCar(orderId);

        // Counting starts at zero, so the label begins at 00:00.
        this.startTimer(0);
    }


    /**
     * 找车
     *
     * @param orderId
     */
    private void findCar(String orderId) {
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().transferCreate().findCar(orderId),
                new RxSubscriber<FindCarBean>(mContext) {
                    @Override
                    protected void _onNext(FindCarBean bean) {
                        // Any status other than "0" leads to the status screen with the id from
                        // the response and drops a queued retry. Status "0" queues message 1111 to
                        // poll again after 15 000 ms.
                        if (!bean.getStatus().equals("0")) {
                            reayGoToWaitForDriving(bean.getId() + "");
                            mHandler.removeMessages(1111);
                        } else {
                            mHandler.sendEmptyMessageDelayed(1111, 15 * 1000);
                        }

                    }

                    @Override
                    protected void _onError(String error) {
                        // Errors show a tip and keep polling on the same 15 second cycle, so a
                        // failing request keeps retrying until onDestroy removes message 1111.
                        tip(error);
                        mHandler.sendEmptyMessageDelayed(1111, 15 * 1000);
                    }
                }));
    }

    /**
     * Turns message 1111 into another findCar call with the stored orderId. Other messages are
     * ignored.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1111) {
                findCar(orderId);
            }
        }
    };


    /**
     * 准备去等待接机(去往上车点)
     */
    private void reayGoToWaitForDriving(String orderId) {
        Bundle bundle = new Bundle();
        // The parameter shadows the field, so this is the id from the FindCarBean response, not
        // the order id read from the extras.
        bundle.putString("orderId", orderId); // 订单ID
        readyGo(TransferOrderStatusActivity.class, bundle);
        // Finishing takes this screen off the back stack, and onDestroy then cancels polling and
        // the timer.
        finish();
    }


    /***
     * 开始计时并处理逻辑
     *
     * @param startSeconds
     */
    private void startTimer(long startSeconds) {
        // Negative starts are clamped to zero.
        if (startSeconds < 0) {
            startSeconds = 0;
        }
        final long countTime = startSeconds;
        // 订阅方法
        mTimerSubscription = Observable.interval(0, 1,
                        TimeUnit.SECONDS).onBackpressureDrop()
                .compose(RxManager.rxSchedulerHelper())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long ticker) {
                        // interval emits 0, 1, 2 and so on, one per second, starting immediately.
                        // The value is therefore the elapsed seconds plus the starting offset.
                        return countTime + ticker;
                    }
                })

                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Hours are dropped. For 3725 s, 3725 % 3600 = 125 and 125 / 60 = 2
                        // minutes, and 3725 % 60 = 5 seconds, shown as "02:05".
                        int minute = (int) (aLong % 3600 / 60);
                        int second = (int) (aLong % 60);
                        String timeStr = String.format("%1$02d:%2$02d", minute,
                                second);
                        tvTime.setText(timeStr);
                    }
                });

    }

    public void onClick(View v) {
        // This fast-click check runs on top of the binding's debounce. A rejected click does
        // nothing.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        // Both the back view and left_iv open the cancel confirmation rather than leaving
        // directly.
        switch (v.getId()) {
            /*返回*/
            case R.id.back:
                showCancelDialog();
                break;

            case R.id.left_iv:
                showCancelDialog();
                break;

        }
    }


    /**
     * A new dialog is built on every call and stored in cancelDialog so its own button handlers
     * can dismiss it.
     */
    private void showCancelDialog() {
        cancelDialog = new CustomDialog(mContext, "取消订单", getResources()
                .getString(R.string.cancel_order_dialog_hint), "再等一会", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        }, "仍要取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling goes through TransferCancelActivity with request code 111 and the
                // field orderId. This screen closes only if that activity returns RESULT_OK.
                cancelDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                readyGoForResult(TransferCancelActivity.class, 111, bundle);
            }
        });
        cancelDialog.show();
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
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the cancel screen, leaves the wait screen and
        // its polling running.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only code 1012 is handled. Other event codes are ignored.
        switch (eventCenter.getEventCode()) {
            /* 终止订单*/
            case 1012:
                finish();
                break;

        }
    }


    /**
     * BACK is reported as unhandled without calling super. Every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMapLoaded() {

        // Route markers are drawn twice with different flag values, the second carrying the
        // waiting label, and then the camera is fitted to the pick-up and drop-off points.
        AmapUtils.AddMarker(mContext, mAmap, orderBean.getUp_addr(), orderBean.getUp_lat(), orderBean.getUp_lon(), orderBean.getDown_addr(), orderBean.getDown_lat(), orderBean.getDown_lon(), false, false, "");


        AmapUtils.AddMarker(mContext, mAmap, orderBean.getUp_addr(), orderBean.getUp_lat(), orderBean.getUp_lon(), orderBean.getDown_addr(), orderBean.getDown_lat(), orderBean.getDown_lon(), true, true, "正在为您寻找车辆");

        // Coordinates are stored as strings on the bean, so a non-numeric value throws
        // NumberFormatException here.
        AmapUtils.setMapZoonTo(mContext, mAmap, 100, 100, 100, 200, new LatLng(Double.parseDouble(orderBean.getUp_lat()), Double.parseDouble(orderBean.getUp_lon())), new LatLng(Double.parseDouble(orderBean.getDown_lat()), Double.parseDouble(orderBean.getDown_lon())));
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
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TLog.e("transfer", "transfer_onDestroy");


        // The loop walks a copy, so removing markers cannot disturb the map being iterated. The
        // original is cleared afterwards.
        Map<Long, Marker> stepMarkers = new HashMap<>(spellMarkers);
        for (Long key : stepMarkers.keySet()) {
            Marker mMarker = stepMarkers.get(key);
            mMarker.remove();
        }
        spellMarkers.clear();

        // Releases the static handle so the destroyed activity is not reachable through it.
        instance = null;

        // The timer is stopped here, and unSubscribe is called for the subscriptions registered
        // through addSubscribe in findCar.
        unSubscription(mTimerSubscription);
        this.unSubscribe();

        if (mMapView != null) {
            mMapView.onDestroy();
        }

        // Dropping a queued 1111 stops a pending poll from calling findCar after destruction.
        mHandler.removeMessages(1111);
    }
}
