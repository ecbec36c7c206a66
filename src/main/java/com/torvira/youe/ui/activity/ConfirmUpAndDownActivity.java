/*
 * Checks a trip's pick-up and drop-off points against service fences that the presenter fetches
 * and this screen draws as polygons on an AMap map, one point per phase. isFirstFlow marks the
 * first phase, and containsCode and isUpNotOpen choose which point each phase handles. Each fence
 * reply sorts and draws the fences, then calls containsUpAndDown. That method either moves to the
 * second phase and fetches new fences, offers recommended addresses or a route list, or opens the
 * confirm-car screen. Dragging the map sets isMove, so the finished camera move is reverse
 * geocoded and written into the bean for the point being edited.
 */
package com.torvira.youe.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.base.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.itemdecoration.SpaceDecoration;
import com.torvira.youe.R;
import com.torvira.youe.api.MatrixBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.GeoFenceBean;
import com.torvira.youe.citycar.model.RouteByEleFenceBean;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.presenter.ConfirmUpAndDownPresenter;
import com.torvira.youe.presenter.contract.ConfirmUpAndDownContract;
import com.torvira.youe.ui.GeoFenConst;
import com.torvira.youe.ui.adapter.RecommendAddressAdapter;
import com.torvira.youe.ui.fragment.ChooseDownCityFragment;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the view for ConfirmUpAndDownPresenter and as the listener for map load, camera,
 * reverse geocode and drive route results. The presenter's success callbacks drive the phase
 * logic, while the failure callbacks show a tip, some also hiding loading or refreshing the list.
 */
public class ConfirmUpAndDownActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener, OnLocationGetListener, ConfirmUpAndDownContract.View,
        RouteSearch.OnRouteSearchListener {

    private MyLocationStyle myLocationStyle;
    private AMap mAmap;
    /**
     * Created once by setUpMarker and placed by screen pixels rather than by coordinates, so it
     * stays over the map centre while the map is dragged under it.
     */
    private Marker homeMarker;
    /**
     * Marks the original drop-off coordinates with a fixed icon when phase one finds that point
     * outside every fence and recommendations are offered.
     */
    private Marker downMarker;
    private RegeocodeTask mRegeocodeTask;
    MapView mMapView;
    TextView mTxtAddress;
    Button mTxtConfirm;
    TextView mTxtWindow;
    private ConfirmUpAndDownPresenter confirmUpAndDownPresenter;
    private ChooseAddressBean upAddressBean;//上车点
    private ChooseAddressBean downAddressBean;//下车点
    private HomeAddressBean homeAddressBean;
    private String type;//1是现在，2预约
    /**
     * Sent together with regions in the phase-one fence request.
     */
    private String routeId;
    /**
     * Read from extras; together with isFirstFlow and isUpNotOpen it decides which bean the pin
     * edits, which fences are fetched and which labels are shown.
     */
    private boolean containsCode;
    /**
     * Parallel to geoFenceBeans: drawPolygon appends to both in the same step and every clear
     * empties both, so containsLatLng can read the fence bean at the polygon's index.
     */
    private List<Polygon> polygons = new ArrayList<>();
    /**
     * Name labels drawn for fences; they are removed and destroyed whenever the polygons are
     * cleared.
     */
    private List<Text> polygonTexts = new ArrayList<>();
    private List<GeoFenceBean> geoFenceBeans = new ArrayList<>();
    /**
     * Passed to both the phase-one fence request and the recommendation request.
     */
    private String regions;
    //是否为第一次
    private boolean isFirstFlow = true;
    /**
     * Copied from the incoming HomeAddressBean and handed on unchanged in goToConfirmUseCar.
     */
    private String startTime;
    /**
     * When set, containsLatLng collects the ids of every containing fence instead of stopping at
     * the first, and phase two may branch to a route choice.
     */
    private boolean isUpNotOpen;
    private boolean isMove = false;
    /**
     * Every vertex of every fence drawn since the last fence reply; containsUpAndDown takes its
     * extreme points to frame the map.
     */
    private List<LatLng> centerList = new ArrayList<>();
    LinearLayout mLlRecommend;
    RecyclerView mRecyclerView;
    TextView mTxtRecommendCopyView;
    /**
     * Camera target from the last user drag; onRegecodeGet puts these back into the geocode
     * result, so the stored coordinates are the map centre rather than the geocoder's.
     */
    private double lat;
    private double lon;
    // RecyclerView 适配器数据
    private List<ChooseAddressBean> data;
    private RecommendAddressAdapter addressAdapter;
    /**
     * Passed through unchanged to ConfirmUseCarActivity.
     */
    private String carpool_time_config;
    /**
     * Index of the selected row in routeBean; it starts at 0, so the first route counts as
     * selected before any tap.
     */
    private int mRoutePosition;
    /**
     * Set once a route list arrives; while it is non-empty, the confirm button skips the fence
     * checks and uses the selected route's id.
     */
    private List<RouteByEleFenceBean> routeBean;
    /**
     * Drive route searcher whose results come back to onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView must already be bound when super.onCreate returns, because setUpMap uses it at
        // once.
        setUpMap(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state, so the bundle is forwarded to it, as the other lifecycle
        // calls are forwarded below.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // When the activity is finishing, overlays are removed and the map is destroyed already at
        // pause; onDestroy then runs the same steps again.
        if (isFinishing()) {
            for (Polygon polygon : polygons) {
                polygon.remove();
            }
            for (Text text : polygonTexts) {
                text.remove();
                text.destroy();
            }
            unSubscribe();
            if (null != downMarker) downMarker.remove();
            if (null != homeMarker) homeMarker.remove();
            if (mMapView != null) mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the same removal steps as the finishing branch of onPause.
        for (Polygon polygon : polygons) {
            polygon.remove();
        }
        for (Text text : polygonTexts) {
            text.remove();
            text.destroy();
        }
        unSubscribe();
        if (null != downMarker) downMarker.remove();
        if (null != homeMarker) homeMarker.remove();
        if (mMapView != null) mMapView.onDestroy();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_up_dwon;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTv(R.string.confirm_address);
        // Labels are set from the flags read out of the extras before any fence reply arrives.
        updateTxt();
        // The confirm button stays hidden until containsUpAndDown finds the point outside a fence
        // or needs a route choice.
        mTxtConfirm.setVisibility(View.GONE);
        initRecyclerView();
        // Loading shown here is hidden by the hideL calls in the fence callbacks.
        showL();
        // Starts the fence request chain; nothing is drawn until its reply arrives.
        getGeoFenceInfoByCityCode();
    }

    /**
     * The label names the point the pin currently edits. It is the pick-up point in the first
     * phase when containsCode is set, or in the second phase when isUpNotOpen is set or
     * containsCode is clear. Otherwise it is the drop-off point.
     */
    private void updateTxt() {
        mTxtWindow.setText(TextUtils.concat("拖动地图可修改",
                (isUpNotOpen && !isFirstFlow)
                        || (containsCode && isFirstFlow) || (!containsCode && !isFirstFlow) ?
                        "上车点" : "下车点"));
        mTxtConfirm.setText(TextUtils.concat("确定",
                (isUpNotOpen && !isFirstFlow)
                        || (containsCode && isFirstFlow) || (!containsCode && !isFirstFlow) ?
                        "上车点" : "下车点"));
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpaceDecoration(20));
        data = new ArrayList<>();
        addressAdapter = new RecommendAddressAdapter(new OnItemClickListeners() {
            @Override
            public void onItemClick(ViewHolder holder, Object object, int posion) {
                // A recommendation tap writes its coordinates, name, address, district and city into
                // the drop-off bean, with the region code filling both the city code and the adcode. The camera
                // move is programmatic, so no reverse geocoding overwrites these values.
                ChooseAddressBean bean = (ChooseAddressBean) object;
                double latitude = Double.parseDouble(bean.getLat());
                double longitude = Double.parseDouble(bean.getLon());
                LatLng latLng = new LatLng(latitude, longitude);
                isMove = false;
                mAmap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                // containsLatLng may write a fence id and adcode onto one bean while it checks;
                // the adcode set from the region code below replaces any adcode it wrote on the
                // drop-off bean.
                mTxtConfirm.setEnabled(containsLatLng(latLng));
                mTxtAddress.setText(bean.getName());
                downAddressBean.setLon(bean.getLon());
                downAddressBean.setLat(bean.getLat());
                downAddressBean.setName(bean.getName());
                downAddressBean.setAddress(bean.getAddress());
                downAddressBean.setCityCode(bean.getRegion_code());
                downAddressBean.setAdCode(bean.getRegion_code());
                downAddressBean.setDistrict(bean.getDistrict());
                downAddressBean.cityName = bean.cityName;
            }
        }, mContext);

        addressAdapter.setDatas(data);
        mRecyclerView.setAdapter(addressAdapter);

    }

    /**
     * Replaces the recommendation adapter on the same RecyclerView with a route list; a null list
     * shows an empty list.
     */
    private void setRouteByEleFenceAdapter(List<RouteByEleFenceBean> route) {
        if (null == route)
            route = new ArrayList<>();
        BaseQuickAdapter<RouteByEleFenceBean, BaseViewHolder> adapter = new BaseQuickAdapter<RouteByEleFenceBean, BaseViewHolder>(R.layout.layout_route_ele_fence, route) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RouteByEleFenceBean routeByEleFenceBean) {
                // The row at mRoutePosition gets the selected icon; the click listener below
                // changes the position and redraws every row.
                baseViewHolder.setBackgroundRes(R.id.ivRouteChoose,
                        mRoutePosition == baseViewHolder.getAdapterPosition() ?
                                R.mipmap.ic_selected : R.mipmap.ic_select_normal);
                baseViewHolder.setText(R.id.txt_route_name, routeByEleFenceBean.getRouteName());

                // The night band is the day band reversed: a day_time_conf of 07:00-22:00 shows
                // 22:00-07:00 for night, and without a dash the night band stays empty.
                String time = "";
                if (!TextUtils.isEmpty(routeByEleFenceBean.getDay_time_conf()) &&
                        routeByEleFenceBean.getDay_time_conf().contains("-")) {
                    String[] split = routeByEleFenceBean.getDay_time_conf().split("-");
                    if (split.length > 1) {
                        time = split[1] + "-" + split[0];
                    }
                }
                // Prices are inserted as returned; a null value formats as the text null through
                // %s.
                baseViewHolder.setText(R.id.txt_route_price,
                        String.format("日间时段%s 拼车%s元/人 包车%s元/人\n夜间时段%s 拼车%s元/人 夜间包车%s元/人",
                                routeByEleFenceBean.getDay_time_conf(),
                                routeByEleFenceBean.getPc_day_price(),
                                routeByEleFenceBean.getBc_day_price(),
                                time,
                                routeByEleFenceBean.getPc_night_price(),
                                routeByEleFenceBean.getBc_night_price()
                        ));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the index is stored here; onClick reads routeBean at this index when
                // confirming.
                mRoutePosition = position;
                adapter.notifyDataSetChanged();
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Needs both beans with a non-empty adcode; otherwise no request is made and nothing is drawn.
     */
    private void getGeoFenceInfoByCityCode() {
        if (null != upAddressBean && !TextUtils.isEmpty(upAddressBean.getAdCode())) {
            if (null != downAddressBean && !TextUtils.isEmpty(downAddressBean.getAdCode())) {
                // Phase one with isUpNotOpen set or containsCode clear asks by routeId and
                // regions; every other case falls to the branches below.
                if ((isUpNotOpen && isFirstFlow) ||
                        (!containsCode && isFirstFlow)) {
                    confirmUpAndDownPresenter.getGeoFenceInfo(routeId, regions);
                } else {
                    // isUpNotOpen uses the drop-off fence id that containsLatLng stored in phase
                    // one; otherwise both adcodes are joined, so 110105 and 110108 are sent as
                    // 110105,110108.
                    if (isUpNotOpen) {
                        confirmUpAndDownPresenter.getGeoFenceInfoById(
                                downAddressBean.getElefence_id(), downAddressBean.getAdCode()
                        );
                    } else {
                        confirmUpAndDownPresenter.getGeoFenceInfoByCode(
                                upAddressBean.getAdCode() + "," + downAddressBean.getAdCode()
                        );
                    }
                }
            }
        }
    }

    private void setUpMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate before getMap is called.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        MapStyleUtil mapStyleUtil = new MapStyleUtil(mContext, mAmap);
        //初始化定位蓝点样式类。myLocationStyle.myLocationType()方法来设置定位蓝点的显示模式。例如，连续定位、定位一次、定位并且根据手机方向旋转地图。
        myLocationStyle = new MyLocationStyle();

        //连续定位间隔
        myLocationStyle.interval(2000);
        //设置定位蓝点精度圆形区域的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置定位蓝点区域的填充色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转，并且蓝点会跟随设备移动。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        mAmap.setMyLocationEnabled(true);
        //设置定位蓝点的Style
        mAmap.setMyLocationStyle(myLocationStyle);

        //当前地图的缩放级别
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));

        //隐藏缩放按钮
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        //设置是否可以根据地图中心点缩放地图
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        //关闭地图倾斜手势
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        //缩放控件位置和LOGO位置
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);

        // The camera listener is attached only in onMapLoaded, so the initial zoom above never
        // reaches onCameraChangeFinish.
        mAmap.setOnMapLoadedListener(this);

        //设置地理编码监听
        mRegeocodeTask = new RegeocodeTask(mContext);
        // Reverse geocode results arrive in onRegecodeGet.
        mRegeocodeTask.setOnLocationGetListener(this);

        mRouteSearch = new RouteSearch(mContext);
        // Drive route results arrive in onDriveRouteSearched.
        mRouteSearch.setRouteSearchListener(this);

        // This is the only place isMove is raised, which is what tells user drags apart from
        // programmatic camera moves in onCameraChangeFinish.
        mAmap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                isMove = true;
            }
        });
    }

    /**
     * 驾车路线查询
     */
    public void RouteSearch(LatLonPoint startPoint, LatLonPoint endPoint) {
        // Builds a driving query between the two points, passing the mode code and the empty
        // avoid-area and road arguments unchanged; the result arrives asynchronously in
        // onDriveRouteSearched.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                2, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
        TLog.d("confirm", "Search------startPosition = " + startPoint.toString() + "\n" +
                "+endPosition = " + endPoint.toString());

    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is built here and kept in a field, so the fence requests and the view
        // callbacks share one instance.
        confirmUpAndDownPresenter = new ConfirmUpAndDownPresenter(mContext, this);
        return this.confirmUpAndDownPresenter;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // HOME_ADDRESS_KEY carries the start time and both address beans; most later steps parse
        // coordinates from these beans.
        this.homeAddressBean = (HomeAddressBean) extras.getSerializable("HOME_ADDRESS_KEY");
        // Defaults to 1 when absent, matching the field's note.
        this.type = extras.getString("NOW_OR_YUYUE", "1");
        this.routeId = extras.getString("routeId", "");
        this.containsCode = extras.getBoolean("containsCode", false);
        this.isUpNotOpen = extras.getBoolean("isUpNotOpen", false);
        this.regions = extras.getString("regions", "");
        // The phase flag may arrive already cleared, so the screen can start directly in phase
        // two.
        this.isFirstFlow = extras.getBoolean("isFirstFenceMonitor", true);
        carpool_time_config = extras.getString("carpool_time_config", "");
        if (null != this.homeAddressBean) {
            this.startTime = this.homeAddressBean.getStartTime();
            this.upAddressBean = this.homeAddressBean.getUpCityBean();
            this.downAddressBean = this.homeAddressBean.getDownCityBean();
            // The log line dereferences both beans, so they must be non-null whenever the outer
            // bean is present.
            TLog.d("confirmUpAndDown", "up=" + upAddressBean.toString() + ",down = " + downAddressBean.toString());
        }
    }

    @Override
    public void onMapLoaded() {
        //地图加载完成 设置定位标记
        if (!isFirstFlow || containsCode) {
            // The pin appears at load only in phase two or when phase one edits the pick-up point;
            // otherwise containsUpAndDown adds it later if the checked point is outside.
            setUpMarker();
        }
        // Registering only after load keeps earlier camera changes out of onCameraChangeFinish.
        mAmap.setOnCameraChangeListener(this);
    }

    private void setUpMarker() {
        // Runs once: later calls find homeMarker set and neither re-place it nor move the camera.
        if (null == homeMarker) {
            View markerView = LayoutInflater.from(mContext).inflate(R.layout.location_marker, mMapView, false);
            homeMarker = mAmap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(markerView))
            );
            // Pixel placement waits for layout, because the map's width and height are not final
            // before it; the listener removes itself so it fires once.
            mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TLog.d("height", "getY = " + mMapView.getY() + "，getPivotY = " + mMapView.getPivotY() + ",getRotationY = " + mMapView.getRotationY()
                            + ",getScaleY = " + mMapView.getScaleY() + ",getScrollY = " + mMapView.getScrollY() + "，getTranslationY = " + mMapView.getTranslationY());
                    mMapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // With the anchor at the icon centre, raising it by half its height puts the
                    // icon's bottom edge on the map centre: for a 1000-pixel-high map and an
                    // 80-pixel icon, y is 500 - 40 = 460 and the icon spans 420 to 500.
                    homeMarker.setPositionByPixels(
                            mMapView.getWidth() / 2,
                            mMapView.getHeight() / 2 - (homeMarker.getIcons().get(0).getHeight() / 2)
                    );
                }
            });


            //逻辑问题 当往外走的时候  上车点是地址搜索出来的地址  默认在定位的地址  所以要移动到上车点位置

            mAmap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(
                                    ((!isFirstFlow && isUpNotOpen) ||
                                            (isFirstFlow && containsCode) ||
                                            (!isFirstFlow && !containsCode) ? upAddressBean : downAddressBean)
                                            .getLat()),
                            Double.parseDouble(((!isFirstFlow && isUpNotOpen) ||
                                    (isFirstFlow && containsCode) ||
                                    (!isFirstFlow && !containsCode) ? upAddressBean : downAddressBean)
                                    .getLon()))));

        }
    }

    /**
     * Intermediate camera changes are ignored; work happens only when a move finishes.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //反编码-转化为地址
        if (isMove) {
            // Cleared first, so only one geocode runs per drag and later programmatic moves do not
            // geocode.
            isMove = false;
            lat = cameraPosition.target.latitude;
            lon = cameraPosition.target.longitude;
            pinJumpAnimation(homeMarker, cameraPosition.target);
            // The address text and the bean update wait for onRegecodeGet.
            mRegeocodeTask.search(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
    }

    /**
     * Plays a short hop: the position is projected to screen pixels, raised by 8 dp, projected
     * back, and the marker is translated there over 300 ms; any error thrown is ignored.
     */
    public void pinJumpAnimation(Marker marker, LatLng position) {
        if (marker == null) {
            return;
        }
        try {
            final Projection projection = mAmap.getProjection();
            Point markerPoint = projection.toScreenLocation(position);
            // Screen y grows downward, so subtracting moves the target up.
            markerPoint.y = markerPoint.y - dip2px(mContext, 8);
            LatLng markerLatlng = projection.fromScreenLocation(markerPoint);
            Animation animation = new TranslateAnimation(markerLatlng);
            animation.setDuration(300);
            marker.setAnimation(animation);
            marker.startAnimation();
        } catch (Throwable e) {
        }
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 8 dp at density 3.0 gives
        // 24.0 + 0.5 = 24.5, cast to 24.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Location fixes are not used here; only reverse geocode results matter.
     */
    @Override
    public void onLocationGet(PositionEntity positionEntity) {

    }

    @Override
    public void onRegecodeGet(PositionEntity address) {
        // Coordinates are overwritten with the drag target before the fence check and the bean
        // write.
        address.latitue = lat;
        address.longitude = lon;
        mTxtAddress.setText(address.address);

        //反编码-判断是否在围栏内
        if (containsLatLng(new LatLng(address.latitue, address.longitude))) {
            // A point inside any drawn fence enables confirmation; containsLatLng has already
            // written the fence data onto one of the beans.
            mTxtConfirm.setEnabled(true);
            mTxtWindow.setText("拖动地图可修改地址");
        } else {
            // The warning names the drop-off point in phase one when isUpNotOpen is set or
            // containsCode is clear, and the pick-up point otherwise; phase two swaps the two
            // names.
            if (isFirstFlow)
                tip("您所选的" + (isUpNotOpen || !containsCode ? "下车点" : "上车点") + "超出运营区域，请选择" +
                        "围栏内距离您最近的点");
            else
                tip("您所选的" + (isUpNotOpen || !containsCode ? "上车点" : "下车点") + "超出运营区域，请选择" +
                        "围栏内距离您最近的点");
            // The address below is still stored when outside; onClick checks containment again
            // before moving on.
            mTxtConfirm.setEnabled(false);
        }
        //修改对应的数值
        if ((!isFirstFlow && isUpNotOpen) || (isFirstFlow && containsCode) || (!isFirstFlow && !containsCode)) {
            // The bean written is chosen by the same condition as the label in updateTxt.
            upAddressBean.setLon(String.valueOf(address.longitude));
            upAddressBean.setLat(String.valueOf(address.latitue));
            upAddressBean.setName(address.address);
            upAddressBean.setAddress(address.addressDetails);
            upAddressBean.setCityCode(address.cityCode);
            upAddressBean.setAdCode(address.adCode);
            upAddressBean.setDistrict(address.district);
            upAddressBean.cityName = address.cityName;
        } else {
            downAddressBean.setLon(String.valueOf(address.longitude));
            downAddressBean.setLat(String.valueOf(address.latitue));
            downAddressBean.setName(address.address);
            downAddressBean.setAddress(address.addressDetails);
            downAddressBean.setCityCode(address.cityCode);
            downAddressBean.setAdCode(address.adCode);
            downAddressBean.setDistrict(address.district);
            downAddressBean.cityName = address.cityName;
        }
    }

    /**
     * Fences are drawn with name labels; centerList is rebuilt, but polygons already on the map
     * are kept. A null or empty list changes nothing.
     */
    @Override
    public void getGeoFenceInfoSuccess(List<GeoFenceBean> fenceBeans) {
        if (fenceBeans != null && fenceBeans.size() > 0) {
            //排序 让前面级别低的围栏显示出来
            Collections.sort(fenceBeans, comparator);
            centerList.clear();
            for (GeoFenceBean bean : fenceBeans) {
                // Passing true also draws each fence's name at its centre.
                drawPolygon(bean, true);
            }
            containsUpAndDown();
        }
    }

    /**
     * 判断上下车点是否在围栏内
     */
    private void containsUpAndDown() {
        // In phase one the point checked is the drop-off when isUpNotOpen is set or containsCode
        // is clear, and the pick-up otherwise.
        if (isFirstFlow) {
            double lat = Double.parseDouble((isUpNotOpen ? downAddressBean.getLat() :
                    !containsCode ?
                            downAddressBean.getLat() : upAddressBean.getLat()));
            double lon = Double.parseDouble(isUpNotOpen ? downAddressBean.getLon() :
                    !containsCode ? downAddressBean.getLon() : upAddressBean.getLon());
            if (containsLatLng(new LatLng(lat, lon))) {
                // Inside a fence: the phase flips, the phase-one fences and labels are cleared,
                // and fences for the other point are requested; their reply runs this method again
                // in phase two.
                isFirstFlow = false;
                updateTxt();
                if (null != polygons && polygons.size() > 0) {
                    for (Polygon polygon : polygons) {
                        polygon.remove();
                    }
                    polygons.clear();
                    geoFenceBeans.clear();
                    for (Text text : polygonTexts) {
                        text.remove();
                        text.destroy();
                    }
                    polygonTexts.clear();
                }
                // With isUpNotOpen, the drop-off fence id, which containsLatLng just filled with
                // the ids of every fence containing it, selects the next fences.
                if (isUpNotOpen) {
                    confirmUpAndDownPresenter.getGeoFenceInfoById(
                            downAddressBean.getElefence_id(), downAddressBean.getAdCode());
                } else {
                    //完全在围栏内  重新拿围栏绘制
                    getGeoFenceInfoByCityCode();
                }
            } else {
                // Outside every fence: the map is framed around the point and the fence vertices
                // so the rider can see where service runs.
                hideL();
                mTxtConfirm.setVisibility(View.VISIBLE);
                //不在围栏内 展开笔刷 推荐上下车点
                TLog.d("polygonsLatLon", centerList.toString());
                // The (0,0) start values let the first vertex win the minimum tests, which check
                // for a zero latitude; the maximum tests rely on vertex coordinates being above
                // zero.
                LatLng minLatLon = new LatLng(0, 0);
                LatLng maxLatLon = new LatLng(0, 0);
                LatLng minLat = new LatLng(0, 0);
                LatLng maxLat = new LatLng(0, 0);
                //求出纬度和经度的最大最小值
                for (LatLng point : centerList) {
                    // Vertices (30.1, 120.2) and (30.3, 120.0) give minLat (30.1, 120.2), maxLat
                    // (30.3, 120.0), a minimum-longitude point of (30.3, 120.0) and a
                    // maximum-longitude point of (30.1, 120.2).
                    if (minLat.latitude == 0 || point.latitude < minLat.latitude) {
                        minLat = point;
                    }
                    if (point.latitude > maxLat.latitude) {
                        maxLat = point;
                    }

                    if (minLatLon.latitude == 0 || point.longitude < minLatLon.longitude) {
                        minLatLon = point;
                    }
                    if (point.longitude > maxLatLon.longitude) {
                        maxLatLon = point;
                    }
                }
                // The point itself is passed as the centre with the four extreme vertices; if no
                // fence could be drawn, centerList is empty and all four stay at (0,0).
                AmapUtils.zoomToSpanWithCenter(mAmap,
                        new LatLng(Double.parseDouble(isUpNotOpen || !containsCode ? downAddressBean.getLat() :
                                upAddressBean.getLat()),
                                Double.parseDouble(isUpNotOpen ? downAddressBean.getLon() :
                                        !containsCode ? downAddressBean.getLon() : upAddressBean.getLon())
                        )
                        , minLatLon, maxLat, maxLatLon, minLat);
                TLog.d("zoomToSpanWithCenter", "minLat = " + minLat + ",maxLat = " + maxLat + ",minLon = "
                        + minLatLon + ",maxLon = " + maxLatLon);
                // Recommendations are offered only when phase one checked the drop-off point. A
                // marker keeps the original drop-off visible, the pin is added, and nearby
                // addresses for regions are requested.
                if (isUpNotOpen || !containsCode) {
                    mLlRecommend.setVisibility(View.VISIBLE);
                    mTxtRecommendCopyView.setVisibility(View.VISIBLE);
                    tvMsg.setText("提示：您选择的区域暂未开通，请选择附近地点乘车");

                    //气泡提示
                    downMarker = mAmap.addMarker(new MarkerOptions()
                            .position(new LatLng(
                                    Double.parseDouble(downAddressBean.getLat()),
                                    Double.parseDouble(downAddressBean.getLon())))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_down_marker))
                    );
                    //气泡提示
                    setUpMarker();
                    //如果不在围栏内 为你推荐具体上下车地点
                    confirmUpAndDownPresenter.getUpDownCarAddressInfo_n(regions, null);
                }
            }
            // The address text shows the point that was checked.
            mTxtAddress.setText((isUpNotOpen || !containsCode) ? downAddressBean.getName() : upAddressBean.getName());
        } else {
            // Phase two checks the pick-up when isUpNotOpen is set or containsCode is clear, and
            // the drop-off otherwise.
            TLog.d("drawFence", "判断是否在围栏内");

            //判断是否在围栏内
            double lat = Double.parseDouble(isUpNotOpen || !containsCode ? upAddressBean.getLat() :
                    downAddressBean.getLat());
            double lon = Double.parseDouble(isUpNotOpen || !containsCode ? upAddressBean.getLon() :
                    downAddressBean.getLon());
            if (containsLatLng(new LatLng(lat, lon))) {
                hideL();
                // A comma in the pick-up fence id means containsLatLng found several containing
                // fences, so the rider must choose a route first; a single fence goes straight to
                // the next screen.
                if (this.isUpNotOpen && !TextUtils.isEmpty(upAddressBean.getElefence_id()) &&
                        upAddressBean.getElefence_id().contains(",")) {
                    //多线路
                    mTxtConfirm.setVisibility(View.VISIBLE);
                    TLog.d("confirmUpAndDown", "返选线路");
                    confirmUpAndDownPresenter.getRouteByEleFence(upAddressBean.getElefence_id(),
                            downAddressBean.getElefence_id());
                } else {
                    goToConfirmUseCar();
                }
            } else {
                // Outside in phase two: the pin is added so the rider can drag the point into a
                // fence.
                hideL();
                mTxtConfirm.setVisibility(View.VISIBLE);
                setUpMarker();
                // In the second phase with the point outside, only the first drawn fence is framed
                // around the point; nothing is framed when no polygon was drawn.
                if (!polygons.isEmpty())
                AmapUtils.zoomToSpanWithCenter(mAmap,
                        new LatLng(Double.parseDouble((isUpNotOpen || !containsCode) ? upAddressBean.getLat() :
                                downAddressBean.getLat()),
                                Double.parseDouble(isUpNotOpen || !containsCode ? upAddressBean.getLon() :
                                        downAddressBean.getLon())),
                        polygons.get(0).getPoints());
            }
            mTxtAddress.setText(
                    (isUpNotOpen || !containsCode) ? upAddressBean.getName() : downAddressBean.getName());

        }
    }

    @Override
    public void getGeoFenceInfoFailed(String msg) {
        hideL();
        TLog.e("confirmUpAndDown", msg);
        tip(msg);
    }

    /**
     * Counts drive route replies; reset when a new recommendation list arrives.
     */
    int num = 0;

    @Override
    public void getUpDownCarAddressInfo_nSuccess(List<ChooseAddressBean> data) {
        // A null list leaves the previous recommendations in place.
        if (null != data) {
            this.data.clear();
            this.data.addAll(data);
            num = 0;
            StringBuilder stringBuilder = new StringBuilder();
            for (ChooseAddressBean addressBean : data) {
                // Entries without both coordinates are dropped, and the destination string is
                // built from the rest in the same order, so matrix element i lines up with
                // this.data entry i. Two valid entries give 30.1,120.2;30.3,120.0.
                if (TextUtils.isEmpty(addressBean.getLat()) ||
                        TextUtils.isEmpty(addressBean.getLon())) {
                    this.data.remove(addressBean);
                    continue;
                }
                if (!TextUtils.isEmpty(stringBuilder.toString()))
                    stringBuilder.append(";");
                stringBuilder.append(addressBean.getLat());
                stringBuilder.append(",");
                stringBuilder.append(addressBean.getLon());
            }
            // The drop-off point is the origin of the distance request; with no valid entries no
            // request is sent and the list is not redrawn here.
            if (!TextUtils.isEmpty(stringBuilder.toString()))
                this.confirmUpAndDownPresenter.matrix(downAddressBean.getLat() + "," + downAddressBean.getLon(),
                        stringBuilder.toString());
        }
    }

    @Override
    public void getUpDownCarAddressInfo_nFailed(String msg) {
        tip(msg);
    }


    /**
     * Orders fences by numeric level, ascending, with an empty level counted as 0, so lower levels
     * are drawn first.
     */
    Comparator comparator = new Comparator<GeoFenceBean>() {
        @Override
        public int compare(GeoFenceBean geoFenceBean, GeoFenceBean t1) {
            int level1 = TextUtils.isEmpty(geoFenceBean.getLevel()) ? 0 : Integer.parseInt(geoFenceBean.getLevel());
            int level2 = TextUtils.isEmpty(t1.getLevel()) ? 0 : Integer.parseInt(t1.getLevel());
            return level1 <= level2 ? -1 : 1;
        }
    };

    @Override
    public void getFenceInfoByCodeSuccess(List<GeoFenceBean> list) {
        if (list != null && list.size() > 0) {
            //排序 让前面级别低的围栏显示出来
            Collections.sort(list, comparator);
            centerList.clear();
            for (GeoFenceBean bean : list) {
                // Only fences whose adcode matches the point being checked are drawn, without
                // labels: the drop-off's in phase two when containsCode is set, and the pick-up's
                // otherwise.
                if (bean.getAdcode().equals(containsCode && !isFirstFlow ?
                        downAddressBean.getAdCode() : upAddressBean.getAdCode()))
                    drawPolygon(bean, false);
            }
            containsUpAndDown();
        }
    }

    @Override
    public void getFenceInfoByCodeFailed(String msg) {
        hideL();
        tip(msg);
    }

    @Override
    public void matrixSuccess(List<MatrixBean> data) {
        // Only the first row's elements are used; each element's distance becomes the mileage of
        // the entry at the same index, and any extra entries keep their mileage.
        if (null != data && data.size() > 0) {
            if (data.get(0).elements != null && data.get(0).elements.size() > 0) {
                List<MatrixBean.ElementsBean> elements = data.get(0).elements;
                for (int i = 0; i < this.data.size(); i++) {
                    if (elements.size() > i)
                        this.data.get(i).setMileage(elements.get(i).distance);
                }
                // Sorted nearest first before the adapter is refreshed.
                sortAddress();
                addressAdapter.setDatas(this.data);
                addressAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void matrixFailed(String msg) {
        tip(msg);
        // On failure the list is still shown, in its current order.
        addressAdapter.setDatas(data);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGeoFenceInfoByIdSuccess(List<GeoFenceBean> fenceBeans) {
        // Same drawing as the routeId and regions reply, here for the lookup by fence id.
        if (fenceBeans != null && fenceBeans.size() > 0) {
            //排序 让前面级别低的围栏显示出来
            Collections.sort(fenceBeans, comparator);
            centerList.clear();
            for (GeoFenceBean bean : fenceBeans) {
                drawPolygon(bean, true);
            }
            containsUpAndDown();
        }
    }

    @Override
    public void getGeoFenceInfoByIdFailed(String msg) {
        hideL();
        tip(msg);
    }

    @Override
    public void getRouteByEleFenceSuccess(List<RouteByEleFenceBean> list) {
        // A null list stops here; an empty list still opens the panel but leaves routeBean empty,
        // so onClick falls back to the fence checks.
        if (null == list) {
            tip("未获取到线路");
            return;
        }
        routeBean = list;
        mLlRecommend.setVisibility(View.VISIBLE);
        mTxtConfirm.setText("确定线路");
        mTxtRecommendCopyView.setVisibility(View.VISIBLE);
        tvMsg.setText("提示：您选择的区域存在线路重叠，请先择具体线路乘车");
        setRouteByEleFenceAdapter(list);
        // Showing the panel can change the map's layout, so the pin is centred again once the next
        // layout pass finishes.
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TLog.d("height", "getY = " + mMapView.getY() + "，getPivotY = " + mMapView.getPivotY() + ",getRotationY = " + mMapView.getRotationY()
                        + ",getScaleY = " + mMapView.getScaleY() + ",getScrollY = " + mMapView.getScrollY() + "，getTranslationY = " + mMapView.getTranslationY());
                mMapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (null != homeMarker)
                    homeMarker.setPositionByPixels((mMapView.getWidth() / 2), (mMapView.getHeight() / 2) - (homeMarker.getIcons().get(0).getHeight() / 2));
            }
        });
    }

    @Override
    public void getRouteByEleFenceFailed(String msg) {
        tip(msg);
    }

    //isName 为 true 时同时绘制围栏名称
    private void drawPolygon(GeoFenceBean bean, boolean isName) {
        //绘制围栏
        try {
            // Points arrive as lon,lat pairs joined by semicolons, and at least three are needed
            // to draw anything; each pair is swapped into a LatLng, so 120.2,30.1 becomes latitude
            // 30.1, longitude 120.2.
            String points = bean.getPoints();
            if (!TextUtils.isEmpty(points) && points.contains(";") && points.split(";").length >= 3) {
                String[] split = points.split(";");
                List<LatLng> latLngList = new ArrayList<>();
                for (String s : split) {
                    String[] latLng1 = s.split(",");
                    latLngList.add(new LatLng(Double.parseDouble(latLng1[1]), Double.parseDouble(latLng1[0])));
                }
                // Vertices feed centerList for framing the map; containment uses the polygons
                // themselves.
                centerList.addAll(latLngList);
                PolygonOptions options = new PolygonOptions();
                Polygon polygon;
                options.addAll(latLngList);
                // The first vertex is repeated to close the ring.
                options.add(latLngList.get(0));
                options.strokeColor(GeoFenConst.STROKE_COLOR)//设置围栏边颜色
                        .fillColor(GeoFenConst.FILL_COLOR)//设置围栏内颜色
                        .strokeWidth(1);//边框宽度
                polygon = mAmap.addPolygon(options);
                // The centre is also lon,lat; a missing or comma-less centre draws no label, and a
                // missing name shows 未命名.
                if (isName && !TextUtils.isEmpty(bean.getCenter()) &&
                        bean.getCenter().contains(",")) {
                    TextOptions textOptions = new TextOptions();
                    String[] split1 = bean.getCenter().split(",");
                    textOptions.position(new LatLng(
                            Double.parseDouble(split1[1]),
                            Double.parseDouble(split1[0])
                    ));
                    textOptions.text(TextUtils.isEmpty(bean.getName()) ? "未命名" : bean.getName());
                    textOptions.fontColor(GeoFenConst.STROKE_COLOR);
                    textOptions.backgroundColor(GeoFenConst.TRANSPARENT_COLOR);// 设置背景色
                    Text tex = mAmap.addText(textOptions);
                    polygonTexts.add(tex);
                }
                // The polygon and its bean are appended together, keeping index i in both lists on
                // the same fence; if parsing throws before this, neither list gets the fence and
                // containsLatLng ignores it.
                polygons.add(polygon);
                geoFenceBeans.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断坐标是否在已绘制的围栏内，并记录所在围栏的信息
     */
    private boolean containsLatLng(LatLng latLng) {
        // Returns false when no fence is drawn. With isUpNotOpen, each containing fence adds its
        // id, so a point inside fences 12 and 15 stores 12,15 on the drop-off bean in phase one or
        // the pick-up bean in phase two. Otherwise the first containing fence writes its adcode
        // and id onto the edited point's bean and the check ends.
        if (polygons.size() > 0) {
            String fenceIds = "";
            for (int i = 0; i < polygons.size(); i++) {
                if (isUpNotOpen) {
                    if (polygons.get(i).contains(latLng)) {
                        fenceIds += TextUtils.isEmpty(fenceIds) ? "" : ",";
                        fenceIds += geoFenceBeans.get(i).getId();
                    }
                } else {
                    if (polygons.get(i).contains(latLng)) {
                        // Same bean choice as updateTxt; isUpNotOpen never reaches this branch.
                        if ((isFirstFlow && containsCode) || (!isFirstFlow && !containsCode)) {
                            upAddressBean.setAdCode(geoFenceBeans.get(i).getAdcode());
                            upAddressBean.setElefence_id(geoFenceBeans.get(i).getId());
                        } else {
                            downAddressBean.setAdCode(geoFenceBeans.get(i).getAdcode());
                            downAddressBean.setElefence_id(geoFenceBeans.get(i).getId());
                        }
                        return true;
                    }
                }

            }
            if (isUpNotOpen && !TextUtils.isEmpty(fenceIds)) {
                if (isFirstFlow)
                    downAddressBean.setElefence_id(fenceIds);
                else
                    upAddressBean.setElefence_id(fenceIds);
                return true;
            }
        }
        return false;
    }

    public void onClick(View view) {
        // Repeat taps in quick succession are dropped.
        if (ExampleUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_confirm_down_up:
                if (null != upAddressBean && null != downAddressBean && null != polygons) {
                    //存在多条线路时需先选择线路才能进行跳转
                    if (null != routeBean && routeBean.size() > 0) {
                        // A chosen route overrides the pick-up fence id and skips all fence
                        // checks.
                        this.upAddressBean.setElefence_id(routeBean.get(mRoutePosition).getId());
                        goToConfirmUseCar();
                        return;
                    }

                    if (isFirstFlow) {
                        // Phase one checks the dragged or chosen point again, using the drop-off
                        // when isUpNotOpen is set or containsCode is clear.
                        if (containsLatLng(new LatLng(
                                Double.parseDouble(isUpNotOpen || !containsCode ? downAddressBean.getLat() :
                                        upAddressBean.getLat()),
                                Double.parseDouble(isUpNotOpen || !containsCode ? downAddressBean.getLon() :
                                        upAddressBean.getLon()))
                        )) {
                            // The recommendation panel closes only when the phase-one point was
                            // the drop-off.
                            if (!containsCode) {
                                mLlRecommend.setVisibility(View.GONE);
                                mTxtRecommendCopyView.setVisibility(View.GONE);
                            }
                            showL();
                            if (null != polygons && polygons.size() > 0) {
                                for (Polygon polygon : polygons) {
                                    polygon.remove();
                                }
                                polygons.clear();
                                geoFenceBeans.clear();
                                for (Text text : polygonTexts) {
                                    text.remove();
                                    text.destroy();
                                }
                                polygonTexts.clear();
                            }
                            // The button stays disabled until a drag or recommendation tap finds
                            // the new point inside a fence.
                            isFirstFlow = false;
                            mTxtConfirm.setEnabled(false);
                            // Mirrors the phase-one switch in containsUpAndDown, so the next fence
                            // reply runs the phase-two check.
                            if (isUpNotOpen)
                                confirmUpAndDownPresenter.getGeoFenceInfoById(downAddressBean.getElefence_id(),
                                        downAddressBean.getAdCode());
                            else
                                getGeoFenceInfoByCityCode();
                            updateTxt();
                        } else
                            tip("当前位置不在接送范围内");
                    } else {
                        // Phase two checks the pick-up when isUpNotOpen is set or containsCode is
                        // clear, and the drop-off otherwise, then branches as containsUpAndDown
                        // does.
                        if (containsLatLng(new LatLng(
                                Double.parseDouble(isUpNotOpen || !containsCode ?
                                        upAddressBean.getLat() : downAddressBean.getLat()),
                                Double.parseDouble(isUpNotOpen || !containsCode ?
                                        upAddressBean.getLon() : downAddressBean.getLon())))) {
                            if (this.isUpNotOpen && !TextUtils.isEmpty(upAddressBean.getElefence_id()) &&
                                    upAddressBean.getElefence_id().contains(",")) {
                                //多线路
                                mTxtConfirm.setVisibility(View.VISIBLE);
                                TLog.d("confirmUpAndDown", "返选线路");
                                confirmUpAndDownPresenter.getRouteByEleFence(upAddressBean.getElefence_id(),
                                        downAddressBean.getElefence_id());
                            } else {
                                goToConfirmUseCar();
                            }
                        } else
                            tip("当前位置不在接送范围内");
                    }
                }
                break;
            case R.id.rl_spread:
                // Heights are captured on the first tap: collapsed is the list's current height,
                // and expanded adds the panel's top offset.
                if (minHeight == 0) {
                    minHeight = mRecyclerView.getHeight();
                }
                if (maxHeight == 0) {
                    maxHeight = mRecyclerView.getHeight() + mLlRecommend.getTop();
                }
                // isClose starts true, so the first tap expands the list.
                isClose = !isClose;
                openOrClose(isClose);
                break;
        }
    }

    private int minHeight;
    private int maxHeight;
    TextView tvMsg;
    ImageView ivSpread;
    private boolean isClose = true;

    /**
     * Switches the arrow and sets the list height to the stored collapsed or expanded value.
     */
    private void openOrClose(boolean isClose) {
        int height;
        ivSpread.setBackgroundResource(isClose ? R.drawable.up_arrow_bg : R.drawable.down_arrow_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        height = isClose ? minHeight : maxHeight;
        layoutParams.height = height;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Packs the start time and both beans under the keys read in getBundleExtras, adds type and
     * carpool_time_config, then finishes this screen and any address pickers held in static
     * instances.
     */
    private void goToConfirmUseCar() {
        HomeAddressBean homeAddressBean = new HomeAddressBean();
        homeAddressBean.setStartTime(startTime);
        homeAddressBean.setUpCityBean(upAddressBean);
        homeAddressBean.setDownCityBean(downAddressBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("HOME_ADDRESS_KEY", homeAddressBean);
        bundle.putString("NOW_OR_YUYUE", type);
        bundle.putString("carpool_time_config",carpool_time_config);
        Intent toConfirmIntent = new Intent(this, ConfirmUseCarActivity.class);
        toConfirmIntent.putExtras(bundle);
        startActivity(toConfirmIntent);
        finish();
        if (null != ChooseAddressActivity.instance) ChooseAddressActivity.instance.finish();
        if (null != ChooseDownCityFragment.instance) ChooseDownCityFragment.instance.finish();
    }

    /**
     * Sorts data in place by mileage, nearest first; Collections.sort is stable, so equal mileages
     * keep their order.
     */
    private void sortAddress() {
        if (null != data) {
            Collections.sort(data, new Comparator<ChooseAddressBean>() {
                @Override
                public int compare(ChooseAddressBean t0, ChooseAddressBean t1) {
                    return Double.compare(t0.getMileage(), t1.getMileage());
                }
            });
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // 1000 is AMap's search success code; any other code or a null result still counts the
        // reply and redraws the list.
        if (1000 == i && driveRouteResult != null) {
            num++;
            synchronized (this) {
                TLog.e("RouteTask", "driveRouteResult.getPaths().size() = " + driveRouteResult.getPaths().size());
                if (driveRouteResult.getPaths().size() > 0) {
                    List<DrivePath> paths = driveRouteResult.getPaths();
                    DrivePath drivePath = paths.get(0);
                    TLog.d("confirm", "Success------startPosition = " + driveRouteResult.getStartPos().toString() + "\n" +
                            "+endPosition = " + driveRouteResult.getTargetPos().toString() + ",Distance = " + drivePath.getDistance()
                            + ",Distance/1000 = " + drivePath.getDistance() / 1000f);
                    for (int pathIndex = 0; pathIndex < data.size(); pathIndex++) {
                        // A recommendation is matched by comparing its lat,lon text with the
                        // target's toString; the first match takes the first path's distance.
                        if ((data.get(pathIndex).getLat() + "," + data.get(pathIndex).getLon()).equals(driveRouteResult.getTargetPos().toString())) {
                            data.get(pathIndex).setMileage(drivePath.getDistance());
                            break;
                        }
                    }
                    sortAddress();
                    addressAdapter.setDatas(data);
                    addressAdapter.notifyDataSetChanged();
                }
            }
        } else {
            num++;
            sortAddress();
            addressAdapter.setDatas(data);
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only driving routes are requested here, so the other search callbacks stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
