/*
 * Lets the passenger rate a finished special-car trip with stars, selectable tag cells and free
 * text, over a map that shows the order's markers. On start it asks the presenter for the order
 * details, which arrive in queryOrderInfoSuccess, and loads the tag list for the current star
 * level through RetrofitHelper, reloading it on each star click. Markers need both the loaded map
 * and the order details, so onMapLoaded and queryOrderInfoSuccess each call addOrderMarkers, which
 * returns early until both are present. submit sends stars, selected tags and comment through
 * assessOrder; assessSuccess opens MainActivity, while the close buttons finish or open
 * MainActivity depending on App.ISGOMiMETRIP.
 */
package com.torvira.youe.citycar.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitEvaluateContract;
import com.torvira.youe.citycar.presenter.SpecialWaitEvaluatePresenter;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.map.lib.RouteTask;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.adapter.CommonPjAdapter;
import com.torvira.youe.ui.widgets.StarView;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.MapStyleUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SpecialWaitEvaluateActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener,
        SpecialWaitEvaluateContract.View, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, OnLocationGetListener {

    /**
     * Read by getBundleExtras; the trip list puts its order id under the same literal string.
     */
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    public static final String BEAN_KEY = "BEAN_KEY";

    /**
     * Must be a numeric string, because submit passes it to Integer.parseInt.
     */
    private String orderId;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog callDialog = null;

    private CommonPjAdapter mCommonPjAdapter;
    /**
     * Given to the grid adapter through setData and refilled in place by getListInfo before each
     * notifyDataSetChanged.
     */
    private ArrayList<CommonListOrListBean> infoList = new ArrayList<>();
    /**
     * TextViews of the currently selected tags. Their tag ids are joined into the submitted list, and
     * every tag reload clears this list.
     */
    private ArrayList<TextView> tvList = new ArrayList<>();
    private AMap mAmap;

    @BindView(R.id.gridView)
    GridView mGridView;

    @BindView(R.id.et_pj)
    EditText etPingjia;

    @BindView(R.id.starView)
    StarView mStarView;

    private MapView mMapView;
    /**
     * Last camera target or located position; onRegecodeGet copies it into the geocode result.
     */
    private LatLng mStartPosition;
    private RegeocodeTask mRegeocodeTask;
    private LocationTask mLocationTask;
    private RouteTask mRouteTask;

    private InfoWindowAdapter mInfoWindowAdapter;
    private Marker mPositionMark;


    /**
     * Null until queryOrderInfoSuccess; submit and addOrderMarkers check for this before reading
     * it.
     */
    private SpecialOrderDetailsBean specialOrderDetailsBean;
    private SpecialWaitEvaluatePresenter mPresenter = null;
    /**
     * Set only in onMapLoaded; one of the two conditions addOrderMarkers waits for.
     */
    private boolean mMapLoaded = false;

    /**
     * One instance reused by every checkPriceDetails call, which overwrites its fields each time.
     */
    private SpecialHomeAddressBean priceBean = new SpecialHomeAddressBean();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_wait_evaluate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the extra is absent orderId stays null, and parseInt in submit then throws
        // NumberFormatException.
        orderId = extras.getString(ORDER_ID_KEY);
    }

    @Override
    protected BasePresenter registePresenter() {

        mPresenter = new SpecialWaitEvaluatePresenter(mContext, this);

        return mPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Any exception here is printed and the rest of the setup is skipped, so later steps such
        // as the grid adapter may be missing.
        try {

            initTitle(true, true, false, false, true,
                    R.mipmap.back, "行程结束", -1, "", null);

            mMapView = (MapView) findViewById(R.id.map);

            // The result is stored in specialOrderDetailsBean by queryOrderInfoSuccess.
            // checkPriceDetails and showCallDialog read it and throw
            // NullPointerException while it is still null.
            mPresenter.userOrderInfo(App.getInstance().mUserInfoBean.getEmployee_id(), orderId);

            // Starting at level 5 means the first tag request is made for five stars.
            mStarView.setCanSelected(true);
            mStarView.setLevel(5);
            // Each star click reloads the tags for the new level and drops the current tag
            // selection.
            mStarView.setOnButtonClickListener(new StarView.onButtonClickListener() {
                @Override
                public void onClick(View view) {
                    getListInfo();
                }
            });

            // 设置网格view
            mGridView.setOnItemClickListener(this);
            mCommonPjAdapter = new CommonPjAdapter(mContext);
            mCommonPjAdapter.setData(infoList);
            mGridView.setAdapter(mCommonPjAdapter);

            // Initial tag load for the starting star level.
            getListInfo();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is null if setup failed before findViewById, so the lifecycle call is only
        // forwarded when the view exists.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    private void getListInfo() {

        // The loading indicator is hidden in both the success and error callbacks.
        showL();

        // The fourth argument is the current star level as text, for example level 4 gives "4";
        // the subscription is added to the composite so onDestroy cancels it.
        Subscription sub = RxManager.getInstance()
                .doSubscribe1(RetrofitHelper.getInstance().create().getListDetails("0", "7", "", mStarView.getLevel() + ""),
                        new RxSubscriber<List<CommonListOrListBean>>(mContext) {
                            @Override
                            protected void _onNext(List<CommonListOrListBean> commonListOrListBeen) {

                                // Old tags are removed and every selected TextView is deselected
                                // before the new list is shown, so tvList only ever holds choices
                                // made against the current list.
                                if (infoList != null) {
                                    infoList.clear();
                                }

                                if (tvList != null) {
                                    for (TextView view : tvList) {
                                        view.setSelected(false);
                                    }
                                    tvList.clear();
                                }

                                hideL();
                                infoList.addAll(commonListOrListBeen);
                                mCommonPjAdapter.notifyDataSetChanged();
                            }

                            @Override
                            protected void _onError(String message) {
                                hideL();
                                tip(message);
                            }
                        });

        addSubscribe(sub);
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
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @OnClick({R.id.left_iv, R.id.submit, R.id.wait_evaluate_chacha})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.submit:

                submit();

                break;

            case R.id.left_iv:
            case R.id.wait_evaluate_chacha:

                // A value of 0 returns to the screen below by finishing; any other value opens
                // MainActivity with CLEAR_TOP so activities above it are removed.
                if (App.ISGOMiMETRIP == 0){
                    finish();
                }else{
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    /**
     * With RxJava 1, once a CompositeSubscription is unsubscribed any subscription added later is
     * unsubscribed at once.
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * The composite is created on first use, so requests made before any other subscription still
     * get tracked.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before the base class teardown, and pending requests are
        // cancelled last.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        unSubscribe();
    }

    /**
     * Copies the fare fields from the order details into priceBean, numbers through String.valueOf
     * and distance unchanged, and opens the price details screen with it as "bean".
     */
    private void checkPriceDetails() {

        Bundle priceBundle = new Bundle();

        priceBean.setStartPrice(String.valueOf(specialOrderDetailsBean.getStartPrice()));
        priceBean.setPerPrice(String.valueOf(specialOrderDetailsBean.getPerPrice()));
        priceBean.setTotalPirce(String.valueOf(specialOrderDetailsBean.getAmount()));
        priceBean.setDistance(specialOrderDetailsBean.getDistance());
        priceBean.setYhMoney(String.valueOf(specialOrderDetailsBean.getYhMoney()));

        priceBundle.putSerializable("bean", priceBean);
        readyGo(SpecialCarPriceDetailsActivity.class, priceBundle);

    }

    private void submit() {
        // Level 0 means no stars are chosen, so nothing is sent.
        if (mStarView.getLevel() == 0) {
            tip("尚未对司机做出星级评价...");
        } else {
            String ids = "";
            // Joins the trimmed text of each selected TextView with commas and cuts the last
            // comma: selections "A" and "B" give "A,B," and then "A,B"; with nothing selected ids
            // stays empty.
            StringBuffer sb = new StringBuffer();
            if (tvList.size() != 0) {
                for (int i = 0; i < tvList.size(); i++) {
                    TextView tv = tvList.get(i);
                    sb.append(tv.getText().toString().trim()).append(",");
                }
                if (sb != null) {
                    ids = sb.toString().substring(0, sb.toString().length() - 1);
                }
            }

            // The details check comes after the tag string is built and before the driver id is
            // read from them.
            if (specialOrderDetailsBean == null) {
                tip("订单信息加载中，请稍候...");
                return;
            }
            String driverId = specialOrderDetailsBean.getDriverId()+"";

            Log.e("TAG","order_id:"+orderId);
            Log.e("TAG","pj_score:"+mStarView.getLevel());
            Log.e("TAG","cy_pj_id:"+ids);
            Log.e("TAG","evaluate:"+etPingjia.getText().toString().trim());

            // Employee id, driver id and order id all go through Integer.parseInt, so a
            // non-numeric value throws NumberFormatException from the click handler.
            mPresenter.assessOrder(Integer.parseInt(App.getInstance().mUserInfoBean.getEmployee_id()),
                    Integer.parseInt(driverId), Integer.parseInt(orderId), mStarView.getLevel(), ids,
                    etPingjia.getText().toString().trim());
        }
    }

    /**
     * The dialog shows the driver's phone number; the call button dismisses it before dialing the
     * same number.
     */
    private void showCallDialog() {
        callDialog = new CustomDialog(mContext, specialOrderDetailsBean.getDriverTel(), null,
                "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                ActivityUtils.callPhone(mContext, specialOrderDetailsBean.getDriverTel());
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Finds the text view inside the tapped grid cell and tags it with that row's id on every
        // tap.
        TextView tv = (TextView) $(view, R.id.text);
        CommonListOrListBean bean = infoList.get(position);
        tv.setTag(bean.getId());
        // Toggling keeps tvList in step with the selected state: a selected cell is in the list, a
        // deselected one is removed from it.
        if (tv.isSelected()) {
            tv.setSelected(false);
            tvList.remove(tv);
        } else {
            tv.setSelected(true);
            tvList.add(tv);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens MainActivity with CLEAR_TOP; for every key the method returns false, so the
        // event is reported as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

        return false;
    }

    @Override
    public void queryOrderInfoSuccess(SpecialOrderDetailsBean orderDetailsBean) {

        // Stores the details before drawing; if the map has not loaded yet, onMapLoaded draws the
        // markers later.
        specialOrderDetailsBean = orderDetailsBean;
        addOrderMarkers();

    }

    @Override
    public void queryOrderInfoFail(String message) {

        ToastUtils.toast(mContext, message);
    }

    @Override
    public void assessSuccess() {

        ToastUtils.toast(mContext, "评价成功");

        Intent intent = new Intent(mContext, MainActivity.class);
        // NEW_TASK with CLEAR_TOP reuses an existing MainActivity and removes what sits above it;
        // this screen then finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void assessFail(String message) {

        ToastUtils.toast(mContext, message);

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // The new camera target is kept and reverse geocoded, with this activity receiving the
        // result in onRegecodeGet.
        mStartPosition = cameraPosition.target;
        mRegeocodeTask.setOnLocationGetListener(this);
        mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setUpMap uses mMapView, which initViewsAndEvents assigns; if it is still null the
        // exception is caught and printed and the map stays unset.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setUpMap(@Nullable Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        //设置地图相关属性
        mAmap = mMapView.getMap();
        // The MapStyleUtil object is not kept; only its construction is used before custom styling
        // is enabled.
        new MapStyleUtil(mContext, mAmap);
        mAmap.setMapCustomEnable(true);
        mAmap.getUiSettings().setZoomControlsEnabled(false);//取消放大缩小事件
        // Starting zoom of 16; onLocationGet later keeps whatever zoom the camera has.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);//系统地图禁止倾斜手势
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setLogoPosition(2);

        mAmap.setOnMapLoadedListener(this);
        mAmap.setOnCameraChangeListener(this);

        // Location and route tasks are obtained by getInstance with the application context, while
        // a new RegeocodeTask is made for this screen.
        mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(mContext);
        mRouteTask = RouteTask.getInstance(mContext.getApplicationContext());

        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
    }

    @Override
    public void onMapLoaded() {
        // Both markers come from specialOrderDetailsBean, so they are drawn once both the map
        // and the order details are ready.
        mLocationTask.startSingleLocate();
        mMapLoaded = true;
        addOrderMarkers();
    }

    private void addOrderMarkers() {
        if (!mMapLoaded || specialOrderDetailsBean == null) {
            return;
        }
        // The two calls differ only in the fourth argument, drawing two markers from the same
        // order details.
        AmapUtils.AddMarker(mContext, mAmap, specialOrderDetailsBean, true, false, "");
        AmapUtils.AddMarker(mContext, mAmap, specialOrderDetailsBean, false, false, "");
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        // The fix becomes the route start, and the camera animates to it at the current zoom.
        mRouteTask.setStartPoint(entity);
        mStartPosition = new LatLng(entity.latitue, entity.longitude);
        CameraUpdate cameraUpate = CameraUpdateFactory.newLatLngZoom(
                mStartPosition, mAmap.getCameraPosition().zoom);
        mAmap.animateCamera(cameraUpate);
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // The geocode result's coordinates are replaced with mStartPosition; nothing else is done
        // with it here.
        entity.latitue = mStartPosition.latitude;
        entity.longitude = mStartPosition.longitude;
    }
}
