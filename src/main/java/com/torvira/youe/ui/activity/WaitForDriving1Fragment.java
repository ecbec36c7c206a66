/*
 * Shows a passenger's waiting screen once the driver has reached the pickup point. After the view
 * is created it sets up an AMap map with a my-location style, then asks the presenter for the
 * order detail and for a share-link config. When the detail arrives, the driver card is filled and
 * the pickup and drop-off markers, a camera fit and an arc between them are drawn. The two call
 * buttons first request the CALL_PHONE permission, and the grant is handled in hasPermission
 * according to callType. Sharing opens a bottom popup whose item callback either sends an SMS or
 * builds a web card from shareUrl.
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
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ImageLoader;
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
import com.torvira.youe.model.bean.SpellCarFriendListBean;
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

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as the MVP view for WaitDrivierPresenter, as the map-load listener, and as both the item
 * listener and the dismiss listener of the share popup. The last two drive the share flow and the
 * gray overlay.
 */
public class WaitForDriving1Fragment extends BaseMvpFragment implements WaitDrivierContract.View
        , AMap.OnMapLoadedListener
        , SharePopUpwindow.OnShareBroadItemLisener, PopupWindow.OnDismissListener {
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_id_color)
    TextView tvIdColor;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_dirver_name)
    TextView tvDirverName;
    @BindView(R.id.tv_pj_score)
    TextView tvPjScore;
    @BindView(R.id.tv_cj_order_count)
    TextView tvCjOrderCount;
    @BindView(R.id.tv_call_ok_car)
    TextView tvCallOkCar;
    @BindView(R.id.linear_add)
    LinearLayout mLinearAdd;
    @BindView(R.id.linear_count_max)
    LinearLayout mLinearCountMax;
    @BindView(R.id.tv_cancel_order_time)
    TextView tvCancelOrderTime;
    @BindView(R.id.tv_cancle_start_address)
    TextView tvCancelStartAddress;
    @BindView(R.id.tv_cancle_end_address)
    TextView tvCancelEndAddress;
    @BindView(R.id.view_wait_diriver)
    LinearLayout viewWaitDiriver;
    @BindView(R.id.pinyou)
    LinearLayout pinyou;
    @BindView(R.id.tv_continue_find)
    TextView tvContinueFind;
    @BindView(R.id.sj_message)
    AutoLinearLayout sjMessage;
    @BindView(R.id.view_aleardy_cancel)
    ViewGroup viewAleardyCancel;
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.cancle_lianxiKf)
    TextView cancleLianXiKeFu;
    @BindView(R.id.view_gray)
    View grayView;
    /**
     * Held in a field because its button listeners are created inside the constructor call, before
     * a local variable could be assigned, and they must reach the dialog to dismiss it.
     */
    private CustomDialog cancelDialog = null;
    /**
     * Read from the host activity in initViewsAndEvents and used by every presenter request and by
     * the share links.
     */
    private String orderId;
    private SharePopUpwindow mSharePopUpwindow = null;
    private UMShareAPI mShareAPI = null;
    private WaitDrivierPresenter mWaitDrivierPresenter;
    private AMap mAmap;
    private MyLocationStyle myLocationStyle;
    private Marker upMarker;
    private Marker downMarker;
    /**
     * Last chosen share target. It is null after an SMS choice, and an unrecognised item label
     * leaves the previous value in place.
     */
    private SHARE_MEDIA platform = null;
    /**
     * True between onResume and onPause. It is public but is written only by those two methods.
     */
    public boolean ISVISIBLE = false;
    /**
     * Null until the first successful order-detail response. showCallDialog, onMapLoaded, share
     * and getSpellFriendsInfo all check for that.
     */
    private MimeTripListBean mMimeTripListBean;
    //arc轨迹
    private Arc mapArc;
    /**
     * Cached small number. While it is null or empty, a driver-call tap fetches it again; a failed
     * fetch sets it to empty so the dialog falls back to the driver's own phone.
     */
    private String mikangyunNumber;//小号
    /**
     * 0 means no pending call, 1 the driver call and 2 the service line. onClick sets it before
     * the permission request because the grant arrives later in hasPermission.
     */
    private int callType = 0;
    /**
     * Null until getConfigBeanSuccess; while it is null, share() builds a fixed fallback link
     * instead.
     */
    private String shareUrl;
    private InfoWindowAdapter mInfoWindowAdapter;
    private CustomDialog callPhoneDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A failure during map setup is only printed, so the rest of the screen still comes up;
        // mAmap and myLocationStyle then stay null and onMapLoaded is never registered.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the saved state to the map view, matching the onCreate(savedInstanceState) call
        // in setUpMap.
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    public void onPause() {
        super.onPause();
        ISVISIBLE = false;
        // The map view needs the fragment's pause and resume forwarded to it so map rendering
        // stops and restarts with the screen.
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
        // The presenter is kept in a field as well as returned, because this class calls its
        // request methods directly.
        mWaitDrivierPresenter = new WaitDrivierPresenter(this, mContext);
        return mWaitDrivierPresenter;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true enables onEventComming for this fragment.
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.wait_diviring_title), -1, "", getString(R.string.wait_order_right));

        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);

        // This layout variant hides the call-ok button and shows the carpool and driver sections
        // with the "driver has arrived" text.
        tvCallOkCar.setVisibility(View.GONE);

        //显示拼友信息
        pinyou.setVisibility(View.VISIBLE);
        tvContinueFind.setText("司机已到达乘车点，请您前往乘车");
        sjMessage.setVisibility(View.VISIBLE);


        //隐藏已取消费用信息
        viewAleardyCancel.setVisibility(View.GONE);

        // The cast requires this fragment to be hosted by ContainerWaitForDringAct. orderId must
        // be set before the next two requests because both the detail request and the config
        // result use it.
        orderId = ((ContainerWaitForDringAct) getActivity()).orderId;
        getOrderInfo();
        // The first value of this config becomes the share link base in getConfigBeanSuccess.
        mWaitDrivierPresenter.getSystemConfigBean("ckdxc_url");
    }

    public void getOrderInfo() {
        // Public so the detail can be reloaded; the result comes back through
        // onGetOrderDetailInfoSuccess or onGetOrderDetailInfoFailed.
        mWaitDrivierPresenter.getOrderDetailInfo(orderId);
    }


    /**
     * 开启地图
     *
     * @param savedInstanceState
     */
    private void setUpMap(Bundle savedInstanceState) {
        // onCreate must run on the map view before getMap and before any lifecycle forwarding.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext, mAmap);

        myLocationStyle = new MyLocationStyle();
        // The location refreshes every 2000 ms, and the two alpha-0 colours make the accuracy
        // circle invisible.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // This type rotates the icon with the heading but does not re-center the camera on each
        // fix, so the fit made by setUpAndDownMarker is not undone.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // The style is not applied to the map here; showCurrentMarker sets its icon and applies it
        // once the map has loaded.
        myLocationStyle.showMyLocation(true);
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);//不显示3d效果
        mAmap.getUiSettings().setRotateGesturesEnabled(false);//不允许手势旋转地图
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        // The load callback arrives in onMapLoaded, which places the my-location icon.
        mAmap.setOnMapLoadedListener(this);

        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event code 1012 closes this screen; every other code is ignored.
        switch (eventCenter.getEventCode()) {
            case 1012:
                //关闭此界面
                finishFragment();
                break;
            default:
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
    public void onGetOrderDetailInfoSuccess(MimeTripListBean mimeTripListBean) {
        // A null detail is ignored, which leaves any earlier data, markers and arc untouched.
        if (mimeTripListBean != null) {
            mMimeTripListBean = mimeTripListBean;
            // The driver card is filled first, then the map markers, which need the stored detail.
            showTopViews();
            setUpAndDownMarker();
        }
    }

    @Override
    public void onGetOrderDetailInfoFailed(String msg) {

    }

    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBeans, String clouds) {
    }

    @Override
    public void onGetSpellFriendsInfoFailed(String msg) {
    }

    @Override
    public void onUpDateDiriverLocationSuccess(DiriverLocationBean diriverLocationBean) {
    }

    @Override
    public void onUpDateDiriverLocationFailed(String msg) {
    }

    @OnClick({R.id.left_iv, R.id.tv_cancle, R.id.iv_big_call, R.id.tv_jj_qiuzhu, R.id.trip_share, R.id.tv_need_help})
    public void onClick(View view) {
        // Fast repeated taps are dropped before the switch, so a double tap cannot open two
        // dialogs or start two permission requests.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_iv:
                getActivity().finish();
                break;
            case R.id.tv_cancle:
                //取消呼叫
                showCancelDialog();
                break;
            case R.id.trip_share:
                // The item callback is set on each share tap, before the popup is shown.
                mSharePopUpwindow.setItemCallBack(this);
                showDetails();
                break;
            case R.id.iv_big_call:
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.tv_jj_qiuzhu:
                Bundle bundle = new Bundle();
                // WarningActivity is opened with type 1 in its extras.
                bundle.putInt("type", 1);
                readyGo(WarningActivity.class, bundle);
                break;
            case R.id.tv_need_help:
                callType = 2;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            default:
                break;
        }
    }

    /**
     * Fades the gray overlay in behind the share popup; onDismiss reverses this when the popup
     * closes.
     */
    private void showDetails() {
        if (grayView.getVisibility() == View.GONE) {
            grayView.setVisibility(View.VISIBLE);
        }
        // Clearing first stops any running fade-out, so the fade-in starts from the beginning.
        grayView.clearAnimation();
        Animation showAnim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(showAnim);

        mSharePopUpwindow.showAtBottom(getActivity());
    }

    private void showCallPhoneDialog() {

        // The same resource string is used as the dialog title and as the number dialled by the
        // first button.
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
        switch (callType) {
            case 1://米康云拨打
                if (TextUtils.isEmpty(mikangyunNumber)) {
                    // The result comes back through onGetMikangyunSmallNumberSuccess or
                    // onGetMikangyunSmallNumberFaild, and both end in showCallDialog.
                    mWaitDrivierPresenter.getMikangSmallNumber(orderId);
                } else {
                    //已经获取过小号，直接展示
                    showCallDialog();
                }
                break;
            case 2://客服电话
                showCallPhoneDialog();
                break;
            default:
                break;
        }
    }

    private void showCallDialog() {
        // Does nothing until the order detail has loaded, even when a small number is already
        // cached.
        if (mMimeTripListBean == null) {
            return;
        }

        String phoneNumber = "";
        // Prefers the small number and falls back to the driver phone from the order detail.
        if (!TextUtils.isEmpty(mikangyunNumber)) {
            phoneNumber = mikangyunNumber;
        } else {
            phoneNumber = mMimeTripListBean.getSj_tel();
        }
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, R.style.CallDialog);
        callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        callPhoneDialog.setTvChangeGone();
        callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
        callPhoneDialog.setDailogCallNumber(phoneNumber);
        callPhoneDialog.show();
    }

    private void showCancelDialog() {
        // Only the second button sends the cancel request; cancelOrderSuccess or cancelOrderFail
        // handles the outcome.
        cancelDialog = new CustomDialog(mContext, getString(R.string.dialog_cancel_order), getString(R.string.cancel_order_dialog_hint_jiejia), "再等一会", new View.OnClickListener() {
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

    private void addSpellHeadImgOnLinear(List<SpellCarFriendListBean> spellCarFriendListBeens) {
        // Builds one 30 dp square ImageView per carpool entry, with a 5 dp left margin. It uses
        // the default avatar when the head URL is empty and a circular load otherwise, then
        // appends the views to mLinearAdd in list order. Existing children are kept, so a second
        // call appends another set. addSubscribe lets unSubscribe in onDestroy end the stream.
        addSubscribe(Observable.from(spellCarFriendListBeens)
                .map(new Func1<SpellCarFriendListBean, ImageView>() {
                    @Override
                    public ImageView call(SpellCarFriendListBean spellCarFriendListBean) {
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) CommonUtils.dpToPixel(30, mContext), (int) CommonUtils.dpToPixel(30, mContext));
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (CommonUtils.isEmpty(spellCarFriendListBean.getPy_head())) {
                            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_headimg));
                        } else {
                            ImageLoader.loadCircle(mContext, spellCarFriendListBean.getPy_head(), imageView);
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

    @Override
    public void onGetMikangyunSmallNumberSuccess(MiKangyunBean miKangyunBean) {
        mikangyunNumber = miKangyunBean.getVirNumber();
        // Drops a leading 86 country code, so a value like 861234 becomes 1234; values without
        // that prefix pass through unchanged.
        mikangyunNumber = mikangyunNumber.startsWith("86") ? mikangyunNumber.substring(2) : mikangyunNumber;
        showCallDialog();
    }

    @Override
    public void onGetMikangyunSmallNumberFaild(String msg) {
        // The empty value makes showCallDialog use the driver phone, and it lets the next call tap
        // try the fetch again.
        mikangyunNumber = "";
        //拨打原始电话
        showCallDialog();
    }

    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> sysConfigBeens) {
        // Only the first config entry is used. Its value V becomes V?order_id=<order id>.
        shareUrl = sysConfigBeens.get(0).getValue();
        // orderId is already set here, because initViewsAndEvents reads it before sending this
        // request.
        shareUrl = shareUrl + "?" + "order_id" + "=" + orderId;
    }

    @Override
    public void getConfigBeanFail(String msg) {

    }

    @Override
    public void cancelOrderSuccess() {
        Bundle b = new Bundle();
        // The bean may still be null if the detail never loaded; the reason screen receives it as
        // it is.
        b.putSerializable("MimeTripListBean", mMimeTripListBean);
        readyGo(CancelReasonActivity.class, b);
        // The host activity closes after the reason screen starts, so back navigation does not
        // return here.
        getActivity().finish();
    }

    @Override
    public void cancelOrderFail(String reason) {
        tip(reason);
    }

    /**
     * If the detail arrives after the map has loaded, the default icon stays, because
     * onGetOrderDetailInfoSuccess does not call showCurrentMarker.
     */
    @Override
    public void onMapLoaded() {
        //添加我的定位，订单详情未返回时使用默认图标
        showCurrentMarker(mMimeTripListBean != null ? mMimeTripListBean.getPassenger_head() : null);
    }

    @Override
    public void onActivityResult(int arg0, int arg1, Intent arg2) {
        // The share SDK gets results from the share apps before the base class sees them.
        UMShareAPI.get(mContext).onActivityResult(arg0, arg1, arg2);
        super.onActivityResult(arg0, arg1, arg2);
    }

    @Override
    public void itemShareItemBroadClick(String item) {
        if (mSharePopUpwindow != null && mSharePopUpwindow.isShowing()) {
            mSharePopUpwindow.dismiss();
        }

        switch (item) {
            case "QQ":
                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_qq);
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
            case "短信":
                platform = null;
                // SMS skips the share SDK entirely, so no listener callbacks fire for it.
                ActivityUtils.sendSMS(mContext, shareUrl);
                return;
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    tip(R.string.no_install_wx);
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
            default:
                break;
        }
        // The toast shows the item label followed by the share text, before the share starts.
        tip(item + getString(R.string.share));

        share(platform);
    }


    private void share(SHARE_MEDIA platform) {

        UMImage iconImage = new UMImage(mContext, R.mipmap.icon);
        UMImage thumb = new UMImage(mContext, R.mipmap.icon);
        iconImage.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;

        String url = shareUrl;
        if (url == null) {
            url = "http://test.example/app/route_share.html?" + "order_id" + "=" + (mMimeTripListBean != null ? mMimeTripListBean.getId() : orderId);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle("我正在使用示例App！");
        web.setThumb(thumb);
        web.setDescription("点击查看行程详情");

        new ShareAction((Activity) mContext).setPlatform(platform)
                .withMedia(thumb)
                .withMedia(web)
                .setCallback(mUMShareListener).share();
    }

    @Override
    public void onDismiss() {
        if (grayView.getVisibility() == View.VISIBLE) {
            grayView.setVisibility(View.GONE);
        }
        grayView.clearAnimation();
        Animation hiddenAnim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(hiddenAnim);
    }

    /**
     * 添加当前点marker
     */
    private void showCurrentMarker(final String img) {

        // The view is inflated without a parent and never attached; convertViewToBitmap renders it
        // off-screen.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layot_point, null, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.img);
        if (TextUtils.isEmpty(img)) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);
            mAmap.setMyLocationStyle(myLocationStyle);
            return;
        }
        Glide
                .with(mContext)
                .load(img)
                .asBitmap()
                .transform(new CircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);

                        Bitmap bitmap = DingweiDianUtils.convertViewToBitmap(view);
                        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        mAmap.setMyLocationEnabled(true);
                        mAmap.setMyLocationStyle(myLocationStyle);
                    }

                });
    }

    private void showTopViews() {
        // Each field is written only when its value is non-empty; otherwise that view keeps its
        // layout default.
        if (mMimeTripListBean != null) {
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
                // Only the first character of the name is kept and 师傅 is appended, so a name
                // starting with X shows as X师傅.
                tvDirverName.setText(mMimeTripListBean.getDriver_name().substring(0, 1) + "师傅");
            }
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_grade())) {
                // The grade and the order count are wrapped as text, so a grade of 4.8 shows as
                // 4.8星 and 120 orders show as 成交120单.
                tvPjScore.setText(mMimeTripListBean.getDriver_grade() + "星");
            }
            if (!CommonUtils.isEmpty(mMimeTripListBean.getDriver_order_numb())) {
                tvCjOrderCount.setText("成交" + mMimeTripListBean.getDriver_order_numb() + "单");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions added through addSubscribe, releases the share API, and destroys
        // the map view last.
        unSubscribe();
        mSharePopUpwindow = null;
        mShareAPI.release();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    public void getSpellFriendsInfo() {
        // Does nothing until the detail has loaded. It sends the order id, the driver order id and
        // "3", and the results arrive through onGetSpellFriendsInfoSuccess or
        // onGetSpellFriendsInfoFailed.
        if (mMimeTripListBean != null) {
            mWaitDrivierPresenter.getSpellFriendsInfo(String.valueOf(mMimeTripListBean.getId()), String.valueOf(mMimeTripListBean.getDriver_order_id()), "3");
        }
    }

    /**
     * 设置上下车点marker
     */
    private void setUpAndDownMarker() {

        //下车点
        if (downMarker == null || downMarker.isRemoved()) {
            downMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mMimeTripListBean.getDown_addr(), false, mAmap);
        }

        //上车点
        if (upMarker == null || upMarker.isRemoved()) {
            upMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getUp_addr(), true, mAmap);
        }
        //缩放到合适状态
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 80, 250
                , new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat())
                        , Double.parseDouble(mMimeTripListBean.getUp_lon()))
                , new LatLng(Double.parseDouble(mMimeTripListBean.getDown_lat())
                        , Double.parseDouble(mMimeTripListBean.getDown_lon()))
        );

        //车辆轨迹
        if (mapArc == null) {
            mapArc = AmapUtils.showArc(mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mAmap);
        }

    }

    /**
     * showL and hideL bracket each share. Every outcome shows a toast of the platform name
     * followed by the matching success, failure or cancel text.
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
}
