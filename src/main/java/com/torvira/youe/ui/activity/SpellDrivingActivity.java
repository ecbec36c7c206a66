/*
 * Shows a passenger's accepted ride order on an AMap map, with driver details, pickup and drop-off
 * markers joined by an arc, and a status line. When the order reaches a payment or completion
 * state, it hands off to another screen and closes. initViewsAndEvents asks WaitDrivierPresenter
 * for the order detail and for the share URL config, and the presenter answers through the
 * contract callbacks below. Each detail reply refreshes the driver details, markers and status
 * text. For order type "0" in status 2 or 4, a second request fetches fellow-passenger info that
 * picks the status text. Phone calls go through a permission request whose result is routed by
 * callType, and sharing goes through a popup and the Umeng share SDK.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.widgets.CircleTransform;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.model.bean.DiriverLocationBean;
import com.torvira.youe.model.bean.MiKangyunBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.presenter.WaitDrivierPresenter;
import com.torvira.youe.presenter.contract.WaitDrivierContract;
import com.torvira.youe.ui.widgets.popupwindow.SharePopUpwindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.DingweiDianUtils;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * Serves as the presenter's view, the map-loaded listener, the share popup's item callback and the
 * popup's dismiss listener, so all of those events land on this one screen.
 */
public class SpellDrivingActivity extends BaseMvpActivity implements WaitDrivierContract.View, AMap.OnMapLoadedListener, SharePopUpwindow.OnShareBroadItemLisener, PopupWindow.OnDismissListener {
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    /**
     * Set in initViewsAndEvents and cleared in onDestroy, so it is non-null only while a live
     * instance of this screen exists.
     */
    public static SpellDrivingActivity instance;
    View grayView;
    TextView tvIdColor;
    TextView tvCarType;
    TextView tvDirverName;
    TextView tvPjScore;
    TextView tvCjOrderCount;
    TextView tvCallOkCar;
    LinearLayout viewWaitDiriver;
    TextureMapView mMapView;
    LinearLayout mLinearCountMax;
    LinearLayout mLinearAdd;
    TextView tvCancelOrderTime;
    TextView tvCancelStartAddress;
    TextView tvCancelEndAddress;
    LinearLayout pinyou;
    ViewGroup viewAleardyCancel;
    AutoLinearLayout sjMessage;
    /**
     * Comes from the launch extras, defaulting to "0", and getOrderInfo replaces it when given a
     * non-empty id. The detail, cancel, virtual-number and share requests all use it.
     */
    private String orderId;
    private CustomDialog cancelDialog = null;
    /**
     * Holds the last status written by showMsg. The cancel button reads it, and
     * getSpellFriendsInfo uses it as the fallback status.
     */
    private String orderStatus;
    private SharePopUpwindow mSharePopUpwindow = null;  //底部分享弹出框
    private CustomDialog notMakeSureDialog;
    private Marker upMarker;
    private Marker downMarker;
    /**
     * Stays null until the virtual-number request answers, and is set to empty on failure. When
     * non-empty, the call dialogs prefer it to the driver's own phone.
     */
    private String mikangyunNumber;
    /**
     * Stays null until the config reply arrives, in which case share builds its own fallback URL.
     */
    private String shareUrl;
    private Arc mapArc; //把起点和终点用弧线连接起来
    private WaitDrivierPresenter mWaitDrivierPresenter;
    private AMap mAmap;
    private MyLocationStyle myLocationStyle;
    /**
     * Null until the first detail arrives. onGetOrderDetailInfoSuccess and onMapLoaded use that
     * null to decide which of them draws the passenger icon.
     */
    private MimeTripListBean mMimeTripListBean;
    /**
     * Set once the map reports loaded. The passenger icon needs both this flag and the order
     * detail.
     */
    private boolean mMapLoaded = false;
    private UMShareAPI mShareAPI = null;  //分享操作
    private SHARE_MEDIA platform = null;
    /**
     * True only between onResume and onPause.
     */
    public boolean ISVISIBLE = false;
    private CustomDialog callPhoneDialog;

    @Override
    @SuppressWarnings("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取地图控件引用
        try {
            // Any exception thrown while setting up the map is only printed. If it happens before
            // getMap, mAmap stays null.
            setUpMap(savedInstanceState);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    protected BasePresenter registePresenter() {
        // Kept in a field so this class can call the presenter directly. The base class receives
        // the same object as the return value.
        mWaitDrivierPresenter = new WaitDrivierPresenter(this, mContext);
        return mWaitDrivierPresenter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state, which setUpMap hands back to mMapView.onCreate on
        // recreation.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onPause() {
        super.onPause();
        ISVISIBLE = false;
        // AMap's map view has to be told about pause and resume, so each lifecycle step is
        // forwarded to it.
        mMapView.onPause();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the waiting-for-driver screen if it is still open, so it is no longer left
        // beneath this one.
        if (WaitOrderActivity.instance != null)
            WaitOrderActivity.instance.finish();
        ISVISIBLE = true;
        mMapView.onResume();
    }


    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> sysConfigBean) {
        // Only the first config entry is used, so the list must not be empty. For example, value V
        // and order id 42 give "V?order_id=42".
        shareUrl = sysConfigBean.get(0).getValue() + "?order_id=" + orderId;
    }

    @Override
    public void getConfigBeanFail(String message) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        App.isFirstHasOrder = false;
        // Publishes this screen through the static field until onDestroy clears it.
        instance = this;
        initTitle(true, true, false, false, false, R.mipmap.back, "已接单", -1, "", getString(R.string.wait_order_right));
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);

        // Default layout until the first detail arrives: the status line and driver area are
        // shown, and the cancelled panel is hidden.
        tvCallOkCar.setVisibility(View.VISIBLE);
        pinyou.setVisibility(View.GONE);
        sjMessage.setVisibility(View.VISIBLE);
        viewAleardyCancel.setVisibility(View.GONE);

        // An empty argument keeps the id taken from the launch extras.
        getOrderInfo("");

        // Asks for the share page config, and getConfigBeanSuccess turns the reply into shareUrl.
        mWaitDrivierPresenter.getSystemConfigBean("ckdxc_url");
    }

    /**
     * Re-requests the order detail. A non-empty id first replaces the stored one. For example,
     * getOrderInfo("") refetches the current order, while getOrderInfo("15") switches to order 15
     * and fetches it.
     */
    public void getOrderInfo(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            this.orderId = orderId;
        }
        mWaitDrivierPresenter.getOrderDetailInfo(this.orderId);
    }

    @Override
    public void onGetOrderDetailInfoFailed(String message) {

    }

    @Override
    public void onGetOrderDetailInfoSuccess(MimeTripListBean data) {
        // A null reply is ignored, so the screen keeps showing the previous detail.
        if (data != null) {
            // Read before the field is overwritten, so it is true only for the first detail.
            boolean firstDetail = mMimeTripListBean == null;
            mMimeTripListBean = data;
            showTopViews();
            setUpAndDownMarker();
            // If the map loaded first, the icon is drawn here. Otherwise onMapLoaded draws it when
            // loading finishes, so exactly one of the two paths does it.
            if (firstDetail && mMapLoaded) {
                showCurrentMarker(data.getPassenger_head());
            }
            // Runs last because statuses 6, 7 and 9 start another screen and finish this one.
            showMsg(data);
        }
    }

    /**
     * 获取拼友详情
     */
    public void getSpellFriendsInfo(String status) {
        // Does nothing before the first detail, because the request needs the passenger order id
        // and the driver order id. An empty status falls back to the stored orderStatus.
        if (mMimeTripListBean != null) {
            mWaitDrivierPresenter.getSpellFriendsInfo(String.valueOf(mMimeTripListBean.getId()), String.valueOf(mMimeTripListBean.getDriver_order_id()), TextUtils.isEmpty(status) ? orderStatus : status);
        }
    }

    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean data, String status) {
        if (data == null) return;
        // The status passed back is the one that was requested. Only "2" and "4" produce text, and
        // any other value is ignored.
        switch (status) {
            case "2":
                waitForDrivingGetFriends(data);
                break;
            case "4":
                alreadyByCarGetFriends(data);
                break;
        }
    }

    @Override
    public void onGetSpellFriendsInfoFailed(String message) {

    }

    @Override
    public void onUpDateDiriverLocationSuccess(DiriverLocationBean msg) {
    }

    @Override
    public void onUpDateDiriverLocationFailed(String error) {
    }

    @Override
    public void onGetMikangyunSmallNumberSuccess(MiKangyunBean bean) {
        // Only a leading "86" is removed. For example,
        // "8613912345678" becomes "13912345678".
        String virNumber = bean.getVirNumber();
        mikangyunNumber = virNumber.startsWith("86") ? virNumber.substring(2) : virNumber;
        // Opens the dialog right away with the newly fetched number.
        showCallDialog();
    }

    @Override
    public void onGetMikangyunSmallNumberFaild(String msg) {
        // An empty number makes showCallDialog fall back to the driver's phone. The next call tap
        // therefore asks for the virtual number again.
        mikangyunNumber = "";
        showCallDialog();
    }

    @Override
    public void cancelOrderSuccess() {
        // Passes the current order to the cancel-reason screen and then closes this one.
        Bundle bundle = new Bundle();
        bundle.putSerializable("MimeTripListBean", mMimeTripListBean);
        readyGo(CancelReasonActivity.class, bundle);
        finish();
    }

    @Override
    public void cancelOrderFail(String msg) {
        tip(msg);
    }

    private void showMsg(MimeTripListBean mModel) {
        // Stored before the switch, because the cancel button and getSpellFriendsInfo read it
        // later.
        orderStatus = mModel.getOrder_status();
        // Statuses 1 to 5 update this screen in place, 6 and 9 go to payment, 7 goes to the
        // completion screen, and 8 and 10 show the cancelled panel. Any other value leaves the
        // views unchanged.
        switch (mModel.getOrder_status()) {
            case "1":
                middle_tv.setText("已接单");
                sjMessage.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                tvCallOkCar.setText("司机已接单");
                break;
            case "2":
                middle_tv.setText("等待接驾");
                sjMessage.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                // For order type "0", the status text waits for the fellow-passenger reply. Other
                // types get fixed text at once.
                if (mMimeTripListBean.getOrder_type().equals("0")) {
                    getSpellFriendsInfo("2");
                } else {
                    tvCallOkCar.setText(getString(R.string.spell_already_success_call_car));
                }
                break;
            case "3":
                middle_tv.setText("等待接驾");
                sjMessage.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                tvCallOkCar.setText("司机已到达乘车点，请您前往乘车");
                break;
            case "4":
                middle_tv.setText("行程中");
                sjMessage.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                if (mMimeTripListBean.getOrder_type().equals("0")) {
                    getSpellFriendsInfo("4");
                } else {
                    tvCallOkCar.setText("请您系好安全带，司机正在前往目的地");
                }
                break;
            case "5":
                middle_tv.setText("行程结束");
                sjMessage.setVisibility(View.VISIBLE);
                viewAleardyCancel.setVisibility(View.GONE);
                tvCallOkCar.setText("行程结束，等待司机确认费用");
                break;
            case "6":
            case "9":
                Intent intent = new Intent(this, WaitPayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(ORDER_ID_KEY, orderId);
                // Clears any screens above an existing payment screen in the task before it is
                // shown.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return;
            case "7":
                Intent it = new Intent(this, CompleteOrderActivity.class);
                Bundle bundl = new Bundle();
                // The completion screen is opened with the appraised flag set to true.
                bundl.putBoolean("appraised", true);
                bundl.putString(ORDER_ID_KEY, orderId);
                it.putExtras(bundl);
                startActivity(it);
                finish();
                return;
            case "8":
            case "10":
                middle_tv.setText("已取消");
                sjMessage.setVisibility(View.GONE);
                viewAleardyCancel.setVisibility(View.VISIBLE);
                // A null field leaves whatever text the cancelled panel already had.
                if (mModel.getOrder_time() != null) {
                    tvCancelOrderTime.setText(mModel.getOrder_time());
                }
                if (mModel.getUp_addr() != null) {
                    tvCancelStartAddress.setText(mModel.getUp_addr());
                }
                if (mModel.getDown_addr() != null) {
                    tvCancelEndAddress.setText(mModel.getDown_addr());
                }
                break;
        }
    }

    private void showTopViews() {
        if (mMimeTripListBean != null) {
            // Each field is written only when non-empty, so a missing value keeps the layout's
            // default text.
            if (!CommonUtils.isEmpty(mMimeTripListBean.getPlate_num()))
                tvIdColor.setText(mMimeTripListBean.getPlate_num());
            if (!CommonUtils.isEmpty(mMimeTripListBean.getCar_model_colour()))
                tvCarType.setText(mMimeTripListBean.getCar_model_colour());
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_name()))
                tvDirverName.setText(mMimeTripListBean.getDriver_name().substring(0, 1) + "师傅");
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_grade()))
                tvPjScore.setText(mMimeTripListBean.getDriver_grade() + "星");
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_order_numb()))
                tvCjOrderCount.setText("成交" + mMimeTripListBean.getDriver_order_numb() + "单");
        }
    }

    /**
     * 已经确认订单状态的走这里
     * 等待接驾/等待接单
     *
     * @param spellCarFriendBean
     */
    private void waitForDrivingGetFriends(SpellCarFriendBean spellCarFriendBean) {
        // With no fellow passengers, this shows the same text as a non-carpool order in status 2.
        if (spellCarFriendBean.spellNum == 0) {
            tvCallOkCar.setText(getString(R.string.spell_already_success_call_car));
        } else {
            // isFull is compared as a string, so a value other than "true" or "false" leaves the
            // text unchanged.
            if (spellCarFriendBean.isFull.equals("true")) {
                tvCallOkCar.setText("已为您找齐拼友，请准时到达乘车点");
            } else if (spellCarFriendBean.isFull.equals("false")) {
                tvCallOkCar.setText("已为您找到" + spellCarFriendBean.spellNum + "位拼友，正在为您寻找其他拼友");
            }
        }
    }

    /**
     * 已经在车上,没有下车的情况
     *
     * @param spellCarFriendBean
     */
    private void alreadyByCarGetFriends(SpellCarFriendBean spellCarFriendBean) {
        // Chooses among three texts: no fellow passengers or everyone aboard means heading to the
        // destination, full but not all aboard means picking up others, and not full shows the
        // count found.
        if (spellCarFriendBean.spellNum == 0) {
            tvCallOkCar.setText("请您系好安全带，司机正在前往目的地");
        } else {
            if (spellCarFriendBean.isFull.equals("true")) {
                if (spellCarFriendBean.isAllOnCar.equals("true")) {
                    tvCallOkCar.setText("请您系好安全带，司机正在前往目的地");
                } else if (spellCarFriendBean.isAllOnCar.equals("false")) {
                    tvCallOkCar.setText("请您系好安全带，司机正在前往接其他乘客");
                }
            } else if (spellCarFriendBean.isFull.equals("false")) {
                tvCallOkCar.setText("请您系好安全带，已为您找到" + spellCarFriendBean.spellNum + "位拼友");
            }
        }
    }

    private void setUpAndDownMarker() {
        // A marker is added only when it is missing or has been removed, so repeated detail
        // replies do not stack duplicate markers.
        if (downMarker == null || downMarker.isRemoved()) {
            downMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mMimeTripListBean.getDown_addr(), false, mAmap);
        }
        if (upMarker == null || upMarker.isRemoved()) {
            upMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getUp_addr(), true, mAmap);
        }
        // The camera is refit to both points on every detail reply. Coordinates arrive as strings,
        // and a non-numeric one makes parseDouble throw NumberFormatException.
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 80, 250, new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat()), Double.parseDouble(mMimeTripListBean.getUp_lon())),
                new LatLng(Double.parseDouble(mMimeTripListBean.getDown_lat()), Double.parseDouble(mMimeTripListBean.getDown_lon())));
        // The arc is drawn once, from the coordinates of the first detail.
        if (mapArc == null)
            mapArc = AmapUtils.showArc(mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mAmap);
    }

    /**
     * Set just before requesting CALL_PHONE, because hasPermission dispatches on it: 1 calls the
     * driver, as does 3, and 2 calls the service line.
     */
    private int callType = 0;

    @Override
    protected void hasPermission() {
        super.hasPermission();
        // Routes the granted permission by what was tapped. Types 1 and 3 fetch the virtual number
        // only if none is stored and otherwise reuse it. Any other value, including the initial 0,
        // does nothing.
        switch (callType) {
            case 1:
            case 3:
                if (TextUtils.isEmpty(mikangyunNumber))
                    mWaitDrivierPresenter.getMikangSmallNumber(orderId);
                else
                    showCallDialog();
                break;
            case 2:
                showCallPhoneDialog();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_diriving;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * 地图加载完成时添加要显示的点
     */
    @Override
    public void onMapLoaded() {
        // Once the map has loaded, the passenger icon is drawn if the detail has already arrived.
        // If not, the first detail reply draws it.
        mMapLoaded = true;
        if (mMimeTripListBean != null) {
            showCurrentMarker(mMimeTripListBean.getPassenger_head());
        }
    }

    @Override
    public void onDismiss() {
        // Undoes showDetails by hiding the gray overlay and playing the fade-out animation on it.
        if (grayView.getVisibility() == View.VISIBLE)
            grayView.setVisibility(View.GONE);
        grayView.clearAnimation();
        Animation anim_out = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(anim_out);

    }

    private void setUpMap(Bundle savedInstanceState) {
        // Must run before getMap, and receives the state saved in onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext,mAmap);
        mAmap.setMapCustomEnable(true);

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//两次定位的时间控制
        // A fully transparent border and fill hide the accuracy circle, leaving only the location
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点

        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));//设置缩放级别
        mAmap.getUiSettings().setZoomControlsEnabled(false);//设置地图是否显示缩放按钮
        mAmap.getUiSettings().setZoomPosition(1);//设置地图缩放按钮的位置
        mAmap.getUiSettings().setTiltGesturesEnabled(false);//设置地图是否可以倾斜
        mAmap.getUiSettings().setRotateGesturesEnabled(false);//设置地图是否可以旋转
        mAmap.getUiSettings().setLogoPosition(2);//设置logo位置
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        // Registers this screen so that onMapLoaded fires once the map is ready.
        mAmap.setOnMapLoadedListener(this);
        InfoWindowAdapter mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
    }

    /**
     * Without an avatar URL, a fixed resource icon is used at once. With one, Glide loads the
     * avatar cropped to a circle into an inflated layout, and that view is drawn to a bitmap to
     * become the location icon. In that case the location display is enabled only once the image
     * is ready.
     */
    private void showCurrentMarker(final String head) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layot_point, null, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.img);
        if (TextUtils.isEmpty(head)) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并且不进行定位
            mAmap.setMyLocationStyle(myLocationStyle);
        } else {
            Glide.with(mContext)
                    .load(head)
                    .asBitmap().transform(new CircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            Bitmap bitmap = DingweiDianUtils.convertViewToBitmap(view);
                            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                            mAmap.setMyLocationEnabled(true);
                            mAmap.setMyLocationStyle(myLocationStyle);
                        }
                    });
        }
    }


    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.trip_share:
                // The item callback is attached before the popup opens, so each platform choice
                // reaches itemShareItemBroadClick.
                mSharePopUpwindow.setItemCallBack(this);
                showDetails();
                break;
            case R.id.tv_need_help://拨打客服
                // callType must be set before the permission request, because hasPermission reads
                // it to decide what to open.
                callType = 2;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.tv_jj_qiuzhu:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(WarningActivity.class, bundle);
                break;
            case R.id.iv_big_call:
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_cancle:
                // Status 4 (on board) and status 5 (finished) block cancelling with a tip. Any
                // other status, including null, opens the confirm dialog.
                if ("4".equals(orderStatus))
                    tip("您的订单状态已经为上车状态,不能取消");
                else if ("5".equals(orderStatus))
                    tip("您的订单已完成,不能取消");
                else showCancelDialog();
                break;
        }
    }

    private void showDetails() {
        // Shows the gray overlay with a fade-in under the share popup, which onDismiss reverses.
        if (grayView.getVisibility() == View.GONE)
            grayView.setVisibility(View.VISIBLE);
        grayView.clearAnimation();
        Animation anim_out = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(anim_out);
        mSharePopUpwindow.showAtBottom(this);
    }

    private void showCallPhoneDialog() {
        // One string resource is both the dialog title and the number dialled.
        callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhoneDialog.dismiss();
                ActivityUtils.callPhone(mContext, getString(R.string.kefudianhua));
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhoneDialog.dismiss();
            }
        });
        callPhoneDialog.show();
    }

    /**
     * 展示拨打电话的dialog
     */
    private void showCallDialog() {
        if (mMimeTripListBean == null) return;
        // The virtual number wins when non-empty. Otherwise the driver's own phone from the order
        // detail is shown.
        String number = !TextUtils.isEmpty(mikangyunNumber) ? mikangyunNumber : mMimeTripListBean.getSj_tel();
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, R.style.CallDialog);
        callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        callPhoneDialog.setTvChangeGone();
        callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
        callPhoneDialog.setDailogCallNumber(number);
        callPhoneDialog.show();
    }

    /**
     * 展示取消订单的dialog
     */
    private void showCancelDialog() {
        // The second button sends the cancel request, and the presenter answers through
        // cancelOrderSuccess or cancelOrderFail.
        cancelDialog = new CustomDialog(mContext, getString(R.string.dialog_cancel_order), getString(R.string.cancel_order_dialog_hint_jiejia), "再等一会", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        }, "仍要取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
                mWaitDrivierPresenter.cancelOrder(orderId);
            }
        });
        cancelDialog.show();
    }

    public void showMakeSureInfoWindow() {

    }

    /**
     * 展示司机未确认订单的提示框
     */
    public void showNotMakeSureInfoWindow() {
        // The number shown in the message follows the same rule as showCallDialog, preferring the
        // virtual number when it is known.
        String number = TextUtils.isEmpty(mikangyunNumber) ? mMimeTripListBean.getSj_tel() : mikangyunNumber;
        notMakeSureDialog = new CustomDialog(mContext, "温馨提示", "司机未确认订单，请您电话联系司机\n司机电话号码：" + number, "联系司机", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notMakeSureDialog.dismiss();
                // Type 3 takes the same path as a tap on the big call button.
                callType = 3;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
            }
        }, "继续等待", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notMakeSureDialog.dismiss();

            }
        });
        notMakeSureDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle and the subscriptions, releases the share SDK, and then
        // destroys the map view.
        instance = null;
        unSubscribe();
        mSharePopUpwindow = null;
        mShareAPI.release();
        if (mMapView != null)
            mMapView.onDestroy();
    }


    /**
     * 初始化数值
     *
     * @param extras
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Defaults to "0" when the launch extras carry no order id.
        orderId = extras.getString(ORDER_ID_KEY, "0");
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The Umeng share SDK needs the activity result in order to deliver its share callbacks.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void itemShareItemBroadClick(String platformName) {
        // The popup is closed before any platform is handled.
        if (mSharePopUpwindow != null && mSharePopUpwindow.isShowing())
            mSharePopUpwindow.dismiss();
        switch (platformName) {
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;
                // If the chosen app is not installed, a tip is shown and nothing is shared.
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    tip(R.string.no_install_wx);
                    return;
                }
                break;
            case "朋友圈":
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_wx);
                    return;
                }
                break;
            case "QQ":
                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_qq);
                    return;
                }
                break;
            case "微博":
                platform = SHARE_MEDIA.SINA;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_sina);
                    return;
                }
                break;
            case "短信":
                // SMS skips the share SDK and sends shareUrl as the message text.
                platform = null;
                ActivityUtils.sendSMS(mContext, shareUrl);
                return;
        }
        tip(platformName + getString(R.string.share));
        share(platform);
    }

    private void share(SHARE_MEDIA platform) {
        UMImage image = new UMImage(mContext, R.mipmap.icon);
        UMImage thumb = new UMImage(mContext, R.mipmap.icon);
        image.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        // When the config has not arrived, a fixed page address with the order id appended is used
        // instead.
        String url = shareUrl == null ? "http://trip.example/app/route_share.html?order_id=" + orderId : shareUrl;
        UMWeb web = new UMWeb(url);
        web.setTitle("我正在使用畅途App！");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("点击查看行程详情");//描述
        new ShareAction((Activity) mContext)
                .setPlatform(platform)
                .withMedia(thumb)
                .withMedia(web)
                .setCallback(mUMShareListener).share();
    }

    /**
     * Shows the loading view when sharing starts, hides it on every outcome, and shows a tip
     * naming the platform.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            showL();
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            hideL();
            tip(media + getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            hideL();
            tip(media + getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            hideL();
            tip(media + getString(R.string.share_cancel));
        }
    };
}
