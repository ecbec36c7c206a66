/*
 * Runs the main trip-booking screen. It shows a map of the user's area, a mode selector, start and
 * destination fields, an airport picker and a multi-day (bao) picker, and each of these leads to a
 * confirmation activity. One location fix (onMapLoaded, then onLocationGet) centres the map. After
 * that, every finished camera move reverse-geocodes the map centre (onCameraChangeFinish, then
 * onRegecodeGet) and reloads the nearby car markers. serviceType and useType, set by the two radio
 * groups, decide which picker each field opens and which request code comes back to
 * onActivityResult. There the chosen place is stored in fields and, once both ends are known,
 * ConfirmCarActivity or ConfirmUseCar_baoActivity is started. onResume also asks the server for an
 * unfinished order and offers a dialog that leads to it.
 */
package com.torvira.youe.ui.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.bigkoo.pickerview.OptionsPickerViewForYE;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AirPlaneBean;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.CancleOrderBean;
import com.torvira.youe.api.CityBean;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.api.OrderDetailBean;
import com.torvira.youe.api.PointBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialCheckOpenCityContract;
import com.torvira.youe.citycar.view.activity.SpecialChooseAddressActivity;
import com.torvira.youe.map.OnClickInfoWindowLisener;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.model.bean.SystemTimeBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.activity.travalgo.AddRemerkActivity;
import com.torvira.youe.ui.activity.travalgo.CityChoseActivity;
import com.torvira.youe.ui.activity.travalgo.ConfirmCarActivity;
import com.torvira.youe.ui.activity.travalgo.ConfirmUseCar_baoActivity;
import com.torvira.youe.ui.activity.travalgo.FinishOrderActivity;
import com.torvira.youe.ui.activity.travalgo.GoWhereActivity;
import com.torvira.youe.ui.activity.travalgo.WaitForOrderActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.JsonUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * The fragment itself is the map-loaded, marker, camera and location listener. setUpMap and
 * onMapLoaded register it on the AMap instance and the location tasks, so these callbacks all
 * share the fields below.
 */
public class TravalGoFragment extends BaseMvpFragment implements AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, OnClickInfoWindowLisener,
        OnLocationGetListener, AMap.OnCameraChangeListener, SpecialCheckOpenCityContract.View {
    private static final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Current start point. It is seeded from App.currentLat/currentLon in onMapLoaded, replaced by
     * the fix in onLocationGet and then by the camera target after each move. onRegecodeGet copies
     * it into the geocoded entity, so booking extras follow the map centre.
     */
    private LatLng mStartPosition;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private AMap mAmap;
    /**
     * A TextureMapView must get the fragment's lifecycle calls. onCreate comes in setUpMap, and
     * onResume, onPause, onSaveInstanceState and onDestroy are forwarded further down.
     */
    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.rb_bao)
    RadioButton rbBao;
    @BindView(R.id.rb_line)
    RadioButton rbLine;
    @BindView(R.id.rb_jie)
    RadioButton rbJie;
    @BindView(R.id.tv_mark)
    TextView tv_mark;

    Unbinder unbinder;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    /**
     * City code from the latest fix or reverse geocode. showAirplane uses it to load airports when
     * no city was chosen in CityChoseActivity, and chooseSpecialEndPoint passes it on.
     */
    private String cityCode = null;
    /**
     * When true, changeAddress writes downBean into the up fields of homeAddressBean and upBean
     * into the down fields. When false it copies each bean straight across.
     */
    private boolean changeUpAndDown = false;
    /**
     * Filled by onRegecodeGet. city titles the airport popup when no other city was chosen, and
     * district is also pushed to the main activity title.
     */
    public String city = null;
    public String district = null;

    /**
     * Derived in onRegecodeGet from the first four characters of the adcode plus "00".
     */
    private String specialAdCode = null;
    /**
     * Mode code sent as the serviceTy extra: 1 for rb_jie, 2 for rb_go (also set in
     * onViewCreated), 3 for rb_line and 4 for rb_bao. OnClick and onRegecodeGet branch on it.
     */
    private int serviceType = 1;
    /**
     * Sent as the carType extra. It is 3 or 4 for rb_jie with rb_run or rb_up, 5 or 6 for rb_line
     * with rb_up checked, and 2 for rb_bao.
     */
    private int useType = 3;
    private String userCarPeople = "1";
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_gowhere)
    TextView tv_gowhere;
    @BindView(R.id.iv_call_phone)
    ImageView iv_call_phone;
    ImageView homeLocation;
    RelativeLayout ll_tourism;
    RelativeLayout rl;

    /**
     * Argument key used by newInstance.
     */
    private static final String TEST_KET = "TEST_KEY";
    @BindView(R.id.rb_run)
    RadioButton rbRun;
    @BindView(R.id.rb_up)
    RadioButton rbUp;
    @BindView(R.id.tv_readdress)
    TextView tv_readdress;
    /**
     * Last reverse-geocoded address. Mode switches copy it into the start or bao place field, or
     * show a locating hint while it is still null.
     */
    private String addressReg;
    private String adCode;
    /**
     * name, lat and lon hold the place returned by GoWhereActivity. For request codes 1911 and 546
     * that place is the start; for 273 it is the destination of a pickup trip. Every mode switch
     * and camera move sets name back to null, and null means the current position is used.
     */
    private String lat;
    private String lon;
    private MultiPointOverlayOptions overlayOptions;
    private MultiPointOverlay multiPointOverlay;
    @BindView(R.id.tv_baotime)
    TextView tv_baotime;
    @BindView(R.id.tv_baoday)
    TextView tv_baoday;
    @BindView(R.id.tv_baoplace)
    TextView tv_baoplace;
    /**
     * Prompt to turn on location. onLocationGet hides it once a fix with an address arrives, and
     * tapping it calls AmapUtils.openLocation.
     */
    @BindView(R.id.open_location)
    RelativeLayout open_location;
    private String name;
    /**
     * lat1, lon1 and name1 hold the destination returned for request 2184. onActivityResult 1911
     * needs name1 set before it books.
     */
    private String lat1;
    private String lon1;
    private String name1;
    /**
     * Adcode of the last place picked for request 2184 or 2441. The bao booking paths send it when
     * the picked bao place is used.
     */
    private String eadcode;
    /**
     * Remark text returned by AddRemerkActivity (request 1093) and handed back to it when it is
     * reopened.
     */
    private String remerk = "";
    /**
     * Last fix from onLocationGet. It stays null until the first fix, so the start and destination
     * clicks show a toast instead of opening a picker before then.
     */
    private PositionEntity entity;
    /**
     * Last reverse-geocode result, with its coordinates overwritten by the map centre. The
     * current-position branches read start coordinates, address and adcode from it.
     */
    PositionEntity positionEntity;
    /**
     * name2, lat2 and lon2 hold the bao place picked for request 2441. Mode switches and camera
     * moves clear name2, and null means the current position is the start.
     */
    private String name2;
    private String lat2;
    private String lon2;
    /**
     * City name returned by CityChoseActivity (request 88). It titles the airport popup in
     * preference to the located city.
     */
    private String name3;
    private String gowheradcode;
    /**
     * Value returned with that city and used to load airports instead of cityCode. Once set, it
     * stays in use for later popups.
     */
    private String tel;
    /**
     * 68 marks that no day count has been chosen. Only the day popup sets 1 to 4, onResume puts 68
     * back, and every bao booking path waits while it is 68.
     */
    private int baoDay = 68;
    private ArrayList<PointBean.DataBean> dataBean = new ArrayList<PointBean.DataBean>();
    /**
     * Car markers currently on the map. getCarList removes all of them before adding the new set,
     * so markers never pile up across camera moves.
     */
    ArrayList<Marker> markers = new ArrayList<Marker>();
    private Marker mPositionMark;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * A new airport popup is built on every showAirplane call. The field lets item clicks and the
     * close button dismiss the current one.
     */
    ShopPopUpwindow shopAirPopUpWindow;
    private CommonRecyclerViewAdapter<AirPlaneBean.DataBean> commonRecyclerViewAdapter;
    private TextView tvChose;
    /**
     * Views of the current airport popup, kept so that onActivityResult (request 88) can retitle
     * it and reload its list.
     */
    private RecyclerView rcAirport;
    /**
     * Coordinates and terminal name of the pickup (jie) and drop-off (song) airports, split from
     * the airport item's "lon,lat" string.
     */
    private String airLonJie;
    private String airLatJie;
    private String airLonSong;
    private String airLatSong;
    private String airportTerminalName_jie;
    private String airportTerminalName_song;
    /**
     * Airport list behind the popup. Item clicks index into it by adapter position, so it must
     * match what the adapter shows.
     */
    private ArrayList<AirPlaneBean.DataBean> data;
    private ArrayList<CityBean.DataBean> dataCity;
    private ShopPopUpwindow dataNumber;
    private ArrayList<String> strings;
    /**
     * The single unfinished-order dialog. Every branch in onResume builds a new one only when none
     * is showing, so these paths show at most one at a time.
     */
    private CustomDialog notFenXiang;
    @BindView(R.id.ll_verticalTextview)
    LinearLayout llVerticalTextview;
    @BindView(R.id.verticalTextview)
    VerticalTextview verticalTextview;
    private String tel_prefix_jie;
    private String tel_prefix_song;
    @BindView(R.id.rb_go)
    RadioButton rbGo;
    @BindView(R.id.rl_dingzhicar)
    RelativeLayout rl_dingzhicar;
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.rg_state)
    RadioGroup rg_state;
    MyLocationStyle myLocationStyle;
    /**
     * True for the first fix and after an iv_location tap. It lets onLocationGet move the camera
     * once; it is then cleared so later fixes do not pull the map away from where the user dragged
     * it.
     */
    boolean isMove = true;
    boolean isBa = false;
    /**
     * Cleared by handleEvent on event type "1". While it is false, the cancel-reason dialog for
     * status 5 in onResume is not shown.
     */
    boolean isShowDialog = true;
    /**
     * upBean takes the located start through locationAddress, and homeAddressBean is filled from
     * upBean and downBean by locationAddress and changeAddress.
     */
    private SpecialChooseAddressBean upBean = new SpecialChooseAddressBean();
    private SpecialChooseAddressBean downBean = new SpecialChooseAddressBean();
    private SpecialHomeAddressBean homeAddressBean = new SpecialHomeAddressBean();
    private String startTime;
    private Subscription subscriptionTime;
    private String currentSystemTime = "2017-01-01 00:00:00";
    private String SecondCurrentSystemTime = "2017-01-01 00:00:00";
    private int TimeCount = 0;
    private int timePickerHour;
    private int timePickerMinite;
    /**
     * Created on the first initChooseDate call and reused after that. Its columns are refilled on
     * each open.
     */
    private OptionsPickerViewForYE<String> mChooseTimePickView = null;
    /**
     * Picker columns. months holds the four day labels from initChooseTimeData. hours and seconds
     * are rebuilt by initChooseDate, and seconds holds quarter-hour minute values such as "00",
     * "15", "30" and "45".
     */
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> seconds = new ArrayList<>();
    private boolean isExceed = false;
    /**
     * The last choice in the time picker. buildBaoTime assembles the booking time from these
     * three, so a choice must have been made first.
     */
    private String selectedDate;
    private String selectedHour;
    private String selectedMinute;
    private String hourText;
    private TextView tv_time;
    private TextView tv_usecar;
    /**
     * The "yyyy-" part of the device date when the screen first became visible. buildBaoTime puts
     * it in front because the day labels carry no year.
     */
    private String yearPrefix;
    @BindView(R.id.et_start)
    TextView et_start;
    /**
     * Started from onMapLoaded and iv_location. Each fix stops it in onLocationGet, and onDestroy
     * releases it.
     */
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;

    /**
     * Returns null until onMapLoaded has run.
     */
    public LatLng getmStartPosition() {
        return mStartPosition;
    }

    /**
     * Puts content into the arguments bundle under TEST_KEY, where it survives the fragment being
     * recreated by the system.
     */
    public static TravalGoFragment newInstance(String content) {
        Bundle args = new Bundle();
        TravalGoFragment fragment = new TravalGoFragment();
        args.putString(TEST_KET, content);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_travalgo_main;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private TimeSelector timeSelector;

    /**
     * Runs the setup that needs server time and bound views. It requests the server time, which
     * later fills the picker columns, stores the year prefix, builds the TimeSelector that
     * showDialogInfo opens, and wires both radio groups.
     */
    @Override
    protected void onFirstUserVisible() {
        getSystemTime();

        Date dd = new Date();
        // nowTime, from the device clock, is the earliest time the TimeSelector offers.
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy-");
        String nowTime = sdf3.format(dd);
        yearPrefix = yearSdf.format(dd);
        // A time picked here is written to tv_baotime. When a bao place (name2) and a day count
        // are both set, the user goes straight to bao confirmation, with the located entity as the
        // start.
        timeSelector = new TimeSelector(getActivity(), new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_baotime.setText(time);
                if (name2 != null) {
                    if (baoDay == 68) {

                    } else {
                        Intent intent = new Intent(getActivity(), ConfirmUseCar_baoActivity.class);
                        intent.putExtra("eLat", "" + lat2);
                        intent.putExtra("eLon", "" + lon2);
                        intent.putExtra("eName", "" + name2);
                        intent.putExtra("adcode", entity.cityCode);
                        intent.putExtra("serviceTy", "" + serviceType);
                        intent.putExtra("sLat", "" + entity.latitue);
                        intent.putExtra("sLon", "" + entity.longitude);
                        intent.putExtra("sName", entity.address);
                        intent.putExtra("baoday", String.valueOf(baoDay));
                        intent.putExtra("baotime", tv_baotime.getText().toString());
                        startActivity(intent);
                    }
                }
            }
        }, nowTime, "2020-12-31 23:59:59");
        // The group is checked before its listener is attached, so this first selection does not
        // run the mode-switch code below. Only the tab text sizes are set by hand.
        radioGroup.check(R.id.rb_go);
        setRbTxtSize(R.id.rb_go);
        // Each mode first clears the picked start and bao place (name, name2). It then chooses the
        // visible panels: rg_state for the two-way modes, rl_dingzhicar for bao, and llButtom for
        // everything except bao.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Free trip: serviceType 2. The start field falls back to the last
                    // reverse-geocoded address and the destination is cleared.
                    case R.id.rb_go:
                        TLog.d("travalGo", "自由出行");
                        setRbTxtSize(R.id.rb_go);
                        name = null;
                        name2 = null;
                        rg_state.setVisibility(View.GONE);
                        rl_dingzhicar.setVisibility(View.GONE);
                        llButtom.setVisibility(View.VISIBLE);
                        serviceType = 2;
                        tv_gowhere.setText("");
                        tv_gowhere.setHint("您要去哪儿");
                        if (addressReg != null) {
                            et_start.setText(addressReg);
                        } else {
                            et_start.setHint("定位中...");
                        }
                        break;

                    // serviceType 3 relabels the two sub-options and clears the destination.
                    // useType is left as it was here; rg_state changes it later.
                    case R.id.rb_line:
                        TLog.d("travalGo", "接送机");
                        setRbTxtSize(R.id.rb_line);
                        name = null;
                        name2 = null;
                        tv_gowhere.setText("");
                        tv_gowhere.setHint("您要去的景点");
                        rbRun.setText("单程");
                        rbUp.setText("返程");
                        rg_state.setVisibility(View.VISIBLE);
                        rl_dingzhicar.setVisibility(View.GONE);
                        llButtom.setVisibility(View.VISIBLE);
                        serviceType = 3;
                        if (addressReg != null) {
                            et_start.setText(addressReg);
                        } else {
                            et_start.setHint("定位中...");
                        }
                        break;
                    // Bao mode: the place field shows the current address, serviceType becomes 4
                    // and useType 2, and the start and destination bar is hidden.
                    case R.id.rb_bao:
                        setRbTxtSize(R.id.rb_bao);
                        name = null;
                        name2 = null;
                        if (addressReg != null) {
                            tv_baoplace.setText(addressReg);
                        } else {
                            tv_baoplace.setHint("定位中...");
                        }
                        useType = 2;
                        serviceType = 4;
                        rg_state.setVisibility(View.GONE);
                        rl_dingzhicar.setVisibility(View.VISIBLE);
                        llButtom.setVisibility(View.GONE);
                        break;
                    // serviceType 1. The sub-options are relabelled and useType follows whichever
                    // is checked. With rb_run the airport is the start, so the start field is
                    // emptied for showAirplane to fill. Otherwise the current address is the start
                    // and the airport becomes the destination.
                    case R.id.rb_jie:
                        /*如果是接机*/
                        name = null;
                        name2 = null;
                        rbRun.setText("接机");
                        rbUp.setText("送机");
                        TLog.d("travalGo", "接送机");
                        rg_state.setVisibility(View.VISIBLE);
                        rl_dingzhicar.setVisibility(View.GONE);
                        llButtom.setVisibility(View.VISIBLE);
                        serviceType = 1;
                        if (rbRun.isChecked()) {
                            useType = 3;
                            et_start.setText("");
                            et_start.setHint("请选择接机机场");
                            tv_gowhere.setHint("你要去哪儿");
                            tv_gowhere.setText("");
                        } else {
                            useType = 4;
                            // entity is null until the first fix. When addressReg is set, its text
                            // replaces this value right after.
                            if (entity != null) {
                                et_start.setText(entity.address);
                            }
                            if (addressReg != null) {
                                et_start.setText(addressReg);
                            } else {
                                et_start.setHint("定位中...");
                            }
                            tv_gowhere.setHint("请选择送机机场");
                            tv_gowhere.setText("");
                        }

                        break;
                }

            }
        });
        // A sub-option switch always clears name and name2, but it only changes fields and useType
        // when serviceType is 1 or 3.
        rg_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_run:
                        /*如果是接机*/
                        name = null;
                        name2 = null;
                        // In serviceType 1, rb_run means pickup. The start field is emptied so
                        // that the airport chosen in showAirplane fills it.
                        if (serviceType == 1 && rbRun.isChecked()) {
                            useType = 3;
                            et_start.setText("");
                            et_start.setHint("请选择接机机场");
                            tv_gowhere.setHint("你要去哪儿");
                            tv_gowhere.setText("");
                        }
                        if (serviceType == 3) {
                            tv_gowhere.setHint("您要去的景点");
                            tv_gowhere.setText("");
                            if (rbUp.isChecked()) {
                                useType = 5;
                            }
                        }
                        break;
                    case R.id.rb_up:
                        name = null;
                        name2 = null;
                        // In serviceType 1, rb_up means drop-off. The current address goes back
                        // into the start field and the destination waits for an airport.
                        if (serviceType == 1 && rbUp.isChecked()) {
                            useType = 4;
                            if (addressReg != null) {
                                et_start.setText(addressReg);
                            } else {
                                et_start.setHint("定位中...");
                            }
                            tv_gowhere.setHint("请选择送机机场");
                            tv_gowhere.setText("");
                        }
                        // In serviceType 3, useType becomes 6 only while rbUp is checked, and the
                        // destination is cleared.
                        if (serviceType == 3) {
                            if (rbUp.isChecked()) {
                                useType = 6;
                            }
                            tv_gowhere.setHint("您要去哪儿");
                            tv_gowhere.setText("");
                        }
                        break;
                }

            }
        });

    }

    /**
     * Loads cars near point, a "lon,lat" string built in onCameraChangeFinish, and redraws them as
     * markers. Old markers go only after a "200" response arrives, so a failed request leaves the
     * previous set on screen. A successful empty list clears them.
     */
    public void getCarList(String point) {
        ApiService.findCarInfoList(point, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    PointBean pointBean = JsonUtils.jsonObject(response, PointBean.class);
                    if (pointBean != null && pointBean.getCode().equals("200")) {
                        if (markers.size() > 0) {
                            for (Marker marker : markers) {
                                marker.remove();
                            }
                            markers.clear();
                        }
                        if (pointBean.getData() != null && pointBean.getData().size() > 0) {
                            ArrayList<PointBean.DataBean> points = (ArrayList<PointBean.DataBean>) pointBean.getData();
                            for (int i = 0; i < points.size(); i++) {
                                MarkerOptions markerOptions = new MarkerOptions();
                                // Each item's getLatitude and getLocation strings are parsed as
                                // the latitude and longitude of its marker. A value that fails to
                                // parse throws, the catch below ends the loop, and markers added
                                // before that item stay on the map.
                                markerOptions.position(new LatLng(Double.valueOf(points.get(i).getLatitude()), Double.valueOf(points.get(i).getLocation())));
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));
                                Marker marker = mAmap.addMarker(markerOptions);
                                markers.add(marker);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The host must be MainActivity, or the cast throws ClassCastException.
     */
    @Override
    protected void onUserVisible() {
        ((MainActivity) getActivity()).setIcon(R.mipmap.main_message_old);
    }

    @Override
    protected void onUserInvisible() {

    }

    public void showQuxiaoDing() {
    }

    /**
     * Event code 1020 carries a list of strings for the scrolling notice bar. A null or empty list
     * hides the bar.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1020) {
            ArrayList<String> data = (ArrayList<String>) eventCenter.getData();
            if (data != null && data.size() != 0) {
                llVerticalTextview.setVisibility(View.VISIBLE);
                setVerticalTextview(data);
            } else {
                llVerticalTextview.setVisibility(View.GONE);
            }
        }

    }


    /**
     * The map is set up here because mMapView is bound by ButterKnife in onCreateView, which runs
     * first. If setup throws, the exception is printed and rbRun and serviceType are left unset.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            setUpMap(savedInstanceState);
            // Preselects the first sub-option, so rbRun.isChecked() is already true when rb_jie is
            // chosen for the first time.
            rbRun.setChecked(true);
            serviceType = 2;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the chosen top tab to 16 sp and the other two to 14 sp. rb_jie has no case, so choosing
     * it leaves the sizes as they were.
     */
    private void setRbTxtSize(int radioId) {
        switch (radioId) {
            case R.id.rb_go:
                rbGo.setTextSize(16);
                rbLine.setTextSize(14);
                rbBao.setTextSize(14);

                break;
            case R.id.rb_line:
                rbGo.setTextSize(14);
                rbLine.setTextSize(16);
                rbBao.setTextSize(14);

                break;
            case R.id.rb_bao:
                rbGo.setTextSize(14);
                rbLine.setTextSize(14);
                rbBao.setTextSize(16);

                break;
        }
    }

    /**
     * A null or empty list hides the bar instead of starting an empty scroll. onResume and onPause
     * restart and stop the scrolling only while the bar is visible.
     */
    public void setVerticalTextview(ArrayList<String> data) {
        if (data != null && data.size() > 0) {
            llVerticalTextview.setVisibility(View.VISIBLE);
            verticalTextview.setTextList(data);
            verticalTextview.setText(15, 0, Color.BLACK);//设置属性
            verticalTextview.setTextStillTime(3000);//设置停留时长间隔
            verticalTextview.setAnimTime(300);//设置进入和退出的时间间隔
//滚动启动
            verticalTextview.startAutoScroll();
        } else {
            llVerticalTextview.setVisibility(View.GONE);
        }
    }

    /**
     * mMapView.onCreate must run before getMap(), which returns the AMap instance every other
     * method uses. Listeners are attached here, before the map has loaded.
     */
    private void setUpMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        MapStyleUtil mapStyleUtil = new MapStyleUtil(mContext, mAmap);

        // 初始化地图视野定位功能
        myLocationStyle = new MyLocationStyle();
        // The location dot refreshes every 2000 ms. Stroke and fill are fully transparent (alpha
        // 0), so only the custom icon is drawn and no accuracy circle.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.navi_map_gps_locked));
        mAmap.setMyLocationEnabled(true);
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16f));

        // Zoom buttons, tilt and rotation are off. Pinch zoom is anchored on the map centre, so
        // zooming alone keeps the camera target that onCameraChangeFinish geocodes.
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomPosition(1);
        uiSettings.setLogoPosition(2);

        mAmap.setOnMapLoadedListener(this);
        mAmap.setOnMarkerClickListener(this);
        mAmap.setOnCameraChangeListener(this);

        // The location task reports to onLocationGet. The reverse-geocode task gets its listener
        // in onMapLoaded, before any camera move asks it to search.
        mLocationTask = new LocationTask(mContext);
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(mContext);
        mAmap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onSingleTap(float v, float v1) {

            }

            @Override
            public void onFling(float v, float v1) {
            }

            @Override
            public void onScroll(float v, float v1) {

            }

            @Override
            public void onLongPress(float v, float v1) {

            }

            // The address labels fade out over 500 ms while a finger is on the map. setFillAfter
            // keeps them hidden until onUp runs the reverse fade back in.
            @Override
            public void onDown(float x, float y) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setDuration(500);
                tv_mark.startAnimation(alphaAnimation);
                tv_readdress.startAnimation(alphaAnimation);
            }

            @Override
            public void onUp(float x, float y) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setDuration(500);
                tv_mark.startAnimation(alphaAnimation);
                tv_readdress.startAnimation(alphaAnimation);
            }

            @Override
            public void onMapStable() {

            }
        });
    }

    /**
     * Seeds mStartPosition from the app-wide last coordinates, so onRegecodeGet has a point to
     * copy even before a fix. It then starts a single locate, whose result arrives in
     * onLocationGet.
     */
    @Override
    public void onMapLoaded() {
        TLog.d("TravalGoFragment", "onLocationGet");
        mRegeocodeTask.setOnLocationGetListener(this);
        mStartPosition = new LatLng(Double.valueOf(App.currentLat), Double.valueOf(App.currentLon));
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        mRegeocodeTask.setOnLocationGetListener(this);
        mAmap.setOnCameraChangeListener(this);
        mLocationTask.startSingleLocate();
    }

    /**
     * Stops locating after one result. With an address it hides the location prompt, publishes
     * district and adCode to App, records the start point and stores it through locationAddress.
     * Without an address it shows a toast and puts a locating text in the start field.
     */
    @Override
    public void onLocationGet(PositionEntity positionEntity) {
        this.entity = positionEntity;
        mLocationTask.stopLocate();
        if (positionEntity.address != null) {
            open_location.setVisibility(View.GONE);
            App.qu = positionEntity.district;
            App.adCode = positionEntity.adCode;
            mStartPosition = new LatLng(positionEntity.latitue, positionEntity.longitude);
            // The camera moves only on the first fix or after iv_location. Moving it ends in
            // onCameraChangeFinish, which reloads cars and reverse-geocodes the new centre.
            if (isMove) {
                mAmap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(positionEntity.latitue, positionEntity.longitude)));
            }
            isMove = false;
            showInfoWindow();
            cityCode = positionEntity.cityCode;
            locationAddress(positionEntity);
            adCode = positionEntity.adCode;
        } else {
            Toast.makeText(mContext, "请查看定位是否开启！", Toast.LENGTH_SHORT).show();
            et_start.setText("定位中...");
        }
    }

    /**
     * Copies the position into upBean and the up fields of homeAddressBean. Address details come
     * from upBean, so they are whatever the last reverse geocode with an address stored there.
     */
    private void locationAddress(PositionEntity positionEntity) {
        upBean.setAddress(positionEntity.address);
        upBean.setLat(String.valueOf(positionEntity.latitue));
        upBean.setLon(String.valueOf(positionEntity.longitude));
        homeAddressBean.setUpAddress(upBean.getAddress());
        homeAddressBean.setUpLat(upBean.getLat());
        homeAddressBean.setUpLon(upBean.getLon());
        homeAddressBean.setUpAddressDetails(upBean.getAddressDetails());
    }

    /**
     * Receives the address of the map centre after each camera move. It updates the labels, the
     * stored geocode result, city, district and the title.
     */
    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {
        tv_readdress.setText(positionEntity.address);
        addressReg = positionEntity.address;
        this.positionEntity = positionEntity;
        // In serviceType 1 with rb_run the start field stays empty for an airport, so the geocoded
        // text does not overwrite it. With rb_up only the start field changes; in other modes both
        // the start and bao place fields take the new address.
        if (serviceType == 1) {
            if (rbRun.isChecked()) {
                useType = 3;
                et_start.setText("");
                et_start.setHint("请选择接机机场");
                tv_gowhere.setHint("你要去哪儿");
                tv_gowhere.setText("");
            } else {
                et_start.setText(positionEntity.address);
            }
        } else {
            tv_baoplace.setText(positionEntity.address);
            et_start.setText(positionEntity.address);
        }
        // The geocoder's coordinates are replaced by the map centre, so later booking extras read
        // from positionEntity give exactly where the map points.
        positionEntity.latitue = mStartPosition.latitude;
        positionEntity.longitude = mStartPosition.longitude;
        if (positionEntity.address != null) {
            upBean.setAddressDetails(positionEntity.addressDetails);
            showInfoWindow();
        }
        cityCode = positionEntity.cityCode;
        city = positionEntity.cityName;
        district = positionEntity.district;
        // Relies on the static MainActivity.instance having been set by the host activity.
        MainActivity.instance.updateTitleTxt(district);
        // Keeps the first four characters of the adcode and appends "00". For example, 123456
        // becomes 123400. An adcode shorter than four characters throws
        // StringIndexOutOfBoundsException.
        specialAdCode = positionEntity.adCode.substring(0, 4).toString().trim() + "00";
        locationAddress(positionEntity);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Each finished pan or zoom reloads nearby cars and drops any picked start and bao place. It
     * then asks for the new centre's address. The point string is longitude first: a target at lat
     * 1.5, lon 2.5 sends "2.5,1.5".
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        getCarList(cameraPosition.target.longitude + "," + cameraPosition.target.latitude);
        name = null;
        name2 = null;
        mStartPosition = cameraPosition.target;
        mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);
    }

    /**
     * Returning false lets the map apply its default handling of a marker click.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onClickMarkerInfoWindow() {

    }

    /**
     * One GoWhereActivity intent carrying serviceType is built up front and reused by the
     * branches. The request code tells onActivityResult which field the chosen place fills.
     */
    @OnClick({R.id.iv_warning, R.id.iv_location, R.id.linear_down,
            R.id.tv_gowhere, R.id.ll_cartime, R.id.iv_call_phone, R.id.linear_choose_up_city,
            R.id.open_location, R.id.et_start})
    public void OnClick(View view) {
        Intent intent = new Intent(getContext(), GoWhereActivity.class);
        intent.putExtra("serviceType", "" + serviceType);
        switch (view.getId()) {
            // Start field. In serviceType 1 with rb_run it opens the airport list for a pickup
            // airport, and with rb_up the place picker (546). Other modes use 1911. Nothing opens
            // before the first fix.
            case R.id.et_start:
                intent.putExtra("up", "1");
                if (entity != null) {
                    if (serviceType == 1) {
                        if (rbRun.isChecked()) {
                            showAirplane("jie");
                        } else {
                            startActivityForResult(intent, 546);
                        }
                    } else {
                        startActivityForResult(intent, 1911);
                    }
                } else {
                    Toast.makeText(getContext(), "请查看定位是否开启！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_warning:
                readyGo(WarningActivity.class);
                break;
            // Re-centring sets isMove so the next fix moves the camera, and clears name so the
            // located point becomes the start again.
            case R.id.iv_location:
                name = null;
                isMove = true;
                mLocationTask.start();
                break;
            case R.id.linear_down:
                initSelectPeople();
                break;
            // Opens the place picker for the bao place. Its result comes back as request 2441 and
            // fills name2, lat2 and lon2.
            case R.id.linear_choose_up_city:
                intent.putExtra("up", "1");
                startActivityForResult(intent, 2441);
                break;
            // Destination field. In serviceType 1 with rb_up it opens the airport list for a
            // drop-off airport, and with rb_run the place picker (273). Other modes use 2184.
            case R.id.tv_gowhere:
                if (entity != null) {
                    if (serviceType == 1) {
                        if (rbUp.isChecked()) {
                            showAirplane("song");
                        } else {
                            startActivityForResult(intent, 273);
                        }
                    } else {
                        startActivityForResult(intent, 2184);
                    }
                } else {
                    Toast.makeText(getContext(), "请查看定位是否开启！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_cartime:
                initChooseDate();
                break;
            case R.id.iv_call_phone:
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.showCallCarDialog();
                break;
            case R.id.open_location:
                AmapUtils.openLocation(getActivity());
                break;
        }
    }

    /**
     * Builds a new popup on each call, listing "1天" to "4天". A pick removes the last character and
     * parses the rest, so "3天" gives baoDay 3. It then books at once when tv_baotime already has
     * text.
     */
    private void initSelectPeople() {
        dataNumber = new ShopPopUpwindow(getActivity(), R.layout.pop_usercar);
        View contentView = dataNumber.getContentView();
        RecyclerView rc_car = (RecyclerView) contentView.findViewById(R.id.rc_car);
        rc_car.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rc_car.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        CommonRecyclerViewAdapter<String> commonRecyclerViewAdapter = new CommonRecyclerViewAdapter<String>(getActivity(), R.layout.item_tes, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String carday = strings.get(position);
                String substring = carday.substring(0, carday.length() - 1);
                baoDay = Integer.valueOf(substring);
                tv_baoday.setText(baoDay + "天");
                dataNumber.dismiss();
                // When a bao place is picked, both the start and end extras carry that place.
                // Otherwise the reverse-geocoded current position is the start.
                if (name2 != null) {
                    if (tv_baotime.getText().toString().equals("")) {

                    } else {
                        Intent intent = new Intent(getActivity(), ConfirmUseCar_baoActivity.class);
                        intent.putExtra("eLat", "" + lat2);
                        intent.putExtra("eLon", "" + lon2);
                        intent.putExtra("eName", "" + name2);
                        intent.putExtra("adcode", eadcode);
                        intent.putExtra("serviceTy", "" + serviceType);
                        intent.putExtra("sLat", "" + lat2);
                        intent.putExtra("sLon", "" + lon2);
                        intent.putExtra("sName", name2);
                        intent.putExtra("baoday", "" + baoDay);
                        // The booking time is rebuilt from the picker parts. The last four
                        // characters of selectedDate, meant to be the space and week text appended
                        // in initChooseTimeData, are cut off. The month is padded to two digits and
                        // joined to the day with a hyphen, the year prefix is put in front and
                        // ":00" seconds are appended at the end.
                        intent.putExtra("baotime", buildBaoTime());
                        startActivity(intent);
                    }
                } else {//否则为当前位置
                    if (tv_baotime.getText().toString().equals("")) {

                    } else {
                        Intent intent = new Intent(getActivity(), ConfirmUseCar_baoActivity.class);
                        intent.putExtra("eLat", "" + lat2);
                        intent.putExtra("eLon", "" + lon2);
                        intent.putExtra("eName", "" + name2);
                        intent.putExtra("adcode", positionEntity.adCode);
                        intent.putExtra("serviceTy", "" + serviceType);
                        intent.putExtra("sLat", "" + positionEntity.latitue);
                        intent.putExtra("sLon", "" + positionEntity.longitude);
                        intent.putExtra("sName", positionEntity.address);
                        intent.putExtra("baoday", "" + baoDay);
                        intent.putExtra("baotime", buildBaoTime());
                        startActivity(intent);
                    }
                }
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<String>() {
            @Override
            public void bindData(String item, View itemView) {

                TextView tv = (TextView) itemView.findViewById(R.id.tvtie);
                tv.setText(item);
            }
        });
        rc_car.setAdapter(commonRecyclerViewAdapter);
        strings = new ArrayList<String>();
        // i runs from 1 to 4, which gives four entries. These are the only values the picker can
        // give baoDay.
        for (int i = 1; i < 5; i++) {
            strings.add(i + "天");
        }

        commonRecyclerViewAdapter.setDataSource(strings);
        dataNumber.showAtBottom1(ivLocation);
    }

    /**
     * Builds a fresh airport popup on each call. The title shows the city picked in
     * CityChoseActivity, or else the located city. Airports are loaded by that city's tel value
     * when present, or else by cityCode; with neither, a toast is shown and the list stays empty.
     * Tapping the title opens CityChoseActivity (88), whose result reloads this popup.
     */
    public void showAirplane(String city_type) {
        shopAirPopUpWindow = new ShopPopUpwindow(getActivity(), R.layout.pop_selectairport);
        View contentView = shopAirPopUpWindow.getContentView();
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        tvChose = (TextView) contentView.findViewById(R.id.tv_chosecity);
        rcAirport = (RecyclerView) contentView.findViewById(R.id.rc_airport);
        rcAirport.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (name3 != null) {
            tvChose.setText(name3);
        } else {
            if (city != null) {
                tvChose.setText(city);
            }
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopAirPopUpWindow.dismiss();
            }
        });
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter<AirPlaneBean.DataBean>(getActivity(), R.layout.item_tes, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The airport carries "lon,lat": split[0] becomes the longitude field and split[1]
                // the latitude.
                String lonlat = data.get(position).getLongitudeLatitude();
                String[] split = lonlat.split(",");
                // rb_run: the airport is the start of a pickup. When a destination is already
                // chosen (name from request 273), the user goes straight to ConfirmCarActivity
                // with the airport as sName.
                if (rbRun.isChecked()) {
                    et_start.setText(data.get(position).getAirportTerminalName());
                    airLonJie = split[0];
                    airLatJie = split[1];
                    airportTerminalName_jie = data.get(position).getAirportTerminalName();
                    tel_prefix_jie = data.get(position).getTel_prefix();
                    if (name != null && !name.equals("")) {
                        Intent intent = new Intent(getActivity(), ConfirmCarActivity.class);
                        intent.putExtra("sLat", "" + airLatJie);
                        intent.putExtra("sLon", "" + airLonJie);
                        intent.putExtra("sName", airportTerminalName_jie);
                        intent.putExtra("adcode", entity.adCode);
                        intent.putExtra("eLat", "" + lat);
                        intent.putExtra("eLon", "" + lon);
                        intent.putExtra("eName", name);
                        intent.putExtra("serviceTy", "" + serviceType);
                        intent.putExtra("carType", "" + useType);
                        startActivity(intent);
                    }
                } else {
                    tv_gowhere.setText(data.get(position).getAirportTerminalName());
                    airLonSong = split[0];
                    airLatSong = split[1];
                    airportTerminalName_song = data.get(position).getAirportTerminalName();
                    tel_prefix_song = data.get(position).getTel_prefix();
                    if (name != null) {
                        Intent intent = new Intent(getActivity(), ConfirmCarActivity.class);
                        intent.putExtra("sLat", "" + lat);
                        intent.putExtra("sLon", "" + lon);
                        intent.putExtra("sName", name);
                        intent.putExtra("adcode", entity.adCode);
                        intent.putExtra("eLat", "" + airLatSong);
                        intent.putExtra("eLon", "" + airLonSong);
                        intent.putExtra("eName", airportTerminalName_song);
                        intent.putExtra("serviceTy", "" + serviceType);
                        intent.putExtra("carType", "" + useType);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ConfirmCarActivity.class);
                        intent.putExtra("sLat", "" + positionEntity.latitue);
                        intent.putExtra("sLon", "" + positionEntity.longitude);
                        intent.putExtra("sName", positionEntity.address);
                        intent.putExtra("adcode", positionEntity.adCode);
                        intent.putExtra("eLat", "" + airLatSong);
                        intent.putExtra("eLon", "" + airLonSong);
                        intent.putExtra("eName", airportTerminalName_song);
                        intent.putExtra("serviceTy", "" + serviceType);
                        intent.putExtra("carType", "" + useType);
                        startActivity(intent);
                    }
                }

                shopAirPopUpWindow.dismiss();
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<AirPlaneBean.DataBean>() {
            @Override
            public void bindData(AirPlaneBean.DataBean item, View itemView) {
                TextView tv = (TextView) itemView.findViewById(R.id.tvtie);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setText(item.getAirportTerminalName());
            }
        });
        CommonRecyclerViewAdapter<CityBean.DataBean> commonRecyclerViewAdapter1 = new CommonRecyclerViewAdapter<CityBean.DataBean>(getActivity(), R.layout.item_tes, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        }, new CommonRecyclerViewAdapter.ItemBinder<CityBean.DataBean>() {
            @Override
            public void bindData(CityBean.DataBean item, View itemView) {
                TextView tv = (TextView) itemView.findViewById(R.id.tvtie);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setText(item.getRegion_name());
            }
        });
        rcAirport.setAdapter(commonRecyclerViewAdapter);
        tvChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CityChoseActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 88);
            }
        });

        // The tel of a chosen city takes precedence over the located cityCode. The response fills
        // data and the adapter together, so item positions match.
        if (tel != null) {
            ApiService.getAirPlane(tel, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        AirPlaneBean airPlaneBean = JsonUtils.jsonObject(response, AirPlaneBean.class);
                        if (airPlaneBean != null && airPlaneBean.getCode().equals("200")) {
                            if (airPlaneBean.getData() != null && airPlaneBean.getData().size() > 0) {
                                data = (ArrayList<AirPlaneBean.DataBean>) airPlaneBean.getData();
                                commonRecyclerViewAdapter.setDataSource(data);
                            } else {
                                Toast.makeText(getActivity(), "暂无机场数据!", Toast.LENGTH_SHORT).show();
                                commonRecyclerViewAdapter.setDataSource(null);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (city != null && cityCode != null) {
                ApiService.getAirPlane(cityCode, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AirPlaneBean airPlaneBean = JsonUtils.jsonObject(response, AirPlaneBean.class);
                            if (airPlaneBean != null && airPlaneBean.getCode().equals("200")) {
                                if (airPlaneBean.getData() != null && airPlaneBean.getData().size() > 0) {
                                    data = (ArrayList<AirPlaneBean.DataBean>) airPlaneBean.getData();
                                    commonRecyclerViewAdapter.setDataSource(data);
                                } else {
                                    Toast.makeText(getActivity(), "暂无机场数据!", Toast.LENGTH_SHORT).show();
                                    commonRecyclerViewAdapter.setDataSource(null);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Toast.makeText(getActivity(), "获取当前位置失败!", Toast.LENGTH_SHORT).show();
            }
        }

        shopAirPopUpWindow.showAtBottom1(ivLocation);
    }


    /**
     * -1 is Activity.RESULT_OK. Every branch requires it, so a cancelled picker changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Start place for modes other than 1. It books only when a destination from request 2184
        // exists (name1) and the destination field still has text; onResume clears that text while
        // a start is shown.
        if (requestCode == 1911 && resultCode == -1 && data != null) {
            name = data.getStringExtra("name");
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            gowheradcode = data.getStringExtra("adcode");
            et_start.setText(name);
            if (tv_gowhere.getText().toString().equals("") || name1 == null) {

            } else {
                Intent intent = new Intent(getActivity(), ConfirmCarActivity.class);
                intent.putExtra("sLat", "" + lat);
                intent.putExtra("sLon", "" + lon);
                intent.putExtra("sName", name);
                intent.putExtra("adcode", entity.adCode);
                intent.putExtra("eLat", "" + lat1);
                intent.putExtra("eLon", "" + lon1);
                intent.putExtra("eName", name1);
                intent.putExtra("serviceTy", "" + serviceType);
                intent.putExtra("carType", "" + useType);
                startActivity(intent);
            }

        }
        // Destination of a pickup: name now holds the destination. It books once the start field
        // shows the pickup airport, using the airport as the start.
        if (requestCode == 273 && resultCode == -1 && data != null) {
            name = data.getStringExtra("name");
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            gowheradcode = data.getStringExtra("adcode");
            tv_gowhere.setText(name);
            if (et_start.getText().toString().equals("")) {

            } else {
                Intent intent = new Intent(getActivity(), ConfirmCarActivity.class);
                intent.putExtra("sLat", "" + airLatJie);
                intent.putExtra("sLon", "" + airLonJie);
                intent.putExtra("sName", airportTerminalName_jie);
                intent.putExtra("adcode", entity.adCode);
                intent.putExtra("eLat", "" + lat);
                intent.putExtra("eLon", "" + lon);
                intent.putExtra("eName", name);
                intent.putExtra("serviceTy", "" + serviceType);
                intent.putExtra("carType", "" + useType);
                startActivity(intent);
            }
        }
        // Start place of a drop-off. It books when the destination field already shows the
        // drop-off airport, using the song airport as the end.
        if (requestCode == 546 && resultCode == -1 && data != null) {
            name = data.getStringExtra("name");
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            gowheradcode = data.getStringExtra("adcode");
            et_start.setText(name);
            if (tv_gowhere.getText().toString().equals("")) {

            } else {
                Intent intent = new Intent(getActivity(), ConfirmCarActivity.class);
                intent.putExtra("sLat", "" + lat);
                intent.putExtra("sLon", "" + lon);
                intent.putExtra("sName", name);
                intent.putExtra("adcode", entity.adCode);
                intent.putExtra("eLat", "" + airLatSong);
                intent.putExtra("eLon", "" + airLonSong);
                intent.putExtra("eName", airportTerminalName_song);
                intent.putExtra("serviceTy", "" + serviceType);
                intent.putExtra("carType", "" + useType);
                startActivity(intent);
            }
        }
        // Destination for the other modes. It always goes to confirmation, using the picked start
        // when name is set, or else the geocoded current position.
        if (requestCode == 2184 && resultCode == -1 && data != null) {
            name1 = data.getStringExtra("name");
            lat1 = data.getStringExtra("lat");
            lon1 = data.getStringExtra("lon");
            eadcode = data.getStringExtra("adcode");
            tv_gowhere.setText(name1);
            Intent intent = new Intent(getActivity(), ConfirmCarActivity.class);
            intent.putExtra("eLat", "" + lat1);
            intent.putExtra("eLon", "" + lon1);
            intent.putExtra("eName", "" + name1);
            intent.putExtra("serviceTy", "" + serviceType);
            if (name == null) {
                intent.putExtra("sLat", "" + positionEntity.latitue);
                intent.putExtra("sLon", "" + positionEntity.longitude);
                intent.putExtra("sName", "" + positionEntity.address);
                intent.putExtra("adcode", positionEntity.adCode);
            } else {
                intent.putExtra("adcode", entity.adCode);
                intent.putExtra("sLat", "" + lat);
                intent.putExtra("sLon", "" + lon);
                intent.putExtra("sName", "" + name);
            }
            startActivity(intent);

        }
        // Stores the remark typed in AddRemerkActivity. showDialogInfo hands it back when the
        // remark page opens again.
        if (requestCode == 1093 && resultCode == -1) {
            remerk = data.getStringExtra("remerk");
        }
        // A city was picked for the airport list. Its tel and name are kept for later popups, and
        // the list in the open popup is reloaded with them.
        if (requestCode == 88 && resultCode == -1) {
            tel = data.getStringExtra("tel");
            name3 = data.getStringExtra("name");
            if (tvChose != null) {
                tvChose.setText(data.getStringExtra("name"));
            }

            if (tel != null) {
                ApiService.getAirPlane(tel, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AirPlaneBean airPlaneBean = JsonUtils.jsonObject(response, AirPlaneBean.class);
                            if (airPlaneBean != null && airPlaneBean.getCode().equals("200")) {
                                if (airPlaneBean.getData() != null && airPlaneBean.getData().size() > 0) {
                                    // The adapter is attached again before new data is set, so the
                                    // open popup shows the reloaded list.
                                    rcAirport.setAdapter(commonRecyclerViewAdapter);
                                    TravalGoFragment.this.data = (ArrayList<AirPlaneBean.DataBean>) airPlaneBean.getData();
                                    commonRecyclerViewAdapter.setDataSource(TravalGoFragment.this.data);

                                } else {
                                    Toast.makeText(getActivity(), "暂无机场数据!", Toast.LENGTH_SHORT).show();
                                    commonRecyclerViewAdapter.setDataSource(null);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        // Bao place picked. Booking starts only when both a day count (baoDay not 68) and a time
        // text exist, with the picked place as both start and end.
        if (requestCode == 2441 && resultCode == -1 && data != null) {
            name2 = data.getStringExtra("name");
            lat2 = data.getStringExtra("lat");
            lon2 = data.getStringExtra("lon");
            eadcode = data.getStringExtra("adcode");
            tv_baoplace.setText(name2);
            if (name2 != null) {
                if (baoDay == 68 || tv_baotime.getText().toString().equals("")) {

                } else {
                    Intent intent = new Intent(getActivity(), ConfirmUseCar_baoActivity.class);
                    intent.putExtra("eLat", "" + lat2);
                    intent.putExtra("eLon", "" + lon2);
                    intent.putExtra("eName", "" + name2);
                    intent.putExtra("adcode", eadcode);
                    intent.putExtra("serviceTy", "" + serviceType);
                    intent.putExtra("sLat", "" + lat2);
                    intent.putExtra("sLon", "" + lon2);
                    intent.putExtra("sName", name2);
                    intent.putExtra("baoday", "" + baoDay);
                    intent.putExtra("baotime", buildBaoTime());
                    startActivity(intent);
                }
            } else {//否则为当前位置
                if (baoDay == 68 || tv_baotime.getText().toString().equals("")) {

                } else {
                    Intent intent = new Intent(getActivity(), ConfirmUseCar_baoActivity.class);
                    intent.putExtra("eLat", "" + lat2);
                    intent.putExtra("eLon", "" + lon2);
                    intent.putExtra("eName", "" + name2);
                    intent.putExtra("adcode", positionEntity.adCode);
                    intent.putExtra("serviceTy", "" + serviceType);
                    intent.putExtra("sLat", "" + positionEntity.latitue);
                    intent.putExtra("sLon", "" + positionEntity.longitude);
                    intent.putExtra("sName", positionEntity.address);
                    intent.putExtra("baoday", "" + baoDay);
                    intent.putExtra("baotime", buildBaoTime());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Day labels use pattern "M", so a one-digit month such as 5 is padded to 05. Days use "dd"
     * and are already two digits. The year comes from the device clock in onFirstUserVisible, and
     * selectedDate must have been set by a picker choice.
     */
    private String buildBaoTime() {
        String[] monthDay = selectedDate.substring(0, selectedDate.length() - 4).replace("日", "").split("月");
        String month = monthDay[0].length() < 2 ? "0" + monthDay[0] : monthDay[0];
        return yearPrefix + month + "-" + monthDay[1] + " " + selectedHour + ":" + selectedMinute + ":00";
    }

    private void startOkUseCarActivity() {
    }

    /**
     * Runs on the main thread. Event type "1" turns off the cancel-reason dialog; isShowDialog is
     * not set back to true in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        if (event.getEventType().equals("1")) {
            isShowDialog = false;
        }
    }

    //系统当前时间
    private void getSystemTime() {
        // Fetches the server time, adds 30 minutes (1800 × 1000 ms) and builds the picker's day
        // labels from that moment. For example, a server time of 23:50:00 becomes 00:20:00, so the
        // first label is the next day.
        subscriptionTime = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemTime(), new RxSubscriber<SystemTimeBean>(mContext) {
            @Override
            protected void _onNext(SystemTimeBean systemTimeBean) {
                currentSystemTime = systemTimeBean.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date d = sdf.parse(currentSystemTime);
                    long s = d.getTime();
                    String time1 = String.valueOf(s);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String paraDate = String.valueOf(Long.parseLong(time1) + 1800 * 1000);
                    String times1 = sdf1.format(Long.valueOf(paraDate));
                    Date date = sdf.parse(times1);
                    initChooseTimeData(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void _onError(String message) {

            }

        });

    }

    /**
     * The hour and minute columns are rebuilt from the device clock on each open, while the day
     * column comes from server time in initChooseTimeData.
     */
    private void initChooseDate() {
        if (hourText == null) {
            return;
        }
        if (mChooseTimePickView == null) {
            mChooseTimePickView = new OptionsPickerViewForYE<String>(mContext);
        }
        mChooseTimePickView.setPicker(months, hours, seconds, true);
        mChooseTimePickView.setCyclic(false);
        // hourText is filled only by initStartTime, which runs after the server time response has
        // been handled; until then the method returns above without opening the picker.
        timePickerHour = Integer.parseInt(hourText);
        isExceed = false;
        Calendar ca = Calendar.getInstance();
        int minute = ca.get(Calendar.MINUTE);
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        minute = minute + 0;
        // Minute buckets: up to 45 keeps the current hour and offers only :45. From 46 to 59 the
        // hour moves on by one and all four quarters are offered. For example, 10:20 gives hours
        // 10 to 23 with minute 45, and 10:50 gives hours 11 to 23 with 00, 15, 30 and 45.
        if (minute <= 45) {
            // At exactly minute 30 the ":30" slot is offered as well.
            if (minute == 30) {
                seconds.clear();
                seconds.add("30");
                seconds.add("45");
            } else {
                seconds.clear();
                seconds.add("45");
            }
        } else if (minute <= 60) {
            seconds.clear();
            hour = hour + 1;
            seconds.add("00");
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        } else if (minute <= 75) {
            seconds.clear();
            hour = hour + 1;

            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        } else if (minute <= 90) {
            seconds.clear();
            hour = hour + 1;

            seconds.add("30");
            seconds.add("45");
        }
        hours.clear();
        // From 23:46 on the hour becomes 24 and is reset to 0, so the column lists 00 to 23.
        if (hour > 23) {
            hour = 0;
        }
        // Hours below 10 get a leading zero, so each entry has two digits for buildBaoTime.
        for (int i = hour; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }


        mChooseTimePickView.setShowLine(true);

        // The picker opens on the first entry of each column.
        mChooseTimePickView.setSelectOptions(0, 0, 0);
        // Stores the choice and shows it in tv_baotime. It then goes straight to bao confirmation
        // when a day count is chosen. startTime is updated last, as day label plus time.
        mChooseTimePickView.setOnoptionsSelectListener(new OptionsPickerViewForYE.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String options1,
                                        String options2, String options3) {
                TimeCount = 0;
                selectedDate = options1;
                selectedHour = options2;
                selectedMinute = options3;
                tv_baotime.setText(options1 + " " + options2 + ":" + options3);
                if (name2 != null) {
                    if (baoDay == 68) {

                    } else {
                        Intent intent = new Intent(getActivity(), ConfirmUseCar_baoActivity.class);
                        intent.putExtra("eLat", "" + lat2);
                        intent.putExtra("eLon", "" + lon2);
                        intent.putExtra("eName", "" + name2);
                        intent.putExtra("adcode", eadcode);
                        intent.putExtra("serviceTy", "" + serviceType);
                        intent.putExtra("sLat", "" + lat2);
                        intent.putExtra("sLon", "" + lon2);
                        intent.putExtra("sName", name2);
                        intent.putExtra("baoday", String.valueOf(baoDay));
                        intent.putExtra("baotime", buildBaoTime());
                        startActivity(intent);
                    }
                } else {//否则为当前位置
                    if (baoDay == 68) {

                    } else {
                        Intent intent = new Intent(getActivity(), ConfirmUseCar_baoActivity.class);
                        intent.putExtra("eLat", "" + lat2);
                        intent.putExtra("eLon", "" + lon2);
                        intent.putExtra("eName", "" + name2);
                        intent.putExtra("adcode", positionEntity.adCode);
                        intent.putExtra("serviceTy", "" + serviceType);
                        intent.putExtra("sLat", "" + positionEntity.latitue);
                        intent.putExtra("sLon", "" + positionEntity.longitude);
                        intent.putExtra("sName", positionEntity.address);
                        intent.putExtra("baoday", "" + baoDay);
                        intent.putExtra("baotime", buildBaoTime());
                        startActivity(intent);
                    }
                }
                startTime = options1 + " " + options2 + ":" + options3;
            }


        });

        mChooseTimePickView.show();
    }

    /**
     * Clears all three columns and fills the day column with four labels: the given day and the
     * next three, each "M月dd日" followed by a space and the text from ViewUtils.getWeek.
     * initStartTime then sets hourText, which lets initChooseDate open the picker.
     */
    private void initChooseTimeData(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月dd日");

        months.clear();
        hours.clear();
        seconds.clear();
        for (int i = 0; i <= 3; i++) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            ca.add(Calendar.DATE, i);
            Date date1 = ca.getTime();
            String format = sdf.format(date1);
            String week = ViewUtils.getWeek(date1);
            months.add(format + " " + week);
        }
        initStartTime(date);
    }

    /**
     * Sets hourText and the hour and minute fields from date. startTime is set to day label, week
     * text and "HH:mm".
     */
    private void initStartTime(Date date) {
        SimpleDateFormat dateSdf = new SimpleDateFormat("M月dd日");
        SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat hourSdf = new SimpleDateFormat("HH");
        SimpleDateFormat miniteSdf = new SimpleDateFormat("mm");
        hourText = hourSdf.format(date);
        String miniteSdfText = miniteSdf.format(date);
        timePickerHour = Integer.parseInt(hourText);
        timePickerMinite = Integer.parseInt(miniteSdfText);
        String startDate = dateSdf.format(date);
        String week = ViewUtils.getWeek(date);
        startTime = startDate + " " + week + " " + timeSdf.format(date);
    }


    //UseCarDialog
    private ShopPopUpwindow shopPopUpwindow;
    public ShopPopUpwindow shopPopUpwindow1;

    /**
     * Creates the popup once and returns the same instance after that. layout only has an effect
     * on the first call.
     */
    public ShopPopUpwindow showUseCarDialog(int layout) {
        if (shopPopUpwindow == null) {
            shopPopUpwindow = new ShopPopUpwindow(getContext(), layout);
        }
        return shopPopUpwindow;
    }

    /**
     * Dismissing the popup clears the destination text. For type 1 the views are only looked up.
     * Any other type wires the time row to timeSelector, which exists only after
     * onFirstUserVisible, and the remark row to AddRemerkActivity (request 1093).
     */
    public void showDialogInfo(int layout, int type) {
        shopPopUpwindow1 = showUseCarDialog(layout);
        shopPopUpwindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_gowhere.setText("");
            }
        });
        View contentView = shopPopUpwindow1.getContentView();

        Button bt_confirm = (Button) contentView.findViewById(R.id.bt_confirm);
        LinearLayout ll_select_people = (LinearLayout) contentView.findViewById(R.id.ll_select_people);
        if (type == 1) {
            LinearLayout ll_add_contact = (LinearLayout) contentView.findViewById(R.id.ll_add_contact);
            RadioGroup rg = (RadioGroup) contentView.findViewById(R.id.rg);
            RadioButton rb1 = (RadioButton) contentView.findViewById(R.id.rb1);
            RadioButton rb2 = (RadioButton) contentView.findViewById(R.id.rb2);
            RadioButton rb3 = (RadioButton) contentView.findViewById(R.id.rb3);
            TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
            TextView tv_quan = (TextView) contentView.findViewById(R.id.tv_quan);

        } else {
            tv_time = (TextView) contentView.findViewById(R.id.tv_time);
            LinearLayout ll_liuyan = (LinearLayout) contentView.findViewById(R.id.ll_liuyan);
            LinearLayout ll_ping1 = (LinearLayout) contentView.findViewById(R.id.ll_ping1);
            LinearLayout ll_ping2 = (LinearLayout) contentView.findViewById(R.id.ll_ping2);
            TextView tv1 = (TextView) contentView.findViewById(R.id.tv1);
            TextView tv2 = (TextView) contentView.findViewById(R.id.tv2);
            TextView tv3 = (TextView) contentView.findViewById(R.id.tv3);
            TextView tv4 = (TextView) contentView.findViewById(R.id.tv4);
            TextView tv5 = (TextView) contentView.findViewById(R.id.tv5);
            TextView tv6 = (TextView) contentView.findViewById(R.id.tv6);
            TextView tv7 = (TextView) contentView.findViewById(R.id.tv7);
            TextView tv8 = (TextView) contentView.findViewById(R.id.tv8);
            TextView tv9 = (TextView) contentView.findViewById(R.id.tv9);
            TextView tv10 = (TextView) contentView.findViewById(R.id.tv10);
            tv_usecar = (TextView) contentView.findViewById(R.id.tv_usecar);

            tv_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeSelector.show();
                }
            });
            tv_usecar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ll_liuyan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddRemerkActivity.class);
                    intent.putExtra("remerk", remerk);
                    startActivityForResult(intent, 1093);
                }
            });
            ll_ping1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ll_ping2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        shopPopUpwindow1.showAtBottom1(ivLocation);
    }

    /**
     * Opens SpecialChooseAddressActivity in SPECIAL_DOWN mode with the current cityCode and city.
     * cityOpen calls it.
     */
    private void chooseSpecialEndPoint() {
        Bundle bundle = new Bundle();
        bundle.putString("CITY_KEY", "SPECIAL_DOWN");
        bundle.putString("cityCode", cityCode);
        bundle.putString("city", city);
        readyGo(SpecialChooseAddressActivity.class, bundle);
    }

    /**
     * Rebuilds homeAddressBean from upBean and downBean in whichever order changeUpAndDown
     * selects.
     */
    private void changeAddress() {
        if (changeUpAndDown) {
            homeAddressBean.setUpLat(downBean.getLat());
            homeAddressBean.setUpLon(downBean.getLon());
            homeAddressBean.setUpAddress(downBean.getAddress());
            homeAddressBean.setUpAddressDetails(downBean.getAddressDetails());
            homeAddressBean.setDownLon(upBean.getLon());
            homeAddressBean.setDownLat(upBean.getLat());
            homeAddressBean.setDownAddress(upBean.getAddress());
            homeAddressBean.setDownAddressDetails(upBean.getAddressDetails());
        } else {
            homeAddressBean.setUpLat(upBean.getLat());
            homeAddressBean.setUpLon(upBean.getLon());
            homeAddressBean.setUpAddress(upBean.getAddress());
            homeAddressBean.setUpAddressDetails(upBean.getAddressDetails());
            homeAddressBean.setDownLon(downBean.getLon());
            homeAddressBean.setDownLat(downBean.getLat());
            homeAddressBean.setDownAddress(downBean.getAddress());
            homeAddressBean.setDownAddressDetails(downBean.getAddressDetails());
        }
    }

    @Override
    public void isCanOrderSuccess(BaseBean baseBean) {
    }

    @Override
    public void isCanOrderFailed(String message) {

    }

    @Override
    public void isOpenCityFailed(String message) {
    }

    @Override
    public void isOpenCitySuccess(IsOpenCityBean isOpenCityBean) {
    }

    /**
     * Contract callback: the city is open, so the end-point picker is shown.
     */
    @Override
    public void cityOpen() {
        chooseSpecialEndPoint();
    }

    /**
     * Contract callback: the city is not open, so the user is told to choose another city.
     */
    @Override
    public void cityUnOpen(String message) {
        showRemindDialog();
    }

    /**
     * Kept in a field so onDestroy can dismiss it if it is still showing.
     */
    private CustomDialog orderRemindDialog;


    /**
     * A new dialog is built on each call, so the isShowing check always passes. Its button only
     * dismisses it.
     */
    private void showRemindDialog() {
        orderRemindDialog = new CustomDialog(mContext, "提示：", "该城市未开通服务，请选择其他城市", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemindDialog.dismiss();
            }
        });
        if (orderRemindDialog != null && !orderRemindDialog.isShowing()) {
            orderRemindDialog.show();
        }
    }

    /**
     * Restarts the notice scroll, resets the bao time and day to unset (68), resumes the map and
     * clears the destination text while a start is shown. It then asks the server for this user's
     * unfinished order.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (llVerticalTextview.getVisibility() == View.VISIBLE) {
            verticalTextview.startAutoScroll();
        }
        tv_baotime.setText("");
        tv_baoday.setText("");
        baoDay = 68;
        mMapView.onResume();
        if (!et_start.getText().toString().equals("")) {
            tv_gowhere.setText("");
        }
        ApiService.getUnFinishedOrder(App.mUserInfoBean.getEmployee_id(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (notFenXiang != null && notFenXiang.isShowing()) {
                    notFenXiang.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    OrderDetailBean orderDetailInfo = JsonUtils.jsonObject(response, OrderDetailBean.class);
                    if (orderDetailInfo != null && orderDetailInfo.getCode().equals("200")) {
                        if (orderDetailInfo.getData() != null) {
                            if (orderDetailInfo.getData().getTripOrder() != null) {
                                // The order status picks the dialog. 0 or 1 opens
                                // WaitForOrderActivity with type "1". 2 or 3 opens it with type
                                // "2" and the status. 4 while unpaid opens FinishOrderActivity. 5
                                // fetches the cancel reason.
                                final int order = orderDetailInfo.getData().getTripOrder().getOrderStatus();
                                final int tripOrderId = orderDetailInfo.getData().getTripOrder().getTripOrderId();
                                final int serviceTypeId = orderDetailInfo.getData().getTripOrder().getServiceTypeId();
                                int carType = orderDetailInfo.getData().getTripOrder().getUseType();
                                int carComapny = orderDetailInfo.getData().getTripOrder().getCarType();
                                // Posts a sticky event "0x44" carrying "useType,carType" of the
                                // order, for example "3,1". Because it is sticky, a subscriber
                                // registered later still receives it.
                                EventBusCarrier eventBusCarrier1 = new EventBusCarrier();
                                eventBusCarrier1.setEventType("0x44");
                                eventBusCarrier1.setObject(carType + "," + carComapny);
                                EventBus.getDefault().postSticky(eventBusCarrier1);
                                final String startPoint = orderDetailInfo.getData().getTripOrder().getStartPoint();
                                final String endPoint = orderDetailInfo.getData().getTripOrder().getEndPoint();
                                if (order == 0 || order == 1) {
                                    if (notFenXiang == null || !notFenXiang.isShowing()) {
                                        notFenXiang = new CustomDialog(getContext(), "温馨提示:", "您有一笔未完成的订单！", "进入", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notFenXiang.dismiss();
                                                Intent intent = new Intent(getContext(), WaitForOrderActivity.class);
                                                intent.putExtra("type", "1");
                                                intent.putExtra("tripId", "" + tripOrderId);
                                                intent.putExtra("serviceId", "" + serviceTypeId);
                                                intent.putExtra("startPoint", startPoint);
                                                // For serviceTypeId 4 the start point is also sent
                                                // as endPoint. The extra text joins the appointment
                                                // time and the number of days.
                                                if (serviceTypeId == 4) {
                                                    intent.putExtra("endPoint", startPoint);
                                                    intent.putExtra("text", orderDetailInfo.getData().getTripOrder().getAppointmentTime() + "用车," +
                                                            "包车" + orderDetailInfo.getData().getTripOrder().getDays() + "天");
                                                } else {
                                                    intent.putExtra("endPoint", endPoint);
                                                }
                                                startActivity(intent);
                                            }
                                        }, "取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notFenXiang.dismiss();
                                            }
                                        });
                                        notFenXiang.show();
                                    }
                                }
                                if (order == 2 || order == 3) {
                                    if (notFenXiang == null || !notFenXiang.isShowing()) {
                                        notFenXiang = new CustomDialog(getContext(), "温馨提示:", "您有一笔未完成的订单！", "进入", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notFenXiang.dismiss();
                                                Intent intent = new Intent(getContext(), WaitForOrderActivity.class);
                                                intent.putExtra("type", "2");
                                                intent.putExtra("order", "" + order);
                                                intent.putExtra("tripId", "" + tripOrderId);
                                                intent.putExtra("serviceId", "" + serviceTypeId);
                                                intent.putExtra("startPoint", startPoint);
                                                if (serviceTypeId == 4) {
                                                    intent.putExtra("endPoint", startPoint);
                                                    intent.putExtra("text", orderDetailInfo.getData().getTripOrder().getAppointmentTime() + "用车," +
                                                            "包车" + orderDetailInfo.getData().getTripOrder().getDays() + "天");
                                                } else {
                                                    intent.putExtra("endPoint", endPoint);
                                                }
                                                intent.putExtra("orderstate", "" + order);
                                                startActivity(intent);
                                            }
                                        }, "取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notFenXiang.dismiss();
                                            }
                                        });
                                        notFenXiang.show();
                                    }


                                }
                                if (order == 4) {
                                    if (!orderDetailInfo.getData().getTripOrder().isPayStatus()) {
                                        if (notFenXiang == null || !notFenXiang.isShowing()) {
                                            notFenXiang = new CustomDialog(getContext(), "温馨提示:", "您有一条待支付的订单！", "去支付", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    notFenXiang.dismiss();
                                                    Intent intent = new Intent(getContext(), FinishOrderActivity.class);
                                                    intent.putExtra("trpid", "" + tripOrderId);
                                                    intent.putExtra("startPoint", startPoint);
                                                    intent.putExtra("serviceId", "" + serviceTypeId);
                                                    if (serviceTypeId == 4) {
                                                        intent.putExtra("endPoint", startPoint);
                                                        intent.putExtra("text", orderDetailInfo.getData().getTripOrder().getAppointmentTime() + "用车," +
                                                                "包车" + orderDetailInfo.getData().getTripOrder().getDays() + "天");
                                                    } else {
                                                        intent.putExtra("endPoint", endPoint);
                                                    }
                                                    intent.putExtra("price", "" + orderDetailInfo.getData().getTripOrder().getFavourablePrice());
                                                    intent.putExtra("coupPrice", "" + orderDetailInfo.getData().getTripOrder().getCouponPrice());
                                                    startActivity(intent);
                                                }
                                            }, "确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    notFenXiang.dismiss();
                                                }
                                            });
                                            notFenXiang.show();
                                        }
                                    }
                                }
                                // Status 5 makes a second request for the cancel reason. The
                                // dialog is shown only when isUserType is true, isShowDialog is
                                // still set and no other dialog is open.
                                if (order == 5) {
                                    ApiService.searchReson("" + tripOrderId, new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            try {
                                                CancleOrderBean cancleOrderBean = JsonUtils.jsonObject(response, CancleOrderBean.class);
                                                if (cancleOrderBean != null && cancleOrderBean.getCode().equals("200")) {
                                                    if (cancleOrderBean.getData() != null) {
                                                        CancleOrderBean.DataBean data = cancleOrderBean.getData();
                                                        if (data.isUserType() == true) {
                                                            if (isShowDialog == true && (notFenXiang == null || !notFenXiang.isShowing())) {
                                                                notFenXiang = new CustomDialog(getContext(), "温馨提示:", "司机:" + data.getCancelReason()
                                                                        + "已取消该订单", "请重新下单", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        notFenXiang.dismiss();
                                                                    }
                                                                });
                                                                notFenXiang.show();
                                                            }
                                                        }

                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                            }
                        }
                    } else {
                        // A response other than "200" dismisses a dialog left from an earlier
                        // check.
                        if (notFenXiang != null && notFenXiang.isShowing()) {
                            notFenXiang.dismiss();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Pauses the map and stops the notice scroll, which onResume restarts.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (llVerticalTextview.getVisibility() == View.VISIBLE) {
            verticalTextview.stopAutoScroll();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Dismisses the city dialog if it is still showing and releases the location task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderRemindDialog != null && orderRemindDialog.isShowing()) {
            orderRemindDialog.dismiss();
            orderRemindDialog = null;
        }
        if (mLocationTask != null) {
            mLocationTask.onDestroy();
        }
    }

    /**
     * The base class inflates the layout. ButterKnife binds the fields to that root here, before
     * onViewCreated uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The map is destroyed together with the view, and unbind releases the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        unbinder.unbind();
    }

    private void showInfoWindow() {
    }
}
