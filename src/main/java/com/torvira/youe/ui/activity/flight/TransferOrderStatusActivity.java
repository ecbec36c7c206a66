/*
 * Shows one transfer ride order on a map screen and drives what the passenger can do with it. The
 * order id comes from the extras, and transferOrderInfo fetches the order into transferOrderBean.
 * That bean is the shared state most handlers read or guard on. showView then picks panels by the
 * order_status string, draws pickup and drop-off markers with an arc, and for order_type "0" loads
 * co-riders as avatars. Cancelling takes two requests: the first may return a cancel token, which
 * a confirm dialog sends back in the second. A waiting fee is paid through a server payment query
 * and then a WeChat PayReq, and sharing goes through UMeng with a URL built from a system config
 * value.
 */
package com.torvira.youe.ui.activity.flight;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.TransferOrderBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.model.bean.CancelFailBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.SpellCarFriendListBean;
import com.torvira.youe.model.bean.WXPayBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.widgets.popupwindow.SharePopUpwindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.JsonUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Also acts as the map-loaded listener, the share popup's dismiss listener and the receiver of
 * share item clicks.
 */
public class TransferOrderStatusActivity extends BaseMvpActivity
        implements AMap.OnMapLoadedListener,
        PopupWindow.OnDismissListener, SharePopUpwindow.OnShareBroadItemLisener {

    /**
     * Set to this screen in initViewsAndEvents and reset to null in onDestroy. It holds only the
     * most recently initialized instance.
     */
    public static TransferOrderStatusActivity instance = null;
    AutoLinearLayout transferOrderStatusView;
    LinearLayout transferPlaceStatusView;
    View cancelView;
    TextView carType;
    TextView chepaiColor;
    TextView tvContinueFind;
    TextView tvFindOk;
    ImageView ivHeadimg;
    TextView dirverName;
    TextView pjScore;
    TextView cjOrderCount;
    LinearLayout llPayState;
    TextView txtAmountStatus;
    TextView mTxtOrderAmount;
    TextView txtCancelAmount;
    TextView orderTime;
    TextView startAddress;
    TextView endAddress;
    TextureMapView mMapView;
    TextView txtTitle;
    TextView txtTransferOrderStatus;
    TextView txtTransferShow;
    /**
     * Obtained from mMapView in setUpMap; every marker, arc and camera call goes through it
     * afterwards.
     */
    private AMap mAmap;
    /**
     * Each marker is created at most once per screen; the null checks in
     * addMarker(TransferOrderBean) and onMapLoaded keep either path from adding a duplicate.
     */
    private Marker upMarker, downMarker;
    /**
     * Drawn once, from the coordinates of the first order that arrives.
     */
    private Arc mapArc;
    private MyLocationStyle myLocationStyle;
    private SharePopUpwindow mSharePopUpwindow = null;
    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;
    /**
     * Read from the extras key "orderId"; when it is empty, no order is loaded and the layout
     * keeps its defaults.
     */
    private String orderId;
    /**
     * Stays null until the share config request succeeds; share() then uses a fixed fallback page
     * and the SMS option sends the null value as it is.
     */
    private String shareUrl;
    /**
     * Always prints two decimals with at least one integer digit, for example 12.5 becomes "12.50"
     * and 0 becomes "0.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");//保留两位小数
    /**
     * Number of co-riders from the last non-empty friend query. While it is 0, showView writes the
     * default "continue finding" text.
     */
    private int friendNum = 0;
    /**
     * Chosen in onClick right before the CALL_PHONE permission request and read by hasPermission:
     * 1 opens the driver call dialog, 2 opens the customer service dialog, and any other value
     * does nothing.
     */
    private int callType = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer_status;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The title stays blank until showView sets the text for the loaded status.
        txtTitle.setText("");
        instance = this;
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        //实例化UMShareAPI基础对象
        mShareAPI = UMShareAPI.get(mContext);
        // The order load and the share config request below run independently, so shareUrl can
        // arrive before or after the order.
        if (!TextUtils.isEmpty(orderId)) {
            transferOrderInfo(orderId);
        }
        // The value stored under this key becomes the base of shareUrl in getSystemConfigBean.
        getSystemConfigBean("transfer_order_share");
    }

    /**
     * Rebuilds the screen for one order. Markers come first, then pay controls are hidden, then
     * the switch shows the panel for the status. An unknown status leaves the panels as they were.
     * For example, status "3" with order_type "0" shows the order panel titled "待上车", the driver
     * info and the co-rider strip, then queries co-riders.
     */
    private void showView(TransferOrderBean transferOrderBean) {
        addMarker(transferOrderBean);
        // The pay controls are hidden on every render and only case "10" shows them again, so a
        // refresh into another status removes them.
        transferRadioGroup.setVisibility(View.GONE);
        transferPay.setVisibility(View.GONE);
        // The status must not be null, since a String switch calls hashCode on it.
        switch (transferOrderBean.getOrder_status()) {
            case "0"://待派单
                txtTitle.setText("待派单");
                transferOrderStatusView.setVisibility(View.GONE);
                // A taxi_status of 2 is shown as an order failure with a contact-support hint; any
                // other value shows success and the latest notice time.
                if (transferOrderBean.getTaxi_status() != 2) {
                    transferPlaceStatusView.setVisibility(View.VISIBLE);
                    txtTransferOrderStatus.setText("下单成功");
                    // Concatenating a single argument just returns that text, so this sets the
                    // plain message.
                    txtTransferShow.setText(TextUtils.concat("最晚在" + transferOrderBean.getNotice_time() + "前告知派车信息\n" +
                            "请关注短信和应用通知"));
                } else {
                    transferPlaceStatusView.setVisibility(View.VISIBLE);
                    txtTransferOrderStatus.setText("下单失败");
                    txtTransferShow.setText("当前没有合适的车辆，请您联系客服处理");
                }
                break;
            case "1":
            case "2":
                showOrderTransferView("待接驾");
                showDriverInfo(transferOrderBean);
                // getOrder_type must not be null because equals is called on it. Type "0" shows
                // the co-rider strip and queries friends, type "1" shows a ready message instead,
                // and any other type leaves those views untouched.
                if (transferOrderBean.getOrder_type().equals("0")) {
                    tvFindOk.setVisibility(View.GONE);
                    pinyou.setVisibility(View.VISIBLE);
                    tvContinueFind.setVisibility(View.VISIBLE);
                    // Only when no co-riders have been counted is the text reset; otherwise the
                    // "已找到N位拼友" text from an earlier query stays across refreshes.
                    if (friendNum == 0) {
                        tvContinueFind.setText(getString(R.string.jixu_find_other_friend));
                    }
                    getTransferFriends();
                } else if (transferOrderBean.getOrder_type().equals("1")) {
                    tvFindOk.setVisibility(View.VISIBLE);
                    pinyou.setVisibility(View.GONE);
                    tvFindOk.setText("叫车成功，请做好准备");
                    tvContinueFind.setVisibility(View.GONE);
                }
                break;
            // Same handling as statuses "1" and "2" except for the title.
            case "3":
                showOrderTransferView("待上车");
                showDriverInfo(transferOrderBean);
                if (transferOrderBean.getOrder_type().equals("0")) {
                    tvFindOk.setVisibility(View.GONE);
                    pinyou.setVisibility(View.VISIBLE);
                    tvContinueFind.setVisibility(View.VISIBLE);
                    if (friendNum == 0) {
                        tvContinueFind.setText(getString(R.string.jixu_find_other_friend));
                    }
                    getTransferFriends();
                } else if (transferOrderBean.getOrder_type().equals("1")) {
                    tvFindOk.setVisibility(View.VISIBLE);
                    pinyou.setVisibility(View.GONE);
                    tvFindOk.setText("叫车成功，请做好准备");
                    tvContinueFind.setVisibility(View.GONE);
                }
                break;
            case "4"://已上车
                showOrderTransferView("已上车");
                showDriverInfo(transferOrderBean);
                // Once aboard on a shared order, the continue-find line is hidden only when no
                // co-riders were found; otherwise it keeps showing the count.
                if (transferOrderBean.getOrder_type().equals("0")) {
                    tvFindOk.setVisibility(View.VISIBLE);
                    tvFindOk.setText("正在前往目的地");
                    pinyou.setVisibility(View.VISIBLE);
                    if (friendNum == 0) {
                        tvContinueFind.setVisibility(View.GONE);
                    }
                    getTransferFriends();
                } else if (transferOrderBean.getOrder_type().equals("1")) {
                    tvFindOk.setVisibility(View.VISIBLE);
                    pinyou.setVisibility(View.GONE);
                    tvFindOk.setText("正在前往目的地");
                    tvContinueFind.setVisibility(View.GONE);
                }
                break;
            // A completed order is handed to the completion screen with its id as a string, and
            // this screen closes.
            case "5"://已完成
                txtTitle.setText("已完成");
                Bundle intent = new Bundle();
                intent.putString("ORDER_ID_KEY", transferOrderBean.getId() + "");
                readyGo(TransferCompleteActivity.class, intent);
                finish();
                break;
            // Statuses "6" through "9" all render the same cancelled panel.
            case "6"://已取消
            case "7"://已取消
            case "8"://已取消
            case "9"://已取消
                txtTitle.setText("已取消");
                showCancelView(transferOrderBean);
                // Refits the camera with its own padding, after addMarker has already called
                // move() with different padding. The coordinates go through Double.parseDouble, so
                // an empty or non-numeric value throws NumberFormatException.
                AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 50, 450,
                        new LatLng(Double.parseDouble(transferOrderBean.getUp_lat()),
                                Double.parseDouble(transferOrderBean.getUp_lon())),
                        new LatLng(Double.parseDouble(transferOrderBean.getDown_lat()),
                                Double.parseDouble(transferOrderBean.getDown_lon())));
                break;
            // The only status that shows the payment choice and pay button; waitFee was already
            // copied from this order in transferOrderInfo.
            case "10"://等待费待支付
                showOrderTransferView("等待费待支付");
                showDriverInfo(transferOrderBean);
                // The fee is printed as returned by the getter, through %s.
                tvFindOk.setText(String.format("等待费%s元", transferOrderBean.getWait_fee()));
                transferRadioGroup.setVisibility(View.VISIBLE);
                transferPay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shared by statuses "1" to "4" and "10": the order panel is the only one of the three panels
     * left visible.
     */
    private void showOrderTransferView(String title) {
        txtTitle.setText(title);
        transferPlaceStatusView.setVisibility(View.GONE);
        transferOrderStatusView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.GONE);
    }

    /**
     * Fills the cancelled panel. A blank refund or paid amount counts as 0.0, and the penalty is
     * paid minus refunded. For example, pay_amt "50" and pay_refund "30" give
     * "(退款金额为30.0元，违约金为20.00元)". The refund is printed through double's toString, while the
     * penalty goes through df.
     */
    private void showCancelView(TransferOrderBean transferOrderBean) {
        transferPlaceStatusView.setVisibility(View.GONE);
        transferOrderStatusView.setVisibility(View.GONE);
        cancelView.setVisibility(View.VISIBLE);
        orderTime.setText(transferOrderBean.getGo_off());
        startAddress.setText(transferOrderBean.getUp_addr());
        endAddress.setText(transferOrderBean.getDown_addr());
        double payCastAmount = TextUtils.isEmpty(transferOrderBean.getPay_refund()) ? 0.0 : Double.parseDouble(transferOrderBean.getPay_refund());
        double amountAll = TextUtils.isEmpty(transferOrderBean.getPay_amt()) ? 0.0 : Double.parseDouble(transferOrderBean.getPay_amt());
        // Only pay states 2 and 3 show the amount section; any other state hides it and the refund
        // line.
        if (transferOrderBean.getPay_state() == 2 || transferOrderBean.getPay_state() == 3) {
            llPayState.setVisibility(View.VISIBLE);
            txtAmountStatus.setText(payStatus(transferOrderBean.getPay_state()));
            mTxtOrderAmount.setText(String.format("(订单金额：%s元)", transferOrderBean.getOrder_money()));
            txtCancelAmount.setVisibility(View.VISIBLE);
            txtCancelAmount.setText(TextUtils.concat("(退款金额为" + payCastAmount + "元，" + "违约金为"
                    + df.format(amountAll - payCastAmount) + "元)"));
        } else {
            llPayState.setVisibility(View.GONE);
            txtCancelAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Each text view is only overwritten when its value is non-empty, so otherwise the previous or
     * layout text remains.
     */
    private void showDriverInfo(TransferOrderBean transferOrderBean) {
        if (!TextUtils.isEmpty(transferOrderBean.getDriver_head())) {
            ImageUtils.displayByRadius(ivHeadimg, transferOrderBean.getDriver_head(), false);
        } else {
            ivHeadimg.setImageResource(R.mipmap.default_headimg);
        }
        if (!CommonUtils.isEmpty(transferOrderBean.getPlate_num())) {
            chepaiColor.setText(transferOrderBean.getPlate_num());
        }
        if (!CommonUtils.isEmpty(transferOrderBean.getCar_model_colour())) {
            carType.setText(transferOrderBean.getCar_model_colour());
        }
        if (!CommonUtils.isEmpty(transferOrderBean.getDriver_name())) {
            // Shows only the first character of the driver's name followed by "师傅"; the non-empty
            // check above keeps substring(0, 1) in range.
            dirverName.setText(transferOrderBean.getDriver_name().substring(0, 1) + "师傅");
        }
        if (!CommonUtils.isEmpty(transferOrderBean.getDriver_grade())) {
            pjScore.setText(transferOrderBean.getDriver_grade() + "星");
        }
        if (!CommonUtils.isEmpty(transferOrderBean.getDriver_order_numb())) {
            cjOrderCount.setText("成交" + transferOrderBean.getDriver_order_numb() + "单");
        }
    }

    /**
     * Markers and the arc are created only when missing, so later refreshes keep the first order's
     * positions. move() runs on every call, so each refresh refits the camera.
     */
    private void addMarker(TransferOrderBean transferOrderBean) {
        if (upMarker == null) {
            upMarker = AmapUtils.addMarker(mContext, transferOrderBean.getUp_lat(), transferOrderBean.getUp_lon(),
                    transferOrderBean.getUp_addr(), true, mAmap);
        }
        if (downMarker == null) {
            downMarker = AmapUtils.addMarker(mContext, transferOrderBean.getDown_lat(), transferOrderBean.getDown_lon(),
                    transferOrderBean.getDown_addr(), false, mAmap);
        }
        move();
        if (mapArc == null) {
            mapArc = AmapUtils.showArc(transferOrderBean.getUp_lat(), transferOrderBean.getUp_lon(),
                    transferOrderBean.getDown_lat(), transferOrderBean.getDown_lon(), mAmap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setUpMap calls mMapView.onCreate, so mMapView must already be non-null when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        setUpMap(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle that setUpMap later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TextureMapView follows the activity lifecycle through these forwarded calls: onCreate,
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it no longer points at a destroyed screen.
        instance = null;
        mSharePopUpwindow = null;
        // mShareAPI is assigned in initViewsAndEvents; this call assumes that ran.
        mShareAPI.release();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        unSubscribe();
    }

    /**
     * Sets up the map once: the location dot style, zoom level 17, tilt and rotate gestures
     * switched off, zooming around the centre point, and this screen as the map-loaded listener.
     */
    private void setUpMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        //设置样式
        new MapStyleUtil(mContext, mAmap);
        //定位样式设置
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The location dot refreshes every 2000 ms.
        myLocationStyle.interval(2000);
        // Alpha 0 makes the accuracy ring's stroke and fill fully transparent, so only the custom
        // icon is visible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.navi_map_gps_locked));// 设置自定义小蓝点的图标
        //设置是否显示定位小蓝点
        mAmap.setMyLocationEnabled(true);
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));//利用cameraUpdate 实现地图的放大缩小
        //隐藏地图放大缩小控件
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);//屏蔽地图倾斜手势
        mAmap.getUiSettings().setRotateGesturesEnabled(false);//屏蔽地图旋转手势
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);
        //是否采用手势缩放，以地图中心点为缩放中心。true 即为 以地图中心点为缩放中心进行缩放；false 即为 以手指双击位置为中心缩放。
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);

        // onMapLoaded then adds any missing markers and refits the camera once the map is ready.
        mAmap.setOnMapLoadedListener(this);//监听地图加载完成事件
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Assumes the extras bundle is present; a missing key leaves orderId null, which the empty
        // checks treat like no order.
        orderId = extras.getString("orderId");
    }

    @Override
    protected BasePresenter registePresenter() {
        // No presenter is used; every request is made directly from this activity.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Any event with code 111 ends the loading indicator first; the payload must be a String.
        // Only "wxPaySuccess" moves on to the completion screen, which reads transferOrderBean's
        // id.
        if (eventCenter.getEventCode() == 111) {
            hideL();
            String resultMessage = (String) eventCenter.getData();
            if (resultMessage.equals("wxPaySuccess")) {
                Bundle intent = new Bundle();
                intent.putString("ORDER_ID_KEY", transferOrderBean.getId() + "");
                readyGo(TransferCompleteActivity.class, intent);
                finish();
            }
        }
    }

    public void onClick(View v) {
        // One bundle is made per click and filled only by the branches that start another screen.
        Bundle intent = new Bundle();
        switch (v.getId()) {
            case R.id.iv_return://返回
                finish();
                break;
            case R.id.trip_share://分享
            case R.id.btnTransferShare://分享
                mSharePopUpwindow.setItemCallBack(this);
                showDetails();
                break;
            case R.id.btnTransferCancel://取消行程
                // This cancel button needs a loaded order and an id but checks no status, unlike
                // tv_cancle below.
                if (transferOrderBean != null && !TextUtils.isEmpty(orderId)) {
                    cancelOrder(App.mUserInfoBean.getEmployee_id(), orderId);
                }
                break;
            case R.id.tv_cancle:
                if (transferOrderBean == null) {
                    return;
                }
                // Cancelling from tv_cancle is only allowed in statuses "1", "2" and "3"; for
                // example status "4" shows "不能取消".
                if (!transferOrderBean.getOrder_status().equals("1")
                        && !transferOrderBean.getOrder_status().equals("2")
                        && !transferOrderBean.getOrder_status().equals("3")) {
                    tip("不能取消");
                } else {
                    cancelOrder(App.mUserInfoBean.getEmployee_id(), orderId);
                }
                break;
            case R.id.btnTransferContact://联系客服
            case R.id.cancle_lianxikefu:
            case R.id.tv_need_help:
                // The call target is recorded first because the dialog opens later, from
                // hasPermission, once the permission is granted.
                callType = 2;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.iv_big_call:
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.tv_jj_qiuzhu:
                // WarningActivity receives type 5 in its bundle.
                intent.putInt("type", 5);
                readyGo(WarningActivity.class, intent);
                break;
            case R.id.pay:
                // A waitFee of 0 means no fee has been loaded, so payment is refused before any
                // request.
                if (waitFee == 0) {
                    tip("等待费获取失败");
                    return;
                }
                // The button stays disabled for 2000 ms to absorb repeated taps; the posted
                // runnable turns it back on.
                transferPay.setEnabled(false);
                if (mHandler != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (transferPay != null) {
                                transferPay.setEnabled(true);
                            }
                        }
                    }, 2000);
                }
                // waitFee is only non-zero after an order has loaded, so transferOrderBean is set
                // by this point.
                orderPayInfo(transferOrderBean.getId() + "");
                break;
            default:
                break;
        }
    }

    /**
     * 仅限司机打电话
     */
    private void showDriverCallDialog() {
        if (transferOrderBean != null && !TextUtils.isEmpty(transferOrderBean.getSj_tel())) {
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, R.style.CallDialog);
            callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
            callPhoneDialog.setTvChangeGone();
            callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
            callPhoneDialog.setDailogCallNumber(transferOrderBean.getSj_tel());
            callPhoneDialog.show();
        }
    }

    /**
     * 仅限乘客打电话
     */
    private CustomDialog callPhoneDialog;

    private void showCallPhoneDialog() {
        if (callPhoneDialog == null) {
            callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua),
                    null, "拨打",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the dialer is started.
                            callPhoneDialog.dismiss();
                            ActivityUtils.callPhone(mContext, getString(R.string.kefudianhua));
                        }
                    }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneDialog.dismiss();
                }
            });
        }
        callPhoneDialog.show();
    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        // Reads the callType chosen by the click that asked for the permission.
        switch (callType) {
            case 1:
                showDriverCallDialog();
                break;
            case 2:
                showCallPhoneDialog();
                break;
        }
    }

    /**
     * Builds a marker whose icon is rendered from the point_view layout. The start point gets the
     * start icon and the pickup hint, and the end point gets the end icon with the hint layout
     * hidden. The anchor at 0.5, 0.5 centres the icon on the point. Latitude and longitude must be
     * numeric strings or parseDouble throws.
     */
    private Marker addMarker(String strLat, String strLon, String strAddr, boolean isMonitor) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(Double.parseDouble(strLat), Double.parseDouble(strLon)));
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);

        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.point_view, null, false);
        ImageView imgPoint = (ImageView) view.findViewById(R.id.img_type);

        TextView tv_address = (TextView) view.findViewById(R.id.address);
        TextView tv_up_off_address = (TextView) view.findViewById(R.id.tv_address);
        LinearLayout hintLayout = (LinearLayout) view.findViewById(R.id.linear_user_car);

        if (!TextUtils.isEmpty(strAddr)) {
            tv_address.setText(strAddr);
        }

        if (isMonitor) {
            imgPoint.setImageResource(R.mipmap.qidian);
            tv_up_off_address.setText("前往该地点上车");
        } else {
            imgPoint.setImageResource(R.mipmap.zhongdian);
            hintLayout.setVisibility(View.GONE);
        }
        //用布局生成Marker图标
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        //在地图上添加Marker，并显示
        Marker marker = mAmap.addMarker(markerOptions);
        //title和snippet默认情况下不展示
        marker.setInfoWindowEnable(true);
        return marker;
    }

    @Override
    public void onMapLoaded() {
        if (transferOrderBean != null) {
            if (downMarker == null) {
                downMarker = AmapUtils.addMarker(mContext, transferOrderBean.getDown_lat(), transferOrderBean.getDown_lon(),
                        transferOrderBean.getDown_addr(), false, mAmap);
            }

            if (upMarker == null) {
                upMarker = AmapUtils.addMarker(mContext, transferOrderBean.getUp_lat(), transferOrderBean.getUp_lon(),
                        transferOrderBean.getUp_addr(), true, mAmap);
            }
        }
        move();
    }

    /**
     * 移动地图
     */
    private void move() {
        // Before the order loads there are no coordinates, so the camera is left at the zoom set
        // in setUpMap.
        if (transferOrderBean == null) {
            return;
        }
        // Fits both the pickup and drop-off points on screen with padding 100, 100, 100, 300.
        AmapUtils.setMapZoonTo(mContext, mAmap, 100, 100, 100, 300,
                new LatLng(Double.parseDouble(transferOrderBean.getUp_lat()),
                        Double.parseDouble(transferOrderBean.getUp_lon())),
                new LatLng(Double.parseDouble(transferOrderBean.getDown_lat()),
                        Double.parseDouble(transferOrderBean.getDown_lon())));

    }

    //展示底部分享布局
    private void showDetails() {
        mSharePopUpwindow.showAtBottom(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMeng receives the result first, so a share started from here can finish its callback.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 111 with RESULT_OK closes this screen.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void itemShareItemBroadClick(String broad) {
        if (mSharePopUpwindow != null && mSharePopUpwindow.isShowing()) {
            mSharePopUpwindow.dismiss();
        }
        switch (broad) {
            case "QQ"://点击了QQ
                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_qq);
                    return;
                }
                break;
            case "朋友圈"://点击了微信朋友圈
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_wx);
                    return;
                }
                break;
            case "微信"://点击了微信好友
                platform = SHARE_MEDIA.WEIXIN;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    tip(R.string.no_install_wx);
                    return;
                }
                break;
            case "微博"://点击了新浪微博
                platform = SHARE_MEDIA.SINA;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_sina);
                    return;
                }
                break;
            case "短信"://点击了短信
                // platform is reset so a later unknown label does not reuse the last app.
                platform = null;
                ActivityUtils.sendSMS(mContext, shareUrl);
                return;
            default:
                break;
        }
        // Shown before share() starts.
        tip(broad + getString(R.string.share));
        share(platform);
    }

    //分享到社交平台
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showL();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideL();
            tip(platform + getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideL();
            tip(platform + getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideL();
            tip(platform + getString(R.string.share_cancel));
        }
    };

    /**
     * Shares a web card using the app icon as its image and thumbnail. It links to shareUrl once
     * config has loaded, or else to a fixed fallback page with the order id appended. That id is
     * the loaded bean's id, or orderId when no order has loaded yet.
     */
    private void share(SHARE_MEDIA platform) {
        UMImage umImage = new UMImage(mContext, R.mipmap.icon);
        UMImage thumb = new UMImage(mContext, R.mipmap.icon);
        umImage.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        String url = shareUrl == null ?
                "http://share.example:8077/app/routesn_share.html?order_id="
                        + (transferOrderBean != null ? transferOrderBean.getId() + "" : orderId) : shareUrl;
        UMWeb web = new UMWeb(url);
        web.setTitle("我正在使用速达App！");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("点击查看行程详情");//描述

        new ShareAction((Activity) mContext)
                .setPlatform(platform)//传入分享平台
                .withMedia(thumb)
                .withMedia(web)
                .setCallback(mUMShareListener)//回调监听器
                .share();
    }

    /**
     * 确认取消对话框
     */
    Dialog dialog;

    /**
     * Second step of cancelling: shows the server's reason, and confirming sends the cancel token
     * in the final request.
     */
    private void showCancelDialog(final String reason, final String employeeId,
                                  final String order, final String cancelToken) {
        // A new dialog is built unless one is showing, so it carries this call's reason text and
        // cancel token.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new CustomDialog(mContext, "确认取消", reason, "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    cancelOrder(employeeId, order, cancelToken);
                }
            });
        }
        // If the earlier dialog is still open, it stays up with its own reason and token, and this
        // call's values are dropped.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * First cancel request, sent through an OkHttp string callback. A null parse result or code
     * "ok" ends here with no screen change. Any other code either opens the confirm dialog, when
     * res carries a cancel token, or just shows the message.
     */
    private void cancelOrder(final String employeeId, final String order) {
        showL();
        ApiService.transferCancelOrder(employeeId, order, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideL();
                tip(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideL();
                CancelFailBean cancelFailBean = JsonUtils.jsonObject(response, CancelFailBean.class);
                // The constant is on the left of equals, so a null code counts as not "ok".
                if (cancelFailBean == null || "ok".equals(cancelFailBean.code)) {
                    return;
                }
                if (cancelFailBean.res != null) {
                    showCancelDialog(cancelFailBean.message, employeeId, order, cancelFailBean.res.cancelToken);
                } else {
                    tip(cancelFailBean.message);
                }
            }
        });
    }

    /**
     * Final cancel request with the server's token. On success it opens the cancelled screen with
     * the same order id and closes this one; on error it only shows the message.
     */
    private void cancelOrder(final String employeeId, final String order, String cancelToken) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                        .transferCreate().transferCancelOrder(employeeId, order, cancelToken),
                new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String data) {
                        hideL();
                        Bundle intent = new Bundle();
                        intent.putString("orderId", order);
                        readyGo(TransferCancelActivity.class, intent);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    /**
     * The latest loaded order, null until the first successful fetch; clicks, map callbacks and
     * the friend query all check it or rely on it.
     */
    private TransferOrderBean transferOrderBean;

    /**
     * Public no-argument refresh that reuses the stored id and does nothing when it is empty.
     */
    public void transferOrderInfo() {
        if (!TextUtils.isEmpty(orderId)) {
            transferOrderInfo(orderId);
        }
    }

    /**
     * On success, the bean and the wait fee are stored before showView runs, because showView
     * reaches getTransferFriends and move(), which read the bean.
     */
    public void transferOrderInfo(String orderId) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                        .transferCreate().transferOrderInfo(orderId),
                new RxSubscriber<TransferOrderBean>(mContext) {
                    @Override
                    protected void _onNext(TransferOrderBean data) {
                        hideL();
                        transferOrderBean = data;
                        waitFee = transferOrderBean.getWait_fee();
                        showView(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    /**
     * 获取系统参数配置
     */
    public void getSystemConfigBean(String key) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                        .create().getSystemConfigBean(key),
                new RxSubscriber<List<SysConfigBean>>(mContext) {
                    @Override
                    protected void _onNext(List<SysConfigBean> sysConfigBeanList) {
                        // orderId is read when the response arrives, not when the request was
                        // made.
                        shareUrl = sysConfigBeanList.get(0).getValue() + "?&order_id=" + orderId;
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    /**
     * pinyou is the co-rider strip shown for order_type "0"; mLinearAdd holds the avatar images
     * inside it.
     */
    LinearLayout pinyou;
    LinearLayout mLinearAdd;

    /**
     * 查询拼友
     */
    public void getTransferFriends() {
        if (transferOrderBean == null) {
            return;
        }
        if (transferOrderBean.getId() == 0) {
            return;
        }
        if (TextUtils.isEmpty(transferOrderBean.getDriver_order_id())) {
            return;
        }
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                        .transferCreate().getTransferFriendInfo(transferOrderBean.getId() + "",
                        transferOrderBean.getDriver_order_id()),
                new RxSubscriber<List<SpellCarFriendListBean>>(mContext) {
                    @Override
                    protected void _onNext(List<SpellCarFriendListBean> friendListBeans) {
                        hideL();
                        if (friendListBeans.size() == 0) {
                            return;
                        }
                        TLog.d("WaitForDrivingAct", "listBean = " + friendListBeans.size() + "\n" + friendListBeans.toString());
                        addSpellHeadImgOnLinear(friendListBeans);
                        //把拼友的个数记录下来
                        friendNum = friendListBeans.size();
                        tvContinueFind.setText("已找到" + friendListBeans.size() + "位拼友");
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));

    }

    /**
     * Replaces all avatars with one ImageView per friend, each 30 dp square with a 5 dp left
     * margin. An empty head URL gets the default image, and any other URL loads as a circle.
     * Observable.from with no scheduler emits synchronously, so the views are added in list order
     * on the calling thread.
     */
    private void addSpellHeadImgOnLinear(List<SpellCarFriendListBean> listBeans) {
        mLinearAdd.removeAllViews();
        addSubscribe(Observable.from(listBeans).map(new Func1<SpellCarFriendListBean, ImageView>() {
            @Override
            public ImageView call(SpellCarFriendListBean spellCarFriendListMessage) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        (int) CommonUtils.dpToPixel(30, mContext),
                        (int) CommonUtils.dpToPixel(30, mContext));

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (CommonUtils.isEmpty(spellCarFriendListMessage.getPy_head())) {
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_headimg));
                } else {
                    ImageLoader.loadCircle(mContext, spellCarFriendListMessage.getPy_head(),
                            imageView);
                }
                layoutParams.leftMargin = DensityUtils.dip2px(mContext, 5);
                imageView.setLayoutParams(layoutParams);
                return imageView;
            }
        }).subscribe(new Action1<ImageView>() {
            @Override
            public void call(ImageView imageView) {
                mLinearAdd.addView(imageView);
            }
        }));
    }

    /**
     * Copied from the order in transferOrderInfo; 0 blocks the pay button.
     */
    private double waitFee;
    /**
     * Asks the server whether the order is already paid. If it is, the server message or a default
     * text is shown. If not, the returned order number moves on to submitPay, or a missing number
     * is reported.
     */
    private void orderPayInfo(String orderId) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                        .create().orderPayInfo(5, orderId, "1"),
                new RxSubscriber<OrderPayInfoBean>(mContext) {
                    @Override
                    protected void _onNext(OrderPayInfoBean data) {
                        hideL();
                        if (data == null) {
                            tip("订单数据尚未获取成功");
                            return;
                        }
                        if (data.isPay()) {
                            tip(TextUtils.isEmpty(data.getMsg()) ? "当前订单已支付" : data.getMsg());
                        } else {
                            if (TextUtils.isEmpty(data.getOrderid())) {
                                tip("未获取到订单号");
                            } else {
                                submitPay(data.getOrderid());
                            }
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
     * Needs one payment radio button checked; when Alipay is checked, its branch is taken before
     * WeChat's.
     */
    private void submitPay(String orderNum) {
        if (!weChatRb.isChecked() && !aliRb.isChecked()) {
            tip("请选择其中一种支付方式");
            return;
        }
        //pay
        if (aliRb.isChecked()) {//使用支付宝支付
            pay(1, orderNum);
        } else if (weChatRb.isChecked()) {//使用微信支付
            pay(0, orderNum);
        }
    }

    RadioButton weChatRb;
    RadioButton aliRb;
    Button transferPay;
    RadioGroup transferRadioGroup;
    /**
     * Builds the shared payment parameters. rmb is waitFee through df, for example 8.0 becomes
     * "8.00", and the discount amount is fixed at "0". The request is sent in the payType 0 branch
     * after the install check.
     */
    private void pay(final int payType, String orderNum) {
        showL();
        String yhMoney = "0";
        String money = df.format(waitFee);

        Map<String, String> params = new HashMap<>();
        params.put("payType", "1");
        params.put("orderNum", orderNum);
        params.put("orderid", transferOrderBean.getId() + "");//订单id
        params.put("attach", "0");
        params.put("orderName", "速达车费");
        params.put("rmb", money);//本次待支付的总金额
        params.put("yhMoney", yhMoney);//本次使用的总的优惠金额
        params.put("appType", "passenger");

        if (payType == 0) {//微信方式
            IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");//第一步获取IWXAPI对象
            // The request goes ahead when WeChat reports it is installed or reports a supported
            // API level at least this threshold; only when both fail does it stop.
            if (!(wxapi.isWXAppInstalled() || wxapi.getWXAppSupportAPI() >= 0x22000001)) {
                hideL();
                tip("您尚未安装微信或者安装的微信版本不支持");
                return;
            }
            addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                            .create().wxPayForApp(params), new RxSubscriber<WXPayBean>(mContext) {
                        @Override
                        protected void _onNext(WXPayBean data) {
                            hideL();
                            if (data == null) {
                                tip("订单数据尚未获取成功");
                                return;
                            }
                            // A non-null server answer becomes the WeChat pay request.
                            wxPay(data);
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
     * Copies the server's prepay data into a PayReq, with packageValue fixed to "Sign=WXPay" and
     * the timestamp turned into a string. sendReq hands the request to WeChat. The loading
     * indicator shown here stays up until onEventComming receives code 111 and hides it.
     */
    private void wxPay(WXPayBean data) {
        showL();
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getMch_id();
        req.prepayId = data.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp() + "";
        req.sign = data.getPaySign();
        wxapi.sendReq(req);
    }

    /**
     * Maps pay state 2 to "退款中" and 3 to "已退款"; any other state gives an empty string.
     */
    private String payStatus(int status) {
        String payStatus = "";
        if (status == 2) {
            payStatus = "退款中";
        } else if (status == 3) {
            payStatus = "已退款";
        }
        return payStatus;
    }

    /**
     * Created with the activity and also used by onClick for the delayed re-enable of the pay
     * button. Message 1 shows an install prompt, 2 shows toastMsg, and 4 opens the completion
     * screen. Returning true marks every message as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("完成支付需要安装或者升级银联支付控件，是否安装？");
                    // Both buttons only dismiss the prompt.
                    normalDialog.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog.setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    // 显示
                    normalDialog.create().show();
                    break;
                case 2:
                    tip(toastMsg);
                    break;
                case 4:
                    Bundle intent = new Bundle();
                    // Like the other completion paths, this needs a loaded order for its id.
                    intent.putString("ORDER_ID_KEY", transferOrderBean.getId() + "");
                    readyGo(TransferCompleteActivity.class, intent);
                    finish();
                    break;
            }
            return true;
        }
    });

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * Returning true makes this screen receive the event-bus events handled in onEventComming.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Text shown by handler message 2; it is empty unless set first.
     */
    String toastMsg = "";

}
