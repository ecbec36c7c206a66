/*
 * Drives the screen for one ride order from waiting for a driver, through riding, to cancelled or
 * finished. Order details arrive through the presenter in queryOrderInfoSuccess and are kept in
 * the static mOrderDetailsBean, which the driver card, map markers, location polling and dialogs
 * all read. Two loops keep the screen current: a Timer re-requests the details every 30 s, and a
 * Handler runnable searches the cloud map for the driver every 10 s and moves a car marker. Each
 * status rise against a persisted snapshot switches views: "2" shows the in-car view, "4" opens
 * the payment screen. Share and phone dialogs hang off the click handler.
 */
package com.torvira.youe.citycar.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.CircleTransform;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.citycar.model.GDYunMapBean;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialTripListBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitForDrivingContract;
import com.torvira.youe.citycar.presenter.SpecialWaitForDrivingPresenter;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.map.lib.RouteTask;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.YaoQingBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.ConfirmUseCarActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.widgets.popupwindow.SharePopUpwindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.DingweiDianUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.SharedPreferencesBeanUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 专车等待司机界面
 */

public class SpecialWaitForDrivingActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, OnLocationGetListener, RouteTask.OnRouteCalculateListener, SharePopUpwindow.OnShareBroadItemLisener, PopupWindow.OnDismissListener, SpecialWaitForDrivingContract.View, ImageLoader.OnLoadAccomplish {

    //-----------------------------------------------锁车view-----------------------------------------------


    /**
     * 联系客服
     */
    @BindView(R.id.cancle_lianxikefu)
    TextView cancleLianXiKeFu;

    /**
     * 已取消-订单用户上车位置
     */
    @BindView(R.id.start_address)
    TextView tvCancelStartAddress;
    /**
     * 已取消-订单用户下车位置
     */
    @BindView(R.id.end_address)
    TextView tvCancelEndAddress;
    /**
     * 已取消-订单创建时间
     */
    @BindView(R.id.order_time)
    TextView tvCancelOrderTime;

    /**
     * 灰色背景view
     */
    @BindView(R.id.gray_view)
    View grayView;
    /**
     * 已取消view
     */
    @BindView(R.id.view_already_cancel)
    ViewGroup viewAleardyCancel;


    /**
     * 等待司机View
     */
    @BindView(R.id.ll_wait_diriver)
    LinearLayout viewWaitDiriver;
    //已上车
    /**
     * 已上车头像
     */
    @BindView(R.id.iv_headimg)
    ImageView ivHeadImg;
    /**
     * 司机姓名textView
     */
    @BindView(R.id.dirver_name)
    TextView tvDirverName;
    /**
     * 司机车牌号
     */
    @BindView(R.id.chepai_color)
    TextView tvIdColor;
    /**
     * 已上车车型
     */
    @BindView(R.id.car_type)
    TextView tvCarType;

    /**
     * 评价星级
     */
    @BindView(R.id.pj_score)
    TextView tvPjScore;


    /**
     * 成交订单数量
     */
    @BindView(R.id.cj_order_count)
    TextView tvCjOrderCount;

    /**
     * 已上车司机信息view
     */
    @BindView(R.id.sjMessage)
    LinearLayout sjMessage;


    /**
     * 底部已提交叫车
     */
    @BindView(R.id.tv_find_ok)
    TextView tvCallOkCar;

    /**
     * 底部更换类型
     */
    @BindView(R.id.tv_find_personal)
    TextView tvContinueFind;

    /**
     * 人数控制view
     */
    @BindView(R.id.ll_add)
    LinearLayout mLinearAdd;


    /**
     * 管理最大数界面
     */
    @BindView(R.id.count_max_view)
    LinearLayout mLinearCountMax;



    //-----------------------------------------------锁车view-----------------------------------------------
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    /**
     * Extras key for the page status; its value is expected to be one of the PAGE_STATUS_*
     * constants below, and switchStatus picks the layout from it.
     */
    public static String PAGE_STATUS_KEY = "PAGE_STATUS_KEY";



    /**
     * Static handle to the current screen, assigned in initViewsAndEvents and set back to null in
     * onDestroy.
     */
    public static SpecialWaitForDrivingActivity instance;

    /**
     * This is static, so the bean is shared with any other instance until a new response
     * replaces it; a new screen clears it at start.
     */
    public static SpecialOrderDetailsBean mOrderDetailsBean;


    /**
     * 拼车
     */
    public static final int CAR_TYPE_SPELL_CAR = 1;
    /**
     * 包车
     */
    public static final int CAR_TYPE_BAO_CAR = 2;

    /**
     * 页面状态
     */
    public static final int PAGE_STATUS_WAIT_DIRIVER = 100;
    /**
     * Cancelled order: switchStatus stops both polling loops and shows the cancelled layout.
     */
    public static final int PAGE_STATUS_ALREADY_CANCEL = 101;
    /**
     * Passenger is in the car: polls frame the driver and the drop-off point, and cancelling is
     * refused.
     */
    public static final int PAGE_STATUS_ALREADY_BY_CAR = 102;

    /**
     * switchStatus has no case for this value, so a page opened with it keeps the layout's default
     * visibility.
     */
    public static final int PAGE_STATUS_ALREADY_ALREADY_FINISH = 103;


    /**
     * 拼车包车
     */
    private int carType;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * Assigned in initViewsAndEvents; lifecycle calls are forwarded to it from onCreate (via
     * setUpMap), onResume, onPause, onSaveInstanceState and onDestroy.
     */
    private TextureMapView mMapView;
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    private LatLng mStartPosition;
    private Marker mPositionMark;
    /**
     * Application-wide route calculator; its start point follows the user's location fix and its
     * end point follows the driver, and results come back in onRouteCalculate.
     */
    private RouteTask mRouteTask;
    private AMap mAmap;
    private AMapNavi mAMapNavi;
    private InfoWindowAdapter mInfoWindowAdapter;
    /**
     * Car marker for the driver, created on the first successful poll and only moved afterwards.
     */
    private Marker mUpDateDiriverLocationMarker;
    private MimeTripListBean mMimeTripListBean;
    /**
     * Stays true until setDriverOnMap has created the car marker; later calls take the move branch
     * instead.
     */
    private boolean isFirstGetDiriverLocation = true;//是否是第一次更新司机位置
    /**
     * Set in onMapLoaded; addOrderMarkers waits for this and for the order details.
     */
    private boolean isMapLoaded;
    /**
     * Set once the pickup and drop-off markers are drawn, so later detail responses do not draw
     * them again.
     */
    private boolean isOrderMarkersAdded;
    /**
     * Starts as the extras value and becomes PAGE_STATUS_ALREADY_BY_CAR in showAlreadyByCar; the
     * poll callback, setDriverOnMap and showCancelDialog branch on it.
     */
    public int pageStatus;//当前页面的状态
    /**
     * Once true, the cancel button only shows a toast instead of the cancel dialog.
     */
    public boolean isCancelOrder = false;//是否是取消订单页面
    /**
     * 分享弹窗
     */
    private SharePopUpwindow mSharePopUpwindow = null;
    private CustomDialog cancelDialog = null;
    private CustomDialog callDialog = null;
    private CustomDialog reOrderDialog = null;
    private SpecialWaitForDrivingPresenter mPresenter = null;
    private UMShareAPI mShareAPI = null;
    /**
     * 分享渠道
     */
    private SHARE_MEDIA platform = null;
    private ArrayList<Marker> markers = new ArrayList<Marker>();

    /**
     * When present in the extras, its order id replaces the one passed under ORDER_ID_KEY.
     */
    private SpecialTripListBean tripBean = null;
    /**
     * Built in getConfigBeanSuccess; stays null until that response arrives, and both the SMS
     * branch and share() use it as the link.
     */
    private String shareUrl = null;
    /**
     * From the "type_key" extra, 0 when absent; a non-zero value makes the title back button
     * simply finish instead of returning to MainActivity.
     */
    private int typeKey = 0;

    private static final int UPDATE_DIRIVER_TIME = 5;

    /**
     * Created while the activity is constructed on the main thread, so the driver-location
     * runnable posted to it runs on the UI thread; messages themselves get no handling here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Search key for the driver's cloud-map record, taken from the order details on every poll.
     */
    private String yunId = null;
    SimpleDateFormat formatter;
    /**
     * Last driver coordinates from the poll, already cut to at most six decimals by
     * formatLatAndLon.
     */
    String driverLat, driverLon;
    private CustomDialog callPhoneDialog;
    /**
     * Started in initViewsAndEvents and cancelled in showCancelOrderView and onDestroy; its task
     * runs on the Timer's own background thread.
     */
    Timer timer;

    /**
     * Rendered avatar picture used as the my-location icon once Glide has loaded the user's photo.
     */
    Bitmap bitmap1;
    CustomDialog orderRemindDialog;

    @Override
    protected BasePresenter registePresenter() {
        // Kept in mPresenter as well as returned, because the view callbacks and both polling
        // loops issue requests through it.
        mPresenter = new SpecialWaitForDrivingPresenter(mContext, this);
        return mPresenter;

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
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key, and 0 matches no case in switchStatus, so no
        // layout branch runs.
        orderId = extras.getString(ORDER_ID_KEY);
        pageStatus = extras.getInt(PAGE_STATUS_KEY);
        typeKey = extras.getInt("type_key");
        try {
            // A wrong type in "bean" throws ClassCastException, which is caught and logged;
            // tripBean stays null and the ORDER_ID_KEY value is kept.
            tripBean = (SpecialTripListBean) extras.getSerializable("bean");
            if (tripBean != null) {
                // The trip bean's numeric order id, turned into text, takes precedence over the
                // ORDER_ID_KEY extra.
                orderId = String.valueOf(tripBean.getOrderId());
                pageStatus = extras.getInt(PAGE_STATUS_KEY);
            }
        } catch (Exception e) {
            Log.e("TAG", "SpecialWaitDrivingActivity ===========:" + e.toString());

        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_wait_for_driving;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpMap uses mMapView, which initViewsAndEvents assigns; any exception from map setup
        // or from the share SDK call is caught and printed, and the screen goes on without it.
        try {
            setUpMap(savedInstanceState);
            // Passes the saved state to the share SDK so it can deliver a pending authorization
            // result; all four callbacks are empty, so any result is ignored.
            UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        mMapView = (TextureMapView) findViewById(R.id.map);
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        try {
            // Static fields are set first so that anything reaching the screen through them sees
            // this instance and no stale order details.
            instance = this;
            // The details field is static: what an earlier order left there is cleared until this
            // order's details arrive.
            mOrderDetailsBean = null;
            mShareAPI = UMShareAPI.get(mContext);
            // Runs before the details request below; the waiting branch issues its own details
            // request, so a waiting page asks for the details twice at start.
            switchStatus();
            Log.e("TAG", "userOrderInfo" + App.getInstance().mUserInfoBean.getEmployee_id() + "\n" + orderId);
            // Together with the check below, this requests the details whether or not a trip bean
            // came in, using the orderId already picked by getBundleExtras.
            if (tripBean != null) {
                mPresenter.userOrderInfo(App.getInstance().mUserInfoBean.getEmployee_id(), orderId);
            }
            //查询订单详情信息
            if (tripBean == null)
                mPresenter.userOrderInfo(App.getInstance().mUserInfoBean.getEmployee_id(), orderId);

            // First run after 10 s, then every 30 s, each re-requesting the order details so
            // status changes reach queryOrderInfoSuccess.
            timer = new Timer();
            timer.schedule(task, 10 * 1000, 30 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "waitforDrivingActivity init:=============" + e.toString());

        }

        // These two requests sit outside the try block, so they are sent even when setup above
        // threw; the "zc_order_share" config result becomes shareUrl.
        mPresenter.getInviteInfo("0", App.getInstance().mUserInfoBean.getEmployee_id());
        mPresenter.getSystemConfigBean("zc_order_share");
    }

    /**
     * Parses trimmed coordinate text into the route's end point; text that is not a number throws
     * NumberFormatException and null throws NullPointerException.
     */
    private void setEndPositionEntity(String lat, String lon) {
        PositionEntity mDesPoint = new PositionEntity();
        mDesPoint.latitue = Double.parseDouble(lat.trim());
        mDesPoint.longitude = Double.parseDouble(lon.trim());
        mRouteTask.setEndPoint(mDesPoint);

    }

    /**
     * 根据页面的状态显示相应的界面
     */
    private void switchStatus() {
        // Only the three handled statuses change the layout; any other value, including 0 from a
        // missing extra, leaves it as inflated.
        switch (pageStatus) {
            case PAGE_STATUS_ALREADY_BY_CAR:
                //已上车状态
                showAlreadyByCar();
                break;
            case PAGE_STATUS_ALREADY_CANCEL:
                //已取消状态
                showCancelOrderView();
                break;
            case PAGE_STATUS_WAIT_DIRIVER:
                //等待司机接单
                showWaitDiriver();
                break;
        }
    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // The map view must get onCreate before getMap is called, otherwise the map is not yet
        // created.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        mAmap = mMapView.getMap();
        MapStyleUtil mapStyleUtil = new MapStyleUtil(mContext, mAmap);
        mAmap.setMapCustomEnable(true);
        // Kept as a field because addPhotoMarker sets its icon later, once the avatar is ready.
        myLocationStyle = new MyLocationStyle();

//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
        // Alpha 0 in both colors makes the accuracy circle around the location dot invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        // Initial zoom level; onLocationGet keeps whatever zoom the camera has when it recentres.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAmap.getUiSettings().setZoomControlsEnabled(true);//默认为右下角+ -号，返回boolean是否显示
                mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);//禁止3D效果 ，返回boolean是否开启3D效果
        mAmap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转，返回boolean是否允许地图旋转
        mAmap.getUiSettings().setLogoPosition(2);
        // onMapLoaded draws the avatar and order markers; onCameraChangeFinish reverse-geocodes
        // the camera centre after each move.
        mAmap.setOnMapLoadedListener(this);
        mAmap.setOnCameraChangeListener(this);
        mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(mContext);
        // Shared instance; the listener added here is removed in onDestroy, and both calls must
        // stay paired so a finished screen gets no route results.
        mRouteTask = RouteTask.getInstance(mContext.getApplicationContext());
        mRouteTask.addRouteCalculateListener(this);
        // The same adapter object receives the distance and arrival text in onRouteCalculate,
        // which is what the driver marker's info window shows.
        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);

    }

    MyLocationStyle myLocationStyle;

    /**
     * Sets the my-location icon to the user's photo; with no photo the default locked icon is used
     * at once, otherwise the location layer is switched on only inside Glide's success callback.
     */
    private void addPhotoMarker(String photo) {


        final View view = LayoutInflater.from(mContext).inflate(R.layout.layot_point, null, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.img);
        if (TextUtils.isEmpty(photo)) {

            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
            mAmap.setMyLocationStyle(myLocationStyle);//设置自定义定位蓝点图标
        } else {


            Glide.with(mContext).load(photo).asBitmap()
                    .transform(new CircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);

                            // The inflated view is never attached to a window; it is turned into a
                            // bitmap only so the circular avatar can serve as a map icon.
                            bitmap1 = DingweiDianUtils.convertViewToBitmap(view);

                            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap1));
                            mAmap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
                            mAmap.setMyLocationStyle(myLocationStyle);//设置自定义定位蓝点图标
                        }
                    });
        }
    }

    /**
     * 设置已上车数据item
     */
    private void showTopViews() {
        // Fills the driver card from the static details; each field is written only when its value
        // is non-empty, so earlier text stays in place otherwise.
        if (mOrderDetailsBean != null) {
            Log.e("gjj", "=============mOrderDetailsBean.toString()============" + mOrderDetailsBean.toString());
            if (!CommonUtils.isEmpty(mOrderDetailsBean.getHeadImg())) {
                ImageUtils.displayByRadius(ivHeadImg, mOrderDetailsBean.getHeadImg(), true);
            } else {
                ivHeadImg.setImageResource(R.mipmap.default_headimg);
            }

            if (!CommonUtils.isEmpty(mOrderDetailsBean.getPlateNum())) {
                tvIdColor.setText(mOrderDetailsBean.getPlateNum());
            }

            if (!CommonUtils.isEmpty(mOrderDetailsBean.getCarModel())) {
                tvCarType.setText(mOrderDetailsBean.getCarModel());
            }

            if (!CommonUtils.isEmpty(mOrderDetailsBean.getDriverName())) {
                tvDirverName.setText(mOrderDetailsBean.getDriverName());
            }

            if (!CommonUtils.isEmpty(mOrderDetailsBean.getStarLevel())) {
                // The star level is shown with the 星 suffix, e.g. "4.8" becomes "4.8星".
                tvPjScore.setText(mOrderDetailsBean.getStarLevel() + "星");
            }

            if (!CommonUtils.isEmpty(mOrderDetailsBean.getCountAmt() + "")) {
                // The deal count is wrapped in text, e.g. 120 is shown as "成交120单".
                tvCjOrderCount.setText("成交" + mOrderDetailsBean.getCountAmt() + "单");
            }

        }
    }

    /**
     * Preferred over the driver's own phone number in showCallDialog whenever it is non-empty.
     */
    private String mikangyunNumber;


    /**
     * 通过高德云图检索司机位置
     */
    private void upDateDiriverLocation() {
        // Needs mOrderDetailsBean to be non-null; the runnable that calls this is only posted
        // after details arrive. String concatenation turns a null yun id into the text "null".
        yunId = mOrderDetailsBean.getYunId() + "";
        Call<GDYunMapBean> result = RetrofitHelper.getInstance().createForGD()
                .searchYunId("YOUR_AMAP_KEY", "YOUR_AMAP_TABLE_ID", yunId);
        // Asynchronous Retrofit call; on Android its callback runs on the main thread, where the
        // map may be touched.
        result.enqueue(mCallBack);
    }

    /**
     * Each run starts a poll and re-posts itself 10 s later, so the chain continues until
     * removeCallbacks is called in showCancelOrderView or onDestroy, or re-armed by
     * queryOrderInfoSuccess.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.e("TAG", "=========");
            upDateDiriverLocation();
            handler.postDelayed(runnable, 10000);//每隔10s执行
        }
    };

    private Callback<GDYunMapBean> mCallBack = new Callback<GDYunMapBean>() {

        @Override
        public void onResponse(Call<GDYunMapBean> call, Response<GDYunMapBean> response) {
            // Only the first match is read. An error status (no body) or an empty result leaves
            // the marker and camera unchanged until the next poll.
            if (response.body() != null && response.body().getDatas().size() > 0) {
                Log.e("TAG", "=========" + response.body().getDatas().get(0).toString());
                GDYunMapBean.DatasBean datasBean = response.body().getDatas().get(0);

                // 位置格式为 "经度,纬度"
                String[] split = datasBean.get_location().split(",");

                // A location like "116.1234567,39.9876543" gives driverLat "39.987654" and
                // driverLon "116.123456"; text with no comma is skipped.
                if (split.length > 1) {
                    driverLat = formatLatAndLon(split[1]);
                    driverLon = formatLatAndLon(split[0]);
                    // While waiting, the camera is fitted around the pickup point and the driver;
                    // in any other status, around the driver and the drop-off point.
                    if (pageStatus == PAGE_STATUS_WAIT_DIRIVER) {
                        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 250, 850, new LatLng(Double.parseDouble(mOrderDetailsBean.getUp_lat()), Double.parseDouble(mOrderDetailsBean.getUp_lon())), new LatLng(Double.parseDouble(driverLat), Double.parseDouble(driverLon)));

                    } else {
                        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 250, 850, new LatLng(Double.parseDouble(driverLat), Double.parseDouble(driverLon)), new LatLng(Double.parseDouble(mOrderDetailsBean.getDown_lat()), Double.parseDouble(mOrderDetailsBean.getDown_lon())));
                    }
                    setDriverOnMap(driverLat, driverLon);
                }
            }

        }

        @Override
        public void onFailure(Call<GDYunMapBean> call, Throwable t) {
            // Failure is only logged; the next run of the runnable retries 10 s later.
            Log.e("TAG", "高德云图检索司机失败");
        }

    };

    /**
     * 设置司机位置到地图上
     *
     * @param lat
     * @param lon
     */
    private void setDriverOnMap(final String lat, final String lon) {
        // First call creates the car marker with its info window open; later calls move it and
        // start a route search from the user's last fix to the driver, whose result arrives in
        // onRouteCalculate, so the first position triggers no route search.
        if (isFirstGetDiriverLocation) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.car);
            LatLng position = new LatLng(Double.parseDouble(lat.trim()), Double.parseDouble(lon.trim()));
            MarkerOptions options = new MarkerOptions();
            options.setFlat(true);
            // Centre anchor keeps the car icon centred on the coordinate as it moves.
            options.anchor(0.5f, 0.5f);
            options.icon(descriptor);
            options.title(getString(R.string.get_diriver_location_now));
            options.position(position);
            mUpDateDiriverLocationMarker = mAmap.addMarker(options);
            mUpDateDiriverLocationMarker.setClickable(false);
            mUpDateDiriverLocationMarker.setInfoWindowEnable(true);

            mUpDateDiriverLocationMarker.showInfoWindow();

            isFirstGetDiriverLocation = false;
        } else {
            double latitude = Double.parseDouble(lat.trim());
            double longitue = Double.parseDouble(lon.trim());
            mUpDateDiriverLocationMarker.setPosition(new LatLng(latitude, longitue));
            // Once the passenger is in the car, the driver-distance info window is hidden on every
            // move.
            if (pageStatus == PAGE_STATUS_ALREADY_BY_CAR) {
                mUpDateDiriverLocationMarker.hideInfoWindow();
            }
            PositionEntity p = new PositionEntity();
            p.latitue = latitude;
            p.longitude = longitue;
            mRouteTask.setEndPoint(p);
            mRouteTask.search();
        }
    }

    //处理位置信息，小数部分最多保留6位
    private String formatLatAndLon(String latitude) {
        String formatLatitude = latitude;
        if (latitude.lastIndexOf(".") != -1) {
            String formatlength = latitude.substring(latitude.lastIndexOf(".") + 1, latitude.length()).toString().trim();
            Log.e("TAG", "formatlength" + formatlength);
            if (formatlength.length() > 6) {
                Log.e("TAG", "formatLength" + latitude.substring(latitude.lastIndexOf(".") + 1, latitude.length()).toString().trim());
                // Joins the part before the dot with the dot and the next six digits, since
                // substring(dot, dot + 7) covers exactly seven characters.
                formatLatitude = latitude.substring(0, latitude.lastIndexOf(".")).toString().trim() +
                        latitude.substring(latitude.lastIndexOf("."), latitude.lastIndexOf(".") + 7).toString().trim();
            }
        }
        Log.e("TAG", formatLatitude);
        return formatLatitude;
    }

    /**
     * Draws a non-clickable marker at the pickup point from the given view; the details must
     * already be loaded.
     */
    private void addUserMarker(ImageView view) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        LatLng position = new LatLng(Double.parseDouble(mOrderDetailsBean.getUp_lat().trim()), Double.parseDouble(mOrderDetailsBean.getUp_lon().trim()));
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        options.anchor(0.5f, 0.5f);
        options.icon(descriptor);
        options.position(position);
        Marker marker = mAmap.addMarker(options);
        marker.setClickable(false);
    }

    @OnClick({R.id.iv_big_call, R.id.left_iv, R.id.tv_cancle, R.id.tv_jj_qiuzhu, R.id.trip_share, R.id.tv_need_help, R.id.cancle_lianxikefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                //导航返回
                if (typeKey != 0) {
                    finish();
                } else {
                    Intent intent = new Intent(SpecialWaitForDrivingActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.trip_share:
                showNotFenXiang();
                break;

            case R.id.tv_cancle:
                //取消订单
                if (isCancelOrder) {
                    tip(R.string.toast_wufa_cancel);
                    return;
                }
                //提示取消菜单
                showCancelDialog();
                break;

            case R.id.tv_need_help:
            case R.id.cancle_lianxikefu:
                //需要帮助
                showCallPhoneDialog();
                break;

            case R.id.tv_jj_qiuzhu:
                //求助
                readyGoContainer(24);
                break;

            case R.id.iv_big_call:
                //拨打电话
                String phone = null;
                // The dial button only acts when the driver has a phone number; showCallDialog may
                // then use mikangyunNumber instead.
                if (mOrderDetailsBean != null)
                    phone = mOrderDetailsBean.getDriverTel();
                if (!TextUtils.isEmpty(phone))
                    showCallDialog();
                break;
        }
    }

    private CustomDialog notFenXiang;

    /**
     * The trip-share button only shows a "not yet available" notice; the dialog is kept in a field
     * so its own button can dismiss it.
     */
    private void showNotFenXiang() {
        notFenXiang = new CustomDialog(mContext, "温馨提示:", "行程分享暂未开通，敬请期待！", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notFenXiang.dismiss();
            }
        });
        notFenXiang.show();
    }

    /**
     * Shows the grey overlay with a fade-in and opens the share popup at the bottom; onDismiss
     * reverses the overlay.
     */
    private void showDetails() {
        if (grayView.getVisibility() == View.GONE) {
            grayView.setVisibility(View.VISIBLE);
        }
        grayView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(animation);
        mSharePopUpwindow.showAtBottom(this);
    }

    private void showCallPhoneDialog() {
        // The support number string is both the dialog title and the number dialled by the "拨打"
        // button.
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
     * Rebuilds a new order from this one: pickup, drop-off, their coordinates and city code go
     * into an address bean, a preference flag is written with a blocking commit, and the confirm
     * screen opens while this one finishes; the details must be loaded.
     */
    private void showReOrderDialog() {
        reOrderDialog = new CustomDialog(mContext, getString(R.string.if_chongxin_order), null, getString(R.string.dialog_down_order), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reOrderDialog.dismiss();
                SharedPreferences sp = getSharedPreferences("comfirmcar", MODE_PRIVATE);
                sp.edit().putBoolean("isorderzhuan", true).commit();
                SpecialHomeAddressBean bean = new SpecialHomeAddressBean();
                bean.setUpAddress(mOrderDetailsBean.getStartTitle());
                bean.setUpAddressDetails(mOrderDetailsBean.getStartTitle());
                bean.setUpLon(mOrderDetailsBean.getUp_lon());
                bean.setUpLat(mOrderDetailsBean.getUp_lat());
                bean.setDownAddress(mOrderDetailsBean.getEndTitle());
                bean.setDownAddressDetails(mOrderDetailsBean.getEndTitle());
                bean.setDownLon(mOrderDetailsBean.getDown_lon());
                bean.setDownLat(mOrderDetailsBean.getDown_lat());
                bean.setSpecialAdCode(mOrderDetailsBean.getCityCode());

                Log.e("TAG", "===============" + bean.toString());
                Bundle reOrder = new Bundle();
                reOrder.putString("which", "special");
                reOrder.putSerializable("bean", bean);
                readyGo(ConfirmUseCarActivity.class, reOrder);

                finish();
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reOrderDialog.dismiss();
            }
        });
        reOrderDialog.show();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // 2006 is the same number the cancel dialog passes to SpecialCancelOrderActivity under
            // "SPECIAL_CANCEL_ORDER".
            case 2006:
                isCancelOrder = true;
                showCancelOrderView();
                break;
        }
    }

    /**
     * 显示取消状态界面
     */
    public void showCancelOrderView() {

        // This stops both pollers: the driver runnable and the order-details Timer, which does not
        // exist yet when the screen opens on a cancelled order.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            if (timer != null) timer.cancel();
        }
        initTitle(true, true, false, false, true, R.mipmap.back, getString(R.string.already_cancel), -1, "", null);
        isCancelOrder = true;


        // The cancelled panel replaces both the waiting panel and the driver card.
        viewAleardyCancel.setVisibility(View.VISIBLE);
        viewWaitDiriver.setVisibility(View.GONE);
        sjMessage.setVisibility(View.GONE);
        if (mOrderDetailsBean != null) {
            Log.e("gjj", "============mOrderDetailsBean==========" + mOrderDetailsBean.toString());
            if (mOrderDetailsBean.getPassenger_order_time() != null) {
                tvCancelOrderTime.setText(mOrderDetailsBean.getPassenger_order_time());
            }
            if (mOrderDetailsBean.getStartTitle() != null) {
                tvCancelStartAddress.setText(mOrderDetailsBean.getStartTitle());
            }
            if (mOrderDetailsBean.getEndTitle() != null) {
                tvCancelEndAddress.setText(mOrderDetailsBean.getEndTitle());
            }
            if (((mOrderDetailsBean.getDriverName() == null || "".equals(mOrderDetailsBean.getDriverName())) && (mOrderDetailsBean.getPlateNum() == null || "".equals(mOrderDetailsBean.getPlateNum())))) {
            }
        }
        // The dial button is hidden but keeps its place in the layout, and is made unclickable.
        ImageView iv_big_call = (ImageView) findViewById(R.id.iv_big_call);
        iv_big_call.setVisibility(View.INVISIBLE);
        iv_big_call.setClickable(false);
    }

    /**
     * 显示等待司机界面
     */
    public void showWaitDiriver() {
        // Besides the layout, this requests the details again, so every entry into the waiting
        // view refreshes them.
        initTitle(true, true, false, false, false, R.mipmap.back,
                getString(R.string.wait_diviring_title), -1, "", getString(R.string.wait_order_right));
        tvCallOkCar.setText(getString(R.string.already_success_call_car));
        viewWaitDiriver.setVisibility(View.VISIBLE);
        viewAleardyCancel.setVisibility(View.GONE);
        sjMessage.setVisibility(View.VISIBLE);
        Log.e("TAG", "orderId 极光:=======" + orderId);
        mPresenter.userOrderInfo(App.getInstance().mUserInfoBean.getEmployee_id(), orderId);
    }


    /**
     * 显示已上车界面
     */
    public void showAlreadyByCar() {

        // Setting the status here makes later polls frame the driver and the drop-off point, hides
        // the info window, and makes the cancel button refuse.
        pageStatus = PAGE_STATUS_ALREADY_BY_CAR;
        initTitle(true, true, false, false, false, R.mipmap.back,
                getString(R.string.already_by_car), -1, "", null);
        tvCallOkCar.setText(getString(R.string.siji_to_mudede));
        // Without details yet, they are requested and queryOrderInfoSuccess fills the card when
        // they arrive.
        if (mOrderDetailsBean != null) {
            showTopViews();
        } else {
            mPresenter.userOrderInfo(App.getInstance().mUserInfoBean.getEmployee_id(), orderId);
        }
    }


    /**
     * Both address markers are drawn once, when the map has loaded and this order's details have
     * arrived, whichever comes last.
     */
    @Override
    public void onMapLoaded() {
        // The user's photo comes from the static user info and becomes the my-location icon.
        addPhotoMarker(App.mUserInfoBean.getHead());
        isMapLoaded = true;
        addOrderMarkers();
    }

    private void addOrderMarkers() {
        // Both onMapLoaded and queryOrderInfoSuccess call this; the three checks ensure the
        // markers are drawn exactly once, after both events.
        if (!isMapLoaded || mOrderDetailsBean == null || isOrderMarkersAdded) {
            return;
        }
        isOrderMarkersAdded = true;
        //上车地点
        AmapUtils.AddMarker(mContext, mAmap, mOrderDetailsBean, false, false, "");
        //下车地点
        AmapUtils.AddMarker(mContext, mAmap, mOrderDetailsBean, true, false, "");
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        // The user's fix becomes the route's start point; the camera recentres on it at the
        // current zoom.
        mRouteTask.setStartPoint(entity);
        mStartPosition = new LatLng(entity.latitue, entity.longitude);
        CameraUpdate cameraUpate = CameraUpdateFactory.newLatLngZoom(mStartPosition, mAmap.getCameraPosition().zoom);
        mAmap.animateCamera(cameraUpate);

    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // The reverse-geocode result's coordinates are replaced with the last recorded position.
        entity.latitue = mStartPosition.latitude;
        entity.longitude = mStartPosition.longitude;
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {


    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every finished pan or zoom replaces mStartPosition with the camera centre and starts a
        // reverse geocode for it.
        mStartPosition = cameraPosition.target;
        mRegeocodeTask.setOnLocationGetListener(this);
        mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK needs the activity result to finish its share and authorization callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }


    private void showCallDialog() {
        if (mOrderDetailsBean != null) {

            String phone;
            // For example, with mikangyunNumber empty the dialog offers the driver's phone number
            // from the details.
            if (!TextUtils.isEmpty(mikangyunNumber)) {
                phone = mikangyunNumber;
            } else {
                phone = mOrderDetailsBean.getDriverTel();
            }
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(SpecialWaitForDrivingActivity.this, R.style.CallDialog);
            callPhoneDialog.setDailogCallNumber(phone);
            callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
            callPhoneDialog.setTvChangeGone();
            callPhoneDialog.setTvDescription("您将使用手机号");
            callPhoneDialog.show();
        }
    }

    /**
     * Set to true once the user goes on to the cancel screen.
     */
    boolean flag = false;

    private void showCancelDialog() {
        // After boarding, only an explanatory dialog appears; without loaded details in the other
        // statuses, tapping cancel does nothing.
        if (pageStatus == PAGE_STATUS_ALREADY_BY_CAR) {
            orderRemindDialog = new CustomDialog(mContext, "提示：", "您已上车，订单不可取消", "好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderRemindDialog.dismiss();
                }
            });
            if (orderRemindDialog != null && !orderRemindDialog.isShowing()) {
                orderRemindDialog.show();
            }
        } else if (mOrderDetailsBean != null) {
            cancelDialog = new CustomDialog(mContext, getString(R.string.dialog_cancel_order), getString(R.string.cancel_order_dialog_hint_jiejia)
                    , "再等一会", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                }
            }, "仍要取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                    Bundle bundle = new Bundle();
                    // The cancel screen receives the order id and the 2006 code that
                    // onEventComming listens for.
                    bundle.putString("id", orderId);
                    bundle.putInt("SPECIAL_CANCEL_ORDER", 2006);
                    readyGo(SpecialCancelOrderActivity.class, bundle);
                    flag = true;
                }
            });
            cancelDialog.show();
        }
    }

    /**
     * Hardware back is consumed, so the title back button is the only way out of this screen.
     * Other keys are handled normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();// 此方法必须重写
        // Static, so it reports whether any instance of this screen is between onResume and
        // onPause.
        isForeground = true;
    }

    public static boolean isForeground = false;

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();// 此方法必须重写
        isForeground = false;


        Logger.d("WaitDiriver onPause");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("WaitDiriver onDestroy");
        // Clearing the static handle first keeps other code from reaching a destroyed screen.
        instance = null;
        mMapView.onDestroy();
        mShareAPI.release();//释放分享
        mLocationTask.onDestroy();
        mRouteTask.removeRouteCalculateListener(this);
        // Stops both polling loops so neither runs requests or touches the map after the screen is
        // gone.
        handler.removeCallbacks(runnable);
        timer.cancel();
        notFenXiang = null;
        orderRemindDialog = null;
        unSubscribe();
    }


    @Override
    public void onRouteCalculate(float cost, float distance, int duration) {

        // This "mm:ss" text is only logged; the info-window text formats the arrival with %tR
        // instead.
        formatter = new SimpleDateFormat("mm:ss");//设置格式

        // duration is taken as minutes: 7 gives 420000 ms, added to the current time to get the
        // arrival clock time.
        long maxtime = duration * 60 * 1000L;//转换成毫秒

        long tmpT = System.currentTimeMillis() + maxtime;

        Date date = new Date();
        date.setTime(tmpT);
        String time = formatter.format(date);//最后返回的是个String类型的时间。time

        Logger.d("cose :" + cost + "\ndistance :" + distance + "\nduration :" + duration + "time:" + time);
        // E.g. distance 3.26 and an arrival of 14:35 give "司机距离您3.3公里,预计\n于14:35到达您的上车地。", shown
        // on the driver marker.
        mInfoWindowAdapter.setTitle(String.format("司机距离您%.1f公里,预计\n于%tR到达您的上车地。", distance, date));

    }

    @Override
    public void itemShareItemBroadClick(String share_name) {
        // The popup is closed first; each app option checks that the app is installed and stops
        // with a toast if not, and SMS sends shareUrl directly without calling share().
        if (mSharePopUpwindow != null && mSharePopUpwindow.isShowing())
            mSharePopUpwindow.dismiss();
        // A name matching no case keeps the platform left by an earlier click, null at first.
        switch (share_name) {
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;
                if (!mShareAPI.isInstall(((Activity) mContext), platform)) {
                    tip(R.string.no_install_wx);
                    return;
                }
                break;
            case "朋友圈":
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (!mShareAPI.isInstall(((Activity) mContext), platform)) {
                    showMessage(R.string.no_install_wx);
                    return;
                }
                break;
            case "短信":
                platform = null;
                ActivityUtils.sendSMS(mContext, shareUrl);
                return;
            case "QQ":
                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall(((Activity) mContext), platform)) {
                    showMessage(R.string.no_install_qq);
                    return;
                }
                break;
            case "微博":
                platform = SHARE_MEDIA.SINA;
                if (!mShareAPI.isInstall(((Activity) mContext), platform)) {
                    showMessage(R.string.no_install_sina);
                    return;
                }
                break;
        }
        tip(share_name + getString(R.string.share));
        share(platform);
    }

    /**
     * The link is shareUrl, null until the config response has arrived; the app icon is sent both
     * as image media and as the link's thumbnail.
     */
    private void share(SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(mContext, R.mipmap.icon);
        UMImage umImage = new UMImage(mContext, R.mipmap.icon);
        image.setThumb(umImage);
        // Set after setThumb, on the same object that is also used as the web thumbnail and the
        // image media.
        umImage.compressFormat = Bitmap.CompressFormat.PNG;

        String description = null;
        if (shareUrl != null) {
            description = shareUrl;
        }
        UMWeb web = new UMWeb(description);
        web.setTitle("我正在使用优e出行App！");//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription("点击查看行程详情");//描述

        new ShareAction((Activity) mContext)
                .setPlatform(shareMedia)
                .withMedia(umImage)
                .withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }


    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // A loading indicator is shown when sharing starts and hidden by each of the three end
            // callbacks, which also toast the platform name.
            showL();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideL();
            tip(platform + getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideL();
            tip(platform + getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideL();
            tip(platform + getString(R.string.share_cancel));
        }
    };


    @Override
    public void onDismiss() {
        // Mirrors showDetails: the overlay is hidden and then given the fade-out animation.
        if (grayView.getVisibility() == View.VISIBLE) {
            grayView.setVisibility(View.GONE);
        }
        grayView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(animation);
    }

    @Override
    public void queryOrderInfoSuccess(SpecialOrderDetailsBean bean) {
        // Stored in the static field before anything else so addOrderMarkers and the polling code
        // can read it.
        mOrderDetailsBean = bean;
        addOrderMarkers();
        // Previous snapshot of the order, read from preferences; a null result means nothing was
        // saved yet.
        App.specialOrderDetailsBean = (SpecialOrderDetailsBean) SharedPreferencesBeanUtil.readObject(this);
        if (mOrderDetailsBean != null) {
            showTopViews();
            // Pickup coordinates become the recorded position until the camera moves or a location
            // fix replaces it.
            mStartPosition = new LatLng(Double.parseDouble(bean.getUp_lat().trim()), Double.parseDouble(bean.getUp_lon().trim()));

            if (pageStatus != PAGE_STATUS_ALREADY_CANCEL) {
                // Removing before posting keeps only one location-polling chain alive even though
                // the Timer delivers details every 30 s.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 2000);//2s后开始更新司机位置
            }
            //订单的状态改变
            if (App.specialOrderDetailsBean != null) {
                // Status values are compared as integers: stored "1" and new "2" gives 1 < 2, so
                // the in-car view opens; equal values change nothing and save nothing.
                if (Integer.parseInt(App.specialOrderDetailsBean.getOrder_status()) < Integer.parseInt(mOrderDetailsBean.getOrder_status())) {
                    //已经开始用车
                    if (mOrderDetailsBean.getOrder_status().equals("2")) {
                        // Status "2" means the ride has started, so the view switches to the
                        // in-car layout.
                        showAlreadyByCar();
                    } else if (mOrderDetailsBean.getOrder_status().equals("4")) {
                        //已经到达目的地
                        Bundle bundlePay = new Bundle();
                        // Status "4" hands the order id to the payment screen and closes this one.
                        bundlePay.putSerializable(ORDER_ID_KEY, orderId);
                        readyGo(SpecialWaitPayActivity.class, bundlePay);
                        finish();
                    }
                    // The new snapshot is saved and cached only after a status rise, so the same
                    // rise is not acted on twice.
                    SharedPreferencesBeanUtil.saveObject(this, mOrderDetailsBean);
                    App.specialOrderDetailsBean = mOrderDetailsBean;
                }
            } else {
                // With no earlier snapshot the current one is saved without any status switch.
                App.specialOrderDetailsBean = mOrderDetailsBean;
                SharedPreferencesBeanUtil.saveObject(this, mOrderDetailsBean);
            }


        }

    }

    @Override
    public void queryOrderInfoFail(String message) {
        Log.e("TAG", "-------------" + message);

    }

    @Override
    public void specialCancelOrderSuccess() {
    }

    @Override
    public void specialCancelOrderFail(String msg) {
    }

    @Override
    public void getInviteInfoSuccess(YaoQingBean resBean) {

    }

    @Override
    public void getInviteInfoFail(String message) {
        ToastUtils.toast(mContext, message);
        Log.e("TAG", "===========" + message);
    }

    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> systemInfoBeen) {
        // Builds the share link from the first config value: a value V with employee 12 and order
        // 34 gives V + "?&userId=12&orderId=34".
        String value = systemInfoBeen.get(0).getValue();
        shareUrl = value + "?&userId=" + App.getInstance().mUserInfoBean.getEmployee_id() + "&orderId=" + orderId;
        Log.e("TAG", "shareUrl " + shareUrl);
    }

    @Override
    public void getConfigBeanFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void accomplish(Drawable resource, ImageView imageView) {
        // The marker icon is rendered from a new ImageView holding the drawable, while the 90×90
        // px layout params go to the passed view.
        ImageView i = new ImageView(mContext);
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(90, 90);
        imageView.setLayoutParams(pl);
        i.setImageDrawable(resource);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(i);
        // The marker sits at the pickup point, so the details must be loaded when this callback
        // fires.
        LatLng position = new LatLng(Double.parseDouble(mOrderDetailsBean.getUp_lat().trim()), Double.parseDouble(mOrderDetailsBean.getUp_lon().trim()));
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        options.anchor(0.5f, 0.5f);
        options.icon(descriptor);
        options.position(position);
        Marker marker = mAmap.addMarker(options);
        marker.setClickable(false);
    }

    /**
     * Runs on the Timer thread every 30 s after a 10 s delay and only asks the presenter for fresh
     * details; the response arrives in queryOrderInfoSuccess.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            mPresenter.userOrderInfo(App.getInstance().mUserInfoBean.getEmployee_id(), orderId);
        }
    };
}
