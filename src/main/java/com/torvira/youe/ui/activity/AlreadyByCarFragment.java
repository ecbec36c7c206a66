/*
 * Shows the in-trip screen once the passenger is aboard: a map with pickup and drop-off points,
 * the driver's details, carpool status text, and call and share actions. Data requests go to
 * WaitDrivierPresenter, and results come back through the WaitDrivierContract.View callbacks.
 * Those callbacks fill in the order bean, the share link and the driver's virtual number, which
 * the later click handlers read. setUpMap must run before an order detail is handled, because the
 * marker and location-style code use the map and style objects it creates. Each fragment lifecycle
 * call is forwarded to the map view, and Rx subscriptions and the share API are released in
 * onDestroy.
 */
package com.torvira.youe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.model.bean.DiriverLocationBean;
import com.torvira.youe.model.bean.MiKangyunBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.model.bean.SpellCarFriendListBean;
import com.torvira.youe.presenter.WaitDrivierPresenter;
import com.torvira.youe.presenter.contract.WaitDrivierContract;
import com.torvira.youe.ui.widgets.popupwindow.SharePopUpwindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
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

import butterknife.Bind;
import butterknife.OnClick;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Several contract and listener callbacks are left empty here. Only the order detail, carpool
 * info, virtual number, config and share callbacks change the screen.
 */
public class AlreadyByCarFragment extends BaseMvpFragment implements WaitDrivierContract.View,
        AMap.OnMapLoadedListener, SharePopUpwindow.OnShareBroadItemLisener, PopupWindow.OnDismissListener, OnLocationGetListener {
    @Bind(R.id.ll_add_pinyou)
    LinearLayout mLinearAdd;
    @Bind(R.id.linear_pinyou)
    LinearLayout pinyou;
    @Bind(R.id.iv_head_img)
    ImageView ivHeadImg;
    @Bind(R.id.tv_pj_score)
    TextView tvPjScore;
    @Bind(R.id.tv_cj_order_count)
    TextView tvCjOrderCount;
    @Bind(R.id.tv_dirver_name)
    TextView tvDirverName;
    @Bind(R.id.view_wait_diriver)
    LinearLayout viewWaitDiriver;
    @Bind(R.id.grayView)
    View grayView;
    @Bind(R.id.tv_call_ok_car)
    TextView tvCallOkCar;
    @Bind(R.id.mapView)
    TextureMapView mMapView;
    @Bind(R.id.tv_cancel_start_address)
    TextView tvCancelStartAddress;
    @Bind(R.id.tv_cancel_end_address)
    TextView tvCancelEndAddress;
    @Bind(R.id.tv_cancel_order_time)
    TextView tvCancelOrderTime;
    @Bind(R.id.view_aleardy_cancel)
    ViewGroup viewAleardyCancel;
    @Bind(R.id.ll_max_height)
    LinearLayout mLinearCountMax;
    @Bind(R.id.tv_continue_find)
    TextView tvContinueFind;
    @Bind(R.id.sj_message)
    AutoLinearLayout sjMessage;
    @Bind(R.id.cancle_lian_xi_kefu)
    TextView cancleLianXiKeFu;
    /**
     * Created in registrPresenter and used for every server request. Its results arrive through
     * the contract methods below.
     */
    private WaitDrivierPresenter mWaitDrivierPresenter;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_id_color)
    TextView tvIdColor;
    /**
     * Bottom share menu. Its dismissal fades grayView out through onDismiss, and the reference is
     * dropped in onDestroy.
     */
    private SharePopUpwindow mSharePopUpwindow = null;
    private UMShareAPI mShareAPI = null;
    /**
     * Target picked by the last share-menu choice; set to null for SMS.
     */
    private SHARE_MEDIA platform = null;
    /**
     * Kept so setUpAndDownMarker adds each marker only once, unless the map has since removed it.
     */
    private Marker downMarker, upMarker;
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    private MimeTripListBean mMimeTripListBean;
    /**
     * Read from the hosting activity in initViewsAndEvents.
     */
    private String orderId;
    /**
     * Kept in step with onResume and onPause, so it is true only while the fragment is resumed.
     */
    public boolean ISVISIBLE = false;
    /**
     * Created from the first order detail and not redrawn on later refreshes.
     */
    private Arc mapArc;
    private CustomDialog callPhoneDialog;
    /**
     * Set by the click handler before the phone permission request, then read by hasPermission to
     * pick which dialog opens.
     */
    private int callType = 0;//0-无任何状态 1-打司机电话 2-打客服电话
    private AMap mAmap;
    private InfoWindowAdapter mInfoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    /**
     * Drop-off coordinates parsed from the order detail.
     */
    private PositionEntity mDownPosition;
    private String shareUrl;//分享的链接
    /**
     * Null or empty means no virtual number is cached yet, so hasPermission asks the server for
     * one first.
     */
    private String mikangyunNumber;//米康云小号

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_diriving;
    }

    @Override
    protected BasePresenter registrPresenter() {
        // Passes this fragment as the contract view, so results arrive through the callbacks
        // below.
        mWaitDrivierPresenter = new WaitDrivierPresenter(AlreadyByCarFragment.this, mContext);
        return mWaitDrivierPresenter;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Event bus delivery is off, which is why onEventComming stays empty.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception from map setup is printed and swallowed, so the view still comes up.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its own state in the same bundle, and setUpMap hands that bundle
        // back to its onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        ISVISIBLE = false;
        // The texture map view needs each host lifecycle step forwarded to it.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ISVISIBLE = true;
        mMapView.onResume();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "行程中", -1, "", null);
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);//实例化友盟分享
        // Both status areas start hidden; onGetOrderDetailInfoSuccess shows the one that matches
        // the order type.
        pinyou.setVisibility(View.GONE);
        tvCallOkCar.setVisibility(View.GONE);
        // The cast requires the host to be ContainerWaitForDringAct; any other host throws
        // ClassCastException here.
        orderId = ((ContainerWaitForDringAct) getActivity()).orderId;
        // Two independent requests. The order detail fills the map and header, and the config key
        // returns the base of the share link.
        getOrderInfo();
        mWaitDrivierPresenter.getSystemConfigBean("ckdxc_url");
    }

    public void getOrderInfo() {
        // Public, and each call reissues the request; on success the markers, header and status
        // text are redrawn from the new bean.
        mWaitDrivierPresenter.getOrderDetailInfo(orderId);
    }

    private void setUpMap(Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved bundle before getMap is called.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext, mAmap);
        myLocationStyle = new MyLocationStyle();//设置定位蓝点的Style
        // The location dot refreshes every 2000 ms, and the fully transparent stroke and fill
        // colours hide the accuracy circle around it.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        // Starting zoom only; setUpAndDownMarker later fits both trip points into view.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // Zoom buttons are hidden and tilt and rotate gestures are off, which keeps the map flat;
        // pinch zoom scales around the map centre.
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        mAmap.setOnMapLoadedListener(this);
        // Custom info windows for the markers added later.
        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
    }

    @Override
    public void onGetOrderDetailInfoSuccess(MimeTripListBean mMimeTripListBean) {
        // A null result is ignored. The parameter shadows the field, so it is stored first,
        // because the helper methods read the field.
        if (mMimeTripListBean != null) {
            this.mMimeTripListBean = mMimeTripListBean;
            showCurrentMarker();
            setUpAndDownMarker();
            showTopViews();
            // Order type "0" is a carpool: the carpool panel is shown and a fresh passenger count
            // is requested. Any other type uses the single status line instead.
            if (this.mMimeTripListBean.getOrder_type().equals("0")) {//0:拼车
                pinyou.setVisibility(View.VISIBLE);
                tvCallOkCar.setVisibility(View.GONE);
                getSpellFriendsInfo();
            } else {
                tvCallOkCar.setVisibility(View.VISIBLE);
                pinyou.setVisibility(View.GONE);
                tvCallOkCar.setText("请您系好安全带，司机正在前往目的地");
            }
            // Coordinates arrive as strings and are trimmed before parsing; a non-numeric value
            // throws NumberFormatException out of this callback.
            mDownPosition = new PositionEntity();
            mDownPosition.latitue = Double.parseDouble(mMimeTripListBean.getDown_lat().trim());
            mDownPosition.longitude = Double.parseDouble(mMimeTripListBean.getDown_lon().trim());
        }
    }

    public void getSpellFriendsInfo() {
        // Without an order bean there are no ids to send, so nothing is requested.
        if (mMimeTripListBean != null)
            mWaitDrivierPresenter.getSpellFriendsInfo(String.valueOf(mMimeTripListBean.getId()), String.valueOf(mMimeTripListBean.getDriver_order_id()), "4");
    }

    @Override
    public void onGetOrderDetailInfoFailed(String msg) {

    }

    private void setUpAndDownMarker() {
        // isRemoved catches markers that were cleared from the map, so they are re-added rather
        // than kept as dead references.
        if (downMarker == null || downMarker.isRemoved()) {
            downMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mMimeTripListBean.getDown_addr(), false, mAmap);
        }
        if (upMarker == null || upMarker.isRemoved()) {
            upMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getUp_addr(), true, mAmap);

        }
        // Fits the camera to both endpoints with the given padding. This runs on every order
        // refresh, even when the markers already exist.
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 80, 250, new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat()), Double.parseDouble(mMimeTripListBean.getUp_lon())), new LatLng(Double.parseDouble(mMimeTripListBean.getDown_lat()), Double.parseDouble(mMimeTripListBean.getDown_lon())));
        // The arc is drawn once, from the first detail's coordinates.
        if (mapArc == null) {
            mapArc = AmapUtils.showArc(mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mAmap);
        }
    }

    @OnClick({R.id.iv_big_call, R.id.trip_share, R.id.left_iv, R.id.tv_cancle, R.id.tv_need_help, R.id.tv_jj_qiuzhu})
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped before any handler runs.
        if (ExampleUtil.isFastClick()) {
            return;//防止快速点击
        }
        switch (view.getId()) {
            case R.id.tv_cancle:
                // A boarded order can no longer be cancelled, so this only shows a tip.
                tip("您的订单状态已经为上车状态,不能取消");
                break;
            case R.id.iv_big_call:
                // Both call buttons share the same phone permission request; callType tells
                // hasPermission which number to offer.
                callType = 1;
                permissions("android.permission.CALL_PHONE", "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.tv_need_help:
                callType = 2;
                permissions("android.permission.CALL_PHONE", "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.tv_jj_qiuzhu:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(WarningActivity.class, bundle);
                break;
            case R.id.left_iv:
                getActivity().finish();
                break;
            case R.id.trip_share:
                // Registers this fragment for share-item taps before the menu appears.
                mSharePopUpwindow.setItemCallBack(this);
                showDetails();
                break;
            default:
                break;
        }
    }

    private void showDetails() {
        // The dim layer is made visible and faded in behind the menu. clearAnimation stops a
        // fade-out that is still running, so the two fades don't overlap.
        if (grayView.getVisibility() == View.GONE) {
            grayView.setVisibility(View.VISIBLE);
        }
        grayView.clearAnimation();
        Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(alphaAnimation);
        mSharePopUpwindow.showAtBottom(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the share SDK receives results from external apps and can fire
        // mUMShareListener.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void showCallPhoneDialog() {
        // Support-line dialog: the number comes from a string resource, and confirming dials it
        // directly.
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
        // Runs once permission is granted. For a driver call with no cached virtual number, the
        // number is fetched first and the dialog opens from its callback; otherwise the dialog
        // opens at once. A callType of 0 does nothing.
        switch (callType) {
            case 1:
                if (TextUtils.isEmpty(mikangyunNumber))
                    mWaitDrivierPresenter.getMikangSmallNumber(orderId);
                else
                    showCallDIalog();
                break;
            case 2:
                showCallPhoneDialog();
                break;
        }

    }

    private void showCallDIalog() {
        // The order bean is needed for the fallback number, so a tap before the detail arrives
        // does nothing.
        if (mMimeTripListBean == null) {
            return;
        }
        String dirverPhone;
        // The virtual number is preferred. When it is empty, for example after a failed fetch, the
        // driver's own number from getSj_tel() is used.
        if (!TextUtils.isEmpty(mikangyunNumber))
            dirverPhone = mikangyunNumber;
        else
            dirverPhone = mMimeTripListBean.getSj_tel();
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, R.style.CallDialog);
        callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        callPhoneDialog.setTvChangeGone();
        callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
        callPhoneDialog.setDailogCallNumber(dirverPhone);
        callPhoneDialog.show();
    }

    private void addSpellHeadImgOnLinear(final List<SpellCarFriendListBean> data) {
        // Maps each carpool member to a 30 dp avatar with a 5 dp left margin and appends it to
        // mLinearAdd in list order. With no scheduler set, the chain runs synchronously on the
        // calling thread, so it must be called on the UI thread.
        Subscription spellSubscrip = Observable.from(data).map(new Func1<SpellCarFriendListBean, ImageView>() {
            @Override
            public ImageView call(SpellCarFriendListBean item) {
                final ImageView mImageView = new ImageView(mContext);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout
                        .LayoutParams((int) CommonUtils.dpToPixel(30, mContext),
                        (int) CommonUtils.dpToPixel(30, mContext));
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // A missing photo gets the default head image; otherwise the photo is loaded as a
                // circle.
                if (CommonUtils.isEmpty(item.getPy_head())) {
                    mImageView.setImageDrawable(mContext.getResources().
                            getDrawable(R.mipmap.default_headimg));
                } else {
                    ImageLoader.loadCircle(mContext, item.getPy_head(), mImageView);
                }
                linearLayoutParams.leftMargin = DensityUtils.dip2px(mContext, 5);
                mImageView.setLayoutParams(linearLayoutParams);
                return mImageView;
            }
        }).subscribe(new Action1<ImageView>() {
            @Override
            public void call(ImageView imageView) {
                mLinearAdd.addView(imageView);
            }
        });
        // Tracked so that unSubscribe in onDestroy disposes it.
        addSubscribe(spellSubscrip);
    }

    public void alreadyByCarComplate() {
        // Needs the order detail to be loaded. Carpool orders show the end text in the carpool
        // line and others in the single status line; the title changes either way.
        if (mMimeTripListBean.getOrder_type().equals("0")) {
            tvContinueFind.setText("行程结束，等待司机确认费用");
        } else {
            tvCallOkCar.setText("行程结束，等待司机确认费用");
        }
        middle_tv.setText("行程结束");
    }


    @Override
    public void onGetSpellFriendsInfoFailed(String msg) {
    }

    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean result, String s) {
        // Clears earlier avatar views on each result.
        mLinearAdd.removeAllViews();
        // No other passengers, or a full car with everyone aboard, shows the
        // heading-to-destination text. A full car still collecting riders shows the picking-up
        // text. A car not yet full reports the count, so spellNum 2 gives "已为您找到2位拼友". Flags other
        // than "true" or "false" leave the text unchanged.
        if (result.spellNum == 0) {
            tvContinueFind.setText("请您系好安全带，司机正在前往目的地");
        } else if (result.isFull.equals("true")) {
            if (result.isAllOnCar.equals("true")) {
                tvContinueFind.setText("请您系好安全带，司机正在前往目的地");
            } else if (result.isAllOnCar.equals("false"))
                tvContinueFind.setText("请您系好安全带，司机正在前往接其他乘客");
        } else if (result.isFull.equals("false")) {
            tvContinueFind.setText("请您系好安全带，已为您找到" + result.spellNum + "位拼友");
        }
    }

    /**
     * 获取米康云小号
     */
    @Override
    public void onGetMikangyunSmallNumberSuccess(MiKangyunBean result) {
        // For example, "8612345" becomes "12345"; a number without that prefix is kept as it is.
        mikangyunNumber = result.getVirNumber();
        // 去掉开头的国家码 86
        if (mikangyunNumber.startsWith("86"))
            mikangyunNumber = mikangyunNumber.substring(2);
        // The dialog opens here because hasPermission deferred it until the number arrived.
        showCallDIalog();
    }

    @Override
    public void onGetMikangyunSmallNumberFaild(String msg) {
        // Set to empty rather than null, so showCallDIalog uses the driver's own number and the
        // next tap asks the server again.
        mikangyunNumber = "";
        showCallDIalog();
    }

    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> result) {
        // Only the first config entry is read, and its value is the base link: base B with order
        // 42 gives "B?order_id=42". Until this succeeds, shareUrl stays null and share uses its
        // built-in link.
        shareUrl = result.get(0).getValue() + "?order_id=" + orderId;
    }

    @Override
    public void getConfigBeanFail(String msg) {

    }

    /**
     * 取消行程成功
     */
    @Override
    public void cancelOrderSuccess() {
    }

    @Override
    public void cancelOrderFail(String msg) {
    }

    @Override
    public void itemShareItemBroadClick(String str) {
        // The menu closes before the choice is acted on, whether or not sharing goes ahead.
        if (mSharePopUpwindow != null && mSharePopUpwindow.isShowing())
            mSharePopUpwindow.dismiss();
        switch (str) {
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;
                // Each app-based target is checked for installation first; if the app is missing,
                // a message is shown and nothing is shared.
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
                // SMS skips the share SDK: the link goes straight to the SMS helper and the method
                // returns early, so no share tip is shown.
                platform = null;
                ActivityUtils.sendSMS(mContext,
                        shareUrl);
                return;
        }
        // Reached only for an installed app target.
        tip(str + getString(R.string.share));
        share(platform);
    }

    /**
     * @des 分享
     */
    private void share(final SHARE_MEDIA platform) {
        // Both images come from the app icon; the thumbnail is encoded as PNG and also used on the
        // web card.
        UMImage image = new UMImage(mContext, R.mipmap.icon);
        UMImage thum = new UMImage(mContext, R.mipmap.icon);
        image.setThumb(thum);
        thum.compressFormat = Bitmap.CompressFormat.PNG;
        String url = shareUrl;
        // Used while the config link is still missing. It takes the order bean's id, not orderId,
        // so the order detail must have loaded.
        if (url == null) {
            url = "http://test.example/app/route_share.html?order_id=" + mMimeTripListBean.getId();
        }
        UMWeb web = new UMWeb(url);
        web.setTitle("我正在使用示例出行App！");//标题
        web.setThumb(thum);  //缩略图
        web.setDescription("点击查看行程详情");//描述
        new ShareAction((Activity) mContext).setPlatform(platform)
                .withMedia(thum)
                .withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }

    /**
     * Every terminal callback (result, error or cancel) hides the loading indicator shown in
     * onStart, then tips with the platform name.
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
        // Mirror of showDetails: the dim layer is set to GONE first, then a fade-out animation is
        // started on it.
        if (grayView.getVisibility() == View.VISIBLE) {
            grayView.setVisibility(View.GONE);
        }
        grayView.clearAnimation();
        Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(alphaAnimation);
    }

    private void showCurrentMarker() {
        // Swaps the location dot for the car icon, so the passenger's own position is drawn as the
        // car. Relies on setUpMap having created the style and the map.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));
        mAmap.setMyLocationEnabled(true);
        mAmap.setMyLocationStyle(myLocationStyle);
    }

    private void showTopViews() {
        if (mMimeTripListBean != null) {
            // Each header field is set only when present; a missing value leaves the layout's
            // default text.
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_head())) {
                ImageUtils.displayByRadius(ivHeadImg, mMimeTripListBean.getDriver_head(), true);
            } else {
                ivHeadImg.setImageResource(R.mipmap.default_headimg);
            }
            if (!CommonUtils.isEmpty(mMimeTripListBean.getPlate_num())) {
                tvIdColor.setText(mMimeTripListBean.getPlate_num());
            }
            if (!CommonUtils.isEmpty(mMimeTripListBean.getCar_model_colour())) {
                tvCarType.setText(mMimeTripListBean.getCar_model_colour());
            }
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_name())) {
                // Shows only the first character of the name, followed by "师傅".
                tvDirverName.setText(mMimeTripListBean.getDriver_name().substring(0, 1) + "师傅");
            }
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_grade())) {
                tvPjScore.setText(mMimeTripListBean.getDriver_grade() + "星");
            }
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_order_numb())) {
                tvCjOrderCount.setText("成交" + mMimeTripListBean.getDriver_order_numb() + "单");
            }
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onLocationGet(PositionEntity locPosition) {

    }

    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {

    }

    @Override
    public void onUpDateDiriverLocationSuccess(DiriverLocationBean mDiriverLocation) {

    }

    @Override
    public void onUpDateDiriverLocationFailed(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Rx subscriptions added through addSubscribe, the share SDK instance and the
        // map view, and drops the share popup reference.
        unSubscribe();
        mSharePopUpwindow = null;
        mShareAPI.release();
        if (mMapView != null)
            mMapView.onDestroy();
    }

}
