/*
 * Runs the payment screen for a finished ride. It loads the order through the presenter, then
 * fills in driver details, map markers and the amount due. For a carpool order the amount comes
 * from the passenger order; otherwise it is the order money minus the best fee discount or a
 * chosen coupon. Pressing pay first asks the server for pay info, then either settles a zero
 * amount directly or gets a WeChat prepay order and hands it to the WeChat SDK. Success ends in
 * CompleteOrderActivity. The fields bean, zhifumoney, youhuimoney and feelId are shared by every
 * step and must be loaded before pay can go ahead.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.api.OrderCoordBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.model.bean.CKOrderOptFeeBean;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.PassengerOrderBean;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.model.bean.SpellCarFriendListBean;
import com.torvira.youe.model.bean.WXPayBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.WaitPayOrderPresenter;
import com.torvira.youe.presenter.contract.WaitPayOrderContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Gets presenter results through the WaitPayOrderContract.View callbacks, map camera and load
 * events through the AMap listeners, and location and reverse-geocode results through
 * OnLocationGetListener.
 */
public class WaitPayOrderActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, OnLocationGetListener, WaitPayOrderContract.View {


    private static final String TAG = WaitPayOrderActivity.class.getSimpleName();
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    /**
     * Points at the live screen from initViewsAndEvents until onDestroy sets it back to null, so
     * other code that reads it must allow for null.
     */
    public static WaitPayOrderActivity instance;

    MapView mMapView;
    ImageView rightIv;
    TextView rightTv;
    TextView tvTitle;
    TextView tvPrice;
    TextView pingjiaFen;
    ImageView leftIv;
    TextView leftTv;
    private AMap mAmap;
    TextView danCount;
    TextView driverName;

    private String orderId;
    TextView look_mingxi;
    LinearLayout llTitlebar;
    RelativeLayout titleLt;
    AutoLinearLayout chakanyouhuiyuanRl;
    TextView carPai;
    TextView carType;
    ImageView ivHeadimg;
    TextView tvPreAddYhAmount;

    private ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * Always gives two decimals and at least one integer digit, e.g. 21.5 becomes "21.50" and 0.5
     * becomes "0.50"; zhifumoney strings are built with it.
     */
    DecimalFormat df = new DecimalFormat("######0.00"); // 格式化小数，不足的补0

    /**
     * Stays 0 until a call button is tapped; hasPermission reads it after the phone permission is
     * granted, and 0 matches no case.
     */
    private int callType = 0;// 1司机电话 2客服电话

    private boolean flag = true;
    private CustomDialog callDialog = null;

    AutoLinearLayout payOrderTitle;
    ImageView ivZfb, ivWx;
    TextView payorderyouhuiqian; // 优惠前

    List<CoupomListBean> list;
    private CoupomListBean coupomListbean;


    /**
     * Discount to subtract from the order money; it is set by the best-fee result, a coupon event
     * or the carpool passenger order, and is sent as yhMoney when paying.
     */
    private double youhuimoney;
    /**
     * Amount due as a string. It is null until a price has loaded, and orderPayInfoSuccess refuses
     * to pay while it is null; the value "0.00" sends the order down the zero-pay path.
     */
    private String zhifumoney; //需要支付的钱
    /**
     * Sent as "attach" in the pay request and as the fee id to zeroPayResult; 0 when no discount
     * applies.
     */
    private int feelId; //费用id | 优惠券 id
    /**
     * Null until getOrderInfoSuccess; most click handlers return early while it is null.
     */
    private MimeTripListBean bean; // 订单详情
    /**
     * Only set for carpool orders, by getPassengerOrderSuccess; the details button waits for it on
     * such orders.
     */
    private PassengerOrderBean passengerOrderBean;
    WaitPayOrderPresenter mWaitPayOrderPresenter;

    @Override
    protected BasePresenter registePresenter() {
        // The presenter reports back through this activity's contract callbacks, so every request
        // below ends in one of the Success/Fail methods.
        this.mWaitPayOrderPresenter = new WaitPayOrderPresenter(this, mContext);
        return mWaitPayOrderPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // May be null or empty, in which case getOrderDetailInfo loads nothing and bean stays
        // null.
        orderId = extras.getString(ORDER_ID_KEY);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Resets an app-wide flag each time this screen is built.
        App.isFirstHasOrder = false;
        getWindow().setBackgroundDrawable(null);
        instance = this;
        list = new ArrayList<>();
        initTitle(true, true, false, false, true, R.mipmap.back, getString(R.string.pay_order),
                -1, "", null);
        try {
            // Both pay-method icons go into imageViews so clearSeleted can reset them together;
            // WeChat is preselected so submitPay has a method by default.
            imageViews.add(ivZfb);
            imageViews.add(ivWx);
            ivWx.setSelected(true);
            // Starts the load chain: the order arrives in getOrderInfoSuccess, which then fetches
            // the price.
            getOrderDetailInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView must receive the activity lifecycle calls, here and in onPause,
        // onSaveInstanceState and onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Shows the loading view and asks the server whether the order can still be paid; orderType is
     * 2 for carpool and 0 otherwise, and the answer arrives in orderPayInfoSuccess or
     * orderPayInfoFail.
     */
    private void orderPayInfo(String orderId, int orderType) {
        showL();
        mWaitPayOrderPresenter.orderPayInfo(orderId, orderType);
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetailInfo() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        mWaitPayOrderPresenter.orderInfo(orderId);
    }

    /**
     * Unselects every icon in imageViews, so the pay-method icons act like radio buttons when one
     * is then selected.
     */
    private void clearSeleted() {
        for (ImageView child : imageViews) {
            child.setSelected(false);
        }
    }


    /**
     * Runs once the order is stored in bean. getMoreAndLess() == 2 marks a carpool, and that
     * decides where the amount due comes from.
     */
    private void showViews() {
        if (bean == null) {
            return;
        }

        showYhAmountView();
        // 拼车
        if (bean.getMoreAndLess() == 2) {
            // For carpool, the price and discount are set later by getPassengerOrderSuccess.
            mWaitPayOrderPresenter.getPassengerOrder(orderId);
        } else { // 非拼车
            if (bean.getOrder_money() != null) {
                // Shows the undiscounted order money at first; getCkOrderOptFeeSuccess replaces it
                // once the best discount is known.
                zhifumoney = bean.getOrder_money();
                tvPrice.setText(zhifumoney);
            }
            // 获取优惠后的可以抵扣的金额
            mWaitPayOrderPresenter.getCkOrderOptFee(bean.getId(), 1);
        }

        // 驾驶员数据
        if (!CommonUtils.isEmpty(bean.getDriver_head())) {
            ImageUtils.displayByRadius(ivHeadimg, bean.getDriver_head(),true);
        }

        if (!CommonUtils.isEmpty(bean.getPlate_num())) {
            carPai.setText(bean.getPlate_num());
        }

        if (!CommonUtils.isEmpty(bean.getCar_model_colour())) {
            carType.setText(bean.getCar_model_colour());
        }

        if (!CommonUtils.isEmpty(bean.getDriver_name())) {
            // Shows only the first character of the driver's name followed by the honorific.
            driverName.setText(TextUtils.concat(bean.getDriver_name().substring(0, 1),"师傅"));
        }

        if (!CommonUtils.isEmpty(bean.getDriver_grade())) {
            pingjiaFen.setText(TextUtils.concat(bean.getDriver_grade(), "星"));
        }

        if (!CommonUtils.isEmpty(bean.getDriver_order_numb())) {
            danCount.setText(TextUtils.concat("成交", bean.getDriver_order_numb(), "单"));
        }
    }

    /**
     * 优惠金额显示view
     */
    private void showYhAmountView() {
        // A carpool hides the coupon picker row and shows a fixed discount text instead; other
        // orders do the reverse.
        if (bean.getMoreAndLess() == 2) {// 拼车
            chakanyouhuiyuanRl.setVisibility(View.GONE);
            tvPreAddYhAmount.setVisibility(View.VISIBLE);
        } else {// 非拼车
            chakanyouhuiyuanRl.setVisibility(View.VISIBLE);
            tvPreAddYhAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the six seat price strings into a map keyed "seat1" to "seat6"; an empty price becomes
     * 0, a non-numeric one throws NumberFormatException, and a null input returns null.
     */
    private Map<String, Double> parsonSeatPrice(PassengerSeatDriverItemBean.DriverListBean.SeatDataBean bean) {
        if (bean == null) {
            return null;
        }

        Map<String, Double> map = new HashMap<>();
        double seat1 = !TextUtils.isEmpty(bean.price1) ? Double.parseDouble(bean.price1) : 0;
        double seat2 = !TextUtils.isEmpty(bean.price2) ? Double.parseDouble(bean.price2) : 0;
        double seat3 = !TextUtils.isEmpty(bean.price3) ? Double.parseDouble(bean.price3) : 0;
        double seat4 = !TextUtils.isEmpty(bean.price4) ? Double.parseDouble(bean.price4) : 0;
        double seat5 = !TextUtils.isEmpty(bean.price5) ? Double.parseDouble(bean.price5) : 0;
        double seat6 = !TextUtils.isEmpty(bean.price6) ? Double.parseDouble(bean.price6) : 0;

        map.put("seat1", seat1);
        map.put("seat2", seat2);
        map.put("seat3", seat3);
        map.put("seat4", seat4);
        map.put("seat5", seat5);
        map.put("seat6", seat6);

        return map;
    }

    /**
     * Picks the prices of the seats this order booked. getSeats() holds comma-separated keys, e.g.
     * "seat1,seat3" gives {seat1: price1, seat3: price3}; a key other than seat1–seat6 maps to
     * null, and null seat data returns null.
     */
    private Map<String, Double> parsonSeat(MimeTripListBean item) {
        Map<String, Double> seatPriceData = parsonSeatPrice(item.getSeatData());
        if (seatPriceData == null) {
            return null;
        }
        Map<String, Double> selectedSeat = new HashMap<>();
        String[] seats;
        String seat;
        if (item.getSeats().contains(",")) {
            seats = item.getSeats().split(",");
        } else {
            seats = new String[]{item.getSeats()};
        }

        for (int j = 0, k = seats.length; j < k; j++) {
            seat = seats[j];
            selectedSeat.put(seat, seatPriceData.get(seat));
        }
        return selectedSeat;
    }


    public void onClick(View v) {
        // Drops taps that come too quickly after the previous one, so a double tap cannot start
        // two payments or open two screens.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.lianxikefu:
                callType = 2;
                // callType is stored before the permission request because hasPermission runs
                // later and needs to know which number to offer.
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;

            case R.id.rl_zfb: // 支付宝支付
                clearSeleted();
                ivZfb.setSelected(true);
                break;
            case R.id.ll_wx:
                clearSeleted();
                ivWx.setSelected(true);
                break;
            case R.id.look_mingxi: // 查看明细 和  拼车查看
                // Carpool details rely on the passenger order, so the button does nothing until
                // both loads have finished.
                if (bean == null || (bean.getMoreAndLess() == 2 && passengerOrderBean == null)) {
                    return;
                }

                // Seat status "2" on order type "0" opens the seat detail screen with a driver
                // item rebuilt from the order; a missing route id becomes 0 and a missing seat
                // count becomes 1.
                if (!TextUtils.isEmpty(bean.getSeatStatus()) && "2".equals(bean.getSeatStatus())
                        && "0".equals(bean.getOrder_type())) {
                    // 拼友
                    bundle = new Bundle();
                    PassengerSeatDriverItemBean.DriverListBean driverListBean = new PassengerSeatDriverItemBean.DriverListBean();
                    driverListBean.routeId = !TextUtils.isEmpty(bean.getRoute_id()) ? Integer.parseInt(bean.getRoute_id()) : 0;
                    driverListBean.upId = bean.getUp_elefence_id();
                    driverListBean.downId = bean.getDown_elefence_id();
                    driverListBean.seat = !TextUtils.isEmpty(bean.getSeat()) ? Integer.parseInt(bean.getSeat()) : 1;
                    driverListBean.seatData = bean.getSeatData();
                    // Writes the booked seat prices onto the order's own seat data object before
                    // it is passed on.
                    driverListBean.seatData.selectedSeat = parsonSeat(bean);
                    bundle.putSerializable("driverSeatBean", driverListBean);
                    bundle.putString("yhAmount", bean.getYh_money());
                    readyGo(SpellDetailSeatActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    // Copies the current discount into the order so the price details screen shows
                    // the value used here.
                    bean.setYh_money(youhuimoney+"");
                    bundle.putSerializable("MIME_TRIP_LIST_BEAN_KEY", bean);//传递实体类以跳转页面
                    bundle.putInt("status", 0);
                    readyGo(CarPriceDetailsActivity.class, bundle);
                }
                break;
            case R.id.pay: // 支付
                if (bean == null) {
                    return;
                }
                // Pay does not charge anything here; it only fetches pay info, and
                // orderPayInfoSuccess decides how to pay.
                orderPayInfo(orderId, bean.getMoreAndLess() == 2 ? 2 : 0);

                break;

            case R.id.tv_jj_qiuzhu:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(WarningActivity.class, bundle);
                break;

            case R.id.chakanyouhuiyuan_rl:
                bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putInt("type", 1);
                // Passes the order and type 1 to container screen 11.
                readyGoContainerWithBundle(11, bundle);
                break;
            case R.id.iv_big_call:
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
        }
    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        switch (callType) {
            case 1: // 司机电话
                showSJPhone();
                break;
            case 2: // 客服电话
                showCallDialog();
                break;
        }
    }

    /**
     * Needs bean for the driver's number, so it does nothing before the order has loaded.
     */
    private void showSJPhone() {
        if (bean == null) {
            return;
        }
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, R.style.CallDialog);
        callPhoneDialog.setDailogCallNumber(bean.getSj_tel());
        callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
        callPhoneDialog.setTvChangeGone();
        callPhoneDialog.show();
    }

    /**
     * The icon selection picks the method: Alipay passes 1 and WeChat passes 0 to pay, Alipay is
     * checked first, and with neither selected the user only gets a hint.
     */
    private void submitPay(String out_trade_no, int moreAndLess) {
        if (!ivZfb.isSelected() && !ivWx.isSelected()) {
            tip("请选择其中一种支付方式");
            return;
        } else {
            if (ivZfb.isSelected()) {
                pay(1, out_trade_no, moreAndLess);
            } else if (ivWx.isSelected()) {
                pay(0, out_trade_no, moreAndLess);
            }
        }
    }

    @Override
    protected void onEventComming(EventCenter event) {
        switch (event.getEventCode()) {
            case 1013: // 使用优惠券
                coupomListbean = (CoupomListBean) event.getData();
                youhuimoney = coupomListbean.getMoney();
                payorderyouhuiqian.setText(youhuimoney + "");
                // Amount due is the order money minus the coupon, e.g. 30 − 8.5 gives "21.50"; the
                // parse throws if order money is null.
                zhifumoney = "" + df.format(Double.parseDouble(bean.getOrder_money()) - youhuimoney);

                // Clamps to "0.00" when the coupon covers the fare, e.g. 20 − 25 = "-5.00" becomes
                // "0.00", which orderPayInfoSuccess treats as zero pay.
                if (Double.parseDouble(zhifumoney) <= 0) {
                    zhifumoney = "0.00";
                }
                tvPrice.setText(zhifumoney);
                feelId = coupomListbean.getId();
                break;
            case 111: // 微信支付
                hideL();
                String data = (String) event.getData();
                if (data.equals("wxPaySuccess")) { // 微信付款成功
                    gotoComplete();
                }
                break;
            case 112:
                String cancel = (String) event.getData();
                if (cancel.equals("wxPayCancel")) { // 微信付款取消
                    hideL();
                }
                break;
        }
    }

    /**
     * Shared by the WeChat success event and zero-pay success. It sets the global pending-rating
     * flag, passes the order id, order and discount on, and clears activities above the target
     * before finishing this one.
     */
    private void gotoComplete() {
        Constants.ISDAIPINGJIA = true;
        Intent intent = new Intent(this, CompleteOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, orderId);
        bundle.putSerializable("BEAN_KEY", bean);
        bundle.putDouble("yhmoney", youhuimoney);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog is kept in a field so its button listeners can dismiss it; confirming dials the
     * customer service number from resources.
     */
    private void showCallDialog() {
        callDialog = new CustomDialog(mContext
                , getString(R.string.kefudianhua)
                , null
                , getString(R.string.dialog_boda)
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                ActivityUtils.callPhone(mContext, getString(R.string.kefudianhua));
            }
        }
                , getString(R.string.cancel)
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Besides the map cleanup, clears the static instance, cancels pending subscriptions so no
        // callback reaches a dead screen, and hides any loading view.
        super.onDestroy();
        mMapView.onDestroy();
        instance = null;
        unSubscribe();
        hideL();
    }

    /**
     * The "payType" parameter carries moreAndLess (2 carpool, 0 otherwise), not the method;
     * "attach" carries the fee id and "rmb" the formatted amount due.
     */
    private void pay(int payType, String outTradeNo, int moreAndLess) {
        showL();
        Map<String, String> params = new HashMap<>();
        params.put("payType", moreAndLess + "");
        params.put("orderNum", outTradeNo);
        params.put("orderid", orderId);
        params.put("attach", feelId + "");
        params.put("orderName", "示例平台车费");
        params.put("rmb", zhifumoney);
        params.put("yhMoney", youhuimoney + "");
        params.put("appType", "passenger");
        Log.e("params", params.toString());

        // payType 0 is the WeChat branch; it gets a prepay order from the server and passes it to
        // wxPay.
        if (payType == 0) {

            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
            // 微信端是否安装App，版本是否支持支付
            if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < 570425345) {
                hideL();
                tip("您尚未安装微信或者安装的微信版本不支持");
                return;
            }
            // addSubscribe ties this request to unSubscribe in onDestroy; a null body or an error
            // clears the loading view and shows a hint.
            addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().wxPayForApp(params),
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
                        protected void _onError(String message) {
                            hideL();
                            tip(message);
                        }
                    }));
        }
    }

    /**
     * Builds the WeChat SDK pay request from the server's prepay fields and sends it; the loading
     * view stays until event 111 or 112 arrives.
     */
    private void wxPay(WXPayBean wxPayBean) {
        showL();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxPayBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getMch_id();
        req.prepayId = wxPayBean.getPrepay_id();
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getNonceStr();
        // PayReq holds the timestamp as a string, so the number is converted.
        req.timeStamp = wxPayBean.getTimeStamp() + "";
        req.sign = wxPayBean.getPaySign();
        api.sendReq(req);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键，回到主页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The map is set up after super.onCreate so that mMapView is available; any failure is
        // only logged.
        super.onCreate(savedInstanceState);
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取拼友数据
    public void getSpellFriendsData() {
        // Sends the order and driver order ids; results come back through
        // onGetSpellFriendsInfoSuccess or onGetSpellFriendsInfoFailed.
        if (bean != null) {
            mWaitPayOrderPresenter.getSpellFriendsInfo(String.valueOf(bean.getId()), String.valueOf(bean.getDriver_order_id()));
        }
    }

    /**
     * what 0x002 shows toastMsg as a hint; 0x001 shows a two-button dialog in which both buttons
     * only dismiss.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0x002:
                    tip(toastMsg);
                    break;
                case 0x001:
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                    dialog.setTitle("提示");
                    dialog.setMessage("完成支付需要安装或者升级银联支付控件，是否安装？");

                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
            }
            return true;
        }
    });
    /**
     * Last known map centre, updated when the camera stops or a location arrives; onRegecodeGet
     * reads it.
     */
    private LatLng mStartPosition;

    String toastMsg = "";
    private List<Polyline> polylines;

    private void setUpMap(Bundle savedInstanceState) {
        // MapView.onCreate must get the saved state before getMap is called; the camera then
        // starts at zoom level 16.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext, mAmap);
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // //控制缩放控件的位置
        mAmap.getUiSettings().setZoomPosition(1);
        // //不显示倾斜手势
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        // //不显示旋转手势
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        // //控制logo的位置
        mAmap.getUiSettings().setLogoPosition(2);
        // //让缩放级别变化以地图中心为中心变化
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        mAmap.setOnMapLoadedListener(this);
        mAmap.setOnCameraChangeListener(this);
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Stores the centre where the camera came to rest.
        mStartPosition = cameraPosition.target;
    }

    @Override
    public void onLocationGet(PositionEntity mLocation) {
        // Recentres on the new location but keeps the current zoom level.
        mStartPosition = new LatLng(mLocation.latitue, mLocation.longitude);
        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(mStartPosition, mAmap.getCameraPosition().zoom);
        mAmap.animateCamera(mUpdate);
    }

    @Override
    public void onRegecodeGet(PositionEntity mLocation) {
        mLocation.latitue = mStartPosition.latitude;
        mLocation.longitude = mStartPosition.longitude;
    }

    // 拼友头像
    private void addSpellHeadImgOnLinear(List<SpellCarFriendListBean> list) {
        addSubscribe(Observable.from(list).map(new Func1<SpellCarFriendListBean, ImageView>() {
            @Override
            public ImageView call(SpellCarFriendListBean item) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (int) CommonUtils.dpToPixel(30f, WaitPayOrderActivity.this),
                        (int) CommonUtils.dpToPixel(30f, WaitPayOrderActivity.this));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (CommonUtils.isEmpty(item.getPy_head())) {
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_headimg));
                } else {
                    ImageLoader.loadCircle(mContext, item.getPy_head(), imageView);
                }
                params.leftMargin = DensityUtils.dip2px(mContext, 5f);
                imageView.setLayoutParams(params);
                return imageView;
            }
        }).subscribe(new Action1<ImageView>() {
            @Override
            public void call(ImageView imageView) {
            }
        }));
    }

    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBean) {

    }

    @Override
    public void onGetSpellFriendsInfoFailed(String msg) {
        tip(msg);
    }

    @Override
    public void getCkOrderOptFeeSuccess(CKOrderOptFeeBean bean) {
        if (bean != null) {
            youhuimoney = bean.yhMoney;
            feelId = bean.optimalFeeId;
            payorderyouhuiqian.setText(youhuimoney + "");
            // Same rule as the coupon event: e.g. order 30 with yhMoney 5 gives "25.00", and
            // anything at or below zero becomes "0.00".
            zhifumoney = "" + df.format(Double.parseDouble(this.bean.getOrder_money()) - youhuimoney);

            if (Double.parseDouble(zhifumoney) <= 0) {
                zhifumoney = "0.00";
            }
            tvPrice.setText(zhifumoney);
        } else {
            youhuimoney = 0;
            feelId = 0;
        }
    }

    @Override
    public void getCkOrderOptFeeFailed(String msg) {
        tip(msg);
    }

    @Override
    public void getOrderInfoSuccess(MimeTripListBean mimeTripListBean) {
        // bean must be set before showViews, which reads it right away.
        this.bean = mimeTripListBean;
        showViews();
        // 添加目的地Maker
        AmapUtils.addMarker(mContext, bean.getDown_lat(), bean.getDown_lon(), bean.getDown_addr(), false, mAmap);
        // 添加出发地Maker
        AmapUtils.addMarker(mContext, bean.getUp_lat(), bean.getUp_lon(), bean.getUp_addr(), true, mAmap);
        // 设置地图缩放居中点
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 95, 410, new LatLng(Double.parseDouble(bean.getUp_lat()), Double.parseDouble(bean.getUp_lon())), new LatLng(Double.parseDouble(bean.getDown_lat()), Double.parseDouble(bean.getDown_lon())));
    }

    @Override
    public void getOrderInfoFail(String msg) {
        showToast(msg);
    }

    @Override
    public void orderCoordSuccess(OrderCoordBean orderCoordBean) {
        // Draws all returned points as one half-transparent, 35-pixel textured line and keeps it
        // in a new list so clearTracksOnMap can remove it.
        if (orderCoordBean != null &&  orderCoordBean.getCoords().size() > 0) {
            polylines = new LinkedList<Polyline>();
            PolylineOptions polylineOpt = new PolylineOptions();
            polylineOpt.transparency(0.5f).width(35).setCustomTexture(
                    BitmapDescriptorFactory
                            .fromResource(R.drawable.amap_route_color_texture_0_arrow));
            for (OrderCoordBean.CoordsBean item : orderCoordBean.getCoords()) {
                polylineOpt.add(new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon())));
            }
            polylines.add(mAmap.addPolyline(polylineOpt));
        }
    }

    @Override
    public void orderCoordFailed(String msg) {

    }

    /**
     * 清除已有的线路规划点
     */
    public void clearTracksOnMap() {
        // Removes each stored line from the map, then empties the list; it does nothing before any
        // route has been drawn.
        if (polylines == null) {
            return;
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        polylines.clear();
    }

    @Override
    public void zeroPayResultSuccess() {
        gotoComplete();
    }

    @Override
    public void zeroPayResultFail(String msg) {
        tip(msg);

    }

    @Override
    public void orderPayInfoSuccess(OrderPayInfoBean orderPayInfoBean) {
        // Checks run in order: no data, already paid (server message or a default), no trade
        // number, price not loaded; each one stops with a hint.
        if (orderPayInfoBean == null ) {
            tip("订单数据尚未获取成功");
            return;
        }

        if (orderPayInfoBean.isPay()) {
            tip(TextUtils.isEmpty(orderPayInfoBean.getMsg()) ? "当前订单已支付" : orderPayInfoBean.getMsg());
            return;
        }

        if (TextUtils.isEmpty(orderPayInfoBean.getOrderid())) {
            tip("未获取到订单号");
            return;
        }

        if (zhifumoney == null) {
            tip("订单数据尚未获取成功");
            return;
        }
        // Matches only the exact text "0.00" set by the clamp or made by df from zero. The
        // zero-pay call sends type 1 with the driver order id, fee id and discount.
        if (zhifumoney.equals("0.00")) { // 使用优惠劵直接抵扣车费
            mWaitPayOrderPresenter.zeroPayResult(1, orderId, ""+bean.getDriver_order_id(), ""+feelId,
                    ""+youhuimoney);
        } else { // 调用接口支付
            // Otherwise it pays with the server's trade number through the method picked in
            // submitPay.
            submitPay(orderPayInfoBean.getOrderid(), bean.getMoreAndLess() == 2 ? 2 : 0);
        }
    }

    @Override
    public void orderPayInfoFail(String msg) {
        tip(msg);
    }

    @Override
    public void getPassengerOrderSuccess(PassengerOrderBean passengerOrderBean) {
        if (passengerOrderBean == null) {
            return;
        }
        this.passengerOrderBean = passengerOrderBean;
        TLog.d("waitPay", passengerOrderBean.toString());
        // For carpool the server's money is the amount due as is; no local discount is subtracted.
        zhifumoney = df.format(passengerOrderBean.getMoney());
        tvPrice.setText(zhifumoney);
        // A null discount or fee id from the server becomes 0.
        youhuimoney = passengerOrderBean.getYhMoney() == null ? 0 : passengerOrderBean.getYhMoney();
        feelId =  passengerOrderBean.getOptId() == null ? 0 : passengerOrderBean.getOptId();
        if (bean.getMoreAndLess() == 2) {// 拼车
            tvPreAddYhAmount.setText(TextUtils.concat("已优惠", youhuimoney + "元"));
            // Shows e.g. "已优惠5.0元" when the discount is 5 and hides the text when it is 0.
            tvPreAddYhAmount.setVisibility(youhuimoney == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void getPassengerOrderFail(String msg) {
        tip(msg);
    }
}
