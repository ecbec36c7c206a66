/*
 * Confirms an airport pick-up or drop-off car order: it shows the route on an AMap view, settles a
 * departure time, loads ride prices into a list and submits the chosen ride through
 * TransferConfirmCarPresenter. The params extra supplies the transfer type (2 is drop-off,
 * anything else pick-up) and the pick-up type (0 flight time, 1 custom). Together they decide
 * whether a server-time date popup or a flight-time offset popup is built. The first price request
 * waits until the first time popup is dismissed; after a price success clears isFirst, each later
 * time choice asks for prices at once. A created order opens the payment screen for a result, and
 * RESULT_OK there opens the order status screen and closes this one.
 */
package com.torvira.youe.ui.activity.flight;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.MoneyUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.itemdecoration.DividerItemDecoration;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.api.TransferConfirmParams;
import com.torvira.youe.api.TransferOrderBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CallCarPriceBean;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.model.bean.SystemTimeBean;
import com.torvira.youe.model.bean.TransferPriceBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.TransferConfirmCarPresenter;
import com.torvira.youe.presenter.contract.TransferConfirmCarContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.adapter.TransferPriceAdapter;
import com.torvira.youe.ui.fragment.main.SpellConfirmUseCarFragment;
import com.torvira.youe.ui.widgets.popupwindow.ChooseDatePopup;
import com.torvira.youe.ui.widgets.popupwindow.DriverMsgPopup;
import com.torvira.youe.ui.widgets.popupwindow.PriceDetailsPopuWindow;
import com.torvira.youe.ui.widgets.popupwindow.TransferChooseTimePopup;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CustomDialogPhone;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.OnMultiClickListener;
import com.torvira.youe.util.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.feezu.liuli.timeselector.Utils.DateUtil;

/**
 * 接送机确认用车页面
 */
public class TransferConfirmUseCarActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener,TransferConfirmCarContract.View {

    /**
     * Key for the test string that newInstance puts into the fragment arguments.
     */
    private static final String TEST_KET = "TEST_KEY";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer_confirm;
    }

    /**
     * The presenter is also kept in a field because OkSureCallCar and getPrice call it directly.
     */
    @Override
    protected BasePresenter registePresenter() {
        mTransferConfirmCarPresenter = new TransferConfirmCarPresenter(mContext, this);
        return mTransferConfirmCarPresenter;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Returns true, so onEventComming below receives events; code 1006 is the one it acts on.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Reads the caller's TransferConfirmParams under "transferConfirmParams" and caches the
     * transfer and pick-up types that steer the time, price and submit logic.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        params = (TransferConfirmParams) extras.getSerializable("transferConfirmParams");
        TLog.d("params",params.toString());
        if(params != null){
            transferType = params.getTransfer_type();
            pickUpType = params.getPickUpType();
        }

    }
    /**
     * Builds the starting departure time. Drop-off and custom pick-up wait for server time, which
     * in turn builds the date popup. Flight-time pick-up computes the time locally and shows its
     * popup after a short delay.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        txtTitle.setText("确认下单");
        initListView();
        if (transferType == 2){
            txtSureState.setText("送机");
            getSystemTime(transferType);
        }else {
            txtSureState.setText("接机");
            if (pickUpType == 1){//自定义时间
                getSystemTime(transferType);
            }else {//航班时间
                // A flight departure still in the future is used as is; a past one is replaced by
                // the current device time. For example, a go_off at 08:00 viewed at 09:15 gives
                // 09:15.
                long currentTimeMillis = System.currentTimeMillis();
                if (DateUtil.parse(params.getGo_off(),
                        "yyyy-MM-dd HH:mm:ss").getTime()
                        > currentTimeMillis) {
                    time = params.getGo_off();
                } else {
                    time = DateUtil.format(new Date(currentTimeMillis), "yyyy-MM-dd HH:mm:ss");
                }
                chooseTimeTxt = time;
                final Date startDate =
                        DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");
                tv_date.setText(TextUtils.concat(
                        ViewUtils.getWeek2(startDate) + DateUtil.format(startDate,
                                "HH:mm") + " 出发"));
                // Message 111 makes the handler build and show the flight-time popup around this
                // time; onDestroy removes it if the screen closes first.
                handler.sendEmptyMessageDelayed(111, 500);
            }
        }

        // When the price details popup closes, the transviw overlay is hidden and faded out.
        priceDetailsPopuWindow = new PriceDetailsPopuWindow(mContext);
        priceDetailsPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (transviw.getVisibility()==View.VISIBLE) {
                    transviw.setVisibility(View.GONE);
                }
                transviw.clearAnimation();
                final Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
                transviw.startAnimation(anim);

            }
        });
    }

    /**
     * The adapter starts on an empty list; onGetUseCarPriceSuccess later hands it the server list
     * through setmDatas.
     */
    private void initListView(){
        LinearLayoutManager layoutmanage = new LinearLayoutManager(mContext);
        transferRideList.setLayoutManager(layoutmanage);
        // 一些初始化信息
        transferRideList.addItemDecoration(new DividerItemDecoration(mContext, 1));
        priceBeans = new ArrayList<TransferPriceBean>();
        adapter = new TransferPriceAdapter(priceBeans,mContext);
        transferRideList.setAdapter(adapter);
    }

    /**
     * Used only from the popups' dismiss listeners for the first price request, while isFirst is
     * still true.
     */
    private void initPrice(){
        getPrice();
    }

    /**
     * MapView must get onCreate with the saved state before getMap is called; the other lifecycle
     * callbacks below forward to it the same way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        mAmap = mapView.getMap();
        new MapStyleUtil(mContext, mAmap);
        mAmap.getUiSettings().setLogoBottomMargin(-50);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.setOnMapLoadedListener(this);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
    }

    //确认用车
    private void OkSureCallCar() {
        // Collects the order fields from params and the session user, then checks three things in
        // order before submitting. A price must be selected, a time must be chosen, and the phone
        // must be neither empty nor "0". Each failure shows a tip and sends nothing.
        String phone = App.mUserInfoBean.getTel();
        int gid = params.getGid();
        int cid = params.getCid();
        String fights_no = "";//航班号
        String airportCode = params.getAirportCode();
        if(!TextUtils.isEmpty(params.getFights_no())){
            fights_no = params.getFights_no();
        }
        String up_region_code = params.getUp_region_code();
        // When no readable address came in params, the region code is sent as the place name; the
        // drop-off point follows the same rule.
        String up_address_name = up_region_code;//上车点
        if(!TextUtils.isEmpty(params.getUp_addr())){
            up_address_name = params.getUp_addr();
        }
        String up_addr_lat = params.getUp_lat();
        String up_addr_lng = params.getUp_lon();
        String down_region_code = params.getDown_region_code();
        String down_address_name = down_region_code;//下车点
        if(!TextUtils.isEmpty(params.getDown_addr())){
            down_address_name = params.getDown_addr();
        }
        String down_lat = params.getDown_lat();
        String down_lng = params.getDown_lon();
        String employee_id = App.mUserInfoBean.getEmployee_id();
        String companyCode = params.getCityCode();

        String rideType= "1";
        final TransferPriceBean selectedBean = adapter.getSelectedBean();
        if (selectedBean == null){
            tip("获得价格失败..");
            return;
        }
        if (TextUtils.isEmpty(chooseTimeTxt)) {
            tip("请选择时间...");
            return;
        }
        if (TextUtils.isEmpty(phone) || phone.equals("0")) {
            tip("您的手机号已退出登录,请重新登录");
            return;
        }
        // The selected ride's type, amount and distance replace the placeholder ride type and the
        // values getPriceToText may have set.
        rideType = selectedBean.getRide_type();
        order_money = MoneyUtil.MoneyFomatWithTwoPoint(selectedBean.getAmount());
        road_haul = selectedBean.getDistance();
        Constants.IS_KEHU_QUXIAO = false;
        if(mTransferConfirmCarPresenter != null){
            // With order_type fixed at 1, the passenger count sent is load_num, 4. pickUpType is
            // boxed only for pick-up (type 1), so drop-off orders send null.
            mTransferConfirmCarPresenter.makeSure(phone, null, null, transferType, order_type, fights_no,
                    road_haul, order_type == 0 ? 1 : load_num, order_money,
                    up_region_code, up_address_name, up_addr_lng, up_addr_lat,
                    down_region_code, down_address_name, down_lat, down_lng, employee_id,
                    chooseTimeTxt, cy_leave_word_id, leave_word, others_name, others_tel,selectedBean.getPriceMark_t(),airportCode,
                    transferType == 1 ? Integer.valueOf(pickUpType) : null,companyCode,rideType);
        }
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are dropped first so a delayed 111 cannot build a popup on a
        // destroyed screen; unSubscribe pairs with addSubscribe in getSystemTime.
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
        super.onDestroy();
        unSubscribe();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map state is saved alongside the activity state so initMap can restore it in
        // onCreate.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }
    OtherPeopleBean peopleBean = null;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        if (eventCode == 1006) {// 修改用车人
            peopleBean = (OtherPeopleBean) eventCenter.getData();
            App.otherPeopleBean = peopleBean;
            if (peopleBean.getOthers_name() != null) {
                tvChangePeople.setText(peopleBean.getOthers_name() + "乘车");
                others_name = peopleBean.getOthers_name();
            }
            if (peopleBean.getOthers_tel() != null) {
                others_tel = peopleBean.getOthers_tel();
            }

            // isSend true maps to "0" and false to "1".
            if (peopleBean.isSend()) {
                sendMsgFlag = "0";
            } else {
                sendMsgFlag = "1";
            }
        }
    }

    /**
     * Builds a SpellConfirmUseCarFragment whose arguments hold the address bean, the test string
     * under TEST_KET and the now-or-reservation flag under "NOW_OR_YUYUE".
     */
    public static SpellConfirmUseCarFragment newInstance(
            String nowOrYuyue, String test, HomeAddressBean homeAddressBean) {
        Bundle args = new Bundle();
        args.putSerializable("HOME_ADDRESS_KEY", homeAddressBean);
        args.putString(TEST_KET, test);
        args.putString("NOW_OR_YUYUE", nowOrYuyue);
        SpellConfirmUseCarFragment fragment = new SpellConfirmUseCarFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick({R.id.iv_location, R.id.iv_warning, R.id.iv_return, R.id.tv_change_people,
            R.id.iv_call, R.id.share_call_car, R.id.driver_mes, R.id.tv_choose_time})
    public void OnClick(final View view) {
        // Rapid repeat taps are dropped before the switch, which also stops a double submit
        // through share_call_car.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_warning:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                readyGo(WarningActivity.class, bundle);
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_location:
                move();
                break;
            case R.id.share_call_car:
                OkSureCallCar();
                break;
            case R.id.tv_change_people:
                readyGoContainer(22);
                break;
            case R.id.iv_call:
                showCallCarDialog();
                break;
            case R.id.driver_mes:
                initMsgPopup();
                break;
            case R.id.tv_choose_time:
                // Flight-time pick-up uses the offset popup; every other case uses the date popup.
                // Either popup is null until it has been built, and until then the tap does
                // nothing.
                if (transferType == 1 && pickUpType == 0){//接机 航班时间
                    if (chooseTimePopup != null) {
                        chooseTimePopup.show(shareCallCar);
                    }
                }else if (chooseDatePopup != null) {
                    chooseDatePopup.show(shareCallCar);
                }
                break;
        }
    }

    @BindView(R.id.transfer_ride_list)
    RecyclerView transferRideList;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_change_people)
    TextView tvChangePeople;
    @BindView(R.id.transfer_view)
    AutoLinearLayout transferView;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_sure_state)
    TextView txtSureState;
    @BindView(R.id.share_call_car)
    Button shareCallCar;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.driver_mes)
    TextView driverMes;
    @BindView(R.id.transviw)
    View transviw;

    /**
     * Base departure time in "yyyy-MM-dd HH:mm:ss". The flight-time popup adds its offset to it,
     * and drop-off uses it as the date popup's start.
     */
    private String time = null;
    /**
     * The time actually priced and submitted; while it is empty, OkSureCallCar refuses to submit.
     */
    private String chooseTimeTxt = null ;//选择时间
    private TransferConfirmParams params;
    private int transferType;//接送机类型  1/2
    private int pickUpType;//按航班、自定义 0/1
    private TransferConfirmCarPresenter mTransferConfirmCarPresenter = null;
    private String order_money;
    /**
     * Only ever set here in this class, so getPriceToText takes the non-carpool branch and
     * makeSure sends load_num.
     */
    private int order_type = 1;// 拼车（0）/专车（1）/精选车型(2)
    private int load_num = 4;// 预约用车固定为4人
    private String road_haul;//预估路径
    private AMap mAmap;
    private String others_name;// 其他用车人
    private String others_tel;// 其他用车人手机号
    private String sendMsgFlag;
    private String leave_word;// 司机留言
    private String cy_leave_word_id;// 司机留言类型ids
    private List<TransferPriceBean> priceBeans;
    private TransferPriceAdapter adapter;
    private PriceDetailsPopuWindow priceDetailsPopuWindow;
    private String currentSystemTime;//系统时间
    /**
     * Stays true until the first price list arrives. Until then, picking a time does not request
     * prices, and closing the popup does.
     */
    private boolean isFirst = true;//第一次获取费用，默认定时间
    /**
     * Tells the date popup's dismiss handler whether the user confirmed a time or whether the
     * popup's initial values must be used.
     */
    private boolean isChooseDate = false;//是否选择了时间

    private DriverMsgPopup msgPopup;//留言信息
    CustomDialogPhone phoneCallCarDialog;// 打电话
    /**
     * The last confirmed driver message, passed back into each new DriverMsgPopup so it opens with
     * the earlier choice.
     */
    CarMeaageBean carMeaageBean;
    private ChooseDatePopup chooseDatePopup;// 时间选择条
    private TransferChooseTimePopup chooseTimePopup;// 时间选择条
    private  TransferOrderBean transferOrderBean;
    /**
     * Handles only message 111, reading the time field when the message runs rather than when it
     * was posted.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111){
                initPickUpNumPicker(time);
            }
        }
    };

    /**
     * Builds the pick-up offset popup around the flight-based time and shows it anchored to
     * transferView. Each pick rewrites chooseTimeTxt and the label. The first dismissal triggers
     * the first price request, and later picks reprice directly.
     */
    private void initPickUpNumPicker(String time) {//接机时默认接机时间
        chooseTimePopup = new TransferChooseTimePopup(mContext, new TransferChooseTimePopup.TransferChooseListener() {
            @Override
            public void chooseListener(int type) {
                // type is added as minutes to the base time. For example, a base of 10:00:00 with
                // type 30 gives 10:30:00, shown as the weekday plus "10:30 出发".
                chooseTimeTxt = DateUtil.format(new Date(DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss").getTime() + type*60*1000),
                        "yyyy-MM-dd HH:mm:ss");
                //时间显示 外 刷行价格
                final Date startDate =
                        DateUtil.parse(chooseTimeTxt, "yyyy-MM-dd HH:mm:ss");
                tv_date.setText(TextUtils.concat(
                        ViewUtils.getWeek2(startDate) + DateUtil.format(startDate,
                                "HH:mm") + " 出发"));
                if (!isFirst){
                    getPrice();
                }
            }
        });
        chooseTimePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (isFirst){
                    initPrice();//popupWindow dismiss 应该在popupWindow选择完后在执行
                }
            }
        });
        chooseTimePopup.show(transferView);
    }

    /**
     * Builds the date popup from a start time and a mode flag. Drop-off passes the server time
     * with flag 1, and custom pick-up passes "" with flag 2. The popup is shown at once over
     * transferView.
     */
    private void initDatePicker(String time,int needFlag) {//默认的选择时间控件
        chooseDatePopup = new ChooseDatePopup(mContext, needFlag,time);
        chooseDatePopup.setDateChooseListener(new ChooseDatePopup.chooseDatePopupConfirm() {
            @Override
            public void chooseDateConfirm(String year, String hour, String minut) {
                tv_date.setText(TextUtils.concat(year + " " + hour + ":" + minut + " 出发"));
                // Converts the popup's date text to yyyy-MM-dd and appends the seconds. For
                // example, hour "09" and minute "30" give "<date> 09:30:00".
                chooseTimeTxt = ViewUtils.exchangeDate(year,"yyyy-MM-dd")+" "+hour+":"+minut+":00";
                isChooseDate = true;
                if (!isFirst){//时间改变钱就时间作为判断是否是取价的标准
                    getPrice();
                }
            }
        });
        chooseDatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (isFirst){
                    // When the first popup closes without a confirmed choice, the popup's initial
                    // values become both the label and chooseTimeTxt, so the first price request
                    // always has a time.
                    if (!isChooseDate){
                        tv_date.setText(TextUtils.concat(chooseDatePopup.getFirstCreateT1() + " " + chooseDatePopup
                                .getFirstCreateT2() + ":" +
                                chooseDatePopup.getFirstCreateT3() + " 出发"));
                        chooseTimeTxt = ViewUtils.exchangeDate(chooseDatePopup.getFirstCreateT1() ,"yyyy-MM-dd")+" "+chooseDatePopup.getFirstCreateT2()+":"+
                                chooseDatePopup.getFirstCreateT3()+":00";
                    }
                    initPrice();//popupWindow dismiss 应该在popupWindow选择完后在执行
                }
            }
        });
        chooseDatePopup.show(transferView);
    }

    /**
     * Adds the drop-off marker and then the pick-up marker flagged true, then frames both points.
     */
    @Override
    public void onMapLoaded() {
        //终点
        AmapUtils.addMarker(mContext, params.getDown_lat(), params.getDown_lon(), params.getDown_addr(), false, mAmap);
        //起点
        AmapUtils.addMarker(mContext, params.getUp_lat(), params.getUp_lon(), params.getUp_addr(), true, mAmap);
        move();
    }

    /**
     * Double.parseDouble throws if any of the four coordinates is null or not numeric. The
     * location button calls this again to re-frame the route.
     */
    private void move() {
        //移动镜头
        AmapUtils.setMapZoonTo(mContext, mAmap, 100, 100, 50, 360,
                new LatLng(Double.parseDouble(params.getUp_lat()), Double.parseDouble(params.getUp_lon())),
                new LatLng(Double.parseDouble(params.getDown_lat()), Double.parseDouble(params.getDown_lon())));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }
    /**
     * Sends each end of the route as "longitude,latitude", built from the params' lon and lat
     * getters despite the local variable names. The pick-up type goes only for pick-up; drop-off
     * sends null. The result comes back through onGetUseCarPriceSuccess or onGetUseCarPriceFailed.
     */
    private void getPrice(){
        String employee_id = App.mUserInfoBean.getEmployee_id();
        String up_region_code = params.getUp_lat();
        String up_address_name = params.getUp_lon();
        String down_region_code = params.getDown_lat();
        String down_address_name = params.getDown_lon();
        String airportCode = params.getAirportCode();
        String companyCode = params.getCityCode();
        mTransferConfirmCarPresenter.getTransferPrice(employee_id,transferType,transferType == 1 ? pickUpType+"" : null
                ,airportCode,companyCode,chooseTimeTxt,up_address_name+","+up_region_code,down_address_name+","+down_region_code);
    }


    /**
     * Fetches server time and makes it the starting departure time. Only drop-off (types 2) adds
     * the stop-order hours. Then the matching date popup is built. A parse failure is only
     * printed, and in that case no time is set and no popup appears.
     */
    private void getSystemTime(final int types) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemTime(),
                new RxSubscriber<SystemTimeBean>(mContext) {
                    @Override
                    protected void _onNext(SystemTimeBean timeBean) {
                        currentSystemTime = timeBean.getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date date = sdf.parse(currentSystemTime);
                            if (types == 2){
                                if (params != null){
                                    // stopOrderTime is in hours and may be fractional. For
                                    // example, a server time of 10:00:00 with 1.5 becomes 10:00
                                    // plus 5,400,000 ms, which is 11:30:00.
                                    date.setTime((long) (date.getTime() + params.getStopOrderTime() * 3600.0 * 1000.0));//封车的时间获取
                                }
                            }
                            time = sdf.format(date);
                            chooseTimeTxt = time;
                            tv_date.setText(TextUtils.concat(ViewUtils.getWeek2(date) + " " + DateUtil.format(date,"HH:mm") + " 出发"));
                            // Drop-off starts its picker at the shifted time, while custom pick-up
                            // passes an empty time and relies on the popup's own defaults.
                            if (types == 2){//送机
                                initDatePicker(time,1);
                            }else {
                                initDatePicker("",2);//接机自定义时间

                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                    // An error is shown. No time is set and no popup is built, so a drop-off has
                    // no chooseTimeTxt and submitting is refused with the choose-time tip.
                    @Override
                    protected void _onError(String message) {
                        tip(message);
                    }
                }
        ));
    }
    @Override
    public void onGetUseCarPriceSuccess(List<TransferPriceBean> transferPriceBeans) {
        // Leaving first-price mode here means a failed first request keeps isFirst true, so only a
        // later popup dismissal can ask again.
        if (isFirst){
            isFirst = false;
        }
        this.priceBeans = transferPriceBeans;
        adapter.setmDatas(transferPriceBeans);
    }

    //    ================================获取价格============================================
    private CallCarPriceBean mCallCarPriceBean;
    /**
     * Always formats with exactly two decimals, e.g. 40 becomes "40.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Shows the carpool or non-carpool total, minus the voucher when one is present. For example,
     * a total of "50.00" with a fee of "10" shows "40.00" and reveals tvYh. An empty fee counts as
     * zero, and a missing total leaves the amount and order_money untouched.
     */
    public void getPriceToText(CallCarPriceBean callCarPriceBean) {
        double vouchers_amount = 0.00;// 代金券
        if (order_type == 0) {// 拼车
            if (callCarPriceBean.getPc_all_price() != null) {
                if(!TextUtils.isEmpty(callCarPriceBean.getFee_amount_pc())) {
                    vouchers_amount = Double.valueOf(callCarPriceBean.getFee_amount_pc());
                }
                if (vouchers_amount != 0) {// 有代金券
                    tvYh.setVisibility(View.VISIBLE);
                    txtAmount
                            .setText(df.format(Double.parseDouble(callCarPriceBean
                                    .getPc_all_price()) - vouchers_amount));
                } else {// 没有代金券
                    tvYh.setVisibility(View.INVISIBLE);
                    txtAmount.setText(callCarPriceBean.getPc_all_price());
                }
                // order_money keeps the full price before the voucher, not the displayed net
                // amount; the non-carpool branch below does the same.
                order_money = callCarPriceBean.getPc_all_price();
            }
        } else {// 专车
            if (callCarPriceBean.getBc_all_price() != null) {
                if(!TextUtils.isEmpty(callCarPriceBean.getFee_amount_bc())) {
                    vouchers_amount = Double.valueOf(callCarPriceBean.getFee_amount_bc());
                }
                if (vouchers_amount != 0) {// 有代金券
                    tvYh.setVisibility(View.VISIBLE);
                    txtAmount
                            .setText(df.format(Double.parseDouble(callCarPriceBean
                                    .getBc_all_price()) - vouchers_amount) + "");
                } else {
                    tvYh.setVisibility(View.INVISIBLE);
                    txtAmount.setText(callCarPriceBean.getBc_all_price());
                }
                order_money = callCarPriceBean.getBc_all_price();
            }
        }
        // Route distance replaces road_haul only when the bean provides one.
        if (callCarPriceBean.getRoute_km() != null) {
            road_haul = callCarPriceBean.getRoute_km();
        }

    }

    @Override
    public void onGetUseCarPriceFailed(String message) {
        // The amount is reset to "0.00" and the voucher label hidden, so no stale price stays
        // visible.
        tip(message);
        tvYh.setVisibility(View.INVISIBLE);
        txtAmount.setText("0.00");
    }

    @Override
    public void QUERENYONGCHE_SUCCESS(final TransferOrderBean bean) {
        // Called once the order is created; a null bean leaves the user on this screen with no
        // navigation.
        hideL();
        if (bean != null){
            TLog.d("spellUseCar","QUERENYONGCHE_SUCCESS ==== "+ bean.toString());
            transferOrderBean = bean;
            Bundle bundle = new Bundle();
            bundle.putSerializable("transferOrderBean",transferOrderBean);
            bundle.putSerializable("transferPriceBean",adapter.getSelectedBean());
            bundle.putInt("gid",params.getGid());
            // Passes the new order, the selected price and the gid to payment. Request code 111 is
            // matched in onActivityResult and is separate from the handler's message 111.
            readyGoForResult(TransferPayForActivity.class,111,bundle);
        }
    }

    @Override
    public void QUERENYONGCHE_FAILED(String message) {
        hideL();
        tip(message);
        shareCallCar.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment moves on: the order id opens the status screen and this screen
        // finishes. Any other result leaves the order form as it was.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", ""+transferOrderBean.getId());
            readyGo(TransferOrderStatusActivity.class, bundle);
            finish();
        }

    }

    //=============================popup===================================================
    private void initMsgPopup() {
        // A new popup is created on each tap, seeded with the previous message. A confirmed
        // message sets the ids and text that OkSureCallCar sends as cy_leave_word_id and
        // leave_word.
        msgPopup = new DriverMsgPopup(mContext,carMeaageBean);
        msgPopup.setListener(new DriverMsgPopup.DiverMesPopupListener() {
            @Override
            public void msgListener(CarMeaageBean messageBean) {
                driverMes.setText("已留言");
                carMeaageBean = messageBean;
                cy_leave_word_id = messageBean.getIds();
                leave_word = messageBean.getMessage();
            }
        });
        msgPopup.show(transviw);
    }


    //===============================permission================================================
    public void showCallCarDialog() {
        // Shows the service number App.phone; confirming closes the dialog and requests
        // CALL_PHONE, and cancelling only closes it.
        phoneCallCarDialog = new CustomDialogPhone(mContext, App.phone,
                getString(R.string.call_car_content),
                getString(R.string.sure),new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                phoneCallCarDialog.dismiss();
                permissions(Manifest.permission.CALL_PHONE,
                        "电话权限已被拒绝不再提示，去开启");
            }
        }, getString(R.string.cancel), new View.OnClickListener() {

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


}
