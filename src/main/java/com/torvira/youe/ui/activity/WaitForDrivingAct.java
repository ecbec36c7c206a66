/*
 * Shows a passenger's accepted trip while the driver is on the way: a map with pickup and drop-off
 * markers joined by an arc, the driver and car details, the ride-share status, and actions to
 * call, cancel, ask for help or share the trip. initViewsAndEvents reads orderId from the host
 * activity and asks the presenter for the order detail and a share-URL config; the presenter
 * answers through the View callbacks, which fill mMimeTripListBean and shareUrl. The detail
 * callback and AMap's onMapLoaded each check the other's state, so the location icon is set by
 * whichever of the two arrives second. Phone actions store a code in callType before asking for
 * the CALL_PHONE permission, and hasPermission dispatches on that code. The virtual number is
 * fetched on demand and cached in mikangyunNumber, and the map view's lifecycle is forwarded from
 * the fragment callbacks.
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
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.CircleTransform;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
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
 * Implements the presenter's View contract plus the map-loaded, share-item and popup-dismiss
 * listeners, so the presenter, AMap and the share popup all call back into this one object.
 */
public class WaitForDrivingAct extends BaseMvpFragment implements WaitDrivierContract.View,
        AMap.OnMapLoadedListener, SharePopUpwindow.OnShareBroadItemLisener, PopupWindow.OnDismissListener {

    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";

    @BindView(R.id.tv_call_ok_car)
    TextView tvCallOkCar;
    @BindView(R.id.w_mapView)
    TextureMapView mMapView;
    @BindView(R.id.view_waiting_diriver)
    LinearLayout viewWaitDiriver;
    @BindView(R.id.ll_pinyou)
    LinearLayout pinyou;
    @BindView(R.id.tv_cancel_start_address)
    TextView tvCancelStartAddress;
    @BindView(R.id.tv_cancel_end_address)
    TextView tvCancelEndAddress;
    @BindView(R.id.iv_head)
    ImageView ivHeadImg;
    @BindView(R.id.gray_view)
    View grayView;
    @BindView(R.id.tv_id_color)
    TextView tvIdColor;
    @BindView(R.id.tv_cancle_order_time)
    TextView tvCancelOrderTime;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    /**
     * Holds the ride-share partners' head images that addSpellHeadImgOnLinear appends.
     */
    @BindView(R.id.ll_add)
    LinearLayout mLinearAdd;
    @BindView(R.id.ll_counts_max)
    LinearLayout mLinearCountMax;
    @BindView(R.id.view_already_cancel)
    ViewGroup viewAleardyCancel;
    @BindView(R.id.sj_message)
    AutoLinearLayout sjMessage;
    @BindView(R.id.tv_cancle)
    TextView cancleLianXiKeFu;

    @BindView(R.id.tv_diriver_name)
    TextView tvDirverName;

    @BindView(R.id.tv_pj_score)
    TextView tvPjScore;

    @BindView(R.id.tv_cj_order_count)
    TextView tvCjOrderCount;

    @BindView(R.id.tv_continue_find)
    TextView tvContinueFind;
    private CustomDialog cancelDialog = null;
    private String orderId;
    private CustomDialog callPhoneDialog;
    /**
     * Parsed pickup coordinates, with the strings trimmed first; set on each successful detail
     * response.
     */
    private PositionEntity mUpPosition;
    private WaitDrivierPresenter mWaitDrivierPresenter;
    private MimeTripListBean mMimeTripListBean;
    private AMap mAmap;
    private Marker upMarker;
    private Marker downMarker;
    private MyLocationStyle myLocationStyle;
    private Arc mapArc;
    private InfoWindowAdapter mInfoWindowAdapter;
    private SharePopUpwindow mSharePopUpwindow = null;
    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;
    /**
     * True from onResume until the next onPause.
     */
    public boolean ISVISIBLE = false;
    /**
     * Cached virtual number from the presenter. It is empty after a failed request, so the next
     * call tap requests it again, and until then dialogs fall back to the driver's own phone from
     * the order detail.
     */
    private String mikangyunNumber;
    /**
     * Stays null until getConfigBeanSuccess runs; share() then falls back to a fixed URL, but the
     * SMS item sends it unchanged.
     */
    private String shareUrl;
    /**
     * Which phone action hasPermission runs once the permission is granted: 1 is the driver call
     * dialog, 2 is the service line, 3 is a direct call to the driver. Any other value, such as
     * the initial 0, does nothing.
     */
    private int callType = 0;
    private CustomDialog notMakeSureDialog;
    /**
     * Set by onMapLoaded; onGetOrderDetailInfoSuccess reads it to decide whether it may set the
     * location icon itself.
     */
    private boolean mapLoaded = false;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base implementation runs first. Any exception thrown while setting up the map is
        // printed and swallowed, so view creation continues even though mAmap and myLocationStyle
        // may then stay unset.
        super.onViewCreated(view,savedInstanceState);
        try{
            setUpMap(savedInstanceState);
        }catch(Exception E){
            E.printStackTrace();
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // TextureMapView keeps its own state and only saves it when the host forwards this
        // callback.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        ISVISIBLE = false;
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mMapView is null-checked here but not in onPause.
        ISVISIBLE = true;
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Closes the earlier waiting screen, through its static instance, each time this screen
        // becomes visible.
        if (WaitOrderActivity.instance!=null){
            WaitOrderActivity.instance.finish();
        }
    }

    @Override
    protected BasePresenter registrPresenter() {
        // The reference is kept because the screen calls the presenter directly from its click
        // handlers and callbacks.
        mWaitDrivierPresenter = new WaitDrivierPresenter(this,mContext);
        return mWaitDrivierPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true,true,false,false,false, R.mipmap.back,getString(R.string.wait_diviring_title),-1,"", getString(R.string.wait_order_right));
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);
        // After these steps and initAlreadyCancel, the ride-share row and the call-ok text are
        // both hidden and the driver panel is shown. They stay that way until
        // onGetOrderDetailInfoSuccess chooses between them from the order type.
        tvCallOkCar.setVisibility(View.GONE);
        pinyou.setVisibility(View.VISIBLE);
        // This text stays until onGetSpellFriendsInfoSuccess replaces it.
        tvContinueFind.setText("司机已接单");
        sjMessage.setVisibility(View.VISIBLE);
        viewAleardyCancel.setVisibility(View.GONE);
        initAlreadyCancel();
        // The host activity must be a ContainerWaitForDringAct, or the cast throws
        // ClassCastException; orderId has to be set before getOrderInfo runs.
        orderId = ((ContainerWaitForDringAct) getActivity()).orderId;
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);
        getOrderInfo();
        // This runs alongside the order-detail request; getConfigBeanSuccess uses orderId.
        mWaitDrivierPresenter.getSystemConfigBean("ckdxc_url");
    }

    /**
     * Hides the ride-share row, which undoes the VISIBLE set just before it is called in
     * initViewsAndEvents.
     */
    private void initAlreadyCancel() {
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);
        pinyou.setVisibility(View.GONE);
        tvCallOkCar.setVisibility(View.GONE);
        sjMessage.setVisibility(View.VISIBLE);
        viewAleardyCancel.setVisibility(View.GONE);
    }
    /**
     * Shows the ride-share row with the message saying the driver has reached the pickup point.
     */
    private void initBeforePush() {
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setOnDismissListener(this);
        mShareAPI = UMShareAPI.get(mContext);
        tvCallOkCar.setVisibility(View.GONE);
        pinyou.setVisibility(View.VISIBLE);
        tvContinueFind.setText("司机已到达乘车点，请您前往乘车");
        sjMessage.setVisibility(View.VISIBLE);
        viewAleardyCancel.setVisibility(View.GONE);
    }
    
    
    public void getOrderInfo(){
        // The result arrives through onGetOrderDetailInfoSuccess or onGetOrderDetailInfoFailed.
        mWaitDrivierPresenter.getOrderDetailInfo(orderId);
    }


    /**
     * 设置地图的一些属性
     */
    private void setUpMap(Bundle savedInstanceState) {
        // The map view must receive onCreate before getMap() returns a usable map.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext,mAmap);
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Sets the location refresh interval of the style to 2000 ms; the stroke and fill colours
        // below are fully transparent, so no accuracy circle is drawn.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);

        mAmap.moveCamera(
                CameraUpdateFactory.zoomTo((float) 16)
        );

        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);//设置地图是否可以倾斜
        mAmap.getUiSettings().setRotateGesturesEnabled(false);//设置地图是否可以旋转
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        // The listener is registered after the camera and UI settings are applied; onMapLoaded
        // then sets mapLoaded.
        mAmap.setOnMapLoadedListener(this);
        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);

    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        TLog.d("WaitForDriving","当前等待接驾获取到的eventCode = " + eventCenter.getEventCode());
        // Event code 1012 closes the host activity; every other code is only logged.
        if(eventCenter.getEventCode() == 1012){
            getActivity().finish();
        }
    }

    @Override
    protected void onUserInvisible() {


    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onGetOrderDetailInfoSuccess(MimeTripListBean mimeTripListBean) {
        // A null response is ignored, which leaves the previous detail and markers in place.
        if (mimeTripListBean!=null){
            mMimeTripListBean = mimeTripListBean;
            setUpAndDownMarker();
            showTopViews();
            // If the map has already loaded, this callback sets the location icon; otherwise
            // onMapLoaded does it later. Each repeated response with the map loaded reloads the
            // icon.
            if (mapLoaded) {
                showCurrentMarker(mMimeTripListBean.getPassenger_head());
            }

            // An order type of "0" shows the ride-share row and requests the partner count. Any
            // other value shows the call-ok text instead, for example "1" shows it and hides the
            // row.
            if(mMimeTripListBean.getOrder_type().equals("0")){
                pinyou.setVisibility(View.VISIBLE);
                tvCallOkCar.setVisibility(View.GONE);
                getSpellFriendsInfo();
            }else{
                tvCallOkCar.setText(getString(R.string.spell_already_success_call_car));
                tvCallOkCar.setVisibility(View.VISIBLE);
                pinyou.setVisibility(View.GONE);
            }
            mUpPosition = new PositionEntity();
            // Double.parseDouble throws NumberFormatException if the coordinate strings are empty
            // or not numeric.
            mUpPosition.latitue = Double.parseDouble(mimeTripListBean.getUp_lat().trim());
            mUpPosition.longitude = Double.parseDouble(mimeTripListBean.getUp_lon().trim());
        }
    }

    public void getSpellFriendsInfo(){
        // Does nothing until an order detail has been stored, because the request needs its id and
        // driver order id; the third argument is always the literal "2".
        if (mMimeTripListBean!=null){
            mWaitDrivierPresenter.getSpellFriendsInfo(String.valueOf(mMimeTripListBean.getId()),String.valueOf(mMimeTripListBean.getDriver_order_id()),"2");
        }

    }

    @Override
    public void onGetOrderDetailInfoFailed(String msg) {
    }

    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBean,String mGreenSpellCarCount) {
        // A count of zero shows the call-ok text. Otherwise isFull "true" shows that the group is
        // complete, and "false" shows the count, for example spellNum 2 gives a message saying 2
        // partners were found and others are being sought. Any other isFull value keeps the
        // current text.
        if (spellCarFriendBean.spellNum==0){
            tvContinueFind.setVisibility(View.VISIBLE);
            tvContinueFind.setText(getString(R.string.spell_already_success_call_car));
        }else{
            if(spellCarFriendBean.isFull.equals("true")){
                tvContinueFind.setText("已为您找齐拼友，请准时到达乘车点");
            }else if(spellCarFriendBean.isFull.equals("false")){
                tvContinueFind.setText("已为您找到"+spellCarFriendBean.spellNum+"位拼友，正在为您寻找其他拼友");
            }
        }
    }

    @Override
    public void onGetSpellFriendsInfoFailed(String msg) {
    }

    @Override

    public void onUpDateDiriverLocationSuccess(DiriverLocationBean location) {

    }

    @Override
    public void onUpDateDiriverLocationFailed(String msg) {
    }

    @Override
    public void onGetMikangyunSmallNumberSuccess(MiKangyunBean bean) {
        // The cached number lets later taps on the call button skip the request and go straight to
        // showCallDialog.
        mikangyunNumber = bean.getVirNumber();
        // Only a leading "86" is removed. For example, "8613912345686" becomes "13912345686".
        mikangyunNumber = mikangyunNumber.replaceFirst("^86","");
        showCallDialog();
    }

    @Override
    public void onGetMikangyunSmallNumberFaild(String msg) {
        // Clearing the number makes showCallDialog fall back to the driver's phone from the order
        // detail.
        mikangyunNumber = "";
        showCallDialog();
    }

    private void addSpellHeadImgOnLinear(List<SpellCarFriendListBean> spellCarFriendListBeen) {
        // Observable.from emits each list item in order, and with no scheduler set both the
        // mapping and the adding run on the calling thread. The subscription is registered through
        // addSubscribe, so unSubscribe in onDestroy ends it.
        addSubscribe(Observable.from(spellCarFriendListBeen).map(new Func1<SpellCarFriendListBean, ImageView>() {
            @Override
            public ImageView call(SpellCarFriendListBean spellCarFriendListBean) {
                ImageView imageView = new ImageView(mContext);
                // Each image is a 30 dp square with a 5 dp left margin, so the heads line up left
                // to right with small gaps.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) CommonUtils.dpToPixel(30,mContext), (int) CommonUtils.dpToPixel(30,mContext));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // An empty head URL uses the default head image instead of starting a network
                // load.
                if (CommonUtils.isEmpty(spellCarFriendListBean.getPy_head())){
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_headimg));
                }else{
                    ImageLoader.loadCircle(mContext,spellCarFriendListBean.getPy_head(),imageView);
                }
                layoutParams.leftMargin = DensityUtils.dip2px(mContext,5);
                imageView.setLayoutParams(layoutParams);
                return imageView;
            }
        }).subscribe(new Action1<ImageView>() {
            @Override
            public void call(ImageView imageView) {
                // Views are appended without clearing mLinearAdd, so each call adds to what is
                // already there.
                mLinearAdd.addView(imageView);
            }
        }));

    }

    private void setUpAndDownMarker() {
        // A marker is added only when none exists or the existing one was removed, so repeated
        // detail responses do not stack markers.
        if (downMarker==null||downMarker.isRemoved()){
            downMarker = AmapUtils.addMarker(mContext,mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(),mMimeTripListBean.getDown_addr(),false,mAmap);
        }
        if (upMarker==null||upMarker.isRemoved()){
            upMarker = AmapUtils.addMarker(mContext,mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(),mMimeTripListBean.getUp_addr(),true,mAmap);
        }
        // Passes both points, parsed again here without trimming, and four fixed values to
        // AmapUtils.setMapZoonTo.
        AmapUtils.setMapZoonTo(mContext,mAmap,80,80,80,250,
                new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat()),Double.parseDouble(mMimeTripListBean.getUp_lon())),
                new LatLng(Double.parseDouble(mMimeTripListBean.getDown_lat()),Double.parseDouble(mMimeTripListBean.getDown_lon()))
                );
        // The arc is created once; later responses keep the first arc even if the coordinates
        // change.
        if (mapArc ==null){
            mapArc = AmapUtils.showArc(mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(),mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(),mAmap);
        }
    }


    @OnClick({R.id.iv_big_call, R.id.tv_jj_qiuzhu, R.id.tv_need_help, R.id.tv_cancle, R.id.left_iv,R.id.trip_share})
    public void onClick(View v) {
        // Taps that isFastClick reports as too close together are dropped before any case runs.
        if (ExampleUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.left_iv:
                getActivity().finish();
                break;
            case R.id.iv_big_call: //私密电话
                // callType must be set before permissions() so that hasPermission knows which call
                // to make.
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;

            case R.id.tv_cancle:  // 取消
                showCancelDialog();
                break;

            case R.id.tv_jj_qiuzhu: //紧急求助
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(WarningActivity.class, bundle);
                break;

            case R.id.tv_need_help: // 需求帮助
                callType = 2;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;

            case R.id.trip_share: //开启分享
                // The popup reports the chosen item back to itemShareItemBroadClick.
                mSharePopUpwindow.setItemCallBack(this);
                showDetails();
                break;
        }
    }
    private void showDetails() {
        // Fades in the gray overlay behind the popup; onDismiss fades it out when the popup
        // closes.
        if(grayView.getVisibility() == View.GONE){
            grayView.setVisibility(View.VISIBLE);
        }
        grayView.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(anim);
        mSharePopUpwindow.showAtBottom(getActivity());
    }

    private void showCallPhoneDialog(){
        // The same string resource is both the dialog title and the number dialed.
        callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null, "拨打", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneDialog.dismiss();
                    ActivityUtils.callPhone(mContext,getString(R.string.kefudianhua));
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneDialog.dismiss();
                }
            }
        );
        callPhoneDialog.show();
    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        switch (callType){
            case 1:

                // With no cached number, this fetches one; the success or failure callback then
                // opens the dialog. With a cached number, the dialog opens at once.
                if(TextUtils.isEmpty(mikangyunNumber)){
                    mWaitDrivierPresenter.getMikangSmallNumber(orderId);
                }else{
                    showCallDialog();
                }

                break;

            case 2:
                showCallPhoneDialog();
                break;

            case 3:
                // Called from the driver-not-confirmed dialog. It dials directly, preferring the
                // cached virtual number and otherwise using the driver's phone from the order
                // detail.
                String mikangyunPhone = "";
                if(!TextUtils.isEmpty(mikangyunNumber)){
                    mikangyunPhone = mikangyunNumber;
                }else{
                    mikangyunPhone = mMimeTripListBean.getSj_tel();
                }
                ActivityUtils.callPhone(mContext,mikangyunPhone);
                break;
        }
    }

    private void showCallDialog(){
        // Nothing is shown before the order detail arrives, because the fallback number comes from
        // it.
        if(mMimeTripListBean==null){
            return;
        }
        String phoneNumber = "";
        if(!TextUtils.isEmpty(mikangyunNumber)){
            phoneNumber = mikangyunNumber;
        }else{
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
        // Only the second button cancels the order; the result arrives in cancelOrderSuccess or
        // cancelOrderFail.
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

    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> data) {
        // Only the first config entry is used, so data needs at least one entry or get(0) throws
        // IndexOutOfBoundsException. A value V becomes V?order_id= followed by the current
        // orderId.
        shareUrl = data.get(0).getValue() +"?order_id="+orderId;
    }

    @Override
    public void getConfigBeanFail(String msg) {
    }

    @Override
    public void cancelOrderSuccess() {
        //取消成功
        Bundle b = new Bundle();
        // Passes the current detail bean, which is null if the detail request never succeeded, to
        // the cancel-reason screen, then closes the host.
        b.putSerializable("MimeTripListBean",mMimeTripListBean);
        readyGo(CancelReasonActivity.class,b);
        getActivity().finish();
    }

    @Override
    public void cancelOrderFail(String msg) {
        tip(msg);
    }

    //地图加载完成
    @Override
    public void onMapLoaded() {
        // If the order detail has not arrived when the map finishes loading, the detail callback
        // sets the location icon once it arrives.
        mapLoaded = true;
        if(mMimeTripListBean!=null){
            showCurrentMarker(mMimeTripListBean.getPassenger_head());
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the share SDK so that returns from the share apps reach
        // mUMShareListener.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void itemShareItemBroadClick(String broadName) {
        // The popup is dismissed first, which also triggers onDismiss and fades out the overlay.
        if (mSharePopUpwindow!=null && mSharePopUpwindow.isShowing()){
            mSharePopUpwindow.dismiss();
        }
        // Each of the four app targets checks whether its app is installed and returns with a
        // message if not. The SMS item sends shareUrl by text and returns before the toast and
        // share(). A name that matches no case keeps platform from the previous click and still
        // reaches share().
        switch (broadName){
            case "QQ":
                platform = SHARE_MEDIA.QQ;
                // mContext must be an Activity here, since it is cast for the install check.
                if(!mShareAPI.isInstall((Activity) mContext,platform)){
                    showMessage(R.string.no_install_qq);
                    return;
                }
                break;
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;
                if(!mShareAPI.isInstall((Activity) mContext,platform)){
                    tip(R.string.no_install_wx);
                    return;
                }
                break;
            case "微博":
                platform = SHARE_MEDIA.SINA;
                if(!mShareAPI.isInstall((Activity) mContext,platform)){
                    showMessage(R.string.no_install_sina);
                    return;
                }
                break;
            case "朋友圈":
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if(!mShareAPI.isInstall((Activity) mContext,platform)){
                    showMessage(R.string.no_install_wx);
                    return;
                }
                break;
            case "短信":
                platform = null;
                ActivityUtils.sendSMS(mContext,shareUrl);
                return;
        }
        tip(broadName+getString(R.string.share));
        share(platform);

    }
    private void share(SHARE_MEDIA share_media) {
        UMImage mUMImage = new UMImage(mContext, R.mipmap.icon);
        UMImage thumb =  new UMImage(mContext, R.mipmap.icon);
        mUMImage.setThumb(thumb);
        // The same thumb object is attached to both the image and the web card below, so this PNG
        // setting applies to both.
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        String url = shareUrl;
        // A null shareUrl means the config request has not succeeded, so a fixed page URL with
        // this orderId is used instead.
        if(url==null){
            url = "http://test.share.example/app/route_share.html"+"?order_id="+orderId;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle("我正在使用畅途App！");
        web.setThumb(thumb);  //缩略图
        web.setDescription("点击查看行程详情");

        new ShareAction((Activity) mContext).setPlatform(share_media)
                .withMedia(thumb).withMedia(web).setCallback(mUMShareListener).share();

    }


    @Override
    public void onDismiss() {
        // Mirrors showDetails by hiding the overlay and fading it out.
        if(grayView.getVisibility() == View.VISIBLE){
            grayView.setVisibility(View.GONE);
        }
        grayView.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(anim);

    }


    private void showCurrentMarker(String picUrl) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layot_point, null, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.img);
        // With no head URL, a fixed resource icon is used and the location layer is enabled at
        // once. Otherwise this waits for the image to load.
        if (TextUtils.isEmpty(picUrl)){
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);  // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            mAmap.setMyLocationStyle(myLocationStyle);
        }else {
            // Glide loads a circular bitmap without disk caching, puts it into the inflated
            // layout, and turns that whole view into the icon bitmap. If loading fails, this
            // callback does not run and the location layer is not enabled here.
            Glide.with(mContext).load(picUrl).asBitmap().transform(new CircleTransform(mContext)).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                    Bitmap rp = DingweiDianUtils.convertViewToBitmap(view);
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(rp));
                    mAmap.setMyLocationEnabled(true);  // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
                    mAmap.setMyLocationStyle(myLocationStyle);

                }
            });
        }
    }

    /**
     * Shows the loading indicator when sharing starts and hides it on each of the three outcomes
     * before showing a toast with the platform name.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showL();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            hideL();
            tip(share_media+getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideL();
            tip(share_media+getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            hideL();
            tip(share_media+getString(R.string.share_cancel));
        }
    };


    private void showTopViews() {
        if(mMimeTripListBean!=null){
            // Each field is written only when its value is non-empty; otherwise the layout's
            // existing text or image stays.
            if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_head())){
                ImageUtils.displayByRadius(ivHeadImg,mMimeTripListBean.getDriver_head(),true);
            }else{
                ivHeadImg.setImageResource(R.mipmap.default_headimg);
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getPlate_num())){
                tvIdColor.setText(mMimeTripListBean.getPlate_num());
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getCar_model_colour())){
                tvCarType.setText(mMimeTripListBean.getCar_model_colour());
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_name())){
                // Keeps only the first character of the name and adds the honorific, so a name
                // whose first character is X shows X师傅.
                tvDirverName.setText(mMimeTripListBean.getDriver_name().substring(0,1)+"师傅");
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_grade())){
                // Appends the star suffix, for example a grade of 4.8 shows 4.8星; an order count
                // of 120 below shows 成交120单.
                tvPjScore.setText(mMimeTripListBean.getDriver_grade()+"星");
            }
            if(!CommonUtils.isEmpty(mMimeTripListBean.getDriver_order_numb())){
                tvCjOrderCount.setText("成交"+mMimeTripListBean.getDriver_order_numb()+"单");
            }
        }

    }
    public void showNotMakeSureInfoWindow() {
        notMakeSureDialog();
    }

    public void showMakeSureInfoWindow() {

    }


    private void notMakeSureDialog() {
        // The message shows the cached virtual number or, if none, the driver's phone from the
        // order detail, which must already be loaded.
        notMakeSureDialog = new CustomDialog(mContext, "温馨提示", "司机未确认订单，请您电话联系司机\n司机电话号码：" + (!TextUtils.isEmpty(mikangyunNumber) ? mikangyunNumber : mMimeTripListBean.getSj_tel()), "联系司机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notMakeSureDialog.dismiss();
                // Code 3 makes hasPermission dial directly instead of opening another dialog.
                callType = 3;
                permissions(Manifest.permission.CALL_PHONE,"电话权限已被拒绝不再提示，去开启");
            }
        }, "继续等待", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notMakeSureDialog.dismiss();
            }
        });
        notMakeSureDialog.show();
    }

    private void showMarkerInfo(String text){
        // Has no effect before setUpMap has created the adapter.
        if(mInfoWindowAdapter!=null){
            mInfoWindowAdapter.setTitle(text);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the Rx subscriptions first, so addSpellHeadImgOnLinear does not add views after the
        // screen is gone.
        unSubscribe();
        mSharePopUpwindow= null;
        // mShareAPI is set in initViewsAndEvents, so it is non-null here if that method has run.
        mShareAPI.release();
        if (mMapView!=null){
            mMapView.onDestroy();
        }
    }

}
