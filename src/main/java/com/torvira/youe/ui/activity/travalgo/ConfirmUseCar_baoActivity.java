/*
 * Shows a confirm screen for a chartered car booking. It reads the start location, area code,
 * service type, booking time and day count from the launching intent, marks the start on an AMap
 * view and asks the server for a price for the selected car type. Changing the radio selection
 * puts the price back to the 1365 placeholder and requests a new quote; confirm and the price list
 * link both refuse to go on while that placeholder is still set. Confirming posts an order built
 * from these fields and, on success, hands the trip id to the waiting screen. mapView receives the
 * activity's lifecycle calls.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AddOrderBean;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.OrderBean;
import com.torvira.youe.api.PriceBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.util.AMapUtil;
import com.torvira.youe.util.JsonUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ConfirmUseCar_baoActivity extends MyBaseActivity{
    FrameLayout flBack;
    TextView tvTitle;
    ImageView ivLocation;
    Button btConfirm;
    TextView tv_quan;
    TextView tv_price;

    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup rg;


    private String sLat;
    private String sLon;
    private String sName;
    private String adcode;
    private String eLat;
    private String eLon;
    private String eName;
    private String serviceType;
    private String baotime;
    private String baoday;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private final int ROUTE_TYPE_DRIVE = 2;
    private MapView mapView;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    private AMap aMap;
    String number="1";
    /**
     * Sent as callContactState; nothing in this class changes it, so orders go out with "0".
     */
    private int isCallForOthers=0;
    private ArrayList<String> strings;
    /**
     * price starts at 1365 and is reset to it on every car type change; that exact value marks "no
     * quote yet" for the confirm and price list checks.
     */
    private double dis,dur,price=1365,offsetPrice;
    /**
     * Selected car type, 1 to 3 for rb1 to rb3; each price response is compared against this field
     * so that a quote for a type no longer selected is dropped.
     */
    private int carType=1;
    /**
     * Text for the start marker's info window, e.g. baoday "2" makes it end in "包车2天"; it stays
     * empty until the map has loaded and is also passed on to the waiting screen.
     */
    private String info="";
    @Override
    protected void init() {
        tvTitle.setText("确认用车");
        sLat=getIntent().getStringExtra("sLat");
        sLon=getIntent().getStringExtra("sLon");
        sName=getIntent().getStringExtra("sName");
        adcode=getIntent().getStringExtra("adcode");
        eLat=getIntent().getStringExtra("eLat");
        eLon=getIntent().getStringExtra("eLon");
        eName=getIntent().getStringExtra("eName");
        serviceType=getIntent().getStringExtra("serviceTy");
        baoday=getIntent().getStringExtra("baoday");
        baotime=getIntent().getStringExtra("baotime");
        // A missing sLat or sLon extra makes Double.valueOf throw a NullPointerException, and a
        // non-numeric one a NumberFormatException, so the launching screen must supply both.
        mStartPoint = new LatLonPoint(Double.valueOf(sLat), Double.valueOf(sLon));
        mEndPoint = new LatLonPoint(Double.valueOf(sLat), Double.valueOf(sLon));

        mapView = findViewById(R.id.route_map);
        // getMap below relies on the view having received onCreate first.
        mapView.onCreate(getBundle());// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            new MapStyleUtil(getApplicationContext(), aMap);
        }
        aMap.setMyLocationEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomPosition(1);
        aMap.getUiSettings().setLogoPosition(2);
        //隐藏.缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        // The checked-change listener is attached further down, so checking rb1 here triggers
        // nothing and the first quote for type 1 is requested explicitly; the field carType is
        // already 1, so that response passes the type check.
        rb1.setChecked(true);
        cacluPrice(dis,dur,1);
        // Markers are added only once the map has loaded: the start marker carries info as its
        // object and opens its window at once, and the camera moves to the start point.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                Marker marker=aMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(mStartPoint))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_location)));
                aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.valueOf(sLat),Double.valueOf(sLon))));
                info=baotime+"用车,包车"+baoday+"天";
                marker.setObject(info);
                marker.showInfoWindow();
            }
        });
        // Supplies the whole info window by inflating item_img and writing the marker's object
        // into tv_tit, so any marker that shows a window must carry a String object or the cast
        // throws.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View infoWindow = View.inflate(getApplicationContext(),R.layout.item_img,null);
                String info=(String)marker.getObject();
                TextView tv_tit=infoWindow.findViewById(R.id.tv_tit);;
                tv_tit.setText(info);
                marker.showInfoWindow();
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        // Each branch resets price to 1365 and offsetPrice to 0, which blocks confirming until the
        // new quote arrives, and requests a quote for the new type. The rb3 branch sets carType
        // after issuing the request; the response check runs later in its callback and then sees
        // 3.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb1:
                        price=1365;
                        offsetPrice=0;
                        carType=1;
                        cacluPrice(dis,dur,1);
                        break;
                    case R.id.rb2:
                        carType=2;
                        price=1365;
                        offsetPrice=0;
                        cacluPrice(dis,dur,2);
                        break;
                    case R.id.rb3:
                        price=1365;
                        offsetPrice=0;
                        cacluPrice(dis,dur,3);
                        carType=3;
                        break;
                }
            }
        });
    }

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;

    /**
     * Starts a location client whose listener does nothing with each fix; the options below make
     * it keep reporting rather than report once.
     */
    private void initLoc(){

        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

            }
        });
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //是否返回地址信息
        mLocationOption.setNeedAddress(true);

        //返回的定位结果是否是第一次定位值，如果设置后为true，不会频繁的回调定位结果，只会在第一次定位的时候回调该接口一次，如果需要一直监听，则需要设置为false。
        mLocationOption.setOnceLocation(false);

        //是否主动扫描WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许mock定位数据
        mLocationOption.setMockEnable(false);
        //设置定位频率，2秒定位一次
        mLocationOption.setInterval(2000);

        //给客户端设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //开始定位
        mLocationClient.startLocation();
    }

    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_location)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_con_ucar;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_location:
                break;

            case R.id.bt_confirm:
                //执行提交
                if(price==1365){
                    Toast.makeText(this,"价格计算错误！",Toast.LENGTH_SHORT).show();
                    return;
                }
                commitResult();
                break;
            case R.id.ll_rppt:
                //执行清单
                if(price!=1365) {
                    // Every value goes across as a string, e.g. price 88.0 becomes "88.0", with
                    // type "3".
                    Intent intent = new Intent(getApplicationContext(), PingcheYuguActivity.class);
                    intent.putExtra("price_all",""+price);
                    intent.putExtra("price_off",""+offsetPrice);
                    intent.putExtra("carType",""+carType);
                    intent.putExtra("service",serviceType);
                    intent.putExtra("type","3");
                    startActivity(intent);
                }else{
                    Toast.makeText(this,"正在计算价格!",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds an order from the start point alone: endAddress and endPoint are empty, startPoint is
     * written longitude first as "lon,lat", days is baoday and estAmount the last stored quote.
     */
    public void commitResult() {
        OrderBean orderBean = new OrderBean();
        orderBean.serviceTypeId = serviceType;
        orderBean.appointmentTime = baotime;
        orderBean.areaId = adcode;
        orderBean.callContactState = ""+isCallForOthers;
        orderBean.memberNum = "1";
        orderBean.days = baoday;
        orderBean.startAddress = sName;
        orderBean.endAddress = "";
        orderBean.useType = "2";
        // App.mUserInfoBean must already be set; otherwise this throws before any request is made.
        orderBean.userId = App.mUserInfoBean.getEmployee_id();
        orderBean.remark = "";
        orderBean.startPoint = sLon + "," + sLat;
        orderBean.endPoint = "";
        orderBean.transportWay = "";
        orderBean.estAmount = ""+price;
        orderBean.carType = ""+carType;
        orderBean.riderPhone = "";
        ApiService.addOrder(orderBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(ConfirmUseCar_baoActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    AddOrderBean addOrderBean = JsonUtils
                            .jsonObject(s, AddOrderBean.class);
                    // Only code "200" goes on. A null getCode() throws here, and a null
                    // addOrderBean reaches the else branch, where getMsg() throws; both end in the
                    // catch below without a message.
                    if (addOrderBean != null && addOrderBean.getCode().equals("200")) {

                        if(addOrderBean.getData()!=null){

                            AddOrderBean.DataBean dataBean=addOrderBean.getData();
                            int tripOrderId=dataBean.getTripOrderId();
                            String startPoint=dataBean.getStartPoint();
                            String endPoint=dataBean.getEndPoint();

                            Intent intent = new Intent(getApplicationContext(),WaitForOrderActivity.class);
                            intent.putExtra("type","1");
                            intent.putExtra("tripId",""+tripOrderId);
                            intent.putExtra("serviceId",serviceType);
                            intent.putExtra("startPoint",startPoint);
                            intent.putExtra("text",info);
                            // An empty end point from the server is replaced by the start point
                            // for the waiting screen; a null endPoint throws and is caught below,
                            // leaving the user on this screen.
                            if(endPoint.equals("")){
                                intent.putExtra("endPoint",startPoint);
                            }else{
                                intent.putExtra("endPoint",endPoint);
                            }
                            startActivity(intent);
                            finish();


                        }

                    } else {
                        Toast.makeText(ConfirmUseCar_baoActivity.this, addOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Requests a quote for the given car type, using the current serviceType, adcode and baoday
     * plus fixed arguments. A response with code "200" and data, for a type that is still
     * selected, stores price and offsetPrice and updates both labels.
     */
    private void cacluPrice(double dis, double dur, int carType) {
        String employeeId = App.mUserInfoBean.getEmployee_id();
        ApiService.gusuanPrice(
                serviceType + "",
                adcode,
                "",
                "0.5" ,
                "10.0",
                employeeId,
                "2",""+carType,baoday,
                "",
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // price stays at 1365 after a failure, so confirm stays blocked until a
                        // different car type is selected and a new request succeeds.
                        Toast.makeText(ConfirmUseCar_baoActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            PriceBean priceBean = JsonUtils
                                    .jsonObject(s, PriceBean.class);
                            if (priceBean != null && priceBean.getCode().equals("200")
                                    && carType == ConfirmUseCar_baoActivity.this.carType) {
                                if (priceBean.getData() != null) {
                                    PriceBean.DataBean dataBean = priceBean.getData();
                                    price=dataBean.getPrice();
                                    offsetPrice=dataBean.getOffsetPrice();
                                    // e.g. offsetPrice 5.0 is shown as "券已抵5.0元", since
                                    // concatenating a double keeps the decimal.
                                    tv_quan.setText("券已抵"+offsetPrice+"元");
                                    // The label shows getEstimatePrice, while price keeps
                                    // getPrice; the stored price is what confirm checks and what
                                    // is sent as estAmount.
                                    tv_price.setText(dataBean.getEstimatePrice()+"");

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /******************************************以下为统一的地图生命周期方法**********************************************/


    @Override
    protected void onResume() {
        // mapView is assigned in init, so each of these forwards assumes init has already run.
        super.onResume();
        mapView.onResume();  //必须实现
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();  //必须实现
    }

    @Override
    protected void onSaveInstanceState(Bundle arg0) {
        super.onSaveInstanceState(arg0);
        mapView.onSaveInstanceState(arg0);  //必须实现
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();    //必须实现
    }

    private void registerListener() {
    }
}
