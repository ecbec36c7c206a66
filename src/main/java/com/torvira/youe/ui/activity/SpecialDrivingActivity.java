/*
 * Drives the passenger screen for one ride-hailing order, from driver acceptance through pickup,
 * trip and drop-off, and redraws the map and panels each time the order detail is fetched.
 * onResume calls getUserOrderInfo, the presenter answers in queryOrderInfoSuccess, and updateView
 * switches labels by the string status code before handing off to mapShow, which starts or stops
 * the pollers for that status. While the driver approaches (status "2") or drives (status "4"),
 * QueryLatestRun asks the AMap track service for the car's latest point every five seconds.
 * driverLatLonDoing then places or animates the car marker, and distance or route searches update
 * the info-window text through onDistanceSearched and onRouteCalculate. Status, car position,
 * timers, markers and the last route figures are fields shared by all these callbacks, so each
 * status change first cancels what the previous status started.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.Constants;
import com.torvira.youe.api.HistorySuccess;
import com.torvira.youe.api.SimpleOnTrackListener;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitForDrivingContract;
import com.torvira.youe.citycar.presenter.SpecialWaitForDrivingPresenter;
import com.torvira.youe.citycar.view.activity.SpecialCancelOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialCompleteActivity;
import com.torvira.youe.citycar.view.activity.SpecialDetailActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitPayActivity;
import com.torvira.youe.map.OnClickInfoWindowLisener;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.adapter.InfoWindowAdapter2;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RouteTask;
import com.torvira.youe.model.bean.CancelFailBean;
import com.torvira.youe.model.bean.DriverLonlatBean;
import com.torvira.youe.model.bean.YaoQingBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.DrivingRouteOverlay;
import com.torvira.youe.ui.widgets.popupwindow.SharePopUpwindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.JsonUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * Description:司机接单及到达乘车点
 */

public class SpecialDrivingActivity extends BaseMvpActivity implements SpecialWaitForDrivingContract.View, AMap.OnMapLoadedListener, RouteTask.OnRouteCalculateListener, DistanceSearch.OnDistanceSearchListener, PopupWindow.OnDismissListener, SharePopUpwindow.OnShareBroadItemLisener, AMap.OnMapTouchListener {

    private static final String TAG = "SpecialWaitForDrivingAct";

    /**
     * Static reference to the live screen, set in initViewsAndEvents and cleared in onFinished, so
     * it is null outside that span.
     */
    public static SpecialDrivingActivity instance;

    private SpecialWaitForDrivingPresenter mPresenter = null;

    /**
     * Order id from the launching bundle, "0" when absent; it keys the detail request, price
     * polling, cancelling and the share link.
     */
    private String orderId;
    /**
     * Current status code as a string, first from the launching bundle and then overwritten by
     * updateView with each fetched detail; every status switch in this class reads this field.
     */
    private String orderStatus;
    /**
     * Latest order detail from the presenter; it is null until the first queryOrderInfoSuccess, so
     * handlers that can run earlier check it first.
     */
    public SpecialOrderDetailsBean mOrderDetailsBean;
    /**
     * True between onResume and onPause.
     */
    public boolean isVisible = false;
    private AMap mAmap;
    TextureMapView mMapView;
    private CustomDialog cancelDialog = null;
    private CustomDialog notMakeSureDialog = null;
    private CustomDialog callPhoneDialog;
    /**
     * Last known car position, created on the first driver fix and then updated in place; it is
     * the route start for RouteSearch and the target of the relocate button and the 10-second
     * recentre.
     */
    private PositionEntity mCarPosition;
    private RouteTask mRouteTask;
    private Marker carMarker;
    /**
     * One MovingPointOverlay per car marker, reused across updates so that a new move stops the
     * running one; clearCarMarker destroys all of them together with the marker.
     */
    private Map<Marker, MovingPointOverlay> movingPointOverlays = new HashMap<>();
    /**
     * Pickup point parsed in updateView; the status "2" distance query and the status "3" zoom
     * measure against it.
     */
    private LatLng mUpLatLng;
    private int MODE = -1;
    /**
     * Route strategy used by the last RouteSearch, which onDistanceSearched repeats; it starts at
     * 2, the same fallback that status "4" uses when the order has no strategy id.
     */
    private int CURRENTMODE = 2;
    /**
     * Route end for RouteSearch, set by mapShow: the pickup point in status "2" and the drop-off
     * point in status "4".
     */
    private PositionEntity mCarEndPosition;
    private InfoWindowAdapter mInfoWindowAdapter;
    private SharePopUpwindow mSharePopUpwindow = null;
    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;
    /**
     * Set when the user lifts a finger off the map in status "2" or "4"; while it is true, new
     * driver fixes do not recentre the camera. The 10-second message, the relocate button and the
     * full-view button clear it.
     */
    private boolean isTouchMap = false;
    /**
     * One-shot 10-second countdown from moveCenterTimer; it is cancelled but not nulled, and each
     * new touch replaces it.
     */
    private Timer timer1;
    /**
     * Set by the full-view button so that driver fixes stop recentring the camera until relocate
     * or the 10-second message clears it.
     */
    private boolean isFullView = false;
    /**
     * Which number to dial once the call permission is available: 1 for the driver, 2 for customer
     * service; hasPermission reads it.
     */
    private int callType = 0;
    /**
     * Handler created with the activity on the main thread; it runs the polling runnable and
     * receives the recentre message that timer1's background thread posts.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Message 111 comes only from moveCenterTimer, 10 seconds after the last touch; it
            // ends the camera hold and recentres on the car when a position is known.
            if (msg.what == 111) {
                TLog.d(TAG, "10秒结束");
                isTouchMap = false;
                if (mCarPosition != null) {
                    isFullView = false;
                    AmapUtils.changedMapCenter(mAmap, new LatLng(mCarPosition.latitue, mCarPosition.longitude));
                }
            }
        }
    };
    ImageView ivHeadImg;
    TextView tvCarType;
    TextView tvIdColor;
    TextView tvDirverName;
    TextView tvPjScore;
    TextView tvCjOrderCount;
    TextView tvCancelOrderTime;
    TextView tvCancelStartAddress;
    TextView tvCancelEndAddress;
    TextView txtCancelReturnFee;
    View grayView;
    LinearLayout mLinearCountMax;
    LinearLayout viewWaitDiriver;
    ViewGroup viewAleardyCancel;
    ImageView ivRelocation;
    ImageView ivFullView;
    TextView tvCallOkCar;
    TextView tvAddPriceView;
    DrivingRouteOverlay drivingRouteOverlay;
    /**
     * Track segments drawn during the trip; each historySuccess call appends one, and
     * clearPolylines removes all of them from the map.
     */
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * End point and end time of the last drawn track segment; driverLatLonDoing passes both on, so
     * each history query covers only the stretch since the previous one. A start time of 0 means
     * no segment has been drawn yet.
     */
    private Point historyLastPoint;
    private long historyStartTime = 0;
    /**
     * End time of the track query in flight, taken at each status "4" update; historySuccess
     * copies it into historyStartTime.
     */
    private long startTime;
    private Marker downMarker;
    /**
     * A click on the trip info window opens the fare detail screen; it does nothing until
     * findSnPrice has stored a price.
     */
    OnClickInfoWindowLisener infoWindowLisener = new OnClickInfoWindowLisener() {
        @Override
        public void onClickMarkerInfoWindow() {
            TLog.d("specialReady", "infoWindow---CLICK");
            if (mSpecialPriceBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("specialPriceBean", mSpecialPriceBean);
                bundle.putInt("status", 2);
                bundle.putString("model", mSpecialPriceBean.getOrderModel() + "");
                readyGo(SpecialDetailActivity.class, bundle);
            }

        }
    };
    private InfoWindowAdapter2 mInfoWindowAdapter2;
    /**
     * Latest real-time fare from findSnPrice, refreshed each minute in status "4"; the fare detail
     * screen receives it.
     */
    private SpecialPriceBean mSpecialPriceBean;
    LinearLayout sjMessage;
    DistanceSearch distanceSearch;
    /**
     * Formats the estimated arrival time only for the debug log in onRouteCalculate.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");

    /**
     * Share progress callbacks: show the loading indicator on start, then hide it and toast the
     * platform name with the success, failure or cancel text.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showL();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideL();
            tip(platform + getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            hideL();
            tip(platform + getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideL();
            tip(platform + getString(R.string.share_cancel));
        }
    };
    /**
     * Last route distance and minutes as text. onRouteCalculate fills them, and mapShow clears
     * them on each redraw; the cancel prompt shows 0 for either value while it is empty.
     */
    private String distance;
    private String minute;
    private Marker upMarker;
    /**
     * The five-second polling runnable, non-null only while polling; mapShow creates it only when
     * it is null, so repeated detail fetches keep one loop.
     */
    private QueryLatestRun queryLatestRun;
    /**
     * When true, the next driver fix creates a new car marker instead of animating the old one;
     * onResume and status "3" set it after mapShow has removed the marker.
     */
    private boolean isFirst = true;
    private AMapTrackClient aMapTrackClient;
    /**
     * Background timer for the per-minute fare poll; cancelFindPriceRun nulls it and timerTask so
     * that startTimer can schedule again.
     */
    private Timer timer;
    private TimerTask timerTask;
    boolean isShowQryLatestErrorToast = false;

    /**
     * Receives each newly drawn track segment, keeps the polyline for later removal, and moves the
     * start time forward so the next query begins where this one ended.
     */
    HistorySuccess historySuccess = new HistorySuccess() {
        @Override
        public void getHistorySuccess(Polyline polyline, Point point) {
            polylines.add(polyline);
            historyLastPoint = point;
            historyStartTime = startTime;
        }
    };
    /**
     * Server fallback for the driver's position, used when the track query fails or returns a
     * stale point; errors are ignored and the next poll tries again.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {

        }

        @Override
        public void onResponse(String response, int id) {
            DriverLonlatBean mDriverLonlatBean = JsonUtils.jsonObject(response, DriverLonlatBean.class);
            // Accepts the fix only when its locate time is under 120 s old: a fix taken 90 s ago
            // moves the car, while one taken 150 s ago leaves the car where it is and sets only
            // the "driver on the way" title.
            if (mDriverLonlatBean != null && (System.currentTimeMillis() - mDriverLonlatBean.getLocatetime()) < 120 * 1000) {

                driverLatLonDoing(new LatLng(Double.parseDouble(mDriverLonlatBean.getLat()), Double.parseDouble(mDriverLonlatBean.getLon())), Float.parseFloat(mDriverLonlatBean.getDirection()));
            } else {
                mInfoWindowAdapter.setTitle("司机正在急速赶来，请尽快前往上车点等候");
            }
        }
    };
    private String shareUrl;

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new SpecialWaitForDrivingPresenter(this, this);
        return mPresenter;
    }

    /**
     * Both extras default to "0". A "0" status matches no branch in initView, so the layout stays
     * as inflated until the fetched detail arrives.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString("orderId", "0");
        orderStatus = extras.getString("status", "0");
    }

    /**
     * Sets up the title bar, share popup and share API, paints the launching status, and requests
     * the share-link config, whose answer arrives in getConfigBeanSuccess.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        instance = this;
        App.isFirstHasOrder = false;
        initTitle(true, true, false, false, false, R.mipmap.back, "订单流转", -1, "", getString(R.string.wait_order_right));
        registBack();
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);
        // Paints the bundle status first so the panels show a state before the detail request
        // returns.
        initView(orderStatus);
        mPresenter.getSystemConfigBean("zc_order_share");
    }

    /**
     * Requests the order detail for the logged-in passenger, with the result arriving in
     * queryOrderInfoSuccess; without a user it only shows a re-login toast.
     */
    public void getUserOrderInfo() {
        if (App.mUserInfoBean == null) {
            tip("数据丢失，请重新登录");
            return;
        }
        mPresenter.userOrderInfo(App.mUserInfoBean.getEmployee_id(), orderId);
    }

    /**
     * 根据状态来初始化界面
     *
     * @param orderStatus
     */
    private void initView(String orderStatus) {
        // Statuses "1" to "5" show the driver panel with a status line. "8", "10" and "13" swap in
        // the cancelled panel, and "6"/"9" or "7"/"14" leave for the payment or completion screen
        // and close this one. Any other code changes nothing.
        switch (orderStatus) {
            case "1":
                middle_tv.setText("已接单");
                ivFullView.setVisibility(View.GONE);
                ivRelocation.setVisibility(View.GONE);
                tvCallOkCar.setText("司机已接单,请您准时到达乘车点");
                viewWaitDiriver.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                sjMessage.setVisibility(View.VISIBLE);
                break;
            case "2":
                middle_tv.setText("待接驾");
                ivFullView.setVisibility(View.VISIBLE);
                ivRelocation.setVisibility(View.VISIBLE);
                tvCallOkCar.setText(getString(R.string.special_wait_drive));
                viewWaitDiriver.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                sjMessage.setVisibility(View.VISIBLE);
                break;
            case "3"://司机已到达上车点
                middle_tv.setText("待上车");
                ivFullView.setVisibility(View.GONE);
                ivRelocation.setVisibility(View.GONE);
                tvCallOkCar.setText("司机已到达乘车点，请您前往乘车");
                viewWaitDiriver.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                sjMessage.setVisibility(View.VISIBLE);
                break;
            case "4"://4上车
                middle_tv.setText("已上车");
                ivFullView.setVisibility(View.VISIBLE);
                ivRelocation.setVisibility(View.VISIBLE);
                tvCallOkCar.setText(getString(R.string.special_already_by_car));
                viewWaitDiriver.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                sjMessage.setVisibility(View.VISIBLE);
                break;
            case "5"://到达下车点，等待司机确认费用
                middle_tv.setText("已送达");
                ivFullView.setVisibility(View.GONE);
                ivRelocation.setVisibility(View.GONE);
                tvCallOkCar.setText("等待司机确认费用");
                viewWaitDiriver.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                sjMessage.setVisibility(View.VISIBLE);
                break;
            case "8"://已取消
                middle_tv.setText("已取消");
                ivFullView.setVisibility(View.GONE);
                ivRelocation.setVisibility(View.GONE);
                viewAleardyCancel.setVisibility(View.VISIBLE);
                viewWaitDiriver.setVisibility(View.GONE);
                sjMessage.setVisibility(View.GONE);
                break;
            case "10"://客服关闭
                middle_tv.setText("客服关闭");
                ivFullView.setVisibility(View.GONE);
                ivRelocation.setVisibility(View.GONE);
                viewAleardyCancel.setVisibility(View.VISIBLE);
                viewWaitDiriver.setVisibility(View.GONE);
                sjMessage.setVisibility(View.GONE);
                break;
            case "13":
                middle_tv.setText("无司机应答");
                ivFullView.setVisibility(View.GONE);
                ivRelocation.setVisibility(View.GONE);
                viewAleardyCancel.setVisibility(View.VISIBLE);
                viewWaitDiriver.setVisibility(View.GONE);
                sjMessage.setVisibility(View.GONE);
                break;
            // The pay screen gets the order id under ORDER_ID_KEY, and this activity finishes so
            // that the pay screen is left on top.
            case "6":
            case "9":
                Intent intentZc = new Intent(SpecialDrivingActivity.this, SpecialWaitPayActivity.class);
                Bundle intent_bundle = new Bundle();
                intent_bundle.putString("ORDER_ID_KEY", orderId);
                intentZc.putExtras(intent_bundle);
                startActivity(intentZc);
                finish();
                break;
            // readyGoThenKill opens the completion screen with the same key and closes this one.
            case "7":
            case "14":
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID_KEY", orderId);
                readyGoThenKill(SpecialCompleteActivity.class, bundle);
                break;
        }
    }

    /**
     * 异地叫车：司机接驾途中预估未做调度加价提示
     *
     * @param dbModel
     * @param statusObj
     */
    private void addPriceShowView(double dbModel, boolean statusObj, String orderStatus) {
        // The banner shows only for status "2" with the flag set. A zero fee gives the
        // nearby-driver text with no icon; any other amount gives the fee text with a 15×18 dp
        // icon on the left. updateView passes 0 and true, so status "2" gets the zero-fee text and
        // other statuses hide the banner.
        if (statusObj == true && "2".equals(orderStatus)) {
            tvAddPriceView.setVisibility(View.VISIBLE);
            if (dbModel == 0) {
                tvAddPriceView.setText("为您找到近距离司机，无需支付远程调度费");
                tvAddPriceView.setBackgroundColor(Color.parseColor("#F6FEF7"));
                tvAddPriceView.setCompoundDrawables(null, null, null, null);
            } else {
                // %s on a double prints Java's default text for it; for example, 12.0 appears as
                // "12.0".
                tvAddPriceView.setText(String.format("已为您调度远距离司机，%s元调度费将全给司机",dbModel));
                tvAddPriceView.setBackgroundColor(Color.parseColor("#FFF0F0"));
                Drawable ends = getResources().getDrawable(R.mipmap.ends);
                ends.setBounds(0, 0, DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 18));
                tvAddPriceView.setCompoundDrawables(ends, null, null, null);//只放左边
            }
        } else {
            tvAddPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * The pickup point and the status field are set before anything else because initView,
     * showUpDown and the status switches in mapShow read them.
     */
    private void updateView(SpecialOrderDetailsBean orderDetailsBean) {
        if (orderDetailsBean == null) return;
        // Both coordinates are trimmed before parsing; a blank or non-numeric value throws here,
        // before any view changes.
        mUpLatLng = new LatLng(Double.parseDouble(orderDetailsBean.getUp_lat().trim()), Double.parseDouble(orderDetailsBean.getUp_lon().trim()));
        String orderStatus = orderDetailsBean.getOrder_status();
        this.orderStatus = orderStatus;
        addPriceShowView(0, true, orderStatus);
        initView(orderStatus);
        showDriverInfoViews(orderDetailsBean);
        // Status "4" uses the trip adapter, which shows the fare and opens the fare detail on
        // click; every other status uses the approach adapter, whose title the distance and route
        // results set.
        if (orderStatus.equals("4")) {
            mAmap.setInfoWindowAdapter(mInfoWindowAdapter2);
        } else {
            mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
        }
        mapShow(orderDetailsBean);

    }

    /**
     * Redraws the map for the fetched status. The pickup and drop-off markers are ensured and the
     * car marker is removed; then each status stops the pollers it does not use and starts its
     * own.
     */
    private void mapShow(SpecialOrderDetailsBean orderDetailsBean) {
        String orderStatus = orderDetailsBean.getOrder_status();
        showUpDown(orderDetailsBean);
        // The car marker is removed on every redraw; the next fix re-creates it only while isFirst
        // is set, which onResume and status "3" do.
        clearCarMarker();
        switch (orderStatus) {
            case "1":
                //行程规划路线计算的参数  上车点到目的地的路线
                clearDriverRoute();
                cancelQueryLatestRun();
                cancelMoveMapEvent();
                cancelFindPriceRun();
                clearPolylines();
                distance = "";
                minute = "";
                // Status "1" uses no driver position. The route is planned from pickup to
                // drop-off, and onRouteCalculate labels the drop-off marker with the total
                // distance and time.
                mRouteTask.search(new PositionEntity(Double.parseDouble(orderDetailsBean.getUp_lat()), Double.parseDouble(orderDetailsBean.getUp_lon())),
                        new PositionEntity(Double.parseDouble(orderDetailsBean.getDown_lat()), Double.parseDouble(orderDetailsBean.getDown_lon())));
                break;
            case "2":
                //行程规划路线计算的参数  司机已接单后到达上车点的路线
                clearDriverRoute();
                cancelFindPriceRun();
                clearPolylines();
                distance = "";
                minute = "";
                mCarEndPosition = new PositionEntity();
                mCarEndPosition.latitue = Double.parseDouble(orderDetailsBean.getUp_lat().trim());
                mCarEndPosition.longitude = Double.parseDouble(orderDetailsBean.getUp_lon().trim());
                // Polling starts only when the order has a track terminal id and no loop is
                // running; the first query fires after 100 ms and then every 5 s.
                if (!TextUtils.isEmpty(orderDetailsBean.getTid())) {
                    if (queryLatestRun == null) {
                        queryLatestRun = new QueryLatestRun(handler, this, Long.parseLong(orderDetailsBean.getTid()));
                        handler.postDelayed(queryLatestRun, 100);
                    }
                }
                break;
            case "3":
                //司机已到达上车点，查询司机实时位置
                clearDriverRoute();
                cancelQueryLatestRun();
                cancelMoveMapEvent();
                cancelFindPriceRun();
                clearPolylines();
                distance = "";
                minute = "";
                // Status "3" queries once instead of polling, because queryLatestShow only pins a
                // fixed car marker at the reported point.
                queryLatestPoint(Long.parseLong(orderDetailsBean.getTid()));
                isFirst = true;
                break;
            case "4":
                //已上车：定时查询实时费用，轮询司机位置，终点为下车点
                clearDriverRoute();
                // The per-minute fare poll runs unless the price model is exactly 1; a null model
                // also starts it.
                if (orderDetailsBean.getTaxiPriceModel() == null || orderDetailsBean.getTaxiPriceModel() != 1) {
                    startTimer();
                }
                distance = "";
                minute = "";
                mCarEndPosition = new PositionEntity();
                mCarEndPosition.latitue = Double.parseDouble(orderDetailsBean.getDown_lat().trim());
                mCarEndPosition.longitude = Double.parseDouble(orderDetailsBean.getDown_lon().trim());
                if (queryLatestRun == null) {
                    queryLatestRun = new QueryLatestRun(handler, this, Long.parseLong(orderDetailsBean.getTid()));
                    handler.postDelayed(queryLatestRun, 100);
                }
                break;
            case "5":
                //行程结束：绘制上车到下车的历史轨迹
                clearDriverRoute();
                cancelQueryLatestRun();
                cancelMoveMapEvent();
                cancelFindPriceRun();
                clearPolylines();
                distance = "";
                minute = "";
                // Status "5" draws the finished trip track between pick time and arrive time, both
                // converted by dateFormat, so a time that fails to parse becomes 0.
                AmapUtils.historyTrack(Long.parseLong(orderDetailsBean.getTid()), Long.parseLong(orderDetailsBean.getTrid()),
                        dateFormat(orderDetailsBean.getPickTime()), dateFormat(orderDetailsBean.getArriveTime()),
                        0, aMapTrackClient, mAmap, mContext, 80, 80, 80, 250, true, R.drawable.amap_route_color_texture_4_arrow, 0.5f, null);
                break;
            case "8":
            case "10":
                clearDriverRoute();
                cancelQueryLatestRun();
                cancelMoveMapEvent();
                cancelFindPriceRun();
                clearPolylines();
                break;
        }
    }

    /**
     * Each of the pickup and drop-off markers is added only when it is missing or already removed,
     * so refetching details does not stack duplicates; the map is then fitted to both points.
     */
    private void showUpDown(SpecialOrderDetailsBean orderDetailsBean) {

        TLog.d("userOrderInfo", "showUpDown");
        if (upMarker == null || upMarker.isRemoved()) {
            TLog.d("userOrderInfo", "upMarker--addMarker");
            upMarker = AmapUtils.addMarker(mContext, orderDetailsBean.getUp_lat(), orderDetailsBean.getUp_lon(), orderDetailsBean.getStartTitle(), true, mAmap);
        }
        if (downMarker == null || downMarker.isRemoved()) {
            TLog.d("userOrderInfo", "downMarker--addMarker");
            downMarker = AmapUtils.addMarker(mContext, orderDetailsBean.getDown_lat(), orderDetailsBean.getDown_lon(), orderDetailsBean.getEndTitle(), false, mAmap);
        }
        if (upMarker != null && downMarker != null) {
            // Cancelled or closed orders ("8", "10") get a bottom margin of 365 instead of 250 in
            // the fit.
            AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 100, (orderStatus.equals("8") || orderStatus.equals("10")) ? 365 : 250, new LatLng(Double.parseDouble(orderDetailsBean.getUp_lat()), Double.parseDouble(orderDetailsBean.getUp_lon())), new LatLng(Double.parseDouble(orderDetailsBean.getDown_lat()), Double.parseDouble(orderDetailsBean.getDown_lon())));
        }
    }

    private void clearDriverRoute() {
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
    }

    /**
     * Removes the pending post and drops the reference so that mapShow can start a fresh loop
     * later; onPause calls this, so polling stops while the screen is hidden.
     */
    private void cancelQueryLatestRun() {
        if (queryLatestRun != null) {
            handler.removeCallbacks(queryLatestRun);
            queryLatestRun = null;
        }
    }

    /**
     * Ends any running 10-second countdown; isTouchMap is left unchanged.
     */
    private void cancelMoveMapEvent() {
        if (timer1 != null) {
            timer1.cancel();
        }
    }

    /**
     * Stops the fare poll and nulls both objects so that startTimer builds new ones; a cancelled
     * java.util.Timer cannot schedule again.
     */
    private void cancelFindPriceRun() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void clearPolylines() {
        if (polylines != null) {
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
            polylines.clear();
        }
    }

    /**
     * Public entry for the driver-not-confirmed dialog; it reads mOrderDetailsBean, so a detail
     * must have been fetched first.
     */
    public void showNotMakeSureInfoWindow() {
        notMakeSureDialog();
    }

    /**
     * Removes the car marker and destroys every moving overlay, after which only a fix with
     * isFirst set can draw the car again.
     */
    private void clearCarMarker() {
        if (carMarker != null) {
            carMarker.remove();
            carMarker.destroy();
            carMarker = null;
        }
        for (MovingPointOverlay overlay : movingPointOverlays.values()) {
            overlay.destroy();
        }
        movingPointOverlays.clear();
    }

    /**
     * Puts the driver's number in the message and offers to call the driver (callType 1, then the
     * call permission request) or to keep waiting.
     */
    private void notMakeSureDialog() {
        TLog.d("makeSure", "等待接驾未确认订单");
        notMakeSureDialog = new CustomDialog(mContext, "温馨提示", "司机未确认订单，请您电话联系司机\n司机电话号码：" + mOrderDetailsBean.getDriverTel(), "联系司机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notMakeSureDialog.dismiss();
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
            }
        }, "继续等待", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notMakeSureDialog.dismiss();
            }
        });
        notMakeSureDialog.show();
    };

    /**
     * Taps that isFastClick flags are dropped before any branch runs.
     */
    public void onClick(View v) {
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.trip_share:
                mSharePopUpwindow.setItemCallBack(this);
                showDetails();
                break;
            case R.id.tv_cancle:
                // Cancelling is refused once the passenger is on board ("4") or the trip has ended
                // ("5"); every other status gets the confirmation dialog.
                if (orderStatus.equals("4")) {
                    notCanCancelDialog("您已上车，订单不可取消");
                } else if (orderStatus.equals("5")) {
                    notCanCancelDialog("行程结束，订单不可取消");
                } else {
                    showCancelDialog();
                }
                break;
            case R.id.iv_big_call:
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.tv_need_help:
                callType = 2;//打给客服电话
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.tv_jj_qiuzhu:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                readyGo(WarningActivity.class, bundle);
                break;
            case R.id.iv_relocation:
                // Relocate stops the recentre countdown, clears both camera-hold flags and centres
                // on the car; without a known car position, only the countdown stops.
                Timer timer1 = this.timer1;
                if (timer1 != null) {
                    timer1.cancel();
                }
                if (mCarPosition != null) {
                    isTouchMap = false;
                    isFullView = false;
                    AmapUtils.changedMapCenter(mAmap, new LatLng(mCarPosition.latitue, mCarPosition.longitude));
                }

                break;
            case R.id.iv_full_view:
                Timer timer2 = this.timer1;
                if (timer2 != null) {
                    timer2.cancel();
                }
                // Full view needs a car fix and the order coordinates. Status "2" spans the car,
                // pickup and drop-off, status "4" fits pickup and drop-off, and other statuses
                // only change the flags.
                if (mCarPosition != null && mOrderDetailsBean != null && !TextUtils.isEmpty(mOrderDetailsBean.getUp_lat()) && !TextUtils.isEmpty(mOrderDetailsBean.getUp_lon()) && !TextUtils.isEmpty(mOrderDetailsBean.getDown_lat()) && !TextUtils.isEmpty(mOrderDetailsBean.getDown_lat())) {
                    isTouchMap = false;
                    isFullView = true;
                    if (orderStatus.equals("2")) {
                        AmapUtils.zoomToSpanWithCenter(mAmap, new LatLng(mCarPosition.latitue, mCarPosition.longitude), new LatLng(Double.parseDouble(mOrderDetailsBean.getUp_lat()), Double.parseDouble(mOrderDetailsBean.getUp_lon())), new LatLng(Double.parseDouble(mOrderDetailsBean.getDown_lat()), Double.parseDouble(mOrderDetailsBean.getDown_lon())));
                    } else if (orderStatus.equals("4")) {
                        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 100, 260, new LatLng(Double.parseDouble(mOrderDetailsBean.getUp_lat()), Double.parseDouble(mOrderDetailsBean.getUp_lon())), new LatLng(Double.parseDouble(mOrderDetailsBean.getDown_lat()), Double.parseDouble(mOrderDetailsBean.getDown_lon())));
                    }
                }

                break;
        }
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
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_wait_for_driving;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    /**
     * Map setup runs after the base onCreate; any exception it throws is printed and the activity
     * carries on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setUpMap(savedInstanceState);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        mMapView.onPause();
        // Polling stops while the screen is hidden; onResume refetches the detail, and mapShow
        // restarts polling for status "2" or "4".
        cancelQueryLatestRun();
        // A finishing activity is torn down here already; onDestroy runs onFinished again, and its
        // cancel and clear steps check for null first.
        if (isFinishing()) {
            onFinished();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //需要等待待上车
        if (SpecialWaitOrderActivity.instance != null) {
            SpecialWaitOrderActivity.instance.finish();
        }
        isVisible = true;
        mMapView.onResume();
        // Forces a new car marker, since the refetch below leads mapShow to remove the old one.
        isFirst = true;
        getUserOrderInfo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }

    /**
     * The map view is destroyed first, then subscriptions are dropped and the shared teardown
     * runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        unSubscribe();
        onFinished();
    }

    /**
     * Shared teardown: clears the static instance, stops every poller and timer, removes the drawn
     * route, tracks and car marker, and detaches from the shared RouteTask so that it stops
     * calling back into this screen.
     */
    private void onFinished() {
        instance = null;
        unSubscribe();
        clearDriverRoute();
        cancelQueryLatestRun();
        cancelMoveMapEvent();
        cancelFindPriceRun();
        clearPolylines();
        clearCarMarker();
        mRouteTask.removeRouteCalculateListener(this);
        mSharePopUpwindow = null;
        mShareAPI.release();
    }

    /**
     * Creates what mapShow and the callbacks use (mAmap, the track client, the distance search,
     * the RouteTask listener and both info-window adapters), so it must run before any detail is
     * shown.
     */
    private void setUpMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext, mAmap);
        // Starts at zoom level 16; rotate gestures and zoom buttons are turned off, and pinch zoom
        // keeps the map centre fixed.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnMapLoadedListener(this);//设置amap加载成功事件监听器
        mAmap.setOnMapTouchListener(this);// 设置触摸事件监听器
        aMapTrackClient = new AMapTrackClient(this);
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(this);
        // RouteTask is obtained with the application context, and the listener added here is
        // removed in onFinished.
        mRouteTask = RouteTask.getInstance(mContext.getApplicationContext());
        mRouteTask.addRouteCalculateListener(this);
        mInfoWindowAdapter = new InfoWindowAdapter(this);
        mInfoWindowAdapter2 = new InfoWindowAdapter2(this);
        mInfoWindowAdapter2.setOnClickInfoWindowLisener(infoWindowLisener);
    }

    /**
     * Fills the driver card and the cancelled-order panel. Empty fields leave whatever text the
     * views already hold, and the refund line shows only for a non-null, non-zero amount.
     */
    private void showDriverInfoViews(SpecialOrderDetailsBean orderDetailsBean) {
        if (orderDetailsBean == null) {
            return;
        }
        if (!CommonUtils.isEmpty(orderDetailsBean.getHeadImg())) {
            ImageUtils.displayByRadius(ivHeadImg, orderDetailsBean.getHeadImg(), true);
        } else {
            ivHeadImg.setImageResource(R.mipmap.default_headimg);
        }

        if (!CommonUtils.isEmpty(orderDetailsBean.getPlateNum())) {
            tvIdColor.setText(orderDetailsBean.getPlateNum());
        }
        if (!CommonUtils.isEmpty(orderDetailsBean.getCarModel())) {
            tvCarType.setText(orderDetailsBean.getCarModel());
        }
        if (!CommonUtils.isEmpty(orderDetailsBean.getDriverName())) {
            // Shows the first character of the driver's name followed by a fixed title suffix.
            tvDirverName.setText(TextUtils.concat(orderDetailsBean.getDriverName().substring(0, 1), "师傅"));
        }
        if (!CommonUtils.isEmpty(orderDetailsBean.getDriver_grade())) {
            tvPjScore.setText(TextUtils.concat(orderDetailsBean.getDriver_grade(), "星"));
        }
        if (!CommonUtils.isEmpty(orderDetailsBean.getCountAmt() + "")) {
            tvCjOrderCount.setText(TextUtils.concat("成交", orderDetailsBean.getCountAmt() + "单"));
        }
        if (orderDetailsBean.getPassenger_order_time() != null) {
            tvCancelOrderTime.setText(orderDetailsBean.getPassenger_order_time());
        }
        if (orderDetailsBean.getStartTitle() != null) {
            tvCancelStartAddress.setText(orderDetailsBean.getStartTitle());
        }
        if (orderDetailsBean.getEndTitle() != null) {
            tvCancelEndAddress.setText(orderDetailsBean.getEndTitle());
        }
        // A refund of 15.0 prints as "已退款15.0元".
        if (orderDetailsBean.getPre_amount_refund() != null && orderDetailsBean.getPre_amount_refund() != 0) {
            txtCancelReturnFee.setVisibility(View.VISIBLE);
            txtCancelReturnFee.setText(String.format("已退款%s元", orderDetailsBean.getPre_amount_refund()));
        } else {
            txtCancelReturnFee.setVisibility(View.GONE);
        }
    }

    /**
     * 弹出取消行程确认对话框
     */
    private void showCancelDialog() {
        // The second button sends the cancel request with the logged-in passenger id; the first
        // only closes the dialog.
        cancelDialog = new CustomDialog(mContext, getString(R.string.dialog_cancel_order), getString(R.string.cancel_order_dialog_hint_jiejia), "再等一会", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        }, "仍要取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                specialCancelOrder(App.mUserInfoBean.getEmployee_id() + "", orderId);
            }
        });
        cancelDialog.show();
    }

    /**
     * Single-button notice used when the status forbids cancelling.
     */
    private void notCanCancelDialog(String message) {
        cancelDialog = new CustomDialog(mContext, "提示：", message, "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * 取消订单
     *
     * @param passengerId 乘客ID
     * @param orderId     订单ID
     */
    private void specialCancelOrder(String passengerId, final String orderId) {
        // A reply code of "ok" opens the cancelled screen and finishes this one. Otherwise a
        // non-null res means the server wants confirmation, so the container screen is opened for
        // result with its cancel token; with no res, the server message is shown.
        ApiService.specialCancelOrder(passengerId, orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tip(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                CancelFailBean beanCancel = JsonUtils.jsonObject(response, CancelFailBean.class);
                if (beanCancel != null) {
                    if (beanCancel.code.equals("ok")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", orderId);
                        readyGo(SpecialCancelOrderActivity.class, bundle);
                        finish();
                    } else {
                        if (beanCancel.res != null) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("orderId", orderId);
                            bundle2.putString("cancelToken", beanCancel.res.cancelToken);
                            // The warning depends on status: "1" suggests waiting, and "3" warns
                            // of a fee because the driver is at the pickup point. Any other status
                            // quotes the last route figures, such as "3.2" km and "8" minutes, or
                            // 0 for each before a route has been calculated.
                            if (orderStatus.equals("1")) {
                                bundle2.putString("msg", "司机即将前往接您，建议您再等等");
                            } else if (orderStatus.equals("3")) {
                                bundle2.putString("msg", "司机已到达乘车点，您可前往乘车，取消订单，可能收取费用补偿司机");
                            } else {
                                bundle2.putString("msg", "司机距离您" + (TextUtil.isEmpty(distance) ? 0 : distance) + "公里，" + (TextUtil.isEmpty(minute) ? 0 : minute) + "分钟可到，超时取消，可能收取费用补偿司机，建议您在等等");
                            }
                            bundle2.putString("cityCode", mOrderDetailsBean.getCityCode());
                            bundle2.putString("orderModel", mOrderDetailsBean.getOrderModel() + "");
                            bundle2.putInt("Container_Key", 34);
                            readyGoForResult(ContainerActivity.class, 111, bundle2);
                        } else {
                            tip(beanCancel.message);
                        }
                    }
                }

            }
        });
    }


    /**
     * The grey mask is made visible before its fade-in starts, and then the share popup opens at
     * the bottom.
     */
    private void showDetails() {
        if (grayView.getVisibility() == View.GONE) {
            grayView.setVisibility(View.VISIBLE);
        }
        grayView.clearAnimation();
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(animIn);//遮罩层渐显
        mSharePopUpwindow.showAtBottom(SpecialDrivingActivity.this);
    }

    /**
     * Runs once the call permission is available. callType 1 opens the driver-call dialog only
     * when a driver number exists, and 2 opens the customer-service dialog.
     */
    @Override
    protected void hasPermission() {
        super.hasPermission();
        if (callType == 1) {
            String driverTell = mOrderDetailsBean != null ? mOrderDetailsBean.getDriverTel() : null;
            if (!TextUtils.isEmpty(driverTell)) {
                showCallDialog();
            }
        } else if (callType == 2) {
            showCallPhoneDialog();
        }

    }

    /**
     * Shows the confirm dialog for the driver's phone; hasPermission has already checked that the
     * number is not empty.
     */
    private void showCallDialog() {
        String driverPhone = mOrderDetailsBean.getDriverTel();
        CallPhoneDialog mCallPhoneDialog = new CallPhoneDialog(mContext, R.style.CallDialog);
        mCallPhoneDialog.setDailogCallNumber(driverPhone);
        mCallPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        mCallPhoneDialog.setTvChangeGone();
        mCallPhoneDialog.setTvDescription("您将使用手机号");
        mCallPhoneDialog.show();
    }

    /**
     * 弹出拨打客服电话对话框
     */
    private void showCallPhoneDialog() {
        // The same string resource serves as both the dialog title and the number dialled.
        callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
                ActivityUtils.callPhone(mContext, getString(R.string.kefudianhua));
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
            }
        });
        callPhoneDialog.show();
    }

    /**
     * Only a finger lift matters: in status "2" or "4" it restarts the 10-second camera hold,
     * while down and move are only logged.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                TLog.d(TAG, "MotionEvent.ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                TLog.d(TAG, "MotionEvent.ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                TLog.d(TAG, "MotionEvent.ACTION_UP");
                if (orderStatus.equals("2") || orderStatus.equals("4")) {
                    moveCenterTimer();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Result of the car-to-pickup distance query in status "2". Code 1000 with a distance of 50 m
     * or less sets the near-pickup title without planning a route. Any other result, including an
     * error code or a null list, plans a route with the last strategy so that onRouteCalculate
     * updates the text.
     */
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
        if (i == 1000) {
            List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
            if (distanceItems != null) {
                TLog.d("specialWaitForDriving", "distance为" + distanceItems.get(0).getDistance());
                if (distanceItems.get(0).getDistance() <= 50) {
                    mInfoWindowAdapter.setTitle("司机已到达上车点附近");
                } else {
                    RouteSearch(CURRENTMODE);
                }
            } else {
                RouteSearch(CURRENTMODE);
            }
        } else {
            RouteSearch(CURRENTMODE);
        }
    }

    /**
     * The detail is stored before updateView because the branches it triggers read
     * mOrderDetailsBean.
     */
    @Override
    public void queryOrderInfoSuccess(SpecialOrderDetailsBean orderDetailsBean) {
        this.mOrderDetailsBean = orderDetailsBean;
        updateView(orderDetailsBean);
    }

    @Override
    public void queryOrderInfoFail(String errorString) {

    }

    @Override
    public void specialCancelOrderSuccess() {

    }

    @Override
    public void specialCancelOrderFail(String errorString) {

    }

    @Override
    public void getInviteInfoSuccess(YaoQingBean yaoQingBean) {

    }

    @Override
    public void getInviteInfoFail(String errorString) {

    }

    /**
     * The share link is the first config entry's value plus an orderId parameter; until this
     * arrives, share uses a built-in address with the order id.
     */
    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> bean) {
        shareUrl = bean.get(0).getValue() + "?&orderId=" + orderId;
    }

    @Override
    public void getConfigBeanFail(String errorString) {

    }

    /**
     * @param strTime 格式：yyyy-MM-dd HH:mm:ss
     * @return 毫秒时间戳，解析失败时为0
     */
    private long dateFormat(String strTime) {
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, unshared.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format1.parse(strTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }


    /**
     * Creates the timer and task only when absent, so a status "4" redraw on every detail fetch
     * keeps a single poll; the first run comes after 1 s, then one every 60 s.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // 只在尚未调度时创建并调度任务
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    findSnPrice();
                }
            };
            // The task runs on the timer's own thread, not the main thread.
            timer.schedule(timerTask, 1000, 1000 * 60);
        }
    }

    /**
     * Starts the fare request. On success, the price is stored and the trip info window shows it,
     * so 23.5 becomes "23.5元"; errors are ignored until the next minute.
     */
    private void findSnPrice() {
        RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().findSnPrice(orderId), new RxSubscriber<SpecialPriceBean>(mContext) {

            @Override
            protected void _onNext(SpecialPriceBean entity) {
                mSpecialPriceBean = entity;
                mInfoWindowAdapter2.setTxtMoney(entity.getAmount() + "元");
            }

            @Override
            protected void _onError(String msg) {

            }
        });
    }

    /**
     * 行程规划方案计算回调
     */
    @Override
    public void onRouteCalculate(float priceModel, float distance, int duration, DrivePath drivePath, LatLonPoint startPoint, LatLonPoint endPoint) {
        // 移除之前的路线
        if (drivingRouteOverlay != null) {
            // Each result replaces the previous overlay, so only one planned route is on the map.
            drivingRouteOverlay.removeFromMap();
        }
        drivingRouteOverlay = new DrivingRouteOverlay(mContext, mAmap, drivePath, startPoint, endPoint, null);
        drivingRouteOverlay.setNodeIconVisibility(false);//关闭站点图标
        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
        // The fresh overlay is styled with traffic colours, a width of 40 and no node icons before
        // it is added.
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.isVisibleMarker(true);
        drivingRouteOverlay.setRouteWidth(40);
        drivingRouteOverlay.addToMap();
        long now = System.currentTimeMillis();
        // duration is in minutes here: with duration 12 at 10:00, the arrival stamp is 10:12,
        // which %tR later prints as "10:12".
        long lateStamp = now + duration * 60 * 1000;
        Date date = new Date();
        date.setTime(lateStamp);
        String currentTime1 = formatter.format(date);
        // Kept as text for the cancel prompt; distance is in kilometres, as the "公里" labels show.
        this.distance = "" + distance;
        minute = "" + duration;
        TLog.d("waitForDriving", "cose :" + priceModel + "\ndistance :" + distance + "\nduration :" + duration + "time:" + currentTime1);
        switch (orderStatus) {
            case "1":
                //上车点到目的地的路线
                if (downMarker != null) {
                    downMarker.remove();
                    downMarker = null;
                }
                // Status "1" replaces the drop-off marker with one whose label adds the total
                // distance to two decimals and the minutes; 8.6 km and 20 min give
                // "全程8.60公里，预计20分钟".
                downMarker = AmapUtils.addMarker2(mContext, mOrderDetailsBean.getDown_lat(), mOrderDetailsBean.getDown_lon(), mOrderDetailsBean.getEndTitle() + "\n全程" + new DecimalFormat("######0.00").format(distance) + "公里，预计" + duration + "分钟", false, mAmap);
                break;
            case "2":
                // In status "2", at 0.2 km or less the near-pickup title shows; otherwise, for
                // example at 3.46 km, the title reads 3.5 km with the clock time of arrival.
                if (distance <= 0.2) {
                    mInfoWindowAdapter.setTitle(String.format("司机已到达上车点附近", distance, date));
                } else {
                    mInfoWindowAdapter.setTitle(String.format("司机距离您%.1f公里,预计\n于%tR到达您的上车地。", distance, date));
                }
                break;
            case "3":
                break;
            case "4":
                //行程中，距离目的地的提示
                if (distance <= 0.5) {
                    mInfoWindowAdapter2.setTitle(String.format("司机已到达目的地附近", distance, date));
                } else {
                    // In status "4", within 0.5 km the near-destination title shows; otherwise the
                    // distance to one decimal and the minutes are shown, such as 4.0 km and 11
                    // minutes.
                    mInfoWindowAdapter2.setTitle(String.format("距离目的地%.1f公里,预计%d分钟。", distance, duration));
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the share SDK first, so platform replies reach mUMShareListener, and then
        // to the base class.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the popup, maps the label to a platform and stops with a notice if that app is
     * missing; the SMS option sends the link at once. Any other label keeps the previously chosen
     * platform and shares with it.
     */
    @Override
    public void itemShareItemBroadClick(String clickItemName) {
        if (mSharePopUpwindow != null && mSharePopUpwindow.isShowing()) {
            mSharePopUpwindow.dismiss();
        }
        switch (clickItemName) {
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    tip(R.string.no_install_wx);
                    return;
                }
                break;
            case "朋友圈":
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_wx);
                    return;
                }
                break;
            case "QQ":
                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_qq);
                    return;
                }
                break;
            case "微博":
                platform = SHARE_MEDIA.SINA;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_sina);
                    return;
                }
                break;
            case "短信":
                platform = null;
                ActivityUtils.sendSMS(mContext, shareUrl);
                return;
            default:
        }
        tip(clickItemName + getString(R.string.share));
        share(platform);
    }

    /**
     * Builds a web-card share from the link, a fixed title and description, and the app icon as a
     * PNG thumbnail, then sends it through the chosen platform with mUMShareListener reporting
     * progress.
     */
    private void share(SHARE_MEDIA mPlatform) {
        UMImage image = new UMImage(mContext, R.mipmap.icon);
        UMImage thumb = new UMImage(mContext, R.mipmap.icon);
        image.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;

        // Before the config reply arrives, the link is a built-in address carrying this order id.
        String myphone = shareUrl == null ? "http://share.example:8077/app/routesn_share.html?orderId=" + orderId : shareUrl;
        UMWeb web = new UMWeb(myphone);
        web.setTitle("我正在使用示例App！");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("点击查看行程详情");//描述
        new ShareAction((Activity) mContext)
                .setPlatform(mPlatform)
                .withMedia(thumb)
                .withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }

    @Override
    public void onDismiss() {

    }


    /**
     * Each finger lift cancels the old countdown and starts a new one, so the car is recentred 10
     * s after the last touch. The TimerTask runs off the main thread and therefore only posts
     * message 111.
     */
    private void moveCenterTimer() {
        if (timer1 != null) {
            timer1.cancel();
        }
        timer1 = new Timer();
        isTouchMap = true;
        TLog.d(TAG, "10秒开始");
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendMessage(Message.obtain(handler, 111));
            }
        }, 10 * 1000);
    }

    /**
     * 查询最新坐标信息
     */
    private void queryLatestPoint(long tid) {

        LatestPointRequest request = null;
        // The service id is the user's sid when one is set, otherwise Constants.SERVICE_ID; a
        // non-numeric sid throws here.
        long serviceId = TextUtils.isEmpty(App.mUserInfoBean.getSid()) ? Constants.SERVICE_ID : Long.parseLong(App.mUserInfoBean.getSid());
        request = new LatestPointRequest(serviceId, tid);
        // The reply arrives asynchronously. Success feeds queryLatestShow, a failure in status "2"
        // asks the server for the driver's position by plate number instead, and other statuses
        // only log the failure.
        aMapTrackClient.queryLatestPoint(request, new SimpleOnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                if (response.isSuccess()) {
                    Point point = response.getLatestPoint().getPoint();
                    TLog.d("terminalAroundSearch", "查询实时位置成功，实时位置：" + pointToString(point));
                    queryLatestShow(point);
                } else {

                    if ("2".equals(orderStatus)) {
                        if (mOrderDetailsBean != null && !TextUtils.isEmpty(mOrderDetailsBean.getPlateNum())) {
                            ApiService.getDriverLonLat(mOrderDetailsBean.getPlateNum(), callback);
                        }
                    }
                    TLog.d("terminalAroundSearch", "查询实时位置失败，" + response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Shows the detailed query error at most once, since nothing shown here resets the flag.
     */
    private void showErrorToast(LatestPointResponse response) {
        if (!isShowQryLatestErrorToast) {
            ToastUtils.toast(mContext, "查询实时位置失败，" + "ErrorCode:"
                    + response.getErrorCode() + ",ErrorMsg:"
                    + response.getErrorMsg() +
                    "ErrorDetail:"
                    + response.getErrorDetail());
            isShowQryLatestErrorToast = true;
        }

    }

    /**
     * 查询最新坐标信息后的展示和逻辑
     *
     * @param point
     */
    private void queryLatestShow(Point point) {

        switch (orderStatus) {
            // In status "2", a track point older than 120 s is replaced by the server lookup when
            // a plate number is known; otherwise the point is used as it is.
            case "2":
                //司机已接单后前往上车点
                if (System.currentTimeMillis() - point.getTime() > 120 * 1000) {
                    if (mOrderDetailsBean != null && !TextUtils.isEmpty(mOrderDetailsBean.getPlateNum())) {
                        ApiService.getDriverLonLat(mOrderDetailsBean.getPlateNum(), callback);
                        return;
                    }
                }
                driverLatLonDoing(new LatLng(point.getLat(), point.getLng()), point.getDirection());
                break;
            // Status "3" pins a car marker at the reported point with its info window open and
            // fits the car and the pickup point into view.
            case "3":
            /*线描司机到达的图标*/
                BitmapDescriptor descriptor3 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car);
                MarkerOptions options3 = new MarkerOptions();
                options3.setFlat(true);
                options3.anchor(0.5f, 0.5f);
                options3.icon(descriptor3);
                options3.position(new LatLng(point.getLat(), point.getLng()));
                options3.title("司机已到达上车点");
                options3.rotateAngle(point.getDirection());
                carMarker = mAmap.addMarker(options3);
                carMarker.setClickable(false);
                carMarker.showInfoWindow();
                AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 80, 250, new LatLng(point.getLat(), point.getLng()), mUpLatLng);
                break;
            case "4":
                //行程中
                driverLatLonDoing(new LatLng(point.getLat(), point.getLng()), point.getDirection());
                break;
        }

    }

    /**
     * Records the fix as the car position, creates or animates the marker, refreshes the distance
     * or route text for the status, and recentres unless the user is holding the camera.
     */
    private void driverLatLonDoing(LatLng latLng, float direction) {
        if (mCarPosition == null) {
            mCarPosition = new PositionEntity();
        }
        mCarPosition.latitue = latLng.latitude;
        mCarPosition.longitude = latLng.longitude;
        // The first fix after a reset creates the marker, titled only in status "2"; later fixes
        // animate it.
        if (isFirst) {
            isFirst = false;
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car);
            MarkerOptions options = new MarkerOptions();
            options.setFlat(true);
            options.anchor(0.5f, 0.5f);
            options.icon(descriptor);
            options.position(latLng);
            if (orderStatus.equals("2")) {
                options.title(getString(R.string.get_diriver_location_now));
            }
            options.rotateAngle(direction);
            carMarker = mAmap.addMarker(options);
            carMarker.setClickable(false);
            carMarker.showInfoWindow();
        } else {
            // During the trip, each later fix also draws the track since the last segment, which
            // needs both track ids; historySuccess then moves the start time forward.
            if (orderStatus.equals("4")) {
                startTime = (new Date(System.currentTimeMillis())).getTime();
                if (!TextUtils.isEmpty(mOrderDetailsBean.getTrid()) && !TextUtils.isEmpty(mOrderDetailsBean.getTid())) {
                    AmapUtils.historyTrack1(Long.parseLong(mOrderDetailsBean.getTid()), Long.parseLong(mOrderDetailsBean.getTrid()),
                            historyStartTime, startTime, 0, aMapTrackClient, mAmap, mContext, 80, 80, 80, 360,
                            false, R.drawable.amap_route_color_texture_0_arrow, 1f, historyLastPoint, historySuccess);
                }
            }
            startAnimation(carMarker, latLng);
        }
        // Status "2" measures from the car to the pickup point; onDistanceSearched chooses between
        // the near-pickup text and a route plan.
        if (orderStatus.equals("2")) {
            List<LatLonPoint> points = new ArrayList<>();
            points.add(new LatLonPoint(latLng.latitude, latLng.longitude));
            DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
            distanceQuery.setOrigins(points);
            distanceQuery.setDestination(new LatLonPoint(mUpLatLng.latitude, mUpLatLng.longitude));
            distanceQuery.setType(0);
            distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        } else if (orderStatus.equals("4")) {
            // Status "4" plans the route with the order's strategy id, or 2 when it has none; a
            // non-numeric id throws.
            if (mOrderDetailsBean != null && !TextUtils.isEmpty(mOrderDetailsBean.getStrategyId())) {

                RouteSearch(Integer.parseInt(mOrderDetailsBean.getStrategyId()));
            } else {
                RouteSearch(2);
            }
        }
        // Automatic recentring waits while the user is touching the map or viewing the full route.
        if (!isTouchMap && !isFullView) {
            AmapUtils.changedMapCenter(mAmap, latLng);
        }
    }


    /**
     * Records the strategy for reuse, then plans from mCarPosition to mCarEndPosition, with the
     * answer arriving in onRouteCalculate; mapShow sets the end and a driver fix sets the start.
     */
    public void RouteSearch(int mode) {
        CURRENTMODE = mode;
        mRouteTask.setStartPoint(mCarPosition);
        mRouteTask.setEndPoint(mCarEndPosition);
        mRouteTask.searchRouteCalculate(mode);
    }

    private void startAnimation(Marker carMarker, LatLng latLng) {
        if (carMarker == null) {
            return;
        }
        // Each update reuses the marker's overlay to move it from its current position to the
        // new one over 5 seconds.
        MovingPointOverlay smoothMarker = movingPointOverlays.get(carMarker);
        if (smoothMarker == null) {
            smoothMarker = new MovingPointOverlay(mAmap, carMarker);
            movingPointOverlays.put(carMarker, smoothMarker);
        } else {
            smoothMarker.stopMove();
        }
        // The path holds the marker's current position followed by the new fix.
        List<LatLng> list = new ArrayList<LatLng>();
        list.add(carMarker.getPosition());
        list.add(latLng);
        LatLng drivePoint = list.get(0);
        // The nearest-point lookup against the marker's own position gives the index the animation
        // starts from; the sublist from that index to the fix becomes the path.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(list, drivePoint);
        if (list.size() == 0) {
            TLog.d("SpecialDriving", "points.size()==0");
            return;
        }
        if (drivePoint == null) {
            TLog.d("SpecialDriving", "drivePoint == null");
            return;
        }
        if (pair == null) {
            TLog.d("SpecialDriving", "pair == null");
            return;
        }
        list.set(pair.first, drivePoint);
        smoothMarker.setPoints(list.subList(pair.first, list.size()));
        // A 5-second move matches the polling interval, so each glide ends about when the next fix
        // arrives.
        smoothMarker.setTotalDuration(5);
        smoothMarker.startSmoothMove();
    }


    /**
     * Builds log text only.
     */
    private String pointToString(Point point) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = format.format(new Date(point.getTime()));
        String result = "{lat: " + point.getLat() + ", lng: " + point.getLng() + ", 上传时间: " + time + ", 定位精度" + point.getAccuracy() + ", 其他属性参考文档...}";
        return result;
    }

    /**
     * Self-reposting poll: each run queries the latest point for its terminal id and schedules
     * itself again 5 s later, and only removeCallbacks in cancelQueryLatestRun ends the loop.
     */
    class QueryLatestRun implements Runnable {
        private Handler handler;
        private SpecialDrivingActivity act;
        private long tid;

        public QueryLatestRun(Handler handler, SpecialDrivingActivity act, long tid) {
            this.handler = handler;
            this.act = act;
            this.tid = tid;
        }

        @Override
        public void run() {
            act.queryLatestPoint(tid);
            // Reposts whether or not the query succeeds, so polling continues past failed queries.
            handler.postDelayed(this, 5 * 1000);
        }
    }

    ;

}
