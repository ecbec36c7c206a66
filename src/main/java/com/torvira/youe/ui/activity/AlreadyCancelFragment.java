/*
 * Shows a cancelled ride order on a shared wait-for-driver layout. The fragment switches that
 * layout to its cancelled panel and asks WaitDrivierPresenter for the order detail, using the id
 * held by the host activity. When the detail arrives it fills the order time and addresses, puts
 * pickup and drop-off markers and an arc on an AMap TextureMapView, and uses the passenger's
 * avatar as the my-location icon. Map lifecycle calls are forwarded to the view, and Rx
 * subscriptions are released on destroy. Back finishes the activity; the customer-service button
 * asks for call-phone permission and, once granted, offers to dial the service number.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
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
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.DingweiDianUtils;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class AlreadyCancelFragment extends BaseMvpFragment implements WaitDrivierContract.View, AMap.OnMapLoadedListener {
    TextView tvCallOkCar;
    LinearLayout mLinearAdd;
    ImageView ivHeadImg;
    AutoLinearLayout sjMessage;
    ViewGroup viewAleardyCancel;
    TextView tvCancelOrderTime;
    TextView tvCancelStartAddress;
    TextView tvCancelEndAddress;
    LinearLayout viewWaitDiriver;
    LinearLayout pinyou;
    View grayView;
    TextureMapView mMapView;
    /**
     * 订单id
     */
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    /**
     * presenter
     */
    private WaitDrivierPresenter mWaitDrivierPresenter;
    /**
     * 地图控制器
     */
    private AMap mAmap;
    /**
     * gps卫星点
     */
    private MyLocationStyle myLocationStyle;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 上车地点定位点
     */
    private PositionEntity mUpPosition;
    /**
     * 下车地点定位点
     */
    private PositionEntity mDownPosition;
    /**
     * 预约单详情
     */
    private MimeTripListBean mMimeTripListBean;
    /**
     * Kept so that setUpAndDownMarker adds each marker only while it is absent or has been removed
     * from the map, not on every detail response.
     */
    private Marker downMarker;
    private Marker upMarker;
    private String mikangyunNumber;
    /**
     * Created in setUpMap; showMarkerInfo checks it for null because it does not exist until the
     * map is set up.
     */
    private InfoWindowAdapter mInfoWindowAdapter;
    /**
     * Stored in a field so the dialog's own button listeners can dismiss it once it is showing.
     */
    private CustomDialog callPhoneDialog;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure while setting up the map is printed and swallowed, so the fragment still
        // appears; mAmap and myLocationStyle then stay unset for the later detail callback.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The TextureMapView only works with the host's lifecycle forwarded to it. The Bundle
        // saved here is the one setUpMap later passes to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected BasePresenter registrPresenter() {
        // The presenter is kept so initViewsAndEvents can request the order detail, which relies
        // on this having run first.
        mWaitDrivierPresenter = new WaitDrivierPresenter(this, mContext);
        return mWaitDrivierPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, getString(R.string.already_cancel), -1, "", null);
        // The layout is shared with the waiting state, so the waiting and driver-info panels are
        // hidden and only the cancelled-order panel is shown.
        viewWaitDiriver.setVisibility(View.GONE);
        sjMessage.setVisibility(View.GONE);
        viewAleardyCancel.setVisibility(View.VISIBLE);
        // Assumes the host is ContainerWaitForDringAct; any other host activity makes this cast
        // throw ClassCastException.
        orderId = ((ContainerWaitForDringAct) getActivity()).orderId;
        // The result comes back asynchronously through onGetOrderDetailInfoSuccess or
        // onGetOrderDetailInfoFailed.
        mWaitDrivierPresenter.getOrderDetailInfo(orderId);

    }


    /**
     * 初始化地图
     *
     * @param savedInstanceState 保存
     */
    private void setUpMap(Bundle savedInstanceState) {
        // onCreate must run before getMap and all map settings, and it receives any state saved by
        // onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext, mAmap);
        //定位蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//2秒定位一次
        // Alpha 0 makes both the accuracy ring's outline and its fill fully transparent, so only
        // the icon is drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // The dot follows the device heading, but the camera is not re-centred on each 2000 ms
        // fix, so the framing set for the order stays put.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        myLocationStyle.showMyLocation(true);
        // Zoom 16 is only a starting level; setUpAndDownMarker reframes the camera around both
        // endpoints once the detail arrives.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //地图UI设置
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        //设置控件位置、
        mAmap.getUiSettings().setZoomPosition(1);
        //不支持倾斜手势
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        //不支持旋转地图的手势
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        //设置高德logo位置
        mAmap.getUiSettings().setLogoPosition(2);
        // 地图加载完成回调
        mAmap.setOnMapLoadedListener(this);
        // 绑定地图信息回调
        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
    }

    @Override
    public void onGetOrderDetailInfoSuccess(MimeTripListBean mimeTripListBean) {
        // A null detail is ignored, leaving the panel and map as they were.
        if (mimeTripListBean != null) {
            mMimeTripListBean = mimeTripListBean;
            // The markers are drawn first, and the texts are then set only for non-null values, so
            // a missing field keeps the layout's own text.
            showCurrentMarker(mimeTripListBean.getPassenger_head());
            setUpAndDownMarker();
            if (mimeTripListBean.getOrder_time() != null) {
                tvCancelOrderTime.setText(mimeTripListBean.getOrder_time());
            }
            if (mimeTripListBean.getUp_addr() != null) {
                tvCancelStartAddress.setText(mimeTripListBean.getUp_addr());
            }
            if (mimeTripListBean.getDown_addr() != null) {
                tvCancelEndAddress.setText(mimeTripListBean.getDown_addr());
            }
            mUpPosition = new PositionEntity();
            // Coordinates arrive as strings and are trimmed before parsing. A null or non-numeric
            // value throws here, after the markers and texts above are already in place.
            mUpPosition.latitue = Double.parseDouble(mimeTripListBean.getUp_lat().trim());
            mUpPosition.longitude = Double.parseDouble(mimeTripListBean.getUp_lon().trim());
            mDownPosition = new PositionEntity();
            mDownPosition.latitue = Double.parseDouble(mimeTripListBean.getDown_lat().trim());
            mDownPosition.longitude = Double.parseDouble(mimeTripListBean.getDown_lon().trim());
        }
    }

    private void setUpAndDownMarker() {
        // Marker.isRemoved covers a marker that was taken off the map; in that case, or when none
        // exists yet, a fresh one is added. The up marker passes true and the down marker false as
        // AmapUtils.addMarker's flag.
        if (downMarker == null || downMarker.isRemoved()) {
            downMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon(), mMimeTripListBean.getDown_addr(), false, mAmap);
        }
        if (upMarker == null || upMarker.isRemoved()) {
            upMarker = AmapUtils.addMarker(mContext, mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getUp_addr(), true, mAmap);
        }

        // Both endpoints are parsed again here without trim and given to AmapUtils for the camera
        // and the arc, so both need numeric strings.
        AmapUtils.setMapZoonTo(mContext, mAmap, 80, 80, 60, 365, new LatLng(Double.parseDouble(mMimeTripListBean.getUp_lat()), Double.parseDouble(mMimeTripListBean.getUp_lon())),
                new LatLng(Double.parseDouble(mMimeTripListBean.getDown_lat()), Double.parseDouble(mMimeTripListBean.getDown_lon())));
        AmapUtils.showArc(mMimeTripListBean.getUp_lat(), mMimeTripListBean.getUp_lon(), mMimeTripListBean.getDown_lat(), mMimeTripListBean.getDown_lon()
                , mAmap);
    }

    /**
     * On failure nothing changes: the cancelled panel keeps its layout texts and the map shows no
     * markers.
     */
    @Override
    public void onGetOrderDetailInfoFailed(String message) {

    }

    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBean, String teamId) {

    }

    @Override
    public void onGetSpellFriendsInfoFailed(String message) {

    }

    @Override
    public void onUpDateDiriverLocationSuccess(DiriverLocationBean diriverLocationBean) {

    }

    @Override
    public void onUpDateDiriverLocationFailed(String errorMes) {

    }

    @Override
    public void onGetMikangyunSmallNumberSuccess(MiKangyunBean bean) {

    }

    @Override
    public void onGetMikangyunSmallNumberFaild(String errorMes) {

    }

    @Override
    public void getConfigBeanSuccess(List<SysConfigBean> list) {

    }

    @Override
    public void getConfigBeanFail(String errorMes) {

    }

    @Override
    public void cancelOrderSuccess() {

    }

    @Override
    public void cancelOrderFail(String errorMes) {

    }

    public void onClick(View view) {
        // A click reported by ExampleUtil.isFastClick is dropped, on top of any debouncing done by
        // the listener that delivered it.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        // Only back and the customer-service button are handled; clicks from any other id fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.left_iv:
                getActivity().finish();
                break;
            case R.id.cancle_lianxikefu:
                // The dial dialog is not shown here; it is shown in hasPermission, after the
                // permission flow grants CALL_PHONE.
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
        }
    }


    private void showCallPhoneDialog() {
        callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null,
                "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss the dialog. Only the dial button then calls the number
                // taken from R.string.kefudianhua.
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
        // Shows the dial dialog once the base class's flow reports the permission as granted.
        super.hasPermission();
        showCallPhoneDialog();

    }

    /**
     * 添加拼车人头像
     *
     * @param mSpellCarArray 联系人列表
     */
    private void addSpellHeadImgOnLinear(List<SpellCarFriendListBean> mSpellCarArray) {
        // Observable.from emits the friends in list order. With no scheduler set, mapping and
        // adding run on the subscribing thread, and addSubscribe ties the subscription to
        // unSubscribe in onDestroy. An empty list adds nothing.
        addSubscribe(Observable.from(mSpellCarArray)
                .map(new Func1<SpellCarFriendListBean, ImageView>() {
                    @Override
                    public ImageView call(SpellCarFriendListBean spellCarFriendListBean) {
                        ImageView imageView = new ImageView(mContext);
                        // Each avatar is a 30 dp square. A friend with an empty head URL gets the
                        // default drawable instead of a circular load.
                        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams((int) CommonUtils.dpToPixel(30, mContext), (int) CommonUtils.dpToPixel(30, mContext));
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (CommonUtils.isEmpty(spellCarFriendListBean.getPy_head())) {
                            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_headimg));
                        } else {
                            ImageLoader.loadCircle(mContext, spellCarFriendListBean.getPy_head(), imageView);
                        }
                        // The 5 dp left margin spaces the avatars as they are appended to
                        // mLinearAdd.
                        l.leftMargin = DensityUtils.dip2px(mContext, 5);
                        imageView.setLayoutParams(l);
                        return imageView;
                    }
                }).subscribe(new Action1<ImageView>() {
                    @Override
                    public void call(ImageView imageView) {
                        mLinearAdd.addView(imageView);
                    }
                }));


    }

    private void showCurrentMarker(String statHead) {
        // The marker layout is inflated without a parent, so it exists only to be drawn into a
        // bitmap for the location icon.
        final View myLocationMarkerView = LayoutInflater.from(mContext).inflate(R.layout.layot_point, null, false);
        final ImageView imageView = (ImageView) myLocationMarkerView.findViewById(R.id.img);
        // With no avatar URL, the fixed GPS icon is used and the location layer is turned on at
        // once.
        if (TextUtils.isEmpty(statHead)) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            mAmap.setMyLocationEnabled(true);
            mAmap.setMyLocationStyle(myLocationStyle);
        } else {
            // The avatar is fetched as a circle-cropped bitmap with disk caching off. The location
            // layer is enabled only inside onResourceReady, so it appears once the image has
            // loaded.
            Glide.with(mContext).load(statHead).asBitmap().transform(new CircleTransform(mContext)).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            // The loaded avatar is placed in the inflated view first, and that
                            // whole view is then converted to the bitmap used as the icon.
                            Bitmap markerViewBitmap = DingweiDianUtils.convertViewToBitmap(myLocationMarkerView);
                            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(markerViewBitmap));
                            mAmap.setMyLocationEnabled(true);
                            mAmap.setMyLocationStyle(myLocationStyle);
                        }
                    });
        }
    }

    @Override
    public void onMapLoaded() {

    }

    private void showMarkerInfo(String type) {
        if (mInfoWindowAdapter != null) {
            mInfoWindowAdapter.setTitle(type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are released before the map is destroyed; the null check covers a view
        // that was never assigned.
        unSubscribe();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
