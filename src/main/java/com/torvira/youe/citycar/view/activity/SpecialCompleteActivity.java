/*
 * Shows a finished ride order on an AMap map together with its driver, car, fare, discount and
 * payment-result views. Creation prepares the map, then getInfo asks the presenter for order
 * details using the employee id from App.mUserInfoBean and orderId. isGetData and isLoadedMap join
 * the presenter callback and the map-loaded callback, so showMapData runs only after both have
 * happened, whichever comes second. Taps open price details, a web page of charging rules,
 * evaluation popups or phone dialogs, and callType carries which dial was asked for across the
 * CALL_PHONE permission request. Dismissing an evaluation popup reloads the order so its evaluated
 * state refreshes.
 */
package com.torvira.youe.citycar.view.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.track.AMapTrackClient;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.MoneyUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialCompleteContract;
import com.torvira.youe.citycar.presenter.SpecialCompletePresenter;
import com.torvira.youe.citycar.view.widget.PinJiaPop;
import com.torvira.youe.citycar.view.widget.PingJiaPoped;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.TokenUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class SpecialCompleteActivity extends BaseMvpActivity implements SpecialCompleteContract.View, PopupWindow.OnDismissListener, AMap.OnMapLoadedListener {
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    public static final String BEAN_KEY = "BEAN_KEY";
    /**
     * Set in initViewsAndEvents and cleared in onFinish once the activity is finishing, so it
     * refers to this screen only between those two points.
     */
    public static SpecialCompleteActivity instance;
    private SpecialCompletePresenter mPresenter = null;
    private String orderId;
    /**
     * Cached price result: checkPriceDetails reuses it, so findSnPrice is only requested again
     * while no success has been stored.
     */
    private SpecialPriceBean specialPriceBean;
    /**
     * None of these views is assigned in this class, yet setUpMap and showViews dereference them
     * directly, so they must be bound before onCreate reaches setUpMap.
     */
    LinearLayout llTitlebar;
    ImageView leftIv;
    TextView leftTv;
    TextView tvTitle;
    ImageView rightIv;
    TextView rightTv;
    RelativeLayout titleLt;
    TextureMapView mapView;
    View grayView;
    ImageView headImg;
    TextView tvFreeTag;
    TextView txtReturnFee;
    TextView detailChepai;
    TextView detailCarType;
    TextView detailSiji;
    TextView detailPingfen;
    TextView detailDan;
    TextView detailMoney;
    TextView pingJiaFuWu;
    AutoLinearLayout allDikou;
    TextView dikou;
    /**
     * Keeps at least one integer digit and exactly two decimals, so 5 formats as "5.00" and 0.456
     * as "0.46".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    private AMap mAmap;
    private Marker upMarker;
    private Marker downMarker;
    private MyLocationStyle myLocationStyle;
    private SpecialOrderDetailsBean specialOrderDetailsBean;
    /**
     * isLoadedMap and isGetData are set by onMapLoaded and queryOrderInfoSuccess; whichever
     * callback runs second finds the other flag true and draws the map data.
     */
    private boolean isLoadedMap = false;
    private boolean isGetData = false;
    /**
     * Set just before the first history-track request so that reloads after a popup is dismissed
     * do not draw the track again.
     */
    private boolean isHistoryTracked = false;
    private AMapTrackClient aMapTrackClient;
    private boolean isAppraised = false;
    private CustomDialog callPhoneDialog;
    /**
     * 1 asks for the driver's phone dialog and 2 for the customer-service dialog; any other value,
     * including the initial 0, makes hasPermission do nothing.
     */
    private int callType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is dereferenced at once inside setUpMap, so it must already be set when
        // super.onCreate returns.
        setUpMap(savedInstanceState);
    }

    private void setUpMap(Bundle savedInstanceState) {
        // The map view's own onCreate has to run before the onResume, onPause and
        // onSaveInstanceState forwards further down.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // If any step throws, the remaining steps are skipped and the error is only printed; the
        // load listener or aMapTrackClient may then be unset, in which case onMapLoaded never sets
        // isLoadedMap and no markers are drawn.
        try {
            mAmap = mapView.getMap();
            new MapStyleUtil(mContext, mAmap);
            myLocationStyle = new MyLocationStyle();
            // Location refresh interval in milliseconds: 2 * 1000 = 2000 ms.
            myLocationStyle.interval(2 * 1000);
            // Alpha 0 makes both the accuracy circle's stroke and its fill fully transparent.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(android.graphics.Color.argb(0, 0, 0, 0));
            myLocationStyle.myLocationType(5);
            myLocationStyle.showMyLocation(true);
            // Initial zoom only; showMapData later reframes the camera around the pick-up and
            // drop-off points.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            mAmap.getUiSettings().setTiltGesturesEnabled(false);
            mAmap.getUiSettings().setGestureScaleByMapCenter(true);
            mAmap.getUiSettings().setLogoPosition(2);
            // This callback is what sets isLoadedMap and may trigger showMapData.
            mAmap.setOnMapLoadedListener(this);
            aMapTrackClient = new AMapTrackClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map and subscription cleanup is delegated to onFinish, which only acts when the activity
        // is finishing.
        onFinish();
    }

    private void onFinish() {
        // onPause and onDestroy both call this; the isFinishing check means a pause caused by
        // opening another screen keeps the map, the subscriptions and instance alive.
        if (this.isFinishing()) {//如果在执行Finish()后，立即返回前一个Activity读写操作返回false，则判定Activity在finish()之后。这就能区别onPause()是打开新Activity与点击Back键回退到前一Activity。
            // Removes tracks that AmapUtils.historyTrack drew for this order.
            AmapUtils.clearTracksOnMap();
            instance = null;
            unSubscribe();
            if (mapView != null) {
                mapView.onDestroy();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        onFinish();
    }


    // 为了真正在地图上显示，需要再手动调次函数。
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its own state here; setUpMap hands the saved bundle back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getWindow().setBackgroundDrawable(null);
        initTitleLeftIVAndMidTv(R.string.already_by_commpleted);
        // Set before getInfo so instance is already available when the presenter's request starts.
        instance = this;
        getInfo();
    }

    private void getInfo() {
        // Without a logged-in user or an order id no request is made, so the views keep their
        // layout defaults and no map data is drawn.
        if (App.mUserInfoBean == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        mPresenter.userOrderInfo(App.mUserInfoBean.getEmployee_id(), orderId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_complete;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new SpecialCompletePresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // When the extra is missing or empty, the id of specialOrderDetailsBean is used instead,
        // concatenated with "" to turn it into a String.
        orderId = extras.getString(ORDER_ID_KEY);
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            orderId = specialOrderDetailsBean.getId() + "";
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    // String转化成时间戳
    // 返回成功则输出时间戳，否则（如String格式不正确抛出异常）输出0
    private long dateFormat(String time) {
        // Returns 0 when parsing throws ParseException, so a malformed time becomes the epoch
        // start for the track query.
        long date = 0;
        String format = "yyyy-MM-dd HH:mm:ss";//此处的format是自定义的，取决于返回的String的格式，例如：返回的String格式为：2014-03-13,则format = "yyyy-MM-dd"
        // SimpleDateFormat parses in the device's default time zone, so the resulting milliseconds
        // depend on that zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            date = sdf.parse(time).getTime();//parse的时候尽量用数字类型的字符串，不要用汉字的，例如：2014年3月13日，这样转化的结果不正确。format为"yyyy年MM月dd"的就不要用2014---。
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    @Override
    public void queryOrderInfoSuccess(SpecialOrderDetailsBean orderDetailsBean) {
        this.specialOrderDetailsBean = orderDetailsBean;
        // Order status "14" switches the title to the cancel_by_completed string; every other
        // status keeps already_by_commpleted.
        if ("14".equals(orderDetailsBean.getOrder_status())) {
            initTitleLeftIVAndMidTv(R.string.cancel_by_completed);
        } else {
            initTitleLeftIVAndMidTv(R.string.already_by_commpleted);
        }
        showViews();
        // isGetData is set before isLoadedMap is checked, so an onMapLoaded that arrives later
        // still finds the data and draws it.
        isGetData = true;
        if (isLoadedMap) {
            showMapData(orderDetailsBean);
        }
    }

    @Override
    public void findSnPriceSuccess(SpecialPriceBean specialPriceBean) {
        // Cached so later taps on the details button navigate without another request.
        this.specialPriceBean = specialPriceBean;
        gotoDetail(specialPriceBean);
    }

    @Override
    public void findSnPriceFail(String msg) {

        TLog.e("specialComplete", msg);
    }

    @Override
    public void queryOrderInfoFail(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMapLoaded() {
        isLoadedMap = true;
        if (isGetData) {
            showMapData(specialOrderDetailsBean);
        }
    }

    private void checkPriceDetails() {
        // A cached price goes straight to the detail screen; otherwise findSnPrice is requested
        // and findSnPriceSuccess navigates once the result arrives.
        if (specialPriceBean != null) {
            gotoDetail(specialPriceBean);
        } else {
            mPresenter.findSnPrice(orderId);
        }
    }

    private void gotoDetail(SpecialPriceBean specialPriceBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("specialPriceBean", specialPriceBean);
        // The detail screen receives the bean, a fixed status of 2 and the order model converted
        // to a String by concatenation.
        bundle.putInt("status", 2);
        bundle.putString("model", specialPriceBean.getOrderModel() + "");
        readyGo(SpecialDetailActivity.class, bundle);
    }

    private void showViews() {
        // A null or empty head-image URL falls back to the default_headimg mipmap.
        if (specialOrderDetailsBean.getHeadImg() != null && !specialOrderDetailsBean.getHeadImg().equals("")) {
            ImageUtils.displayByRadius(headImg, specialOrderDetailsBean.getHeadImg(), true);
        } else {
            headImg.setImageResource(R.mipmap.default_headimg);
        }
        //车牌号码
        if (specialOrderDetailsBean.getPlateNum() != null) {
            detailChepai.setText(specialOrderDetailsBean.getPlateNum());
        }
        //车辆型号
        if (specialOrderDetailsBean.getCarModel() != null) {
            detailCarType.setText(specialOrderDetailsBean.getCarModel());
        }
        if (specialOrderDetailsBean.getDriverName() != null) {
            // Only the first character of the driver's name is shown, followed by "师傅".
            detailSiji.setText(specialOrderDetailsBean.getDriverName().substring(0, 1) + "师傅");
        }
        if (!TextUtils.isEmpty(specialOrderDetailsBean.getDriver_grade())) {
            detailPingfen.setText(specialOrderDetailsBean.getDriver_grade() + "星");
        }
        detailDan.setText("成交" + specialOrderDetailsBean.getCountAmt() + "单");
        // Shown fare is amount minus yhMoney, with a null yhMoney counted as 0.0: amount 30.0 and
        // yhMoney 5 display 25, formatted by MoneyFomatWithTwoPoint.
        detailMoney.setText(MoneyUtil.MoneyFomatWithTwoPoint(specialOrderDetailsBean.getAmount()
                - (specialOrderDetailsBean.getYhMoney() == null ? 0.0 : specialOrderDetailsBean.getYhMoney().doubleValue())));
        // A non-empty starLevel counts as evaluated; the pingjiafuwu click uses the same test to
        // choose which popup opens.
        if (!TextUtils.isEmpty(specialOrderDetailsBean.getStarLevel())) {
            pingJiaFuWu.setText("已评价");
        } else {
            pingJiaFuWu.setText("未评价");
        }
        // The discount row appears only for a non-null, non-zero yhMoney, formatted with df, so 3
        // shows "3.00".
        if (specialOrderDetailsBean.getYhMoney() != null && specialOrderDetailsBean.getYhMoney() != 0) {
            allDikou.setVisibility(View.VISIBLE);
            dikou.setText(String.valueOf(df.format(specialOrderDetailsBean.getYhMoney())));
        } else {
            allDikou.setVisibility(View.GONE);
        }
        // An empty or null pay_result is treated as "0", and any value other than "1" or "2" falls
        // into the same branch as "0", hiding both tags.
        String payResult = (TextUtils.isEmpty(specialOrderDetailsBean.getPay_result()) ? "0" : specialOrderDetailsBean.getPay_result());
        switch (payResult) {
            case "0":
            default:
                tvFreeTag.setVisibility(View.GONE);
                txtReturnFee.setVisibility(View.GONE);
                break;
            case "1":
                tvFreeTag.setVisibility(View.VISIBLE);
                tvFreeTag.setText("已免单");
                txtReturnFee.setVisibility(View.GONE);
                break;
            case "2":
                tvFreeTag.setVisibility(View.VISIBLE);
                tvFreeTag.setText("已退款");
                txtReturnFee.setVisibility(View.VISIBLE);
                // The refund amount is concatenated as returned by getPay_refund, without
                // reformatting.
                txtReturnFee.setText("已退款" + specialOrderDetailsBean.getPay_refund() + "元");
                break;
        }

    }

    public void OnClick(View view) {
        // Taps that isFastClick reports as too quick are dropped entirely.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.kefudianhua:
                callType = 2;
                // callType is set before the permission request because hasPermission reads it to
                // choose which dialog to open.
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;

            //查看明细
            case R.id.chakanmingxi:
                // When cancelType equals "4", a web page titled 计费规则 opens in place of the price
                // details; its URL base is chosen by ARequest.ISDUBUG, and it carries the city
                // code, order model and current token.
                if (specialOrderDetailsBean != null && !TextUtil.isEmpty(specialOrderDetailsBean.getCancelType())
                        && specialOrderDetailsBean.getCancelType().equals("4")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", "计费规则");
                    bundle.putString("BUNDLE_KEY_URL", (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + "app/snCancelRule.html?cityCode=" + specialOrderDetailsBean.getCityCode() + "&type=" + specialOrderDetailsBean.getOrderModel() + "&token=" + TokenUtil.getToken(App.getInstance()));
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                    ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
                } else {
                    checkPriceDetails();
                }
                break;

            //评价服务
            case R.id.pingjiafuwu:
                // Without loaded order details no evaluation popup can be filled, so the tap is
                // ignored.
                if (specialOrderDetailsBean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(specialOrderDetailsBean.getStarLevel())) {
                    showPingJiaPopde();
                } else {
                    showPingJiaPop();
                }
                break;

            case R.id.dengdaijiejia_call:
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;

            default:
        }
    }

    private void showKeFuCall() {
        // Both buttons dismiss the dialog; only "拨打" then dials the kefudianhua number.
        callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua),
                null, "拨打", new View.OnClickListener() {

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

    @Override
    protected void hasPermission() {
        super.hasPermission();
        // Runs once the permission is granted and opens the dialog chosen by the last click that
        // set callType.
        switch (callType) {
            case 1:
                showSJPhone();
                break;
            case 2:
                showKeFuCall();
                break;
            default:
                break;
        }
    }

    private void showSJPhone() {
        // The driver's number comes from the loaded order, so nothing opens before
        // queryOrderInfoSuccess has run.
        if (specialOrderDetailsBean == null) {
            return;
        }
        // This local CallPhoneDialog shadows the callPhoneDialog field, which keeps holding the
        // CustomDialog created by showKeFuCall.
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, R.style.CallDialog);
        callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        callPhoneDialog.setTvChangeGone();
        callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
        callPhoneDialog.setDailogCallNumber(specialOrderDetailsBean.getDriverTel());
        callPhoneDialog.show();
    }

    private void showPingJiaPopde() {
        PingJiaPoped pjp = new PingJiaPoped(this);
        // Registering this activity as the dismiss listener lets onDismiss hide the gray overlay
        // and reload the order.
        pjp.setOnDismissListener(this);
        initGrayView();
        pjp.setSpecialOrderDetailsBean(specialOrderDetailsBean);
        pjp.show(pingJiaFuWu);
    }

    private void showPingJiaPop() {
        PinJiaPop pjp = new PinJiaPop(this);
        pjp.setOnDismissListener(this);
        initGrayView();
        pjp.setSpecialOrderDetailsBean(specialOrderDetailsBean);
        pjp.show(pingJiaFuWu);
    }

    private void initGrayView() {
        // Makes the overlay visible if needed, then clearAnimation stops any running fade-out
        // before fade_in starts.
        if (grayView.getVisibility() == View.GONE) {
            grayView.setVisibility(View.VISIBLE);
        }
        grayView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(animation);
    }

    @Override
    public void onDismiss() {
        if (grayView.getVisibility() == View.VISIBLE) {
            grayView.setVisibility(View.GONE);
        }
        grayView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(animation);
        // Reloading after the popup closes refreshes starLevel, so the evaluation label and the
        // next popup choice reflect a newly submitted evaluation.
        getInfo();
    }

    private void showMapData(SpecialOrderDetailsBean orderDetailsBean) {
        // Both callers pass specialOrderDetailsBean, which is still null if onMapLoaded fires
        // before any order data has arrived.
        if (orderDetailsBean == null) {
            return;
        }
        // Markers are created only once; later calls after a reload keep the existing markers.
        if (upMarker == null) {
            upMarker = AmapUtils.addMarker(mContext, orderDetailsBean.getUp_lat(), orderDetailsBean.getUp_lon(), orderDetailsBean.getStartTitle(), true, mAmap);
        }
        if (downMarker == null) {
            downMarker = AmapUtils.addMarker(mContext, orderDetailsBean.getDown_lat(), orderDetailsBean.getDown_lon(), orderDetailsBean.getEndTitle(), false, mAmap);
        }
        // Coordinates arrive as strings and are parsed with Double.parseDouble, so a non-numeric
        // value throws NumberFormatException here; the camera is then framed around both points.
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 100, 305,
                new LatLng(Double.parseDouble(specialOrderDetailsBean.getUp_lat()), Double.parseDouble(specialOrderDetailsBean.getUp_lon())),
                new LatLng(Double.parseDouble(specialOrderDetailsBean.getDown_lat()), Double.parseDouble(specialOrderDetailsBean.getDown_lon())));
        // The history track needs a non-empty tid, trid, pickTime and arriveTime; the two times
        // become milliseconds through dateFormat, where a parse failure yields 0.
        if (!TextUtils.isEmpty(orderDetailsBean.getTid()) && !TextUtils.isEmpty(orderDetailsBean.getTrid())) {
            if (!isHistoryTracked && !TextUtils.isEmpty(orderDetailsBean.getPickTime()) && !TextUtils.isEmpty(orderDetailsBean.getArriveTime())) {
                isHistoryTracked = true;
                AmapUtils.historyTrack(Long.parseLong(orderDetailsBean.getTid()),
                        Long.parseLong(orderDetailsBean.getTrid()),
                        dateFormat(orderDetailsBean.getPickTime()),
                        dateFormat(orderDetailsBean.getArriveTime()),
                        0, aMapTrackClient, mAmap, mContext, 80, 80, 80, 360, true, R.drawable.amap_route_color_texture_4_arrow, 0.5f, null);
            }
        }
    }
}
