/*
 * Drives the confirmation step of a special city-car ride. Arguments supply the pickup/drop-off
 * bean, a mode ("1" immediate, "2" reservation) and an optional time. The fragment draws both
 * points and a driving route on an AMap map, loads ride types and then price estimates through the
 * presenter, and lets the user pick ride types, a passenger, a driver message and a time.
 * Confirming first checks order eligibility, then places the order and opens the driving, payment
 * or waiting screen depending on the result. homeAddressBean holds the coordinates used by every
 * map and network call, cityRide must be loaded before prices are requested, and isPlace stops a
 * second order while one is in flight.
 */
package com.torvira.youe.citycar.view.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.MoneyUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.itemdecoration.DividerItemDecoration;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.CityRideBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialOrderResultBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialCityCarPriceContract;
import com.torvira.youe.citycar.presenter.SpecialCityCarPricePresenter;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RouteTask;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.ui.activity.SpecialDrivingActivity;
import com.torvira.youe.ui.activity.SpecialPayForActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.adapter.SpecialPriceAdapter;
import com.torvira.youe.ui.widgets.DrivingRouteOverlay;
import com.torvira.youe.ui.widgets.MaxHeightRecyclerView;
import com.torvira.youe.ui.widgets.popupwindow.DriverMsgPopup;
import com.torvira.youe.ui.widgets.popupwindow.InsteadCallCarPopup;
import com.torvira.youe.ui.widgets.popupwindow.SpecialChooseDatePup;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CustomDialogPhone;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.OnMultiClickListener;
import com.torvira.youe.util.SharedPreferencesBeanUtil;
import com.torvira.youe.util.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.DateUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class CityCarConfirmFragment extends BaseMvpFragment implements AMap.OnMapLoadedListener,
        SpecialCityCarPriceContract.View, RouteTask.OnRouteCalculateListener {

    /**
     * Argument key under which newInstance stores the testKey value.
     */
    private static final String TEST_KEY = "TEST_KEY";

    @BindView(R.id.mapview)
    TextureMapView mapview;
    /**
     * Obtained in setUpMap from the map view; it is null until then, so every map call depends on
     * setUpMap having run.
     */
    private AMap mAmap;
    CustomDialogPhone phoneCallCarDialog;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.city_ride_list)
    MaxHeightRecyclerView cityRideList;
    @BindView(R.id.tv_driver_mes)
    TextView driverMes;
    @BindView(R.id.list_container)
    AutoLinearLayout listContainer;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.tv_change_people)
    TextView tvChangePeople;
    @BindView(R.id.trans_view)
    View transView;
    @BindView(R.id.share_call_car)
    Button shareCallCar;

    /**
     * Overlay for the route currently drawn; each route result replaces it, and onDestroy removes
     * it from the map.
     */
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * Shared instance from RouteTask.getInstance; this fragment registers as its listener in
     * setUpMap and unregisters in onDestroy.
     */
    private RouteTask mRouteTask;
    /**
     * Drop-off marker. onMapLoaded adds it only while it is null, and onRouteCalculate swaps it
     * for one labelled with distance and duration.
     */
    private Marker downMarker;
    /**
     * Holds the current pickup and drop-off. Coordinates are strings passed to Double.parseDouble
     * throughout, so a missing or non-numeric value throws where it is parsed.
     */
    private SpecialHomeAddressBean homeAddressBean;
    private SpecialPriceAdapter adapter;
    /**
     * Last pickup received; event 2002 replaces it even when the new address is rejected.
     */
    private SpecialChooseAddressBean upBean = new SpecialChooseAddressBean();
    /**
     * Last drop-off received; event 2003 replaces it even when the new address is rejected.
     */
    private SpecialChooseAddressBean downBean = new SpecialChooseAddressBean();
    /**
     * Last message saved in DriverMsgPopup; handed back to the next popup instance.
     */
    private CarMeaageBean carMeaageBean;//留言信息
    /**
     * Latest price list; the confirm button does nothing while it is null or empty.
     */
    private List<SpecialPriceBean> mSpecialPriceBean;
    /**
     * City code taken from the address bean and sent with ride-type, price and order requests;
     * stays null when the bean has none.
     */
    private String specialAdCode = null;
    private SpecialCityCarPricePresenter mPresenter = null;
    private int couponId;
    private double yhMoney;
    /**
     * Mode from the arguments, defaulting to "1". After setup it only decides whether the time
     * picker offers the current-time option; selectedMode is what requests send.
     */
    private String model;
    /**
     * Ride time in "yyyy-MM-dd HH:mm:ss" form, sent with price and order requests; empty for a
     * reservation until a time is chosen.
     */
    private String time;
    private int mapHeight;
    private String distance;
    private SpecialChooseDatePup chooseDatePopup;
    /**
     * Height of the price list container in dp, set one second after prices arrive and used as
     * bottom padding when refitting the map; 0 before that.
     */
    private int listTop;
    /**
     * 1 when the chosen passenger has isSend set, otherwise 0; sent with the order.
     */
    private int sendMsgFlag = 0;
    /**
     * Name and phone of another passenger; callTheCar treats an empty phone as riding oneself and
     * clears both.
     */
    private String passengerName = null;
    private String passengerTel = null;
    /**
     * Comma-joined ids of the quoted prices, e.g. ids 3 and 7 give "3,7".
     */
    private String snPriceId;
    /**
     * Id and text of the driver message; both stay empty until a message is saved.
     */
    private String cy_leave_word_id = "";
    private String leave_word = "";
    private InsteadCallCarPopup callCarPopup;

    /**
     * True while an order request is in flight. callTheCar sets it; orderSuccess, orderFail or an
     * empty selection clear it, and isCanOrderSuccess skips ordering while it is set.
     */
    private boolean isPlace = false;

    /**
     * Comma-joined ride-type values; while empty, getPrice fetches them instead of requesting a
     * price.
     */
    private String cityRide;

    public CityCarConfirmFragment() {
    }

    /**
     * Packs the arguments that initViewsAndEvents reads back; the bean is stored with
     * putSerializable, and model is expected to be "1" or "2".
     */
    public static CityCarConfirmFragment newInstance(String testKey, SpecialHomeAddressBean bean, String model, String time) {
        Bundle args = new Bundle();
        args.putString(TEST_KEY, testKey);
        args.putSerializable("bean", bean);
        args.putString("model", model);
        args.putString("time", time);
        CityCarConfirmFragment fragment = new CityCarConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set from the order result; toPay parses it with Integer.parseInt, so it must be numeric by
     * then.
     */
    private String orderId = null;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initInsteadPopup();
        initDatePicker();
        Bundle bundle = getArguments();
        if (bundle == null) return;
        homeAddressBean = (SpecialHomeAddressBean) bundle.getSerializable("bean");
        model = bundle.getString("model", "1");
        time = bundle.getString("time", "");
        // selectedMode starts equal to model; choosing in the time picker can later switch it to
        // "1" or "2".
        selectedMode = model;
        initListView(model);
        if (homeAddressBean != null) {
            if (homeAddressBean.getSpecialAdCode() != null) {
                specialAdCode = homeAddressBean.getSpecialAdCode();
            }
            initUpAndDown(homeAddressBean);
            // Centres the camera on the drop-off; mAmap must already exist, which onViewCreated
            // ensures.
            LatLng latlng = new LatLng(Double.parseDouble(homeAddressBean.getDownLat()),
                    Double.parseDouble(homeAddressBean.getDownLon()));
            mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 100));
            // Reservation without a time: ride types are loaded and the picker opens with outside
            // touch off and no current-time option. getCityRideTypeSuccess prices only when time
            // is set, so pricing waits for the user's choice.
            if (model.equals("2")) {//预约车
                if (TextUtils.isEmpty(time)) {
                    getCityRideType();
                    showDatePicker(false, false);
                } else {
                    // The passed time must match "yyyy-MM-dd HH:mm:ss"; the label shows weekday
                    // and HH:mm before pricing.
                    Date date = DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");
                    mTxtTime.setText(ViewUtils.getWeek2(date) + " " + DateUtil.format(date, "HH:mm") + "用车");
                    getPrice("2", time);
                }
            } else {
                // Immediate ride: time is stamped with the current moment and priced as mode "1".
                mTxtTime.setText("当前时间");
                time = DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");
                getPrice("1", DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    private String selectedMode;

    /**
     * The adapter gets the mode, and its listener restyles the confirm button each time the
     * selection map changes.
     */
    private void initListView(String mode) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        cityRideList.setLayoutManager(linearLayoutManager);
        cityRideList.addItemDecoration(new DividerItemDecoration(mContext, 1));
        adapter = new SpecialPriceAdapter(mode, mContext, new SpecialPriceAdapter.ChooseDateUpdateListener() {
            @Override
            public void update(Map<String, SpecialPriceBean> map) {
                // Zero selections grey out the button with a prompt; one shows that ride's name;
                // e.g. three shows "3" kinds in the text.
                if (map.size() == 0) {
                    shareCallCar.setBackground(getResources().getDrawable(R.drawable.gray_28_corners_bg));
                    shareCallCar.setText("至少选择一种类型");
                } else if (map.size() == 1) {
                    // Takes the ride name of the first non-null entry found.
                    String typeName = null;
                    Iterator it = map.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        SpecialPriceBean value = map.get(key);
                        if (TextUtils.isEmpty(typeName) && value != null) {
                            typeName = value.getRide_name();
                            break;
                        }
                    }
                    shareCallCar.setText("确认呼叫" + typeName + "车型");
                    shareCallCar.setBackground(getResources().getDrawable(R.drawable.gray_28_corners_bg_56586d));
                } else {
                    shareCallCar.setText("确认呼叫" + map.size() + "种车型");
                    shareCallCar.setBackground(getResources().getDrawable(R.drawable.gray_28_corners_bg_56586d));
                }
            }
        });
        cityRideList.setAdapter(adapter);
    }

    /**
     * Stops with a tip when no user is loaded. Without ride types it only requests them; the price
     * then comes from getCityRideTypeSuccess, which uses selectedMode and time rather than these
     * arguments. Points go out as "lon,lat".
     */
    private void getPrice(String model, String time) {
        if (App.mUserInfoBean == null) {
            tip("未获取到用户信息,请返回首页重新下单");
            return;
        }
        if (TextUtils.isEmpty(cityRide)) {
            getCityRideType();
        } else {
            mPresenter.valuationEstimate(App.mUserInfoBean.getEmployee_id(), 0,
                    specialAdCode,
                    homeAddressBean.getUpLon() + "," + homeAddressBean.getUpLat(),
                    homeAddressBean.getDownLon() + "," + homeAddressBean.getDownLat(),
                    time, model, cityRide);
        }
    }

    private void getCityRideType() {
        mPresenter.getCityRideType(specialAdCode, "2");
    }

    /**
     * Listener stores the chosen passenger in App.otherPeopleBean and updates the label, send flag
     * and passenger fields the same way event 2004 does.
     */
    private void initInsteadPopup() {
        callCarPopup = new InsteadCallCarPopup(mContext);
        callCarPopup.setListener(new InsteadCallCarPopup.InsteadListener() {
            @Override
            public void instead(String name, String phone) {
                OtherPeopleBean otherPeopleBean = new OtherPeopleBean();
                otherPeopleBean.setOthers_tel(phone);
                otherPeopleBean.setOthers_name(name);
                App.otherPeopleBean = otherPeopleBean;
                tvChangePeople.setText(otherPeopleBean.getOthers_name() + "乘车");
                if (otherPeopleBean.isSend()) {
                    sendMsgFlag = 1;
                } else {
                    sendMsgFlag = 0;
                }
                passengerName = otherPeopleBean.getOthers_name();
                passengerTel = otherPeopleBean.getOthers_tel();
            }
        });
        callCarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides any soft keyboard still open when the popup closes.
                hintKbTwo();
            }
        });
    }

    /**
     * 初始化选择时间的pop
     */
    private void initDatePicker() {
        // Chosen-time callback: the current-time label switches to mode "1" with seconds zeroed.
        // Any other day switches to mode "2", with the day converted to yyyy-MM-dd; e.g. hour
        // "09", minute "30" ends in " 09:30:00". The new time is then repriced.
        chooseDatePopup = new SpecialChooseDatePup(mContext);
        chooseDatePopup.setDateChooseListener(new SpecialChooseDatePup.chooseDatePopupConfirm() {
            @Override
            public void chooseDateConfirm(String day, String hour, String minute) {
                if (day.equals("当前时间")) {
                    selectedMode = "1";
                    Date date = new Date(System.currentTimeMillis());
                    time = DateUtil.format(date, "yyyy-MM-dd HH:mm") + ":00";
                    mTxtTime.setText(ViewUtils.getWeek2(date) + "  " + DateUtil.format(date, "HH:mm") + "用车");
                } else {
                    selectedMode = "2";
                    time = ViewUtils.exchangeDate(day, "yyyy-MM-dd") + " " + hour + ":" + minute + ":00";
                    mTxtTime.setText(day + " " + hour + ":" + minute + "用车");
                }
                CityCarConfirmFragment.this.getPrice(selectedMode, time);
            }
        });
    }

    /**
     * isShowCurrent toggles the current-time option; isOutTouch sets both outside-touch dismissal
     * and focusability. The popup is shown anchored to the time label only when that view is
     * bound.
     */
    private void showDatePicker(boolean isShowCurrent, boolean isOutTouch) {
        chooseDatePopup.setCurrent(isShowCurrent);
        chooseDatePopup.setOutsideTouchable(isOutTouch);
        chooseDatePopup.setFocusable(isOutTouch);
        chooseDatePopup.showDataChoose(time);
        if (mTxtTime != null)
            chooseDatePopup.show(mTxtTime);
    }

    /**
     * Copies pickup and drop-off fields into upBean and downBean.
     */
    private void initUpAndDown(SpecialHomeAddressBean homeAddressBean) {
        upBean.setAddressDetails(homeAddressBean.getUpAddressDetails());
        upBean.setAddress(homeAddressBean.getUpAddress());
        upBean.setLon(homeAddressBean.getUpLon());
        upBean.setLat(homeAddressBean.getUpLat());
        downBean.setAddressDetails(homeAddressBean.getDownAddressDetails());
        downBean.setAddress(homeAddressBean.getDownAddress());
        downBean.setLat(homeAddressBean.getDownLat());
        downBean.setLon(homeAddressBean.getDownLon());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The map view is looked up and set up before super.onViewCreated because
        // initViewsAndEvents dereferences mAmap.
        mapview = (TextureMapView) view.findViewById(R.id.mapview);
        setUpMap(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    private void setUpMap(Bundle savedInstanceState) {
        // The map view needs the saved state in onCreate; the lifecycle overrides below forward
        // resume, pause, save and destroy to it.
        mapview.onCreate(savedInstanceState);
        mAmap = mapview.getMap();

        // The style helper is applied through its constructor to this map.
        new MapStyleUtil(mContext, mAmap);
        mAmap.getUiSettings().setZoomControlsEnabled(true);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        mAmap.setOnMapLoadedListener(this);

        //构造 RouteTask 对象
        mRouteTask = RouteTask.getInstance(mContext);
        // Registration is undone in onDestroy so the shared RouteTask stops calling this fragment.
        mRouteTask.addRouteCalculateListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
        if (drivingRouteOverlay != null) {
            // Removes the drawn route before the reference is dropped.
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay = null;
        }
        mRouteTask.removeRouteCalculateListener(this);
    }

    @Override
    public void onDestroyView() {
        // Map view is destroyed before super.onDestroyView.
        mapview.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected BasePresenter registrPresenter() {
        // Presenter is kept in mPresenter for all later requests.
        mPresenter = new SpecialCityCarPricePresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 2002 carries a new pickup. It is rejected when its latitude and longitude both
        // equal the drop-off's, or its address text matches; an accepted one only updates
        // homeAddressBean, with no reprice or new route here.
        if (eventCenter.getEventCode() == 2002) {
            upBean = (SpecialChooseAddressBean) eventCenter.getData();
            if ((upBean.getLat().equals(homeAddressBean.getDownLat())
                    && upBean.getLon().equals(homeAddressBean.getDownLon())) || upBean.getAddress().equals(
                    homeAddressBean.getDownAddress())) {
                ToastUtils.toast(mContext, "上下车地址不能一样，请重新选择");
            } else {
                homeAddressBean.setUpAddress(upBean.getAddress());
                homeAddressBean.setUpLon(upBean.getLon());
                homeAddressBean.setUpLat(upBean.getLat());
                homeAddressBean.setUpAddressDetails(upBean.getAddressDetails());

            }
        }
        // Event 2003 carries a new drop-off, checked against the pickup the same way; an accepted
        // one also moves the camera there.
        if (eventCenter.getEventCode() == 2003) {
            downBean = (SpecialChooseAddressBean) eventCenter.getData();
            if ((downBean.getLat().equals(homeAddressBean.getUpLat())
                    && downBean.getLon().equals(homeAddressBean.getUpLon())) || downBean.getAddress().equals(
                    homeAddressBean.getUpAddress())) {
                ToastUtils.toast(mContext, "上下车地址不能一样，请重新选择");
            } else {
                homeAddressBean.setDownAddress(downBean.getAddress());
                homeAddressBean.setDownLon(downBean.getLon());
                homeAddressBean.setDownLat(downBean.getLat());
                homeAddressBean.setDownAddressDetails(downBean.getAddressDetails());

                LatLng latlng = new LatLng(Double.parseDouble(homeAddressBean.getDownLat()),
                        Double.parseDouble(homeAddressBean.getDownLon()));
                mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 100));
            }
        }
        // Event 2004 carries a passenger chosen elsewhere and is applied like the in-screen
        // passenger popup.
        if (eventCenter.getEventCode() == 2004) {
            OtherPeopleBean otherPeopleBean = (OtherPeopleBean) eventCenter.getData();
            App.otherPeopleBean = otherPeopleBean;
            tvChangePeople.setText(otherPeopleBean.getOthers_name() + "乘车");
            if (otherPeopleBean.isSend()) {
                sendMsgFlag = 1;
            } else {
                sendMsgFlag = 0;
            }
            passengerName = otherPeopleBean.getOthers_name();
            passengerTel = otherPeopleBean.getOthers_tel();
        }
    }

    @OnClick({R.id.city_iv_warning, R.id.city_iv_call, R.id.iv_location, R.id.ll_driver_mes, R.id.ll_change_people,
            R.id.ll_time, R.id.share_call_car})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.city_iv_warning:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                readyGo(WarningActivity.class, bundle);
                break;
            case R.id.city_iv_call:
                showCallCarDialog();
                break;
            case R.id.iv_location:
                // Refits both points with the price list height plus 40 as bottom padding.
                move(listTop + 40);
                break;
            case R.id.ll_change_people://(更换)代(人)乘车
                callCarPopup.show(transView);
                break;
            case R.id.ll_time:
                // An immediate ride offers the current-time option; a reservation does not. Both
                // allow outside touch.
                if (model.equals("1")) {
                    showDatePicker(true, true);
                } else {
                    showDatePicker(false, true);
                }
                break;
            case R.id.ll_driver_mes:
                showMsgPopup();
                break;
            case R.id.share_call_car:
                //确认呼叫
                if (mSpecialPriceBean == null || mSpecialPriceBean.size() == 0)
                    return;
                if (adapter == null || adapter.getTypeMap() == null)
                    return;

                if (adapter.getTypeMap().size() == 0) {
                    tip("至少选择一个车型");
                    return;
                }

                mPresenter.isCanOrder(App.mUserInfoBean.getEmployee_id(), 2, selectedMode);
                break;
            default:
                break;
        }
    }

    /**
     * 输入留言详情
     */
    private void showMsgPopup() {
        // A new popup is built on each open, seeded with the last saved message; saving marks the
        // label and stores id and text for the order.
        DriverMsgPopup driverMsgPopup = new DriverMsgPopup(mContext, carMeaageBean);
        driverMsgPopup.setListener(new DriverMsgPopup.DiverMesPopupListener() {
            @Override
            public void msgListener(CarMeaageBean messagePopupBean) {
                driverMes.setText("已留言");
                carMeaageBean = messagePopupBean;
                cy_leave_word_id = messagePopupBean.getIds();
                leave_word = messagePopupBean.getMessage();
            }
        });
        driverMsgPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hintKbTwo();
            }
        });
        driverMsgPopup.show(transView);
    }

    /**
     * Hides the soft keyboard only when the input manager is active and the activity has a focused
     * view with a window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * listContainer 动画
     *
     * @param step
     */
    private void Animation(AutoLinearLayout view, float step) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{view.getTranslationY(), step});
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Passenger type is "2" when a phone is set, else "1" with name and phone cleared. The amount
     * is the first non-null selected price formatted to two decimals, so map iteration order picks
     * it; ride types are comma-joined, e.g. "1" and "3" give "1,3".
     */
    private void callTheCar() {
        isPlace = true;
        String passengerType = "";
        if (!TextUtils.isEmpty(passengerTel)) {
            passengerType = "2";
        } else {
            passengerName = null;
            passengerTel = null;
            passengerType = "1";
        }
        if (adapter != null && adapter.getTypeMap().size() != 0) {
            Map<String, SpecialPriceBean> selectedMap = adapter.getTypeMap();
            String am = "";
            String rideType = null;
            Iterator it = selectedMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                SpecialPriceBean value = selectedMap.get(key);
                if (value == null) {
                    continue;
                }
                if (TextUtils.isEmpty(am)) {
                    am = MoneyUtil.MoneyFomatWithTwoPoint(value.getAmount());
                }
                rideType = (TextUtils.isEmpty(rideType) ? "" : (rideType + ",")) + value.getRide_type();
            }
            mPresenter.cityCarOrder(App.mUserInfoBean.getEmployee_id(),
                    App.currentLon + "0000000",
                    App.currentLat + "0000000",
                    passengerType,
                    passengerTel,
                    passengerName,
                    null,
                    am,
                    "0",
                    homeAddressBean.getUpAddress(),
                    TextUtils.isEmpty(homeAddressBean.getUpAddressDetails()) ? homeAddressBean.getUpAddress() : homeAddressBean.getUpAddressDetails(),
                    homeAddressBean.getUpLon() + "000000",
                    homeAddressBean.getUpLat() + "000000",
                    homeAddressBean.getDownAddress(),
                    TextUtils.isEmpty(homeAddressBean.getDownAddressDetails()) ? homeAddressBean.getDownAddress() : homeAddressBean.getDownAddressDetails(),
                    homeAddressBean.getDownLon() + "000000",
                    homeAddressBean.getDownLat() + "000000",
                    specialAdCode,
                    couponId,
                    yhMoney,
                    sendMsgFlag,
                    0.0,
                    0.0,
                    snPriceId,
                    cy_leave_word_id,
                    leave_word,
                    time,
                    selectedMode,
                    rideType);
        } else {
            // No request was sent, so the in-flight flag is cleared again.
            tip("至少选择一种类型");
            isPlace = false;
        }
    }

    /**
     * 生单成功
     *
     * @param bean
     */
    private void callCarSuccess(SpecialOrderResultBean bean) {
        // A description equal to "找到司机" (driver found) opens the driving screen; one containing
        // "预付款" (prepayment) opens payment with fee "0"; anything else opens the waiting screen. A
        // null result clears orderId and shows an error tip.
        if (bean != null) {
            orderId = bean.getOrderId() + "";
            if (!TextUtils.isEmpty(bean.getDesc()) && bean.getDesc().equals("找到司机")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                readyGo(SpecialDrivingActivity.class, bundle);
                finishFragment();
            } else if (!TextUtils.isEmpty(bean.getDesc()) && bean.getDesc().contains("预付款")) {
                toPay("0");
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", homeAddressBean);
                bundle.putString("id", orderId);
                readyGo(SpecialWaitOrderActivity.class, bundle);
                finishFragment();
            }
        } else {
            orderId = "";
            tip("订单出错");
        }
    }

    /**
     * Builds order details for the payment screen; request code 111 is what onActivityResult
     * checks.
     */
    private void toPay(String fee) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        SpecialOrderDetailsBean bean = new SpecialOrderDetailsBean();
        bean.setPassenger_order_time(time);
        bean.setId(Integer.parseInt(orderId));
        bean.setCityCode(specialAdCode);
        bean.setOrder_fee(fee);
        bundle.putSerializable("SpecialOrderDetailsBean", bean);
        readyGoForResult(SpecialPayForActivity.class, 111, bundle);
    }

    private void makeSure() {
    }

    @Override
    public void onMapLoaded() {
        AmapUtils.addMarker(mContext,
                homeAddressBean.getUpLat(),
                homeAddressBean.getUpLon(),
                homeAddressBean.getUpAddress(),
                true,
                mAmap);

        if (downMarker == null) {
            downMarker = AmapUtils.addMarker(mContext,
                    homeAddressBean.getDownLat(),
                    homeAddressBean.getDownLon(),
                    homeAddressBean.getDownAddress(),
                    false,
                    mAmap);
        }
        move(300);
        mRouteTask.search(new PositionEntity(Double.parseDouble(homeAddressBean.getUpLat()),
                        Double.parseDouble(homeAddressBean.getUpLon())),
                new PositionEntity(Double.parseDouble(homeAddressBean.getDownLat()),
                        Double.parseDouble(homeAddressBean.getDownLon())));
    }

    /**
     * Fits the camera around pickup and drop-off, with 100 padding on three sides and the given
     * bottom value.
     */
    private void move(int bottm) {
        AmapUtils.setMapZoonTo(mContext, mAmap, 100, 100, 100, bottm,
                new LatLng(Double.parseDouble(homeAddressBean.getUpLat()),
                        Double.parseDouble(homeAddressBean.getUpLon())),
                new LatLng(Double.parseDouble(homeAddressBean.getDownLat()),
                        Double.parseDouble(homeAddressBean.getDownLon()))
        );
    }

    private void locationAddress(PositionEntity app) {
        downBean.setAddress(app.address);
        downBean.setLat(String.valueOf(app.latitue));
        downBean.setLon(String.valueOf(app.longitude));
        downBean.setAddressDetails(app.addressDetails);

        homeAddressBean.setDownAddress(downBean.getAddress());
        homeAddressBean.setDownLat(downBean.getLat());
        homeAddressBean.setDownLon(downBean.getLon());
        homeAddressBean.setDownAddressDetails(downBean.getAddressDetails());
    }

    @Override
    public void queryPriceSuccess(List<SpecialPriceBean> bean) {
        mSpecialPriceBean = bean;
        snPriceId = "";
        for (SpecialPriceBean sp : bean) {
            snPriceId += (TextUtils.isEmpty(snPriceId) ? "" : ",") + sp.getId();
        }
        adapter.setmDatas(bean);
        adapter.notifyDataSetChanged();
        TLog.d("cityCarConfirm", "measure前 height = " + listContainer.getHeight() + "px,"
                + CommonUtils.pixelsToDp(listContainer.getHeight(), mContext) + "dp");
        // The delay reads the height after the refreshed list has had time to lay out.
        listContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                listContainer.measure(0, 0);
                listTop = (int) CommonUtils.pixelsToDp(listContainer.getHeight(), mContext);
                TLog.d("cityCarConfirm", "measure后 height = " + listContainer.getHeight() + "px,"
                        + CommonUtils.pixelsToDp(listContainer.getHeight(), mContext) + "dp");
                move(50 + listTop);
            }
        }, 1000);

    }

    @Override
    public void queryPriceFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void orderSuccess(SpecialOrderResultBean bean) {
        hideL();
        // The cached order details in shared preferences get status "0" and are saved back before
        // the result is dispatched.
        App.specialOrderDetailsBean = (SpecialOrderDetailsBean) SharedPreferencesBeanUtil.readObject(mContext);
        if (App.specialOrderDetailsBean != null) {
            App.specialOrderDetailsBean.setOrder_status("0");
            SharedPreferencesBeanUtil.saveObject(mContext, App.specialOrderDetailsBean);
        }
        isPlace = false;
        callCarSuccess(bean);
    }

    @Override
    public void orderFail(String message) {
        hideL();
        isPlace = false;
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void isCanOrderSuccess(BaseBean bean) {
        if (!isPlace)
            callTheCar();
    }

    @Override
    public void isCanOrderFailed(String msg) {
        tip(msg);
    }

    @Override
    public void getCityRideTypeSuccess(List<CityRideBean> data) {
        if (data != null && data.size() > 0) {
            for (CityRideBean bean : data) {
                cityRide = (TextUtils.isEmpty(cityRide) ? "" : cityRide + ",") + bean.getValue();
            }
            TLog.d("confirm", "获取cityRide = " + cityRide);
            if (!TextUtils.isEmpty(time))
                getPrice(selectedMode, time);
        }
    }

    @Override
    public void getCityRideTypeFailed(String msg) {
        tip(msg);
    }

    /**
     * Confirming dismisses the dialog and requests CALL_PHONE through the base class;
     * hasPermission then dials App.phone.
     */
    public void showCallCarDialog() {
        phoneCallCarDialog = new CustomDialogPhone(mContext, App.phone,
                getString(R.string.call_car_content),
                getString(R.string.sure),
                new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        phoneCallCarDialog.dismiss();
                        permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                    }
                },
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneCallCarDialog.dismiss();
                    }
                });
        phoneCallCarDialog.show();
    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        ActivityUtils.callPhone(mContext, App.phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {//支付成功
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", homeAddressBean);
                bundle.putString("id", orderId);
                bundle.putBoolean("isPrePay", true);
                readyGo(SpecialWaitOrderActivity.class, bundle);
                finishFragment();
            }
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_city_car_confirm;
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
     * 惰加载  初始化时加载一次
     */
    @Override
    protected void onFirstUserVisible() {
    }

    /**
     * 设置为用户可见时
     */
    @Override
    protected void onUserVisible() {
    }

    /**
     * 设置为用户不可见时
     */
    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onRouteCalculate(float money, float juli, int minute, DrivePath data, LatLonPoint startPoint, LatLonPoint desPoint) {
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        if (downMarker != null) {
            downMarker.remove();
            downMarker = null;
        }
        downMarker = AmapUtils.addMarker2(mContext,
                homeAddressBean.getDownLat(),
                homeAddressBean.getDownLon(),
                homeAddressBean.getDownAddress() + "\n" + "全程" + df.format(juli) + "公里，预计" + minute + "分钟",
                false,
                mAmap);

        drivingRouteOverlay = new DrivingRouteOverlay(mContext, mAmap, data, startPoint, desPoint, null);
        drivingRouteOverlay.setNodeIconVisibility(false);//是否用节点图标
        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.isVisibleMarker(true);
        drivingRouteOverlay.setRouteWidth(40f);
        drivingRouteOverlay.addToMap();
    }

    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 7.1 gives "7.10" and
     * 0.5 gives "0.50".
     */
    DecimalFormat df = new DecimalFormat("######0.0" +
            "0");
}
