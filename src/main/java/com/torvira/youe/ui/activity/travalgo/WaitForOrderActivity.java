/*
 * Tracks one placed trip order: it reads start and end coordinates from the launching intent,
 * draws them and a driving route on an AMap map, and polls the order detail service every five
 * seconds to switch the screen between its waiting panel (ll1) and its driver panel (ll2). The
 * boolean isColoe gates that polling chain; setting it false stops the runnable from posting
 * itself again, and a refused cancellation turns it back on. Polled statuses 2 and 3 load driver
 * and car details through getCarInfo, status 4 hands off to FinishOrderActivity and closes this
 * screen, and status 5 stops polling and shows the cancel reason when the reason reply reports a
 * user type. Call and cancel controls go through confirmation dialogs, with a CALL_PHONE
 * permission check before dialing and PassageCancleActivity returning a reason under request code
 * 1348.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.BaseCode;
import com.torvira.youe.api.CancleOrderBean;
import com.torvira.youe.api.DriverAndCarBean;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.api.OrderDetailBean;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.widgets.DrivingRouteOverlay;
import com.torvira.youe.util.AMapUtil;
import com.torvira.youe.util.JsonUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements the AMap map, marker and info window callbacks so it can supply its own info window
 * view, and the route search listener so driving results come back to onDriveRouteSearched.
 */
public class WaitForOrderActivity extends MyBaseActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter,RouteSearch.OnRouteSearchListener {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MapView mapView;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.xinxi)
    TextView xinxi;
    @BindView(R.id.tv_dan)
    TextView tvDan;
    @BindView(R.id.car_moder)
    TextView carModer;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.bt_cancleorder)
    Button btCancleorder;
    @BindView(R.id.tv_cancleorder)
    TextView tvCancleorder;
    @BindView(R.id.tv_Share)
    TextView tvShare;
    @BindView(R.id.ll_cacle)
    LinearLayout llCacle;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    /**
     * Created along with the activity, so its runnables run on the main thread's looper; the
     * polling runnable is posted here and removed in onDestroy.
     */
    Handler handler = new Handler();
    /**
     * Switch for the polling chain: each run checks it before querying and posting itself again,
     * so false ends polling after at most one queued run that then does nothing.
     */
    boolean isColoe = false;
    /**
     * Held so onDestroy can stop the one-second counter started for type "1".
     */
    private Subscription mTimerSubscription = null;
    /**
     * Comma-split start extra, kept because onDriveRouteSearched reads its parts again to center
     * the camera.
     */
    private String[] startPointParts;
    private String[] endPointParts;
    private RouteSearch mRouteSearch;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Latest elapsed-second count from the timer; waitTime holds the text shown for it in
     * tv_times.
     */
    private Long mCurrentTime;
    private String waitTime = "00";
    private AMap aMap;
    private Runnable runnable;
    private String type, tripId;
    @BindView(R.id.tv_times)
    TextView tv_times;
    private  DriveRouteResult mDriveRouteResult;
    /**
     * The only route type that searchRouteResult acts on.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private String serviceId;
    /**
     * True until a getCarInfo reply carries car, driver or rating data; while it is true, each
     * status 2 or 3 poll, and a type "1" status 5 poll, fetches the details again.
     */
    boolean isGetInfo = true;
    /**
     * Filled by getCarInfo; the call icon refuses to open the call dialog while it is null.
     */
    private String driverPhone;
    /**
     * Status from the latest poll; it stays 0 until the first successful reply, so the cancel link
     * opens its dialog before any poll has answered.
     */
    private int orderStatus;
    /**
     * orderRemindDialog is reused by call, callUs and showCancleDialog, so each of them replaces
     * the previous dialog reference.
     */
    private CustomDialog orderRemindDialog,notFenXiang,notFenXiangs;
    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    private int  REQUEST_CODE_ASK_PERMISSIONS = 17;
    /**
     * Set once CALL_PHONE has been requested from this screen.
     */
    private boolean callPermissionRequested = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_waitorde;
    }
    @Override
    protected void init() {
        // type "1" selects the waiting-for-acceptance flow below; any other value opens directly
        // on the driver panel. type and serviceId must be present, since equals is later called on
        // each of them.
        type = getIntent().getStringExtra("type");
        tripId = getIntent().getStringExtra("tripId");
        serviceId=getIntent().getStringExtra("serviceId");
        // Initial title from the orderstate extra: "2" gets one title and any other non-null value
        // the in-trip title; for type "1" the title is overwritten a few lines below.
        if(getIntent().getStringExtra("orderstate")!=null) {
            if (getIntent().getStringExtra("orderstate").equals("2")) {
                tvTitle.setText("等待接驾");
            }else {
                tvTitle.setText("行程中");
            }
        }
        String startPoint=getIntent().getStringExtra("startPoint");
        String endPoint=getIntent().getStringExtra("endPoint");
        // Both extras are required and must hold longitude then latitude separated by a comma; a
        // missing extra or a part that is not a number throws here.
        startPointParts =startPoint.split(",");
        endPointParts=endPoint.split(",");
        // LatLonPoint takes latitude first, so part 1 goes first: "116.40,39.90" becomes latitude
        // 39.90, longitude 116.40.
        mStartPoint = new LatLonPoint(Double.valueOf(startPointParts[1]), Double.valueOf(startPointParts[0]));//起点
        mEndPoint= new LatLonPoint(Double.valueOf(endPointParts[1]),Double.valueOf(endPointParts[0]));//终点
        mapView = findViewById(R.id.route_map);
        // The MapView must receive onCreate before getMap is called; the lifecycle overrides below
        // forward resume, pause, save and destroy to it.
        mapView.onCreate(getBundle());
        if (aMap == null) {
            aMap = mapView.getMap();
            new MapStyleUtil(getApplicationContext(), aMap);
        }
        registerListener();
        // The search object and its listener must exist before searchRouteResult runs, because the
        // result arrives asynchronously in onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // These two markers are added before the route search; when serviceId is not "4", the
        // search callback clears the map before drawing the route, which removes them.
        setfromandtoMarker();
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);// 隐藏logo
        // Waiting-for-acceptance flow: the elapsed-time counter starts at zero and the header back
        // control is hidden and disabled until a poll reports status 2, 3 or 5.
        if (type.equals("1")) {
            tvTitle.setText("等待接单");
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            startTimer(0);
            flBack.setClickable(false);
            flBack.setVisibility(View.INVISIBLE);
            isColoe=true;
            // Each run queries the order once and posts itself again five seconds later, so the
            // replies drive the screen state; the reply handler sets isColoe false on status 4 and
            // 5, which ends the chain at its next run.
            runnable=new Runnable() {
                @Override
                public void run() {
                    if(isColoe) {
                        ApiService.orderDetail(tripId, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    OrderDetailBean detailBean = JsonUtils.jsonObject(response, OrderDetailBean.class);
                                    // A reply counts only with code "200" and a non-null trip
                                    // order; anything else, including a parse failure caught
                                    // below, leaves the screen as it is until the next poll.
                                    if (detailBean != null && detailBean.getCode().equals("200") && detailBean.getData() != null && detailBean.getData().getTripOrder() != null) {
                                        OrderDetailBean.DataBean.TripOrderBean tripOrder = detailBean.getData().getTripOrder();
                                        orderStatus = tripOrder.getOrderStatus();
                                        int tripOrderId = tripOrder.getTripOrderId();
                                        // Status 2 and 3 both move to the driver panel and
                                        // re-enable back; they differ only in the title text.
                                        if (orderStatus == 2) {
                                            tvTitle.setText("等待接驾");
                                            ll1.setVisibility(View.GONE);
                                            ll2.setVisibility(View.VISIBLE);
                                            flBack.setVisibility(View.VISIBLE);
                                            flBack.setClickable(true);
                                            if (isGetInfo) {
                                                getCarInfo();
                                            }
                                        }
                                        if(orderStatus==3){
                                            tvTitle.setText("行程中");
                                            flBack.setVisibility(View.VISIBLE);
                                            flBack.setClickable(true);
                                            ll1.setVisibility(View.GONE);
                                            ll2.setVisibility(View.VISIBLE);
                                            if (isGetInfo) {
                                                getCarInfo();
                                            }
                                        }
                                        // Status 4 posts a sticky event with type "0x44" and
                                        // "useType,carType" text (for example "1,2") so a
                                        // subscriber that registers later still receives it, then
                                        // stops polling and passes the trip id, points and prices
                                        // to FinishOrderActivity.
                                        if (orderStatus == 4) {
                                            int useType = tripOrder.getUseType();
                                            int carType = tripOrder.getCarType();
                                            //发送事件
                                            EventBusCarrier event = new EventBusCarrier();
                                            event.setEventType("0x44");
                                            event.setObject(useType + "," + carType);
                                            EventBus.getDefault().postSticky(event);
                                            isColoe = false;
                                            Intent intent = new Intent(getApplicationContext(), FinishOrderActivity.class);
                                            intent.putExtra("trpid",""+tripOrderId);
                                            intent.putExtra("startPoint",startPoint);
                                            intent.putExtra("price",""+tripOrder.getFavourablePrice());
                                            intent.putExtra("coupPrice",""+tripOrder.getCouponPrice());
                                            intent.putExtra("serviceId",serviceId);
                                            // For serviceId "4" the end point passed on is the
                                            // start point again, and a text line is built from the
                                            // appointment time and the day count.
                                            if(serviceId.equals("4")){
                                                intent.putExtra("text",tripOrder.getAppointmentTime()+"用车,包车"+tripOrder.getDays()+"天");
                                                intent.putExtra("endPoint",startPoint);
                                            }else {
                                                intent.putExtra("endPoint",endPoint);
                                            }
                                            startActivity(intent);
                                            // finish follows startActivity so this screen leaves
                                            // the back stack once the finished-order screen opens.
                                            finish();
                                        }
                                        // Status 5 stops polling and asks for the cancel reason;
                                        // the dialog appears only when the reason reply reports a
                                        // user type, and its button closes this screen.
                                        if (orderStatus == 5) {
                                            if (isGetInfo) {
                                                getCarInfo();
                                            }
                                            isColoe = false;
                                            ll1.setVisibility(View.GONE);
                                            ll2.setVisibility(View.VISIBLE);
                                            flBack.setVisibility(View.VISIBLE);
                                            flBack.setClickable(true);
                                            // The reason lookup uses the trip order id from the
                                            // poll reply, not tripId from the intent.
                                            ApiService.searchReson(tripOrderId+"", new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {

                                                }
                                                @Override
                                                public void onResponse(String response, int id) {
                                                    try {
                                                        CancleOrderBean cancleOrderBean=JsonUtils.jsonObject(response,CancleOrderBean.class);
                                                        // Without code "200" and data no dialog appears, and
                                                        // with polling already stopped the screen stays on
                                                        // the driver panel.
                                                        if(cancleOrderBean!=null&&cancleOrderBean.getCode().equals("200")&&cancleOrderBean.getData()!=null){
                                                            CancleOrderBean.DataBean dataBean=cancleOrderBean.getData();
                                                            if (dataBean.isUserType()) {
                                                                // Avoids stacking a second dialog over one that is
                                                                // already showing.
                                                                if(notFenXiang==null||!notFenXiang.isShowing()){
                                                                    notFenXiang = new CustomDialog(WaitForOrderActivity.this, "司机已取消:", "取消原因:" + dataBean.getCancelReason(), "请重新下单", new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            notFenXiang.dismiss();
                                                                            finish();
                                                                        }
                                                                    });
                                                                    notFenXiang.show();
                                                                }
                                                            }
                                                        }
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Posting again only inside the isColoe check means a stopped chain does
                        // not restart by itself.
                        handler.postDelayed(runnable, 5000);
                    }
                }
            };
            // The first query runs five seconds after init, not immediately.
            handler.postDelayed(runnable,5000);
        } else {
            // Other types start on the driver panel and fetch driver and car details at once, then
            // poll the same way.
            isColoe=true;
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            flBack.setVisibility(View.VISIBLE);
            flBack.setClickable(true);
            getCarInfo();
            runnable=new Runnable() {
                @Override
                public void run() {
                    if(isColoe) {
                        ApiService.orderDetail(tripId, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    OrderDetailBean detailBean = JsonUtils.jsonObject(response, OrderDetailBean.class);
                                    if (detailBean != null && detailBean.getCode().equals("200") && detailBean.getData() != null && detailBean.getData().getTripOrder() != null) {
                                        OrderDetailBean.DataBean.TripOrderBean tripOrder = detailBean.getData().getTripOrder();
                                        orderStatus = tripOrder.getOrderStatus();
                                        int tripOrderId = tripOrder.getTripOrderId();
                                        if (orderStatus == 2) {
                                            tvTitle.setText("等待接驾");
                                            ll1.setVisibility(View.GONE);
                                            ll2.setVisibility(View.VISIBLE);
                                            flBack.setVisibility(View.VISIBLE);
                                            flBack.setClickable(true);
                                            if (isGetInfo) {
                                                getCarInfo();
                                            }
                                        }
                                        if(orderStatus==3){
                                            tvTitle.setText("行程中");
                                            flBack.setVisibility(View.VISIBLE);
                                            flBack.setClickable(true);
                                            ll1.setVisibility(View.GONE);
                                            ll2.setVisibility(View.VISIBLE);
                                            if (isGetInfo) {
                                                getCarInfo();
                                            }
                                        }
                                        // Unlike the type "1" flow, no event is posted here, and
                                        // the serviceId passed on comes from the polled order
                                        // rather than from the launching intent.
                                        if (orderStatus == 4) {
                                            isColoe = false;
                                            Intent intent = new Intent(getApplicationContext(), FinishOrderActivity.class);
                                            intent.putExtra("trpid",""+tripOrderId);
                                            intent.putExtra("startPoint",startPoint);
                                            intent.putExtra("price",""+tripOrder.getFavourablePrice());
                                            intent.putExtra("coupPrice",""+tripOrder.getCouponPrice());
                                            intent.putExtra("serviceId",""+tripOrder.getServiceTypeId());
                                            if(tripOrder.getServiceTypeId()==4){
                                                intent.putExtra("endPoint",startPoint);
                                                intent.putExtra("text",tripOrder.getAppointmentTime()+"用车,包车"+tripOrder.getDays()+"天");
                                            }else {
                                                intent.putExtra("endPoint",endPoint);
                                            }
                                            startActivity(intent);
                                            finish();
                                        }
                                        // Differs from the type "1" status 5 path: details are not
                                        // refetched and the dialog is kept in notFenXiangs, which
                                        // onResume shows again.
                                        if (orderStatus == 5) {
                                            isColoe = false;
                                            ll1.setVisibility(View.GONE);
                                            ll2.setVisibility(View.VISIBLE);
                                            flBack.setVisibility(View.VISIBLE);
                                            flBack.setClickable(true);
                                            ApiService.searchReson(tripOrderId+"", new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {

                                                }
                                                @Override
                                                public void onResponse(String response, int id) {
                                                    try {
                                                        CancleOrderBean cancleOrderBean=JsonUtils.jsonObject(response,CancleOrderBean.class);
                                                        if(cancleOrderBean!=null&&cancleOrderBean.getCode().equals("200")&&cancleOrderBean.getData()!=null){
                                                            CancleOrderBean.DataBean dataBean=cancleOrderBean.getData();
                                                            if (dataBean.isUserType()) {
                                                                notFenXiangs = new CustomDialog(WaitForOrderActivity.this, "司机已取消:", "取消原因:" + dataBean.getCancelReason(), "请重新下单", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        notFenXiangs.dismiss();
                                                                        finish();
                                                                    }
                                                                });
                                                                notFenXiangs.show();
                                                            }
                                                        }
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        handler.postDelayed(runnable, 5000);
                    }
                }
            };
            // Same five-second first delay as the type "1" flow.
            handler.postDelayed(runnable,5000);
        }
        // The call icon opens its dialog only after getCarInfo has supplied a phone number.
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (driverPhone != null) {
                    call();
                } else {
                    Toast.makeText(getApplicationContext(), "正在获取信息请稍后!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvCancleorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This link allows cancelling only for statuses 0, 1 and 2; the bt_cancleorder
                // button in onViewClicked opens the cancel screen without this check.
                if (orderStatus == 0 || orderStatus == 1 || orderStatus == 2) {
                    showCancleDialog();
                } else {
                    Toast.makeText(getApplicationContext(), "行程中无法取消该订单！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUs();
            }
        });
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),HelpActivity.class));
            }
        });
    }
    /**
     * 注册监听
     */
    private void registerListener() {
        // All four map callbacks are this activity; getInfoWindow is the only one that builds
        // anything.
        aMap.setOnMapClickListener(WaitForOrderActivity.this);
        aMap.setOnMarkerClickListener(WaitForOrderActivity.this);
        aMap.setOnInfoWindowClickListener(WaitForOrderActivity.this);
        aMap.setInfoWindowAdapter(WaitForOrderActivity.this);
    }
    /**
     * Uses the two parsed points; convertToLatLng is needed because markers take LatLng while
     * route search uses LatLonPoint.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidian)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ensss)));
    }
    /**
     * Starts an asynchronous driving search between the two points; a routeType other than
     * ROUTE_TYPE_DRIVE does nothing, and mode is passed through as the driving mode (init passes
     * 0).
     */
    public void searchRouteResult(int routeType, int mode) {
        // Only the start point is checked; init sets both points, or throws, before calling.
        if (mStartPoint == null) {
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }
    /**
     * @Desc 获取司机与车辆信息
     */
    private void getCarInfo() {
        // Fetches driver, car and rating data for tripId; each section present in the reply fills
        // its views and clears isGetInfo, so the polling handlers stop asking once any section has
        // arrived.
        ApiService.searchCarInfo(tripId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    DriverAndCarBean driverAndCarBean = JsonUtils.jsonObject(response, DriverAndCarBean.class);
                    // Replies without code "200" or data are ignored, so isGetInfo stays true and
                    // a later status 2 or 3 poll asks again.
                    if (driverAndCarBean != null && driverAndCarBean.getCode().equals("200") && driverAndCarBean.getData() != null) {
                        DriverAndCarBean.DataBean dataBean = driverAndCarBean.getData();
                        if (dataBean.getCarInfo() != null) {
                            isGetInfo = false;
                            DriverAndCarBean.DataBean.CarInfoBean carInfo = dataBean.getCarInfo();
                            tvCartype.setText(carInfo.getVehicleNo());
                            carModer.setText(carInfo.getVehicleType());
                        }
                        if (dataBean.getDriverInfo() != null) {
                            isGetInfo = false;
                            DriverAndCarBean.DataBean.DriverInfoBean driverInfo = dataBean.getDriverInfo();
                            name.setText(driverInfo.getDriverName());
                            // This number enables the call icon and is shown and dialed by call().
                            driverPhone = driverInfo.getDriverPhone();
                        }
                        if (dataBean.getDriverTop() != null) {
                            isGetInfo = false;
                            DriverAndCarBean.DataBean.DriverTopBean driverTop = dataBean.getDriverTop();
                            // Shown as the value plus a suffix, e.g. grade 5 gives "5星" and a
                            // sumOrder of 120 gives "120单".
                            xinxi.setText(driverTop.getGrade()+"星");
                            tvDan.setText(driverTop.getSumOrder()+"单");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Confirms before dialing driverPhone; the confirm button dials only when CALL_PHONE is
     * granted, and the dialog stays open when it has to ask or redirect instead.
     */
    public void call() {
        orderRemindDialog = new CustomDialog(WaitForOrderActivity.this, "提示", "是否需要联系司机\n" + driverPhone, "联系司机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 the permission is granted at install time, so it dials directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // If nothing was asked yet or the system will still show its own prompt,
                        // ask. Otherwise explain, then open the system settings screen.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)
                                || !callPermissionRequested) {
                            // shouldShowRequestPermissionRationale is false both before the first
                            // request and after the user chose not to be asked again; this flag
                            // tells those two apart so only the second case reaches the settings
                            // dialog. The flag lives in this instance only, so a new screen asks
                            // again first.
                            callPermissionRequested = true;
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_PERMISSIONS);
                        } else {
                            AlertDialog dialog = new AlertDialog.Builder(WaitForOrderActivity.this)
                                    .setMessage("您需要在设置里打开权限。")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens the general settings screen, from which the
                                            // user reaches the permission.
                                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .create();
                            dialog.show();
                        }
                        // Returns without dialing; once the permission is granted, another tap on
                        // the confirm button is needed.
                        return;
                    } else {
                        callPhone(driverPhone);
                        orderRemindDialog.dismiss();
                    }
                } else {
                    callPhone(driverPhone);
                    orderRemindDialog.dismiss();
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemindDialog.dismiss();
            }
        });
        orderRemindDialog.show();
    }
    public void callUs() {
        // Same permission flow as call(), dialing the fixed number shown in the dialog instead of
        // the driver.
        orderRemindDialog = new CustomDialog(WaitForOrderActivity.this, "联系客服", "4000000000", "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)
                                || !callPermissionRequested) {
                            callPermissionRequested = true;
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_PERMISSIONS);
                        } else {
                            AlertDialog dialog = new AlertDialog.Builder(WaitForOrderActivity.this)
                                    .setMessage("您需要在设置里打开权限。")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .create();
                            dialog.show();
                        }
                        return;
                    } else {
                        callPhone("4000000000");
                        orderRemindDialog.dismiss();
                    }
                } else {
                    callPhone("4000000000");
                    orderRemindDialog.dismiss();
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemindDialog.dismiss();
            }
        });
        orderRemindDialog.show();
    }
    public void showCancleDialog() {
        // Warns before cancelling; confirming closes the dialog and opens PassageCancleActivity
        // for a reason, whose result comes back in onActivityResult under 1348.
        orderRemindDialog = new CustomDialog(WaitForOrderActivity.this, "取消订单", "司机正在赶来,请您耐心等待，这可能会影响到您之后的叫车成功率", "仍要取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemindDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), PassageCancleActivity.class);
                intent.putExtra("serviceId",serviceId);
                startActivityForResult(intent,1348);
            }
        }, "在等一会", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemindDialog.dismiss();
            }
        });
        orderRemindDialog.show();
    }
    /**
     * ACTION_CALL places the call without a dialer confirmation and needs CALL_PHONE; both callers
     * check it first on API 23 and above.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * 开启定时任务
     */
    private void startTimer(final long countTime) {
        // Negative start offsets are clamped to 0; init passes 0, so the counter starts from zero.
        long countTimes;
        if (countTime < 0) {
            countTimes = 0;
        } else {
            countTimes = countTime;
        }
        final long finalCountTime = countTimes;
        // Emits 0, 1, 2 and so on once per second, starting at once; onBackpressureDrop discards
        // ticks the subscriber can't keep up with instead of buffering them.
        mTimerSubscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .compose(RxManager.rxSchedulerHelper())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long s) {
                        return finalCountTime + s;
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mCurrentTime = aLong;
                        // hours holds whole minutes within the current hour: 3725 s gives 3725 %
                        // 3600 = 125, 125 / 60 = 2, and 3725 % 60 = 5, shown as "02:05", so the
                        // display wraps every hour.
                        long hours = aLong % 3600 / 60;
                        long mint = aLong % 60;
                        String time = String.format("%02d:%02d", hours, mint);
                        waitTime = time;
                        tv_times.setText(waitTime);
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Removes the queued poll so the handler no longer runs it after the screen is gone; the
        // timer is unsubscribed as well so it stops writing to tv_times.
        handler.removeCallbacks(runnable);
        if (mTimerSubscription != null && !mTimerSubscription.isUnsubscribed())
            mTimerSubscription.unsubscribe();// 停止计时
    }
    @OnClick({R.id.fl_back, R.id.bt_cancleorder})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The cancel button goes straight to the cancel-reason screen under request 1348, without
        // the confirmation dialog or status check used by the tvCancleorder link.
        if (id == R.id.bt_cancleorder) {
            Intent intent = new Intent(getApplicationContext(), PassageCancleActivity.class);
            intent.putExtra("serviceId",serviceId);
            startActivityForResult(intent,1348);
        } else if (id == R.id.fl_back) {
            finish();
        }
    }
    /**
     * Shows a one-button notice; it reuses the notFenXiang field that the type "1" status 5 path
     * also assigns.
     */
    private void showNotFenXiang() {
        notFenXiang = new CustomDialog(WaitForOrderActivity.this, "温馨提示:", "司机还未接单,请先取消订单后再退出！", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notFenXiang.dismiss();
            }
        });
        notFenXiang.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Polling is stopped before the cancel request is sent; a refused cancel starts it again.
        // With RESULT_OK, data is expected to carry the "reson" extra.
        if(requestCode==1348&&resultCode==RESULT_OK){
            isColoe=false;
            String reson=data.getStringExtra("reson");
            ApiService.passageCancleOrder(tripId, reson, new StringCallback() {
                  @Override
                  public void onError(Call call, Exception e, int id) {

                  }

                  @Override
                  public void onResponse(String response, int id) {
                      // Success is the reply's code "200"; any other reply is a refusal.
                      BaseCode reply = JsonUtils.jsonObject(response, BaseCode.class);
                      // Comparing with "200" as the receiver keeps a null code from throwing.
                      if (reply != null && "200".equals(reply.getCode())) {
                          Toast.makeText(WaitForOrderActivity.this, "您已取消该订单！", Toast.LENGTH_SHORT).show();
                          finish();
                      } else {
                          Toast.makeText(WaitForOrderActivity.this, "行程中无法取消订单！", Toast.LENGTH_SHORT).show();
                          isColoe = true;
                          // Removing first keeps a single chain: a run still queued from before
                          // the stop would otherwise post itself again now that isColoe is true,
                          // giving two polls every five seconds.
                          handler.removeCallbacks(runnable);
                          handler.post(runnable);
                      }
                  }
              });
        }
      }
    @Override
    public void onMapClick(LatLng latLng) {
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }
    @Override
    public void onInfoWindowClick(Marker marker) {
    }
    @Override
    public View getInfoWindow(Marker marker) {
        // Builds the whole info window from item_img with the marker's attached object as its
        // text; only the serviceId "4" marker gets an object, set from the intent's text extra.
        String title=(String) marker.getObject();
        View view = View.inflate(getApplicationContext(),R.layout.item_img,null);
        TextView tv_tit = view.findViewById(R.id.tv_tit);
        tv_tit.setText(title);
        marker.showInfoWindow();
        return view;
    }
    @Override
    public View getInfoContents(Marker marker) {
        // Not consulted while getInfoWindow returns a view.
        return null;
    }
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // serviceId "4" ignores the route result: it zooms to level 16, marks the start point with
        // a different icon, centers on it and opens that marker's info window with the intent's
        // text.
        if(serviceId.equals("4")){
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_location)));
            aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.valueOf(startPointParts[1]),Double.valueOf(startPointParts[0]))));
            marker.setObject(getIntent().getStringExtra("text"));
            marker.showInfoWindow();
        }else {
            // Clearing removes the markers from setfromandtoMarker before the route overlay is
            // drawn.
            aMap.clear();
            // 1000 is the AMap search success code; any other code or an empty result shows a
            // no-data toast.
            if (errorCode == 1000) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        mDriveRouteResult = result;
                        // Only the first returned path is drawn.
                        final DrivePath drivePath = mDriveRouteResult.getPaths()
                                .get(0);
                        if (drivePath == null) {
                            return;
                        }
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                this, aMap, drivePath,
                                mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null);
                        drivingRouteOverlay.setNodeIconVisibility(false);
                        drivingRouteOverlay.setIsColorfulline(true);
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.addToMap();
                        // Moves the camera to fit the drawn route.
                        drivingRouteOverlay.zoomToSpan();
                        int dis = (int) drivePath.getDistance();
                        int dur = (int) drivePath.getDuration();
                        String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                        float taxiCost = (int) mDriveRouteResult.getTaxiCost();
                    } else if (result != null && result.getPaths() == null) {
                        Toast.makeText(this, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Once a status 5 dialog has been created in notFenXiangs, every resume shows it again, so
        // returning to the screen brings the cancel notice back.
        if(notFenXiangs!=null){
            notFenXiangs.show();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map view keeps its state when the activity is recreated.
        mapView.onSaveInstanceState(outState);
    }



}
