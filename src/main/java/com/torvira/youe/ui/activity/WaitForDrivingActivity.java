/*
 * Shows a passenger's carpool order on an AMap screen: pickup and drop-off markers, the driver's
 * live car marker, fellow passengers' avatars, and call, cancel and share actions. The page status
 * passed in the intent picks the layout, and WaitDrivierPresenter loads the order detail, fellow
 * passengers, driver position, a virtual call number and the share link, reporting back through
 * the contract callbacks. When an order-detail reply arrives in the waiting status, an Rx interval
 * polls the driver position every five seconds. Each position reply moves and rotates the car
 * marker and reruns the RouteTask search, and onRouteCalculate turns that result into the
 * info-window title. The map load and the order detail can arrive in either order, so
 * isMapLoadedWithoutBean replays onMapLoaded once the bean arrives, and the flag field carries a
 * cancel request over to the next order-detail reply.
 */
package com.torvira.youe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.CircleTransform;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.map.lib.RouteTask;
import com.torvira.youe.model.bean.DiriverLocationBean;
import com.torvira.youe.model.bean.MiKangyunBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.model.bean.SpellCarFriendListBean;
import com.torvira.youe.presenter.WaitDrivierPresenter;
import com.torvira.youe.presenter.contract.WaitDrivierContract;
import com.torvira.youe.ui.widgets.popupwindow.SharePopUpwindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.DingweiDianUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.ShareProferenceUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 功能:  拼车 -> 等司机界面
 */
public class WaitForDrivingActivity extends BaseMvpActivity implements
        PopupWindow.OnDismissListener,
        AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener,
        OnLocationGetListener,
        WaitDrivierContract.View,
        RouteTask.OnRouteCalculateListener, SharePopUpwindow.OnShareBroadItemLisener, ImageLoader.OnLoadAccomplish {

    /**
     * Period in seconds of the driver-position poll in upDateDiriverLocation. The interval's first
     * tick fires at once, so the first poll does not wait these five seconds.
     */
    private static final int UPDATE_DIRIVER_TIME = 5;

    /**
     * 拼车
     */
    public static final int CAR_TYPE_SPELL_CAR = 1;
    /**
     * 包车
     */
    public static final int CAR_TYPE_BAO_CAR = 2;
    /**
     * Intent Params
     */
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    /**
     * Extras key for one of the PAGE_STATUS_* values, read in getBundleExtras together with
     * ORDER_ID_KEY.
     */
    public static String PAGE_STATUS_KEY = "PAGE_STATUS_KEY";

    /**
     * switchStatus and onGetOrderDetailInfoSuccess branch on these.
     * PAGE_STATUS_ALREADY_ALREADY_FINISH matches a case in switchStatus that sets up no layout.
     */
    public static final int PAGE_STATUS_WAIT_DIRIVER = 100;
    public static final int PAGE_STATUS_ALREADY_CANCEL = 101;
    public static final int PAGE_STATUS_ALREADY_BY_CAR = 102;
    public static final int PAGE_STATUS_ALREADY_ALREADY_FINISH = 103;

    /**
     * Static handle to the live screen, assigned in initViewsAndEvents and set back to null in
     * onDestroy, so other code can reach the screen only while it exists.
     */
    public static WaitForDrivingActivity instance = null;
    /**
     * Set by showCancelOrderView and by event 1012. Once it is true, the cancel button only shows
     * a toast and no longer opens a dialog.
     */
    public boolean isCancelOrder = false;
    // 是否定位司机
    private boolean isFirstGetDiriverLocation = true;
    /**
     * One of the PAGE_STATUS_* values. It is read from the extras and not changed after that.
     */
    public int pageStatus;
    /**
     * True between onResume and onPause. It is static, so it can be read without a reference to
     * the screen.
     */
    public static boolean isForeground = false;
    // 起点到终点路线轨迹起始点和终点
    private DiriverLocationBean startBean, endBean;
    /**
     * Container of the waiting layout. showWaitDiriver shows it and showCancelOrderView hides it.
     */
    @BindView(R.id.ll_wait_diriver)
    LinearLayout viewWaitDiriver;
    /**
     * Container of the cancelled layout. Only showCancelOrderView makes it visible.
     */
    @BindView(R.id.view_already_cancel)
    ViewGroup viewAleardyCancel;
    /**
     * Filled by showTopViews with the driver's completed-order count.
     */
    @BindView(R.id.cj_order_count)
    TextView tvCjOrderCount;
    /**
     * Hidden by both showWaitDiriver and showAlreadyByCar. It only becomes visible in
     * onGetSpellFriendsInfoSuccess, when the fellow-passenger list comes back empty.
     */
    @BindView(R.id.tv_find_ok)
    TextView tvCallOkCar;
    /**
     * Secondary line whose text and colour differ between the waiting layout and the boarded
     * layout.
     */
    @BindView(R.id.tv_find_personal)
    TextView tvContinueFind;
    @BindView(R.id.count_max_view)
    LinearLayout mLinearCountMax;
    // 地图有关
    private TextureMapView mMapView;
    /**
     * Obtained from mMapView in setUpMap. Every marker, camera move and my-location style on this
     * screen goes through it.
     */
    private AMap mAmap;
    /**
     * Its title is rewritten on every route result, so the driver marker's info window shows the
     * latest distance and ETA text.
     */
    private InfoWindowAdapter mInfoWindowAdapter;
    /**
     * Shared singleton. Its start point comes from onLocationGet and its end point from
     * setEndPositionEntity or the latest driver position. This screen's listener is removed in
     * onDestroy.
     */
    private RouteTask mRouteTask;
    /**
     * Application-wide location singleton. A single fix is requested each time onMapLoaded runs.
     */
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    /**
     * The order being shown, from the extras or from the presenter's detail reply. Most methods
     * null-check it, but setEndPositionEntity, the poll tick, the later driver-position updates
     * and accomplish use it without a check.
     */
    private MimeTripListBean mMimeTripListBean;
    /**
     * mUpDateDiriverLocationMarker is created on the first driver-position reply and is moved on
     * every later reply.
     */
    private Marker mPositionMark, mUpDateDiriverLocationMarker;
    /**
     * Last point of interest. It is written by onLocationGet and by each onCameraChangeFinish, and
     * read by onRegecodeGet.
     */
    private LatLng mStartPosition;
    @BindView(R.id.end_address)
    TextView tvCancelEndAddress;
    @BindView(R.id.start_address)
    TextView tvCancelStartAddress;
    @BindView(R.id.order_time)
    TextView tvCancelOrderTime;
    /**
     * View
     */
    private SharePopUpwindow mSharePopUpwindow = null;
    /**
     * Each of these dialogs is rebuilt every time it is shown. They are kept in fields so that
     * their button listeners can dismiss them.
     */
    private CustomDialog cancelDialog = null;
    private CustomDialog callDialog = null;
    private CustomDialog reOrderDialog = null;
    @BindView(R.id.gray_view)
    View grayView;

    /**
     * Typed reference to the presenter returned from registePresenter. All requests on this screen
     * go through it.
     */
    private WaitDrivierPresenter mWaitDrivierPresenter = null;

    @BindView(R.id.car_type)
    TextView tvCarType;
    /**
     * Customer-service dialog, rebuilt on every help or contact tap.
     */
    private CustomDialog callPhoneDialog;


    /**
     * Creates the presenter with this screen as its view. It keeps a typed copy, because the base
     * class only sees the BasePresenter return type.
     */
    @Override
    protected BasePresenter registePresenter() {
        mWaitDrivierPresenter = new WaitDrivierPresenter(this, mContext);
        return mWaitDrivierPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    /**
     * Reads orderId and pageStatus. If a serialized MimeTripListBean is also present, its id
     * replaces orderId; for example, ORDER_ID_KEY "55" with a bean id of 60 leaves orderId "60". A
     * failure while reading the bean is only logged, and the screen continues with the plain order
     * id and without a bean.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString(ORDER_ID_KEY);
        pageStatus = extras.getInt(PAGE_STATUS_KEY);
        Log.e("TAG","waitfordriving orderId:"+orderId);
        Log.e("TAG","waitfordriving pageStatus:"+pageStatus);

        try {

            // The cast throws if the extra holds another type. The catch below absorbs this,
            // leaving mMimeTripListBean null.
            mMimeTripListBean =(MimeTripListBean)extras.getSerializable("mMimeTripListBean");
            if (mMimeTripListBean != null) {
                Logger.d("waitForDriving bean =" + mMimeTripListBean.toString());
                orderId=String.valueOf(mMimeTripListBean.getId());
                pageStatus =extras.getInt(PAGE_STATUS_KEY);
            }
        } catch (Exception e) {
            Log.e("TAG", "WaitDrivingActivity ===========:" + e.toString());
        }


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_diriving;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Opting in to the event bus is what lets onEventComming receive the cancellation event 1012.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * setUpMap uses mMapView, which only initViewsAndEvents assigns. Any exception from the map
     * setup or the share setup is printed and swallowed, and the screen stays open.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setUpMap(savedInstanceState);


            // Passes the saved state to the Umeng share API. All four callbacks are empty, so the
            // outcome is ignored here.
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Builds the share popup, records the instance, renders the driver header, sets the layout
     * from pageStatus, and, when a bean is already present, sets the route end point from its
     * drop-off. Without a bean the order detail is requested, and rendering continues in
     * onGetOrderDetailInfoSuccess. The share-link config request sits outside the try block, so it
     * is sent even if setup throws.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        mMapView = (TextureMapView) findViewById(R.id.map);
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        // Dismissing the popup calls onDismiss, which fades out the gray overlay that showDetails
        // faded in.
        mSharePopUpwindow.setOnDismissListener(this);
        try {

            instance = this;
            mShareAPI = UMShareAPI.get(mContext);

            showTopViews();
            // carType is set to spell car unconditionally here.
            carType = CAR_TYPE_SPELL_CAR;
            switchStatus();

            if (mMimeTripListBean != null) {
                Log.e("TAG", "WaitForDriving initview   mMimeTripListBean" + mMimeTripListBean.toString());
                setEndPositionEntity();
            }
            if (mMimeTripListBean == null) {
                mWaitDrivierPresenter.getOrderDetailInfo(orderId);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "waitforDrivingActivity init:=============" + e.toString());
        }

        // Config key for the share link. getConfigBeanSuccess turns the returned value into
        // shareUrl.
        mWaitDrivierPresenter.getSystemConfigBean("ckdxc_url");
    }

    /**
     * Builds the route end from the bean's drop-off fields. Double.parseDouble throws on a null or
     * non-numeric coordinate, and mRouteTask must already be set by setUpMap.
     */
    private void setEndPositionEntity() {
        PositionEntity positionEntity = new PositionEntity();
        positionEntity.latitue = Double.parseDouble(mMimeTripListBean.getDown_lat());
        positionEntity.longitude = Double.parseDouble(mMimeTripListBean.getDown_lon());
        positionEntity.address = mMimeTripListBean.getDown_addr();
        positionEntity.cityCode = mMimeTripListBean.getDown_region_code();
        mRouteTask.setEndPoint(positionEntity);
    }

    /**
     * 初始化显示页面状态
     */
    private void switchStatus() {
        // The waiting and boarded cases both request fellow passengers when a bean is known. Their
        // show methods also request the order detail, whose reply requests fellow passengers
        // again.
        switch (pageStatus) {
            case PAGE_STATUS_WAIT_DIRIVER:
                if (mMimeTripListBean != null) {
                    getSpellFriendsData();
                }
                showWaitDiriver();
                break;
            case PAGE_STATUS_ALREADY_CANCEL:
                showCancelOrderView();
                break;
            case PAGE_STATUS_ALREADY_BY_CAR:
                if (mMimeTripListBean != null) {
                    getSpellFriendsData();
                }
                showAlreadyByCar();

                break;
            case PAGE_STATUS_ALREADY_ALREADY_FINISH:
                break;
        }

    }

    /**
     * 设置地图起点 并初始化
     *
     * @param savedInstanceState 初始化构造
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // mMapView.onCreate must receive the saved bundle before getMap is used. onResume,
        // onPause, onSaveInstanceState and onDestroy forward the other lifecycle calls.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        // The MapStyleUtil instance is not kept. Only its construction with mAmap happens here.
        new MapStyleUtil(mContext, mAmap);
        mAmap.setMapCustomEnable(true);
        // Configured here but applied only in showCurrentMarker, once an icon is chosen. It uses a
        // 2000 ms update interval and a fully transparent accuracy circle (alpha 0 on stroke and
        // fill).
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);

        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setLogoPosition(2);

        mAmap.setOnMapLoadedListener(this);
        mAmap.setOnCameraChangeListener(this);
        // Both tasks are singletons built on the application context, so they outlive this screen.
        // onDestroy therefore calls mLocationTask.onDestroy and removes this route listener.
        mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(mContext);
        mRouteTask = RouteTask.getInstance(mContext.getApplicationContext());

        mRouteTask.addRouteCalculateListener(this);

        // The adapter renders every marker's info window, including the driver marker, whose
        // window is opened in onUpDateDiriverLocationSuccess.
        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
    }

    @BindView(R.id.iv_headimg)
    ImageView ivHeadImg;
    @BindView(R.id.chepai_color)
    TextView tvIdColor;
    @BindView(R.id.dirver_name)
    TextView tvDirverName;
    @BindView(R.id.pj_score)
    TextView tvPjScore;

    /**
     * Copies the driver fields from the bean into the header. Each empty field leaves the layout
     * default, and nothing happens without a bean. For example, a score of "4.8" displays as
     * "4.8星".
     */
    private void showTopViews() {
        if (mMimeTripListBean != null) {
            if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_head())) {
                ImageUtils.displayByRadius(ivHeadImg, mMimeTripListBean.getDriver_head(), true);
            }else {
                ivHeadImg.setImageResource(R.mipmap.default_headimg);
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getPlate_num())) {
                tvIdColor.setText(mMimeTripListBean.getPlate_num());
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getCar_model_colour())) {
                tvCarType.setText(mMimeTripListBean.getCar_model_colour());
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_name())) {
                tvDirverName.setText(mMimeTripListBean.getDriver_name());
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getPj_score())) {
                tvPjScore.setText(mMimeTripListBean.getPj_score() + "星");
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_order_numb())) {
                tvCjOrderCount.setText("成交" + mMimeTripListBean.getDriver_order_numb() + "单");
            }
        }
    }


    /**
     * Recreated on every route result. Its mm:ss output is only logged.
     */
    SimpleDateFormat formatter;

    /**
     * Polls the driver position at once and then every UPDATE_DIRIVER_TIME seconds. The
     * subscription goes through addSubscribe, so unSubscribe in onDestroy stops it. Each call
     * starts a separate interval, and earlier ones keep running. Observable.interval emits on
     * RxJava's computation scheduler by default, so the presenter call starts off the main thread.
     */
    private void upDateDiriverLocation() {
        Subscription mUpDateLocationSub = Observable.interval(0, UPDATE_DIRIVER_TIME, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (mWaitDrivierPresenter != null)
                            mWaitDrivierPresenter.upDateDiriverLocation(mMimeTripListBean.getPlate_num());
                    }
                });
        addSubscribe(mUpDateLocationSub);
    }

    /**
     * Last avatar pin rendered from the layot_point view and used as the my-location icon.
     */
    Bitmap bitmap1;
    MyLocationStyle myLocationStyle;

    /**
     * With no URL, the built-in locked GPS icon is used straight away. Otherwise Glide loads the
     * avatar as a circular bitmap without disk caching, puts it into the inflated pin view, and
     * renders that view to a bitmap. The my-location layer is enabled only once an icon is ready,
     * and if the load never completes, the layer stays off.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showCurrentMarker(String url) {

        final View view = LayoutInflater.from(mContext).inflate(R.layout.layot_point, null, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.img);
        if (TextUtils.isEmpty(url)) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);
            mAmap.setMyLocationStyle(myLocationStyle);
        } else {
            Glide.with(mContext).load(url).asBitmap().transform(new CircleTransform(mContext)).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                    bitmap1 = DingweiDianUtils.convertViewToBitmap(view);
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap1));
                    mAmap.setMyLocationEnabled(true);
                    mAmap.setMyLocationStyle(myLocationStyle);
                }
            });
        }
    }

    /**
     * Click handlers bound to the listed view ids. Call taps fetch the virtual number first and
     * let the presenter's reply open the dialog. The back arrow returns to MainActivity with
     * CLEAR_TOP, which removes the activities above it, and then finishes this screen.
     */
    @OnClick({R.id.tv_jj_qiuzhu, R.id.iv_big_call, R.id.left_iv, R.id.tv_cancle,R.id.trip_share,R.id.tv_need_help,R.id.cancle_lianxikefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jj_qiuzhu://互相救助
                readyGoContainer(24);
                break;
            case R.id.iv_big_call://打电话
                // An empty number includes the "" stored after a failed fetch, so each tap in that
                // state asks the presenter again.
                if (TextUtils.isEmpty(mikangyunNumber)) {
                    mWaitDrivierPresenter.getMikangSmallNumber(orderId);
                } else {
                    showCallDialog();

                }

                break;
            case R.id.left_iv:
                /**
                 * 点击返回 返回到Main
                 */
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_cancle://取消订单
                // Once the order is known to be cancelled, the tap only shows a toast.
                if (isCancelOrder) {
                    tip(R.string.toast_wufa_cancel);
                } else {
                    showCancelDialog();
                }

                break;
            case R.id.trip_share://分享行程
                // The share callback is attached again before each showing, then the overlay and
                // popup appear.
                mSharePopUpwindow.setItemCallBack(this);
                showDetails();
                break;
            case R.id.tv_need_help://帮助
            // The help entry and the contact entry on the cancelled layout open the same
            // customer-service dialog.
            case  R.id.cancle_lianxikefu:

                showCallPhoneDialog();
                break;
        }
    }

    private SHARE_MEDIA platform = null;
    private UMShareAPI mShareAPI = null;

    /**
     * 显示详情PopuWindow
     */
    private void showDetails() {

        // Makes the gray overlay visible, fades it in and shows the share popup at the bottom.
        // onDismiss reverses the overlay part.
        if (grayView.getVisibility() == View.GONE) {
            grayView.setVisibility(View.VISIBLE);
        }
        grayView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(animation);
        mSharePopUpwindow.showAtBottom(this);
    }

    /**
     * 如果有需要帮助请联系客服！
     */
    private void showCallPhoneDialog(){


        // The same string resource supplies both the displayed number and the number that is
        // dialled. Cancel only dismisses the dialog.
        callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null,
                "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
                ActivityUtils.callPhone(mContext, getString(R.string.kefudianhua));
            }

        },
                "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
            }
        });
        callPhoneDialog.show();

    }


    //行程信息
    @BindView(R.id.sjMessage)
    AutoLinearLayout sjMessage;
    //按钮布局
    @BindView(R.id.pinyou)
    LinearLayout pinyou;

    //判断是包车还是拼车

    private int carType;

    /**
     * From the extras or the bean id. It is used for order-detail requests, the virtual-number
     * request and the share link's order_id query.
     */
    private String orderId;
    /**
     * Null before the first fetch, "" after a failed one, and the dialable number after a
     * successful one.
     */
    private String mikangyunNumber;


    /**
     * 提示再次下单
     */
    private void showReOrderDialog() {
        // Confirming stores isorder=true in the "comfirmcar" preferences, finishes this screen and
        // posts event 27 carrying the current bean for other subscribers. Cancel only closes the
        // dialog.
        reOrderDialog = new CustomDialog(mContext, getString(R.string.if_chongxin_order),
                null,
                getString(R.string.dialog_down_order), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reOrderDialog.dismiss();
                getSharedPreferences("comfirmcar", 0).edit().putBoolean("isorder", true).commit();
                finish();
                EventBus.getDefault().post(new EventCenter(27, mMimeTripListBean));
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reOrderDialog.dismiss();
            }
        });
        reOrderDialog.show();

    }

    /**
     * Only code 1012 is handled. It switches to the cancelled layout and sets isCancelOrder, which
     * blocks further cancel dialogs. Other codes are ignored.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1012:
                isCancelOrder = true;
                showCancelOrderView();
                break;
        }
    }


    /*网络连接*/
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    /**
     * Network changes cause no action on this screen.
     */
    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * 获取Mvp加载View
     *
     * @return
     */
    @Override
    protected View getLoadingTargetView() {
        // Returning null gives the base class no view to show loading states on.
        return null;
    }

    /**
     * Prefers the virtual number and falls back to the driver's phone. For example, when
     * mikangyunNumber is "" after a failed fetch, getSj_tel is dialled. Without a bean no dialog
     * is shown.
     */
    private void showCallDialog() {

        if (mMimeTripListBean != null) {
            String s = "";
            if (!TextUtils.isEmpty(mikangyunNumber)) {
                s = mikangyunNumber;
            } else {
                s = mMimeTripListBean.getSj_tel();
            }

            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, R.style.CallDialog);
            callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
            callPhoneDialog.setTvChangeGone();
            callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
            callPhoneDialog.setDailogCallNumber(s);
            callPhoneDialog.show();
        }
    }

    @BindView(R.id.cancle_lianxikefu)
    TextView cancleLianXiKeFu;


    /**
     * 显示取消行程对话框
     */
    CustomDialog orderRemindDialog;

    /**
     * Status "2" is the boarded status, marked as such at the later cancel check, so it only gets
     * a notice dialog. Otherwise the confirming button does not cancel directly. It refetches the
     * order detail and sets flag, so that onGetOrderDetailInfoSuccess decides from the fresh
     * status. Without a bean nothing is shown.
     */
    private void showCancelDialog() {
        if(mMimeTripListBean != null && mMimeTripListBean.getOrder_status().equals("2")){
            orderRemindDialog = new CustomDialog(mContext,"提示：","您已上车，订单不可取消","好的" ,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderRemindDialog.dismiss();
                        }
                    });
            if(orderRemindDialog!=null&&!orderRemindDialog.isShowing()){
                orderRemindDialog.show();
            }
        }else {
            if (mMimeTripListBean != null) {
                cancelDialog = new CustomDialog(mContext,
                        getString(R.string.dialog_cancel_order),
                        getString(R.string.cancel_order_dialog_hint_jiejia),
                        "再等一会",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelDialog.dismiss();

                            }
                        }, "仍要取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();

                        // The reply is handled later in onGetOrderDetailInfoSuccess, which reads
                        // flag, so flag is set by the time it is checked.
                        mWaitDrivierPresenter.getOrderDetailInfo(orderId);
                        flag = true;
                    }
                });
                cancelDialog.show();
            }
        }
    }

    /**
     * True from the confirming tap until a detail reply with a non-boarded status consumes it. Any
     * detail reply in that window acts on it, even one requested for another reason.
     */
    boolean flag = false;


    /**
     * Null until the config reply arrives. share() then falls back to a link built from the bean
     * id, while the SMS branch sends whatever this holds.
     */
    private String shareUrl = null;


    /**
     * Forwards activity results to the Umeng share SDK so that returns from the third-party apps
     * reach mUMShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Popup dismissal hides the gray overlay and runs the fade-out animation on it.
     */
    @Override
    public void onDismiss() {
        if (grayView.getVisibility() == View.VISIBLE) {
            grayView.setVisibility(View.GONE);
        }
        grayView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(animation);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Each time the camera stops, its centre becomes mStartPosition and a reverse-geocode search
     * starts. This replaces the value set by the last location fix.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mStartPosition = cameraPosition.target;
        mRegeocodeTask.setOnLocationGetListener(this);
        mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);
    }

    private ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Set when the map finished loading before any bean existed. onGetOrderDetailInfoSuccess
     * clears it and replays onMapLoaded once.
     */
    private boolean isMapLoadedWithoutBean = false;

    /**
     * Without mMimeTripListBean the markers wait until the order detail arrives. It parses the
     * pickup (up_) and drop-off (down_) coordinates and fits the camera around both points.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onMapLoaded() {
        // A single location fix is requested on every run, including the replay from
        // onGetOrderDetailInfoSuccess.
        mLocationTask.startSingleLocate();
        if (mMimeTripListBean == null) {
            isMapLoadedWithoutBean = true;
            return;
        }
        showCurrentMarker(mMimeTripListBean.getPassenger_head());
        AmapUtils.AddMarker(mContext, mAmap, mMimeTripListBean, false, false,"");
        AmapUtils.AddMarker(mContext, mAmap, mMimeTripListBean, true, false,"");
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 250, 850,
                new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat()),
                        Double.parseDouble(mMimeTripListBean.getUp_lon())),
                new LatLng(Double.parseDouble(mMimeTripListBean.getDown_lat()),
                        Double.parseDouble(mMimeTripListBean.getDown_lon())));
    }

    /**
     * The device fix becomes the route start, so the route runs from the passenger to the driver
     * or to the drop-off.
     */
    @Override
    public void onLocationGet(PositionEntity entity) {
        mRouteTask.setStartPoint(entity);
        mStartPosition = new LatLng(entity.latitue, entity.longitude);
    }

    /**
     * The geocode result gets mStartPosition's coordinates written into it. No other state is
     * changed.
     */
    @Override
    public void onRegecodeGet(PositionEntity entity) {
        entity.latitue = mStartPosition.latitude;
        entity.longitude = mStartPosition.longitude;
    }

    /**
     * Forwards the lifecycle call to the map, hides any loading indicator left open by a share,
     * and marks the screen as in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        hideL();
        isForeground = true;
    }

    /**
     * Forwards the pause to the map and clears isForeground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        isForeground = false;
        Logger.d("WaitDiriver onPause");
    }

    /**
     * The map's state goes into the same bundle that setUpMap later hands to mMapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * The reminder dialog is dismissed so that no window outlives the activity. Then the map, the
     * share API, the location task, the route listener and all Rx subscriptions are released, and
     * unSubscribe is what stops the driver-position poll.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("WaitDiriver onDestroy");
        if (orderRemindDialog != null && orderRemindDialog.isShowing()) {
            orderRemindDialog.dismiss();
            orderRemindDialog = null;
        }
        instance = null;
        mMapView.onDestroy();
        mShareAPI.release();
        mLocationTask.onDestroy();
        mRouteTask.removeRouteCalculateListener(this);
        unSubscribe();

    }

    /**
     * Runs one 1000 ms AMap animation set that slides the car marker to endBean's coordinates
     * while rotating it between the two headings. For example, headings 90 and 180 turn the car a
     * quarter turn during the slide. endBean must already be assigned, which both callers do
     * first.
     */
    public void startRotateAnimation(Float startAngel, Float endangel) {
        Log.e("gjj", "=============startAngel======" + startAngel);
        Log.e("gjj", "=============endangel======" + endangel);

        if (mUpDateDiriverLocationMarker != null) {
            AnimationSet animation = new AnimationSet(false);
            com.amap.api.maps.model.animation.Animation animationrotate = new RotateAnimation(startAngel, endangel);
            com.amap.api.maps.model.animation.Animation animationtrans = new TranslateAnimation(new LatLng(Double.parseDouble(endBean.getLat()), Double.parseDouble(endBean.getLon())));
            animation.addAnimation(animationtrans);
            animation.addAnimation(animationrotate);
            animation.setDuration(1000);
            mUpDateDiriverLocationMarker.setAnimation(animation);
            mUpDateDiriverLocationMarker.startAnimation();
        } else {

            Log.e("ama", "screenMarker is null");
        }
    }



    /**
     * Row of fellow-passenger avatars, cleared and refilled on every fellow-passenger reply.
     */
    @BindView(R.id.ll_add)
    LinearLayout mLinearAdd;

    // 显示已经取消订单页面
    public void showCancelOrderView() {

        initTitle(true, true, false, false, true,
                R.mipmap.back, getString(R.string.already_cancel), -1, "", null);
        isCancelOrder = true;
        viewAleardyCancel.setVisibility(View.VISIBLE);
        viewWaitDiriver.setVisibility(View.GONE);
        sjMessage.setVisibility(View.GONE);
        if (mMimeTripListBean != null) {

            if (mMimeTripListBean.getOrder_time() != null) {
                tvCancelOrderTime.setText(mMimeTripListBean.getOrder_time());
            }
            if (mMimeTripListBean.getUp_addr() != null) {
                tvCancelStartAddress.setText(mMimeTripListBean.getUp_addr());
            }
            if (mMimeTripListBean.getDown_addr() != null) {
                tvCancelEndAddress.setText(mMimeTripListBean.getDown_addr());
            }

        }


        // Looked up by id here. The click binding on the same id stays, so disabling clicks is
        // what keeps taps from reaching onClick.
        ImageView ivBigCall = (ImageView) findViewById(R.id.iv_big_call);
        ivBigCall.setVisibility(View.INVISIBLE);
        ivBigCall.setClickable(false);

    }

    /**
     * Shows the waiting layout with a right-hand title text, then requests the order detail, using
     * the bean id when a bean exists. In this status, the reply sets the route end point and
     * starts the driver poll.
     */
    public void showWaitDiriver() {

        initTitle(true, true, false, false, false,
                R.mipmap.back, getString(R.string.wait_diviring_title), -1, "", getString(R.string.wait_order_right));
        pinyou.setVisibility(View.VISIBLE);
        tvCallOkCar.setVisibility(View.GONE);
        viewWaitDiriver.setVisibility(View.VISIBLE);
        tvCallOkCar.setText(getString(R.string.already_success_call_car));
        tvContinueFind.setVisibility(View.VISIBLE);
        tvContinueFind.setText(getString(R.string.jixu_find_other_friend));
        tvContinueFind.setTextColor(mContext.getResources().getColor(R.color.gray));
        sjMessage.setVisibility(View.VISIBLE);//司机信息
        viewAleardyCancel.setVisibility(View.GONE);
        Log.e("TAG", "orderId 极光:=======" + orderId);
        if (mMimeTripListBean != null) {
            mWaitDrivierPresenter.getOrderDetailInfo(String.valueOf(mMimeTripListBean.getId()));
        } else {
            mWaitDrivierPresenter.getOrderDetailInfo(orderId);
        }
    }

    //已顺路当前位置已经上车
    public void showAlreadyByCar() {

        initTitle(true, true, false, false, true,
                R.mipmap.back, getString(R.string.already_by_car), -1, "", null);

        tvCallOkCar.setVisibility(View.GONE);
        pinyou.setVisibility(View.VISIBLE);
        tvCallOkCar.setText(getString(R.string.siji_to_mudede));
        tvContinueFind.setVisibility(View.VISIBLE);


        tvContinueFind.setText(getString(R.string.spell_all_find));
        tvContinueFind.setTextColor(Color.BLACK);

        if (mMimeTripListBean != null) {
            mWaitDrivierPresenter.getOrderDetailInfo(String.valueOf(mMimeTripListBean.getId()));
        } else {
            mWaitDrivierPresenter.getOrderDetailInfo(orderId);
        }
    }


    /**
     * Central refresh after each order-detail reply. It stores the bean, writes "0" under the
     * order id in the "config" preferences, replays a pending onMapLoaded, and redraws the header.
     * It then shows the cancelled layout if that is the status, requests fellow passengers, and in
     * the waiting status sets the route end point and starts polling. Finally a pending cancel
     * request is settled.
     */
    @Override
    public void onGetOrderDetailInfoSuccess(MimeTripListBean bean) {

        Log.e("TAG", "根据Id查询详情成功");
        if (bean != null) {
            mMimeTripListBean = bean;
            ShareProferenceUtil.saveData(mContext, "config", String.valueOf(mMimeTripListBean.getId()), String.valueOf(0));
            if (isMapLoadedWithoutBean) {
                isMapLoadedWithoutBean = false;
                onMapLoaded();
            }
        }

        showTopViews();

        if (pageStatus==PAGE_STATUS_ALREADY_CANCEL){
            showCancelOrderView();
        }

        getSpellFriendsData();
        if (pageStatus == PAGE_STATUS_WAIT_DIRIVER) {

            setEndPositionEntity();
            upDateDiriverLocation();

        }


        // With flag set, a status such as "1" opens CancelReasonActivity with CANCEL_TYPE_type 202
        // and the bean, and clears flag. Status "2" shows a toast instead.
        if(!mMimeTripListBean.getOrder_status().equals("2")&&flag){ // 2 已上车
            Bundle bundle = new Bundle();
            bundle.putInt("CANCEL_TYPE_type", 202);
            bundle.putSerializable("MimeTripListBean", mMimeTripListBean);
            readyGo(CancelReasonActivity.class, bundle);
            flag = false;
        }else if(flag){

            tip("您的订单状态已经为上车状态,不能取消");
        }
    }

    /**
     * Sends the order id, the driver order id and the status. Without a bean no request is made.
     */
    public void getSpellFriendsData() {

        if (mMimeTripListBean != null) {
            mWaitDrivierPresenter.getSpellFriendsInfo(String.valueOf(mMimeTripListBean.getId()), String.valueOf(mMimeTripListBean.getDriver_order_id()), mMimeTripListBean.getOrder_status());
        }

    }

    @Override
    public void cancelOrderSuccess() {
    }

    @Override
    public void cancelOrderFail(String msg) {
    }

    @Override
    public void onGetOrderDetailInfoFailed(String message) {
        Log.e("TAG", "获取订单详情失败");
    }


    private boolean fla = false;

    /**
     * Clears the avatar row before every reply, so repeated replies do not stack avatars. An empty
     * list replaces the button row with the success text, unless fla is set.
     */
    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBean, String orderStatus) {
        List<SpellCarFriendListBean> listBean = spellCarFriendBean.spellFriend;

        mLinearAdd.removeAllViews();
        if (listBean.size() != 0) {
            Logger.d("listBean = " + listBean.size() + "\n" + listBean.toString());
            addSpellHeadImgOnLinear(listBean);
        } else {
            if (!fla) {
                tvCallOkCar.setVisibility(View.VISIBLE);
                pinyou.setVisibility(View.GONE);
                tvCallOkCar.setText(getString(R.string.already_success_call_car));
            }
        }
    }

    /**
     * Observable.from with no scheduler runs synchronously, so every avatar is built and added in
     * list order before this returns. Each avatar is a 30 dp square with a 5 dp left margin,
     * showing the default head when the entry has no URL and a circular image otherwise.
     */
    private void addSpellHeadImgOnLinear(List<SpellCarFriendListBean> listBean) {

        final Subscription sub = Observable.from(listBean)
                .map(new Func1<SpellCarFriendListBean, ImageView>() {
                    @Override
                    public ImageView call(SpellCarFriendListBean spellCarFriendListBean) {
                        ImageView iv = new ImageView(mContext);
                        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams((int) CommonUtils.dpToPixel(30f, WaitForDrivingActivity.this), (int) CommonUtils.dpToPixel(30f, WaitForDrivingActivity.this));
                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        if(CommonUtils.isEmpty(spellCarFriendListBean.getPy_head())) {
                            iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_headimg));
                        }else{
                            ImageLoader.loadCircle(mContext, spellCarFriendListBean.getPy_head(), iv);
                        }
                        pl.leftMargin = DensityUtils.dip2px(mContext, 5);
                        iv.setLayoutParams(pl);
                        return iv;
                    }
                })
                .subscribe(new Action1<ImageView>() {
                    @Override
                    public void call(ImageView imageView) {
                        mLinearAdd.addView(imageView);
                    }
                });
        addSubscribe(sub);

    }

    @Override
    public void onGetSpellFriendsInfoFailed(String message) {


    }


    /**
     * The first reply creates a flat, centred car marker with its info window open and rotates it
     * from 0 to the reported heading. Each later reply rotates it from the previous heading to the
     * new one, moves it, makes the driver position the route end (keeping the drop-off address and
     * city), and searches again. startBean then becomes the reply for the next tick; for example,
     * headings 30 and then 45 animate 30 to 45.
     */
    @Override
    public void onUpDateDiriverLocationSuccess(DiriverLocationBean bean) {
        Log.e("gjj", "获得司机位置并更新:" + bean.toString());
        if (isFirstGetDiriverLocation) {
            startBean = bean;
            endBean = bean;
            // Parsing the latitude and longitude strings throws on null or non-numeric values, as
            // does parsing the heading below.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.car);
            LatLng latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon()));
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.setFlat(true);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(bitmapDescriptor);
            markerOptions.title(getString(R.string.get_diriver_location_now));
            markerOptions.position(latLng);

            mUpDateDiriverLocationMarker = mAmap.addMarker(markerOptions);
            mUpDateDiriverLocationMarker.setClickable(false);
            mUpDateDiriverLocationMarker.setInfoWindowEnable(true);
            mUpDateDiriverLocationMarker.showInfoWindow();

            isFirstGetDiriverLocation = false;
            startRotateAnimation(0f, Float.parseFloat(startBean.getDirection()));

        } else {
            endBean = bean;
            startRotateAnimation(Float.parseFloat(startBean.getDirection()), Float.parseFloat(endBean.getDirection()));
            double latitudeDelt = Double.parseDouble(bean.getLat());
            double longtitudeDelt = Double.parseDouble(bean.getLon());
            mUpDateDiriverLocationMarker.setPosition(new LatLng(latitudeDelt, longtitudeDelt));
            PositionEntity positionEntity = new PositionEntity();
            positionEntity.latitue = latitudeDelt;
            positionEntity.longitude = longtitudeDelt;
            positionEntity.address = mMimeTripListBean.getDown_addr();
            positionEntity.cityCode = mMimeTripListBean.getDown_region_code();

            mRouteTask.setEndPoint(positionEntity);
            mRouteTask.search();
            startBean = bean;
        }

    }

    @Override
    public void onUpDateDiriverLocationFailed(String message) {

    }

    /**
     * The number is cached so that later call taps open the dialog directly. A leading "86" is
     * stripped from it before dialling.
     */
    @Override
    public void onGetMikangyunSmallNumberSuccess(MiKangyunBean mBean) {
        mikangyunNumber = mBean.getVirNumber();
        if (mikangyunNumber.startsWith("86")) {
            mikangyunNumber = mikangyunNumber.substring(2);
        }

        showCallDialog();
    }

    /**
     * The empty number makes showCallDialog fall back to the driver's phone, and the next call tap
     * tries the fetch again.
     */
    @Override
    public void onGetMikangyunSmallNumberFaild(String message) {
        mikangyunNumber = "";
        showCallDialog();
    }

    /**
     * 获取系统配置bean
     *
     * @param systemInfoBeen
     */
    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> systemInfoBeen) {
        // Only the first config entry is used. A value V gives V?order_id=123 for order 123. An
        // empty list throws.
        shareUrl = systemInfoBeen.get(0).getValue() + "?order_id=" + orderId;
    }

    /**
     * 获取系统配置Fail
     *
     * @param message
     */
    @Override
    public void getConfigBeanFail(String message) {
        // Only a toast is shown on failure. shareUrl stays null, so share() uses its fallback
        // link.
        ToastUtils.toast(mContext, message);
    }

    /**
     * When the title reads the boarded text, the info window says the driver is heading to the
     * destination. Otherwise it shows the distance with one decimal and the computed arrival time
     * through %tR, which prints 24-hour hours and minutes. For example, a distance of 2.345 shows
     * as "2.3".
     */
    @Override
    public void onRouteCalculate(float cost, float distance, int duration) {
        formatter = new SimpleDateFormat("mm:ss");
        long currentTime = duration * 60 * 10000;
        long time = System.currentTimeMillis() + currentTime;
        Date date = new Date();
        date.setTime(time);
        String formatTime = formatter.format(date);
        Logger.d("cose :" + cost + "\n" + "distance :" + distance + "\n" + "duration :" + duration + "time:" + formatTime);
        if (middle_tv.getText().toString().trim().equals("已经上车")) {
            mInfoWindowAdapter.setTitle("司机正在前往你的目的地.....");
        } else
            mInfoWindowAdapter.setTitle(String.format("司机距离您%.1f公里,预计\n于%tR到达您的上车地。", distance, date));
    }

    /**
     * A loading indicator is shown when sharing starts. Each outcome hides it and shows a toast
     * prefixed with the platform enum's name.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showL();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            hideL();
            tip(share_media + getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideL();
            tip(share_media + getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            hideL();
            tip(share_media + getString(R.string.share_cancel));
        }
    };

    /**
     * Title:分享到;
     *
     * @param share_name 分享到app名称
     */
    @Override
    public void itemShareItemBroadClick(String share_name) {

        if (mSharePopUpwindow != null) {
            if (mSharePopUpwindow.isShowing()) {
                mSharePopUpwindow.dismiss();
            }
        }

        switch (share_name) {
            case "QQ":

                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_qq);
                    return;
                }
                break;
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
        }
        tip(share_name + getString(R.string.share));
        share(platform);

    }

    /**
     * Title:分享;
     *
     * @param share_media 分享到app
     */
    private void share(SHARE_MEDIA share_media) {

        UMImage image = new UMImage(mContext, R.mipmap.icon);
        UMImage thumb = new UMImage(mContext, R.mipmap.icon);
        image.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        String url;
        if (shareUrl != null) {
            url = shareUrl;
        } else {
            url = "http://203.0.113.10:10070/app/route_share.html?order_id=" + mMimeTripListBean.getId();
        }

        UMWeb web = new UMWeb(url);
        web.setTitle("我正在使用优e出行App！");
        web.setThumb(thumb);
        web.setDescription("点击查看行程详情");
        new ShareAction((Activity) mContext)
                .setPlatform(share_media)
                .withMedia(thumb)
                .withMedia(web)
                .setCallback(mUMShareListener).share();
    }

    /**
     * The back key is consumed, so it does not leave this screen; left_iv is the way out. Other
     * keys are handled normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ImageLoader completion callback. It wraps the drawable in a fresh ImageView, turns that view
     * into a marker icon, and drops a flat, centred, non-clickable marker at the pickup
     * coordinates, trimmed before parsing. The marker is not kept in a field.
     */
    @Override
    public void accomplish(Drawable drawable, ImageView imageView) {
        ImageView imageView1 = new ImageView(mContext);
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(90, 90);
        imageView.setLayoutParams(pl);
        imageView1.setImageDrawable(drawable);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView1);
        LatLng latLng = new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat().trim()), Double.parseDouble(mMimeTripListBean.getUp_lon().trim()));
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(bitmapDescriptor);
        markerOptions.position(latLng);
        Marker mSuccessfulCarMarker = mAmap.addMarker(markerOptions);
        mSuccessfulCarMarker.setClickable(false);
    }
}
