/*
 * Runs the in-city car booking map: a pin fixed near the screen centre marks the pickup point, and
 * dragging the map reverse-geocodes the new centre into the pickup address, city and adcode. While
 * the fragment is visible, a self-rescheduling task searches for nearby vehicles every 15 seconds.
 * Each vehicle marker it gets back is then polled every 5 seconds for its latest track point and
 * moved smoothly to that point. Pickup and drop-off choices arrive as event-bus events. Tapping
 * the drop-off row first checks that the city is open and that the user can order, then opens the
 * address chooser. A chosen drop-off launches the confirmation screen with the merged trip in
 * homeAddressBean.
 */
package com.torvira.youe.citycar.view.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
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
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.SnackBarUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.api.SimpleOnTrackListener;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialCheckOpenCityContract;
import com.torvira.youe.citycar.presenter.SpecialCheckOpenCityPresenter;
import com.torvira.youe.citycar.view.activity.SpecialChooseAddressActivity;
import com.torvira.youe.map.OnClickInfoWindowLisener;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PoiSearchTask;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.map.util.Utils;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.TerminalAroundSearchBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.ConfirmUseCarActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.widgets.popupwindow.SpecialChooseDatePup;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.DateUtil;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe:
 * <p>
 * 市内专车
 */

public class CityCarMainFragment extends BaseMvpFragment implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, OnClickInfoWindowLisener, OnLocationGetListener, AMap.OnCameraChangeListener, SpecialCheckOpenCityContract.View, AMapGestureListener, DistanceSearch.OnDistanceSearchListener, PoiSearchTask.OnInputTipCompleteLisener {


    private static final String TAG = "CityCarMainFragment";
    /**
     * Argument key under which newInstance stores its string.
     */
    private static final String TEST_KET = "TEST_KEY";
    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.tuodong)
    AutoLinearLayout tuodong;
    @BindView(R.id.tv_addressmain)
    TextView tvAddressmain;
    @BindView(R.id.iv_right)
    ImageView ivChange;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    @BindView(R.id.tv_up_address)
    TextView tvUpAddress;
    @BindView(R.id.tv_down_address)
    TextView tvDownAddress;
    @BindView(R.id.all_choose_time)
    AutoLinearLayout mLlChooseTime;
    @BindView(R.id.special_now)
    TextView mTxtNow;
    @BindView(R.id.special_appointment_time)
    TextView mTxtYuYue;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.vertical_textview)
    VerticalTextview verticalTextview;
    @BindView(R.id.home_location)
    ImageView homeLocation;

    @BindView(R.id.ll_vertical_textview)
    LinearLayout llVerticalTextview;

    /**
     * Obtained from mMapView in setUpMap, so it stays null until onViewCreated has run.
     */
    private AMap mAmap;
    /**
     * Region code from the latest reverse geocode; it is passed to the address chooser screens.
     */
    private String cityCode = null;
    /**
     * City name of the current pickup, set by reverse geocoding, by a chosen pickup event or by a
     * POI lookup, and copied into homeAddressBean when a drop-off is chosen.
     */
    public String city = null;
    public String district = null;
    /**
     * Current pickup. It is replaced by event 2000 or a POI lookup, and filled in place by
     * locationAddress after a reverse geocode.
     */
    private SpecialChooseAddressBean upBean = new SpecialChooseAddressBean();
    private SpecialChooseAddressBean downBean = new SpecialChooseAddressBean();
    /**
     * The trip actually sent to ConfirmUseCarActivity; changeAddress may swap its pickup and
     * drop-off fields.
     */
    private SpecialHomeAddressBean homeAddressBean = new SpecialHomeAddressBean();
    /**
     * Last known map centre and pickup coordinate; onCameraChangeFinish measures from it to the
     * new target before overwriting it.
     */
    private LatLng mStartPosition;
    MyLocationStyle myLocationStyle;
    private LocationTask mLocationTask;
    //逆地理编码
    private RegeocodeTask mRegeocodeTask;
    /**
     * Flipped by the swap button; changeAddress reads it to decide whether homeAddressBean holds
     * the swapped or the original order.
     */
    private boolean changeUpAndDown = false;
    /**
     * Centre pin pinned to screen pixels, so its getPosition is whatever lies under it after each
     * camera move; getAroundCar searches around it.
     */
    private Marker mUpMarker;
    /**
     * Adcode of the pickup region used for the open-city check; it starts empty rather than null.
     */
    private String waitOrderAdCode = "";
    private SpecialCheckOpenCityPresenter mPresenter = null;
    private CustomDialog orderRemindDialog;

    //专车点
    private Map<Long, Marker> specialMarkers = new HashMap<>();
    /**
     * specialMarkers holds vehicle markers keyed by terminal id, and this map holds one
     * smooth-move overlay per marker; startAnimation creates each overlay on first use, and
     * onUserInvisible destroys and clears both maps.
     */
    private Map<Marker, MovingPointOverlay> movingPointOverlays = new HashMap<>();
    /**
     * Created with the constructing thread's looper; it drives the vehicle search loop and every
     * per-marker polling runnable.
     */
    private Handler handler = new Handler();
    private AroundSearchRun searchRun;
    /**
     * Set only by a touch drag, so reverse geocoding after a camera change happens for user drags
     * and not for programmatic animateCamera calls.
     */
    private boolean ISMOVE = false;              //移动地图是否重新定位
    PoiSearchTask poiSearchTask;
    int onCameraChange = 0;

    private AMapTrackClient aMapTrackClient;                //高德轨迹

    // 获取控件的高度
    private int measuredHeight;
    /**
     * Size of the time-choice row captured after layout; both stay 0 until the post in
     * initViewsAndEvents runs, and the height is the expand/collapse target.
     */
    private int measuredWidth;

    SpecialChooseDatePup chooseDatePopup;

    /**
     * Appointment time as "yyyy-MM-dd HH:mm:ss", set by the date picker; null until the user picks
     * one.
     */
    private String time;            //预约时间
    private DistanceSearch distanceSearch;          //高德距离计算

    /**
     * Stores the given string in the arguments under TEST_KET.
     */
    public static CityCarMainFragment newInstance(String test) {
        Bundle args = new Bundle();
        CityCarMainFragment fragment = new CityCarMainFragment();
        args.putString(TEST_KET, test);
        fragment.setArguments(args);
        return fragment;
    }

    public LatLng getmStartPosition() {
        return mStartPosition;
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new SpecialCheckOpenCityPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void onFirstUserVisible() {
        TLog.e("main", "市内专车onFirstUserVisible()");

        if (searchRun == null) {
            searchRun = new AroundSearchRun(this, handler);
            handler.postDelayed(searchRun, 100);
        }


    }

    @Override
    protected void onUserVisible() {
        TLog.e("main", "市内专车onUserVisible()");

        if (searchRun == null) {
            searchRun = new AroundSearchRun(this, handler);
        }
        handler.postDelayed(searchRun, 100);
    }

    @Override
    protected void onUserInvisible() {

        TLog.e("main", "市内专车onUserInvisible()");

        if (searchRun != null) {
            handler.removeCallbacks(searchRun);
        }

        if (specialMarkers != null && specialMarkers.size() > 0) {
            // Iterates over a copy so clearing specialMarkers afterwards does not disturb the
            // loop.
            Map<Long, Marker> mMap = new HashMap<>(specialMarkers);
            Long keyId;
            for (Iterator it = mMap.keySet().iterator(); it.hasNext(); ) {
                keyId = (Long) it.next();
                Marker tempMaker = mMap.get(keyId);
                if (tempMaker != null) {
                    tempMaker.remove();
                    tempMaker.destroy();
                }
            }
            specialMarkers.clear();
        }

        for (MovingPointOverlay overlay : movingPointOverlays.values()) {
            overlay.destroy();
        }
        movingPointOverlays.clear();

    }


    /**
     * Runnable that searches for nearby vehicles and then reposts itself every 15000 ms until
     * removeCallbacks stops it. It holds a strong reference to the fragment for as long as it
     * stays posted.
     */
    static class AroundSearchRun implements Runnable {
        CityCarMainFragment cityCarMainFragment;
        Handler handler;

        private AroundSearchRun(CityCarMainFragment cityCarMainFragment, Handler handler) {
            this.cityCarMainFragment = cityCarMainFragment;
            this.handler = handler;
        }

        @Override
        public void run() {
            cityCarMainFragment.getAroundCar();
            handler.postDelayed(this, 15000);
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_city_car_main;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Dispatches bus events by code: 2000 sets the pickup, 2001 sets the drop-off and opens
     * confirmation, 1019 and 1021 look up a city's government POI to recentre, and 1020 updates
     * the scrolling tips.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 选择了上车点
        if (eventCenter.getEventCode() == 2000) {
            // The cast assumes code 2000 always carries a SpecialChooseAddressBean.
            upBean = (SpecialChooseAddressBean) eventCenter.getData();

            waitOrderAdCode = upBean.getAdCode();

            homeAddressBean.setUpAddress(upBean.getAddress());
            homeAddressBean.setUpLon(upBean.getLon());
            homeAddressBean.setUpLat(upBean.getLat());

            homeAddressBean.setUpAddressDetails(upBean.getAddressDetails());

            tvUpAddress.setText(upBean.getAddress());
            tvAddressmain.setText(upBean.getAddress());

            city = upBean.getCityName();

            updateTitleCity(upBean.getDistrict());

            // parseDouble throws if the bean's coordinates are missing or not numeric. The
            // animated move leaves ISMOVE false, so the chosen address is not overwritten by a
            // reverse geocode.
            mStartPosition = new LatLng(Double.parseDouble(upBean.getLat()), Double.parseDouble(upBean.getLon()));
            CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(mStartPosition, 17);
            mAmap.animateCamera(mUpdate);
        }

        // 选择了下车点
        if (eventCenter.getEventCode() == 2001) {
            downBean = (SpecialChooseAddressBean) eventCenter.getData();

            // Rejects a drop-off equal to the pickup, either by identical coordinate strings or by
            // identical address text; coordinates are compared as text, so "30.1" and "30.10"
            // count as different.
            if ((downBean.getLat().equals(homeAddressBean.getUpLat()) && downBean.getLon().equals(homeAddressBean.getUpLon())) || downBean.getAddress().equals(homeAddressBean.getUpAddress())) {
                ToastUtils.toast(mContext, "上下车地址不能一样，请重新选择");
            } else {
                homeAddressBean.setDownAddress(downBean.getAddress());
                homeAddressBean.setDownLat(downBean.getLat());       //纬度
                homeAddressBean.setDownLon(downBean.getLon());   //经度

                homeAddressBean.setDownAddressDetails(downBean.getAddressDetails());

                // Carries the pickup adcode recorded earlier, not one derived from the drop-off.
                homeAddressBean.setSpecialAdCode(waitOrderAdCode);

                homeAddressBean.setCityName(city);


                Bundle bundle = new Bundle();
                bundle.putString("which", "special");
                bundle.putSerializable("bean", homeAddressBean);

                //是否选择了预约
                bundle.putString("model", mTxtNow.isSelected() ? "1" : "2");

                // The model is "1" for ride-now and "2" for appointment, and time is only added
                // for an appointment that already has one.
                if (mTxtYuYue.isSelected() && !TextUtils.isEmpty(time)) {
                    bundle.putString("time", time);
                }

                readyGo(ConfirmUseCarActivity.class, bundle);

            }
        }

        if (eventCenter.getEventCode() == 1019) {
            TLog.d("choose_city", "市内收到城市选择");

            CityCommonBean cityCommonBean = (CityCommonBean) eventCenter.getData();

            // Searches for "<region name>政府" inside the chosen region; the first result is handled
            // like a chosen pickup through the listener passed in setUpMap.
            poiSearchTask.search(cityCommonBean.getRegion_name() + "政府", cityCommonBean.getRegion_code(), 10, 1, false);
        }

        if (eventCenter.getEventCode() == 1021) {
            // Here the event carries a bare code string, used both in the query text and as the
            // region to search.
            String cityCode = (String) eventCenter.getData();
            poiSearchTask.search(cityCode + "政府", cityCode, 10, 1, false);
        }

        // 滚动提示文本
        if (eventCenter.getEventCode() == 1020) {
            // Unchecked cast; a null or empty list hides the tip strip.
            ArrayList<String> belowTips = (ArrayList<String>) eventCenter.getData();
            if (belowTips != null && belowTips.size() != 0) {
                llVerticalTextview.setVisibility(View.VISIBLE);
                setVerticalTextview(belowTips);
            } else {

                llVerticalTextview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Any exception from map setup is only printed, so the fragment keeps running even if the
        // map, location and search helpers were not all created.
        super.onViewCreated(rootView, savedInstanceState);
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        mLlChooseTime.post(new Runnable() {
            @Override
            public void run() {
                // 获取控件的高度
                measuredHeight = mLlChooseTime.getMeasuredHeight();
                // Posted so the row is measured after layout; reading the size earlier would give
                // 0.
                measuredWidth = mLlChooseTime.getMeasuredWidth();
            }
        });


        // Starts in ride-now mode, which collapses the time row. That animation is posted after
        // the measuring runnable on the same view, so it already sees measuredHeight.
        selectedNowOrYuYue(true);

        initDatePicker();

    }


    // 切换现在用车和预约用车
    private void selectedNowOrYuYue(boolean isAnimation) {
        // true selects ride-now and false selects appointment; the two states are always set
        // opposite to each other.
        mTxtNow.setSelected(isAnimation);
        mTxtYuYue.setSelected(!isAnimation);

        updateNowOrYuYue();
    }

    private void updateNowOrYuYue() {
        if (mTxtNow.isSelected()) {
            animationNowOrYuYue(true);
        } else if (mTxtYuYue.isSelected()) {
            animationNowOrYuYue(false);
        }
    }

    /**
     * Ride-now animates the time row from measuredHeight down to 0, and appointment animates it
     * from 0 up to measuredHeight; posting keeps the order behind any pending measurement.
     */
    private void animationNowOrYuYue(final boolean isAnimation) {
        mLlChooseTime.post(new Runnable() {
            @Override
            public void run() {

                if (isAnimation) {
                    Animation(mLlChooseTime, measuredHeight, 0);
                } else {
                    Animation(mLlChooseTime, 0, measuredHeight);
                }
            }
        });
    }

    private void Animation(final AutoLinearLayout linearLayout, int start, int end) {
        // Animates the row's height over 500 ms between the given values, for example 0 to 120 px
        // when expanding.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);

        //刷新
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //获得当前的值
                float animatorValue = (float) valueAnimator.getAnimatedValue();

                // UI更新
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(measuredWidth, (int) animatorValue);

                // Each frame installs fresh LinearLayout params with the captured width, so only
                // the height changes; this requires the row's parent to be a LinearLayout.
                linearLayout.setLayoutParams(params1);
            }
        });

        valueAnimator.setDuration(500);
        valueAnimator.start();
    }


    // 初始化时间选择器
    private void initDatePicker() {
        // Builds the picker once; its listener is the only place that writes time and the time
        // label.
        chooseDatePopup = new SpecialChooseDatePup(mContext);

        chooseDatePopup.setCurrent(false);

        chooseDatePopup.setDateChooseListener(new SpecialChooseDatePup.chooseDatePopupConfirm() {
            @Override
            public void chooseDateConfirm(String month_day, String hour, String minute) {
                // The "当前时间" option stamps the present minute; any other day is converted through
                // ViewUtils.exchangeDate and joined with the hour and minute, for example hour
                // "09" and minute "30" give "<date> 09:30:00".
                if (month_day.equals("当前时间")) {

                    Date date = new Date(System.currentTimeMillis());

                    time = DateUtil.format(date, "yyyy-MM-dd HH:mm") + ":00";

                    mTvTime.setText(ViewUtils.getWeek2(date) + "  " + DateUtil.format(date, "HH:mm") + "用车");

                } else {
                    time = ViewUtils.exchangeDate(month_day, "yyyy-MM-dd") + " " + hour + ":" + minute + ":00";

                    mTvTime.setText(month_day + " " + hour + ":" + minute + "用车");
                }
            }
        });
    }

    // 选择时间
    private void showDatePicker() {
        // Passes the current selection so the picker can open on it; time may still be null here.
        chooseDatePopup.showDataChoose(time);

        chooseDatePopup.show(mTvTime);

    }


    /**
     * 判断时间是否过期
     *
     * @return 预约时间距现在不足30分钟时返回 true
     */
    private boolean overrate() {
        // Returns true and shows a tip when the chosen time is under 30 minutes away. The present
        // time is truncated to the minute before comparing, so at 10:00 a time of 10:20 fails,
        // 10:30 passes, and any past time fails. With no time chosen it returns false.
        if (!TextUtils.isEmpty(time)) {
            Date currentDate = new Date(System.currentTimeMillis());
            currentDate = DateUtil.parse(DateUtil.format(currentDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            long currentTime = currentDate.getTime();
            Date timeDate = DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");
            long long_time = timeDate.getTime();
            TLog.d("overrate", currentTime + " - " + long_time + " = " + (currentTime - long_time));
            if (long_time - currentTime < 30 * 60 * 1000) {
                tip("预约时间已过期，请重新选择");
                return true;
            }
        }

        return false;
    }


    /**
     * 设置滚动的文本
     *
     * @param belowTips
     */

    public void setVerticalTextview(ArrayList<String> belowTips) {
        // Each tip is shown for 3000 ms with a 300 ms scroll between tips; an empty or null list
        // hides the strip instead.
        if (belowTips != null && belowTips.size() > 0) {
            llVerticalTextview.setVisibility(View.VISIBLE);
            verticalTextview.setTextList(belowTips);
            verticalTextview.setText(15, 0, Color.BLACK);
            verticalTextview.setTextStillTime(3000);
            verticalTextview.setAnimTime(300);
            verticalTextview.startAutoScroll();
        } else {
            llVerticalTextview.setVisibility(View.GONE);
        }

    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap(Bundle savedInstanceState) {
        // mMapView.onCreate must run before getMap. The map is fixed at zoom 17 without tilt,
        // rotation or zoom buttons, and the location dot refreshes every 2000 ms with a
        // transparent accuracy circle.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        aMapTrackClient = new AMapTrackClient(mContext);        //初始化高德轨迹
        new MapStyleUtil(mContext, mAmap);
        mAmap.setAMapGestureListener(this);


        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnMapLoadedListener(this);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));

        mAmap.setMyLocationEnabled(true);
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.setOnMarkerClickListener(this);
        mLocationTask = new LocationTask(mContext);
        distanceSearch = new DistanceSearch(mContext);
        distanceSearch.setDistanceSearchListener(this);
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(mContext);
        poiSearchTask = new PoiSearchTask(mContext, this);
        //注册监听
        mAmap.setOnCameraChangeListener(this);

        // Only a finger drag sets ISMOVE; taps and programmatic moves leave it false.
        mAmap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    ISMOVE = true;
                }
            }
        });

        setUpMarker();
    }

    /**
     * 往地图上添加一个Marker
     */
    private void setUpMarker() {
        // Creates the pin only once, since setUpMap and onMapLoaded both call this. It is pinned
        // 50 px above the middle of the whole display, not of the map view; on a 1080x1920 screen
        // that is pixel (540, 910).
        if (mUpMarker == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.location_marker, mMapView, false);

            mUpMarker = mAmap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromView(view)));


            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int width = dm.widthPixels;

            int height = dm.heightPixels;

            mUpMarker.setPositionByPixels(width / 2, height / 2 - 50);
        }
    }


    @Override
    public void onMapLoaded() {

        mRegeocodeTask.setOnLocationGetListener(this);
        mStartPosition = new LatLng(Double.valueOf(App.currentLat), Double.valueOf(App.currentLon));
        setUpMarker();
        // 设置监听器
        mAmap.setOnCameraChangeListener(this);

        mLocationTask.startSingleLocate();
    }


    /**
     * dip转为PX
     */
    private static int dip2px(Context context, float dipValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; at density 3, 8 dip gives
        // 24.5, which becomes 24.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }

    /**
     * 标记弹跳动画
     *
     * @param latlon
     */
    public void pinJumpAnimation(Marker mGoogleMarker, LatLng latlon) {
        // Converts the point to screen space, lifts it 8 dip and converts back, then slides the
        // marker to that spot over 300 ms. Any failure is swallowed, so the pin simply does not
        // bounce.
        if (mGoogleMarker != null) {
            try {
                //Projection对象，用于屏幕坐标与经纬度之间的相互转换
                Projection mProjection = mAmap.getProjection();

                //屏幕坐标和Marker覆盖物坐标
                Point markerPoint = mProjection.toScreenLocation(latlon);
                markerPoint.y = markerPoint.y - dip2px(mContext, 8);
                //Marker更新后的坐标件
                LatLng markerLatLng = mProjection.fromScreenLocation(markerPoint);

                Animation mAnimation = new TranslateAnimation(markerLatLng);
                mAnimation.setDuration(300);
                mGoogleMarker.setAnimation(mAnimation);
                mGoogleMarker.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationEnd() {
                    }
                });

                mGoogleMarker.startAnimation();

            } catch (Throwable throwable) {

            }

        }

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onClickMarkerInfoWindow() {
        // The info window action needs a drop-off first; otherwise it shows a snackbar and stops.
        if (CommonUtils.isEmpty(tvDownAddress.getText().toString().trim())) {
            SnackBarUtil.show(tvDownAddress, R.string.please_choose_down_address);
            return;
        }

        startOkUseCarActivity();
    }

    private void startOkUseCarActivity() {
    }

    @Override
    public void onLocationGet(PositionEntity positionEntity) {
        // 隐藏Loading
        hideL();
        TLog.d("cityCarMain", "onLocationGet=" + positionEntity.toString());
        mLocationTask.stopLocate();
        if (positionEntity.address != null) {
            tvUpAddress.setText(positionEntity.address);
            tvAddressmain.setText(positionEntity.address);
            App.qu = positionEntity.district;
        }


        mStartPosition = new LatLng(positionEntity.latitue, positionEntity.longitude);
        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(mStartPosition, 17);
        mAmap.animateCamera(mUpdate);
        mRegeocodeTask.search(positionEntity.latitue, positionEntity.longitude);
    }

    /**
     * Depends on MainActivity.instance being set, since it updates the host title with the
     * district.
     */
    private void updateTitleCity(String region) {
        this.district = region;
        MainActivity.instance.updateTitleTxt(district);
    }

    /**
     * Copies the geocoded address and coordinates into upBean and the trip's pickup. The details
     * come from upBean, which onRegecodeGet updates just before calling this.
     */
    private void locationAddress(PositionEntity positionEntity) {
        upBean.setAddress(positionEntity.address);
        upBean.setLat(String.valueOf(positionEntity.latitue));
        upBean.setLon(String.valueOf(positionEntity.longitude));

        homeAddressBean.setUpAddress(upBean.getAddress());
        homeAddressBean.setUpLat(upBean.getLat());
        homeAddressBean.setUpLon(upBean.getLon());

        homeAddressBean.setUpAddressDetails(upBean.getAddressDetails());
    }


    private void showInfoWindow() {

        tvAddressmain.setText(tvUpAddress.getText().toString().trim());

    }


    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {
        TLog.d("cityCarMain", "onRegecodeGet=" + positionEntity.toString());

        positionEntity.latitue = mStartPosition.latitude;
        positionEntity.longitude = mStartPosition.longitude;

        //刷新UI
        if (positionEntity.address != null) {
            tvUpAddress.setText(positionEntity.address);
            upBean.setAddressDetails(positionEntity.addressDetails);
            showInfoWindow();
        }

        cityCode = positionEntity.cityCode;
        city = positionEntity.cityName;

        updateTitleCity(positionEntity.district);

        //记录逆地理编码得到的adCode
        waitOrderAdCode = positionEntity.adCode;

        //停止定位
        mLocationTask.stopLocate();

        // Runs even when the address is null, in which case the pickup address becomes null too.
        locationAddress(positionEntity);


    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        tvAddressmain.clearAnimation();
        tvAddressmain.setVisibility(View.GONE);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Measures from the previous centre to the new target; only a jump of more than 2000 m
        // restarts the vehicle search early, in onDistanceSearched.
        if (mStartPosition != null)
            distanceSearch(mStartPosition, cameraPosition.target);

        //更新当前位置
        mStartPosition = cameraPosition.target;

        // The new target becomes the pickup coordinate before the bounce and the optional reverse
        // geocode.
        tvAddressmain.setVisibility(View.VISIBLE);

        pinJumpAnimation(mUpMarker, cameraPosition.target);


        if (ISMOVE) {
            mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);
            ISMOVE = false;
        }
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
        if (i == 1000) {
            List<DistanceItem> results = distanceResult.getDistanceResults();

            if (results != null) {
                TLog.d("CityCarMainFragment", "distance = " + results.get(0).getDistance());
                if (results.get(0).getDistance() > 2000) {          //判断当前视角的终点距离大于2000米时才更新地图车辆

                    // Removing pending runs first keeps a single loop alive instead of adding a
                    // second one.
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
     * Builds the "lat,lon" centre string from the pin's current position through
     * Utils.SixFourDecimalFormat.
     */
    private void getAroundCar() {
        terminalAroundSearch(Utils.SixFourDecimalFormat(mUpMarker.getPosition().latitude) + "," + Utils.SixFourDecimalFormat(mUpMarker.getPosition().longitude));
    }


    @Override
    public void onSpecialInputSuccess(ArrayList<SpecialChooseAddressBean> mlist) {
        SpecialChooseAddressBean ab = mlist.get(0);

        city = ab.getCityName();

        waitOrderAdCode = ab.getAdCode();

        updateTitleCity(ab.getDistrict());

        upBean = ab;

        homeAddressBean.setUpAddress(ab.getAddress());

        homeAddressBean.setUpLon(upBean.getLon());
        homeAddressBean.setUpLat(upBean.getLat());

        homeAddressBean.setUpAddressDetails(upBean.getAddressDetails());

        tvUpAddress.setText(ab.getAddress());
        tvAddressmain.setText(ab.getAddress());
        mStartPosition = new LatLng(Double.parseDouble(ab.getLat()), Double.parseDouble(ab.getLon()));
        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(mStartPosition, 17);
        mAmap.animateCamera(mUpdate);
    }


    /**
     * 高德轨迹-周边搜索
     *
     * @param center 中心点的坐标，用逗号分隔
     */
    private void terminalAroundSearch(String center) {
        // Sends the centre with two fixed parameters. Only errcode 10000 with errmsg "OK" updates
        // the markers; other replies are logged and failures are ignored.
        Call<TerminalAroundSearchBean> call = RetrofitHelper.getInstance().create().terminalAroundsearch(center, "2000", "2");

        call.enqueue(new Callback<TerminalAroundSearchBean>() {
            @Override
            public void onResponse(Call<TerminalAroundSearchBean> call, Response<TerminalAroundSearchBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().errcode == 10000 && TextUtils.equals(response.body().errmsg, "OK")) {

                        TLog.d("terminalAroundSearch", response.body().toString());

                        // The current marker map and the results go to Utils.updateSpellTASB; each
                        // entry of the map it returns gets its own position poller.
                        Map<Long, Marker> mMap = Utils.updateSpellTASB(mAmap, specialMarkers, response.body().data.results);

                        //开启定时查询
                        if (mMap != null) {
                            // Iterates over a copy so later changes to the returned map do not
                            // affect the loop.
                            Map<Long, Marker> mTempMap = new HashMap<>(mMap);
                            long keyLong = 0;
                            for (Iterator it = mTempMap.keySet().iterator(); it.hasNext(); ) {
                                keyLong = (long) it.next();  //获取Key

                                queryLatestRunnable(keyLong, mTempMap.get(keyLong));
                            }

                        }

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


    /**
     * 每5秒查询一次终端的最新位置，Marker被移除后停止
     */
    private void queryLatestRunnable(long terminalId, Marker marker) {
        // The first query runs after 100 ms. Removal is checked after querying, so one last query
        // can still be issued for a marker that was removed in between.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                queryLatestPoint(terminalId, marker);

                if (marker == null || marker.isRemoved()) {
                    handler.removeCallbacks(this);  // removed
                } else {
                    handler.postDelayed(this, 5000);
                }
            }
        };
        handler.postDelayed(runnable, 100);
    }

    /**
     * 查询最新一个点
     */
    private void queryLatestPoint(long terminalId, Marker marker) {
        // Needs a logged-in user. The service id comes from the user's sid when present, otherwise
        // from Constants.SERVICE_ID; a non-numeric sid makes parseLong throw.
        if (App.mUserInfoBean == null) {
            return;
        }
        long serviceId = TextUtils.isEmpty(App.mUserInfoBean.getSid()) ? Constants.SERVICE_ID : Long.parseLong(App.mUserInfoBean.getSid());

        LatestPointRequest request = new LatestPointRequest(serviceId, terminalId);

        aMapTrackClient.queryLatestPoint(request, new SimpleOnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                if (latestPointResponse.isSuccess()) {
                    com.amap.api.track.query.entity.Point point = latestPointResponse.getLatestPoint().getPoint();
                    TLog.d("terminalAroundSearch", "查询实时位置成功，实时位置：" + pointToString(point));

                    startAnimation(marker, point);

                } else {
                    TLog.d("terminalAroundSearch", "查询实时位置失败，" + latestPointResponse.getErrorMsg());
                }
            }
        });
    }

    /**
     * Animates the marker from its current position to the latest reported point. One overlay is
     * kept per marker and reused for every update.
     */
    private void startAnimation(Marker marker, com.amap.api.track.query.entity.Point point) {
        // The path runs from the marker's current position to the reported point.
        MovingPointOverlay movingPointOverlay = movingPointOverlays.get(marker);
        if (movingPointOverlay == null) {
            movingPointOverlay = new MovingPointOverlay(mAmap, marker);
            movingPointOverlays.put(marker, movingPointOverlay);
        }
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(marker.getPosition());
        latLngs.add(new LatLng(point.getLat(), point.getLng()));
        LatLng drivePoint = latLngs.get(0);
        // drivePoint is the first point itself, so the nearest point lies on the first segment,
        // and the move normally covers the whole two-point path.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.
                calShortestDistancePoint(latLngs, drivePoint);
        if (pair == null) {
            return;
        }
        latLngs.set(pair.first, drivePoint);
        movingPointOverlay.setPoints(latLngs.subList(pair.first, latLngs.size()));
        // A five-second move matches the five-second poll, so each slide ends about when the next
        // point arrives.
        movingPointOverlay.setTotalDuration(5);
        movingPointOverlay.startSmoothMove();
    }

    /**
     * Formats a track point for logs, with the upload time rendered in the device locale.
     */
    private String pointToString(com.amap.api.track.query.entity.Point point) {
        return "{"
                + "lat: " + point.getLat()
                + ", lng: " + point.getLng()
                + ", 上传时间: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(point.getTime()))
                + ", 定位精度" + point.getAccuracy()
                + ", 其他属性参考文档..."
                + "}";
    }


    /**
     * Ignores rapid repeat taps, then routes each control: time picker, ride-now or appointment
     * toggle, address swap, relocate, pickup chooser, drop-off flow, call dialog and warning
     * screen.
     */
    @OnClick({R.id.iv_right, R.id.iv_call, R.id.linear_choose_up_city, R.id.linear_down, R.id.iv_location, R.id.iv_warning, R.id.special_appointment_time, R.id.special_now, R.id.all_choose_time})
    public void OnClick(View view) {

        if (ExampleUtil.isFastClick()) return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.all_choose_time:       //时间选择
                showDatePicker();

                break;
            case R.id.special_appointment_time://预约用车
                if (!mTxtYuYue.isSelected()) {
                    selectedNowOrYuYue(false);
                }
                break;
            case R.id.special_now:             //现在用车
                if (!mTxtNow.isSelected()) {
                    selectedNowOrYuYue(true);
                }
                break;
            case R.id.iv_right:
                // A swap needs a drop-off shown. It toggles the flag, rewrites both rows, then
                // recentres on whichever point is now the pickup.
                if (tvDownAddress.getText().toString().trim() != null && !tvDownAddress.getText().toString().trim().equals("")) {
                    changeUpAndDown = !(changeUpAndDown);
                } else {
                    ToastUtils.toast(mContext, "请选择下车点");
                    return;
                }

                changeAddress();
                mStartPosition = new LatLng(Double.parseDouble(homeAddressBean.getUpLat()), Double.parseDouble(homeAddressBean.getUpLon()));
                CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(mStartPosition, 17);
                mAmap.animateCamera(mUpdate);
                break;
            case R.id.iv_location:
                // Reloads the map and requests a fresh single fix, which recentres through
                // onLocationGet.
                mAmap.reloadMap();
                mLocationTask.startSingleLocate();
                break;
            case R.id.linear_choose_up_city:
                bundle = new Bundle();

                bundle.putString("CITY_KEY", "SPECIAL_UP");
                bundle.putString("cityCode", cityCode);
                bundle.putString("city", city);
                readyGo(SpecialChooseAddressActivity.class, bundle);
                break;
            case R.id.linear_down:
                // The drop-off flow requires a network connection and, for appointments, a time at
                // least 30 minutes ahead. It then checks the pickup adcode; the chain continues in
                // isOpenCitySuccess, isCanOrderSuccess and chooseSpecialEndPoint.
                if (!NetUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toast(mContext, "网络连接异常");

                    return;
                }

                if (mTxtYuYue.isSelected()) {
                    if (overrate()) {
                        return;
                    }
                }

                // A null adcode skips the check and requests a new fix instead.
                if (waitOrderAdCode != null)
                    mPresenter.isOpenCityService(2, waitOrderAdCode);
                else {
                    ToastUtils.toast(mContext, "定位信息有误，正在重新定位...");
                    mLocationTask.startSingleLocate();
                }
                break;
            case R.id.iv_call:
                ((MainActivity) getActivity()).showCallCarDialog();
                break;
            case R.id.iv_warning:
                readyGo(WarningActivity.class);
                break;
        }
    }


    /**
     * Opens the chooser in drop-off mode; the chosen address returns as event 2001.
     */
    private void chooseSpecialEndPoint() {
        Bundle bundle = new Bundle();
        bundle.putString("CITY_KEY", "SPECIAL_DOWN");
        bundle.putString("cityCode", cityCode);
        bundle.putString("city", city);
        readyGo(SpecialChooseAddressActivity.class, bundle);
    }


    /**
     * When the flag is set, the pickup fields take the drop-off bean and vice versa; when it is
     * cleared, both are restored from upBean and downBean. The beans themselves are never swapped.
     */
    private void changeAddress() {
        if (changeUpAndDown) {

            tvUpAddress.setText(homeAddressBean.getDownAddress());
            tvDownAddress.setText(homeAddressBean.getUpAddress());

            homeAddressBean.setUpLat(downBean.getLat());       //纬度
            homeAddressBean.setUpLon(downBean.getLon());       //经度
            homeAddressBean.setUpAddress(downBean.getAddress());
            homeAddressBean.setUpAddressDetails(downBean.getAddressDetails());

            homeAddressBean.setDownLon(upBean.getLon());
            homeAddressBean.setDownLat(upBean.getLat());
            homeAddressBean.setDownAddress(upBean.getAddress());
            homeAddressBean.setDownAddressDetails(upBean.getAddressDetails());

        } else {

            tvUpAddress.setText(upBean.getAddress());
            tvDownAddress.setText(downBean.getAddress());

            homeAddressBean.setUpLat(upBean.getLat());       //纬度
            homeAddressBean.setUpLon(upBean.getLon());       //经度
            homeAddressBean.setUpAddress(upBean.getAddress());
            homeAddressBean.setUpAddressDetails(upBean.getAddressDetails());

            homeAddressBean.setDownLon(downBean.getLon());
            homeAddressBean.setDownLat(downBean.getLat());
            homeAddressBean.setDownAddress(downBean.getAddress());
            homeAddressBean.setDownAddressDetails(downBean.getAddressDetails());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the map view and resumes tip scrolling only if the strip is
        // shown.
        mMapView.onResume();

        if (llVerticalTextview.getVisibility() == View.VISIBLE) {
            verticalTextview.startAutoScroll();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();

        if (llVerticalTextview.getVisibility() == View.VISIBLE) {
            verticalTextview.stopAutoScroll();
        }

        TLog.e("onPause", "CityCarMainFragment.onPause()");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle that setUpMap later passes back to
        // onCreate.
        mMapView.onSaveInstanceState(outState);

    }


    @Override
    public void cityOpen() {
        chooseSpecialEndPoint();
    }

    @Override
    public void cityUnOpen(String msg) {
        showRemindDialog();
    }

    @Override
    public void isOpenCitySuccess(IsOpenCityBean isOpenCityBean) {
        // Only an exact "yes" continues, and can-order is asked with the employee id, service type
        // 2 and the same "1"/"2" mode sent to confirmation.
        if (isOpenCityBean != null && isOpenCityBean.getIsOpen().equals("yes")) {

            mPresenter.isCanOrder(App.mUserInfoBean.getEmployee_id(), 2, mTxtNow.isSelected() ? "1" : "2");
        } else {
            tip("当前城市未开通");
        }
    }

    @Override
    public void isOpenCityFailed(String msg) {
        tip(msg);
    }

    @Override
    public void isCanOrderSuccess(BaseBean baseBean) {
        chooseSpecialEndPoint();
    }

    @Override
    public void isCanOrderFailed(String msg) {
        tip(msg);
    }


    /**
     * Builds a new dialog on each call; its only button closes it.
     */
    private void showRemindDialog() {
        orderRemindDialog = new CustomDialog(mContext, "提示：", "该城市未开通服务，请选择其他城市", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemindDialog.dismiss();
            }
        });
        if (orderRemindDialog != null) {
            if (!orderRemindDialog.isShowing()) {
                orderRemindDialog.show();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Releases the map view, any visible dialog and the location task.
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();


        if (orderRemindDialog != null && orderRemindDialog.isShowing()) {
            orderRemindDialog.dismiss();
            orderRemindDialog = null;
        }
        if (mLocationTask != null)
            mLocationTask.onDestroy();

    }

    @Override
    public void onDown(float x, float y) {
        // Fades the pin area and label out over 500 ms while a finger is down; fillAfter keeps
        // them faded until onUp runs the reverse fade.
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setFillAfter(true);
        anim.setDuration(500);
        tuodong.startAnimation(anim);
        tvAddressmain.startAnimation(anim);
    }

    @Override
    public void onUp(float x, float y) {
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setFillAfter(true);
        anim.setDuration(500);
        tuodong.startAnimation(anim);
        tvAddressmain.startAnimation(anim);
    }

    @Override
    public void onSingleTap(float v, float v1) {

    }

    @Override
    public void onDoubleTap(float v, float v1) {

    }

    @Override
    public void onScroll(float v, float v1) {

    }

    @Override
    public void onFling(float v, float v1) {

    }

    @Override
    public void onMapStable() {

    }

    @Override
    public void onLongPress(float v, float v1) {
    }

    @Override
    public void onInputSuccess(ArrayList<ChooseAddressBean> mlist) {

    }

    /**
     * 高德距离计算
     */
    private void distanceSearch(LatLng latLng, LatLng latLng1) {
        // Asks for the distance from one origin to one destination asynchronously; the answer
        // arrives in onDistanceSearched.
        List<LatLonPoint> start = new ArrayList<>();
        start.add(new LatLonPoint(latLng.latitude, latLng.longitude));
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(start);
        //设置终点
        query.setDestination(new LatLonPoint(latLng1.latitude, latLng1.longitude));
        query.setType(0);
        TLog.d("CityCarMainFragment", "latLng = " + latLng.toString() + ",latLng1 = " + latLng1.toString());
        distanceSearch.calculateRouteDistanceAsyn(query);
    }
}
