/*
 * Shows a ride order that is waiting for payment: it loads the order details and price breakdown
 * through the presenter, shows driver and car data, and draws pickup, drop-off and the past route
 * on the map. The map and the order details arrive in either order, so the isLoadedMap and
 * isGetData flags let whichever finishes second call showMapData. The payable amount is the fare
 * minus a coupon discount, which is capped at the order fee. It comes either from the best coupon
 * the server picks or from a coupon chosen on another screen via event 1013. Paying first asks the
 * presenter for pay info, then either confirms a zero payment or requests a WeChat prepay order
 * and hands it to the WeChat SDK; the result comes back as event 111 and leads to the completion
 * screen.
 */
package com.torvira.youe.citycar.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.track.AMapTrackClient;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.model.SpecialTripListBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitPayContract;
import com.torvira.youe.citycar.presenter.SpecialWaitPayPresenter;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.model.bean.CKOrderOptFeeBean;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.WXPayBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.TokenUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.Subscription;

/**
 * 专车 待支付
 */
public class SpecialWaitPayActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener, SpecialWaitPayContract.View {


    private static final String TAG = SpecialWaitPayActivity.class.getSimpleName();
    /**
     * Extras key for the order id, read when no trip bean is passed; it is also used to pass the
     * id on to SpecialCompleteActivity.
     */
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    public static final String BEAN_KEY = "BEAN_KEY";
    /**
     * Created in registePresenter; every server result comes back through the
     * SpecialWaitPayContract.View callbacks below.
     */
    private SpecialWaitPayPresenter mPresenter = null;
    @BindView(R.id.lookMingxi)
    TextView lookMingxi;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivHeadimg)
    ImageView ivHeadimg;//头像
    @BindView(R.id.carPai)
    TextView carPai;//车牌号
    @BindView(R.id.carType)
    TextView carType;//车型
    @BindView(R.id.ivZfb)
    ImageView ivZfb;//支付宝
    @BindView(R.id.ivWx)
    ImageView ivWx;//微信
    @BindView(R.id.driverName)
    TextView driverName;//司机名
    @BindView(R.id.danCount)
    TextView danCount;//单数
    @BindView(R.id.mMapView)
    TextureMapView mMapView;
    @BindView(R.id.payorderyouhuiqian)
    TextView payorderyouhuiqian;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.pingjiaFen)
    TextView pingjiaFen;
    @BindView(R.id.auto_yhuiview)
    AutoLinearLayout autoYhView;

    /**
     * Holds both payment icons so clearSeleted can deselect them all before one is selected,
     * giving radio-button behaviour.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * Formats money with exactly two decimals, e.g. 12.5 becomes "12.50" and 0 becomes "0.00"; the
     * zero-pay check in orderPayInfoSuccess compares against that exact text.
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    private AMap mAmap;
    private InfoWindowAdapter mInfoWindowAdapter;
    private String orderId;
    /**
     * Amount still to pay online, as formatted text; it is sent as "rmb", and the exact value
     * "0.00" selects the zero-payment path.
     */
    private String zhifumoney = "0.00";
    /**
     * Set by onMapLoaded; paired with isGetData so showMapData runs only once both the map and the
     * order details are ready.
     */
    private boolean isLoadedMap = false;
    private boolean isGetData = false;
    /**
     * Makes sure the historical route is requested only once, even if showMapData runs again.
     */
    private boolean isHistoryTracked = false;
    private AMapTrackClient aMapTrackClient;
    private Marker upMarker;
    private Marker downMarker;
    private Marker currentMarker;
    private int payType;
    private SpecialOrderDetailsBean bean;
    private SpecialPriceBean specialPriceBean;
    private SpecialTripListBean tripbean;
    /**
     * Set just before the phone permission request and read in hasPermission to pick which dialog
     * to open.
     */
    private int callType = 0;//1:呼叫司机   2:客服
    private Subscription mSubscription = null;
    private CustomDialog callDialog = null;

    /**
     * Static handle to the live screen; onDestroy clears it only if it still points here, so a
     * newer instance is not wiped by an older one being destroyed.
     */
    public static SpecialWaitPayActivity instance;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected BasePresenter registePresenter() {
        mPresenter = new SpecialWaitPayPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A trip bean passed under BEAN_KEY takes precedence over a plain id; if neither is
        // present, orderId stays null and no detail request is made on start.
        tripbean = (SpecialTripListBean) extras.getSerializable(BEAN_KEY);
        if (tripbean != null) {
            orderId = tripbean.getOrderId() + "";
        } else {
            orderId = extras.getString(ORDER_ID_KEY);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_wait_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        App.isFirstHasOrder = false;
        list = new ArrayList<>();
        initTitle(true, true, false, false, true, R.mipmap.back, "待支付", -1, "", null);
        instance = this;
        // WeChat is preselected, so submitPay finds a selected method unless the user changes it.
        ivWx.setSelected(true);

        try {
            imageViews.add(ivZfb);
            imageViews.add(ivWx);

            // The order bean is only filled by queryOrderInfoSuccess, so showViews runs here only
            // if details are already present; otherwise it runs from that callback.
            if (bean != null) {
                showViews();
            }

            if (orderId != null) {
                // Two independent requests: order details arrive in queryOrderInfoSuccess and the
                // price breakdown in findSnPriceSuccess, in no fixed order.
                mPresenter.userOrderInfo(App.getInstance().mUserInfoBean.getEmployee_id(), orderId);
                mPresenter.findSnPrice(orderId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Public reload of both the details and the price breakdown, using the same requests as the
     * start-up path.
     */
    public void reData() {
        if (orderId != null) {
            mPresenter.userOrderInfo(App.mUserInfoBean.getEmployee_id(), orderId);
            mPresenter.findSnPrice(orderId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Re-requests details whenever they are still missing; on the first resume this sends a
        // second details request alongside the one from initViewsAndEvents.
        if (bean == null && App.mUserInfoBean != null) {
            mPresenter.userOrderInfo(App.mUserInfoBean.getEmployee_id(), orderId);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // A coupon picked elsewhere: the discount is the smaller of the order fee and the
            // coupon value. With an order fee of 30 and a coupon of 50 the discount is 30, and a
            // fare of 35 leaves "5.00" to pay.
            case 1013: {
                coupomListbean = (CoupomListBean) eventCenter.getData();
                if (bean != null) {
                    double price;
                    // For a supplementary charge (more_and_less 2) the fare is the added amount;
                    // otherwise it is the full amount.
                    if (bean.getMore_and_less() == 2) {
                        price = bean.getAdd_amount();
                    } else {
                        price = bean.getAmount();
                    }
                    double yingfumoney = Math.min(Double.parseDouble(bean.getOrder_fee()), coupomListbean.getMoney().doubleValue());
                    youhuimoney = yingfumoney;
                    payorderyouhuiqian.setText(String.valueOf(df.format(yingfumoney)));
                    zhifumoney = "" + df.format(price - yingfumoney);
                    // A discount larger than the fare gives a negative text, e.g. 20 - 30 gives
                    // "-10.00"; it is forced to "0.00", which later sends the order down the
                    // zero-payment path.
                    if (Double.parseDouble(zhifumoney) <= 0) {
                        zhifumoney = "0.00";
                    }
                    tvPrice.setText(zhifumoney);
                    // The coupon id is later sent as "attach" in the pay form and with the
                    // zero-payment confirmation.
                    feelId = coupomListbean.getId();
                }
                // Copies the discount into the price breakdown so the detail screen opened by
                // checkPriceDetails shows it.
                if (specialPriceBean != null) {
                    specialPriceBean.setYhMoney(youhuimoney);
                }
                break;
            }
            // WeChat payment result: the loading shown in wxPay is hidden for every result, but
            // only "wxPaySuccess" moves on to the completion screen.
            case 111: {
                hideL();
                String result = (String) eventCenter.getData();
                if (result.equals("wxPaySuccess")) {
                    gotoComplete();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    public void onClick(View v) {
        // Rapid repeated taps are dropped before any case runs.
        if (ExampleUtil.isFastClick()) {
            return;
        }

        Bundle bundle;

        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.look_mingxi:
                // Order status "9" shows cancellation rules as a web page; any other status opens
                // the fare breakdown screen.
                if (bean != null && bean.getOrder_status().equals("9")) {
                    bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", "计费规则");
                    // The base URL follows the debug flag, and the page gets the order's city
                    // code, order model and the user's token as query parameters.
                    bundle.putString("BUNDLE_KEY_URL", (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + "app/snCancelRule.html?cityCode=" + bean.getCityCode() + "&type=" + bean.getOrderModel() + "&token=" + TokenUtil.getToken(App.getInstance()));
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                    ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
                } else {
                    checkPriceDetails();
                }
                break;
            case R.id.rl_zfb:
                clearSeleted();
                ivZfb.setSelected(true);
                break;
            case R.id.ll_wx:
                clearSeleted();
                ivWx.setSelected(true);

                break;
            case R.id.tv_jj_qiuzhu:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                readyGo(WarningActivity.class, bundle);
                break;
            case R.id.pay:
                if (bean == null) {
                    tip("详情获取失败");
                    return;
                }
                // Only statuses "6" and "9" can be paid; anything else is refused before any
                // request is sent.
                if (!bean.getOrder_status().equals("6") && !bean.getOrder_status().equals("9")) {
                    tip("当前订单不是待支付状态");
                    return;
                }
                // The button is disabled for 2 seconds to block double submission; the null check
                // covers the view being gone when the delayed task runs.
                pay.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pay != null) {
                            pay.setEnabled(true);
                        }
                    }
                }, 2000);

                // A supplementary charge is sent as "2" and everything else as "0"; the reply
                // arrives in orderPayInfoSuccess.
                mPresenter.orderPayInfo(2, orderId, bean.getMore_and_less() == 2 ? "2" : "0");
                break;
            case R.id.kefudianhua:
                // The call type is stored first because the permission grant arrives later in
                // hasPermission.
                callType = 2;
                permissions(android.Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.iv_big_call:
                callType = 1;
                permissions(android.Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");

                break;
            case R.id.chakanyouhuiyuan_rl:
                bundle = new Bundle();
                bundle.putSerializable("beanz", bean);
                bundle.putInt("type", 2);
                // Opens container page 11 with the order bean and type 2.
                readyGoContainerWithBundle(11, bundle);
                break;
            default:
                break;

        }
    }


    private void showKeFuDianHua() {
        // The number that is dialled is the same string resource shown as the dialog text.
        callDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null, getString(R.string.dialog_boda), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                ActivityUtils.callPhone(mContext, getString(R.string.kefudianhua));
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        switch (callType) {
            case 1:
                showCallDialog();
                break;
            case 2:
                showKeFuDianHua();
                break;
            default:
                break;
        }
    }

    private void checkPriceDetails() {
        // Does nothing until findSnPriceSuccess has stored the breakdown; the order model is
        // passed as text.
        if (specialPriceBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("specialPriceBean", specialPriceBean);
            bundle.putInt("status", 1);
            bundle.putString("model", specialPriceBean.getOrderModel() + "");
            readyGo(SpecialDetailActivity.class, bundle);
        }
    }


    //选择支付方式
    private void clearSeleted() {
        for (ImageView ivies : imageViews) {
            ivies.setSelected(false);
        }
    }

    //zhifumoney:支付宝和微信支付需要在线支付的money

    private void submitPay(String orderNum, int payType) {

        // Guards against both icons being deselected.
        if (!ivZfb.isSelected() && !ivWx.isSelected()) {
            tip("请选择其中一共支付方式");
            return;
        }


        // Maps the selected icon to the channel code used by pay(): 1 for Alipay, 0 for WeChat.
        if (ivZfb.isSelected()) {//支付宝支付
            pay(1, orderNum, payType);
        } else if (ivWx.isSelected()) {//微信付款
            pay(0, orderNum, payType);
        }
    }

    private void gotoComplete() {
        // CLEAR_TOP plus finish() removes this unpaid screen, so going back cannot return to it;
        // the id and the order bean are handed on.
        Intent intent = new Intent(this, SpecialCompleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SpecialWaitPayActivity.ORDER_ID_KEY, orderId);
        bundle.putSerializable(SpecialWaitPayActivity.BEAN_KEY, bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void showCallDialog() {
        // The driver's phone number comes from the order details, so nothing opens until they have
        // loaded.
        if (bean == null) {
            return;
        }
        CallPhoneDialog dialog = new CallPhoneDialog(this, R.style.CallDialog);
        dialog.setHeadImage(R.mipmap.kefudianhua);
        dialog.setDailogCallNumber(bean.getDriverTel());
        dialog.setTvChangeGone();
        dialog.setTvDescription(getString(R.string.use_phone_num));
        dialog.show();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();

    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Cleanup runs only when the screen is really closing: it clears drawn tracks, pending
        // handler tasks such as the button re-enable, subscriptions and the loading view.
        if (isFinishing()) {
            AmapUtils.clearTracksOnMap();
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            unSubscribe();
            hideL();
        }
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy; the unsubscribe and hide steps repeat
        // the onPause cleanup.
        mMapView.onDestroy();
        super.onDestroy();
        unSubscribe();
        hideL();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * payType is the channel (0 WeChat, 1 Alipay); orederType is the server pay type, where 2 is a
     * supplementary charge and 0 a normal fare.
     */
    private void pay(final int payType, String orderNum, int orederType) {
        showL();
        Map<String, String> map = new HashMap<>();
        map.put("payType", orederType + "");
        map.put("orderNum", orderNum);
        // orderNum is the number returned by the pay-info request, while orderid is this screen's
        // own order id.
        map.put("orderid", orderId);
        map.put("attach", feelId + "");
        // The order name carries a label for type 2 or type 1 and no label for other types.
        map.put("orderName", String.format("优e出行%s车费", (orederType == 2 ? "补价" : (orederType == 1 ? "预支付" : ""))));
        map.put("rmb", zhifumoney);
        // The discount is sent unformatted through string concatenation, e.g. 30 becomes "30.0".
        map.put("yhMoney", youhuimoney + "");
        map.put("appType", "passenger");

        if (payType == 0) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            // WeChat must be installed and report at least the given API level; otherwise the
            // loading view is hidden and a message is shown without calling the server.
            if (!(msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= 570425345)) {
                hideL();
                tip("您尚未安装微信或者安装的微信版本不支持");
                return;
            }
            // Registered through addSubscribe so unSubscribe in onPause or onDestroy cancels a
            // pending request.
            addSubscribe(RxManager.getInstance().doSubscribe1(
                    RetrofitHelper.getInstance().create().wxPayForApp(map),
                    new RxSubscriber<WXPayBean>(mContext) {
                        @Override
                        protected void _onNext(WXPayBean wxPayBean) {
                            hideL();
                            if (wxPayBean == null) {
                                tip("订单数据尚未获取成功");
                                return;
                            }
                            wxPay(wxPayBean);
                        }

                        @Override
                        protected void _onError(final String msg) {
                            hideL();
                            tip(msg);
                        }
                    }
            ));
        }
    }

    private void wxPay(WXPayBean wxPayBean) {
        // The loading view stays up after the request is sent; event 111 hides it once WeChat
        // reports back.
        showL();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxPayBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getMch_id();
        req.prepayId = wxPayBean.getPrepay_id();
        // The package value is the fixed text the WeChat SDK expects; the other fields come from
        // the server's signed prepay reply.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getNonceStr();
        req.timeStamp = wxPayBean.getTimeStamp() + "";
        req.sign = wxPayBean.getPaySign();
        api.sendReq(req);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key starts MainActivity with CLEAR_TOP, which removes every screen above an
        // existing MainActivity, including this one. The method returns false for every key
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保证在Activity的onCreate方法中调用mapView.onCreate(savedInstanceState)
        try {
            // The map view has to receive onCreate with the saved state here; a failure is only
            // printed, leaving the map without setup.
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setUpMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext, mAmap);//加载地图样式
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        // Zoom 16 is only a starting level; showMapData later fits the camera to the pickup and
        // drop-off points.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16f));//地图显示比例 值越大 地图越清晰
        mAmap.getUiSettings().setZoomPosition(1);//缩放按钮的位置
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        mAmap.getUiSettings().setLogoPosition(2);//高德地图的logo
        mAmap.setOnMapLoadedListener(this);

        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
        // Track client used by showMapData to query the recorded route.
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        // Called before the order details exist, so the marker starts at (0,0) and showMapData
        // moves it to the pickup point.
        showCurrentMarker();
    }

    private void showCurrentMarker() {
        ImageView currentIcon = new ImageView(mContext);
        // The marker icon is a 90 by 90 pixel view showing the user's round avatar, or a default
        // image when the avatar URL is null or empty.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(90, 90);
        currentIcon.setLayoutParams(mParams);
        if (App.getInstance().mUserInfoBean.getHead() != null && !App.getInstance().mUserInfoBean.getHead().equals("")) {
            ImageLoader.loadCircle(mContext, App.getInstance().mUserInfoBean.getHead(), currentIcon);
        } else {
            currentIcon.setImageResource(R.mipmap.default_headimg);
        }
        BitmapDescriptor upmBitmap = BitmapDescriptorFactory.fromView(currentIcon);
        final MarkerOptions markerOption = new MarkerOptions();
        LatLng latLng = new LatLng(0, 0);
        if (bean != null)
            latLng = new LatLng(Double.parseDouble(bean.getUp_lat()), Double.parseDouble(bean.getUp_lon()));
        markerOption.setFlat(true);
        markerOption.anchor(0.5f, 0.5f);
        markerOption.icon(upmBitmap);
        markerOption.position(latLng);
        currentMarker = mAmap.addMarker(markerOption);
        currentMarker.setClickable(false);

    }

    @Override
    public void onMapLoaded() {
        // Map side of the two-flag handshake: data that arrived earlier is drawn now.
        isLoadedMap = true;
        if (isGetData) {
            showMapData(bean);
        }
    }

    /**
     * 將字符串转为时间戳
     * 格式 yyyy-MM-dd HH:mm:ss，解析失败返回0
     */
    private long dateFormat(String dateTime) {
        // Parses "yyyy-MM-dd HH:mm:ss" with the device's default time zone; text that fails to
        // parse gives 0.
        long timeStemp = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(dateTime);
            timeStemp = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStemp;
    }


    private void showMapData(SpecialOrderDetailsBean bean) {
        if (bean == null) {
            return;
        }
        // The null checks keep repeated calls from adding duplicate pickup and drop-off markers.
        if (upMarker == null)
            upMarker = AmapUtils.addMarker(mContext, bean.getUp_lat(), bean.getUp_lon(), bean.getStartTitle(), true, mAmap);
        if (downMarker == null)
            downMarker = AmapUtils.addMarker(mContext, bean.getDown_lat(), bean.getDown_lon(), bean.getEndTitle(), false, mAmap);
        if (currentMarker != null)
            currentMarker.setPosition(new LatLng(Double.parseDouble(bean.getUp_lat()), Double.parseDouble(bean.getUp_lon())));

        //添加 起点 终点 自适应地图
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 60, 425, new LatLng(Double.parseDouble(bean.getUp_lat()), Double.parseDouble(bean.getUp_lon())), new LatLng(Double.parseDouble(bean.getDown_lat()), Double.parseDouble(bean.getDown_lon())));
        //轨迹查询
        if (!TextUtils.isEmpty(bean.getTid()) && !TextUtils.isEmpty(bean.getTrid())) {
            // The route is drawn only when both the terminal and track ids are present and the
            // status is "6", and only once per screen.
            if (bean.getOrder_status().equals("6")) {
                if (!isHistoryTracked) {
                    isHistoryTracked = true;
                    //传入终端id,轨迹id 查询历史轨迹
                    AmapUtils.historyTrack(Long.parseLong(bean.getTid()), Long.parseLong(bean.getTrid()), dateFormat(bean.getPickTime()), dateFormat(bean.getArriveTime()), 0, aMapTrackClient, mAmap, mContext, 80, 80, 80, 360, true, R.drawable.amap_route_color_texture_4_arrow, 0.5f, null);
                }
            }
        }
    }

    @Override
    public void queryOrderInfoSuccess(SpecialOrderDetailsBean bean) {
        // Details side of the handshake: the view is rendered now, and the map only if it has
        // already loaded.
        this.bean = bean;
        showViews();
        isGetData = true;
        if (isLoadedMap) {
            showMapData(bean);
        }
    }

    @Override
    public void queryOrderInfoFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public void orderPayInfoSuccess(OrderPayInfoBean bean) {
        // Here bean is the pay-info reply; this.bean below is the order details.
        if (bean == null) {
            tip("订单数据尚未获取成功");
        } else {
            if (bean.isPay()) {
                tip(TextUtils.isEmpty(bean.getMsg()) ? "当前订单已支付" : bean.getMsg());
            } else {
                if (TextUtils.isEmpty(bean.getOrderid())) {
                    tip("未取得订单号");
                } else {
                    // The exact text "0.00" means the coupon covers everything, so payment is
                    // confirmed through the presenter instead of a payment channel.
                    if (zhifumoney.equals("0.00")) {
                        mPresenter.zeroPayResult(2, orderId, null, "" + feelId, "" + youhuimoney);
                    } else {
                        //补齐车费
                        int payType = this.bean.getMore_and_less() == 2 ? 2 : 0;
                        submitPay(bean.getOrderid(), payType);
                    }
                }
            }
        }
    }

    @Override
    public void orderPayInfoFail(String msg) {
        tip(msg);
    }

    @Override
    public void findSnPriceSuccess(SpecialPriceBean bean) {
        // Only stored here; the coupon callbacks later write the discount into it.
        this.specialPriceBean = bean;
    }

    @Override
    public void findSnPriceFail(String msg) {
        tip(msg);
    }

    @Override
    public void checkPayResultSuccess() {

    }

    @Override
    public void checkPayResultFail(String msg) {
    }

    @Override
    public void zeroPayResultSuccess() {
        // A confirmed zero payment goes straight to the completion screen.
        gotoComplete();
    }

    @Override
    public void zeroPayResultFail(String msg) {
        tip(msg);
    }


    /**********************优惠券接口********************************************/
    List<CoupomListBean> list;
    String toastMsg = "";
    /**
     * Message 1 shows a prompt whose two buttons both just close it; message 2 shows toastMsg. The
     * pay button's delayed re-enable also runs on this handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("完成支付需要安装或者升级银联支付控件，是否安装？");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                case 2:
                    tip(toastMsg);
                    break;
            }
            return true;
        }
    });
    private CoupomListBean coupomListbean;
    private double youhuimoney;
    private int feelId;
    private int coupomMoney;

    private void getCoupomList(int orderId) {
        // Asks the server for the best coupon for this order; the reply arrives in
        // getCkOrderOptFeeSuccess.
        mPresenter.getCkOrderOptFee(orderId, 2);
    }

    @Override
    public void getCkOrderOptFeeSuccess(CKOrderOptFeeBean bean) {
        // The discount is capped at the order fee, like the manual coupon path; e.g. fee 25 and
        // best coupon 40 give a discount of 25.
        youhuimoney = Math.min(Double.parseDouble(this.bean.getOrder_fee()), bean.yhMoney);
        feelId = bean.optimalFeeId;
        if (specialPriceBean != null) {
            specialPriceBean.setYhMoney(youhuimoney);
        }
        double price;
        if (this.bean.getMore_and_less() == 2) {
            price = this.bean.getAdd_amount();
        } else {
            price = this.bean.getAmount();
        }
        // With a fare of 0 the price and discount labels keep their current text, though the
        // discount and coupon id are still stored.
        if (price != 0) {
            zhifumoney = "" + df.format(price - youhuimoney);
            if (Double.parseDouble(zhifumoney) <= 0) {
                zhifumoney = "0.00";
            }
            tvPrice.setText(zhifumoney);
            payorderyouhuiqian.setText(df.format(youhuimoney));
        }
    }

    @Override
    public void getCkOrderOptFeeFail(String msg) {
        tip(msg);
    }

    private void showViews() {
        // Renders what the order details provide; empty fields leave the layout's defaults in
        // place.
        if (bean == null) {
            return;
        }
        double price;
        if (bean.getMore_and_less() == 2) {
            price = bean.getAdd_amount();
        } else {
            price = bean.getAmount();
        }
        // A fare of 0 keeps the previous payable text, "0.00" at first.
        if (price != 0) {
            zhifumoney = df.format(price);
            tvPrice.setText(zhifumoney);
        }
        if (!CommonUtils.isEmpty(bean.getHeadImg())) {
            ImageUtils.displayByRadius(ivHeadimg, bean.getHeadImg(), true);
        }
        if (!CommonUtils.isEmpty(bean.getPlateNum())) {
            carPai.setText(bean.getPlateNum());
        }
        if (!CommonUtils.isEmpty(bean.getBrand())) {
            carType.setText(TextUtils.isEmpty(bean.getCarModel()) ? "" : bean.getCarModel());
        }
        // Only the first character of the driver's name is shown, followed by a title suffix, and
        // only for names longer than one character.
        if (!CommonUtils.isEmpty(bean.getDriverName()) && bean.getDriverName().length() > 1) {
            driverName.setText(TextUtils.concat(bean.getDriverName().substring(0, 1), "师傅"));
        }

        if (!CommonUtils.isEmpty(bean.getDriver_grade())) {
            pingjiaFen.setText(TextUtils.concat(bean.getDriver_grade(), "星"));
        }
        danCount.setText(TextUtils.concat("成交", bean.getCountAmt() + "单"));


        // Status "9" hides the coupon row and relabels the detail link; for other statuses the
        // best coupon is fetched for normal fares, while a supplementary charge hides the coupon
        // row and fetches none.
        if (bean.getOrder_status().equals("9")) {
            lookMingxi.setText("取消规则");
            autoYhView.setVisibility(View.GONE);
        } else {
            if (bean.getMore_and_less() != 2)
                getCoupomList(Integer.parseInt(orderId));
            autoYhView.setVisibility(bean.getMore_and_less() == 2 ? View.GONE : View.VISIBLE);
            lookMingxi.setText("费用明细");
        }
    }
}
