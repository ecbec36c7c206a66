/*
 * Runs the intercity carpool home screen: a map whose fixed centre pin picks the pickup point, a
 * now-or-scheduled toggle with a departure-time picker, and a scrolling notice banner. Location
 * fixes, user map drags, POI results and event-bus picks all update upAddressChooseBean,
 * mStartPosition and the address labels. When the camera stops after a move of more than 1000 m,
 * the periodic nearby-car search restarts; each car it returns gets its own loop that polls its
 * latest track point and slides its marker there. Tapping the drop-off row asks the presenter
 * whether the city is open and whether the user may order, then opens the order container. All
 * polling runs on the fragment's handler, and onUserInvisible stops it and tears down the car
 * markers and overlays.
 */
package com.torvira.youe.ui.fragment.main;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.bigkoo.pickerview.OptionsPickerViewForYE;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.SnackBarUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.api.SimpleOnTrackListener;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.GeoFenceBean;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.map.OnClickInfoWindowLisener;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PoiSearchTask;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.map.lib.RouteTask;
import com.torvira.youe.map.util.Utils;
import com.torvira.youe.model.bean.CheckDistanceBean;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SystemTimeBean;
import com.torvira.youe.model.bean.TerminalAroundSearchBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.SpellCarPresenter;
import com.torvira.youe.presenter.contract.CityInfoContract;
import com.torvira.youe.presenter.contract.SpellCarContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.GeoFenConst;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.activity.ConfirmUpAndDownActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.SafeUtil;
import com.torvira.youe.util.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 城际拼车
 */

public class SpellCarFragment extends BaseMvpFragment
        implements OnLocationGetListener, AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
        OnClickInfoWindowLisener, CityInfoContract.View, AMapGestureListener,
        DistanceSearch.OnDistanceSearchListener, SpellCarContract.View, PoiSearchTask.OnInputTipCompleteLisener {
    /**
     * Key under which newInstance stores its content string in the arguments bundle; no code in
     * this class reads it back.
     */
    private static final String TEST_KET = "TEST_KEY";
    private static final String TAG = SpellCarFragment.class.getCanonicalName();
    private SpellCarPresenter mPresenter = null;
    private String mMessage = "";

    /**
     * Day labels for the picker's first column, rebuilt by initChooseTimeData as the base date
     * plus the next three days.
     */
    private ArrayList<String> months = new ArrayList<>();//月份
    private ArrayList<String> hours = new ArrayList<>();//小时
    /**
     * Despite its name, this list holds minute slots ("00", "15", "30", "45") for the picker's
     * third column, refilled each time the picker opens.
     */
    private ArrayList<String> seconds = new ArrayList<>();//分钟
    @BindView(R.id.verticalTextview)
    VerticalTextview verticalTextview;
    @BindView(R.id.ll_vertical_textview)
    LinearLayout llVerticalTextview;
    @BindView(R.id.home_location)
    ImageView homeLocation;
    @BindView(R.id.tv_up_address)
    TextView tvUpAddress;
    @BindView(R.id.txt_tuo_dong)
    TextView txtTuoDong;
    @BindView(R.id.linear_down)
    AutoLinearLayout linearDown;
    @BindView(R.id.tv_down_address)
    TextView tvDownAddress;
    @BindView(R.id.linear_choose_up_city)
    AutoLinearLayout linearChooseUpCity;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.choose_date)
    AutoLinearLayout chooseDate;
    @BindView(R.id.spell_car_now)
    TextView spellCarNow;
    @BindView(R.id.spell_car_yuyue)
    TextView spellCarYuyue;
    @BindView(R.id.linear_bottom)
    AutoLinearLayout linearBottom;
    @BindView(R.id.tuodong)
    AutoLinearLayout tuodong;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_addressMain)
    TextView tvAddressMain;

    /**
     * Region name and code of the current pickup city, rebuilt by setCityCommon. While it is null,
     * the city row starts a new location fix instead of opening the chooser.
     */
    private CityCommonBean cityCommonBean;

    /**
     * Departure-time text passed to the order screens. initStartTime seeds it from server time
     * plus 30 minutes, and a picker confirmation overwrites it.
     */
    private String startTime;

    //时间选择器
    private OptionsPickerViewForYE<String> mChooseTimePickView = null;

    @BindView(R.id.mMapView)
    TextureMapView mMapView;

    private AMap mAmap;

    private LocationTask mLocationTask;
    private Marker mUpMarker;
    /**
     * Current pickup or map-centre coordinate. onCameraChangeFinish measures from this old value
     * to the new target before replacing it, so the order of those two steps matters.
     */
    private LatLng mStartPosition;

    private RegeocodeTask mRegeocodeTask;
    private List<CityCommonBean> beanList = new ArrayList<>();

    private int measuredWidth;
    private int measuredHeight;
    private ChooseAddressBean upAddressChooseBean;
    private ChooseAddressBean downAddressChooseBean;
    PoiSearchTask poiSearchTask;
    private boolean GetDownAddress;
    private Calendar calendarYear;
    /**
     * Server time as yyyy-MM-dd HH:mm:ss. The initial text only stands until getSystemTime's
     * response overwrites it.
     */
    private String currentSystemTime = "2017-01-01 00:00:00";
    private DistanceSearch distanceSearch;
    /**
     * The one nearby-car runnable. It is created lazily and reused, so removeCallbacks can always
     * cancel the same instance that was posted.
     */
    private AroundSearchRun searchRun;
    private String SecondCurrentSystemTime = "2017-01-01 00:00:00";
    /**
     * Car markers keyed by terminal id. The map is handed to Utils.updateSpellTASB with every
     * search result and emptied in onUserInvisible.
     */
    private Map<Long, Marker> spellMarkers = new HashMap<>();
    /**
     * One moving overlay per car marker, reused by every poll and destroyed in onUserInvisible.
     */
    private Map<Marker, MovingPointOverlay> movingOverlays = new HashMap<>();
    private AMapTrackClient aMapTrackClient;
    /**
     * Fence polygons from the last drawPolygon call. Each draw removes and replaces the whole set,
     * and containsLatLng tests against it.
     */
    private List<Polygon> polygons = new ArrayList<>();

    /**
     * The single fence polygon drawn by checkDistance; it is removed before a new one is added.
     */
    public Polygon polygon;
    MyLocationStyle myLocationStyle;
    public String city = "";
    /**
     * Set by the touch listener on a drag. onCameraChangeFinish reverse-geocodes the new centre
     * only while this is true, so camera moves made by code after a fix or an address pick do not
     * overwrite the chosen address.
     */
    private boolean ISMOVE = false;
    int onCameraChange = 0;
    /**
     * Monitor for drawPolygonToMap's worker threads. It lets only one drawPolygon call clear and
     * refill the polygons list at a time.
     */
    Object lock = new Object();

    /**
     * 处理handler消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler belongs to the looper of the thread that builds the fragment. It carries
            // the car-polling runnables, and for what == 0 it draws a fence list.
            if (msg.what == 0) {
                // The sender must put a List<GeoFenceBean> in obj; any other type fails this
                // unchecked cast with a ClassCastException.
                List<GeoFenceBean> list = (List<GeoFenceBean>) msg.obj;
                drawPolygonToMap(list);
            }
        }
    };

    @Override
    protected BasePresenter registrPresenter() {
        // The presenter is kept in a field so the click and callback code can call
        // isOpenCityService and isCanOrder on it.
        mPresenter = new SpellCarPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_spell_car;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Creates the fragment with the given text stored in its arguments under TEST_KET.
     */
    public static SpellCarFragment newInstance(String content) {
        SpellCarFragment fragment = new SpellCarFragment();
        Bundle args = new Bundle();
        args.putString(TEST_KET, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Errors from map setup are printed and not rethrown, so the view still appears.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 初始化地图
     */
    private void setUpMap(Bundle savedInstanceState) {
        // The MapView lifecycle must start with onCreate before getMap. The matching onResume,
        // onPause, onSaveInstanceState and onDestroy calls follow in the lifecycle methods below.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        mAmap.setAMapGestureListener(this);
        aMapTrackClient = new AMapTrackClient(mContext);
        new MapStyleUtil(mContext, mAmap);

        //初始化定位蓝点样式类myLocationStyle
        myLocationStyle = new MyLocationStyle();
        // The location dot refreshes every 2000 ms. A fully transparent stroke and fill hide the
        // accuracy circle, so only the icon shows.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));

        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        mAmap.setMyLocationEnabled(true);
        mAmap.setMyLocationStyle(myLocationStyle);
        //初始缩放级别
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
        //缩放按钮
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        //默认手势
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        // Tilt and rotation are disabled, so the map stays flat and north-up while the user drags
        // it under the centre pin.
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);

        // 缩放按钮与logo位置
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);

        // The marker-click listener is set here. onMapLoaded later registers the reverse-geocode
        // listener and starts the first location fix.
        mAmap.setOnMapLoadedListener(this);
        mAmap.setOnMarkerClickListener(this);

        mLocationTask = new LocationTask(mContext);
        distanceSearch = new DistanceSearch(mContext);
        distanceSearch.setDistanceSearchListener(this);

        mLocationTask.setOnLocationGetListener(this);

        mRegeocodeTask = new RegeocodeTask(mContext);
        mAmap.setOnCameraChangeListener(this);
        // Only ACTION_MOVE sets ISMOVE. A tap without a drag leaves it false, so the camera stop
        // that follows does not trigger a reverse geocode.
        mAmap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                TLog.d("spell", "OnMapTouchListener-----------------touch");
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    TLog.d("spell", "OnMapTouchListener------------------move");
                    ISMOVE = true;
                }
            }
        });
        // Places the centre pin now. onMapLoaded calls setUpMarker again, but the null check keeps
        // a single marker.
        setUpMarker();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The size is read after layout by posting to the view. Until this runs, measuredWidth and
        // measuredHeight are 0, and the expand/collapse animation would animate to nothing.
        chooseDate.post(new Runnable() {
            @Override
            public void run() {
                measuredHeight = chooseDate.getMeasuredHeight();
                measuredWidth = chooseDate.getMeasuredWidth();
            }
        });

        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 E HH:mm", Locale.CHINA);
        // The default label is now plus 30 minutes (1000*60*30 = 1,800,000 ms); for example, 14:10
        // on the device clock shows 14:40.
        long curren = System.currentTimeMillis() + 1000 * 60 * 30;
        Date curDate = new Date();
        curDate.setTime(curren);
        tvDate.setText(formatter.format(curDate));
        downAddressChooseBean = new ChooseAddressBean();
        upAddressChooseBean = new ChooseAddressBean();

        // Captured once. getCurrentTime takes the year from this value to turn the year-less date
        // label back into a full date.
        calendarYear = Calendar.getInstance();
        // 默认选中预约
        spellCarNow.setSelected(false);
        spellCarYuyue.setSelected(true);

        // This fragment is the listener, so search results arrive in onInputSuccess.
        poiSearchTask = new PoiSearchTask(mContext, this);
        try {
            // Fetches server time to build the picker's day list and the initial startTime. A
            // failure is printed and leaves both empty.
            getSystemTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //设置公告栏
    public void setVerticalTextview(ArrayList<String> titlelist) {
        // A null or empty list hides the banner. Otherwise each line shows for 3000 ms and scrolls
        // in 300 ms, with size 15, padding 0 and black text.
        if (titlelist != null && titlelist.size() > 0) {
            llVerticalTextview.setVisibility(View.VISIBLE);
            verticalTextview.setTextList(titlelist);
            verticalTextview.setText(15, 0, Color.BLACK);//设置属性
            verticalTextview.setTextStillTime(3000);//设置停留时长间隔
            verticalTextview.setAnimTime(300);
            verticalTextview.startAutoScroll();
        } else {
            llVerticalTextview.setVisibility(View.GONE);
        }
    }

    /**
     * Animates only the height, from start to end over 500 ms, with the width fixed at
     * measuredWidth.
     */
    private void Animation(final AutoLinearLayout autoLinearLayout, int start, int end) {
        // 将动画作用对象的高度从start变化到end
        ValueAnimator va = ValueAnimator.ofFloat(start, end);
        // 为目标对象的属性变化设置监听器
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // 当目标对象的属性发生变化时回调
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // 获得当前动画的进度值，浮点型
                float currentValue = (float) animator.getAnimatedValue();
                // New LinearLayout.LayoutParams are built on every frame, so any margins or weight
                // the view had are replaced by plain width and height.
                LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(measuredWidth, (int) currentValue);
                autoLinearLayout.setLayoutParams(mParam);
            }
        });
        // 设置动画的持续时间
        va.setDuration(500);
        // 启动动画
        va.start();
    }

    /**
     * Posted to the view so it runs after any pending layout, when measuredHeight is known. "Now"
     * collapses the date row to 0 and "scheduled" expands it back.
     */
    private void selectNowOrYuYue(final boolean isnow) {
        chooseDate.post(new Runnable() {
            @Override
            public void run() {
                if (isnow) {
                    Animation(chooseDate, measuredHeight, 0);
                } else {
                    Animation(chooseDate, 0, measuredHeight);
                }
            }
        });
    }

    /**
     * Chooses the animation direction from whichever toggle is selected. If neither is selected,
     * nothing happens.
     */
    private void initchooseTime() {
        if (spellCarNow.isSelected()) {
            selectNowOrYuYue(true);
        } else if (spellCarYuyue.isSelected()) {
            selectNowOrYuYue(false);
        }
    }

    /**
     * Parses the server time, adds 30 minutes, and rebuilds the picker's day labels and startTime
     * from that date.
     */
    private void getSystemTime() {
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getSystemTime(), new RxSubscriber<SystemTimeBean>(mContext) {
                    @Override
                    protected void _onNext(SystemTimeBean systemTimeBean) {
                        currentSystemTime = systemTimeBean.getTime();

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            // Goes from string to milliseconds, adds 1,800,000, then formats and
                            // parses again. For example, a server time of 09:20:00 becomes
                            // 09:50:00 on the same day. A ParseException leaves the picker data
                            // unchanged.
                            Date date = formatter.parse(formatter.format(Long.parseLong(String.valueOf(formatter.parse(currentSystemTime).getTime())) + 1000 * 60 * 30));
                            initChooseTimeData(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Request errors are ignored, so the previous day labels and startTime stay in
                    // place.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @OnClick({R.id.choose_date, R.id.spell_car_now, R.id.spell_car_yuyue, R.id.linear_down,
            R.id.linear_choose_up_city, R.id.iv_location, R.id.spell_iv_warning, R.id.spell_iv_call})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any case runs.
        if (ExampleUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.choose_date:
                initChooseDate();
                break;
            // Switching to "now" collapses the date row and refreshes server time. Tapping the
            // already selected toggle does nothing.
            case R.id.spell_car_now:
                if (!spellCarNow.isSelected()) {
                    spellCarNow.setSelected(true);
                    spellCarYuyue.setSelected(false);
                    initchooseTime();
                    getSystemTime();
                }
                break;
            case R.id.spell_car_yuyue:
                if (!spellCarYuyue.isSelected()) {
                    spellCarYuyue.setSelected(true);
                    spellCarNow.setSelected(false);
                    initchooseTime();
                }
                break;
            case R.id.linear_choose_up_city:
                // With no city known yet, the tap starts a location fix and stops there. A later
                // tap can open the chooser once onRegecodeGet or a POI result has filled
                // cityCommonBean.
                if (cityCommonBean == null) {
                    tip("正在定位");
                    mLocationTask.startSingleLocate();
                    return;
                }
                ChooseAddressActivity.startChooseCityActivity(this.getActivity(), 1, 3, cityCommonBean);
                break;
            case R.id.linear_down:

                // The drop-off flow continues only when both the notification check and the
                // location-service check pass. After that, isOpenCityService leads to
                // isOpenCitySuccess, then isCanOrder, then isCanOrderSuccess, which opens the
                // order container.
                if (SafeUtil.checkNotifySetting(mContext)) {
                    if (AmapUtils.isLocServiceEnable(mContext)) {
                        if (upAddressChooseBean != null) {
                            mPresenter.isOpenCityService(1, upAddressChooseBean.getAdCode());
                        } else {
                            ToastUtils.toast(mContext, "定位信息有误，正在重新定位...");
                            mLocationTask.startSingleLocate();
                        }

                    }
                }


                break;
            case R.id.iv_location:
                // Reloads the map and starts a fresh single fix. That fix ends in onLocationGet
                // and then onRegecodeGet.
                mAmap.reloadMap();
                mLocationTask.startSingleLocate();
                break;
            case R.id.spell_iv_warning:
                readyGo(WarningActivity.class);
                break;
            case R.id.spell_iv_call:
                ((MainActivity) getActivity()).showCallCarDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the latest pickup or centre coordinate. It is null until the map loads or a fix
     * arrives.
     */
    public LatLng getmStartPosition() {
        return mStartPosition;
    }

    /**
     * 选择时间
     */
    private void initChooseDate() {
        // The picker is built once and reused. Its hour and minute columns are rebuilt on every
        // open from the device clock; the day column comes from server time.
        if (mChooseTimePickView == null) {
            mChooseTimePickView = new OptionsPickerViewForYE<String>(mContext);
        }

        // 三级联动效果
        mChooseTimePickView.setPicker(months, hours, seconds, true);
        mChooseTimePickView.setCyclic(false);

        Calendar calendar = Calendar.getInstance();

        int minute = calendar.get(Calendar.MINUTE);
        // The earliest bookable time, counted in minutes past the current hour; the largest
        // possible value is 59 + 30 = 89, so one branch below always matches. Examples: at 10:00,
        // tempMinute is 30 and offers 30 and 45. At 10:05 it is 35 and offers 45 only. At 10:20 it
        // is 50, the hour moves to 11, and 00 to 45 are offered. At 10:40 it is 70 and offers
        // 11:15 onward. At 10:50 it is 80 and offers 11:30 and 11:45.
        int tempMinute = 30 + minute;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (tempMinute <= 45) {//0-15分之间
            if (tempMinute == 30) {//整点
                seconds.clear();
                seconds.add("30");
                seconds.add("45");
            } else {//1-15分
                seconds.clear();
                seconds.add("45");
            }
        } else if (tempMinute <= 60) {//16-30分之间
            seconds.clear();
            hour++;
            seconds.add("00");
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");

        } else if (tempMinute <= 75) {//31-45分之间
            seconds.clear();
            hour++;
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        } else if (tempMinute <= 90) {//46-59分之间
            seconds.clear();
            hour++;
            seconds.add("30");
            seconds.add("45");
        }

        hours.clear();
        // At 23:50, for example, tempMinute is 80 and hour becomes 24. It wraps to 0, so the hour
        // column lists 00 through 23.
        if (hour > 23) {
            hour = 0;
        }
        //当没有时间可选时，默认隔天0点至24点可选

        for (int i = hour; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }

        mChooseTimePickView.setShowLine(true);
        //设置默认选中的三级项目
        //监听确定选择按钮
        mChooseTimePickView.setSelectOptions(0, 0, 0);

        mChooseTimePickView.setOnoptionsSelectListener(new OptionsPickerViewForYE.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(String options1, String options2, String options3) {
                //返回的分别是三个级别的选中内容
                tvDate.setText(options1 + " " + options2 + ":" + options3);
                // Both the label and startTime take the form "day label HH:mm"; the day label
                // already includes the weekday.
                startTime = options1 + " " + options2 + ":" + options3;
            }
        });
        mChooseTimePickView.show();
    }

    /**
     * Formats the base date and the next three calendar days (i = 0..3). Adding DAY_OF_MONTH rolls
     * correctly across month ends.
     */
    private void initChooseTimeData(Date date) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("M月dd日");
        months.clear();
        hours.clear();
        seconds.clear();
        for (int i = 0; i <= 3; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            Date date1 = calendar.getTime();

            months.add(formatter1.format(date1) + " " + ViewUtils.getWeek(date1));
        }

        //初始化开始时间
        initStartTime(date);
    }

    /**
     * Builds startTime as day, weekday and HH:mm from the given date.
     */
    private void initStartTime(Date date) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("M月dd日");
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");

        SimpleDateFormat formatter3 = new SimpleDateFormat("HH");
        SimpleDateFormat formatter4 = new SimpleDateFormat("mm");

        String temp = formatter1.format(date) + " ";
        temp += ViewUtils.getWeek(date) + " ";
        temp += formatter2.format(date);

        startTime = temp;
    }


    //高德地图

    /**
     * 定位成功后调用
     */
    @Override
    public void onLocationGet(PositionEntity entity) {
        // Stops locating after one fix and updates the App city globals, the labels and the route
        // start point. It then zooms to 17 on the fix and reverse-geocodes it; onRegecodeGet
        // completes the pickup bean.
        TLog.d("SpellCarFragment", "onLocationGet" + "定位: " + entity.toString());

        hideL();
        mLocationTask.stopLocate();
        // When the fix has no address, the labels and city globals keep their old values, but the
        // position and camera still move.
        if (entity.address != null) {
            App.citys = entity.cityName;
            App.city = entity.cityName;
            tvUpAddress.setText(entity.address);
            tvAddressMain.setText(entity.address);

            App.qu = entity.district;
        }

        RouteTask.getInstance(mContext.getApplicationContext())
                .setStartPoint(entity);

        // This camera animation does not set ISMOVE, so onCameraChangeFinish will not geocode
        // again; the explicit search below does that once.
        mStartPosition = new LatLng(entity.latitue, entity.longitude);
        CameraUpdate position = CameraUpdateFactory.newLatLngZoom(mStartPosition, 17);

        mAmap.animateCamera(position);
        mRegeocodeTask.search(entity.latitue, entity.longitude);
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // Copies mStartPosition into the result, so the pickup bean holds the pin or fix
        // coordinate rather than one returned by the geocoder. mStartPosition is set by
        // onMapLoaded, onLocationGet or onCameraChangeFinish before any search is issued.
        entity.latitue = mStartPosition.latitude;
        entity.longitude = mStartPosition.longitude;

        setCityCommon(entity.district, entity.adCode);

        // A new bean replaces any earlier pickup on every geocode, including one chosen through an
        // event.
        upAddressChooseBean = new ChooseAddressBean();
        upAddressChooseBean.setLon(String.valueOf(entity.longitude));
        upAddressChooseBean.setLat(String.valueOf(entity.latitue));
        upAddressChooseBean.setName(entity.address);
        upAddressChooseBean.setAddress(entity.addressDetails);

        upAddressChooseBean.setCityCode(entity.cityCode);
        upAddressChooseBean.setAdCode(entity.adCode);
        upAddressChooseBean.setDistrict(entity.district);
        upAddressChooseBean.cityName = entity.cityName;
        TLog.e("onRegecodeGet", " -> upAddressChooseBean=" + upAddressChooseBean.toString());
        App.area_id = entity.adCode;
        updateTitleCity(entity.district);

        hideL();
        ivLocation.setClickable(true);
        mLocationTask.stopLocate();
        // When the address is null, the pickup labels are left unchanged.
        if (entity.address != null) {

            tvUpAddress.setText(entity.address);
            showInfoWindow();
        }
    }


    private void setCityCommon(String district, String adCode) {
        // Rebuilds the city the chooser opens with. The district is used as the region name and
        // the adCode as the region code.
        cityCommonBean = new CityCommonBean();
        cityCommonBean.setRegion_name(district);
        cityCommonBean.setRegion_code(adCode);
    }

    /**
     * 更新标题、城市信息
     *
     * @param district
     */
    private void updateTitleCity(String district) {
        // Stores the district and shows it as the host title. MainActivity.instance must already
        // exist.
        city = district;
        MainActivity.instance.updateTitleTxt(district);
    }

    private void checkDistance(final PositionEntity entity, String city, String adCode, String distance_type) {

        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().checkDistance(
                        "0",
                        city,
                        adCode,
                        distance_type),
                new RxSubscriber<CheckDistanceBean>(mContext) {
                    @Override
                    protected void _onNext(CheckDistanceBean bean) {

                        if (bean.getRoute_flag().equals("1")) {//判断城际线路是否开通
                            if (bean.getFence_flag().equals("1")) {//当下用车地址是否在电子围栏内
                                List<LatLng> latLngList = AddDlwl(bean); //创建多边形
                                if (polygon != null) {
                                    polygon.remove();
                                }
                                polygon = mAmap.addPolygon(new PolygonOptions().addAll(latLngList));
                                if (polygon.contains(mStartPosition)) { //当前的中心点坐标在电子围栏范围内
                                    GetDownAddress = true;
                                    polygon.setFillColor(Color.TRANSPARENT);
                                    polygon.setStrokeColor(Color.TRANSPARENT);
                                } else {
                                    polygon.setFillColor(Color.argb(20, 1, 1, 1));
                                    polygon.setStrokeColor(Color.argb(20, 1, 1, 1));
                                    mMessage = "超出接送范围请重新选择";
                                    GetDownAddress = false;
                                }

                                upAddressChooseBean = new ChooseAddressBean();
                                upAddressChooseBean.setLon(String.valueOf(entity.longitude));
                                upAddressChooseBean.setLat(String.valueOf(entity.latitue));
                                upAddressChooseBean.setAddress(entity.address);
                                upAddressChooseBean.setCityCode(entity.adCode);
                                upAddressChooseBean.setAdCode(entity.cityCode);
                            } else {
                                //地址不在电子围栏内
                                if (bean.getJl_flag().equals("1")) {
                                    GetDownAddress = true;
                                } else {
                                    mMessage = "超出接送范围请重新选择";
                                    GetDownAddress = false;
                                }

                                upAddressChooseBean = new ChooseAddressBean();
                                upAddressChooseBean.setLon(String.valueOf(entity.longitude));
                                upAddressChooseBean.setLat(String.valueOf(entity.latitue));
                                upAddressChooseBean.setAddress(entity.address);
                                upAddressChooseBean.setCityCode(entity.adCode);
                                upAddressChooseBean.setAdCode(entity.cityCode);
                            }

                        } else {
                            GetDownAddress = false;
                            mMessage = "您所选择的地址线路未开通,请重新选择";
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        mMessage = "地区异常,请重新选择";
                        GetDownAddress = false;
                    }
                }
        ));
    }


    /**
     * 距离搜索后调用
     */
    @Override
    public void onDistanceSearched(DistanceResult distanceResults, int errorCode) {

        // 1000 is the AMap search success code. Any other code leaves the car search running on
        // its current cycle.
        if (errorCode == 1000) {
            List<DistanceItem> distanceItems = distanceResults.getDistanceResults();
            if (distanceItems != null) {
                TLog.d(TAG, "distance = " + distanceItems.get(0).getDistance());
                // A move of more than 1000 m, such as a 1.5 km drag, cancels the pending car
                // search and reposts it 300 ms later. The 15-second cycle then restarts near the
                // new spot. Shorter moves leave the cycle as it is.
                if (distanceItems.get(0).getDistance() > 1000) {

                    if (searchRun == null) {
                        searchRun = new AroundSearchRun(this, handler);
                    } else {
                        handler.removeCallbacks(searchRun);
                    }
                    handler.postDelayed(searchRun, 300);
                }
            }
        }
    }

    /**
     * Sends the pin's latitude and longitude, formatted by Utils.SixFourDecimalFormat, as
     * "lat,lon". Without a pin or position, nothing is searched.
     */
    private void getAroundCar() {
        if (mUpMarker != null && mUpMarker.getPosition() != null) {

            terminalAroundSearch(Utils.SixFourDecimalFormat(mUpMarker.getPosition().latitude) + "," + Utils.SixFourDecimalFormat(mUpMarker.getPosition().longitude));

        }
    }


    @Override
    public void isOpenCitySuccess(IsOpenCityBean response) {

        // Only an "yes" answer counts as open; a null response also shows the not-open tip. The
        // order-eligibility check needs App.mUserInfoBean.
        if (response != null && response.getIsOpen().equals("yes")) { //开通城际拼车
            mPresenter.isCanOrder(App.mUserInfoBean.getEmployee_id(), 1);//查询该客户是否可以拼车
        } else {
            tip("当前城市未开通");
        }
    }

    @Override
    public void isOpenCityFailed(String message) {
        tip(message);
    }

    @Override
    public void isCanOrderFail(String message) {
        tip(message);
    }

    @Override
    public void isCanOrderSuccess(BaseBean response) {

        // Sends only the departure time and the pickup; the drop-off is chosen on the next screen.
        // Page type 3 and container 13 are passed as given.
        HomeAddressBean homeAddressBean = new HomeAddressBean();
        homeAddressBean.setStartTime(startTime);
        homeAddressBean.setUpCityBean(upAddressChooseBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("homeBean", homeAddressBean);
        bundle.putInt("page_type", 3);//代表是 城际拼车
        bundle.putBoolean("isTransfer", false);
        readyGoContainerWithBundle(13, bundle);
    }


    @Override
    public void onInputSuccess(ArrayList<ChooseAddressBean> resultList) {
        // The first result becomes the pickup, the title and the chooser city. The camera
        // animation does not set ISMOVE, so the POI name is not overwritten by a geocode.
        TLog.d("spell", "poi = " + resultList.toString());
        ChooseAddressBean term_raito = resultList.get(0);
        updateTitleCity(term_raito.getDistrict());
        setCityCommon(term_raito.getDistrict(), term_raito.getCityCode());
        upAddressChooseBean = term_raito;
        tvUpAddress.setText(term_raito.getName());
        tvAddressMain.setText(upAddressChooseBean.getName());

        mStartPosition = new LatLng(Double.parseDouble(upAddressChooseBean.getLat()), Double.parseDouble(upAddressChooseBean.getLon()));
        CameraUpdate position = CameraUpdateFactory.newLatLngZoom(mStartPosition, 17);
        mAmap.animateCamera(position);
    }

    @Override
    public void onSpecialInputSuccess(ArrayList<SpecialChooseAddressBean> resultList) {

    }

    /**
     * 周边搜索
     */
    private void terminalAroundSearch(String location) {
        // Success needs both errcode 10000 and errmsg "OK". Failures are only logged or ignored,
        // and the next 15-second cycle tries again.
        RetrofitHelper.getInstance().create().terminalAroundsearch(location, "2000", "1").enqueue(new Callback<TerminalAroundSearchBean>() {
            @Override
            public void onResponse(Call<TerminalAroundSearchBean> call, Response<TerminalAroundSearchBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().errcode == 10000 && TextUtils.equals(response.body().errmsg, "OK")) {
                        TLog.d("terminalAroundSearch", response.body().toString());
                        // Returns the markers to poll, keyed by terminal id, after updating
                        // spellMarkers. A null result starts no polling.
                        Map<Long, Marker> haveMarker = Utils.updateSpellTASB(mAmap, spellMarkers, response.body().data.results);

                        if (haveMarker != null) {
                            // A copy of the map is iterated, so changes to the returned map cannot
                            // disturb the loop.
                            Map<Long, Marker> map = new HashMap<Long, Marker>(haveMarker);
                            for (Long id : map.keySet()) {
                                queryLatestRunnable(id, map.get(id));
                            }
                        }


                    } else {
                        TLog.d("terminalAroundSearch", "errCode = " + response.body().errcode
                                + ",errMsg = " + response.body().errmsg);
                    }

                }
            }


            @Override
            public void onFailure(Call<TerminalAroundSearchBean> call, Throwable t) {

            }
        });
    }

    /**
     * 查询实时位置
     *
     * @param terminalId
     * @param marker
     */
    private void queryLatestRunnable(final long terminalId, final Marker marker) {
        // Polls the car's latest point, then reposts itself every 5000 ms. The loop ends once the
        // marker is null or removed, as onUserInvisible arranges. The first run is delayed 100 ms.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                queryLatestPoint(terminalId, marker);
                if (marker == null || marker.isRemoved()) {
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 5000);
                }
            }
        };
        handler.postDelayed(runnable, 100);
    }

    private void queryLatestPoint(long tid, final Marker marker) {
        // No query is made while no user is logged in.
        if (App.mUserInfoBean == null) return;
        // The service id comes from the user's sid, or from Constants.SERVICE_ID when the sid is
        // empty. A non-numeric sid throws NumberFormatException.
        long lines_id = TextUtils.isEmpty(App.mUserInfoBean.getSid()) ? Constants.SERVICE_ID : Long.parseLong(App.mUserInfoBean.getSid());
        TLog.d("spellFragment", "sid = " + lines_id);
        aMapTrackClient.queryLatestPoint(new LatestPointRequest(lines_id, tid), new SimpleOnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {

                // A failed query is only logged; the marker stays where it was.
                if (response.isSuccess()) {
                    Point point = response.getLatestPoint().getPoint();
                    TLog.d("terminalAroundSearch", "查询实时位置成功，实时位置：" + pointToString(point));
                    startAnimation(marker, point);
                } else {
                    TLog.d("terminalAroundSearch", "查询实时位置失败，" + response.getErrorMsg());
                }
            }
        });
    }

    private void startAnimation(Marker marker, Point point) {
        // Each marker keeps one overlay. A move still in progress is stopped, so the new path
        // starts from where the marker is now.
        MovingPointOverlay movingPointOverlay = movingOverlays.get(marker);
        if (movingPointOverlay == null) {
            movingPointOverlay = new MovingPointOverlay(mAmap, marker);
            movingOverlays.put(marker, movingPointOverlay);
        } else {
            movingPointOverlay.stopMove();
        }
        List<LatLng> latLngList = new ArrayList<LatLng>();
        // The path has two points: the marker's current position, then the reported point.
        latLngList.add(marker.getPosition());
        LatLng latlng = new LatLng(point.getLat(),point.getLng());
        latLngList.add(latlng);
        LatLng loc = latLngList.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(
                latLngList, loc);
        if (pair == null) {
            return;
        }
        // The path is trimmed to start at the point nearest loc, and that point is replaced by
        // loc. A null result skips the move.
        latLngList.set(pair.first, loc);
        movingPointOverlay.setPoints(latLngList.subList(pair.first, latLngList.size()));
        // The move takes 5 seconds, which matches the 5000 ms polling interval, so each slide ends
        // about when the next point arrives.
        movingPointOverlay.setTotalDuration(5);
        movingPointOverlay.startSmoothMove();
    }

    /**
     * Builds a log-only description of a track point.
     */
    private String pointToString(Point point) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append("{lat: ").append(point.getLat())
                .append(", lng: ").append(point.getLng())
                .append(", 上传时间: ").append(
                simpleDateFormat.format(new Date(point.getTime())))
                .append(", 定位精度").append(point.getAccuracy())
                .append(", 其他属性参考文档...}");
        return stringBuilder.toString();
    }

    /**
     * 添加电子围栏格式
     */
    private List<LatLng> AddDlwl(CheckDistanceBean bean) {
        String[] lonlat = null;
        List<LatLng> latLngList = new ArrayList<>();
        // A string of length 0 or 1 gives null instead of a list.
        if (bean.getDzwl_lnglat().length() <= 1)
            return null;
        // Drops the first and last characters of the whole string, then splits the points on '|'.
        String LatLon =
                bean.getDzwl_lnglat().substring(1, bean.getDzwl_lnglat().length() - 1);
        String[] LatLonList =
                LatLon.split("\\|");
        for (int i = 0; i < LatLonList.length; i++) {
            // Each point loses its own first and last characters, leaving "lon,lat". For example,
            // "(116.1,39.9)" becomes LatLng(39.9, 116.1).
            LatLon = LatLonList[i].substring(1, LatLonList[i].length() - 1);
            lonlat = LatLon.split(",");
            LatLng marker1 = new LatLng(Double.parseDouble(lonlat[1]), Double.parseDouble(lonlat[0]));
            latLngList.add(marker1);
        }

        return latLngList;
    }

    /**
     * Copies the trimmed pickup label into the bubble above the pin.
     */
    private void showInfoWindow() {
        tvAddressMain.setText(tvUpAddress.getText().toString().trim());
    }

    /**
     * 添加上车点标记
     */
    private void setUpMarker() {
        //mUpMarker: 上车点的marker
        if (mUpMarker == null) {
            // Inflated without attaching it, so the layout only serves as the marker's bitmap. The
            // anchor is at the centre.
            View view = LayoutInflater.from(mContext).inflate(R.layout.location_marker, mMapView, false);
            mUpMarker = mAmap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(view)));

            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            // Fixes the marker to a screen pixel, so it stays put while the map moves under it. It
            // uses the full display size, not the map view's size; for example, 1080x1920 gives
            // (540, 910).
            mUpMarker.setPositionByPixels(widthPixels / 2, heightPixels / 2 - 50);
        }
    }

    /**
     * map加载完成后开始进行定位
     */
    @Override
    public void onMapLoaded() {
        // The geocode listener is registered only once the map has loaded. The start position is
        // seeded from App's stored coordinates, then a fix is started.
        mRegeocodeTask.setOnLocationGetListener(this);
        mStartPosition = new LatLng(Double.valueOf(App.currentLat), Double.valueOf(App.currentLon));
        setUpMarker();
        mAmap.setOnCameraChangeListener(this);
        mLocationTask.startSingleLocate();
    }

    /**
     * 地图移动过程中回调
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        TLog.e("Spell", "onCameraChange");
        // The bubble hides during movement, and onCameraChangeFinish shows it again.
        tvAddressMain.setVisibility(View.GONE);

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. For example, 8 dp at density 1.33
     * gives 10.64 + 0.5, which truncates to 11.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void pinJumpAnimation(Marker mCenterMarker, LatLng target) {
        if (mCenterMarker != null) {
            try {
                // Finds a point 8 dp above the target on screen and converts it back to map
                // coordinates. The marker then travels there over 300 ms. Any error is swallowed,
                // and the pin keeps its place.
                android.graphics.Point point = mAmap.getProjection().toScreenLocation(target);
                point.y -= dip2px(mContext, 8);
                LatLng latLng = mAmap.getProjection().fromScreenLocation(
                        point);
                Animation animation = new TranslateAnimation(latLng);
                animation.setDuration(300);
                mCenterMarker.setAnimation(animation);
                mCenterMarker.setAnimationListener(new com.amap.api.maps.model.animation.Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {

                    }
                });
                mCenterMarker.startAnimation();
            } catch (Throwable e) {

            }
        }
    }


    /**
     * Measures the distance from the previous centre before storing the new target, then shows the
     * bubble and animates the pin. It reverse-geocodes only after a user drag, and clears the flag
     * so the next code-driven move does not geocode.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition camera_position) {
        TLog.e("Spell", "onCameraChangeFinish");
        if (mStartPosition != null) {
            distanceSearch(mStartPosition, camera_position.target);
        }
        mStartPosition = camera_position.target;
        tvAddressMain.setVisibility(View.VISIBLE);
        pinJumpAnimation(mUpMarker, camera_position.target);
        if (ISMOVE) {
            mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);
            ISMOVE = false;
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets AMap run its default marker-click handling as well.
        marker.showInfoWindow();
        return false;
    }

    @Override
    public void onClickMarkerInfoWindow() {
        // Opens the confirm screen only when the drop-off label has text.
        if (CommonUtils.isEmpty(tvDownAddress.getText().toString().trim())) {
            SnackBarUtil.show(tvDownAddress, R.string.please_choose_down_address);
        } else {
            startOkUseCarActivity();
        }

    }

    /**
     * Passes both beans, when not null, and marks the order as scheduled ("1") or immediate ("0")
     * from the toggle.
     */
    private void startOkUseCarActivity() {
        HomeAddressBean homeAddressBean = new HomeAddressBean();
        homeAddressBean.setStartTime(startTime);

        if (downAddressChooseBean != null) {
            homeAddressBean.setDownCityBean(downAddressChooseBean);
        }
        if (upAddressChooseBean != null) {
            homeAddressBean.setUpCityBean(upAddressChooseBean);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("HOME_ADDRESS_KEY", homeAddressBean);
        if (spellCarYuyue.isSelected()) {
            bundle.putString("NOW_OR_YUYUE","1");
        } else {
            bundle.putString("NOW_OR_YUYUE","0");
        }
        readyGo(ConfirmUpAndDownActivity.class, bundle);

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event codes: 1019 and 1021 give a city to search, 1002 and 1001 give drop-off and pickup
        // addresses, 26 and 27 give a trip to repeat, and 1020 gives notice lines.
        switch (eventCenter.getEventCode()) {
            case 1019: { // 选择城市
                TLog.d("choose_city", "城际收到城市选择");
                CityCommonBean selectCity = (CityCommonBean) eventCenter.getData();
                // Searches for the region name plus a fixed suffix within the region code: 10
                // results, page 1. The first result reaches onInputSuccess.
                poiSearchTask.search(selectCity.getRegion_name() + "政府", selectCity.getRegion_code(), 10, 1, false);
                break;
            }
            case 1002: { // 选择下车地址
                // Saved addresses are copied into the existing bean, with region_code used for
                // both adCode and cityCode. Any other payload replaces the bean.
                if (eventCenter.getData() != null) {
                    if (eventCenter.getData() instanceof CommonAddressBean) {
                        CommonAddressBean commonAddressBean = (CommonAddressBean) eventCenter.getData();
                        downAddressChooseBean.setAdCode(commonAddressBean.getRegion_code());
                        downAddressChooseBean.setAddress(commonAddressBean.getAddress());
                        downAddressChooseBean.setLat(commonAddressBean.getLat());
                        downAddressChooseBean.setLon(commonAddressBean.getLon());
                        downAddressChooseBean.setCreateTime(commonAddressBean.getCreateTime());
                        downAddressChooseBean.setCityCode(commonAddressBean.getRegion_code());
                    } else {

                        downAddressChooseBean = (ChooseAddressBean) eventCenter.getData();
                        if (downAddressChooseBean != null) {
                            downAddressChooseBean.getAddress();
                        }
                    }
                }

                // Runs even when the event has no data, opening the confirm screen with the
                // drop-off already held.
                startOkUseCarActivity();

                break;
            }
            case 1001: { // 选择上车地址
                if (eventCenter.getData() != null) {
                    if (eventCenter.getData() instanceof CommonAddressBean) {
                        CommonAddressBean commonAddressBean = (CommonAddressBean) eventCenter.getData();
                        TLog.d("choose_up", commonAddressBean.toString());
                        upAddressChooseBean.setAdCode(commonAddressBean.getRegion_code());
                        upAddressChooseBean.setAddress(commonAddressBean.getAddress());
                        upAddressChooseBean.setLat(commonAddressBean.getLat());
                        upAddressChooseBean.setLon(commonAddressBean.getLon());
                        upAddressChooseBean.setCreateTime(commonAddressBean.getCreateTime());
                        upAddressChooseBean.setCityCode(commonAddressBean.getRegion_code());
                        // The nickname is split on '_'. The second part becomes the display name,
                        // and a third part, if present, becomes the city name. For example,
                        // "tag_Station_CityA" gives the name "Station" and the city "CityA".
                        if (!TextUtils.isEmpty(commonAddressBean.getAddr_nickname())
                                && commonAddressBean.getAddr_nickname().contains("_")) {
                            String[] names = commonAddressBean.getAddr_nickname().split("_");
                            upAddressChooseBean.setName(names[1]);
                            if (names.length > 2) {
                                upAddressChooseBean.cityName = names[2];
                            }
                        }
                        // The district is not copied from CommonAddressBean, so the city keeps the
                        // bean's previous district with the new region code.
                        setCityCommon(upAddressChooseBean.getDistrict(), upAddressChooseBean.getAdCode());

                        tvUpAddress.setText(upAddressChooseBean.getName());
                        tvAddressMain.setText(upAddressChooseBean.getName());
                    } else {
                        upAddressChooseBean = (ChooseAddressBean) eventCenter.getData();
                        setCityCommon(upAddressChooseBean.getDistrict(), upAddressChooseBean.getAdCode());
                        if (upAddressChooseBean.getName() != null) {
                            tvUpAddress.setText(upAddressChooseBean.getName());
                            tvAddressMain.setText(upAddressChooseBean.getName());
                        }

                        updateTitleCity(upAddressChooseBean.getDistrict());
                    }

                    // Moves the camera to the new pickup. ISMOVE stays false, so the chosen name
                    // is not replaced by a geocode. Null or non-numeric coordinates throw
                    // NumberFormatException.
                    mStartPosition = new LatLng(Double.parseDouble(upAddressChooseBean.getLat()), Double.parseDouble(upAddressChooseBean.getLon()));
                    CameraUpdate position = CameraUpdateFactory.newLatLngZoom(mStartPosition, 17);
                    mAmap.animateCamera(position);
                }

                break;
            }
            case 26: {
                if (eventCenter.getData() != null) {
                    // Codes 26 and 27 are handled identically: the trip's endpoints are loaded and
                    // the confirm screen opens.
                    MimeTripListBean mimeTripListBean = (MimeTripListBean) eventCenter.getData();
                    SpeedOrder(mimeTripListBean);
                }

                break;
            }
            case 27: {
                if (eventCenter.getData() != null) {
                    MimeTripListBean mimeTripListBean = (MimeTripListBean) eventCenter.getData();
                    SpeedOrder(mimeTripListBean);
                }

                break;
            }
            case 1021: {
                // The same string serves as the keyword prefix and the city argument.
                String selectCity = (String) eventCenter.getData();
                poiSearchTask.search(selectCity + "政府", selectCity, 10, 1, false);

                break;
            }
            case 1020: { // 接收公告
                // An empty list hides the banner; otherwise setVerticalTextview starts scrolling
                // it.
                ArrayList<String> title = (ArrayList<String>) eventCenter.getData();

                TLog.d("notice", "title.size=" + title.size() + "," + title.toString());
                if (title.size() == 0) {
                    llVerticalTextview.setVisibility(View.GONE);
                } else {
                    llVerticalTextview.setVisibility(View.VISIBLE);
                    setVerticalTextview(title);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Overwrites address, coordinates and city code in both existing beans from the trip; the
     * name, adCode and district are left as they were. It then opens the confirm screen.
     */
    private void SpeedOrder(MimeTripListBean bean) {
        upAddressChooseBean.setAddress(bean.getUp_addr());
        upAddressChooseBean.setLat(bean.getUp_lat());
        upAddressChooseBean.setLon(bean.getUp_lon());
        upAddressChooseBean.setCityCode(bean.getUp_region_code());

        downAddressChooseBean.setAddress(bean.getDown_addr());
        downAddressChooseBean.setLat(bean.getDown_lat());
        downAddressChooseBean.setLon(bean.getDown_lon());
        downAddressChooseBean.setCityCode(bean.getDown_region_code());

        startOkUseCarActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The banner resumes scrolling only while it is visible, mirroring onPause.
        if (llVerticalTextview.getVisibility() == View.VISIBLE) {
            verticalTextview.startAutoScroll();
        }
        // toString never returns null, so the server-time check runs on every resume.
        if (tvDate.getText().toString() != null) {
            getCurrentTime();
        }
        // An empty pickup label means no address yet, so the map reloads and a new fix starts.
        if (TextUtils.isEmpty(tvUpAddress.getText().toString().trim())) {
            mAmap.reloadMap();
            mLocationTask.startSingleLocate();
        }
    }

    private void getCurrentTime() {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemTime(),
                new RxSubscriber<SystemTimeBean>(mContext) {
                    @Override
                    protected void _onNext(SystemTimeBean systemTimeBean) {

                        // Rebuilds a full date from the year-less label. The label must contain
                        // "周" followed by one character.
                        String currentYear = String.valueOf(calendarYear.get(Calendar.YEAR));
                        SecondCurrentSystemTime = systemTimeBean.getTime();
                        String tempDate = currentYear + "年" + tvDate.getText().toString();
                        // Cuts out the space, "周" and the weekday character, keeping the space
                        // before the time. "YYYY年MM月dd日 周X HH:mm" becomes "YYYY年MM月dd日 HH:mm".
                        String tvDateText = tempDate.substring(0, tempDate.lastIndexOf("周") - 1).toString() +
                                tempDate.substring(tempDate.lastIndexOf("周") + 2, tempDate.length()).toString();

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        try {
                            Date date = formatter.parse(SecondCurrentSystemTime);
                            // A chosen time earlier than server time plus 30 minutes makes
                            // getSystemTime reset the picker days and startTime; the date label
                            // itself is not rewritten.
                            if (Long.parseLong(String.valueOf(formatter1.parse(tvDateText).getTime())) <
                                    Long.parseLong(String.valueOf(date.getTime())) + 1000 * 60 * 30) {
                                getSystemTime();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    public void onPause() {

        super.onPause();
        mMapView.onPause();
        if (llVerticalTextview.getVisibility() == View.VISIBLE) {
            verticalTextview.stopAutoScroll();
        }
        TLog.e("onPause", "SpellCarFragment.onPause()");
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed while its view still exists, before the base class tears the view
        // down.
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location task and drops the Rx subscriptions added through addSubscribe.
        if (mLocationTask != null) {
            mLocationTask.onDestroy();
        }
        unSubscribe();
    }

    @Override
    protected  void onFirstUserVisible() {
        TLog.e("main","城际拼车onFirstUserVisible()");
        // On first visibility, the 15-second search cycle starts after 100 ms, unless
        // onDistanceSearched has already created the runnable.
        if (searchRun == null) {
            searchRun = new AroundSearchRun(SpellCarFragment.this, handler);
            handler.postDelayed(searchRun, 100);
        }
    }
    @Override
    protected  void onUserVisible() {
        TLog.e("main","城际拼车onUserVisible()");
        if (searchRun == null) {
            searchRun = new AroundSearchRun(SpellCarFragment.this, handler);

        }
        // Every return to visibility posts the runnable 100 ms later, restarting the search cycle
        // that onUserInvisible removed.
        handler.postDelayed(searchRun, 100);

    }

    @Override
    protected  void onUserInvisible() {
        TLog.e("main","城际拼车onUserInvisible()");
        // Cancels the next car search. The per-car polling loops end on their next run because
        // their markers are removed below.
        if (searchRun != null) {
            handler.removeCallbacks(searchRun);
        }

        if (spellMarkers != null && spellMarkers.size() > 0) {
            // Iterates over a copy, so removing markers cannot disturb the loop. Each marker is
            // removed from the map and destroyed.
            Map<Long, Marker> tempMap = new HashMap<>(spellMarkers);
            for (Long key : tempMap.keySet()) {
                Marker marker = tempMap.get(key);
                if (marker == null) continue;
                marker.remove();
                marker.destroy();
            }
            spellMarkers.clear();
        }
        // Destroys every moving overlay and clears the map, so startAnimation builds fresh
        // overlays for new markers.
        for (MovingPointOverlay overlay : movingOverlays.values()) {
            overlay.destroy();
        }
        movingOverlays.clear();
    }
    /**
     * 周边搜索
     */
    static class AroundSearchRun implements Runnable {
        /**
         * Holds the fragment and handler explicitly because the class is static. Each run searches
         * once and reposts itself 15000 ms later, so it repeats until removeCallbacks cancels it.
         */
        SpellCarFragment spell;
        Handler handler;

        private AroundSearchRun(SpellCarFragment spell, Handler handler) {
            this.spell = spell;
            this.handler = handler;
        }

        @Override
        public void run() {

            spell.getAroundCar();
            handler.postDelayed(this, 15000);
        }
    }

    /**
     * 获取所有城市接口回调成功
     */
    @Override
    public void onGetCityInfoSuccess(Object object) {
        // Unchecked cast; the presenter must deliver a List<CityCommonBean>. The list replaces the
        // contents of beanList.
        List<CityCommonBean> result = (List<CityCommonBean>) object;
        beanList.clear();
        beanList.addAll(result);
    }

    @Override
    public void onGetCityInfoFailed(String message) {

    }

    public void showMapView() {
        if (mMapView != null) {
            mMapView.setVisibility(View.VISIBLE);
        }
    }

    public void hideMapView() {
        if (mMapView != null) {
            // INVISIBLE keeps the map's layout space, so the surrounding views do not shift.
            mMapView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDoubleTap(float v, float v1) {
        TLog.e("Spell", "onDoubleTap");
    }

    @Override
    public void onSingleTap(float v, float v1) {
        TLog.e("Spell", "onSingleTap");
    }

    @Override
    public void onFling(float v, float v1) {
        TLog.e("Spell", "onFling");
    }

    @Override
    public void onScroll(float v, float v1) {
        TLog.e("Spell", "onScroll");
    }

    @Override
    public void onLongPress(float v, float v1) {
        TLog.e("Spell", "onLongPress");
    }

    @Override
    public void onDown(float v, float v1) {
        TLog.e("Spell", "onDown");
        // Fades the drag hint and the bubble out over 500 ms when a finger goes down. fillAfter
        // keeps them transparent until onUp fades them back in. Both views share one animation
        // instance.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(500);
        tuodong.startAnimation(alphaAnimation);
        tvAddressMain.startAnimation(alphaAnimation);
    }

    @Override
    public void onUp(float v, float v1) {
        TLog.e("Spell", "onUp");
        // The reverse of onDown: fades the drag hint and the bubble back to fully opaque over 500
        // ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(500);
        tuodong.startAnimation(alphaAnimation);
        tvAddressMain.startAnimation(alphaAnimation);
    }

    @Override
    public void onMapStable() {
        TLog.e("Spell", "onMapStable");
    }

    /**
     * 绘制围栏
     *
     * @param list
     */
    private void drawPolygonToMap(final List<GeoFenceBean> list) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // drawPolygon runs on a new worker thread under lock. Any exception it throws
                    // is discarded.
                    synchronized (lock) {
                        drawPolygon(list);
                    }
                } catch (Exception e) {


                }
            }
        }.start();
    }


    Runnable aroundSearchRun = new Runnable() {
        @Override
        public void run() {
            terminalAroundSearch(Utils.SixFourDecimalFormat(mUpMarker.getPosition().latitude) + "," + Utils.SixFourDecimalFormat(mUpMarker.getPosition().longitude));
            handler.postDelayed(this, 15 * 1000);
        }
    };

    /**
     * 绘制所有围栏
     *
     * @param geoFenceBeanList
     */
    private void drawPolygon(List<GeoFenceBean> geoFenceBeanList) {
        // Removes every previously drawn fence before drawing the new list.
        if (polygons.size() > 0) {
            for (Polygon polygon : polygons) {
                polygon.remove();
            }
            polygons.clear();
        }
        for (int i = 0; i < geoFenceBeanList.size(); i++) {
            String points = geoFenceBeanList.get(i).getPoints();

            // A fence needs a non-empty string with at least three ';'-separated points; others
            // are skipped.
            if (TextUtils.isEmpty(points)) continue;
            if (!points.contains(";")) continue;
            if (points.split(";").length < 3) continue;
            String[] split = points.split(";");
            String[] strings;
            List<LatLng> latLngList = new ArrayList<>();
            for (String aSplit : split) {
                strings = aSplit.split(",");
                // Each point is "lon,lat". For example, "1,2;3,4;5,6" gives (2,1), (4,3) and
                // (6,5).
                LatLng marker1 = new LatLng(Double.valueOf(strings[1]), Double.valueOf(strings[0]));
                latLngList.add(marker1);
            }

            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(latLngList);
            // The first point is appended again to close the ring; the example above ends with
            // (2,1) once more.
            polygonOptions.add(latLngList.get(0));
            polygonOptions.strokeColor(GeoFenConst.STROKE_COLOR).fillColor(GeoFenConst.FILL_COLOR).strokeWidth(1);
            Polygon polygon = mAmap.addPolygon(polygonOptions);
            polygons.add(polygon);
        }

        // The hint text says whether the current pickup lies inside any fence; it needs
        // mStartPosition to be set.
        if (containsLatLng(new LatLng(mStartPosition.latitude, mStartPosition.longitude))) {
            txtTuoDong.setText("拖动地图可修改上车点");
        } else {
            txtTuoDong.setText("当前位置不在接送范围内");
        }
    }

    /**
     * 两点距离
     *
     * @param latLng
     * @param latLng1
     */
    private void distanceSearch(LatLng latLng, LatLng latLng1) {


        List<LatLonPoint> latLonPoints = new ArrayList<>();
        // One origin and one destination, so onDistanceSearched reads a single result item. The
        // query runs asynchronously and reports back through that listener.
        latLonPoints.add(new LatLonPoint(latLng.latitude, latLng.longitude));
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(latLonPoints);
        LatLonPoint latLonPoint = new LatLonPoint(latLng1.latitude, latLng1.longitude);
        distanceQuery.setDestination(latLonPoint);

        distanceQuery.setType(0);// 设置测量方式
        TLog.d(TAG, "latLng = " + latLng.toString() + ",latLng1 = " + latLng1.toString());
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);

    }

    /**
     * 该点是否在围栏内
     *
     * @param latLng
     * @return
     */
    private boolean containsLatLng(LatLng latLng) {
        boolean contains = false;
        // Returns false when no fences are drawn, and returns true at the first fence that
        // contains the point.
        if (polygons.size() <= 0)
            return false;
        for (Polygon polygon : polygons) {
            contains = polygon.contains(latLng);
            if (contains)
                return true;
        }
        return contains;
    }
}
