/*
 * Runs the airport transfer screen, where a map with a fixed center pin picks the boarding
 * address, a flight search sets up a pick-up, and an airport list sets up a drop-off. Device
 * location and every camera stop are reverse geocoded into addressBean and cityCode, unless
 * isChooseUp marks the move as coming from an address the user already chose. A chosen flight
 * fills flightBean and enCode and fetches terminal data into transferBean. Network checks run
 * through RxJava subscriptions collected in one CompositeSubscription. Both flows end by packing a
 * TransferConfirmParams into a Bundle for the confirmation screen.
 */
package com.torvira.youe.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.TLog;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AirportBean;
import com.torvira.youe.api.FlightSearchBean;
import com.torvira.youe.api.TransferCityBean;
import com.torvira.youe.api.TransferConfirmParams;
import com.torvira.youe.api.TransferTerminalBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PoiSearchTask;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.activity.flight.AirportListActivity;
import com.torvira.youe.ui.activity.flight.FlightSearchActivity;
import com.torvira.youe.ui.activity.flight.TransferConfirmUseCarActivity;
import com.torvira.youe.ui.activity.flight.TransferOpenCityActivity;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.PinYinUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.feezu.liuli.timeselector.Utils.DateUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能:接送机
 */
public class TransferFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, AMap.OnMapLoadedListener, OnLocationGetListener, AMap.OnCameraChangeListener, PoiSearchTask.OnInputTipCompleteLisener {

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_transfer;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    /**
     * Formats coordinates with exactly six decimals for the address bean; for example 116.4
     * becomes "116.400000".
     */
    private DecimalFormat locationDf = new DecimalFormat("######0.000000");
    private MyLocationStyle myLocationStyle;
    RadioGroup transfer_rg;
    RadioButton rbPickUp;
    RadioButton rbSendingMachine;
    LinearLayout mLlViewDeliver;
    LinearLayout mLlViewPickUp;
    LinearLayout mAllDownPickUp;
    TextureMapView mMapView;
    TextView mTxtDownPickUp;
    TextView mTxtDownDeliver;
    TextView mTxtUpPickUp;
    TextView mTxtInfoPickUp;
    TextView mTxtUpDeliver;
    private Marker mUpMarker;
    VerticalTextview verticalTextview;
    LinearLayout llVerticalTextview;
    TextView tvAddress;
    LinearLayout pickUpView;
    TextView pickUpHint;
    private AMap mAmap;
    /**
     * Set when the camera is moved to an address the user chose, so the next onCameraChangeFinish
     * skips reverse geocoding instead of overwriting that address; cleared on every camera finish.
     */
    private boolean isChooseUp = false;
    private PoiSearchTask poiSearchTask;
    /**
     * Boarding address for drop-off orders, filled by reverse geocoding, by event 1018, or by the
     * first POI search result.
     */
    private ChooseAddressBean addressBean;
    /**
     * Terminal data for the chosen flight's arrival airport; toConfirmForPickUp does nothing until
     * this holds a "lon,lat" string.
     */
    private TransferTerminalBean transferBean;

    /**
     * Created lazily by addSubscribe, so it stays null until the first network request.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Called from onDestroy; in RxJava 1 an unsubscribed CompositeSubscription also unsubscribes
     * anything added to it later.
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        mCompositeSubscription.add(subscription);
    }

    /**
     * Stores the content under "TEST_KEY"; nothing in this class reads that argument back.
     */
    public static TransferFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("TEST_KEY", content);

        TransferFragment fragment = new TransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Map setup errors are printed and not rethrown, so the fragment's view still comes up.
        try {
            setUpMap(savedInstanceState);
            TLog.d("TAG", "接送机onViewCreated()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        TLog.d("TAG", "接送机onFirstUserVisible()");
    }

    @Override
    protected void onUserVisible() {
        TLog.d("TAG", "接送机onUserVisible()");
    }

    @Override
    protected void onUserInvisible() {
        TLog.d("TAG", "接送机onUserInvisible()");
    }


    @Override
    protected void initViewsAndEvents() {
        transfer_rg.setOnCheckedChangeListener(this);
        // Created here so onRegecodeGet has an object to fill before any address has been chosen.
        addressBean = new ChooseAddressBean();
    }


    /**
     * Shows the scrolling text row only for a non-empty list, with text size 15, each line held
     * 3000 ms and a 300 ms scroll animation; a null or empty list hides the row.
     */
    public void setVerticalTextview(ArrayList<String> peopleNames) {
        if (peopleNames != null && peopleNames.size() > 0) {
            llVerticalTextview.setVisibility(View.VISIBLE);
            verticalTextview.setTextList(peopleNames);
            verticalTextview.setText(15, 0, Color.BLACK);
            verticalTextview.setTextStillTime(3000);
            verticalTextview.setAnimTime(300);
            verticalTextview.startAutoScroll();
        } else {
            llVerticalTextview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Dispatches on the event code. 1017 carries an address and a city for pick-up, 1018 a
        // chosen boarding address, 1019 and 1021 a city to centre on, and 1020 the list for the
        // scrolling text.
        if (eventCenter.getEventCode() == 1017) {
            Bundle bundle = (Bundle) eventCenter.getData();
            ChooseAddressBean chooseAddressBean = (ChooseAddressBean) bundle.getSerializable("chooseAddressBean");
            TransferCityBean transferCityBean = (TransferCityBean) bundle.getSerializable("transferCityBean");
            if (chooseAddressBean != null && transferCityBean != null) {
                TLog.d("TAG", chooseAddressBean.toString());
                // Uses the flightBean stored by onActivityResult together with the address and
                // city from the event.
                toConfirmForPickUp(flightBean, chooseAddressBean, transferCityBean);
            }
        } else if (eventCenter.getEventCode() == 1018) {
            Bundle bundle = (Bundle) eventCenter.getData();
            ChooseAddressBean chooseAddressBean = (ChooseAddressBean) bundle.getSerializable("chooseAddressBean");
            // Replaces the current boarding address before the null check, so a null address from
            // the event clears it.
            addressBean = chooseAddressBean;
            if (chooseAddressBean != null) {
                TLog.d("TAG", chooseAddressBean.toString());
                mTxtUpDeliver.setText(addressBean.getName());//显示搜索到的地址
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(addressBean.getName());
                // The chosen address's adCode becomes the city code that getAirportList sends.
                cityCode = chooseAddressBean.getAdCode();
                updateTitleCity(addressBean.getDistrict());
                // Marks the coming camera move as user-chosen, so onCameraChangeFinish does not
                // reverse geocode over this address.
                isChooseUp = true;
                // Lat and lon are stored as strings and must parse as doubles; 17 matches the zoom
                // used everywhere else in this class.
                CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(addressBean.getLat()), Double.parseDouble(addressBean.getLon())), 17);
                mAmap.animateCamera(mCameraUpdate);
            }
        } else if (eventCenter.getEventCode() == 1019) {
            TLog.d("choose_city", "接送机收到城市选择");
            CityCommonBean cityCommonBean = (CityCommonBean) eventCenter.getData();
            // Searches for the region name plus the word for "government" to find a central point
            // in the city; the results arrive in onInputSuccess, which moves the map.
            poiSearchTask.search(cityCommonBean.getRegion_name() + "政府", cityCommonBean.getRegion_code(), 10, 1, false);
        } else if (eventCenter.getEventCode() == 1021) {
            String city = (String) eventCenter.getData();
            // Same search as code 1019, but the city string serves as both the keyword prefix and
            // the search city.
            poiSearchTask.search(city + "政府", city, 10, 1, false);
        } else if (eventCenter.getEventCode() == 1020) {
            ArrayList<String> bbcList = (ArrayList<String>) eventCenter.getData();
            if (bbcList != null && bbcList.size() != 0) {
                llVerticalTextview.setVisibility(View.VISIBLE);
                setVerticalTextview(bbcList);
            } else {
                llVerticalTextview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows only the checked tab's panel and enlarges its label to 16 against 14 for the
        // other; INVISIBLE keeps the hidden panel's layout space.
        switch (checkedId) {
            case R.id.rb_pick_up:
                mLlViewDeliver.setVisibility(View.INVISIBLE);
                mLlViewPickUp.setVisibility(View.VISIBLE);
                rbPickUp.setTextSize(16);
                rbSendingMachine.setTextSize(14);
                break;
            case R.id.rb_sending_machine:
                mLlViewPickUp.setVisibility(View.INVISIBLE);
                mLlViewDeliver.setVisibility(View.VISIBLE);
                rbPickUp.setTextSize(14);
                rbSendingMachine.setTextSize(16);
                break;
        }
    }

    /**
     * Routes taps by view id; both order buttons first pass the server check in isCanOrder, with
     * true meaning drop-off and false meaning pick-up.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.transfer_iv_call:
                ((MainActivity) getActivity()).showCallCarDialog();
                break;
            case R.id.transfer_iv_location:
                mLocationTask.startSingleLocate();
                break;
            case R.id.transfer_iv_warning:
                readyGo(WarningActivity.class);
                break;
            case R.id.transfer_linear_up_pick_up:
                // Request code 111 is matched in onActivityResult together with result code 111.
                readyGoForResult(FlightSearchActivity.class, 111);
                break;
            case R.id.transfer_txt_down_deliver:
                isCanOrder(true);
                break;
            case R.id.transfer_txt_down_pick_up:
                isCanOrder(false);
                break;
            case R.id.transfer_txt_up_deliver:
                allOpenCity();
                break;
        }
    }

    private void setUpMap(Bundle savedInstanceState) {
        // MapView.onCreate must run before getMap, and the saved state restores the map.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        MapStyleUtil mapStyleUtil = new MapStyleUtil(mContext, mAmap);
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // Passes location display mode 5 to the SDK.
        myLocationStyle.myLocationType(5);//定位蓝点的显示模式
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));//设置小蓝点的图标
        // The transparent stroke and fill set above hide the accuracy circle, so only the custom
        // icon shows.
        mAmap.setMyLocationEnabled(true);
        mAmap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));// 设置地图默认的缩放比例
        mAmap.getUiSettings().setZoomControlsEnabled(false);// 缩放按钮
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);// 设置以地图中心点为中心缩放
        mAmap.getUiSettings().setTiltGesturesEnabled(false);// 不允许倾斜
        mAmap.getUiSettings().setRotateGesturesEnabled(false);// 不允许旋转
        mAmap.getUiSettings().setZoomPosition(1);//缩放按钮的位置
        mAmap.getUiSettings().setLogoPosition(2);//logo 的位置
        mAmap.setOnMapLoadedListener(this);
        mLocationTask = new LocationTask(mContext);
        mLocationTask.setOnLocationGetListener(this);
        // Starts a one-shot fix; the result comes back in onLocationGet, which stops the task
        // again.
        mLocationTask.startSingleLocate();
        mRegeocodeTask = new RegeocodeTask(mContext);
        // The reverse geocode task reports to the same listener, and its results arrive in
        // onRegecodeGet.
        mRegeocodeTask.setOnLocationGetListener(this);
        //初始化搜索
        poiSearchTask = new PoiSearchTask(mContext, this);

    }


    @Override
    public void onMapLoaded() {
        // The camera listener is attached only after the map loads, so camera moves before that
        // never trigger reverse geocoding.
        setUpMarker();
        mAmap.setOnCameraChangeListener(this);
    }


    /**
     * Adds the centre pin once; the null check keeps repeated map-load callbacks from adding more
     * markers.
     */
    private void setUpMarker() {
        if (mUpMarker == null) {
            View view = LayoutInflater.from(mContext).
                    inflate(R.layout.location_marker, mMapView, false);
            mUpMarker = mAmap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(view)));
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            //将Marker设置在屏幕 或 地图 中点,不受地图拖动、旋转、倾斜、缩放的影响
            mUpMarker.setPositionByPixels(displayMetrics.widthPixels / 2, (displayMetrics.heightPixels / 2) - 50);

        }
    }

    // ----------------------生命周期----------------------
    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each fragment lifecycle call forwarded to it.
        mMapView.onResume();
        // Restarts the text scroll only if the row is showing, matching the stop in onPause.
        if (llVerticalTextview.getVisibility() == View.VISIBLE)
            verticalTextview.startAutoScroll();
        TLog.d("TAG", "接送机onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (llVerticalTextview.getVisibility() == View.VISIBLE)
            verticalTextview.stopAutoScroll();
        TLog.d("TAG", "接送机onPause()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
        TLog.d("TAG", "接送机onSaveInstanceState()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.d("TAG", "接送机onDestroy()");
        // The null checks cover a map setup that failed partway, since onViewCreated swallows its
        // errors.
        if (mMapView != null)
            mMapView.onDestroy();
        if (mLocationTask != null)
            mLocationTask.onDestroy();
        unSubscribe();
    }


    // ----------------------定位接口----------------------

    @Override
    public void onLocationGet(PositionEntity entity) {
        TLog.d("TransferFragment", "onLocationGet");
        // Stops the task after the first fix, so each tap on the locate button produces one
        // update.
        mLocationTask.stopLocate();
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(entity.latitue, entity.longitude), 17);
        // This camera move also ends in onCameraChangeFinish, which reverse geocodes again unless
        // isChooseUp is set.
        mAmap.animateCamera(mCameraUpdate);
        mRegeocodeTask.search(entity.latitue, entity.longitude);
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // Fills the boarding address from the geocoder: name, adCode as cityCode, and coordinates
        // at six decimals.
        mTxtUpDeliver.setText(entity.address);//显示当前位置
        TLog.d("transfer", "transfer--POI = " + entity.toString());
        cityCode = entity.adCode;
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(entity.address);
        addressBean.setName(entity.address);
        addressBean.setAdCode(entity.adCode);
        addressBean.setLon(locationDf.format(entity.longitude));
        addressBean.setLat(locationDf.format(entity.latitue));
        updateTitleCity(entity.district);
    }


    /**
     * Empty; this screen does not use the special-address search results.
     */
    @Override
    public void onSpecialInputSuccess(ArrayList<SpecialChooseAddressBean> list) {

    }

    @Override
    public void onInputSuccess(ArrayList<ChooseAddressBean> list) {
        //设置城市，同时地图中心点位移到地址位置
        addressBean = list.get(0);
        cityCode = addressBean.getAdCode();
        updateTitleCity(addressBean.getDistrict());
        mTxtUpDeliver.setText(addressBean.getName());//显示搜索到的地址
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(addressBean.getName());
        // Keeps the camera move below from being reverse geocoded over the searched address.
        isChooseUp = true;
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(addressBean.getLat()), Double.parseDouble(addressBean.getLon())), 17);
        mAmap.animateCamera(mCameraUpdate);
    }

    //回调，这里需要判断，是接机还是送机
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flight search screen returns 111 as its result code, not RESULT_OK.
        if (requestCode == 111 && resultCode == 111) {
            //返回的结果，接机
            pickUpHint.setVisibility(View.INVISIBLE);
            pickUpView.setVisibility(View.VISIBLE);
            flightBean = (FlightSearchBean.JOURNEYDETAILBean) data.getSerializableExtra("flightResultItem");
            mTxtUpPickUp.setText(flightBean.getFLIGHT_ID());
            // Reformats the arrival date from "yyyyMMdd" to "MM-dd" for display.
            String data_txt = DateUtil.format(DateUtil.parse(flightBean.getEND_DATE(), "yyyyMMdd"), "MM-dd");
            String time_txt = flightBean.getEND_TIME();
            // The arrival airport code is kept for transferCityList, which refuses to run while it
            // is empty.
            enCode = flightBean.getEND_AIRPORT_EN();
            mTxtInfoPickUp.setVisibility(View.VISIBLE);
            mTxtInfoPickUp.setText(data_txt + "  " + time_txt + "到达  " + flightBean.getEND_AIRPORT_CH() + flightBean.getEND_TERMINAL_EN());
            // Fetches terminal data asynchronously into transferBean; a pick-up order cannot be
            // confirmed until it arrives.
            transferGetTerminal(enCode, flightBean.getEND_TERMINAL_EN());
        } else if (requestCode == 112 && resultCode == android.app.Activity.RESULT_OK) {
            //返回的结果，送机
            AirportBean airportBean = (AirportBean) data.getSerializableExtra("airport");
            // Pairs the chosen airport with the current boarding address, whether it came from
            // geocoding or from a chosen address.
            toConfirmForMachine(airportBean, addressBean);
        }
    }

    /**
     * Builds a pick-up order with the airport terminal as the boarding point and the chosen
     * address as the drop-off; without terminal data holding a comma, it returns silently.
     */
    private void toConfirmForPickUp(FlightSearchBean.JOURNEYDETAILBean flightBean, ChooseAddressBean chooseAddressBean, TransferCityBean transferCityBean) {
        if (transferBean != null) {
            if (!TextUtils.isEmpty(transferBean.getLonlat()) && transferBean.getLonlat().contains(",")) {
                TransferConfirmParams transferConfirmParams = new TransferConfirmParams();
                transferConfirmParams.setCid(transferCityBean.getCid());
                transferConfirmParams.setGid(transferCityBean.getGid());
                transferConfirmParams.setFights_no(flightBean.getFLIGHT_ID());
                // Joins arrival date and time and reformats "yyyyMMdd HH:mm" to "yyyy-MM-dd
                // HH:mm:ss" as the departure time.
                transferConfirmParams.setGo_off(DateUtil.format(DateUtil.parse(flightBean.getEND_DATE() + " " + flightBean.getEND_TIME(), "yyyyMMdd HH:mm"), "yyyy-MM-dd HH:mm:ss"));
                // Type 1 marks pick-up here; toConfirmForMachine uses 2.
                transferConfirmParams.setTransfer_type(1);
                transferConfirmParams.setDown_region_code(chooseAddressBean.getCityCode());
                transferConfirmParams.setDown_addr(chooseAddressBean.getName());
                transferConfirmParams.setDown_lat(chooseAddressBean.getLat());
                transferConfirmParams.setDown_lon(chooseAddressBean.getLon());
                transferConfirmParams.setUp_addr(transferBean.getName());
                transferConfirmParams.setUp_region_code(transferBean.getCityCode());
                // The terminal's lonlat is "lon,lat", so index 1 is latitude and index 0 is
                // longitude; "121.80,31.15" gives lat "31.15" and lon "121.80".
                transferConfirmParams.setUp_lat(transferBean.getLonlat().split(",")[1]);
                transferConfirmParams.setUp_lon(transferBean.getLonlat().split(",")[0]);
                Bundle bundle = new Bundle();
                bundle.putSerializable("transferConfirmParams", transferConfirmParams);
                readyGo(TransferConfirmUseCarActivity.class, bundle);
            }
        }
    }

    /**
     * Builds a drop-off order (type 2) with the boarding address as the start point and the
     * airport as the destination, whose lonlat is split the same way as the terminal's.
     */
    private void toConfirmForMachine(AirportBean airportBean, ChooseAddressBean chooseAddressBean) {
        TLog.d("transfer", "ChooseAddressBean = " + chooseAddressBean.toString());

        TransferConfirmParams transferConfirmParams = new TransferConfirmParams();
        transferConfirmParams.setCid(airportBean.getCid());
        transferConfirmParams.setGid(airportBean.getGid());
        transferConfirmParams.setTransfer_type(2);
        transferConfirmParams.setDown_region_code(airportBean.getCityCode());
        transferConfirmParams.setDown_addr(airportBean.getName());
        transferConfirmParams.setDown_lat(airportBean.getLonlat().split(",")[1]);
        transferConfirmParams.setDown_lon(airportBean.getLonlat().split(",")[0]);
        transferConfirmParams.setUp_addr(chooseAddressBean.getName());
        // The boarding side uses adCode, while the pick-up flow uses the address's city code for
        // its drop-off point.
        transferConfirmParams.setUp_region_code(chooseAddressBean.getAdCode());
        transferConfirmParams.setUp_lat(chooseAddressBean.getLat());
        transferConfirmParams.setUp_lon(chooseAddressBean.getLon());
        Bundle bundle = new Bundle();
        bundle.putSerializable("transferConfirmParams", transferConfirmParams);
        readyGo(TransferConfirmUseCarActivity.class, bundle);
    }

    // 判断下单
    private void isCanOrder(final boolean isClickDeliver) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().isCanOrder(App.mUserInfoBean.getEmployee_id(), 5),
                new RxSubscriber<BaseBean>(mContext) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        hideL();
                        if (isClickDeliver) {
                            getAirportList();
                        } else {
                            transferCityList();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    // 获取送机到达机场
    private void getAirportList() {
        // cityCode stays empty until a location has been geocoded or an address chosen, so the
        // user is asked to wait.
        if (TextUtils.isEmpty(cityCode)) {
            tip("正在定位请稍后");
            return;
        }
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate().airportList(cityCode),
                new RxSubscriber<ArrayList<AirportBean>>(mContext) {
                    @Override
                    protected void _onNext(ArrayList<AirportBean> airportBeens) {
                        hideL();
                        if (airportBeens != null && airportBeens.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("airportBeans", airportBeens);
                            // Request code 112 brings the chosen airport back to onActivityResult.
                            readyGoForResult(AirportListActivity.class, 112, bundle);
                        } else {
                            tip("未获取到航站楼列表");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    // 接机城市列表
    private void transferCityList() {
        // enCode is set only after a flight has been chosen in onActivityResult.
        if (TextUtils.isEmpty(enCode)) {
            tip("请先选择航班");
            return;
        }
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate().cityList(enCode),
                new RxSubscriber<ArrayList<TransferCityBean>>(mContext) {
                    @Override
                    protected void _onNext(ArrayList<TransferCityBean> transferCityBeens) {
                        hideL();
                        if (transferCityBeens != null && transferCityBeens.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("openCity", transferCityBeens);
                            // false tells the city screen that this list is limited to the
                            // flight's airport, unlike allOpenCity.
                            bundle.putBoolean("isAllOpenCity", false);
                            readyGo(TransferOpenCityActivity.class, bundle);
                        } else {
                            tip("当前城市暂未开通");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    //所有接送机业务开通城市
    private void allOpenCity() {
        showL();
        // Fetches every city with transfer service, using service argument 3.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().allOpenCity(3),
                new RxSubscriber<ArrayList<TransferCityBean>>(mContext) {
                    @Override
                    protected void _onNext(ArrayList<TransferCityBean> allCityBeens) {
                        // The loading view stays up on success, because gotoTransferOpenCity hides
                        // it after sorting.
                        if (allCityBeens != null && allCityBeens.size() > 0) {
                            gotoTransferOpenCity(allCityBeens);
                        } else {
                            hideL();
                            tip("未获取到接送机业务的所有城市列表");
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    /**
     * Sorts the list in place on a new thread, so the caller's list is reordered, then opens the
     * city screen with the full list flagged true.
     */
    private void gotoTransferOpenCity(final ArrayList<TransferCityBean> transferCityBeans) {
        new Thread() {
            @Override
            public void run() {
                ArrayList<TransferCityBean> allCityBeens = transferCityBeans;
                Collections.sort(allCityBeens, comparator);
                hideL();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("openCity", allCityBeens);
                bundle.putBoolean("isAllOpenCity", true);
                readyGo(TransferOpenCityActivity.class, bundle);
            }
        }.start();
    }

    /**
     * Orders cities by the strings PinYinUtil.getPingYin returns for their names, compared with
     * String.compareTo, which is case-sensitive and goes by UTF-16 code unit.
     */
    Comparator comparator = new Comparator<TransferCityBean>() {
        @Override
        public int compare(TransferCityBean o1, TransferCityBean o2) {
            //汉字转换成拼音
            String str1 = PinYinUtil.getPingYin(o1.getName());
            String str2 = PinYinUtil.getPingYin(o2.getName());
            //排序
            return str1.compareTo(str2);
        }
    };

    /**
     * Set from the adCode of a geocoded or chosen address; getAirportList sends it to list
     * airports.
     */
    private String cityCode;//送机到达机场 ,上车地址
    private String enCode;//接机开通城市接口和航站楼信息需要的机场代码
    /**
     * Set when a flight comes back from the flight search, and read later when event 1017 confirms
     * a pick-up.
     */
    private FlightSearchBean.JOURNEYDETAILBean flightBean;

    //获取航站楼信息
    private void transferGetTerminal(String enCode, final String terminal) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate().transferGetTerminal(enCode, terminal),
                new RxSubscriber<TransferTerminalBean>(mContext) {
                    @Override
                    protected void _onNext(TransferTerminalBean transferTerminalBean) {
                        hideL();
                        if (transferTerminalBean != null) {
                            transferBean = transferTerminalBean;
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }


    private static int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds dp to pixels by adding 0.5 before truncating; 8 dp at density 3.0 gives 24.5 and
        // then 24.
        return (int) (dipValue * density + 0.5F);
    }

    /**
     * Moves the coordinate up 8 dp on screen and animates the marker toward it for 300 ms; any
     * error, such as an unready projection, is swallowed and the animation is skipped.
     */
    public void pinJumpAnimation(Marker marker, LatLng latLng) {
        if (marker != null) {
            try {
                Projection projection = mAmap.getProjection();
                Point pin_point = projection.toScreenLocation(latLng);
                pin_point.y -= dip2px(mContext, 8);
                latLng = projection.fromScreenLocation(pin_point);
                TranslateAnimation mTranslateAnimation = new TranslateAnimation(latLng);
                mTranslateAnimation.setDuration(300l);
                marker.setAnimation(mTranslateAnimation);
                marker.startAnimation();
            } catch (Throwable e) {
            }
        }


    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Hides the address label while the map moves, and onCameraChangeFinish shows it again.
        tvAddress.setVisibility(View.GONE);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        tvAddress.setVisibility(View.VISIBLE);
        // Reverse geocodes the new centre only for user pans or location moves, not for a move to
        // a chosen address.
        if (!isChooseUp) {
            LatLng mark_latlng = cameraPosition.target;
            pinJumpAnimation(mUpMarker, mark_latlng);
            mRegeocodeTask.search(mark_latlng.latitude, mark_latlng.longitude);
        }
        // Cleared on every finish, so the flag suppresses only one camera stop.
        isChooseUp = false;
    }

    /**
     * Keeps the district in the public city field and pushes it to the title through
     * MainActivity's static instance.
     */
    private void updateTitleCity(String district) {
        city = district;
        MainActivity.instance.updateTitleTxt(district);
    }

    public String city;

}
