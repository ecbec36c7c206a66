/*
 * Shows the end-of-trip rating screen: a star bar, a grid of tag phrases and a text field, over a
 * map that marks the finished order. The order arrives either as a serialized bean or as an id
 * that is fetched from the server. The map and the order load independently, and addOrderMarkers
 * draws the markers only once both are ready. Changing the star level reloads the tag list for
 * that level and clears any selected tags. Submitting sends the order id, level, comma-joined tag
 * ids and text, then returns to MainActivity; every network subscription is collected and
 * cancelled in onDestroy.
 */
package com.torvira.youe.ui.activity;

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
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.map.lib.RouteTask;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.CommonPjAdapter;
import com.torvira.youe.ui.widgets.StarView;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.MapStyleUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WaitEvaluateActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, OnLocationGetListener {

    /**
     * Intent extra keys read in getBundleExtras; a caller passes the order bean under BEAN_KEY, an
     * order id under ORDER_ID_KEY, or both.
     */
    public static final String BEAN_KEY = "BEAN_KEY";
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    @BindView(R.id.starView)
    StarView mStarView;
    @BindView(R.id.et_pj)
    EditText etPingjia;
    @BindView(R.id.gridView)
    GridView mGridView;
    private CommonPjAdapter mCommonPjAdapter;
    private CustomDialog callDialog = null;
    /**
     * Tag options for the current star level; getListInfo refills this same list, and onItemClick
     * indexes it by grid position.
     */
    private ArrayList<CommonListOrListBean> infoList = new ArrayList<CommonListOrListBean>();
    /**
     * Order being rated; null until the extras or a fetch supply it, and addOrderMarkers and the
     * request in submit do nothing while it is null.
     */
    private MimeTripListBean bean;
    private String orderId;
    /**
     * Tag views the user has selected, in selection order; each carries its option id as its view
     * tag, and submit joins those ids into the request.
     */
    private ArrayList<TextView> tvList = new ArrayList<TextView>();
    //////////////////  地图   ////////////////////
    private MapView mMapView;
    private AMap mAmap;
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    private RouteTask mRouteTask;
    private InfoWindowAdapter mInfoWindowAdapter;

    private Marker mPositionMark;
    /**
     * Last camera target after a pan, or the last location fix; onRegecodeGet copies it back into
     * geocode results.
     */
    private LatLng mStartPosition;
    /**
     * Both flags gate addOrderMarkers: onMapLoaded sets mMapLoaded, and mMarkersAdded keeps the
     * two markers from being drawn twice.
     */
    private boolean mMapLoaded;
    private boolean mMarkersAdded;
    ////////////////////////////////////////

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_evaluate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either extra may be absent; when an order id is given, the order is fetched even if a
        // bean was also passed, and the fetched bean replaces it.
        bean = (MimeTripListBean) extras.getSerializable(BEAN_KEY);
        orderId = extras.getString(ORDER_ID_KEY);
        if (orderId != null) {
            getOrderDetailInfo(orderId);

        }

    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The lifecycle forwards and setUpMap all dereference mMapView, and it is assigned only
        // here.
        mMapView = (MapView) findViewById(R.id.map);
        try {
            initTitle(true, true, false, false, true, R.mipmap.back, "行程结束",
                    -1, "", null);
            mStarView.setCanSelected(true);
            // The level starts at 5, so the first tag request below asks for level-5 tags, and a
            // user who never touches the stars submits a 5.
            mStarView.setLevel(5);
            mStarView.setOnButtonClickListener(new StarView.onButtonClickListener() {
                @Override
                public void onClick(View view) {
                    // Each star tap reloads the tag options for the newly chosen level.
                    getListInfo();
                }
            });

            mGridView.setOnItemClickListener(this);
            mCommonPjAdapter = new CommonPjAdapter(mContext);
            mCommonPjAdapter.setData(infoList);
            mGridView.setAdapter(mCommonPjAdapter);

            getListInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Retries the order fetch on return to the screen if neither the extras nor an earlier
        // fetch produced a bean.
        if (bean==null){
            getOrderDetailInfo(orderId);

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void getOrderDetailInfo(String order_id) {
        showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getOrderInfo(order_id),
                new RxSubscriber<MimeTripListBean>(mContext) {
                    @Override
                    protected void _onNext(MimeTripListBean mimeTripListBean) {
                        hideL();
                        bean = mimeTripListBean;
                        // Draws the markers now if the map is already loaded; otherwise
                        // onMapLoaded draws them later.
                        addOrderMarkers();
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        Log.e("gjj", "=========error=====" + message);
                        // A failed fetch leaves the screen with no order to show, so it jumps to
                        // MainActivity with NEW_TASK and CLEAR_TOP.
                        Intent intent;
                        intent = new Intent(WaitEvaluateActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK +
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
        addSubscribe(subscription);
    }

    private void getListInfo() {
        showL();
        Subscription sub = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails(
                "0", "7", "", mStarView.getLevel() + ""), new RxSubscriber<List<CommonListOrListBean>>(mContext) {
            @Override
            protected void _onNext(List<CommonListOrListBean> commonListOrListBeen) {
                if (infoList != null) {
                    infoList.clear();
                }
                // Old selections point at the previous level's options, so their views are
                // deselected and the list emptied before the new options are shown.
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
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.left_iv, R.id.submit, R.id.wait_evaluate_chacha})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.left_iv:
            case R.id.wait_evaluate_chacha:
                // Both the back arrow and the close icon go to MimeTripActivity when
                // App.ISGOMiMETRIP is 0 and to MainActivity otherwise, clearing the activities
                // above it, then finish this one.
                if (App.ISGOMiMETRIP.intValue() == 0) {
                    intent = new Intent(this, MimeTripActivity.class);

                } else {
                    intent = new Intent(this, MainActivity.class);

                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                WaitEvaluateActivity.this.finish();
                break;
            case R.id.submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // A zero level blocks submission with a prompt and makes no request.
        if (mStarView.getLevel() == 0) {
            tip("尚未对司机做出星级评价...");
        } else {
            String ids = "";
            StringBuffer sb = new StringBuffer();
            // Joins the tag ids in selection order and drops the trailing comma: tags 3 then 5
            // give "3,5," and then "3,5". With no selection, ids stays empty.
            if (tvList.size() != 0) {

                for (int i = 0; i < tvList.size(); i++) {
                    TextView tv = tvList.get(i);
                    sb.append(tv.getTag()).append(",");
                }
                if (sb != null) {
                    ids = sb.toString().substring(0, sb.toString().length() - 1);
                }

            }
            // Without an order bean there is no id to rate, so the method returns silently after
            // the level check.
            if (bean == null) {
                return;
            }
            Logger.d("order_id:" + bean.getId());
            Logger.d("pj_score:" + mStarView.getLevel());
            Logger.d("cy_pj_id:" + ids);
            Logger.d("evaluate:" + etPingjia.getText().toString().trim());
            showL();
            Subscription sub = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().submitPj(String.valueOf(bean.getId())
                            , String.valueOf(mStarView.getLevel())
                            , ids, etPingjia.getText().toString().trim()),
                    new RxSubscriber<Object>(mContext) {
                        @Override
                        protected void _onNext(Object o) {
                            // On success the rating screen closes and MainActivity is brought to
                            // the front with NEW_TASK and CLEAR_TOP.
                            hideL();
                            tip("提交评价成功");
                            Intent intent;
                            intent = new Intent(WaitEvaluateActivity.this.mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK +
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);


                            startActivity(intent);
                            WaitEvaluateActivity.this.finish();


                        }

                        @Override
                        protected void _onError(String message) {
                            hideL();
                            tip(message);
                        }
                    });
            addSubscribe(sub);
        }

    }

    /**
     * 动态显示拨打电话
     */
    private void showCallDialog() {

        // Reads the driver phone from bean, so it needs a loaded order; the call button dismisses
        // the dialog before dialing that same number.
        callDialog = new CustomDialog(mContext, bean.getSj_tel(), null, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                ActivityUtils.callPhone(WaitEvaluateActivity.this.mContext,
                        WaitEvaluateActivity.this.bean.getSj_tel());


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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void unSubscribe() {
        // In RxJava 1 an unsubscribed CompositeSubscription stays unsubscribed, so any
        // subscription added afterwards through addSubscribe is cancelled at once.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    protected void addSubscribe(Subscription subscription) {
        // Created on the first request, so every network call from this screen can be cancelled
        // together.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        // The map view is released before the base class tears down, and pending requests are
        // cancelled last.
        mMapView.onDestroy();
        super.onDestroy();
        unSubscribe();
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The option id is written onto the tapped view's tag on every click, so submit can read
        // the ids straight from tvList.
        TextView tv = $(view, R.id.text);
        CommonListOrListBean bean = infoList.get(position);
        tv.setTag(bean.getId());
        // Tapping toggles: a selected view is deselected and removed, and an unselected one is
        // selected and appended.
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
        // Back starts MainActivity with CLEAR_TOP; the method returns false for every key,
        // reporting the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent;
            intent = new Intent(mContext, MainActivity.class);


            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Map setup failures are printed and swallowed, so the rating form stays usable
            // without a map.
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap and before the onResume,
        // onPause and onDestroy forwards.
        mMapView.onCreate(savedInstanceState);

        mAmap = mMapView.getMap();
        new MapStyleUtil(mContext, mAmap);
        mAmap.setMapCustomEnable(true);
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        // onLocationGet keeps whatever zoom is current, so this initial 16 holds unless the user
        // zooms.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnMapLoadedListener(this);//监听amap地图加载成功事件回调
        mAmap.setOnCameraChangeListener(this);//监听amap地图视角变化事件回调
        // The location and route tasks are shared instances built on the application context, and
        // this screen registers itself as the location listener.
        mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(mContext);
        mRouteTask = RouteTask.getInstance(mContext.getApplicationContext());
        mInfoWindowAdapter = new InfoWindowAdapter(mContext);


    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every pan ends with a reverse-geocode of the new center, whose result comes back through
        // onRegecodeGet.
        mStartPosition = cameraPosition.target;
        mRegeocodeTask.setOnLocationGetListener(this);

        mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);
    }

    @Override
    public void onMapLoaded() {
        // Starts a single location fix and draws two markers from bean once map and bean are ready.
        mLocationTask.startSingleLocate();
        mMapLoaded = true;
        addOrderMarkers();
    }

    private void addOrderMarkers() {
        // Runs from both onMapLoaded and the order fetch; whichever finishes second passes this
        // check, and the flag turns any later call into a no-op.
        if (!mMapLoaded || this.bean == null || mMarkersAdded) {
            return;
        }
        mMarkersAdded = true;
        // The same bean is added twice, and the two calls differ only in the boolean fourth
        // argument.
        AmapUtils.AddMarker(mContext, mAmap, this.bean, true, false, "");
        AmapUtils.AddMarker(mContext, mAmap, this.bean, false, false, "");
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        // The fix becomes the route start and the camera center, animated at the current zoom
        // rather than resetting it.
        mRouteTask.setStartPoint(entity);
        mStartPosition = new LatLng(entity.latitue, entity.longitude);
        CameraUpdate cameraUpate = CameraUpdateFactory
                .newLatLngZoom(mStartPosition, mAmap.getCameraPosition().zoom);
        mAmap.animateCamera(cameraUpate);
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // Overwrites the geocoded coordinates with the camera center stored in
        // onCameraChangeFinish, so the entity keeps the exact point that was searched.
        entity.latitue = mStartPosition.latitude;
        entity.longitude = mStartPosition.longitude;
    }
}
