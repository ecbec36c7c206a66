/*
 * Lets a user confirm a car booking between the start and end points passed in the launching
 * Intent: it shows the driving route on an AMap view, quotes two fare options and submits the
 * order. On init it marks both points, starts an asynchronous drive-route search and asks the
 * server for its current time. The route reply clears the map, draws the first path and requests a
 * quote for each option. The time reply fills the day lists that the time picker needs before it
 * will open. Picker choices, passenger count, remark and rider phone are kept in fields that
 * commitResult reads to build an OrderBean, and the remark and contact screens report back through
 * onActivityResult and an EventBus event.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.pickerview.OptionsPickerViewForYE;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AddOrderBean;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.OrderBean;
import com.torvira.youe.api.PriceBean;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.model.bean.SystemTimeBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.widgets.DrivingRouteOverlay;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.util.AMapUtil;
import com.torvira.youe.util.JsonUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 确认用车
 */
public class ConfirmCarActivity extends MyBaseActivity implements AMap.OnMapClickListener,
		AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener{

	@BindView(R.id.ll_root)
	LinearLayout ll_root;
	@BindView(R.id.ll_select_people)
	LinearLayout llSelectPeople;
	@BindView(R.id.ll_liuyan)
	LinearLayout llLiuyan;
	@BindView(R.id.mapView)
	MapView mapView;
    @BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tv_usecar)
    TextView tvUsecar;
    @BindView(R.id.tv_time)
	TextView tvTime;

	@BindView(R.id.parentView)
	RelativeLayout parentView;
	@BindView(R.id.bt_confirm)
	Button btConfirm;
	@BindView(R.id.tv_liuyan)
	TextView tv_liuyan;
	@BindView(R.id.tv_dai)
	TextView tv_dai;
	private String serviceType;
    private int timePickerHour;
    private int timePickerMinite;
	@BindView(R.id.ll_ping1)
	LinearLayout llPing1;
	@BindView(R.id.ll_ping2)
	LinearLayout llPing2;
	@BindView(R.id.iv_location)
	ImageView ivLocation;
	@BindView(R.id.fl_back)
	FrameLayout flBack;
	@BindView(R.id.tv1)
	TextView tv1;
	@BindView(R.id.tv2)
	TextView tv2;
	@BindView(R.id.tv3)
	TextView tv3;
	@BindView(R.id.tv4)
	TextView tv4;
	@BindView(R.id.tv5)
	TextView tv5;
	@BindView(R.id.tv6)
	TextView tv6;
	@BindView(R.id.tv7)
	TextView tv7;
	@BindView(R.id.tv8)
	TextView tv8;
	@BindView(R.id.tv9)
	TextView tv9;
	@BindView(R.id.tv10)
	TextView tv10;
	private AMap aMap;

	private TimeSelector timeSelector;
	private String startTime;
	private String carType;
	/**
	 * adcode and the start and end coordinates and names come from Intent extras in init. The
	 * coordinates stay as strings because the order sends them as "lon,lat" text; init also parses
	 * them into LatLonPoints.
	 */
	private String adcode="";
	private String sLat="",sLon="";
    private String sName="";
    private String eLat="",eLon="";
    private String eName="";
    private String appointmentTime;
    private Subscription subscriptionTime;
    private DriveRouteResult mDriveRouteResult;
	private LatLonPoint mStartPoint ;//起点
	private LatLonPoint mEndPoint;//终点
	private RouteSearch mRouteSearch;
	/**
	 * Only this route type sends a query in searchRouteResult; any other value makes the search do
	 * nothing.
	 */
	private final int ROUTE_TYPE_DRIVE = 2;

    /**
     * Converted duration and length of the first drive path. dis stays 0 until the route reply
     * arrives, and the passenger picker uses that to tell that pricing cannot start yet.
     */
    private double dur;
	private double dis;
	/**
	 * Passenger count sent with quote type 1 and with the order. It is set from the first
	 * character of the chosen picker label, so "3人" gives "3".
	 */
	String number = "1";
    private String selectedDate;
    private String selectedHour;
    private String selectedMinute;
	/**
	 * "0" selects option 1 (price) and "1" option 2 (price1). click1 and click2 set it, and
	 * commitResult picks estAmount by it.
	 */
	private String useCarType = "0";
	/**
	 * 1 only when a rider phone other than the user's own has been chosen; riderPhone is sent only
	 * then.
	 */
	private int isCallForOthers = 0;
	/**
	 * The confirm button refuses to submit while price still equals 1365 or price1 still equals
	 * 1092. Both quote replies must therefore have changed them, even though only one is charged.
	 */
	private double price = 1365;
	private double price1 = 1092;
	private String others_tel = "";
	String remerk = "";
	/**
	 * Full quote data for option 1 (beanPing) and option 2 (beanBao), handed to
	 * PingcheYuguActivity; each is null until its quote reply arrives.
	 */
	PriceBean.DataBean beanPing;
	/**
	 * Which option card is selected; tapping the card that is already selected opens its price
	 * detail instead of selecting it.
	 */
	private boolean isSelectP1 = true;
	private boolean isSelectP2 = false;
	PriceBean.DataBean beanBao ;

	private String peopleNum = "";
	private String currentSystemTime = "2017-01-01 00:00:00";
    private String SecondCurrentSystemTime = "2017-01-01 00:00:00";

	//联动选择器
	private OptionsPickerViewForYE<String> mChooseTimePickView = null;
	/**
	 * Picker columns: months holds day labels, hours holds two-digit hours and seconds holds
	 * quarter-hour minutes. dayDates holds the yyyy-MM-dd string for the months entry at the same
	 * index.
	 */
	private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> seconds = new ArrayList<>();
    private ArrayList<String> dayDates = new ArrayList<>();
	private String yearPrefix;
    private int TimeCount;
    /**
     * Null until initStartTime runs after the server time reply; initChooseDate will not open the
     * picker while it is null.
     */
    private String hourString;
    private boolean isExceed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_ucar;
    }

	@Override
	protected void init() {
		  // Captured once and used for the year prefix, the default appointmentTime and the first
		  // time label.
		  Date date = new Date();
	     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-");
	     yearPrefix = sdf.format(date);
	     // Asynchronous, so the picker data is built only when the reply arrives, possibly well
	     // after init has returned.
	     getSystemTime();
		// Paired with the unregister in onDestroy, so handleEvent receives events only while this
		// activity exists.
		EventBus.getDefault().register(this);
		tvTitle.setText("确认用车");

        // The launching Intent must supply sLat, sLon, eLat and eLon as numeric strings and a
        // non-null serviceTy, because they are parsed and compared below.
        sLat = getIntent().getStringExtra("sLat");
        sLon = getIntent().getStringExtra("sLon");
        sName = getIntent().getStringExtra("sName");
        adcode = getIntent().getStringExtra("adcode");
        eLat = getIntent().getStringExtra("eLat");
        eLon = getIntent().getStringExtra("eLon");
        eName = getIntent().getStringExtra("eName");
        serviceType = getIntent().getStringExtra("serviceTy");
        carType = getIntent().getStringExtra("carType");
        // Service types "1" and "2" relabel tv2 and tv7; any other type keeps the layout's text.
        if (serviceType.equals("1")) {
			tv2.setText("预估价");
			tv7.setText("预估价");
		}else if(serviceType.equals("2")){
            tv2.setText("预估价");
            tv7.setText("预估价");
        }
	    //绑定时间控件
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat formatter1 = new SimpleDateFormat("M月d日 EEEE HH:mm");
		// Order time used by commitResult when the quarter-hour picker has never confirmed a
		// choice.
		appointmentTime = formatter.format(date);
		tvTime.setText(formatter1.format(date));
		// The handler writes the chosen text into tvTime only; it changes neither appointmentTime
		// nor selectedDate.
		timeSelector = new TimeSelector(ConfirmCarActivity.this, new TimeSelector.ResultHandler() {
			@Override
			public void handle(String time) {
				if(tvTime != null) tvTime.setText(time);
			}
		}, appointmentTime, "2020-12-31 23:59:59");

		// Both points must exist before setfromandtoMarker and searchRouteResult below, which read
		// them.
		mStartPoint = new LatLonPoint(Double.valueOf(sLat), Double.valueOf(sLon));
		mEndPoint = new LatLonPoint(Double.valueOf(eLat), Double.valueOf(eLon));


		// The MapView needs onCreate before getMap and before the lifecycle calls forwarded in
		// onResume, onPause, onSaveInstanceState and onDestroy.
		mapView.onCreate(getBundle());// 此方法必须重写
		if(aMap == null){
			aMap = mapView.getMap();
			new MapStyleUtil(getApplicationContext(), aMap);//设置地图风格


		}
		// The route listener is attached before the query below is sent, so the asynchronous reply
		// has somewhere to go.
		registerListener();
		mRouteSearch = new RouteSearch(this);
		mRouteSearch.setRouteSearchListener(this);
		// onDriveRouteSearched calls aMap.clear(), which removes these markers before it draws the
		// route.
		setfromandtoMarker();
		searchRouteResult(ROUTE_TYPE_DRIVE, 0);


		aMap.getUiSettings().setZoomControlsEnabled(false);
		//设置定位按钮不显示
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		//设置修改logo图标边距
		aMap.getUiSettings().setLogoBottomMargin(-50);
		aMap.getUiSettings().setGestureScaleByMapCenter(true);
	}


	/**
	 * 开始搜索路径规划方案
	 */
	public void searchRouteResult(int routeType, int mode) {
		// mEndPoint is not checked; init always sets both points together.
		if (mStartPoint == null) {
			return;
		}

		LatLonPoint  mStartPoint1 = mStartPoint;
		LatLonPoint mEndPoint1 = mEndPoint;


		// The result arrives in onDriveRouteSearched; init passes mode 0.
		final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
				mStartPoint1, mEndPoint1);
		if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
			RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
					null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
			mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
		}
	}

	/**
	 * 注册监听
	 */
	private void registerListener() {
		// This activity implements all four callbacks. The click and info-window handlers do
		// nothing, onMarkerClick returns false, and both info-window builders return null.
		aMap.setOnMapClickListener(ConfirmCarActivity.this);
		aMap.setOnMarkerClickListener(ConfirmCarActivity.this);
		aMap.setOnInfoWindowClickListener(ConfirmCarActivity.this);
		aMap.setInfoWindowAdapter(ConfirmCarActivity.this);
	}

	/**
	 * 添加起点和终点标记
	 */
	private void setfromandtoMarker() {
		aMap.addMarker(new MarkerOptions()
				.position(AMapUtil.convertToLatLng(mStartPoint))
				.icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidian)));
		aMap.addMarker(new MarkerOptions()
				.position(AMapUtil.convertToLatLng(mEndPoint))
				.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ensss)));
	}

	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

	}

	@Override
	public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

	}

    private ArrayList<String> strings;
    private void initSelectPeople() {
        // A new popup, adapter and strings list are built on every tap. The item handler reads the
        // strings field, which holds the latest popup's list.
        ShopPopUpwindow popupWindow = new ShopPopUpwindow(this, R.layout.pop_usercar);

        RecyclerView rc_car = popupWindow.getContentView().findViewById(R.id.rc_car);
        rc_car.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rc_car.setLayoutManager(new LinearLayoutManager(ConfirmCarActivity.this, RecyclerView.VERTICAL, false));

        CommonRecyclerViewAdapter orderAdapter = new CommonRecyclerViewAdapter<>(ConfirmCarActivity.this, R.layout.item_tes,
                new CommonRecyclerViewAdapter.OnRecyclerItemClickListener(){
                    @Override
                    public void onItemClick(View view, int position) {
                        popupWindow.dismiss();
                        String pepNum = strings.get(position);
                        // Only the first character is kept, so labels must begin with a
                        // single-digit count; the list built below runs from 1人 to 4人.
                        number = pepNum.charAt(0)+"";
                        tvUsecar.setText("乘车人数" + pepNum);
                        // Only quote type 1 is refreshed, because type 2 always sends a count of
                        // "1".
                        if(dis!=0){
                            cacluPrice(dis, dur,1);
                        }else{
                            Toast.makeText(ConfirmCarActivity.this, "正在规划路径!", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new CommonRecyclerViewAdapter.ItemBinder<String>() {
                    @Override
                    public void bindData(String itemData, View view) {
                        TextView tvTime = view.findViewById(R.id.tvtie);
                        tvTime.setText(itemData);
		            }
		        }
		);
		//设置适配器
		rc_car.setAdapter(orderAdapter);
		strings = new ArrayList<String>();
		// i runs from 1 to 4, giving four labels.
		for (int i = 1; i < 5; i++) {
			strings.add(i+"人");
		}
		orderAdapter.setDataSource(strings);//设置人数选项

		popupWindow.showAtBottoms1(parentView);

	}

	/**
	 * 设置页面透明度
	 */
	protected void setWindowBack(float alpha) {
		// The alpha applies to the whole window: 1 is opaque and 0 is transparent.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// 设置该界面背景颜色的透明度
		params.alpha = alpha;
		getWindow().setAttributes(params);
	}

	@OnClick({R.id.iv_location,R.id.bt_confirm,R.id.tv_time,R.id.tv_usecar,R.id.fl_back,
			R.id.ll_select_people,R.id.ll_liuyan,R.id.ll_ping1,R.id.ll_ping2})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_time:
				initChooseDate();
				break;
			case R.id.tv_usecar:
				initSelectPeople();
				break;
			case R.id.ll_ping1:
				// Option 1 is priced by passenger count, so the count row is shown here; option 2
				// hides it.
				tvUsecar.setVisibility(View.VISIBLE);
				Intent intent1 = new Intent(getApplicationContext(), PingcheYuguActivity.class);
				// A tap on the unselected card selects it through click1. A tap on the selected
				// card opens the detail screen with beanPing's price and offset price, or shows a
				// toast if that quote has not arrived.
				if (isSelectP1) {
					if (beanPing != null) {
						intent1.putExtra("price_all",beanPing.getPrice()+"");
						intent1.putExtra("price_off",beanPing.getOffsetPrice()+"");
						intent1.putExtra("type","1");
						intent1.putExtra("service",serviceType);
						startActivity(intent1);
					}else{
						Toast.makeText(ConfirmCarActivity.this, "正在计算价格！", Toast.LENGTH_SHORT).show();

					}
				} else {
					click1();
				}
				break;
			case R.id.ll_ping2:
				isSelectP1 = false;
				Intent intent2 = new Intent(getApplicationContext(), PingcheYuguActivity.class);
				tvUsecar.setVisibility(View.GONE);
				// Same rule as option 1, using beanBao and click2.
				if (isSelectP2) {
					if (beanBao != null) {
						intent2.putExtra("price_all",beanBao.getPrice()+"");
						intent2.putExtra("price_off",beanBao.getOffsetPrice()+"");
						intent2.putExtra("type","2");
						intent2.putExtra("service",serviceType);
						startActivity(intent2);
					}else{
						Toast.makeText(ConfirmCarActivity.this, "正在计算价格！", Toast.LENGTH_SHORT).show();
					}
				} else {
					click2();
				}
				break;
			case R.id.iv_location:
				break;
            case R.id.ll_select_people:
                Intent intent3 = new Intent(ConfirmCarActivity.this, AddContactActivity.class);
                // 1638 identifies the contact screen's result in onActivityResult.
                startActivityForResult(intent3,1638);
                break;
			case R.id.bt_confirm:
                if(tvTime.getText().toString().equals("")){
                    Toast.makeText(this, "请选择用车时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A failed or non-200 quote reply leaves the starting value in place and blocks
                // submission until a new quote succeeds; for option 1 a new quote is sent by
                // picking the passenger count again.
                if(price == 1365) {
					Toast.makeText(this, "价格计算错误,请重新选择用车类型！", Toast.LENGTH_SHORT).show();
					return;
				}
				if(price1 == 1092) {
					Toast.makeText(this, "价格计算错误,请重新选择用车类型！", Toast.LENGTH_SHORT).show();
					return;
				}
				commitResult();
				break;
			case R.id.fl_back:
				finish();
				break;
			case R.id.ll_liuyan:
				Intent intent = new Intent(ConfirmCarActivity.this, AddRemerkActivity.class);
				intent.putExtra("remerk",remerk);
				// The current remark is passed so the remark screen can show it; its result
				// returns under code 1093.
				startActivityForResult(intent,1093);
				break;
		}
	}

	public void commitResult(){
		OrderBean bean = new OrderBean();
		bean.serviceTypeId = serviceType;
		// selectedDate is null until the quarter-hour picker confirms a choice; after that, the
		// picker's label replaces the default from init.
		if(selectedDate == null){
            bean.appointmentTime = appointmentTime;
        }else{
		    String time = selectedDate;
		    // Looks up the full calendar date, year included, stored for the picker's day label.
		    time = dayDates.get(months.indexOf(time));
            // months.indexOf requires selectedDate to be one of the current labels;
            // initChooseTimeData rebuilds months and dayDates together so the indexes line up. For
            // example, dayDates' yyyy-MM-dd entry with hour "14" and minute "30" gives "<day>
            // 14:30:00".
            bean.appointmentTime = time + " " + selectedHour + ":" + selectedMinute + ":00";
        }
		bean.areaId = adcode;
		bean.callContactState = isCallForOthers+"";
		bean.memberNum = number;
		bean.days = "0";
		bean.startAddress = sName;
		bean.endAddress = eName;
		bean.useType = useCarType;
		// App.mUserInfoBean must be set before this screen opens; cacluPrice, onActivityResult and
		// handleEvent read it too.
		bean.userId = App.mUserInfoBean.getEmployee_id();
		bean.remark = remerk;
		// Points are sent longitude first: sLon "120.1" and sLat "30.2" give "120.1,30.2".
		bean.startPoint = sLon+","+sLat;
		bean.endPoint = eLon+","+eLat;
		bean.transportWay = "";
		// useCarType "0" charges option 1's price, and any other value charges option 2's price1.
		double cura = useCarType.equals("0")?price:price1;
		bean.estAmount = cura+"";
		bean.carType = "";
		if(isCallForOthers==0){
			bean.riderPhone = "";
		}else{
			bean.riderPhone = others_tel;
		}
		// On a 200 reply with data, the trip id and the server's start and end points go to
		// WaitForOrderActivity and this screen finishes. A non-200 reply shows the server message,
		// and parse failures are only printed.
		ApiService.addOrder(bean,new StringCallback(){
			@Override
			public void onError(Call call, Exception e, int id) {
				Toast.makeText(ConfirmCarActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onResponse(String response, int id) {
				try {
					AddOrderBean bean = JsonUtils.jsonObject(response, AddOrderBean.class);
					if (bean != null){
						if (bean.getCode().equals("200")) {
							if(bean.getData()!= null) {
								AddOrderBean.DataBean data = bean.getData();
								int tripOrderId = data.getTripOrderId();
								String startPoint = data.getStartPoint();
								String endPoint = data.getEndPoint();
								Intent intent = new Intent(getApplicationContext(), WaitForOrderActivity.class);
								intent.putExtra("type","1");
								intent.putExtra("tripId",tripOrderId+"");
								intent.putExtra("serviceId",serviceType);
								intent.putExtra("startPoint",startPoint);
								intent.putExtra("endPoint",endPoint);
								startActivity(intent);
								finish();
							}
						}else{
							Toast.makeText(ConfirmCarActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	private void click2() {
        // The selected card's five labels get R.color.text and the other card's get R.color.text1;
        // click1 below is the mirror image and sets useCarType back to "0".
        isSelectP1 = false;
        isSelectP2 = true;
        tv6.setTextColor(getResources().getColor(R.color.text));
        tv7.setTextColor(getResources().getColor(R.color.text));
        tv8.setTextColor(getResources().getColor(R.color.text));
        tv9.setTextColor(getResources().getColor(R.color.text));
        tv10.setTextColor(getResources().getColor(R.color.text));
        useCarType = "1";
        tv1.setTextColor(getResources().getColor(R.color.text1));
        tv2.setTextColor(getResources().getColor(R.color.text1));
        tv3.setTextColor(getResources().getColor(R.color.text1));
        tv4.setTextColor(getResources().getColor(R.color.text1));
        tv5.setTextColor(getResources().getColor(R.color.text1));
	}

	private void click1() {
        isSelectP2 = false;
        isSelectP1 = true;
        tv1.setTextColor(getResources().getColor(R.color.text));
        tv2.setTextColor(getResources().getColor(R.color.text));
        tv3.setTextColor(getResources().getColor(R.color.text));
        tv4.setTextColor(getResources().getColor(R.color.text));
        tv5.setTextColor(getResources().getColor(R.color.text));
        tv6.setTextColor(getResources().getColor(R.color.text1));
        tv7.setTextColor(getResources().getColor(R.color.text1));
        tv8.setTextColor(getResources().getColor(R.color.text1));
        tv9.setTextColor(getResources().getColor(R.color.text1));
        tv10.setTextColor(getResources().getColor(R.color.text1));
        useCarType = "0";
	}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 1093 is the remark screen, 1638 the contact screen, and 55 a result
		// carrying a CarMeaageBean.
		if (requestCode == 1093){
			if (resultCode == RESULT_OK){
				remerk = data.getStringExtra("remerk");
				tv_liuyan.setText("已留言");
			}
		}
		if (requestCode == 1638){
			if (resultCode == RESULT_OK){
				String phone = data.getStringExtra("phone");
				// Picking the user's own phone undoes calling for others; any other phone becomes
				// the rider phone.
				if(App.mUserInfoBean.getTel().equals(phone)){
					tv_dai.setText("代人叫车");
					isCallForOthers = 0;
				}else{

					tv_dai.setText("已选择");
					others_tel = phone;
					isCallForOthers = 1;
				}
			}
		}

		// Unlike the other two codes, resultCode is not checked here; any non-null data is read
		// and its message becomes the remark.
		if (requestCode == 55){
			if (data != null){
				tv_liuyan.setText("已留言");
				App.carMeaageBean = (CarMeaageBean) data.getSerializableExtra("CarMeaageBean");
                remerk = App.carMeaageBean.getMessage();

			}
		}

    }

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		// Clearing removes the start and end markers and any earlier route before a new overlay is
		// drawn.
		aMap.clear();
		if(errorCode == AMapException.CODE_AMAP_SUCCESS){
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					mDriveRouteResult = result;
					final DrivePath drivePath = mDriveRouteResult.getPaths()
							.get(0);
					if(drivePath == null) {
						return;
					}
					DrivingRouteOverlay  drivingRouteOverlay = new DrivingRouteOverlay(
							this, aMap, drivePath,
							mDriveRouteResult.getStartPos(),
							mDriveRouteResult.getTargetPos(), null);
					drivingRouteOverlay.setNodeIconVisibility(false);
					drivingRouteOverlay.setIsColorfulline(true);
					drivingRouteOverlay.removeFromMap();
					drivingRouteOverlay.addToMap();
					drivingRouteOverlay.zoomToSpan();

					// The raw path values are cut to int and then converted by AMapUtil; both
					// quotes use the same converted values.
					int dis = (int) drivePath.getDistance();
					int dur = (int) drivePath.getDuration();
					this.dis = AMapUtil.getFriendlyLength(dis);
					this.dur = AMapUtil.getFriendlyTime(dur);
					mDriveRouteResult.getTaxiCost();
					// Type 1 quotes option 1 with the chosen passenger count and type 2 quotes
					// option 2 with a count of "1". The replies may arrive in either order because
					// each writes its own fields.
					cacluPrice(this.dis, this.dur,1);
					cacluPrice(this.dis, this.dur,2);


				} else {
					Toast.makeText(ConfirmCarActivity.this, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(ConfirmCarActivity.this, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(ConfirmCarActivity.this, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {

	}
	/**
	 * Event 1006 carries an OtherPeopleBean and follows the same rule as the 1638 result;
	 * others_tel keeps its old value when the event's phone is null.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(EventCenter eventCenter) {
		switch (eventCenter.getEventCode()) {
			case 1006:
				OtherPeopleBean otherPeopleBean = (OtherPeopleBean) eventCenter.getData();
				if (App.mUserInfoBean.getTel().equals(otherPeopleBean.getOthers_tel())) {
					tv_dai.setText("代人叫车");
					isCallForOthers = 0;
				}else{
					tv_dai.setText("已选择");
					if(otherPeopleBean.getOthers_tel() != null)	others_tel = otherPeopleBean.getOthers_tel();
					isCallForOthers = 1;
				}
				break;
		}
	}

	private void cacluPrice(double dis,double du,int i){
        // peopleNum takes a copy of the count at request time.
        peopleNum = number;
		String userid = App.mUserInfoBean.getEmployee_id();
		// i selects the option: 1 sends use type "0" and the current passenger count, and 2 sends
		// "1" and count "1". Duration and distance go as double text, so 12.5 becomes "12.5".
		ApiService.gusuanPrice(serviceType+"",adcode,"",du+"",dis+"",userid,i==1?"0":"1","","",i==1?peopleNum:"1",new StringCallback(){
			@Override
			public void onError(Call call, Exception e, int id) {
				Toast.makeText(ConfirmCarActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onResponse(String response, int id) {
				try {
					PriceBean bean = JsonUtils.jsonObject(response, PriceBean.class);
					if (bean != null){
						if (bean.getCode().equals("200")) {
							if(bean.getData()!= null) {
								PriceBean.DataBean data = bean.getData();
								double offsetPrice = data.getOffsetPrice();
								// Service type "3" charges data.getPrice(), and other types charge
								// getEstimatePrice(). tv3 and tv8 always show the estimate, tv5
								// and tv10 the coupon offset.
								if (i == 1) {
									if(serviceType.equals("3")){
										price = data.getPrice();
									}else{
										price = data.getEstimatePrice();
									}
                                    beanPing = data;
									tv5.setText("券已抵" + offsetPrice + "元");
									tv3.setText(data.getEstimatePrice() + "");
								} else {
                                    if(serviceType.equals("3")){
                                        price1 = data.getPrice();
                                    }else{
                                        price1 = data.getEstimatePrice();
                                    }
                                    beanBao = data;
									tv10.setText("券已抵" + offsetPrice + "元");
									tv8.setText(data.getEstimatePrice() + "");
								}
							}
						}
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});

	}

	private void getSystemTime() {

		// The subscription is kept so onDestroy can cancel it and initChooseDate can tell whether
		// a request is still running.
		subscriptionTime = RxManager.getInstance().doSubscribe1(
				RetrofitHelper.getInstance().create().getSystemTime(),new RxSubscriber<SystemTimeBean>(ConfirmCarActivity.this) {

					@Override
					protected void _onNext(SystemTimeBean systemTimeBean) {
						currentSystemTime = systemTimeBean.getTime();

						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						try {
							Date date = formatter.parse(currentSystemTime);
							// 1*30*60*1000 is 1,800,000 ms, half an hour, so a server time of
							// 10:40:00 gives 11:10:00. The day lists start from this shifted time,
							// so after 23:30 the first day offered is the next day.
							String defaltTime=formatter.format(date.getTime() + 1*30*60*1000);
                            date = formatter.parse(defaltTime);
							initChooseTimeData(date);

						} catch (ParseException e) {
							e.printStackTrace();
						}
					}

					@Override
					protected void _onError(String message) {

					}
				}
		);
	}


	/**
	 *  选择时间
	 */
	private void initChooseDate () {

		// The picker is created once and reused; its columns are the shared lists refilled below
		// and in initChooseTimeData.
		if (mChooseTimePickView==null) {
			mChooseTimePickView = new OptionsPickerViewForYE<>(this);
		}

		mChooseTimePickView.setPicker(months, hours, seconds, true);
		//设置是否循环滚动
		mChooseTimePickView.setCyclic(false);

        // hourString is set only after the server time reply has been parsed, so until then the
        // server time is requested again and the picker is not shown.
        if (hourString == null) {
            if (subscriptionTime == null || subscriptionTime.isUnsubscribed()) getSystemTime();
            Toast.makeText(this, "正在获取时间，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        timePickerHour = Integer.parseInt(hourString);
        isExceed = false;
		Calendar calendar = Calendar.getInstance();
		// The minute and hour come from the device clock, not the server time. The hour and minute
		// columns depend only on this clock and not on the chosen day.
		int curMinite = calendar.get(Calendar.MINUTE);
		int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        curMinite = curMinite+0;
		// Only the quarters still ahead are offered: at 10:30 the choices are 30 and 45, at 10:20
		// 30 and 45, and at 10:50 the hour moves to 11 with 00, 15, 30 and 45.
		if (curMinite <= 45) {
			seconds.clear();
			for (int m = 0; m <= 45; m += 15) {
				if (m >= curMinite) seconds.add(m < 10 ? "0" + m : m + "");
			}
		} else if (curMinite <= 60) {
		    seconds.clear();
			curHour = curHour + 1;
			seconds.add("00");
			seconds.add("15");
			seconds.add("30");
			seconds.add("45");
		} else if (curMinite <= 75) {
			seconds.clear();
			curHour = curHour + 1;
			seconds.add("15");
			seconds.add("30");
			seconds.add("45");
		} else if (curMinite <= 90) {
			seconds.clear();
			curHour = curHour + 1;
			seconds.add("30");
			seconds.add("45");
		}

		hours.clear();
		// At 23:50 the hour moves to 24 and wraps to 0, so the hour column then lists 00 to 23.
		if (curHour > 23) {
			curHour = 0;
		}
        // With curHour 14, the column lists "14" to "23"; hours under 10 get a leading zero.
        for (int i = curHour; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }



		mChooseTimePickView.setShowLine(true);
		//设置默认选中的三级项目
		mChooseTimePickView.setSelectOptions(0, 0, 0);
		mChooseTimePickView.setOnoptionsSelectListener(new OptionsPickerViewForYE.OnOptionsSelectListener() {
			@Override
            public void onOptionsSelect(String date, String hour, String minute) {
				TimeCount = 0;
				selectedDate = date;
                selectedHour = hour;
                selectedMinute = minute;
                if(tvTime != null) tvTime.setText(date + " " + hour + ":" + minute);
                startTime = date + " " + hour + ":" + minute;
            }
        });
        mChooseTimePickView.show();

	}

	private void initChooseTimeData(Date date) {
		SimpleDateFormat formatter3= new SimpleDateFormat("M月dd日");
		SimpleDateFormat formatterDay = new SimpleDateFormat("yyyy-MM-dd");
		months.clear();
		dayDates.clear();
        hours.clear();
        seconds.clear();
        // i runs from 0 to 3, giving four days from the shifted server date, each label paired
        // with its yyyy-MM-dd string at the same index.
        for (int i = 0; i <= 3; i++) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// 往后推 i 天
			calendar.add(Calendar.DAY_OF_MONTH, i);
			Date date1 = calendar.getTime();
			String time3 = formatter3.format(date1);
			String week = ViewUtils.getWeek(date1);
			months.add(time3 + " " + week);
			dayDates.add(formatterDay.format(date1));
		}
        // Called last, so hourString is set only after the day lists are filled.
        initStartTime(date);
	}

    private void initStartTime(Date date) {
        SimpleDateFormat formatter= new SimpleDateFormat("M月dd日");
        SimpleDateFormat formatter4= new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatter1= new SimpleDateFormat("HH");
        SimpleDateFormat formatter2= new SimpleDateFormat("mm");
        // Setting hourString lets initChooseDate open the picker.
        hourString = formatter1.format(date);
        String hours = formatter1.format(date);
        String minites = formatter2.format(date);
        timePickerHour = Integer.parseInt(hours);
        timePickerMinite = Integer.parseInt(minites);
        String time = formatter.format(date);
        time = time+" ";
        String week = ViewUtils.getWeek(date);
        week = week+" ";
        // The label reads "<month>月<day>日 <week> HH:mm", and picker selections overwrite it later.
        startTime = time + week + formatter4.format(date);
    }

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The MapView must receive each of the activity's lifecycle calls to keep its rendering in
		// step.
		mapView.onResume();

	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mapView != null)mapView.onDestroy();
		// Cancels a pending server-time request, so its reply cannot reach the views after
		// destruction.
		if (subscriptionTime != null) subscriptionTime.unsubscribe();

		// Matches the register call in init.
		EventBus.getDefault().unregister(this);
	}


}
