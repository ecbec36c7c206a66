/*
 * Drives the confirm screen for an intercity ride: it shows the pickup and drop-off points on an
 * AMap map, walks the user through time, party-size or seat choices in popups, fetches prices and
 * submits the order. Requests go out through SureUseCarPresenter, and results come back through
 * the SureUseCarContract.View callbacks, which update shared fields such as order_type,
 * selectedBusNum, the pending and committed times, feeId, feeAmount, order_money and
 * driverSeatBean. There are two modes, picked from the price reply. Ordinary pricing uses
 * CallCarPriceBean. Seat mode sends the user to seat screens and prices carpool or charter from
 * seat replies. Submission is gated by mIsOk, set once a price has been shown, and by mSetEnabled,
 * which blocks a second submit until a reply or validation failure resets it.
 */
package com.torvira.youe.ui.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.google.gson.Gson;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.map.adapter.InfoWindowAdapter;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.model.bean.CallCarPriceBean;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.CheckSelectedTimeBean;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.model.bean.SeatBcOrderPriceBean;
import com.torvira.youe.model.bean.SpellSeatPriceBean;
import com.torvira.youe.presenter.SureUseCarPresenter;
import com.torvira.youe.presenter.contract.SureUseCarContract;
import com.torvira.youe.ui.GeoFenConst;
import com.torvira.youe.ui.activity.SpellDetailActivity;
import com.torvira.youe.ui.activity.SpellDetailSeatActivity;
import com.torvira.youe.ui.activity.SpellDrivingActivity;
import com.torvira.youe.ui.activity.SpellPayForActivity;
import com.torvira.youe.ui.activity.WaitOrderActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.widgets.DrawableLeftCenterTextView;
import com.torvira.youe.ui.widgets.popupwindow.ChooseSpellCarDatePopup;
import com.torvira.youe.ui.widgets.popupwindow.ChooseSpellStatePopup;
import com.torvira.youe.ui.widgets.popupwindow.ConfirmChoosePeopleDPopup;
import com.torvira.youe.ui.widgets.popupwindow.DriverMsgPopup;
import com.torvira.youe.ui.widgets.popupwindow.InsteadCallCarPopup;
import com.torvira.youe.ui.widgets.popupwindow.PriceDetailsPopuWindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CustomDialogPhone;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.OnMultiClickListener;
import com.torvira.youe.util.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class SpellConfirmUseCarFragment extends BaseMvpFragment implements AMap.OnMapLoadedListener, OnLocationGetListener, AMap.OnCameraChangeListener, SureUseCarContract.View {

	/**
	 * Bundle key under which newInstance stores its testKey argument.
	 */
	private static final String TEST_KET = "TEST_KEY";

	private SureUseCarPresenter mSureUseCarPresenter = null;

	/**
	 * Builds the presenter and keeps a typed reference to it, so later calls can use
	 * SureUseCarPresenter methods not on BasePresenter.
	 */
	@Override
	protected BasePresenter registrPresenter() {
		mSureUseCarPresenter = new SureUseCarPresenter(mContext, this);
		return mSureUseCarPresenter;
	}
	/**
	 * Holds the last driver message, set by the message popup or by request code 55. Its ids and
	 * text are copied into cy_leave_word_id and leave_word for the order.
	 */
	CarMeaageBean carMeaageBean;
	OtherPeopleBean peopleBean = null;
	private PriceDetailsPopuWindow priceDetailsPopuWindow;
	/**
	 * Id of the discount chosen by the latest price result; starts empty so a seat order sent
	 * before any price has a non-null value.
	 */
	private String feeId = "";
	private String feeAmount;


	/**
	 * Order matters here: initTime fills the pending and committed dates before initAddress sends
	 * them to getTimesContains, and the popups are built before any callback can show them.
	 */
	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		upCitybean = new ChooseAddressBean();
		downcitybean = new ChooseAddressBean();
		priceDetailsPopuWindow=new PriceDetailsPopuWindow(mContext);
		// When the price-details popup closes, the dimming overlay is hidden and a fade-out
		// animation is played on it.
		priceDetailsPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (transviw.getVisibility() == View.VISIBLE){
					transviw.setVisibility(View.GONE);
				}
				transviw.clearAnimation();
				Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
				transviw.startAnimation(animation);

			}
		});
		initTime();
		carpool_time_config = getArguments() != null ? getArguments().getString("carpool_time_config","") : "";
		initAddress();
		initDatePopup();
		initChoosePeoplePopup();
		initInsteadPopup();
		// The confirm panel stays invisible on first entry until the first people or state popup
		// is dismissed and reveals it.
		if (isFirstGoing) spellConfirmView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Defaults the pickup window to now through now plus 30 minutes (1000*60*30 = 1,800,000 ms).
	 * It builds the "start,end" string and the display label, then commits them at once through
	 * confirmDateData.
	 */
	private void initTime() {
		Calendar instance = Calendar.getInstance();
		long startTime = instance.getTime().getTime();
		preStartDate = new Date(startTime);
		preEndDate = new Date(startTime + 1000 * 60 * 30);
		preSelectedTime = DateUtil.format(preStartDate, "yyyy-MM-dd HH:mm:ss") + "," + DateUtil.format(preEndDate, "yyyy-MM-dd HH:mm:ss");
		preShowDate = TextUtils.concat(ViewUtils.getWeek2(instance.getTime()), " ", DateUtil.format(instance.getTime(), "HH:mm"), "出发").toString();
		confirmDateData();
	}
	private ChooseSpellCarDatePopup datePopup;

	/**
	 * The pre* fields hold the user's pending choice from the date popup. confirmDateData copies
	 * them into mStartDate, mEndDate, selectedTime and isCharter once a price reply arrives.
	 */
	private Date preStartDate;
	private Date preEndDate;
	private String preSelectedTime;
	private Date mStartDate;
	private Date mEndDate;
	private String selectedTime;
	private String preShowDate;
	/**顺风车配置时间*/
	private String carpool_time_config;
	/**
	 * The date popup records the choice as pending and asks the presenter to check it against
	 * carpool_time_config. Its dismiss handler opens the next step only once.
	 */
	private void initDatePopup() {
		datePopup = new ChooseSpellCarDatePopup(mContext);
		datePopup.setCancelable(true);
		datePopup.setDateChooseListener(new ChooseSpellCarDatePopup.DateChooseListener() {
			@Override
			public void dateChoose(String showDate, Date startDate, Date endDate) {
				TLog.d("datePopup", "datePopup--setDateChooseListener");
				preStartDate = startDate;
				preEndDate = endDate;
				// If the start is not before the end, the start time is used for both halves. For
				// example, start 10:00 and end 09:30 gives "…10:00:00,…10:00:00", while start
				// 10:00 and end 10:30 gives the real range.
				preSelectedTime = startDate.getTime() - endDate.getTime() >= 0 ?
										DateUtil.format(startDate, "yyyy-MM-dd HH:mm:ss") + "," + DateUtil.format(startDate, "yyyy-MM-dd HH:mm:ss")
										: DateUtil.format(startDate, "yyyy-MM-dd HH:mm:ss") + "," + DateUtil.format(endDate, "yyyy-MM-dd HH:mm:ss");
				preShowDate = showDate;
				mSureUseCarPresenter.getTimesContains(preStartDate, preEndDate,carpool_time_config);
			}
		});

		datePopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(Object o) {
				// isChooseAfterDismiss starts false, so only the first dismissal moves the user on
				// to the state popup (seat mode) or the party-size popup. Every later dismissal
				// does nothing.
				if (!isChooseAfterDismiss) {
					TLog.d("datePopup", "datePopup--isChooseAfterDismiss");
					if (isChooseSeatModel) {
						showChooseState(preIsCharter);
					}else {
						showChoosePeoplePopup();
					}
				}
				isChooseAfterDismiss = true;
				TLog.d("datePopup", "datePopup--dismiss");
			}
		});
	}

   private String spellTime;
	/**
	 * Seat capacity offered in the party-size popup; replaced by the load_num from the price reply
	 * when that is present.
	 */
	private int load_num = 4; //拼车默认是4人拼车
	private ChooseSpellStatePopup spellStatePopup;
	private InsteadCallCarPopup callCarPopup ;
	private ConfirmChoosePeopleDPopup choosePeoplePopup;
	/**
	 * Choosing a party size stores the count and order type ("0" carpool, otherwise charter),
	 * updates the button and count labels, then requests a new non-charter price for that count
	 * and the pending time.
	 */
	private void initChoosePeoplePopup() {
		choosePeoplePopup = new ConfirmChoosePeopleDPopup(mContext);
		choosePeoplePopup.setClickListener(new ConfirmChoosePeopleDPopup.ChoosePeopleNumListener() {
			@Override
			public void chooseListener(int selectedBusNum, String orderType) {
				SpellConfirmUseCarFragment.this.selectedBusNum = selectedBusNum;
				order_type = orderType;
				if (orderType.equals("0")) {
					shareCallCar.setText(new StringBuilder().append(selectedBusNum).append("人拼车，拼满出发").toString());
				}else {
					shareCallCar.setText(new StringBuilder().append(selectedBusNum).append("人包车，随时出发").toString());
				}
				people_num.setText(SpellConfirmUseCarFragment.this.selectedBusNum + "人");
				getPrice(SpellConfirmUseCarFragment.this.selectedBusNum, preSelectedTime, false);
			}
		});

		choosePeoplePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (isFirstGoing) {
					spellConfirmView.setVisibility(View.VISIBLE);
					isFirstGoing = false;
				}

			}
		});
	}

	/**
	 * Reuses one state popup, but replaces its listener every time it is shown. Choosing "0" opens
	 * the seat driver list for a result. Any other choice switches to charter, stops the automatic
	 * re-show in onResume by clearing isShowSeat, hides the seat count in seat mode and fetches
	 * the charter seat price.
	 */
	private void showChooseState(boolean hasOrder) {
		if (spellStatePopup == null) {
			spellStatePopup = new ChooseSpellStatePopup(mContext);
		}
		spellStatePopup.setData(hasOrder);
		spellStatePopup.setClickListener(new ChooseSpellStatePopup.ChooseSpellStateListener() {
			@Override
			public void chooseListener(String orderType) {
				order_type = orderType;
				if ("0".equals(orderType)) {
					shareCallCar.setText("选择拼车");
					toSeatDriverList();
				}else {
					shareCallCar.setText("选择包车");
					isShowSeat = false;
					spellState.setVisibility(isChooseSeatModel?View.VISIBLE:View.GONE);
					spellState.setText("包车");
					people_num.setVisibility(isChooseSeatModel && "1".equals(orderType) ? View.GONE : View.VISIBLE);
					getSeatBcPrice();
				}
			}
		});
		spellStatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (isFirstGoing) {
					spellConfirmView.setVisibility(View.VISIBLE);
					isFirstGoing = false;
				}

			}
		});
		spellStatePopup.show(transviw);
	}

	/**
	 * A new message popup is built on each click and seeded with the last message. Its result
	 * marks the message button and stores the id and text that OkSureCallCar and saveSeatInfo
	 * send.
	 */
	private void initMsgPopup() {
		DriverMsgPopup msgPopup = new DriverMsgPopup(mContext, carMeaageBean);
		msgPopup.setListener(new DriverMsgPopup.DiverMesPopupListener() {
			@Override
			public void msgListener(CarMeaageBean bean) {
				driverMes.setText("已留言");
				carMeaageBean = bean;
				cy_leave_word_id = carMeaageBean.getIds();
				leave_word = carMeaageBean.getMessage();
			}
		});
		msgPopup.show(transviw);
	}
	private String others_name;
	private String others_tel;
	private String sendMsgFlag;
	/**
	 * The ride-for-someone-else popup saves the passenger's name and phone both in this fragment
	 * and in App.otherPeopleBean. sendMsgFlag becomes "0" when the bean's send flag is set and "1"
	 * otherwise, the same mapping onEventComming uses.
	 */
	private void initInsteadPopup() {
		callCarPopup = new InsteadCallCarPopup(mContext);
		callCarPopup.setListener(new InsteadCallCarPopup.InsteadListener() {
			@Override
			public void instead(String content,String phone) {
				peopleBean = new OtherPeopleBean();
				peopleBean.setOthers_name(content);
				peopleBean.setOthers_tel(phone);
				App.otherPeopleBean = peopleBean;
				if (peopleBean.getOthers_name() != null) {
					img_change.setVisibility(View.GONE);
					tvChangePeople.setGravity(Gravity.CENTER);
					tvChangePeople.setText(peopleBean.getOthers_name() + "乘车");
					others_name = peopleBean.getOthers_name();
				}

				if (peopleBean.getOthers_tel() != null) {
					others_tel = peopleBean.getOthers_tel();
				}

				if (peopleBean.isSend()) {
					sendMsgFlag = "0";
				}else {
					sendMsgFlag = "1";
				}
			}
		});
		// 隐藏键盘
		callCarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				hintKbTwo();
			}
		});
	}

	/**隐藏键盘*/
	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm.isActive() && getActivity().getCurrentFocus()!=null){
			if (getActivity().getCurrentFocus().getWindowToken()!=null) {
				imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	private ChooseAddressBean upCitybean;
	private ChooseAddressBean downcitybean;
	/**
	 * Reads the home screen's pickup and drop-off. It stops early with no arguments, no address
	 * bean, or both points in the same adCode, and in that last case neither the labels nor the
	 * time check are set up. Labels prefer "district·name", then "city·name", then the bare name.
	 */
	private void initAddress() {
		if (getArguments() == null) return;
		HomeAddressBean addressBean = (HomeAddressBean) getArguments().getSerializable("HOME_ADDRESS_KEY");
		if (addressBean == null) return;
		upCitybean = addressBean.getUpCityBean();
		downcitybean = addressBean.getDownCityBean();
		if (upCitybean.getAdCode().equals(downcitybean.getAdCode())) {
			tip("上车点和下车点在同一个区");
			return;
		}
		upAddress = !TextUtils.isEmpty(upCitybean.getDistrict())?upCitybean.getDistrict()+"·"+upCitybean.getName()
												:!TextUtils.isEmpty(upCitybean.cityName)?upCitybean.cityName+"·"+upCitybean.getName()
												:upCitybean.getName();
		downAddress = !TextUtils.isEmpty(downcitybean.getDistrict())?downcitybean.getDistrict()+"·"+downcitybean.getName()
												:!TextUtils.isEmpty(downcitybean.cityName)?downcitybean.cityName+"·"+downcitybean.getName()
												:downcitybean.getName();
		// mStartDate and mEndDate are already set here because initTime ran confirmDateData
		// earlier in initViewsAndEvents.
		mSureUseCarPresenter.getTimesContains(mStartDate, mEndDate,carpool_time_config);
	}

	/**
	 * The MapView is found and initialised before the base class handles the view, so the map
	 * exists by the time later setup runs.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mapView = (MapView) view.findViewById(R.id.mapview);
		initMap(savedInstanceState);
		super.onViewCreated(view, savedInstanceState);

	}

	/**
	 * MapView.onCreate must receive the saved state before getMap is used. Tilt, rotation and zoom
	 * buttons are turned off, pinch zoom stays centred on the map centre, and onMapLoaded is
	 * registered to place the markers once the map is ready.
	 */
	private void initMap(Bundle savedInstanceState) {
		mapView.onCreate(savedInstanceState);
		mAmap = mapView.getMap();
		new MapStyleUtil(mContext,mAmap);
		mAmap.getUiSettings().setLogoBottomMargin(-50);
		mAmap.getUiSettings().setTiltGesturesEnabled(false);
		mAmap.getUiSettings().setZoomControlsEnabled(false);
		mAmap.setOnMapLoadedListener(this);
		mAmap.getUiSettings().setRotateGesturesEnabled(false);
		mAmap.getUiSettings().setGestureScaleByMapCenter(true);

		mInfoWindowAdapter = new InfoWindowAdapter(mContext);

		mRegeocodeTask = new RegeocodeTask(mContext);
	}


	private CallCarPriceBean mCallCarPriceBean;
	/**
	 * "0" means carpool and "1" means charter throughout this class; the value is changed by the
	 * popups, the seat result, checkSelectTimeSuccess and getPriceToText.
	 */
	private String order_type = "0";
	private String order_money;
	private int selectedBusNum = 1;
	private String cy_leave_word_id;
	private String leave_word;
	/**
	 * 确认用车
	 */
	private void OkSureCallCar() {
		String tel = App.mUserInfoBean != null ? App.mUserInfoBean.getTel() : "";
		String upId = upCitybean.getAdCode();
		String upAddre = !TextUtils.isEmpty(upCitybean.cityName)?upCitybean.cityName+"·"+upCitybean.getName():upCitybean.getName();
		String upLat = upCitybean.getLat();
		String upLon = upCitybean.getLon();
		String downId = downcitybean.getAdCode();
		String downAddress = !TextUtils.isEmpty(downcitybean.cityName)?downcitybean.cityName+"·"+downcitybean.getName():downcitybean.getName();
		String downLat = downcitybean.getLat();
		String downtLon = downcitybean.getLon();
		String enterprise_id = App.mUserInfoBean != null ? App.mUserInfoBean.getEmployee_id() : "";
		/*selectedTime 格式：yyyy-MM-dd HH:mm:ss,yyyy-MM-dd HH:mm:ss 也可能不是时间段*/
		String timeHMS = selectedTime.contains(",") ? selectedTime.split(",")[0] : selectedTime;
		if ((isChooseSeatModel && "1".equals(order_type) ? seatBcToDetailBean : mCallCarPriceBean) == null) {
			tip("获得价格失败..");
			mSetEnabled = 0;
			return;
		}else if (selectedTime == null) {
			tip("请选择上车时间...");
			mSetEnabled = 0;
			return;
		}else if (TextUtils.isEmpty(tel)) {
			tip("您的手机号已退出登录,请重新登录");
			mSetEnabled = 0;
			return;
		}
		Constants.IS_KEHU_QUXIAO = false;
		if (mSureUseCarPresenter != null) {
			// Besides empty, a phone of "0" is also rejected before the loading view is shown.
			if (TextUtils.isEmpty(tel) || "0".equals(tel)) {
				tip("手机号已丢,请退出后重新登录");
				mSetEnabled = 0;
				return;
			}else {
			showL();
			
			mSureUseCarPresenter.QUERENYONGCHE(tel, order_type, road_haul, selectedBusNum + "人", order_money, upId, upAddre, upLat, upLon, downId, downAddress, downLat, downtLon, enterprise_id, timeHMS, cy_leave_word_id
					, leave_word, others_name, others_tel, sendMsgFlag, "Y",upCitybean.getElefence_id(),downcitybean.getElefence_id(),selectedTime,isChooseSeatModel && "1".equals(order_type)?seatBcToDetailBean.getIsAcrossTime():mCallCarPriceBean.getIsAcrossTime()
					,isChooseSeatModel && "1".equals(order_type) && seatBcOrderPriceBean!=null?seatBcOrderPriceBean.seats:null
					);

			}
		}
	}


	/**
	 * Posts a seat-mode carpool order as a JSON body built by Gson from SaveSeatOrderParam. It
	 * needs at least one selected seat; otherwise it shows a tip and resets mSetEnabled. The seat
	 * list is the key set of the selected-seat map, and the driver's start and end millis are
	 * formatted as yyyy-MM-dd HH:mm:ss. Empty message fields are sent as null.
	 */
	private void saveSeatInfo(PassengerSeatDriverItemBean.DriverListBean driverSeatBean) {
		if (driverSeatBean == null || driverSeatBean.seatData == null || driverSeatBean.seatData.selectedSeat == null || driverSeatBean.seatData.selectedSeat.size() == 0) {
			tip("请先选座");
			mSetEnabled = 0;
			return;
		}

		String upId = upCitybean.getAdCode();
		String upAddre = !TextUtils.isEmpty(upCitybean.cityName)?upCitybean.cityName+"·"+upCitybean.getName():upCitybean.getName();
		String upLat = upCitybean.getLat();
		String upLon = upCitybean.getLon();
		String downId = downcitybean.getAdCode();
		String downAddress = !TextUtils.isEmpty(downcitybean.cityName)?downcitybean.cityName+"·"+downcitybean.getName():downcitybean.getName();
		String downLat = downcitybean.getLat();
		String downtLon = downcitybean.getLon();
		String upFenceId =upCitybean.getElefence_id();
		String downFenceId =downcitybean.getElefence_id();
		String enterprise_id = App.mUserInfoBean != null ? App.mUserInfoBean.getEmployee_id() : "";
		String spellTimeStart = DateUtil.format(new Date(driverSeatBean.startTime), "yyyy-MM-dd HH:mm:ss");
		String spellTimeEnd = DateUtil.format(new Date(driverSeatBean.endTime), "yyyy-MM-dd HH:mm:ss");
		String remark_id = !TextUtils.isEmpty(cy_leave_word_id)?cy_leave_word_id:null;
		String remark_message = !TextUtils.isEmpty(leave_word)?leave_word:null;
		Set<String> seats = driverSeatBean.seatData.selectedSeat.keySet();
		List<String> seatList = new ArrayList<>(seats);

		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		SaveSeatOrderParam seatOrderParam = new SaveSeatOrderParam(enterprise_id, others_tel, others_name,order_type,order_money,driverSeatBean.driverId+"",driverSeatBean.queueIntercityId
												,upId,downId,upAddre,downAddress,upLat,upLon,downLat,downtLon,driverSeatBean.routeId+"",upFenceId,downFenceId,selectedTime
												,"1","1",spellTimeStart,spellTimeEnd
												,seatList,remark_id,remark_message
												,feeId,feeAmount,road_haul);
		RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(seatOrderParam));
        mSureUseCarPresenter.saveSeatOrder(requestBody);
	}


	/**
	 * The MapView lifecycle is forwarded by hand: destroy, save state and pause here, resume in
	 * onResume, so the map follows the fragment.
	 */
	@Override
	public void onDestroyView() {
			mapView.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		mapView.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	/**
	 * Event code 1006 brings an OtherPeopleBean and is handled just like the ride-for-someone-else
	 * popup result.
	 */
	@Override
	protected void onEventComming(EventCenter eventCenter) {
		if (eventCenter.getEventCode() == 1006) {
			peopleBean = (OtherPeopleBean) eventCenter.getData();
			App.otherPeopleBean = peopleBean;
			if (peopleBean.getOthers_name() != null) {
				img_change.setVisibility(View.GONE);
				tvChangePeople.setGravity(Gravity.CENTER);
				tvChangePeople.setText(TextUtils.concat(peopleBean.getOthers_name(),"乘车"));
				others_name = peopleBean.getOthers_name();
			}

			if (peopleBean.getOthers_tel() != null) {
				others_tel = peopleBean.getOthers_tel();
			}

			if (peopleBean.isSend()) {
				sendMsgFlag = "0";
			}else {
				sendMsgFlag = "1";
			}
		}

	}
	private AMap mAmap;
	private MapView mapView;
	private RegeocodeTask mRegeocodeTask;
	private InfoWindowAdapter  mInfoWindowAdapter;


	/**
	 * Packs the address bean, the test key, the now-or-reserve flag and the carpool time config
	 * into the arguments read in initViewsAndEvents and initAddress.
	 */
	public static SpellConfirmUseCarFragment newInstance(String nowOrYuyue,String testKey,HomeAddressBean addressBean,String carpool_time_config) {
		SpellConfirmUseCarFragment homeFragment = new SpellConfirmUseCarFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("HOME_ADDRESS_KEY", addressBean);
		bundle.putString(TEST_KET, testKey);
		bundle.putString("NOW_OR_YUYUE", nowOrYuyue);
		bundle.putString("carpool_time_config", carpool_time_config);
		homeFragment.setArguments(bundle);
		return homeFragment;
	}


	@SuppressWarnings("NonConstantResourceId")
	public void OnClick(View view) {
		switch (view.getId()) {
			// Ordering starts with an availability check. isCanOrderSuccess then calls
			// isOrderSpell, and nothing is sent when there is no user info.
			case R.id.share_call_car:
				if (App.getInstance() != null && App.mUserInfoBean != null) {
					showL();
					mSureUseCarPresenter.isCanOrder(App.mUserInfoBean.getEmployee_id(),1);
				}
				break;
			case R.id.tv_change_people:
				callCarPopup.show(transviw);
				break;
			case R.id.driver_mes:
				initMsgPopup();
				break;
			case R.id.iv_location:
				move();
				break;
			case R.id.iv_call:
				showCallCarDialog();
				break;
			// Seat-mode carpool opens the seat detail screen with the chosen driver seats and
			// discount amount. Every other case opens the general detail screen with the matching
			// price bean, where seat-mode charter uses seatBcToDetailBean.
			case R.id.iv_detailed:
			case R.id.txt_amount:
				if (isChooseSeatModel && "0".equals(order_type)) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("driverSeatBean", driverSeatBean);
					bundle.putString("yhAmount",feeAmount);
					readyGo(SpellDetailSeatActivity.class, bundle);
				}else {
					Bundle bundle = new Bundle();
					bundle.putSerializable("CallCarPriceBean",isChooseSeatModel && "1".equals(order_type)?seatBcToDetailBean:mCallCarPriceBean);
					bundle.putBoolean("isChooseSeatModel", isChooseSeatModel && "1".equals(order_type));
					bundle.putInt("selectedNum", selectedBusNum);
					bundle.putString("order_type", order_type);
					readyGo(SpellDetailActivity.class, bundle);
				}
				break;
			case R.id.iv_warning:
				Bundle bundle = new Bundle();
				bundle.putInt("type",1);
				readyGo(WarningActivity.class,bundle);
				break;
			case R.id.tv_choose_time:
				showDatePopup();
				break;
			case R.id.spellState:
				// A null isCharter is passed as false.
				showChooseState(isCharter != null ? isCharter : false);
				break;
			// In seat mode the count opens seat details (result 1023); otherwise it opens the
			// party-size popup.
			case R.id.people_num:
				if (isChooseSeatModel) {
					toSeatDetail();
				}else {
					showChoosePeoplePopup();
				}
				break;

		}
	}



	/**
	 * mIsOk, set only after a price has been shown, must be true, and mSetEnabled acts as a
	 * one-shot latch: the first tap sets it to 1, and taps while it is 1 do nothing. Seat-mode
	 * carpool goes through saveSeatInfo and everything else through OkSureCallCar. Any exception
	 * becomes a tip instead of a crash.
	 */
	private void isOrderSpell() {
		try {
			if (mIsOk) {
				if (mSetEnabled == 0) {
					mSetEnabled = 1;
					if (isChooseSeatModel && "0".equals(order_type)) {
						saveSeatInfo(driverSeatBean);
					}else {
						OkSureCallCar();
					}
				}
			} else {
				tip("下单异常,请重新选择后叫车");
			}
		}catch (Exception e) {
			e.printStackTrace();
			tip(e.toString());
		}
	}

	//地图区域移动
	private void move() {
		AmapUtils.setMapZoonTo(mContext,mAmap,100,100,100,300,new LatLng(Double.parseDouble(upCitybean.getLat()), Double.parseDouble(upCitybean.getLon()))
				, new LatLng(Double.parseDouble(downcitybean.getLat()), Double.parseDouble(downcitybean.getLon())));
		showArc();
	}

	/**
	 * 绘制上车点到下车点的弧线
	 */
	private void showArc() {
		ArcOptions arcOptions = new ArcOptions();
		double upLat =  Double.parseDouble(upCitybean.getLat());
		double upLon =  Double.parseDouble(upCitybean.getLon());
		double downLat =  Double.parseDouble(downcitybean.getLat());
		double downLon =  Double.parseDouble(downcitybean.getLon());
		double tempLat = BigDecimal.valueOf(Math.abs(upLat-downLat) * 2).divide(new BigDecimal(3), 6, BigDecimal.ROUND_HALF_UP).doubleValue();

		arcOptions.point(new LatLng(upLat, upLon), new LatLng(Math.min(upLat, downLat)+tempLat,new BigDecimal(upLon+downLon).divide(new BigDecimal(2), 6, BigDecimal.ROUND_HALF_UP).doubleValue()), new LatLng(downLat, downLon));
		arcOptions.strokeWidth(15);
		arcOptions.strokeColor(GeoFenConst.STROKE_COLOR);
		arcOptions.zIndex(3f);
		mAmap.addArc(arcOptions);
	}

	/**
	 * Needs App.mUserInfoBean; when it is missing the user gets a tip and no price is requested.
	 */
	private void getPrice (int num,String time,boolean isCharter) {
		if (App.mUserInfoBean == null) {
			tip("用户信息获取失败,请返回首页重新下单");
			return;
		}
			mSureUseCarPresenter.getUseCarPriceInfo(App.mUserInfoBean.getEmployee_id(),num, time,upCitybean.getElefence_id(),downcitybean.getElefence_id(),isCharter);
	}

	/**
	 * Runs only once the price bean exists, since the route id comes from it; otherwise no request
	 * is sent.
	 */
	private void getSeatBcPrice () {
		if (upCitybean != null && downcitybean != null && mCallCarPriceBean != null && App.mUserInfoBean != null) {
			mSureUseCarPresenter.getSeatBcOrderPrice(upCitybean.getElefence_id(),downcitybean.getElefence_id(),mCallCarPriceBean.getRoute_id()+"",preSelectedTime,App.mUserInfoBean.getEmployee_id());
		}
	}

	/**
	 * Builds the carpool and charter base-price labels. On an across-time route each label is
	 * "low-high" of the day and night base prices, for example day 50 and night 60 give "50-60".
	 * Expects mCallCarPriceBean to be set already.
	 */
	private void showChoosePeoplePopup() {
		String upPrice, downPrice;
		if ("0".equals(mCallCarPriceBean.getIsAcrossTime())) {
			upPrice = mCallCarPriceBean.getPc_base_price();
			downPrice = mCallCarPriceBean.getBc_base_price();
		}else {
			upPrice = Double.parseDouble(mCallCarPriceBean.getPc_base_price()) > Double.parseDouble(mCallCarPriceBean.getPc_base_price_night())
					? (mCallCarPriceBean.getPc_base_price_night() + "-" + mCallCarPriceBean.getPc_base_price())
					: (mCallCarPriceBean.getPc_base_price() + "-" + mCallCarPriceBean.getPc_base_price_night());
			downPrice = Double.parseDouble(mCallCarPriceBean.getBc_base_price()) > Double.parseDouble(mCallCarPriceBean.getBc_base_price_night())
					? (mCallCarPriceBean.getBc_base_price_night() + "-" + mCallCarPriceBean.getBc_base_price())
					: (mCallCarPriceBean.getBc_base_price() + "-" + mCallCarPriceBean.getBc_base_price_night());
		}
		choosePeoplePopup.setData(mContext, upPrice, downPrice, load_num, selectedBusNum, order_type,preIsCharter,spellTime);
		choosePeoplePopup.show(transviw);
	}

	/**
	 * Passes the day time config from the price bean to the date popup when there is one, then
	 * opens it.
	 */
	private void showDatePopup() {
		if (mCallCarPriceBean != null && !TextUtils.isEmpty(mCallCarPriceBean.getDay_time_conf())) {
			datePopup.setDay_time_conf(mCallCarPriceBean.getDay_time_conf());
		}
		datePopup.showDataChoose(0, 0, 0);
		datePopup.show();
	}

	/**
	 * Opens the seat driver list for request 1022, with the route, pending time, address labels
	 * and fence ids; the result comes back in onActivityResult.
	 */
	private void toSeatDriverList() {
		Bundle bundle = new Bundle();
		bundle.putInt("Container_Key", 43);
		bundle.putString("routeId", mCallCarPriceBean.getRoute_id()+"");
		bundle.putString("selectedTime", preSelectedTime);
		bundle.putString("upAddr", upAddress);
		bundle.putString("downAddr", downAddress);
		bundle.putString("upFenceId", upCitybean.getElefence_id());
		bundle.putString("downFenceId", downcitybean.getElefence_id());
		readyGoForResult(ContainerActivity.class, 1022, bundle);
	}

	/**
	 * Opens seat details for request 1023 with the current driverSeatBean.
	 */
	private void toSeatDetail() {
		Bundle bundle = new Bundle();
		bundle.putInt("Container_Key", 42);
		bundle.putSerializable("driverSeatBean", driverSeatBean);
		readyGoForResult(ContainerActivity.class, 1023, bundle);
	}

	/**
	 * Both markers are placed only after the map has loaded, then the camera fits the route.
	 */
	@Override
	public void onMapLoaded() {

		addMarker(downcitybean,false);
		addMarker(upCitybean,true);

		move();

	}

	/**
	 * Returns at once for a null bean. The icon is a view inflated from point_view1 and turned
	 * into a bitmap. The anchor (0.1, 1.0) puts the coordinate at the lower edge, a tenth in from
	 * the left. The start icon is used when isUpOrDown is true and the end icon otherwise.
	 */
	private void addMarker(ChooseAddressBean cityBean,boolean isUpOrDown) {
		if (cityBean == null) return;
		MarkerOptions option = new MarkerOptions();
		option.position(new LatLng(Double.parseDouble(cityBean.getLat()), Double.parseDouble(cityBean.getLon())));
		option.setFlat(true);
		//这里可以设置一下锚点的位置
		option.anchor(0.1f, 1.0f);
		View view = LayoutInflater.from(mContext).inflate(R.layout.point_view1, null, false);// 自定义视图
		ImageView img_type = (ImageView) view.findViewById(R.id.img_type);
		TextView tv = (TextView) view.findViewById(R.id.address);
		tv.setText(!TextUtils.isEmpty(cityBean.getDistrict())?cityBean.getDistrict()+"·"+cityBean.getName():!TextUtils.isEmpty(cityBean.cityName)?cityBean.cityName+"·"+cityBean.getName():cityBean.getName());
		if (isUpOrDown) {
			img_type.setImageResource(R.mipmap.qidian);
		}else {
			img_type.setImageResource(R.mipmap.zhongdian);
		}

		option.icon(BitmapDescriptorFactory.fromView(view));
		Marker marker = mAmap.addMarker(option);
		marker.setInfoWindowEnable(true);
	}

	/**
	 * Re-opens the state popup on return while seat mode is on and isShowSeat has not yet been
	 * cleared by a charter choice or a seat result.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (mapView != null) {
			mapView.onResume();
		}
		if (isChooseSeatModel && isShowSeat) {
			showChooseState(preIsCharter);
		}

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
	public void onCameraChange(CameraPosition position) {
	}

	/**
	 * Reverse-geocodes the camera's target position. Results come back through onLocationGet and
	 * onRegecodeGet, which only change the info-window title; onLocationGet also moves the camera
	 * to zoom 16.
	 */
	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		mRegeocodeTask.setOnLocationGetListener(this);
		mRegeocodeTask.search(position.target.latitude, position.target.longitude);
	}

	@Override
	public void onLocationGet(PositionEntity entity) {
		TLog.d("SpellConfirmUseCarFragment", "onLocationGet");
		changeUpcityBean(entity);
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(entity.latitue,
				entity.longitude), 16);
		mAmap.moveCamera(update);
	}

	@Override
	public void onRegecodeGet(PositionEntity entity) {
		changeUpcityBean(entity);
	}
	private void changeUpcityBean(PositionEntity entity) {
		mInfoWindowAdapter.setTitle(entity.address);
	}

	private String road_haul;
	private String upAddress;
	private String downAddress;
	private boolean mIsOk;
	/**
	 * Only acts on first entry: the first call opens the date popup, and later calls open the
	 * state or party-size popup.
	 */
	private void firstShowPicker() {
		if (isFirstGoing) {
			if (!isShowedDate) {
				this.isShowedDate = true;
				showDatePopup();
			}else {
				if (isChooseSeatModel && isShowSeat) {
					showChooseState(preIsCharter);
				}else {
					showChoosePeoplePopup();
				}
			}
		}

	}
	private boolean isChooseAfterDismiss = false;
	private boolean isFirstGoing = true;
	private boolean isShowedDate = false;

	/**
	 * Commits the pending date, range string, charter flag and label, so selectedTime matches the
	 * time the shown price was fetched for.
	 */
	private void confirmDateData() {
		selectedTime = preSelectedTime;
		mStartDate = preStartDate;
		mEndDate = preEndDate;
		isCharter = preIsCharter;
		tv_date.setText(preShowDate);
	}
        /**
         * Always two decimals with a dot separator, whatever the device locale, so the formatted
         * text can be read back with Double.parseDouble.
         */
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

	/**
	 * Fills the price area from CallCarPriceBean, using the pc fields for order_type "0" and the
	 * bc fields for "1". A true preIsCharter forces "1" first. On an across-time route it shows
	 * "low-high" of the night and day totals after discounts and submits the lower gross price.
	 * For example, night 100 with discount 10 gives 90, day 120 with discount 5 gives 115, so the
	 * label is "90.0-115.0", feeId is the night id, feeAmount is "10.0" and order_money is
	 * "100.0".
	 */
	public void getPriceToText(CallCarPriceBean mCallCarPriceBean) {
		if (preIsCharter) {
			order_type = "1";
		}
			if (order_type.equals("0")) {
				mTxtCarState.setText("城际拼车");
				if (!mCallCarPriceBean.getIsAcrossTime().equals("0")) {
					double upHolidayMoney = !TextUtils.isEmpty(mCallCarPriceBean.getFee_amount_pc_night())?Double.parseDouble(mCallCarPriceBean.getFee_amount_pc_night()):0D;
					double downHolidayMonry= !TextUtils.isEmpty(mCallCarPriceBean.getFee_amount_pc())?Double.parseDouble(mCallCarPriceBean.getFee_amount_pc()):0D;
					// In the across-time case the discount line shows only when both the day and
					// night discounts are non-zero.
					tvYhPrice.setVisibility(upHolidayMoney == 0D || downHolidayMonry == 0D ? View.GONE : View.VISIBLE);
					double upHolidayTotle = Double.parseDouble(df.format(Double.parseDouble(mCallCarPriceBean.getPc_all_price_night()) - upHolidayMoney));
					double downHolidayTotle = Double.parseDouble(df.format(Double.parseDouble(mCallCarPriceBean.getPc_all_price()) - downHolidayMonry));
					mTxtAmount.setText(
							downHolidayTotle - upHolidayTotle >= 0?(upHolidayTotle + "-" + downHolidayTotle)
									:(downHolidayTotle + "-" + upHolidayTotle)
					);

					feeId =  downHolidayTotle - upHolidayTotle >= 0 ? mCallCarPriceBean.getOptimal_fee_id_pc_night() : mCallCarPriceBean.getOptimal_fee_id_pc();
					feeAmount =  downHolidayTotle - upHolidayTotle >= 0 ? upHolidayMoney + "" : downHolidayMonry + "";
					order_money = (Math.min(Double.parseDouble(df.format(Double.parseDouble(mCallCarPriceBean.getPc_all_price_night()))), Double.parseDouble(df.format(Double.parseDouble(mCallCarPriceBean.getPc_all_price())))) + "");
				} else {
					double downHolidayMonry= !TextUtils.isEmpty(mCallCarPriceBean.getFee_amount_pc())?Double.parseDouble(mCallCarPriceBean.getFee_amount_pc()):0D;
					tvYhPrice.setVisibility(downHolidayMonry == 0 ? View.GONE : View.VISIBLE);
					feeId = mCallCarPriceBean.getOptimal_fee_id_pc();
					feeAmount = downHolidayMonry + "";
					// Single-period route: day 120 with discount 5 shows "115.00" and submits
					// "120.00".
					mTxtAmount.setText(df.format(Double.parseDouble(mCallCarPriceBean.getPc_all_price()) - downHolidayMonry));
					order_money = df.format(Double.parseDouble(mCallCarPriceBean.getPc_all_price()));
				}


			} else if (order_type.equals("1")) {
				mTxtCarState.setText("城际包车");
				if (!mCallCarPriceBean.getIsAcrossTime().equals("0")) {
					double upHolidayMoney = !TextUtils.isEmpty(mCallCarPriceBean.getFee_amount_bc_night())?Double.parseDouble(mCallCarPriceBean.getFee_amount_bc_night()):0D;
					double downHolidayMonry= !TextUtils.isEmpty(mCallCarPriceBean.getFee_amount_bc())?Double.parseDouble(mCallCarPriceBean.getFee_amount_bc()):0D;
					tvYhPrice.setVisibility(upHolidayMoney == 0D || downHolidayMonry == 0D ? View.GONE : View.VISIBLE);
					double upHolidayTotle = Double.parseDouble(df.format(Double.parseDouble(mCallCarPriceBean.getBc_all_price_night()) - upHolidayMoney));
					double downHolidayTotle = Double.parseDouble(df.format(Double.parseDouble(mCallCarPriceBean.getBc_all_price()) - downHolidayMonry));
					mTxtAmount.setText(
							downHolidayTotle - upHolidayTotle >= 0?(upHolidayTotle + "-" + downHolidayTotle)
									:(downHolidayTotle + "-" + upHolidayTotle)
					);
					feeId =  downHolidayTotle - upHolidayTotle >= 0 ? mCallCarPriceBean.getOptimal_fee_id_bc_night() : mCallCarPriceBean.getOptimal_fee_id_bc();
					feeAmount =  downHolidayTotle - upHolidayTotle >= 0 ? upHolidayMoney + "" : downHolidayMonry + "";
					order_money = (Math.min(Double.parseDouble(df.format(Double.parseDouble(mCallCarPriceBean.getBc_all_price_night()))), Double.parseDouble(df.format(Double.parseDouble(mCallCarPriceBean.getBc_all_price())))) + "");
				} else {
					double downHolidayMonry= !TextUtils.isEmpty(mCallCarPriceBean.getFee_amount_bc())?Double.parseDouble(mCallCarPriceBean.getFee_amount_bc()):0D;
					tvYhPrice.setVisibility(downHolidayMonry == 0 ? View.GONE : View.VISIBLE);
					feeId = mCallCarPriceBean.getOptimal_fee_id_bc();
					feeAmount = downHolidayMonry + "";
					mTxtAmount.setText(df.format(Double.parseDouble(mCallCarPriceBean.getBc_all_price()) - downHolidayMonry));
					order_money = df.format(Double.parseDouble(mCallCarPriceBean.getBc_all_price()));
				}

			}
		if (mCallCarPriceBean.getRoute_km() != null) {
			road_haul = mCallCarPriceBean.getRoute_km();
		}

		// The state label appears only in seat mode, and the seat count is hidden for seat-mode
		// charter.
		spellState.setVisibility(isChooseSeatModel?View.VISIBLE:View.GONE);
		spellState.setText("0".equals(order_type)?"拼车":"包车");
		people_num.setVisibility(isChooseSeatModel && "1".equals(order_type) ? View.GONE : View.VISIBLE);
	}
	private MimeTripListBean mimeTripListBean;
	@Override
	public void QUERENYONGCHE_SUCCESS(final MimeTripListBean mBean) {
		hideL();
		if (mBean == null) return;
		mimeTripListBean = mBean;
		Bundle bundle = new Bundle();
		TLog.e("spellUseCar", "QUERENYONGCHE_SUCCESS ==== " + mimeTripListBean.toString());
		if ("1".equals(mimeTripListBean.getOrder_status())) {//乘车中
			bundle.putString("ORDER_ID_KEY", mimeTripListBean.getId() + "");
			readyGo(SpellDrivingActivity.class, bundle);
		}else {
			int intPayment = mimeTripListBean.getPayment();
			if (intPayment == 1) {//待付款
				MimeTripListBean bean = new MimeTripListBean();
				bean.setOrder_money(order_money);
				bean.setRoute_id(mCallCarPriceBean.getRoute_id()+"");
				bean.setOrder_time(selectedTime.contains(",") ? selectedTime.split(",")[0] : selectedTime);
				bean.setFeeId(feeId);
				bean.setYh_money(feeAmount);
				bundle.putSerializable("bean", bean);
				bundle.putString("orderId", mimeTripListBean.getId() + "");
				readyGoForResult(SpellPayForActivity.class,111,bundle);
				return;
			}else {//待接单
				bundle.putSerializable("mimeTripListBean", mimeTripListBean);
				bundle.putString("ORDER_ID_KEY", mimeTripListBean.getId() + "");
				readyGo(WaitOrderActivity.class, bundle);
			}

		}

		if (getActivity() != null) {
			getActivity().finish();
		}
		mSetEnabled = 0;
	}

	@Override
	public void QUERENYONGCHE_FAILED(String msg) {
		hideL();
		shareCallCar.setEnabled(true);
		mSetEnabled = 0;
	}

	@Override
	public void isCanOrderSuccess(BaseBean baseBean) {
		hideL();
		isOrderSpell();
	}

	@Override
	public void isCanOrderFailed(String result) {
		hideL();
		tip(result);
	}

	private int mSetEnabled = 0;
	private boolean isChooseSeatModel = false;//选座模式
	private boolean isShowSeat = true;//是否弹出拼车/包车选择
	private Boolean isCharter = null;//是否包车
	private Boolean preIsCharter = null;//是否包车
	private CallCarPriceBean seatBcToDetailBean;
	@Override
	public void getUseCarPriceInfoSuccess(CallCarPriceBean callCarPriceBean,boolean initIsFalse) {
		mCallCarPriceBean = callCarPriceBean;
		isChooseSeatModel = mCallCarPriceBean.getSeat_status() != null && mCallCarPriceBean.getSeat_status() == 2;
		if (initIsFalse) {
			if (isChooseSeatModel) {
				showChooseState(preIsCharter);
				return;
			}else {
				showChoosePeoplePopup();
			}
		}else {
			firstShowPicker();
		}
		if (isChooseSeatModel) return;
		mIsOk = true;
			if (mCallCarPriceBean != null && !TextUtils.isEmpty(mCallCarPriceBean.getLoad_num())) {
				load_num = Integer.parseInt(mCallCarPriceBean.getLoad_num());
			}
			getPriceToText(mCallCarPriceBean);
			confirmDateData();
	}

	@Override
	public void getUseCarPriceInfoFailed(String msg) {
		tip(msg);
	}

	private PassengerSeatDriverItemBean.DriverListBean driverSeatBean;
	@Override
	public void getTimesContainsSuccess(boolean isCharter, String spellTime) {
		if (driverSeatBean != null && isChooseSeatModel && "0".equals(order_type)) {//判斷該司機的此趟是否可選座
			mSureUseCarPresenter.checkSelectTime(preSelectedTime, driverSeatBean.routeId+"");
		}else if (isChooseSeatModel && "1".equals(order_type)) {
			getSeatBcPrice();
		}else {
			getPrice(selectedBusNum, preSelectedTime,this.isCharter != null && isCharter != this.isCharter);
		}
		this.spellTime = spellTime;
		preIsCharter = isCharter;
	}

	@Override
	public void getSeatOrderPriceInfoSuccess(SpellSeatPriceBean bean) {
		if (bean == null) return;
		setSeatOrderPriceInfo(bean,false);
		mSetEnabled = 0;
	}

	/**
	 * isChooseSeat picks the nested orderPrice values instead of the top-level ones. The label
	 * shows order money minus discount, with nulls treated as 0. For example, 80 and 5 show
	 * "75.00" and submit "80.00". It commits the date and enables ordering.
	 */
	private void setSeatOrderPriceInfo(SpellSeatPriceBean bean,boolean isChooseSeat) {
		Double money = isChooseSeat ? bean.orderPrice.money:bean.money;
		Double orderMoney = isChooseSeat ? bean.orderPrice.order_money:bean.order_money;

		Integer optimal_fee_id = isChooseSeat ? bean.orderPrice.optimal_fee_id:bean.optimal_fee_id;
		String routeKm = isChooseSeat ? bean.orderPrice.routeKm:bean.routeKm;
		tvYhPrice.setVisibility( money == null || money == 0 ? View.GONE : View.VISIBLE);
		feeId = optimal_fee_id == null ? "" : (optimal_fee_id + "");
		feeAmount = money + "";
		mTxtAmount.setText(df.format((orderMoney == null ? 0:orderMoney) - (money == null ? 0:money)));
		order_money = df.format(orderMoney != null ? orderMoney : 0);
		if (!TextUtils.isEmpty(routeKm)) {
			road_haul = routeKm;
		}
		confirmDateData();
		mIsOk = true;
	}

	@Override
	public void getSeatOrderPriceInfoFailed(String msg) {
		tip(msg);
		mSetEnabled = 0;
	}

	/**
	 * A saved seat order goes straight to payment with the saved bean and its id, and this
	 * fragment is closed.
	 */
	@Override
	public void saveSeatOrderSuccess(SaveSeatOrderParam bean) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("seatBean", bean);
		bundle.putString("orderId", bean.id + "");
		readyGo(SpellPayForActivity.class, bundle);
		finishFragment();
	}

	@Override
	public void saveSeatOrderFailed(String msg) {
		tip(msg);
		mSetEnabled = 0;
	}

	/**
	 * Flag 2 switches a carpool to charter, stops the automatic state popup and fetches the
	 * charter seat price. Otherwise the selected seat keys are joined with commas in key-set order
	 * (for example "seat1,seat3") and sent with the driver, route and fences to checkDriverQueue.
	 */
	@Override
	public void checkSelectTimeSuccess(CheckSelectedTimeBean bean) {
		if (bean == null) return;
		if (bean.flag == 2) {
			if ("0".equals(order_type)) {
				order_type = "1";
				shareCallCar.setText("选择包车");
				isShowSeat = false;
			}
			getSeatBcPrice();
		}else {
			if (driverSeatBean != null
					&& driverSeatBean.seatData != null
					&& driverSeatBean.seatData.selectedSeat != null
					&& driverSeatBean.seatData.selectedSeat.size() != 0) {
				Set<String> keySet = driverSeatBean.seatData.selectedSeat.keySet();
				String seats = "";
				for (String keya : keySet) {
					seats += (TextUtils.isEmpty(seats) ? keya : ("," + keya));
				}

				mSureUseCarPresenter.checkDriverQueue(preSelectedTime, driverSeatBean.driverId+"", driverSeatBean.routeId+""
						, seats, "" + App.mUserInfoBean.getEmployee_id(), upCitybean.getElefence_id(), downcitybean.getElefence_id()
				);
			}

		}
	}

	@Override
	public void checkSelectTimeFailed(String msg) {
		tip(msg);
	}

	/**
	 * The seat price is applied only when the flag is set, a non-zero order money exists and seat
	 * data came back. Any other reply makes the user re-order through the state popup.
	 */
	@Override
	public void checkDriverQueueSuccess(SpellSeatPriceBean bean) {
		if (bean.flag && bean.orderPrice != null && bean.orderPrice.order_money != 0D && bean.seatData != null && bean.seatData.seatData != null) {
			checkDriverQueueConvert(bean);

			setSeatOrderPriceInfo(bean,true);
		}else {
			showReOrderDialog();
		}
	}

	/**
	 * Maps keys seat1 to seat6 to their prices, using 0 where a price string is empty.
	 */
	private Map<String, Double> parsonSeatPrice(PassengerSeatDriverItemBean.DriverListBean.SeatDataBean seatData) {

		Map<String, Double> seatPrice = new HashMap<>();
		seatPrice.put("seat1",!TextUtils.isEmpty(seatData.price1) ? Double.parseDouble(seatData.price1) : 0);
		seatPrice.put("seat2",!TextUtils.isEmpty(seatData.price2) ? Double.parseDouble(seatData.price2) : 0);
		seatPrice.put("seat3",!TextUtils.isEmpty(seatData.price3) ? Double.parseDouble(seatData.price3) : 0);
		seatPrice.put("seat4",!TextUtils.isEmpty(seatData.price4) ? Double.parseDouble(seatData.price4) : 0);
		seatPrice.put("seat5",!TextUtils.isEmpty(seatData.price5) ? Double.parseDouble(seatData.price5) : 0);
		seatPrice.put("seat6",!TextUtils.isEmpty(seatData.price6) ? Double.parseDouble(seatData.price6) : 0);

		return seatPrice;
	}

	/**
	 * Reprices each selected seat from the reply's seat prices; a key outside seat1 to seat6 gets
	 * null. It copies the driver, route, time, address and fence context into the reply's seat
	 * data, then makes that the new driverSeatBean. It does nothing if any needed bean is missing.
	 */
	private void checkDriverQueueConvert(SpellSeatPriceBean selectSeatBean) {

		if (driverSeatBean == null || upCitybean == null || downcitybean == null || mCallCarPriceBean == null) return;

		if (selectSeatBean.seatData == null || selectSeatBean.seatData.seatData == null) return;

		Map<String, Double> seatPrice = parsonSeatPrice(selectSeatBean.seatData.seatData);
		Map<String, Double> selectedSeat = driverSeatBean.seatData.selectedSeat;

		Set<String> keySet = selectedSeat.keySet();
		for (String key : keySet) {
			selectedSeat.put(key,seatPrice.get(key));
		}

		int driverId = driverSeatBean.driverId;
		selectSeatBean.seatData.driverId = driverId;
		selectSeatBean.seatData.fenceTime = selectSeatBean.fenceTime;
		selectSeatBean.seatData.queueIntercityId = selectSeatBean.queueIntercityId;
		selectSeatBean.seatData.routeId = mCallCarPriceBean.getRoute_id();
		selectSeatBean.seatData.selectedTime = preSelectedTime;
		selectSeatBean.seatData.upAddress = upAddress;
		selectSeatBean.seatData.downAddress = downAddress;
		selectSeatBean.seatData.upId = upCitybean.getElefence_id();
		selectSeatBean.seatData.downId = downcitybean.getElefence_id();
		selectSeatBean.seatData.seatData.selectedSeat = selectedSeat;
		driverSeatBean = selectSeatBean.seatData;
	}

	@Override
	public void checkDriverQueueFailed(String msg) {
		tip(msg);
	}

	private SeatBcOrderPriceBean seatBcOrderPriceBean;
	/**
	 * Fills the seat-mode charter price. The reply is stored before the null check, so a null
	 * reply clears the seat list later sent by OkSureCallCar. Flag 3 means separate night and day
	 * prices, handled like the across-time case in getPriceToText. From the reply it builds
	 * seatBcToDetailBean, with isAcrossTime "1" or "0", which the detail screen and OkSureCallCar
	 * use.
	 */
	@Override
	public void getSeatBcOrderPriceSuccess(SeatBcOrderPriceBean bean) {
		mTxtCarState.setText("城际包车");


		seatBcOrderPriceBean = bean;
		if (bean == null) return;

		if (bean.flag == 3) {
			double upHolidayMoney = bean.moneyNightPrice.money != null ?  bean.moneyNightPrice.money:0D;
			double downHolidayMonry= bean.moneyDayPrice.money != null ?  bean.moneyDayPrice.money:0D;
			tvYhPrice.setVisibility(upHolidayMoney == 0D || downHolidayMonry == 0D ? View.GONE : View.VISIBLE);

			double upHolidayTotle =Double.parseDouble(df.format(bean.moneyNightPrice.order_money - upHolidayMoney)) ;
			double downHolidayTotle =  Double.parseDouble(df.format(bean.moneyDayPrice.order_money - downHolidayMonry));
			mTxtAmount.setText(
					downHolidayTotle - upHolidayTotle >= 0?(upHolidayTotle + "-" + downHolidayTotle)
							:(downHolidayTotle + "-" + upHolidayTotle)
			);

			feeId =  (downHolidayTotle - upHolidayTotle >= 0 ? bean.moneyNightPrice.optimal_fee_id:bean.moneyDayPrice.optimal_fee_id)+"";
			// When the day total is not below the night total, the night discount is chosen,
			// matching the lower end of the shown range.
			feeAmount = (downHolidayTotle - upHolidayTotle >= 0 ? upHolidayMoney:downHolidayMonry)+"";
			order_money = (Math.min(Double.parseDouble(df.format(bean.moneyNightPrice.order_money)), Double.parseDouble(df.format(bean.moneyDayPrice.order_money))) + "");
		} else {
			double downHolidayMonry= bean.orderPrice.money != null ?  bean.orderPrice.money:0D;
			tvYhPrice.setVisibility(downHolidayMonry == 0 ? View.GONE : View.VISIBLE);
			feeId = bean.orderPrice.optimal_fee_id+"";
			feeAmount = downHolidayMonry+"";
			mTxtAmount.setText(df.format(bean.orderPrice.order_money - downHolidayMonry));
			order_money = df.format(bean.orderPrice.order_money);
		}

		// Needs mCallCarPriceBean for the route id and seat, so this path depends on an earlier
		// normal price reply.
		int route_id = mCallCarPriceBean.getRoute_id();
		String upElefence_id = upCitybean.getElefence_id();
		String downElefence_id = downcitybean.getElefence_id();
		String isAcrossTime = bean.flag == 3 ? "1":"0";
		String timeConfig = bean.timeConfig;
		String bc_all_price_night = bean.flag == 3 ? (bean.moneyNightPrice.order_money + ""):"";
		String bc_base_price_night = bean.flag == 3 ? (bean.moneyNightPrice.money + ""):"";
		String bc_all_price = (bean.flag == 3 ? bean.moneyDayPrice.order_money:bean.orderPrice.order_money)+"";
		String bc_base_price = (bean.flag == 3 ? bean.moneyDayPrice.money:bean.orderPrice.money)+"";
		String seat = mCallCarPriceBean.getSeat();
		seatBcToDetailBean = new CallCarPriceBean(route_id,upElefence_id,downElefence_id,isAcrossTime,timeConfig,bc_all_price_night,bc_base_price_night,bc_all_price,bc_base_price,seat);

		if (!TextUtils.isEmpty(bean.routeKm)) {
			road_haul = bean.routeKm;
		}

		spellState.setVisibility(isChooseSeatModel?View.VISIBLE:View.GONE);
		spellState.setText("包车");
		people_num.setVisibility(isChooseSeatModel && "1".equals(order_type) ? View.GONE : View.VISIBLE);

		confirmDateData();
		mSetEnabled = 0;
		mIsOk = true;
	}

	@Override
	public void getSeatBcOrderPriceFailed(String msg) {
		tip(msg);
		mSetEnabled = 0;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_spell_car_confirm;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	/**
	 * Code 55 stores a driver message and also puts it in App.carMeaageBean. Code 111 with OK
	 * means payment finished; it opens the waiting screen for the order from QUERENYONGCHE_SUCCESS
	 * and closes this fragment. Codes 1022 and 1023 bring the chosen driver seats and order type
	 * back from the seat screens. The party size becomes the number of selected seats, and a seat
	 * carpool price or a charter price is then requested.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if (requestCode == 55) {//乘车留言
					if (data != null) {
							driverMes.setText("已留言");
							CarMeaageBean carMessage = (CarMeaageBean) data.getSerializableExtra("CarMeaageBean");
							App.carMeaageBean = carMeaageBean = carMessage;
							cy_leave_word_id = carMeaageBean.getIds();
							leave_word = carMeaageBean.getMessage();
					}
			}else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
				Bundle bundle = new Bundle();
				bundle.putString("ORDER_ID_KEY", mimeTripListBean.getId() + "");
				readyGo(WaitOrderActivity.class,bundle);
				finishFragment();
			}else if(requestCode ==1022 || requestCode == 1023) {//点击座位详情
				if (resultCode == Activity.RESULT_OK) {
					isShowSeat = false;
					driverSeatBean = (PassengerSeatDriverItemBean.DriverListBean) data.getSerializableExtra("driverSeatBeanResult");
					TLog.d("driverSeatBean", driverSeatBean.toString());
					String seatPrice = data.getStringExtra("seatPrice");
					order_type = data.getStringExtra("order_type");
					selectedBusNum = driverSeatBean.seatData.selectedSeat.size();
					people_num.setText(TextUtils.concat(selectedBusNum + "人"));
					spellState.setVisibility(isChooseSeatModel?View.VISIBLE:View.GONE);
					spellState.setText("0".equals(order_type)?"拼车":"包车");
					people_num.setVisibility(isChooseSeatModel && "1".equals(order_type) ? View.GONE : View.VISIBLE);

					if ("0".equals(order_type)) {
						mSureUseCarPresenter.getSeatOrderPriceInfo(App.mUserInfoBean.getEmployee_id(), seatPrice, driverSeatBean.routeId+"");

					}else {
						getSeatBcPrice();
					}
				}
			}
	}

	CustomDialogPhone phoneCallCarDialog;
	/**
	 * Confirming asks for the phone-call permission; the call itself happens in hasPermission once
	 * it is granted.
	 */
	public void showCallCarDialog() {
		phoneCallCarDialog = new CustomDialogPhone(mContext, App.phone, getString(R.string.call_car_content), getString(R.string.sure), new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				phoneCallCarDialog.dismiss();
				permissions(Manifest.permission.CALL_PHONE,"电话权限已被拒绝不再提示，去开启");
			}

		}, getString(R.string.cancel), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneCallCarDialog.dismiss();
			}
		});
		phoneCallCarDialog.show();
	}
	@Override
	protected void hasPermission() {
		super.hasPermission();
		ActivityUtils.callPhone(mContext, App.phone);
	}
	/**
	 * The state popup is dismissed and dropped when the activity is finishing, and again in
	 * onDestroy, so it does not outlive its window.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (getActivity()!=null && getActivity().isFinishing()) {
			if (spellStatePopup != null && spellStatePopup.isShowing()) {
				spellStatePopup.dismiss();
				spellStatePopup = null;
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (spellStatePopup != null && spellStatePopup.isShowing()) {
			spellStatePopup.dismiss();
			spellStatePopup = null;
		}
	}

	private CustomDialog reOrderDialog ;
	/**
	 * Shown when the driver queue check fails. Confirming re-opens the carpool/charter choice so
	 * the user can pick again.
	 */
	private void showReOrderDialog() {
		reOrderDialog = new CustomDialog(mContext,"重新下单","用车时段与之前所选司机时段不一致，请重新下单","确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reOrderDialog.dismiss();
				showChooseState(preIsCharter);
			}
		});
		reOrderDialog.show();
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@BindView(R.id.spellConfirmView)
	AutoLinearLayout spellConfirmView;
	@BindView(R.id.mTxtCarState)
	TextView mTxtCarState;
	@BindView(R.id.mTxtAmount)
    TextView mTxtAmount;
	@BindView(R.id.tv_yh_price)
	TextView tvYhPrice;
	DrawableLeftCenterTextView driverMes;
	@BindView(R.id.share_call_car)
	Button shareCallCar;
	@BindView(R.id.tv_date)
	TextView tv_date;
	DrawableLeftCenterTextView spellState;
	@BindView(R.id.tv_change_people)
	DrawableLeftCenterTextView tvChangePeople;
	@BindView(R.id.transviw)
	View transviw;
	ImageView img_change;
	@BindView(R.id.img_liuyan)
	ImageView img_liuyan;
	DrawableLeftCenterTextView people_num;
	@BindView(R.id.iv_location)
	ImageView ivLocation;

}
