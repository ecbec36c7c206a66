/*
 * Shows an accepted ride order to the passenger: a map with pickup and drop-off markers joined by
 * an arc, the driver's details, and actions to call, cancel, ask for help or share the trip. The
 * presenter is created in registrPresenter. initViewsAndEvents then asks it for the order detail
 * and the share-page config, and the callbacks store mMimeTripListBean and shareUrl, which the
 * map, call, cancel and share paths read later. The map view is created in onViewCreated and is
 * forwarded the fragment's pause, resume, save and destroy calls. Calling needs the phone
 * permission first; hasPermission then branches on the callType that the clicked button stored.
 */
package com.torvira.youe.ui.activity;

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
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.widgets.CircleTransform;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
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
 * Implements the presenter's view callbacks, the map-loaded hook, the share sheet's item callback
 * and its dismiss listener, so one instance receives all four kinds of events.
 */
public class TackOrderFragment extends BaseMvpFragment implements WaitDrivierContract.View,
        AMap.OnMapLoadedListener, SharePopUpwindow.OnShareBroadItemLisener, PopupWindow.OnDismissListener {

    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";

    TextureMapView mMapView;
    LinearLayout   mLinearCountMax;
    private AMap mAmap;
    ImageView      ivHeadImg;
    TextView       tvIdColor;
    TextView       tvCarType;
    View           grayView;
    ViewGroup      viewAleardyCancel;
    LinearLayout   viewWaitDiriver;
    TextView       tvDirverName;
    TextView       tvPjScore;
    /**
     * Read from the hosting activity in initViewsAndEvents; every presenter request for this order
     * and both share links are built from it.
     */
    private String                 orderId;
    /**
     * Holds the virtual number with any leading 86 removed. It is set to empty after a failed
     * lookup, and an empty value makes the next call tap request the number again.
     */
    private String                 mikangyunNumber;
    /**
     * Stays null until the order detail arrives; the call dialog, map-loaded avatar, spell-friends
     * request and cancel result all read it, so each of them checks or tolerates null.
     */
    private MimeTripListBean       mMimeTripListBean;
    TextView       tvCancelStartAddress;
    TextView       tvCancelEndAddress;
    TextView       tvCancelOrderTime;

    /**
     * The drop-off and pickup markers are kept so that a repeated detail result adds each one only
     * when it is absent or has been removed from the map.
     */
    private Marker downMarker;
    private Marker upMarker;
    TextView       tvContinueFind;
    AutoLinearLayout                sjMessage;
    TextView                        tvCallOkCar;
    /**
     * Held in a field so that the button listeners created inside showCancelDialog can dismiss the
     * same dialog.
     */
    private CustomDialog cancelDialog     = null;
    TextView       tvCjOrderCount;
    TextView       cancleLianXiKeFu;
    LinearLayout pinyou;
    LinearLayout   mLinearAdd;

    private SharePopUpwindow mSharePopUpwindow = null;
    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;

    /**
     * Null until the config request succeeds. share() then falls back to a built-in page, while
     * the SMS item sends the value as it stands.
     */
    private String shareUrl;
    private CustomDialog callPhoneDialog;
    private WaitDrivierPresenter mWaitDrivierPresenter;
    private InfoWindowAdapter           mInfoWindowAdapter;
    /**
     * Drawn only once, so later detail results keep the first arc even if the coordinates change.
     */
    private Arc               mapArc;

    /**
     * True only between onResume and onPause.
     */
    public boolean ISVISIBLE = false;
    /**
     * Set by the clicked button before the permission request; it keeps its last value afterwards.
     */
    private int callType = 0; //0:初始值；1：小号；2：客服
    /**
     * Built in setUpMap and given its icon in showCurrentMarker, so setUpMap has to run before the
     * map loads.
     */
    private MyLocationStyle myLocationStyle;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An exception during map setup is printed and swallowed, so the fragment keeps running
        // even when the map was not fully configured.
        try{
            setUpMap(savedInstanceState);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the map view's state into the same bundle that onViewCreated later hands to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onPause() {
        super.onPause();
        ISVISIBLE = false;
        // The texture map view has to receive the fragment's pause and resume calls to stop and
        // restart its rendering.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ISVISIBLE = true;
        mMapView.onResume();
    }

    @Override
    protected BasePresenter registrPresenter() {
        // Kept in a typed field because the fragment calls presenter-specific requests that the
        // BasePresenter return type does not expose.
        mWaitDrivierPresenter = new WaitDrivierPresenter(this, mContext);
        return mWaitDrivierPresenter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_diriving;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "已接单", -1, "", getString(R.string.wait_order_right));
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);
        // Fixes the shared layout into its accepted-order state: the call-car button and the
        // cancelled panel are hidden, and the driver panel and pinyou row are shown.
        tvCallOkCar.setVisibility(View.GONE);
        pinyou.setVisibility(View.VISIBLE);
        tvContinueFind.setText("司机已接单");
        sjMessage.setVisibility(View.VISIBLE);
        viewAleardyCancel.setVisibility(View.GONE);

        // Casts the host without checking, so this fragment can only live inside
        // ContainerWaitForDringAct, or a ClassCastException follows.
        orderId = ((ContainerWaitForDringAct) getActivity()).orderId;

        // Both requests are sent without waiting for each other. onMapLoaded reads
        // mMimeTripListBean, so it expects the order detail result to have been stored by the
        // time it runs.
        getOrderInfo();
        // The config value returned for this key becomes the base of shareUrl in
        // getConfigBeanSuccess.
        mWaitDrivierPresenter.getSystemConfigBean("ckdxc_url");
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
     * 网络请求获取订单信息
     */
    public void getOrderInfo(){
        mWaitDrivierPresenter.getOrderDetailInfo(orderId);
    }


    /**
     * 打开当前vie以后
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * 初始化高德地图
     */
    private void setUpMap(Bundle savedInstanceState) {
        // onCreate has to come before getMap and before any of the lifecycle calls forwarded
        // elsewhere in this class.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext,mAmap);

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);


        // The starting zoom only lasts until the order detail arrives, when setUpAndDownMarker
        // reframes the camera around both points.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //隐藏缩放按钮。
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        //设置缩放按钮的位置。
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        //设置为false，则地图手势中的旋转手势功能停止。目前只对触屏起作用，对键盘和鼠标不起作用。
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        //设置地图logo位置
        mAmap.getUiSettings().setLogoPosition(2);

        //设置之后，会启用手势，地图的缩放中心点将会以地图中心为准，地图手势中的缩放功能才会生效。
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);

        // Once the map finishes loading, onMapLoaded places the passenger's location icon.
        mAmap.setOnMapLoadedListener(this);
        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only event code 1012 closes the fragment; every other event is ignored.
        if (eventCenter.getEventCode() == 1012){
            finishFragment();
        }
    }


    public void onClick(View v) {
        // Taps that come too close together are dropped, so a double tap cannot open two dialogs
        // or start two requests.
        if (ExampleUtil.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.left_iv:
                getActivity().finish();
                break;
            case R.id.iv_big_call:
                // callType is stored before the permission request because hasPermission reads it
                // to choose between the driver-number dialog and the support-line dialog.
                callType = 1;
                permissions("android.permission.CALL_PHONE","电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.tv_need_help:
                callType = 2;
                permissions("android.permission.CALL_PHONE","电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.trip_share:
                // The item callback is set again before every showing, so item taps always come
                // back to this fragment.
                mSharePopUpwindow.setItemCallBack(this);
                showDetails();
                break;
            case R.id.tv_cancle:
                showCancelDialog();
                break;
            case R.id.tv_jj_qiuzhu:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(WarningActivity.class, bundle);
                break;
        }
    }

    private void showDetails() {
        // The gray overlay is made visible and faded in behind the share sheet; onDismiss reverses
        // both steps.
        if (grayView.getVisibility() == View.GONE) {
            grayView.setVisibility(View.VISIBLE);
        }
        grayView.clearAnimation();
        Animation mFadeInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(mFadeInAnimation);
        mSharePopUpwindow.showAtBottom(getActivity());
    }

    /**
     * 唤起客服拨打电话弹框
     */
    private void showCallPhoneDialog() {
        // The confirm button dials the support number from resources, and the cancel button only
        // closes the dialog.
        callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null, "拨打", new View.OnClickListener() {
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
        switch (callType){
            case 1:
                // A cached virtual number is reused at once. An empty one triggers a presenter
                // request, and both its success and its failure callbacks end in showCallDialog.
                if (TextUtils.isEmpty(mikangyunNumber)){
                    mWaitDrivierPresenter.getMikangSmallNumber(orderId);
                }else {
                    showCallDialog();
                }
                break;
            case 2:
                showCallPhoneDialog();
                break;
        }
    }

    /**
     * 获取到小号以后显示
     */
    private void showCallDialog() {
        // Without the order detail, no dialog appears.
        if (mMimeTripListBean == null) return;
        String phoneNumber = "";
        // The virtual number is preferred. After a failed lookup it is empty, so the dialog shows
        // the driver phone from the order detail instead.
        if (!TextUtils.isEmpty(mikangyunNumber)){
            phoneNumber = mikangyunNumber;
        }else {
            phoneNumber = mMimeTripListBean.getSj_tel();
        }
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, R.style.CallDialog);
        callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        callPhoneDialog.setTvChangeGone();
        callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
        callPhoneDialog.setDailogCallNumber(phoneNumber);
        callPhoneDialog.show();
    }

    /**
     * 唤起取消订单弹框
     */
    private void showCancelDialog() {
        // Choosing "再等一会" only closes the dialog. "仍要取消" closes it and asks the presenter to
        // cancel, and the outcome comes back through cancelOrderSuccess or cancelOrderFail.
        cancelDialog = new CustomDialog(mContext, getString(R.string.dialog_cancel_order)
                , getString(R.string.cancel_order_dialog_hint_jiejia), "再等一会", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        }, "仍要取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                mWaitDrivierPresenter.cancelOrder(orderId);
            }
        });
        cancelDialog.show();
    }

    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> sysConfigBeans) {
        // Uses only the first config entry. For example, a value V and order 42 give
        // V?order_id=42.
        shareUrl = sysConfigBeans.get(0).getValue() + "?order_id=" + orderId;
    }

    @Override
    public void getConfigBeanFail(String errorStr) {

    }

    @Override
    public void onGetOrderDetailInfoSuccess(MimeTripListBean mimeTripListBean) {
        // A null detail is ignored, which keeps whatever the views and markers already show.
        if (mimeTripListBean != null) {
            mMimeTripListBean = mimeTripListBean;
            showTopViews();
            setUpAndDownMarker();
        }
    }

    @Override
    public void onGetOrderDetailInfoFailed(String errorStr) {

    }

    @Override
    public void onUpDateDiriverLocationSuccess(DiriverLocationBean diriverLocationBean) {

    }

    @Override
    public void onUpDateDiriverLocationFailed(String errorStr) {

    }

    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBean, String total_slot_number) {

    }

    @Override
    public void onGetSpellFriendsInfoFailed(String errorStr) {
    }
    /**
     * 获取拼车人数信息
     */
    public void getSpellFriendsInfo() {
        // Does nothing until the order detail is loaded, because both ids come from it.
        if(mMimeTripListBean != null){
            mWaitDrivierPresenter.getSpellFriendsInfo(String.valueOf(mMimeTripListBean.getId()), String.valueOf(mMimeTripListBean.getDriver_order_id()), "1");
        }
    }

    @Override
    public void cancelOrderSuccess() {
        Bundle bundle = new Bundle();
        // The detail is passed on to the cancel-reason screen, and the host activity is closed so
        // that the user cannot return to a cancelled order.
        bundle.putSerializable("MimeTripListBean", mMimeTripListBean);
        readyGo(CancelReasonActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void cancelOrderFail(String errorStr) {
        tip(errorStr);
    }

    @Override
    public void onGetMikangyunSmallNumberSuccess(MiKangyunBean miKangyunBean) {
        // Example: a virtual number 8613812345678 is stored as 13812345678.
        mikangyunNumber = miKangyunBean.getVirNumber();
        // Only a leading "86" is removed. For example, "8613812345678" becomes "13812345678".
        if (mikangyunNumber.startsWith("86")) {
            mikangyunNumber = mikangyunNumber.substring(2);
        }
        showCallDialog();
    }

    @Override
    public void onGetMikangyunSmallNumberFaild(String errorStr) {
        // Failure leaves an empty number rather than stopping, so the dialog still opens with the
        // driver's own phone.
        mikangyunNumber = "";
        showCallDialog();
    }

    /**
     * 地图加载完成后，显示自己当前位置的标记
     */
    @Override
    public void onMapLoaded() {
        // The passenger avatar is read from the order detail. If that detail is not loaded yet, the
        // built-in icon is used.
        showCurrentMarker(mMimeTripListBean == null ? null : mMimeTripListBean.getPassenger_head());
    }

    private void setUpAndDownMarker() {
        // Each marker is added only when it is missing, which keeps repeated detail results from
        // stacking duplicates.
        if (downMarker == null || downMarker.isRemoved()) {
            downMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mMimeTripListBean.getDown_addr(), false, mAmap);
        }
        if (upMarker == null || upMarker.isRemoved()) {
            upMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getUp_addr(), true, mAmap);
        }
        // The coordinate strings are parsed as doubles here, so a missing or non-numeric latitude
        // or longitude throws and stops the rest of this method.
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 80, 250, new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat()), Double.parseDouble(mMimeTripListBean.getUp_lon())), new LatLng(Double.parseDouble(mMimeTripListBean.getDown_lat()), Double.parseDouble(mMimeTripListBean.getDown_lon())));
        if (mapArc == null) {
            mapArc = AmapUtils.showArc(mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mAmap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK gets the result before super so that its share callbacks can finish after
        // the other app returns.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void itemShareItemBroadClick(String itemName) {
        // The sheet is closed before any platform check, so it is gone even when the chosen app is
        // missing.
        if (mSharePopUpwindow != null && mSharePopUpwindow.isShowing()) {
            mSharePopUpwindow.dismiss();
        }
        // The cases match the sheet's item labels exactly. An unmatched label keeps whatever
        // platform is currently stored and still goes on to share().
        switch (itemName) {
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;
                // The method returns early when the target app is not installed, so no share is
                // attempted.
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
                // SMS sends the link directly and returns without the share action below.
                platform = null;
                ActivityUtils.sendSMS(mContext, shareUrl);
                return;
            default:
                break;
        }
        // The toast names the chosen item before the share action starts.
        tip(itemName + getString(R.string.share));
        share(platform);
    }

    private void share(SHARE_MEDIA platform) {
        // Both media use the app icon; the thumbnail is also attached to the web card.
        UMImage image = new UMImage(mContext, R.mipmap.icon);
        UMImage thumb = new UMImage(mContext, R.mipmap.icon);
        image.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        String url = shareUrl;
        // When the config request has not succeeded, a built-in page with this order id is shared
        // instead.
        if (url == null) {
            url = "http://test.ride-share.example/app/route_share.html?order_id=" + orderId;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle("我正在使用优e出行App！");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("点击查看行程详情");//描述
        // The cast requires mContext to be an Activity. Results come back through
        // mUMShareListener.
        new ShareAction((Activity) mContext)
                .setPlatform(platform)
                .withMedia(thumb)
                .withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }

    /**
     * The loading indicator is shown when sharing starts and hidden on result, error or cancel,
     * each of which also shows a toast naming the platform.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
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

    @Override
    public void onDismiss() {
        // The overlay is hidden first, and then the fade-out plays on it.
        if (grayView.getVisibility() == View.VISIBLE) {
            grayView.setVisibility(View.GONE);
        }
        grayView.clearAnimation();
        Animation mFadeOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(mFadeOutAnimation);
    }

    // 展示自己当前位置标记
    private void showCurrentMarker(String passenger_head) {

        // The layout is inflated without a parent. On the avatar path it is turned into a bitmap
        // only after the avatar has been placed into its image view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layot_point, null, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.img);
        // With no avatar URL, the built-in icon is applied at once. Otherwise the location layer
        // is enabled only when Glide delivers a bitmap, so a failed load leaves it off.
        if (TextUtils.isEmpty(passenger_head)) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);
            mAmap.setMyLocationStyle(myLocationStyle);
        } else {
            Glide.with(mContext)
                    .load(passenger_head)
                    .asBitmap()
                    .transform(new CircleTransform(mContext))//实现自定义的 Transformation
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap userbitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(userbitmap);
                            // The whole inflated layout, with the round avatar inside, becomes the
                            // location icon.
                            Bitmap markerBitmap = DingweiDianUtils.convertViewToBitmap(view);

                            //设置小蓝点 的图标
                            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                            mAmap.setMyLocationEnabled(true);
                            mAmap.setMyLocationStyle(myLocationStyle);
                        }
                    });

        }
    }

    private void showTopViews() {
        if (mMimeTripListBean == null) {
            return;
        }
        // Each field is written only when its value is not empty, so an empty value leaves the
        // layout's existing content in place.
        if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_head())) {
            ImageUtils.displayByRadius(ivHeadImg, mMimeTripListBean.getDriver_head(), true);
        } else {
            ivHeadImg.setImageResource(R.mipmap.default_headimg);
        }
        if(!CommonUtils.isEmpty(mMimeTripListBean.getPlate_num())) {
            tvIdColor.setText(mMimeTripListBean.getPlate_num());
        }
        if(!CommonUtils.isEmpty(mMimeTripListBean.getCar_model_colour())) {
            tvCarType.setText(mMimeTripListBean.getCar_model_colour());
        }
        if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_name())) {
            // Keeps only the first character of the name. For example, 王五 is shown as 王师傅.
            tvDirverName.setText(mMimeTripListBean.getDriver_name().substring(0,1) + "师傅");
        }
        if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_grade())) {
            // Example: a grade of 4.8 is shown as 4.8星.
            tvPjScore.setText(mMimeTripListBean.getDriver_grade() + "星");
        }
        if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_order_numb())) {
            tvCjOrderCount.setText("成交" + mMimeTripListBean.getDriver_order_numb() + "单");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
        mSharePopUpwindow = null;
        // The share sheet reference is cleared and the share API released before the map view is
        // destroyed.
        mShareAPI.release();
        if (mMapView != null){
            mMapView.onDestroy();
        }
    }
}
