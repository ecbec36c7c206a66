package com.torvira.youe.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.SubPoiItem;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.baidu.android.pushservice.PushManager;
import com.base.ViewHolder;
import com.bigkoo.pickerview.OptionsPickerViewForYE;
import com.events.OnItemClickListeners;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.DialogPermissionUtil;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.SnackBarUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.github.cytetec.library.widgets.itemdecoration.DividerItemDecoration;
import com.mob.pushsdk.MobPush;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AirportBean;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.CancleOrderBean;
import com.torvira.youe.api.Constants;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.api.FlightSearchBean;
import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.api.OrderDetailBean;
import com.torvira.youe.api.SimpleOnTrackListener;
import com.torvira.youe.api.TransferCityBean;
import com.torvira.youe.api.TransferConfirmParams;
import com.torvira.youe.api.TransferTerminalBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.citycar.view.activity.ChooseTripActivity;
import com.torvira.youe.citycar.view.activity.SpecialChooseAddressActivity;
import com.torvira.youe.citycar.view.activity.SpecialCompleteActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitPayActivity;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PoiSearchTask;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.util.Utils;
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.torvira.youe.model.bean.ConfigCityBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.model.bean.HomeAdverBean;
import com.torvira.youe.model.bean.HomeNoticeBean;
import com.torvira.youe.model.bean.MessageBean;
import com.torvira.youe.model.bean.OpenSortBean;
import com.torvira.youe.model.bean.OptPopItemBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.model.bean.SystemTimeBean;
import com.torvira.youe.model.bean.TencentGeoAddressBean;
import com.torvira.youe.model.bean.TerminalAroundSearchBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.net.TencentSearch;
import com.torvira.youe.presenter.MainPresenter;
import com.torvira.youe.presenter.contract.MainContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.flight.AirportListActivity;
import com.torvira.youe.ui.activity.flight.FlightSearchActivity;
import com.torvira.youe.ui.activity.flight.TransferConfirmUseCarActivity;
import com.torvira.youe.ui.activity.flight.TransferOpenCityActivity;
import com.torvira.youe.ui.activity.flight.TransferOrderStatusActivity;
import com.torvira.youe.ui.activity.travalgo.ConfirmCarActivity;
import com.torvira.youe.ui.activity.travalgo.ConfirmUseCar_baoActivity;
import com.torvira.youe.ui.activity.travalgo.FinishOrderActivity;
import com.torvira.youe.ui.activity.travalgo.GoWhereActivity;
import com.torvira.youe.ui.activity.travalgo.WaitForOrderActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.adapter.MainRemindAdapter;
import com.torvira.youe.ui.adapter.MainTabAdapter;
import com.torvira.youe.ui.widgets.popupwindow.AdverOperatePopup;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.ui.widgets.popupwindow.SpecialChooseDatePup;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CustomDialogPhone;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.JsonUtils;
import com.torvira.youe.util.MapStyleUtil;
import com.torvira.youe.util.OnMultiClickListener;
import com.torvira.youe.util.PinYinUtil;
import com.torvira.youe.util.Rsa;
import com.torvira.youe.util.SafeUtil;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.util.UpdataVersion;
import com.torvira.youe.util.ViewUtils;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.feezu.liuli.timeselector.Utils.DateUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

/**
 * The activity implements the AMap location, camera, map-load, marker and distance listeners, the
 * radio-group listener and the POI-search listener itself; setUpMap registers it for each, so all
 * those callbacks land on methods of this class.
 */
public class MainActivity extends BaseMvpActivity implements MainContract.View, AMap.OnMapLoadedListener,
        AMap.OnMyLocationChangeListener, OnLocationGetListener, AMap.OnCameraChangeListener,
        DistanceSearch.OnDistanceSearchListener, RadioGroup.OnCheckedChangeListener, PoiSearchTask.OnInputTipCompleteLisener, AMap.OnMarkerClickListener {
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    /**
     * Static handle to the live screen: set in initViewsAndEvents and cleared in onDestroyClear.
     * onRege returns at once while it is null, so geocode or marker results that arrive before
     * init or after teardown change nothing.
     */
    public static MainActivity instance;
    /**
     * True from onResume until onPause; onResume returns before setting it when mapView is null,
     * so it then stays false.
     */
    public static boolean isVisible = false;
    /**
     * View shown over the map while it is idle; onCameraChange hides it during a move and
     * onCameraChangeFinish shows it again.
     */
    AutoLinearLayout allTuoDong;
    /**
     * Centre pin image: pinJumpAnimation bounces it after each camera move, and initSelectPeople
     * uses it as the anchor for the day-count popup.
     */
    ImageView mIvLocation;
    LinearLayout linear_bottom;
    /**
     * Reservation time row of the in-city panel; its height is animated between 0 and
     * measuredHeight by selectedNowOrYuYue.
     */
    AutoLinearLayout mLlChooseTime;
    /**
     * Transfer type row (flight number or airport); its height is animated between 0 and
     * measuredHeight1 by transferTypeAnimation.
     */
    LinearLayout llTransferType;
    TextView et_start;
    TextView tv_gowhere;
    TextView tv_baotime;
    TextView tv_baoday;
    TextView tv_baoplace;
    DrawerLayout mDrawerLayout;
    TextView mTxtTitle;
    TextView tvRemindLocation;
    //个人中心头像
    ImageView ivHeadImg;
    TextView tvTelephone;
    LinearLayout mLayoutPickUpFightNum;
    TextureMapView mapView;
    TextView mTxtNow;
    TextView mTxtAppointmentTime;
    TextView mTxtTime;
    //顶部跑马灯
    VerticalTextview mTxtVerticalTxt;
    LinearLayout mLlMessage;
    TextView tvRightNum;
    //包车和自由出行的根布局
    RadioGroup radioGroup;
    //包车  自由出行
    RadioButton rb_line;
    RadioButton rb_go;
    RadioButton rb_bao;
    //接机和送机的切换
    RadioGroup rg_state;
    RadioButton rb_run;
    RadioButton rb_up;
    //包车类型的位置
    RelativeLayout rl_dingzhicar;
    AutoLinearLayout mLlMainBottomView;
    LinearLayout mLlReservation;
    TextView mTxtFightNumInfo;
    TextView mTxtFightNumInfo1;
    ImageView mImgHailCar;
    TextView mTxtDownAddress;
    TextView mTxtUpAddress;
    RadioGroup transferRg;
    TextView txtTransferType1;
    TextView txtTransferType2;
    RelativeLayout rlBottomMain;
    RadioButton rbSendingMachine;
    RadioButton rbPickUp;
    RelativeLayout mRlTravalView;
    RecyclerView mRvRemind;
    RecyclerView rvTab;
    /**
     * Category list passed to the Tencent reverse-geocode POI options in initTencentGeoAddress;
     * showEditPopup replaces it with comma-separated text typed by the user.
     */
    String[] Category;
    private AMap mAmap;
    /**
     * Adcode of the current pickup area. Null until the first reverse geocode reaches onRege;
     * events 1018 and 2000 also replace it. Several click paths check it and re-locate when it is
     * missing.
     */
    private String cityCode = null;
    public String city = null;
    /**
     * Last fix from onMyLocationChange, with coordinates already rounded through
     * AmapUtils.locationDf; null until the first fix arrives.
     */
    private Location myLocation;
    /**
     * Recommended pickup markers added by poiMarker; tencentMarkerClear removes and destroys them
     * before a new set is drawn.
     */
    private List<Marker> tencentSearchMarker = new ArrayList<>();
    /**
     * Position treated as the pickup pin. It is set by the first location fix, the location
     * button, chosen addresses and every onCameraChangeFinish; poiMarker, distanceSearch and
     * getAroundCar read it.
     */
    private LatLng markerLocation;
    private DistanceSearch distanceSearch;
    private TencentSearch tencentSearch;
    /**
     * When true, the next AMap reverse-geocode result does not call onRege, so an address the user
     * picked explicitly is not overwritten by the geocode of the camera move that follows it. The
     * geocode callback resets it to false either way.
     */
    private boolean ISNOTREGEOCODEDATA = false;
    /**
     * Set by onMarkerClick after onRege has already applied the marker's address; the next
     * onCameraChangeFinish then skips the pin bounce and the reverse geocode and just clears it.
     */
    private boolean ISNOTREGEO = false;
    /**
     * Tencent POIs used as the fallback source of up to four pickup suggestions in onInputSuccess
     * when the AMap result has no sub-POIs; the loop there tolerates a null list.
     */
    private List<TencentGeoAddressBean.ReverseAddressResult.PoisBean> tencentPois;
    private Geo2AddressParam tencentSearchParam;
    /**
     * Track client used by queryLatestPoint to read the newest reported position of each nearby
     * vehicle terminal.
     */
    private AMapTrackClient aMapTrackClient;
    private CustomDialogPhone phoneCallCarDialog = null;
    private GeocodeSearch geocoderSearch;
    private PoiSearchTask poiSearchTask;
    private boolean isChooseCity = false;
    private MainTabAdapter tabAdapter;
    private List<CKOngoingOrderBean> remind;
    private MainRemindAdapter remindAdapter;
    private CustomDialog gpsDialog;
    private CustomDialog notFenXiang;
    private ShopPopUpwindow dataNumber;
    private String enCode;
    /**
     * lat and lon hold the travel-panel start picked with request code 1911, lat1 and lon1 the
     * destination from 2184, and lat2 and lon2 the charter place from 2441.
     */
    private String lat;
    private String lon;
    private String lat1;
    private String lon1;
    private String lat2;
    private String lon2;
    private String name1;
    private String eadcode;
    private String gowheradcode;
    /**
     * Service type code for the travel panel: the radio listeners set 1, 2, 3 or 4 and
     * travalGoInitView starts it at 2. It is sent as the "serviceTy" extra and decides how
     * travalGoRegecodeGet fills the start field.
     */
    private int serviceType = 1;
    /**
     * Use type code for the travel panel, set by the radio listeners to 2 through 6 and passed as
     * the "carType" extra to ConfirmCarActivity.
     */
    private int useType = 3;
    /**
     * Gates the dialog for a driver-cancelled trip in travalGoResume; handleEvent turns it off
     * when an EventBusCarrier with type "1" arrives.
     */
    boolean isShowDialog = true;

    private MainPresenter mainPresenter = null;
    private CustomDialog exitDialog;
    private CityCommonBean cityCommonBean;
    /**
     * Handler created with the activity, used to run the around-search and latest-point runnables
     * and to cancel them with removeCallbacks.
     */
    private Handler handler = new Handler();
    /**
     * The two polling runnables are created lazily and then reused, so removeCallbacks is always
     * given the same instance that was posted.
     */
    private AroundSearchRun searchRun;
    private AroundSearchRun specialSearchRun;
    /**
     * Terminal id to marker for the two polled tabs; Utils.updateSpellTASB receives the map and
     * returns the markers to poll.
     */
    private Map<Long, Marker> spellMarkers = new HashMap<>();
    private Map<Long, Marker> specialMarkers = new HashMap<>();
    /**
     * One MovingPointOverlay per vehicle marker, shared by both polled tabs, so cancelling either
     * tab destroys every overlay.
     */
    private Map<Marker, MovingPointOverlay> movingPointOverlays = new HashMap<>();
    /**
     * Label of the selected tab. It starts empty, so the first clickTab always switches; the
     * switch statements compare it with literal labels, while other methods compare it with
     * R.string.spell, R.string.special and R.string.transfer.
     */
    private String selectedTabTxt = "";
    /**
     * Pickup and destination beans for each tab. onRege overwrites the pickup ones on every
     * geocode, and they are handed to the confirm screens.
     */
    private ChooseAddressBean spellUpBean = new ChooseAddressBean();
    private ChooseAddressBean spellDownBean = new ChooseAddressBean();
    private SpecialChooseAddressBean specialUpBean = new SpecialChooseAddressBean();
    private SpecialChooseAddressBean specialDownBean = new SpecialChooseAddressBean();
    private SpecialHomeAddressBean specialHomeAddressBean = new SpecialHomeAddressBean();
    private ChooseAddressBean transferUpBean = new ChooseAddressBean();
    /**
     * Double-back-to-exit flag: set on the first back press and cleared 2 seconds later by
     * RxManager.DelayJumpByInterval.
     */
    private boolean isBackPressed;

    /**
     * Creates the presenter and also keeps it as MainPresenter, so the view callbacks below can
     * start the next request of each chain without casting.
     */
    @Override
    protected BasePresenter registePresenter() {
        mainPresenter = new MainPresenter(mContext, this);
        return mainPresenter;
    }

    private AdverOperatePopup drawCoupPopup;
    private List<HomeAdverBean> drawCoupList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        // Map setup errors are caught so the push aliases and the geocoder are still set up; mAmap
        // may then stay null, which the location button and permission result check before use.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads OpenInstall wake-up data from the launch intent; onNewIntent repeats this for
        // intents delivered to the running instance.
        OpenInstall.getWakeUp(getIntent(), appWakeUpAdapter);
        // The same alias, "p" followed by the user's phone number and "android", is registered
        // with each push service, so a push sent by alias reaches this device whichever channel
        // delivers it. The JPush call uses 1015 as its sequence number.
        if (App.mUserInfoBean != null) {
            MobPush.setAlias("p" + App.mUserInfoBean.getTel() + "android");//MobPush推送
            JPushInterface.setAlias(getApplicationContext(), 1015, "p" + App.mUserInfoBean.getTel() + "android");
            MiPushClient.setAlias(getApplicationContext(), "p" + App.mUserInfoBean.getTel() + "android", null);
            //百度推送 自定义标签
            List list = new ArrayList();
            list.add("p" + App.mUserInfoBean.getTel() + "android");
            PushManager.setTags(mContext, list);

        }

        AmapUtils.isLocServiceEnable(this);
        // 检查消息通知
        AmapUtils.checkNotifySetting(this);
        // 初始化 geocoderSearch
        geocoderSearch = new GeocodeSearch(this);
        // Reverse-geocode callbacks arrive here; result code 1000 is the AMap success code, and
        // every other code is only logged.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                //解析result获取地址描述信息
                if (i == 1000) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        String address = regeocodeAddress.getFormatAddress();
                        String province = regeocodeAddress.getProvince();
                        String city = regeocodeAddress.getCity();
                        String district = regeocodeAddress.getDistrict();
                        String streetNumber = regeocodeAddress.getTownship();
                        // App.city is filled only when empty, so it keeps the first city resolved
                        // and is not replaced by later geocodes.
                        if (TextUtils.isEmpty(App.city))
                            App.city = regeocodeAddress.getCity();
                        // The view and bean updates run on the main thread because onRege changes
                        // text views and starts presenter requests.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When an explicit choice has just been applied, the geocode of
                                // the resulting camera move is ignored here, but the POI search
                                // below still runs so suggestion markers are redrawn.
                                if (!ISNOTREGEOCODEDATA) {
                                    final PositionEntity entity = new PositionEntity();
                                    // The short address is the formatted address with province,
                                    // city, district and township removed as one joined string:
                                    // for province P, city C, district D, township T and formatted
                                    // address "PCDT Road 1", the result is "Road 1". If the joined
                                    // prefix does not appear verbatim, the full address is kept.
                                    // Coordinates come from markerLocation, the pin at the time of
                                    // this callback, not from the query.
                                    entity.address = regeocodeAddress.getFormatAddress().replace(province + city + district + streetNumber, "");
                                    entity.longitude = markerLocation.longitude;
                                    entity.latitue = markerLocation.latitude;
                                    entity.district = regeocodeAddress.getDistrict();
                                    entity.cityName = regeocodeAddress.getCity();
                                    entity.adCode = regeocodeAddress.getAdCode();
                                    // cityCode is filled with the adcode, the same value as
                                    // adCode, so later code can use either field.
                                    entity.cityCode = regeocodeAddress.getAdCode();
                                    entity.addressDetails = regeocodeAddress.getFormatAddress();
                                    onRege(entity);
                                }
                                ISNOTREGEOCODEDATA = false;
                                // Searches POIs for the formatted address with isChooseCity false,
                                // so onInputSuccess draws up to four suggestion markers around the
                                // pin.
                                poiSearch(regeocodeAddress.getFormatAddress(), city, false);
                            }
                        });
                        Log.e("MainActivity", address);
                    }
                } else {
                    Log.e("MainActivity", "逆地里失败");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

    }


    /**
     * Starts an asynchronous AMap reverse geocode of the point within 200 metres in AMap
     * coordinates; the result arrives in the listener set up in onCreate.
     */
    public void getAddress(double latitude, double longitude) {
        //逆解析参数依次为纬度，经度，半径，坐标类型
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, appWakeUpAdapter);
    }

    /**
     * Replaces the title bar's right icon; right_iv belongs to the base activity.
     */
    public void setIcon(int ids) {
        right_iv.setImageResource(ids);
    }

    /**
     * Receives OpenInstall wake-up data, which is only logged here; onDestroyClear nulls this
     * field.
     */
    AppWakeUpAdapter appWakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();//获取渠道参数
            String bindData = appData.getData();//获取绑定数据
            TLog.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());

        }
    };

    /**
     * The map view must save its own state into the bundle so onCreate can pass it back to
     * mapView.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView == null) {
            return;
        }
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Returns early without any refresh when mapView was never bound; otherwise resumes the map,
     * then refreshes user, permission hint, version, ongoing orders, ads, messages and the travel
     * panel.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TLog.d("MainActivity", "onResume()");
        if (mapView == null) {
            return;
        }
        mapView.onResume();
        isVisible = true;
        updateUserInfo();

        // The hint is hidden only on Android M and above with fine location granted; below M the
        // first test fails, so the hint is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            tvRemindLocation.setVisibility(View.GONE);
        } else
            tvRemindLocation.setVisibility(View.VISIBLE);

        // These requests run on each resume so orders and messages changed on other screens appear
        // when the user returns.
        updataVersionInstance.checkUpdate();
        getCkOngoingOrder();
        getOperate(cityCode);
        passengerNews();
        travalGoResume();
        // Polling was cancelled in onPause, so it restarts here for the tab that is still
        // selected.
        if (selectedTabTxt.equals(getString(R.string.spell)))
            spellAroundSearch();
        else if (selectedTabTxt.equals(getString(R.string.special)))
            specialAroundSearch();
    }

    /**
     * Restores the logged-in user from SharedPreferences when the app-level copy is gone, then
     * refreshes the drawer header.
     */
    private void updateUserInfo() {

        if (App.mUserInfoBean == null) {
            UserInfoBean userInfoBean = ShareProferenceUtil.getBeanByFastJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class);
            if (userInfoBean != null) {
                App.getInstance().setUserInfoBean(userInfoBean);
                initNavigationView();
            }
        }
    }

    /**
     * Order matters: measured posts its measuring runnable on each animated row before
     * selectedNowOrYuYue and transferTypeAnimation post theirs, and a view's posted runnables run
     * in order, so measuredHeight and measuredHeight1 are set before the first animation reads
     * them.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        updateUserInfo();
        updataVersionInstance = new UpdataVersion(this);
        initRecyclerView();
        initRvTab();
        measured(mLlChooseTime);
        measured(llTransferType);
        selectedNowOrYuYue(true);
        txtTransferType1.setSelected(true);
        transferTypeAnimation(true);
        initDatePicker();
        initOperatePopup();
        initDrawCoupPopup();
        travalGoInitView();
        // On Huawei devices the location permission is not requested at start; the user is told to
        // tap the location icon instead, where the permission dialog is offered.
        if (!isHUAWEI()) {
            locationPermissions();
        } else {
            tip("点击定位图标获取当前定位");
        }
        transferRg.setOnCheckedChangeListener(this);
        // instance is set first inside the try, so it is set even if a later step throws, for
        // example when App.mUserInfoBean is null and getEmployee_id fails.
        try {
            instance = this;
            initTitle(true, true, true, false, false, R.mipmap.user, getString(R.string.app_title_name), R.mipmap.main_message_old, "", "");
            initNavigationView();//初始化左边导航栏 个人中心 头像
            getCallPhoneCarNumber();//获取电话信息
            mainPresenter.getDrawCoup(App.mUserInfoBean.getEmployee_id() + "");
            homeNotice(0);
            if (!TextUtils.isEmpty(App.city))
                updateTitleTxt(App.city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tab strip scrolls horizontally; each item model is the tab label string, passed to
     * clickTab.
     */
    private void initRvTab() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvTab.setLayoutManager(layoutManager);
        tabAdapter = new MainTabAdapter(new OnItemClickListeners() {
            @Override
            public void onItemClick(ViewHolder viewHolder, Object model, int position) {
                String name = (String) model;
                clickTab(name);
            }
        }, MainActivity.this);
        rvTab.setAdapter(tabAdapter);
    }

    /**
     * The remind list object is shared with the adapter and refilled in place by
     * getCkOngoingOrderSuccess.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvRemind.setLayoutManager(layoutManager);
        mRvRemind.addItemDecoration(new DividerItemDecoration(mContext, 1));
        remind = new ArrayList<>();
        remindAdapter = new MainRemindAdapter(new OnItemClickListeners() {
            @Override
            public void onItemClick(ViewHolder viewHolder, Object model, int position) {
                CKOngoingOrderBean bean = (CKOngoingOrderBean) model;
                onClickRemind(bean);
            }
        }, mContext);
        remindAdapter.setDatas(remind);
        mRvRemind.setAdapter(remindAdapter);
    }

    /**
     * The date popup writes specialTime as "yyyy-MM-dd HH:mm:ss" with seconds fixed at 00, which
     * overrate and the 2001 event later read.
     */
    private void initDatePicker() {
        chooseDatePopup = new SpecialChooseDatePup(mContext);
        chooseDatePopup.setCurrent(false);
        chooseDatePopup.setDateChooseListener(new SpecialChooseDatePup.chooseDatePopupConfirm() {
            @Override
            public void chooseDateConfirm(String date, String hour, String minute) {
                // Choosing the current-time entry stores the present minute: at 14:05 specialTime
                // ends in " 14:05:00", and the label shows the weekday and 14:05.
                if (date.equals("当前时间")) {
                    Date nowDate = new Date(System.currentTimeMillis());//获取当前系统时间
                    specialTime = DateUtil.format(nowDate, "yyyy-MM-dd HH:mm") + ":00";
                    mTxtTime.setText(ViewUtils.getWeek2(nowDate) + "  " + DateUtil.format(nowDate, "HH:mm") + "用车");
                } else {
                    // A chosen slot builds the stored time from its parts: hour "09" and minute
                    // "30" give a value ending in " 09:30:00" after the date converted to
                    // yyyy-MM-dd.
                    specialTime = ViewUtils.exchangeDate(date, "yyyy-MM-dd") + " " + hour + ":" + minute + ":00";
                    mTxtTime.setText(date + " " + hour + ":" + minute + "用车");
                }
            }
        });
    }

    /**
     * The popup opens with the last stored specialTime preselected and is anchored below the time
     * text.
     */
    private void showDatePicker() {
        chooseDatePopup.showDataChoose(specialTime);
        chooseDatePopup.show(mTxtTime);
    }

    /**
     * mapView.onCreate must run before getMap; the camera first moves to the coordinates saved in
     * App from an earlier fix, if any.
     */
    private void setUpMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        mAmap = mapView.getMap();
        if (!TextUtils.isEmpty(App.currentLat) || !TextUtils.isEmpty(App.currentLon)) {
            moveToLatLon(new LatLng(Double.parseDouble(App.currentLat), Double.parseDouble(App.currentLon)));
        }
        aMapTrackClient = new AMapTrackClient(mContext);
        new MapStyleUtil(mContext, mAmap);

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Location dot refreshes every 2000 ms; the accuracy circle is drawn with fully
        // transparent stroke and fill.
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的填充颜色的方法。
        // Continuous location with the dot rotating to the device heading and without recentring
        // the camera, so a user dragging the map is not pulled back on each fix.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));

        // On Android M and above the location layer and listener are switched on only with fine
        // location granted; otherwise onRequestPermissionsResult or the location button turns them
        // on later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mAmap.setMyLocationEnabled(true);
                mAmap.addOnMyLocationChangeListener(this);
            } else
                mAmap.setMyLocationEnabled(false);
        } else {
            mAmap.setMyLocationEnabled(true);
            mAmap.addOnMyLocationChangeListener(this);
        }
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);//设置地图是否可以倾斜
        mAmap.getUiSettings().setRotateGesturesEnabled(false);//设置地图是否可以旋转
        mAmap.getUiSettings().setZoomPosition(1);//设置缩放按钮的位置
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnMapLoadedListener(this);
        mAmap.addOnMarkerClickListener(this);
        distanceSearch = new DistanceSearch(mContext);
        distanceSearch.setDistanceSearchListener(this);
        // The Tencent search client and its reverse-geocode POI options are prepared alongside the
        // AMap searches.
        tencentSearch = new TencentSearch(this);
        initTencentGeoAddress();
        poiSearchTask = new PoiSearchTask(mContext, this);
        mAmap.setOnCameraChangeListener(this);
        // Rendering is capped at 40 frames per second.
        mAmap.setRenderFps(40);
        mAmap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            float rawX = -1;

            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rawX = motionEvent.getRawX();

                } else if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                    motionEvent.getAction();
                }

            }
        });
    }

    /**
     * Tapping the selected tab does nothing; a real switch first stops polling and clears vehicle
     * markers for the old tab, then records and applies the new one.
     */
    private void clickTab(String name) {
        if (!selectedTabTxt.equals(name)) {
            if (selectedTabTxt.equals(getString(R.string.spell)))
                cancelSpellAroundSearch();
            else if (selectedTabTxt.equals(getString(R.string.special)))
                cancelSpecialAroundSearch();
            selectedTabTxt = name;//更换tab后更换选择tab
            tabSelected(name);
        }
    }

    /**
     * Each case sets the bottom panels for its tab: two tabs show the pickup and destination
     * panel, one of them also the now or reservation row and hail-car button; the transfer case
     * shows the pickup or send-off buttons and the transfer type row; the travel case shows only
     * the travel panel.
     */
    private void tabSelected(String name) {
        switch (name) {
            case "城际专线":
                spellAroundSearch();
                mLlMainBottomView.setVisibility(View.VISIBLE);
                mRlTravalView.setVisibility(View.GONE);
                transferRg.setVisibility(View.GONE);
                rlBottomMain.setBackground(null);
                mTxtUpAddress.setVisibility(View.VISIBLE);
                mLayoutPickUpFightNum.setVisibility(View.GONE);
                mLlReservation.setVisibility(View.GONE);
                mImgHailCar.setVisibility(View.GONE);
                mLlChooseTime.setVisibility(View.GONE);
                llTransferType.setVisibility(View.GONE);
                checkUpdateUpAddress(0);
                mTxtDownAddress.setHint("你要去哪儿");
                break;
            case "市内出行":
                specialAroundSearch();
                mLlMainBottomView.setVisibility(View.VISIBLE);
                mRlTravalView.setVisibility(View.GONE);
                transferRg.setVisibility(View.GONE);
                rlBottomMain.setBackground(null);
                mTxtUpAddress.setVisibility(View.VISIBLE);
                mLayoutPickUpFightNum.setVisibility(View.GONE);
                mLlReservation.setVisibility(View.VISIBLE);
                mLlChooseTime.setVisibility(View.VISIBLE);
                llTransferType.setVisibility(View.GONE);
                checkUpdateUpAddress(0);
                mTxtDownAddress.setHint("你要去哪儿");
                setHailCar();
                break;
            case "接送机":
                mLlMainBottomView.setVisibility(View.VISIBLE);
                mRlTravalView.setVisibility(View.GONE);
                transferRg.setVisibility(View.VISIBLE);
                rlBottomMain.setBackground(getResources().getDrawable(R.drawable.gradient_gray_15));
                // In the transfer tab the pickup address is replaced by the flight-number row only
                // when pickup is checked and the flight-number type is selected.
                mTxtUpAddress.setVisibility(rbPickUp.isChecked() && txtTransferType1.isSelected() ? View.GONE : View.VISIBLE);
                mLayoutPickUpFightNum.setVisibility(rbPickUp.isChecked() && txtTransferType1.isSelected() ? View.VISIBLE : View.GONE);
                mLlReservation.setVisibility(View.GONE);
                mLlChooseTime.setVisibility(View.GONE);
                llTransferType.setVisibility(View.VISIBLE);
                // The pickup text shows the airport name when pickup is checked and the located
                // address otherwise.
                checkUpdateUpAddress(rbPickUp.isChecked() ? 1 : 0);
                mTxtDownAddress.setHint("请输入目的地");
                break;
            case "旅游用车":
                mLlMainBottomView.setVisibility(View.GONE);
                mRlTravalView.setVisibility(View.VISIBLE);
                transferRg.setVisibility(View.GONE);
                rlBottomMain.setBackground(null);
                mTxtUpAddress.setVisibility(View.VISIBLE);
                mLayoutPickUpFightNum.setVisibility(View.GONE);
                mLlReservation.setVisibility(View.GONE);
                mLlChooseTime.setVisibility(View.GONE);
                llTransferType.setVisibility(View.GONE);
                checkUpdateUpAddress(0);
                mTxtDownAddress.setHint("你要去哪儿");
                break;
        }
    }

    /**
     * Fetches the city's configuration for cityCode and shows the hail-car button only when
     * fastCar is 1; with no cityCode yet the user is told location failed and nothing is
     * requested.
     */
    private void setHailCar() {
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.toast(mContext, "获取城市定位失败");
            return;
        }

        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getCityConfig(cityCode),
                new RxSubscriber<ConfigCityBean>(mContext) {
                    @Override
                    protected void _onNext(ConfigCityBean configCityBean) {
                        int fast_car = configCityBean.getFastCar();
                        if (fast_car == 1)
                            mImgHailCar.setVisibility(View.VISIBLE);
                        else
                            mImgHailCar.setVisibility(View.GONE);
                        Log.e("MainActivity  _onNext==", "fastCar==" + fast_car);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("MainActivity", message);
                    }
                })
        );
    }


    /**
     * Order type 1 opens the intercity flow, 2 the in-city flow and 5 the transfer status screen;
     * other types are ignored.
     */
    private void onClickRemind(CKOngoingOrderBean bean) {
        if (bean == null) return;
        switch (bean.getOrderType()) {
            case 1:
                clickSpellRemind(bean, bean.getOrderStatus(), bean.id + "");
                break;
            case 2:
                clickSpecialRemind(bean.getOrderStatus(), bean.id + "");
                break;
            case 5:
                clickTransferRemind(bean.id + "");
                break;
        }
    }

    /**
     * The measurement is posted so it runs once the view is attached; measure(0, 0) passes
     * UNSPECIFIED specs, so the stored size is the content's natural size even while the row is
     * collapsed.
     */
    private void measured(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.measure(0, 0);
                switch (view.getId()) {
                    case R.id.linear_choose_time:
                        measuredHeight = view.getMeasuredHeight();
                        measuredWidth = view.getMeasuredWidth();
                        TLog.d("main", "measuredHeight = " + measuredHeight + ",measuredWidth = " + measuredWidth);
                        break;
                    case R.id.ll_transfer_type:
                        measuredHeight1 = view.getMeasuredHeight();
                        measuredWidth1 = view.getMeasuredWidth();
                        TLog.d("main", "measuredHeight = " + measuredHeight1 + ",measuredWidth = " + measuredWidth1);
                        break;
                }
            }
        });
    }

    /**
     * Now collapses the time row and reservation expands it; the two texts are kept in opposite
     * selected states.
     */
    private void selectedNowOrYuYue(boolean now) {
        mTxtNow.setSelected(now);
        mTxtAppointmentTime.setSelected(!now);
        updateNowOrYuYue();
    }

    private int measuredHeight, measuredHeight1, measuredWidth, measuredWidth1;

    private void updateNowOrYuYue() {
        if (mTxtNow.isSelected())
            animationNowOrYuYue(true);
        else if (mTxtAppointmentTime.isSelected())
            animationNowOrYuYue(false);
    }

    /**
     * Posting on the row keeps this animation behind the measuring runnable that measured queued
     * on the same view.
     */
    private void animationNowOrYuYue(final boolean isnow) {
        mLlChooseTime.post(new Runnable() {
            @Override
            public void run() {
                if (isnow)
                    Animation(mLlChooseTime, measuredHeight, 0);
                else
                    Animation(mLlChooseTime, 0, measuredHeight);
            }
        });

    }

    /**
     * Animates a view's height between two values over 500 ms. Each frame replaces the layout
     * params with new LinearLayout params of width measuredWidth, so the view is assumed to sit in
     * a LinearLayout and any previous margins are dropped.
     */
    private void Animation(final View linearLayout, int i, int i1) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(i, i1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(measuredWidth, (int) animatedValue);
                linearLayout.setLayoutParams(params);
            }
        });
        valueAnimator.setDuration(500).start();
    }

    /**
     * true expands the transfer type row from 0 to measuredHeight1 and false collapses it; the
     * null check guards frames that run after the view is gone.
     */
    private void transferTypeAnimation(final boolean TFromNum) {
        llTransferType.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator;
                if (TFromNum)
                    animator = ValueAnimator.ofFloat(0, measuredHeight1);
                else
                    animator = ValueAnimator.ofFloat(measuredHeight1, 0);

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedValue = (float) animation.getAnimatedValue();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(measuredWidth1, (int) animatedValue);
                        if (llTransferType != null)
                            llTransferType.setLayoutParams(params);
                    }
                });
                animator.setDuration(500).start();
            }
        });
    }

    /**
     * Animates to the point at zoom 17; the camera callbacks that follow normally trigger the
     * reverse geocode in onCameraChangeFinish.
     */
    private void moveToLatLon(LatLng latLng) {
        mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    /**
     * 获取电话信息
     */
    private void getCallPhoneCarNumber() {
        mainPresenter.getCallPhoneCarNumber();
    }


    /**
     * Rapid repeat taps are dropped by ExampleUtil.isFastClick before any branch runs.
     */
    public void onClick(View view) {
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_iv:
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            //右键图标
            case R.id.right_iv:
                Bundle bundle1 = new Bundle();
                // Container keys select the page ContainerActivity shows: 40 for messages here,
                // and readyGoContainer passes 5, 10, 16 and 4 for the drawer entries below.
                bundle1.putInt("Container_Key", 40);
                readyGo(ContainerActivity.class, bundle1);//进入消息界面
                break;
            case R.id.tv_title:
                Bundle bundle12 = new Bundle();
                bundle12.putInt("page_type", 3);
                bundle12.putBoolean("isMain", true);
                readyGoContainerWithBundle(12, bundle12);
                break;
            case R.id.nav_kefu://客服
                readyGoContainer(5);//客服中心
                break;
            case R.id.nav_qianbao:// 我的钱包
                readyGoContainer(10);//我的钱包
                break;
            case R.id.nav_yaoqing:// 邀请好友
                readyGoContainer(16);//邀请好友
                break;
            case R.id.nav_xincheng:
                // 我的行程
                readyGo(ChooseTripActivity.class);
                break;
            case R.id.nav_setting:// 设置
                readyGo(SettingActivity.class);
                break;
            case R.id.head_linear:
                // 查看个人信息
                readyGoContainer(4);
                break;
            case R.id.main_iv_location://回到当前定位
                // Without fine location on Android M and above, the button only offers the
                // permission settings dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        DialogPermissionUtil.PermissionDialog(this, "定位权限已被拒绝，前往开启");
                        return;
                    }
                }
                // With a known fix the pin jumps to it and is geocoded at once; without one, the
                // listener is removed before being added again so it is not registered twice while
                // location is restarted.
                if (myLocation != null) {
                    markerLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                    moveToLatLon(markerLocation);
                    regeoSearch(markerLocation, "");
                } else if (mAmap != null) {
                    mAmap.removeOnMyLocationChangeListener(this);
                    mAmap.setMyLocationEnabled(true);
                    mAmap.addOnMyLocationChangeListener(this);
                }
                break;
            case R.id.main_iv_call://拨打电话信息
                showCallCarDialog();
                break;
            case R.id.main_iv_warning:
                //跳转到安全中心
                readyGo(WarningActivity.class);
                break;
            case R.id.linear_down:
                //包车天数
                initSelectPeople();
                break;
            case R.id.tvRemindLocation://定位权限禁止弹框
                DialogPermissionUtil.PermissionDialog(this, "定位权限已被拒绝，前往开启");
                break;
            case R.id.linear_main_choose_up_city:
                clickUpAddress();
                break;
            case R.id.linear_main_down:
                clickDownAddress();
                break;
            case R.id.img_hail_car:
                clickDownAddress();
                break;
            case R.id.linear_choose_time:
                showDatePicker();
                break;
            case R.id.txt_now:
                if (!mTxtNow.isSelected()) selectedNowOrYuYue(true);
                break;
            case R.id.txt_appointment_time:
                if (!mTxtAppointmentTime.isSelected()) selectedNowOrYuYue(false);
                break;
            // Flight-number mode: the pickup address row is swapped for the flight row.
            case R.id.txt_transfer_type1:
                txtTransferType1.setSelected(true);
                txtTransferType2.setSelected(false);
                mTxtUpAddress.setVisibility(View.GONE);
                mLayoutPickUpFightNum.setVisibility(View.VISIBLE);
                break;
            // Airport mode: the airport list is requested with selectType 0, so airportListSuccess
            // picks the first airport as the pickup address without opening the list.
            case R.id.txt_transfer_type2:
                txtTransferType1.setSelected(false);
                txtTransferType2.setSelected(true);
                mLayoutPickUpFightNum.setVisibility(View.GONE);
                mTxtUpAddress.setVisibility(View.VISIBLE);
                showL();
                getAirportList(cityCode, 0);
                break;
            case R.id.ll_pick_up_fight_num:
                readyGoForResult(FlightSearchActivity.class, 111);
                break;
            // Request codes 2184, 1911 and 2441 are handled in travalGo_ActivityResult.
            case R.id.tv_gowhere:
                Intent intent2 = new Intent(this, GoWhereActivity.class);
                intent2.putExtra("serviceType", serviceType + "");
                // positionEntity stays null until a reverse geocode reaches travalGoRegecodeGet,
                // so address picking waits for a location.
                if (positionEntity != null) {
                    startActivityForResult(intent2, 2184);
                } else {
                    Toast.makeText(this, "请查看定位是否开启！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.et_start:
                Intent intent = new Intent(this, GoWhereActivity.class);
                intent.putExtra("serviceType", serviceType + "");
                intent.putExtra("up", "1");
                if (positionEntity != null) {
                    startActivityForResult(intent, 1911);
                } else {
                    Toast.makeText(this, "请查看定位是否开启！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linear_choose_up_city:
                Intent intent1 = new Intent(this, GoWhereActivity.class);
                intent1.putExtra("serviceType", serviceType + "");
                intent1.putExtra("up", "1");
                startActivityForResult(intent1, 2441);
                break;
            case R.id.ll_cartime:
                initChooseDate();
                break;
        }
    }

    /**
     * The intercity origin picker needs cityCommonBean from a geocode; until then the pin is moved
     * to the last fix and geocoded again. The travel case does nothing here.
     */
    private void clickUpAddress() {
        switch (selectedTabTxt) {
            case "城际专线":
                if (cityCommonBean == null) {
                    tip("正在定位");
                    moveToLatLon(markerLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
                    regeoSearch(markerLocation, "");
                } else
                    ChooseAddressActivity.startChooseCityActivity(this, 1, 3, cityCommonBean);
                break;
            case "旅游用车":
                break;
            case "接送机":
                transferClickUp();
                break;
            case "市内出行":
                Bundle bundle = new Bundle();
                bundle.putString("CITY_KEY", "SPECIAL_UP");
                bundle.putString("cityCode", cityCode);
                bundle.putString("city", city);
                readyGo(SpecialChooseAddressActivity.class, bundle);
                break;
        }
    }

    /**
     * For pickup, the airport list is fetched on first use with selectType 1, which opens the list
     * when it arrives; an empty list means the city has no service. Send-off opens every open
     * transfer city for service type 3.
     */
    private void transferClickUp() {
        if (rbPickUp.isChecked()) {
            if (airportBeans == null) {
                getAirportList(cityCode, 1);
                return;
            }

            if (airportBeans.size() == 0) {
                tip("当前城市暂未开通");
                return;
            }

            go2AirList(airportBeans, 1);
        } else
            allOpenCity(3);
    }

    /**
     * First step of the order chain; the showL here is matched by hideL in the failure callbacks
     * and at the end of each success path.
     */
    private void isOpenCityService(int serviceType, String cityCode) {
        showL();
        mainPresenter.isOpenCityService(serviceType, cityCode);
    }

    /**
     * Destination taps start the chain with service type 1 for the intercity tab, 2 for in-city
     * and 3 for transfers; the intercity path first requires the checks in
     * SafeUtil.checkNotifySetting and AmapUtils.isLocServiceEnable to pass.
     */
    private void clickDownAddress() {
        switch (selectedTabTxt) {
            case "城际专线":
                if (SafeUtil.checkNotifySetting(mContext) && AmapUtils.isLocServiceEnable(mContext)) {
                    if (spellUpBean != null)
                        isOpenCityService(1, spellUpBean.getAdCode());
                    else {
                        ToastUtils.toast(mContext, "定位信息有误，正在重新定位...");
                        moveToLatLon(markerLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
                        regeoSearch(markerLocation, "");
                    }
                }

                break;
            case "旅游用车":

                break;
            case "接送机":
                if (!NetUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toast(mContext, "网络连接异常");
                    return;
                }
                if (rbPickUp.isChecked()) {
                    transferPickUpChooseDown();
                } else if (rbSendingMachine.isChecked()) {
                    if (cityCode != null)
                        isOpenCityService(3, cityCode);
                    else {
                        ToastUtils.toast(mContext, "定位信息有误，正在重新定位...");
                        moveToLatLon(markerLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
                        regeoSearch(markerLocation, "");
                    }
                }
                break;
            case "市内出行":
                if (!NetUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toast(mContext, "网络连接异常");
                    return;
                }

                // A reservation must be at least 30 minutes ahead before the in-city chain starts;
                // overrate shows the message itself.
                if (mTxtAppointmentTime.isSelected()) {
                    if (overrate()) {
                        return;
                    }

                }

                if (cityCode != null)
                    isOpenCityService(2, cityCode);
                else {
                    ToastUtils.toast(mContext, "定位信息有误，正在重新定位...");
                    moveToLatLon(markerLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
                    regeoSearch(markerLocation, "");
                }
                break;
        }
    }

    /**
     * Airport mode checks the city of the chosen airport. Flight mode needs the terminal found for
     * the flight and an arrival far enough ahead; a flight with no terminal match is reported as a
     * city without service.
     */
    private void transferPickUpChooseDown() {
        if (txtTransferType2.isSelected()) {
            if (airportBean != null)
                isOpenCityService(3, airportBean.getCityCode());
            else tip("当前城市暂未开通");
        } else {
            if (transferBean != null) {
                if (FlightNumIsAdequate(transferBean, flightBean))
                    isOpenCityService(3, transferBean.getCityCode());
            } else if (!TextUtils.isEmpty(mTxtFightNumInfo1.getText().toString()))
                tip("当前城市暂未开通");
            else
                tip("请选择航班");
        }
    }

    /**
     * Accepts the flight only when it lands later than now plus the terminal's stopOrderTime
     * hours. With stopOrderTime 2 the margin is 7,200,000 ms, so a flight arriving in 90 minutes
     * is rejected. END_DATE and END_TIME are parsed as "yyyyMMdd HH:mm".
     */
    private boolean FlightNumIsAdequate(TransferTerminalBean bean, FlightSearchBean.JOURNEYDETAILBean detailBean) {
        if (detailBean == null) {
            tip("当前城市暂未开通");
            return false;
        }

        long flightTime = DateUtil.parse(detailBean.getEND_DATE() + " " + detailBean.getEND_TIME(), "yyyyMMdd HH:mm").getTime();
        long currentTime = System.currentTimeMillis();
        double hour = bean.getStopOrderTime() * 60.0 * 60.0 * 1000.0;
        if (flightTime < (currentTime + hour)) {
            tip("航班抵达时间过近，请“按具体时间”模式下单");
            return false;
        } else
            return true;
    }

    /**
     * Returns true and warns when the reservation is less than 30 minutes ahead. Now is truncated
     * to the minute first: at 10:00:40 it counts as 10:00, so a reservation at 10:25:00 is 25
     * minutes ahead and is rejected. An empty specialTime passes.
     */
    private boolean overrate() {
        if (!TextUtils.isEmpty(specialTime)) {
            String yyMMdd = "yyyy-MM-dd HH:mm";
            long currentTime = DateUtil.parse(DateUtil.format(new Date(System.currentTimeMillis()), yyMMdd), yyMMdd).getTime();
            long specialTimeParse = DateUtil.parse(specialTime, "yyyy-MM-dd HH:mm:ss").getTime();
            TLog.d("overrate", currentTime + " - " + specialTimeParse + " = " + (currentTime - specialTimeParse));
            if (specialTimeParse - currentTime < 30 * 60 * 1000) {
                tip("预约时间已过期，请重新选择");
                return true;
            }
        }
        return false;
    }

    /**
     * Built from each geocode in onRege; a non-null bean is what lets the intercity origin picker
     * open.
     */
    private void setCityCommon(String district, String adCode, String cityName) {
        cityCommonBean = new CityCommonBean();
        cityCommonBean.setRegion_name(district);
        cityCommonBean.setRegion_code(adCode);
        cityCommonBean.setCityName(cityName);
    }

    /**
     * Polling for the selected tab stops while hidden; when finishing, resources are released here
     * instead of waiting for onDestroy, which calls onDestroyClear again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        isVisible = false;
        if (selectedTabTxt.equals(getString(R.string.spell)))
            cancelSpellAroundSearch();
        else if (selectedTabTxt.equals(getString(R.string.special)))
            cancelSpecialAroundSearch();
        if (isFinishing()) {
            onDestroyClear();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Intercity order status "0" with payment 1 reopens payment with a SaveSeatOrderParam rebuilt
     * from the order; any other status "0" goes to the waiting screen, "1" to "5" to the driving
     * screen and "6" to the pay screen.
     */
    private void clickSpellRemind(CKOngoingOrderBean bean, String orderStatus, String orderId) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (orderStatus) {
            case "0":
                if (bean.getPayment() == 1) {
                    // Payment cannot be rebuilt without seats, so nothing opens.
                    if (TextUtils.isEmpty(bean.getSeats())) return;
                    // When orderTime holds a comma list only its first entry is used, so "a,b"
                    // becomes "a"; useTime is formatted as "yyyy-MM-dd HH:mm:ss".
                    SaveSeatOrderParam seatBean = new SaveSeatOrderParam(
                            bean.getYhMoney() + "", bean.getOrderMoney(), bean.getOptimalFeeId() + "",
                            DateUtil.format(new Date(bean.getUseTime()), "yyyy-MM-dd HH:mm:ss"),
                            bean.getOrderTime().contains(",") ? bean.getOrderTime().split(",")[0] : bean.getOrderTime(),
                            bean.getRouteId(), bean.getUpRegionCode(),
                            bean.id);
                    bundle.putSerializable("seatBean", seatBean);
                    bundle.putString("orderId", bean.id + "");
                    readyGo(SpellPayForActivity.class, bundle);
                } else {
                    intent.setClass(MainActivity.this, WaitOrderActivity.class);
                    bundle.putString("ORDER_ID_KEY", orderId + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                intent.setClass(MainActivity.this, SpellDrivingActivity.class);
                bundle.putString("ORDER_ID_KEY", orderId + "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "6":
                bundle.putSerializable("ORDER_ID_KEY", orderId);
                readyGo(WaitPayOrderActivity.class, bundle);
                break;
        }

    }

    /**
     * In-city order status "0" opens the waiting screen, "1" to "5" the driving screen, "6" and
     * "9" the pay screen and "7" the completed screen marked not yet rated; other statuses do
     * nothing.
     */
    private void clickSpecialRemind(String orderStatus, String orderId) {
        Bundle bundle = new Bundle();
        switch (orderStatus) {
            case "0":
                bundle.putString("id", orderId + "");
                readyGo(SpecialWaitOrderActivity.class, bundle);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                bundle.putString("orderId", orderId + "");
                readyGo(SpecialDrivingActivity.class, bundle);
                break;
            case "6":
                bundle.putString("ORDER_ID_KEY", orderId + "");
                readyGo(SpecialWaitPayActivity.class, bundle);
                break;
            case "7":
                bundle.putBoolean("appraised", false);
                bundle.putString("ORDER_ID_KEY", orderId + "");
                readyGo(SpecialCompleteActivity.class, bundle);
                break;
            case "9":
                bundle.putString("ORDER_ID_KEY", orderId + "");
                readyGo(SpecialWaitPayActivity.class, bundle);
                break;
        }
    }

    //接送机订单
    private void clickTransferRemind(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        readyGo(TransferOrderStatusActivity.class, bundle);
    }

    /**
     * The ad popup is shown over the bottom panel only when there is at least one item.
     */
    private void showOperatePopup(List<HomeAdverBean> operateList) {
        if (operateList != null && operateList.size() != 0) {
            operatePopup.setAdvertData(operateList);
            operatePopup.show(mLlMainBottomView);
        }
    }

    private void showDrawCoupPopup(List<HomeAdverBean> operateList) {
        if (operateList != null && operateList.size() != 0) {
            drawCoupPopup.setAdvertData(operateList);
            drawCoupPopup.show(mLlMainBottomView);
        }
    }

    private String selectedDate;
    private String selectedHour;
    private String selectedMinute;
    private OptionsPickerViewForYE<String> mChooseTimePickView = null;

    /**
     * Nothing is shown while exitDialog is set. Confirming asks for CALL_PHONE through the base
     * class, and the hasPermission override in this class dials phoneCall.
     */
    public void showCallCarDialog() {
        if (exitDialog != null) {
            return;
        }
        phoneCallCarDialog = new CustomDialogPhone(mContext, phoneCall, getString(R.string.call_car_content), getString(R.string.sure), new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                phoneCallCarDialog.dismiss();
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneCallCarDialog.dismiss();
            }
        });
        phoneCallCarDialog.show();
    }


    /**
     * Service phone number from getTelSuccess; null until that response arrives.
     */
    private String phoneCall;
    /**
     * Columns for the travel time picker: days from initChooseTimeData, and hours plus
     * quarter-hour minute options from initChooseDate.
     */
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> seconds = new ArrayList<>();

    private AdverOperatePopup operatePopup;
    private List<HomeAdverBean> homeAdverBeanList;

    /**
     * homeAdverBeanList is the same list the popup was built with; getOperateSuccess and
     * getOptPopSuccess append to it before showOperatePopup. Closing an item with a link opens it
     * in the web page.
     */
    private void initOperatePopup() {
        homeAdverBeanList = new ArrayList<>();
        operatePopup = new AdverOperatePopup(this, homeAdverBeanList);
        operatePopup.setListener(new AdverOperatePopup.CloseAdverListener() {
            @Override
            public void close(HomeAdverBean selectBean) {
                if (!TextUtils.isEmpty(selectBean.getTo_link())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", "活动");
                    bundle.putString("BUNDLE_KEY_URL", selectBean.getTo_link());
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                    readyGo(BaseWebActivity.class, bundle);
                }
            }
        });
    }


    /**
     * Coupon draw items open their link titled with the activity name, falling back to the default
     * title when the name is empty.
     */
    private void initDrawCoupPopup() {
        drawCoupList = new ArrayList<>();
        drawCoupPopup = new AdverOperatePopup(this, drawCoupList);
        drawCoupPopup.setListener(new AdverOperatePopup.CloseAdverListener() {
            @Override
            public void close(HomeAdverBean selectBean) {
                if (!TextUtils.isEmpty(selectBean.getTo_link())) {
                    Bundle bundle = new Bundle();
                    String title = "活动";
                    if (!TextUtils.isEmpty(selectBean.getActivity_name()))
                        title = selectBean.getActivity_name();
                    bundle.putString("BUNDLE_KEY_TITLE", title);
                    bundle.putString("BUNDLE_KEY_URL", selectBean.getTo_link());
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                    readyGo(BaseWebActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 初始化左边导航栏内容
     */
    private void initNavigationView() {
        // The drawer shows the nickname when non-empty, otherwise the phone number; the avatar
        // loads only for a non-empty URL.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mDrawerLayout.setClipToPadding(false);
        }
        if (App.mUserInfoBean != null) {
            TLog.d("main", App.mUserInfoBean.toString());
            if (!TextUtils.isEmpty(App.mUserInfoBean.getNickName())) {
                tvTelephone.setText(App.mUserInfoBean.getNickName());
            } else if (App.mUserInfoBean.getTel() != null) {
                tvTelephone.setText(App.mUserInfoBean.getTel());
            }

            if (App.mUserInfoBean.getHead() != null && !App.mUserInfoBean.getHead().equals("")) {
                ImageLoader.loadCircle(mContext, App.mUserInfoBean.getHead(), R.mipmap.default_headimg, ivHeadImg);
            }
        }
    }

    /**
     * 更新用户头像和名字
     */
    public void upDateNameAndHeadImg() {
        // Unlike initNavigationView, an empty but non-null nickname is shown as is and replaces
        // the phone number.
        if (App.getInstance().mUserInfoBean != null) {
            if (App.getInstance().mUserInfoBean.getTel() != null && App.getInstance().mUserInfoBean.getNickName() == null) {
                tvTelephone.setText(App.getInstance().mUserInfoBean.getTel());
            } else if (App.getInstance().mUserInfoBean.getNickName() != null) {
                tvTelephone.setText(App.getInstance().mUserInfoBean.getNickName());
            }

            if (App.getInstance().mUserInfoBean.getHead() != null && !App.getInstance().mUserInfoBean.getHead().equals("")) {
                ImageLoader.loadCircle(mContext, App.getInstance().mUserInfoBean.getHead(), ivHeadImg);
            }
        }
    }

    // 是否有进行中的订单
    public void getCkOngoingOrder() {
        // Needs a user with a non-empty employee id, which is parsed as an int for the request.
        if (App.getInstance() != null && App.getInstance().mUserInfoBean != null && mainPresenter != null) {
            if (!TextUtils.isEmpty(App.getInstance().mUserInfoBean.getEmployee_id())) {
                mainPresenter.getCkOngoingOrder(Integer.parseInt(App.getInstance().mUserInfoBean.getEmployee_id()));
            }
        }
    }

    /**
     * Requests the cities served from the arrival airport of the chosen flight, or from the chosen
     * airport in airport mode; transferCityListSuccess then opens the city list.
     */
    private void fightNum_CityList() {
        if (txtTransferType1.isSelected() && TextUtils.isEmpty(enCode)) {
            tip("请先选择航班");
            return;
        }
        if (txtTransferType2.isSelected() && airportBean == null) {
            tip("当前城市暂未开通");
            return;
        }
        mainPresenter.transferCityList(txtTransferType1.isSelected() ? enCode : airportBean.getAirportCode());
    }

    private void transferGetTerminal(String airportCode, String type) {
        mainPresenter.transferGetTerminal(airportCode, type);
    }

    /**
     * selectType travels back in airportListSuccess: 0 silently takes the first airport, 1 opens
     * the list for pickup and 2 opens it for send-off.
     */
    private void getAirportList(String cityCode, int selectType) {
        if (TextUtils.isEmpty(cityCode)) {
            tip("定位失败，请稍后再试");
            return;
        }
        mainPresenter.airportList(cityCode, selectType);
    }

    private void allOpenCity(int serviceType) {
        showL();
        mainPresenter.allOpenCity(serviceType);
    }

    private void passengerNews() {
        if (App.mUserInfoBean == null) return;
        mainPresenter.passengerNewsMsg(App.mUserInfoBean.getEmployee_id() + "", null, 0);
    }

    /**
     * Ads are requested once per activity instance; the flag is set before the response, so a
     * failed request is not retried on later resumes.
     */
    private boolean isGetOperate = false;
    private String saveOperate;

    /**
     * Saved impressions are "id,count" pairs joined by ";". "12,3;15,1" becomes advertisement
     * "12,15" and count "3,1"; a single pair "12,3" becomes "12" and "3"; without a comma both
     * stay null.
     */
    private void getOperate(String cityCode) {
        if (!isGetOperate) {
            if (TextUtils.isEmpty(cityCode)) return;
            if (App.mUserInfoBean == null) return;
            saveOperate = ShareProferenceUtil.getDate(this, "operate", App.mUserInfoBean.getEmployee_id() + "");

            String advertisement = null, count = null;
            if (!TextUtils.isEmpty(saveOperate) && saveOperate.contains(",")) {
                TLog.d("operate", "saveOperate = " + saveOperate);
                if (saveOperate.contains(";")) {
                    String[] split = saveOperate.split(";");
                    for (int i = 0; i < split.length; i++) {
                        advertisement = (!TextUtils.isEmpty(advertisement) ? advertisement + "," : "")
                                + split[i].split(",")[0];
                        count = (!TextUtils.isEmpty(count) ? count + "," : "") + split[i].split(",")[1];
                    }
                } else {
                    advertisement = saveOperate.split(",")[0];
                    count = saveOperate.split(",")[1];
                }
            }
            isGetOperate = true;
            mainPresenter.getOperate(App.mUserInfoBean.getEmployee_id() + "", cityCode, advertisement, count);
        }
    }

    private void homeNotice(int currentPage) {
        mainPresenter.homeNotice(currentPage);
    }

    /**
     * Scrolls the notices with text size 15 in black, 3000 ms on each line and a 300 ms
     * transition; an empty list hides the notice bar.
     */
    public void setVerticalTextview(ArrayList<String> list) {
        if (list != null && list.size() > 0) {
            mLlMessage.setVisibility(View.VISIBLE);
            mTxtVerticalTxt.setTextList(list);
            // 设置字体大小颜色
            mTxtVerticalTxt.setText(15, 0, Color.BLACK);
            // 设置停顿时间
            mTxtVerticalTxt.setTextStillTime(3000);
            // 设置动画时间
            mTxtVerticalTxt.setAnimTime(300);
            mTxtVerticalTxt.startAutoScroll();
        } else {
            mLlMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text and text equal to the current title are ignored.
     */
    public void updateTitleTxt(String txt) {
        if (mTxtTitle != null && !TextUtils.isEmpty(txt) && !TextUtils.equals(txt, mTxtTitle.getText())) {
            mTxtTitle.setText(txt);
        }
    }

    /**
     * Airport chosen for airport-mode pickup, set by the selectType 0 auto pick or by an
     * AirportListActivity result of type 1.
     */
    private AirportBean airportBean;
    /**
     * Flight from FlightSearchActivity, read for the arrival time check and the pickup confirm
     * parameters.
     */
    private FlightSearchBean.JOURNEYDETAILBean flightBean;


    /**
     * Flight-mode pickup: the terminal is the start and the chosen address the destination. Lonlat
     * holds longitude first, so "116.1,39.9" gives up_lat 39.9 and up_lon 116.1. The flight's
     * arrival time is sent as go_off in "yyyy-MM-dd HH:mm:ss".
     */
    private void toConfirmForPickUp(FlightSearchBean.JOURNEYDETAILBean flightBean, ChooseAddressBean chooseAddressBean, TransferCityBean cityBean) {
        if (transferBean == null || TextUtils.isEmpty(transferBean.getLonlat()) || !transferBean.getLonlat().contains(","))
            return;
        TransferConfirmParams params = new TransferConfirmParams();
        params.setCid(cityBean.getCid());
        params.setGid(cityBean.getGid());
        params.setFights_no(flightBean.getFLIGHT_ID());
        params.setGo_off(DateUtil.format(DateUtil.parse(flightBean.getEND_DATE() + " " + flightBean.getEND_TIME(), "yyyyMMdd HH:mm"), "yyyy-MM-dd HH:mm:ss"));
        params.setTransfer_type(1);
        params.setPickUpType(0);

        params.setDown_region_code(chooseAddressBean.getAdCode());
        params.setDown_addr(chooseAddressBean.getName());
        params.setDown_lat(chooseAddressBean.getLat());
        params.setDown_lon(chooseAddressBean.getLon());

        params.setUp_addr(transferBean.getName());
        params.setAirportCode(flightBean.getEND_AIRPORT_EN());
        params.setUp_region_code(transferBean.getCityCode());
        params.setUp_lat(transferBean.getLonlat().split(",")[1]);
        params.setUp_lon(transferBean.getLonlat().split(",")[0]);

        // The city code is the first four adcode digits plus "00", so "110105" becomes "110100";
        // adcodes of four characters or fewer leave it unset.
        if (!TextUtils.isEmpty(chooseAddressBean.getAdCode()) && chooseAddressBean.getAdCode().length() > 4)
            params.setCityCode(chooseAddressBean.getAdCode().substring(0, 4) + "00");
        Bundle bundle = new Bundle();

        bundle.putSerializable("transferConfirmParams", params);
        readyGo(TransferConfirmUseCarActivity.class, bundle);

    }

    /**
     * Airport-mode pickup uses pickUpType 1 and the airport's own code and location, with no
     * flight fields.
     */
    private void toConfirmForPickUp2(AirportBean airportBean, ChooseAddressBean chooseAddressBean, TransferCityBean cityBean) {
        if (airportBean == null || TextUtils.isEmpty(airportBean.getLonlat()) || !airportBean.getLonlat().contains(","))
            return;
        TransferConfirmParams params = new TransferConfirmParams();
        params.setCid(cityBean.getCid());
        params.setGid(cityBean.getGid());
        params.setTransfer_type(1);
        params.setPickUpType(1);

        params.setDown_region_code(chooseAddressBean.getAdCode());
        params.setDown_addr(chooseAddressBean.getName());
        params.setDown_lat(chooseAddressBean.getLat());
        params.setDown_lon(chooseAddressBean.getLon());

        params.setUp_addr(airportBean.getName());
        params.setAirportCode(airportBean.getAirportCode());
        params.setUp_region_code(airportBean.getCityCode());
        params.setUp_lat(airportBean.getLonlat().split(",")[1]);
        params.setUp_lon(airportBean.getLonlat().split(",")[0]);

        if (!TextUtils.isEmpty(chooseAddressBean.getAdCode()) && chooseAddressBean.getAdCode().length() > 4)
            params.setCityCode(chooseAddressBean.getAdCode().substring(0, 4) + "00");
        Bundle bundle = new Bundle();

        bundle.putSerializable("transferConfirmParams", params);
        readyGo(TransferConfirmUseCarActivity.class, bundle);

    }

    /**
     * Send-off reverses the roles: the pickup is the chosen address and the airport is the
     * destination, with transfer_type 2 and the airport's stopOrderTime.
     */
    private void toConfirmForMachine(AirportBean airportBean, ChooseAddressBean chooseAddressBean) {
        TLog.d("transfer", "ChooseAddressBean = " + chooseAddressBean.toString());
        TransferConfirmParams params = new TransferConfirmParams();
        params.setCid(airportBean.getCid());
        params.setGid(airportBean.getGid());
        params.setAirportCode(airportBean.getAirportCode());
        params.setTransfer_type(2);
        params.setStopOrderTime(airportBean.getStopOrderTime());

        params.setDown_region_code(airportBean.getCityCode());
        params.setDown_addr(airportBean.getName());
        params.setDown_lat(airportBean.getLonlat().split(",")[1]);
        params.setDown_lon(airportBean.getLonlat().split(",")[0]);

        params.setUp_addr(chooseAddressBean.getName());
        params.setUp_region_code(chooseAddressBean.getAdCode());
        params.setUp_lat(chooseAddressBean.getLat());
        params.setUp_lon(chooseAddressBean.getLon());

        if (!TextUtils.isEmpty(chooseAddressBean.getAdCode()) && chooseAddressBean.getAdCode().length() > 4)
            params.setCityCode(chooseAddressBean.getAdCode().substring(0, 4) + "00");
        Bundle bundle = new Bundle();

        bundle.putSerializable("transferConfirmParams", params);
        readyGo(TransferConfirmUseCarActivity.class, bundle);
    }

    /**
     * 城际专线确认上下车地址页面
     */
    private void startOkUseCarActivity() {
        HomeAddressBean bean = new HomeAddressBean();
        if (spellDownBean != null) bean.setDownCityBean(spellDownBean);
        if (spellUpBean != null) bean.setUpCityBean(spellUpBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("HOME_ADDRESS_KEY", bean);
        readyGo(ConfirmUpAndDownActivity.class, bundle);
    }

    /**
     * The airport list answers with request code 112 and returns the type it was opened with.
     */
    private void go2AirList(ArrayList<AirportBean> airportBeans, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("airportBeans", airportBeans);
        bundle.putInt("type", type);
        readyGoForResult(AirportListActivity.class, 112, bundle);
    }

    /**
     * Sorts the open cities by pinyin on a new thread before opening the city list screen.
     */
    private void gotoTransferOpenCity(final ArrayList<TransferCityBean> transferCityBeans) {
        new Thread() {
            @Override
            public void run() {
                Collections.sort(transferCityBeans, comparator);
                hideL();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("openCity", transferCityBeans);
                bundle.putBoolean("isAllOpenCity", true);
                readyGo(TransferOpenCityActivity.class, bundle);
            }
        }.start();
    }

    /**
     * Orders cities by comparing the pinyin spellings of their names as plain strings.
     */
    Comparator comparator = new Comparator<TransferCityBean>() {
        @Override
        public int compare(TransferCityBean o1, TransferCityBean o2) {
            String o2Pinyin = PinYinUtil.getPingYin(o2.getName());
            String o1Pinyin = PinYinUtil.getPingYin(o1.getName());
            int i = o1Pinyin.compareTo(o2Pinyin);
            return i;
        }
    };

    Comparator tencentDistanceComparator = new Comparator<TencentGeoAddressBean.ReverseAddressResult.PoisBean>() {
        @Override
        public int compare(TencentGeoAddressBean.ReverseAddressResult.PoisBean o1,
                TencentGeoAddressBean.ReverseAddressResult.PoisBean o2) {
            return o1.get_distance() < o2.get_distance() ? -1 : 1;
        }
    };


    /**
     * Pickup shows the airport or flight row and expands the transfer type row; send-off restores
     * the located address and collapses the row.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_pick_up:
                checkUpdateUpAddress(1);
                if (txtTransferType1.isSelected()) {
                    mTxtUpAddress.setVisibility(View.GONE);
                    mLayoutPickUpFightNum.setVisibility(View.VISIBLE);
                } else {
                    mLayoutPickUpFightNum.setVisibility(View.GONE);
                    mTxtUpAddress.setVisibility(View.VISIBLE);
                }
                transferTypeAnimation(true);
                rbPickUp.setTextSize(16);
                rbSendingMachine.setTextSize(14);
                break;
            case R.id.rb_sending_machine:
                checkUpdateUpAddress(0);
                mLayoutPickUpFightNum.setVisibility(View.GONE);
                mTxtUpAddress.setVisibility(View.VISIBLE);
                rbPickUp.setTextSize(14);
                rbSendingMachine.setTextSize(16);
                transferTypeAnimation(false);
                break;
        }

    }


    /**
     * Name of the airport used as the transfer pickup address, shown by checkUpdateUpAddress(1).
     */
    private String transferPickUpAddress;

    /**
     * Keeps the located address so checkUpdateUpAddress(0) can restore it after a transfer pickup
     * view has replaced the text.
     */
    private void markerAddress(String data) {
        this.normalAddress = data;
        mTxtUpAddress.setText(data);
    }

    private String normalAddress;

    /**
     * Type 0 shows the located address or a locating placeholder; any other type shows the airport
     * name or a no-service message.
     */
    private void checkUpdateUpAddress(int type) {
        String data = "";
        if (type == 0) {
            data = !TextUtils.isEmpty(normalAddress) ? normalAddress : "定位中";
        } else {
            data = !TextUtils.isEmpty(transferPickUpAddress) ? transferPickUpAddress : "该城市暂未开通服务";
        }
        mTxtUpAddress.setText(data);
    }

    @Override
    public void getCkOngoingOrderSuccess(List<CKOngoingOrderBean> list) {

        // On the first non-empty list while App.isFirstHasOrder is set, the first intercity or
        // in-city order is opened directly; the flag is then cleared, so this happens once.
        if (list != null && list.size() > 0) {
            mRvRemind.setVisibility(View.VISIBLE);
            remind.clear();
            remind.addAll(list);
            remindAdapter.setDatas(remind);
            mRvRemind.setAdapter(remindAdapter);
            if (App.isFirstHasOrder) {
                CKOngoingOrderBean bean = list.get(0);
                if (bean.getOrderType() == 1)
                    clickSpellRemind(bean, bean.getOrderStatus(), bean.id + "");
                else if (bean.getOrderType() == 2)
                    clickSpecialRemind(bean.getOrderStatus(), bean.id + "");
            }
            App.isFirstHasOrder = false;
        } else
            mRvRemind.setVisibility(View.GONE);
    }

    @Override
    public void getCkOngoingOrderFailed(String reason) {
        tip(reason);
    }

    @Override
    public void getTelSuccess(List<SysConfigBean> list) {

        // The first config item's value is the service number, kept here and in App.phone; an
        // empty list changes nothing.
        if (list.size() > 0) {
            SysConfigBean b = list.get(0);
            phoneCall = b.getValue();
            App.phone = b.getValue();
        }
    }

    @Override
    public void getTelFailed(String reason) {
        tip(reason);
    }

    @Override
    public void homeNoticeSuccess(List<HomeNoticeBean> list) {
        ArrayList<String> strings = new ArrayList<>();
        for (HomeNoticeBean bean : list) {
            strings.add(bean.details);
        }
        if (strings.size() == 0)
            mLlMessage.setVisibility(View.GONE);
        else {
            mLlMessage.setVisibility(View.VISIBLE);
            setVerticalTextview(strings);
        }
    }

    @Override
    public void homeNoticeFailed(String reason) {
        mLlMessage.setVisibility(View.GONE);
    }

    @Override
    public void allOpenCitySuccess(ArrayList<TransferCityBean> transferCityBeans) {
        if (transferCityBeans != null && transferCityBeans.size() > 0) {
            gotoTransferOpenCity(transferCityBeans);
        } else {
            hideL();
            tip("未获取到接送机业务的所有城市列表");
        }
    }

    @Override
    public void allOpenCityFailed(String reason) {
        hideL();
        tip(reason);
    }

    private ArrayList<AirportBean> airportBeans;

    /**
     * Only an IsOpen of exactly "yes" continues. The next step checks the user may order with code
     * 1, 2 or 5 by tab, the in-city check also passing "1" for now or "2" for reservation.
     */
    @Override
    public void isOpenCitySuccess(IsOpenCityBean bean) {
        if (bean == null || !bean.getIsOpen().equals("yes")) {
            hideL();
            tip("该城市未开通此业务");
            return;
        }
        if (selectedTabTxt.equals(getString(R.string.spell)))
            mainPresenter.isCanOrder(App.mUserInfoBean.getEmployee_id(), 1);
        else if (selectedTabTxt.equals(getString(R.string.special)))
            mainPresenter.isCanOrder(App.mUserInfoBean.getEmployee_id(), 2, mTxtNow.isSelected() ? "1" : "2");
        else if (selectedTabTxt.equals(getString(R.string.transfer)))
            mainPresenter.isCanOrder(App.mUserInfoBean.getEmployee_id(), 5);
    }

    @Override
    public void isOpenCityFailed(String reason) {
        hideL();
        tip(reason);
    }

    /**
     * Final step of the chain: intercity opens the container page 13 with the origin; in-city
     * opens the destination picker; transfer goes on to the flight city list or the send-off
     * airport list, whose callbacks call hideL.
     */
    @Override
    public void isCanOrderSuccess(BaseBean baseBean) {
        if (selectedTabTxt.equals(getString(R.string.spell))) {
            hideL();
            HomeAddressBean bean = new HomeAddressBean();
            bean.setUpCityBean(spellUpBean);
            Bundle bundle = new Bundle();
            bundle.putSerializable("homeBean", bean);
            bundle.putInt("page_type", 3);
            readyGoContainerWithBundle(13, bundle);
        } else if (selectedTabTxt.equals(getString(R.string.special))) {
            hideL();
            Bundle bundle = new Bundle();
            bundle.putString("CITY_KEY", "SPECIAL_DOWN");
            bundle.putString("cityCode", cityCode);
            bundle.putString("city", city);
            readyGo(SpecialChooseAddressActivity.class, bundle);
        } else if (selectedTabTxt.equals(getString(R.string.transfer))) {
            if (rbPickUp.isChecked())
                fightNum_CityList();
            else if (rbSendingMachine.isChecked())
                getAirportList(cityCode, 2);
        }
    }

    @Override
    public void isCanOrderFail(String reason) {
        hideL();
        tip(reason);
    }

    /**
     * Any non-empty list is kept for later pickup taps; selectType 0 takes the first airport
     * without opening the list.
     */
    @Override
    public void airportListSuccess(ArrayList<AirportBean> list, int selectType) {
        hideL();
        if (list != null && list.size() > 0) {
            airportBeans = list;
            if (selectType == 0) {
                airportBean = list.get(0);
                transferPickUpAddress = airportBean.getName();
                checkUpdateUpAddress(1);
                return;
            }
            go2AirList(list, selectType);
        } else {
            tip("未获取到航站楼列表");
        }
    }

    @Override
    public void airportListFailed(String reason) {
        hideL();
        tip(reason);
    }

    @Override
    public void getSystemTimeSuccess(SystemTimeBean bean) {
        travalGoSystemBean(bean);
    }


    @Override
    public void getSystemTimeFailed(String reason) {
        tip(reason);
    }

    /**
     * Terminal for the chosen flight's arrival airport and terminal; needed for the flight-mode
     * pickup confirm.
     */
    private TransferTerminalBean transferBean;

    @Override
    public void transferGetTerminalSuccess(TransferTerminalBean bean) {
        transferBean = bean;
    }

    @Override
    public void transferGetTerminalFailed(String reason) {
        tip(reason);
    }

    @Override
    public void transferCityListSuccess(ArrayList<TransferCityBean> list) {
        hideL();
        if (list != null && list.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("openCity", list);
            bundle.putBoolean("isAllOpenCity", false);
            readyGo(TransferOpenCityActivity.class, bundle);
        } else {
            tip("未查到对应城市");
        }
    }

    @Override
    public void transferCityListFailed(String reason) {
        hideL();
        tip(reason);
    }

    /**
     * The tab strip lists the services open in the current city. If the selected tab is not among
     * them, the first one is selected, so after a city change the panel matches a valid tab.
     */
    @Override
    public void openSortSuccess(ArrayList<OpenSortBean> list) {
        tabAdapter.setData(list);
        if (list == null || list.size() == 0) {
            rvTab.setVisibility(View.GONE);
            tip("该城市暂未开通服务");
            return;
        }
        rvTab.setVisibility(View.VISIBLE);

        //判断tab是否改变
        boolean isNull = true;
        for (OpenSortBean bean : list) {
            if (selectedTabTxt.equals(ViewUtils.getTxtFromType(bean.type))) {
                isNull = false;
                break;
            }
        }

        if (isNull) {//切换城市后显示的第一个tab
            String selectedTabTxt = ViewUtils.getTxtFromType(list.get(0).type);
            tabAdapter.setSelectedTypeTxt(selectedTabTxt);
            clickTab(selectedTabTxt);
        }

    }

    @Override
    public void openSortFailed(String reason) {
        tip(reason);
    }

    /**
     * The opt popup request runs whether or not ads came back. Impression counts are merged: saved
     * "12,3" with returned ads 12 and 15 saves "12,4" and "15,1" joined by ";", in HashMap order,
     * under the user's employee id.
     */
    @Override
    public void getOperateSuccess(List<HomeAdverBean> list) {
        mainPresenter.getOptPop(App.mUserInfoBean.getEmployee_id() + "");
        if (list != null && list.size() != 0) {
            homeAdverBeanList.addAll(list);
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(saveOperate) && saveOperate.contains(",")) {
                if (saveOperate.contains(";")) {
                    String[] split = saveOperate.split(";");
                    for (int j = 0; j < split.length; j++) {
                        map.put(split[j].split(",")[0], split[j].split(",")[1]);
                    }
                } else {
                    map.put(saveOperate.split(",")[0], saveOperate.split(",")[1]);
                }
            }


            for (int i = 0; i < list.size(); i++) {
                HomeAdverBean bean = list.get(i);
                if (map.containsKey(bean.getId() + "")) {
                    String count = map.get(bean.getId() + "");
                    int int_count = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
                    int_count++;
                    map.put(bean.getId() + "", int_count + "");
                } else
                    map.put(bean.getId() + "", "1");
            }

            String s = "";
            Set<String> strings = map.keySet();
            for (String key : strings) {
                s = s + (TextUtils.isEmpty(s) ? "" : ";") + key + "," + map.get(key);
            }
            ShareProferenceUtil.saveData(this, "operate", App.mUserInfoBean.getEmployee_id() + "", s);
        }

    }

    /**
     * A failed ad request still moves on to the opt popup so it can be shown.
     */
    @Override
    public void getOperateFailed(String reason) {
        mainPresenter.getOptPop(App.mUserInfoBean.getEmployee_id() + "");
    }

    /**
     * The opt items are wrapped in one extra HomeAdverBean at the end of the ad list, and the
     * popup is shown with whatever was collected.
     */
    @Override
    public void getOptPopSuccess(List<OptPopItemBean> list) {
        if (list != null && list.size() > 0) {
            HomeAdverBean bean = new HomeAdverBean();
            bean.setOptPopList(list);
            homeAdverBeanList.add(bean);
        }

        showOperatePopup(homeAdverBeanList);

    }

    @Override
    public void getOptPopFailed(String reason) {
        tip(reason);
    }

    @Override
    public void getDrawCoupFailed(String reason) {

    }

    /**
     * Copies pic_url and activity_url into img_link and to_link, the fields the popup shows and
     * opens.
     */
    @Override
    public void getDrawCoupSuccess(List<HomeAdverBean> list) {
        if (drawCoupList == null)
            drawCoupList = new ArrayList<>();
        drawCoupList.clear();
        for (HomeAdverBean bean : list) {
            bean.setImg_link(bean.getPic_url());
            bean.setTo_link(bean.getActivity_url());
            drawCoupList.add(bean);
        }
        showDrawCoupPopup(drawCoupList);
    }

    @Override
    public void passengerNewsSuccess(List<MessageBean> list) {
        // The message badge shows the count of returned messages and hides on an empty or null
        // list.
        if (list != null && list.size() > 0) {
            tvRightNum.setVisibility(View.VISIBLE);
            tvRightNum.setText(String.valueOf(list.size()));
        } else
            tvRightNum.setVisibility(View.GONE);
    }


    @Override
    public void passengerNewsFailed(String reason) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result returns before any branch, so travalGo_ActivityResult never sees results
        // without data.
        if (data == null) {
            TLog.d("result", "data==null --return ");
            return;
        }
        // Flight result: shows the flight id and arrival as "MM-dd" plus time, airport and
        // terminal, then looks up the terminal used for pickup.
        if (requestCode == 111 && resultCode == 111) {
            flightBean = (FlightSearchBean.JOURNEYDETAILBean) data.getSerializableExtra("flightResultItem");
            mTxtFightNumInfo.setText(flightBean.getFLIGHT_ID());
            String end_date = DateUtil.format(DateUtil.parse(flightBean.getEND_DATE(), "yyyyMMdd"), "MM-dd");
            String end_time = flightBean.getEND_TIME();
            enCode = flightBean.getEND_AIRPORT_EN();
            mTxtFightNumInfo1.setText(end_date + "  " + end_time + "到达" + "  " + flightBean.getEND_AIRPORT_CH() + flightBean.getEND_TERMINAL_EN());
            transferGetTerminal(enCode, flightBean.getEND_TERMINAL_EN());
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            AirportBean bean = (AirportBean) data.getSerializableExtra("airport");
            // Type 1 sets the pickup airport; any other type is a send-off choice and goes
            // straight to the confirm screen with the current pickup.
            int type = data.getIntExtra("type", 1);
            if (type == 1) {
                airportBean = bean;
                transferPickUpAddress = airportBean.getName();
                checkUpdateUpAddress(1);
            } else
                toConfirmForMachine(bean, transferUpBean);
        } else
            travalGo_ActivityResult(requestCode, resultCode, data);


    }

    private String remerk = "";

    private void testRSA() {
        Map<String, String> map = new TreeMap<>();
        map.put("C", "c");
        map.put("B", "b");
        map.put("A", "a");

        Map<String, String> map2 = new TreeMap<>(new MapKeyComparator());
        map2.putAll(map);
        String s = "";
        for (String key : map2.keySet()) {
            if (key.equals("sign"))
                continue;
            s = s + key + "=" + map2.get(key) + "&";

        }

        s = s.substring(0, s.length() - 1);
        Rsa rsa = new Rsa(this);

        System.out.println("原文:" + s);
        // 私钥加密，公钥解密
        String encryptByPrivateKey = rsa.encryptByPrivateKey(s, "priKey.pem");
        System.out.println("私钥加密密文:" + encryptByPrivateKey);
        String decryptByPublicKey = rsa.decryptByPublicKey(encryptByPrivateKey, "pubKey.pem");
        System.out.println("原文:" + decryptByPublicKey);

        System.out.println("---");
        // 公钥加密，私钥解密
        System.out.println("原文:" + s);
        String encryptByPublicKey = rsa.encryptByPublicKey(s, "pubKey.pem");
        System.out.println("公钥加密密文:" + encryptByPublicKey);
        String decryptByPrivateKey = rsa.decryptByPrivateKey(encryptByPublicKey, "priKey.pem");
        System.out.println("原文:" + decryptByPrivateKey);

        System.out.println("---");
        System.out.println("原文：" + s);
        String sign = rsa.signByPrivateKey(s, "priKey.pem");
        System.out.println("签名结果：" + sign);
        if (rsa.verifyByPublicKey(sign, s, "pubKey.pem")) {
            System.out.println("成功");
        } else {
            System.out.println("失败");
        }
    }


    class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }

    UpdataVersion updataVersionInstance;

    /**
     * Event codes from other screens: 1017 and 1018 carry transfer addresses, 1019 and 1021 a
     * chosen city, 1001 and 1002 intercity origin and destination, 2000 and 2001 in-city origin
     * and destination.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1017:
                Bundle bundle = (Bundle) eventCenter.getData();
                ChooseAddressBean chooseAddressBean1 = (ChooseAddressBean) bundle.getSerializable("chooseAddressBean");
                TransferCityBean cityBean1 = (TransferCityBean) bundle.getSerializable("transferCityBean");
                if (chooseAddressBean1 != null && cityBean1 != null) {
                    TLog.d("TAG", chooseAddressBean1.toString());
                    // Both modes are checked separately, so the confirm screen opens for whichever
                    // flight or airport mode is selected.
                    if (txtTransferType1.isSelected())
                        toConfirmForPickUp(flightBean, chooseAddressBean1, cityBean1);
                    if (txtTransferType2.isSelected())
                        toConfirmForPickUp2(airportBean, chooseAddressBean1, cityBean1);
                }
                break;
            case 1018:
                Bundle bundle2 = (Bundle) eventCenter.getData();
                ChooseAddressBean chooseAddressBean2 = (ChooseAddressBean) bundle2.getSerializable("chooseAddressBean");
                // A send-off start chosen elsewhere becomes the pickup; applied through onRege and
                // the flag is set afterwards so the geocode from the camera move does not
                // overwrite it.
                transferUpBean = chooseAddressBean2;
                if (chooseAddressBean2 != null) {
                    TLog.d("TAG", chooseAddressBean2.toString());
                    cityCode = transferUpBean.getAdCode();

                    PositionEntity entity = new PositionEntity();
                    entity.address = transferUpBean.getName();
                    entity.longitude = Double.parseDouble(transferUpBean.getLon());
                    entity.latitue = Double.parseDouble(transferUpBean.getLat());
                    entity.district = transferUpBean.getDistrict();
                    // Falls back to the district when no city name came with the address.
                    entity.cityName = transferUpBean.cityName == null ? transferUpBean.getDistrict() : transferUpBean.cityName;
                    entity.adCode = transferUpBean.getAdCode();
                    entity.cityCode = transferUpBean.getAdCode();
                    entity.addressDetails = transferUpBean.getAddress();

                    onRege(entity);
                    ISNOTREGEOCODEDATA = true;
                    markerLocation = new LatLng(Double.parseDouble(transferUpBean.getLat()), Double.parseDouble(transferUpBean.getLon()));
                    moveToLatLon(markerLocation);
                }
                break;
            case 1021:
                // A chosen city is located by searching the keyword city name plus the word for
                // government with isChooseCity true, so onInputSuccess moves the map there instead
                // of drawing suggestions.
                String cityName = (String) eventCenter.getData();
                updateTitleTxt(cityName);
                poiSearch(cityName + "政府", cityName, true);
                break;
            case 1019:
                TLog.d("choose_city", "城际收到城市选择");
                CityCommonBean commonBean = (CityCommonBean) eventCenter.getData();
                updateTitleTxt(commonBean.getRegion_name());
                poiSearch(commonBean.getRegion_name() + "政府", commonBean.getRegion_code(), true);
                break;
            case 1002://城际专线 目的地信息
                // A saved address is copied field by field; any other payload replaces the bean.
                // With null data the previous destination is still sent to the confirm screen.
                if (eventCenter.getData() != null) {
                    if (eventCenter.getData() instanceof CommonAddressBean) {
                        CommonAddressBean bean = (CommonAddressBean) eventCenter.getData();
                        spellDownBean.setAdCode(bean.getRegion_code());
                        spellDownBean.setAddress(bean.getAddress());
                        spellDownBean.setLat(bean.getLat());
                        spellDownBean.setLon(bean.getLon());
                        spellDownBean.setCreateTime(bean.getCreateTime());
                        spellDownBean.setCityCode(bean.getRegion_code());
                    } else
                        spellDownBean = (ChooseAddressBean) eventCenter.getData();
                }
                startOkUseCarActivity();
                break;
            case 1001://城际专线 出发地信息
                if (eventCenter.getData() != null) {
                    if (eventCenter.getData() instanceof CommonAddressBean) {
                        CommonAddressBean bean = (CommonAddressBean) eventCenter.getData();
                        TLog.d("choose_up", bean.toString());
                        spellUpBean.setAdCode(bean.getRegion_code());
                        spellUpBean.setAddress(bean.getAddress());
                        spellUpBean.setLat(bean.getLat());
                        spellUpBean.setLon(bean.getLon());
                        spellUpBean.setCreateTime(bean.getCreateTime());
                        spellUpBean.setCityCode(bean.getRegion_code());
                        // A nickname such as "x_Gate 3_City A" sets the name to "Gate 3" and, with
                        // a third part, the city name to "City A".
                        if (!TextUtils.isEmpty(bean.getAddr_nickname()) && bean.getAddr_nickname().contains("_")) {
                            String[] split = bean.getAddr_nickname().split("_");
                            spellUpBean.setName(split[1]);
                            if (split.length > 2)
                                spellUpBean.cityName = split[2];
                        }
                    } else
                        spellUpBean = (ChooseAddressBean) eventCenter.getData();

                    PositionEntity entity = new PositionEntity();
                    entity.address = spellUpBean.getName();
                    entity.longitude = Double.parseDouble(spellUpBean.getLon());
                    entity.latitue = Double.parseDouble(spellUpBean.getLat());
                    entity.district = spellUpBean.getDistrict();
                    entity.cityName = spellUpBean.cityName;
                    entity.adCode = spellUpBean.getAdCode();
                    entity.cityCode = spellUpBean.getAdCode();
                    entity.addressDetails = spellUpBean.getAddress();
                    onRege(entity);
                    ISNOTREGEOCODEDATA = true;
                    markerLocation = new LatLng(Double.parseDouble(spellUpBean.getLat()), Double.parseDouble(spellUpBean.getLon()));
                    moveToLatLon(markerLocation);
                }
                break;
            case 2001:
                specialDownBean = (SpecialChooseAddressBean) eventCenter.getData();
                // Because && binds tighter than ||, this rejects the destination when both
                // coordinates match the pickup or when the address text alone matches.
                if (specialDownBean.getLat().equals(specialHomeAddressBean.getUpLat()) &&
                        specialDownBean.getLon().equals(specialHomeAddressBean.getUpLon()) ||
                        specialDownBean.getAddress().equals(specialHomeAddressBean.getUpAddress())) {
                    ToastUtils.toast(mContext, "上下车地址不能一样，请重新选择");
                    return;
                }

                specialHomeAddressBean.setDownAddress(specialDownBean.getAddress());
                specialHomeAddressBean.setDownLat(specialDownBean.getLat());
                specialHomeAddressBean.setDownLon(specialDownBean.getLon());
                specialHomeAddressBean.setDownAddressDetails(specialDownBean.getAddressDetails());

                specialHomeAddressBean.setSpecialAdCode(cityCode);
                specialHomeAddressBean.setCityName(city);
                Bundle bundle1 = new Bundle();
                bundle1.putString("which", "special");
                bundle1.putSerializable("bean", specialHomeAddressBean);
                // Model "1" means now and "2" reservation; the time is sent only for a reservation
                // with a stored specialTime.
                bundle1.putString("model", mTxtNow.isSelected() ? "1" : "2");
                if (mTxtAppointmentTime.isSelected())
                    if (!TextUtils.isEmpty(specialTime))
                        bundle1.putString("time", specialTime);
                readyGo(ConfirmUseCarActivity.class, bundle1);
                break;
            case 2000:
                // Sets cityCode and city from the chosen in-city origin before onRege, which then
                // reads them from the entity it is given.
                specialUpBean = (SpecialChooseAddressBean) eventCenter.getData();
                cityCode = specialUpBean.getAdCode();
                specialHomeAddressBean.setUpAddress(specialUpBean.getAddress());
                specialHomeAddressBean.setUpLon(specialUpBean.getLon());
                specialHomeAddressBean.setUpLat(specialUpBean.getLat());
                specialHomeAddressBean.setUpAddressDetails(specialUpBean.getAddressDetails());
                city = specialUpBean.getCityName();

                PositionEntity entity1 = new PositionEntity();
                entity1.address = specialUpBean.getAddress();
                entity1.longitude = Double.parseDouble(specialUpBean.getLon());
                entity1.latitue = Double.parseDouble(specialUpBean.getLat());
                entity1.district = specialUpBean.getDistrict();
                entity1.cityName = specialUpBean.getCityName();
                entity1.adCode = specialUpBean.getAdCode();
                entity1.cityCode = specialUpBean.getAdCode();
                entity1.addressDetails = specialUpBean.getAddressDetails();

                onRege(entity1);
                ISNOTREGEOCODEDATA = true;
                markerLocation = new LatLng(Double.parseDouble(specialUpBean.getLat()), Double.parseDouble(specialUpBean.getLon()));
                moveToLatLon(markerLocation);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    /**
     * An open drawer closes first; otherwise a second back press within 2 seconds of the first
     * exits.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START))
            mDrawerLayout.closeDrawer(Gravity.START);
        else {
            if (isBackPressed) {
                super.onBackPressed();
                return;
            }
            this.isBackPressed = true;
            SnackBarUtil.show(mDrawerLayout, getString(R.string.click_exit));
            RxManager.DelayJumpByInterval(2, new Action1() {
                @Override
                public void call(Object o) {
                    isBackPressed = false;
                }
            });
        }

    }

    private static boolean isHUAWEI() {
        if ("huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The permission dialog is requested at most once: the flag is saved after the first result
     * whether or not it was granted.
     */
    private void locationPermissions() {
        boolean hasLocationDialog = ShareProferenceUtil.getBooleanData(this, "hasLocationDialog", false);
        if (hasLocationDialog) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 200 comes from locationPermissions; a grant re-registers the location
            // listener so the first fix can arrive.
            case 200:
                ShareProferenceUtil.setBooleanData(this, "hasLocationDialog", true);// 记录已申请过定位权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tvRemindLocation.setVisibility(View.GONE);
                    if (mAmap != null) {
                        mAmap.removeOnMyLocationChangeListener(this);
                        mAmap.setMyLocationEnabled(true);
                        mAmap.addOnMyLocationChangeListener(this);
                    }
                } else {
                    tvRemindLocation.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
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

    /**
     * Dials the service number after the base class reports the call permission.
     */
    @Override
    protected void hasPermission() {
        super.hasPermission();
        ActivityUtils.callPhone(mContext, phoneCall);
    }

    /**
     * Stops polling, removes the location listener, destroys the map and drops static and listener
     * references, then unsubscribes pending requests.
     */
    private void onDestroyClear() {
        cancelSpellAroundSearch();
        cancelSpecialAroundSearch();

        if (mAmap != null)
            mAmap.removeOnMyLocationChangeListener(this);
        if (mapView != null)
            mapView.onDestroy();
        instance = null;
        appWakeUpAdapter = null;
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        unSubscribe();
        updataVersionInstance.unSubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyClear();
    }

    /**
     * Last geocoded pickup as seen by the travel panel; null until travalGoRegecodeGet has run.
     */
    private PositionEntity positionEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void onMapLoaded() {

    }

    //高德定位回调
    @Override
    public void onMyLocationChange(Location location) {
        myLocation = location;
        location.setLatitude(Double.parseDouble(AmapUtils.locationDf.format(location.getLatitude())));
        location.setLongitude(Double.parseDouble(AmapUtils.locationDf.format(location.getLongitude())));
        App.currentLat = location.getLatitude() + "";
        App.currentLon = location.getLongitude() + "";
        TLog.d("onMyLocationChange", location.toString());
        if (markerLocation == null)
            if (location.getLongitude() != 0 && location.getLatitude() != 0) {
                TLog.d("onMyLocationChange", "markerLocation为null");
                markerLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                moveToLatLon(markerLocation);
                regeoSearch(markerLocation, "");
            }
    }

    /**
     * addressReg is the last geocoded address for the travel start field; name is the picked start
     * and name2 the picked charter place, where null means use positionEntity.
     */
    private String addressReg;
    private String name;
    private String name2;

    @Override
    public void onLocationGet(final PositionEntity positionEntity) {
    }

    /**
     * Reads only the first result. For a geocode search it clears old suggestions and draws up to
     * min(size, 4) markers from AMap sub-POIs or else the Tencent POIs; for a city choice it
     * applies the result as the pickup and moves the map.
     */
    @Override
    public void onInputSuccess(ArrayList<ChooseAddressBean> list) {
        ChooseAddressBean bean = list.get(0);
        if (!isChooseCity) {
            tencentMarkerClear();
            if (bean.getSubPois() != null && bean.getSubPois().size() > 0) {
                TLog.d("main", "高德逆地理四个推荐点");
                for (int i = 0; i < Math.min(bean.getSubPois().size(), 4); i++) {
                    SubPoiItem subPoiItem = bean.getSubPois().get(i);
                    PositionEntity entity = new PositionEntity();
                    entity.address = subPoiItem.getTitle();
                    entity.longitude = Double.parseDouble(AmapUtils.locationDf.format(subPoiItem.getLatLonPoint().getLongitude()));
                    entity.latitue = Double.parseDouble(AmapUtils.locationDf.format(subPoiItem.getLatLonPoint().getLatitude()));
                    entity.district = bean.getDistrict();
                    entity.cityName = bean.cityName;
                    entity.adCode = bean.getAdCode();
                    entity.cityCode = bean.getAdCode();
                    entity.addressDetails = bean.getAddress();
                    poiMarker(entity);
                }
            } else {
                TLog.d("main", "腾讯逆地理四个推荐点");
                for (int i = 0; tencentPois != null && i < Math.min(tencentPois.size(), 4); i++) {
                    TencentGeoAddressBean.ReverseAddressResult.PoisBean poisBean = tencentPois.get(i);
                    PositionEntity entity = new PositionEntity();
                    entity.address = poisBean.getTitle();
                    entity.longitude = Double.parseDouble(AmapUtils.locationDf.format(poisBean.getLocation().getLng()));
                    entity.latitue = Double.parseDouble(AmapUtils.locationDf.format(poisBean.getLocation().getLat()));
                    entity.district = poisBean.getAd_info().getDistrict();
                    entity.cityName = poisBean.getAd_info().getCity();
                    entity.adCode = poisBean.getAd_info().getAdcode();
                    entity.cityCode = poisBean.getAd_info().getAdcode();
                    entity.addressDetails = poisBean.getAddress();
                    poiMarker(entity);
                }
            }
        } else {
            PositionEntity entity = new PositionEntity();
            entity.address = bean.getName();
            entity.longitude = Double.parseDouble(bean.getLon());
            entity.latitue = Double.parseDouble(bean.getLat());
            entity.district = bean.getDistrict();
            entity.cityName = bean.cityName;
            entity.adCode = bean.getAdCode();
            entity.cityCode = bean.getAdCode();
            entity.addressDetails = bean.getAddress();

            onRege(entity);
            ISNOTREGEOCODEDATA = true;
            markerLocation = new LatLng(Double.parseDouble(AmapUtils.locationDf.format(entity.latitue)), Double.parseDouble(AmapUtils.locationDf.format(entity.longitude)));
            moveToLatLon(markerLocation);
        }
        isChooseCity = false;
    }

    @Override
    public void onSpecialInputSuccess(ArrayList<SpecialChooseAddressBean> list) {

    }

    /**
     * Positions delivered through OnLocationGetListener are applied and reset the skip flag, so
     * the next AMap geocode is applied normally.
     */
    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {
        onRege(positionEntity);
        ISNOTREGEOCODEDATA = false;
    }

    /**
     * Single place where a resolved pickup spreads: title, cityCode and city, ad request, the
     * intercity, in-city and transfer pickup beans, the travel panel and finally the tab list for
     * the city. cityCode is set before getOperate and openSort, which both use it.
     */
    private void onRege(PositionEntity positionEntity) {
        if (instance == null) return;
        markerAddress(positionEntity.address);
        updateTitleTxt(positionEntity.district);//设置标题位置信息
        cityCode = positionEntity.adCode;
        city = positionEntity.cityName;
        getOperate(cityCode);
        //设置城际及市内城市信息
        setCityCommon(positionEntity.district, positionEntity.adCode, positionEntity.cityName);
        //设置城际专线出发地信息
        spellUpBean.setLon(String.valueOf(positionEntity.longitude));
        spellUpBean.setLat(String.valueOf(positionEntity.latitue));
        spellUpBean.setName(positionEntity.address);
        spellUpBean.setAddress(positionEntity.addressDetails);
        spellUpBean.setCityCode(positionEntity.cityCode);
        spellUpBean.setAdCode(positionEntity.adCode);
        spellUpBean.setDistrict(positionEntity.district);
        spellUpBean.cityName = positionEntity.cityName;
        //设置市内出行出发地信息
        specialUpBean.setAddress(positionEntity.address);
        specialUpBean.setLat(String.valueOf(positionEntity.latitue));
        specialUpBean.setLon(String.valueOf(positionEntity.longitude));
        specialUpBean.setAddressDetails(positionEntity.addressDetails);
        specialHomeAddressBean.setUpAddress(specialUpBean.getAddress());
        specialHomeAddressBean.setUpLat(specialUpBean.getLat());
        specialHomeAddressBean.setUpLon(specialUpBean.getLon());
        specialHomeAddressBean.setUpAddressDetails(specialUpBean.getAddressDetails());
        //设置接送机出发地
        transferUpBean.setName(positionEntity.address);
        transferUpBean.setAdCode(positionEntity.adCode);
        transferUpBean.setLon(AmapUtils.locationDf.format(positionEntity.longitude));
        transferUpBean.setLat(AmapUtils.locationDf.format(positionEntity.latitue));

        travalGoRegecodeGet(positionEntity);
        mainPresenter.openSort(cityCode);
    }

    private ArrayList<String> strings;

    /**
     * Delegates to getAddress; the result returns through the geocode listener.
     */
    private void regeoSearch(LatLng latLng, String time) {
        getAddress(latLng.latitude, latLng.longitude);
    }

    /**
     * Requests page 1 with up to 10 results; isChooseCity tells onInputSuccess how to use them.
     */
    private void poiSearch(String keyword, String city, boolean isChooseCity) {
        this.isChooseCity = isChooseCity;
        poiSearchTask.search(keyword, city, 10, 1, false);
    }

    // 在地图上添加推荐上车点，文字显示在点的左侧或右侧
    private void poiMarker(PositionEntity entity) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_tencent_marker, mapView, false);
        TextView txtLeft = (TextView) view.findViewById(R.id.marker_tencent_txt_left);
        TextView txtRight = (TextView) view.findViewById(R.id.marker_tencent_txt_right);
        boolean isLeft = false;
        if (entity.longitude - markerLocation.longitude < 0) {
            txtLeft.setVisibility(View.VISIBLE);
            txtRight.setVisibility(View.GONE);
            txtLeft.setText(entity.address);
            isLeft = true;
        } else {
            txtLeft.setVisibility(View.GONE);
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setText(entity.address);
        }
        Marker marker = mAmap.addMarker(new MarkerOptions()
                .position(new LatLng(entity.latitue, entity.longitude))
                .anchor(isLeft ? 0.9565f : 0.043478f, 0.65f)
                .icon(BitmapDescriptorFactory.fromView(view)));
        marker.setObject(entity);
        tencentSearchMarker.add(marker);
    }

    /**
     * The overlay is hidden while the camera moves and shown again when it settles.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (allTuoDong.getVisibility() == View.VISIBLE) {
            allTuoDong.setVisibility(View.GONE);
        }
    }

    /**
     * For the polled tabs, the distance from the previous pin to the new centre is measured first.
     * The centre is rounded, stored as the pin and reverse geocoded with a pin bounce, unless a
     * marker click set ISNOTREGEO.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        allTuoDong.setVisibility(View.VISIBLE);
        if (markerLocation != null && (selectedTabTxt.equals(getString(R.string.spell)) || selectedTabTxt.equals(getString(R.string.special))))
            distanceSearch(markerLocation, cameraPosition.target);
        LatLng latLng = new LatLng(Double.parseDouble(AmapUtils.locationDf.format(cameraPosition.target.latitude)), Double.parseDouble(AmapUtils.locationDf.format(cameraPosition.target.longitude)));

        if (markerLocation != null)
            TLog.d("onCameraChangeFinish", markerLocation.latitude + "," + markerLocation.longitude + "--" + latLng.latitude + "," + latLng.longitude);
        markerLocation = latLng;
        if (latLng != null && ISNOTREGEO) {
            ISNOTREGEO = false;
            markerLocation = latLng;
            return;
        }
        pinJumpAnimation();
        regeoSearch(latLng, "");
        ISNOTREGEO = false;
        markerLocation = latLng;
    }

    /**
     * A move of more than 1000 metres restarts the vehicle search for the selected tab at once
     * instead of waiting up to 15 seconds.
     */
    @Override
    public void onDistanceSearched(DistanceResult result, int errorCode) {
        if (errorCode != AMapException.CODE_AMAP_SUCCESS) return;
        List<DistanceItem> distanceResults = result.getDistanceResults();
        if (distanceResults == null) return;
        TLog.d("main", "distance = " + distanceResults.get(0).getDistance());
        if (distanceResults.get(0).getDistance() > 1000) {
            if (selectedTabTxt.equals(getString(R.string.spell)))
                spellAroundSearch();
            else if (selectedTabTxt.equals(getString(R.string.special)))
                specialAroundSearch();
        }

    }

    /**
     * One origin and one destination with type 0, the straight-line distance in metres.
     */
    private void distanceSearch(LatLng start, LatLng end) {
        List<com.amap.api.services.core.LatLonPoint> latLonPoints = new ArrayList<>();
        latLonPoints.add(new com.amap.api.services.core.LatLonPoint(start.latitude, start.longitude));
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(latLonPoints);
        //设置目的地，不可以为空，最多接受10个点的坐标
        distanceQuery.setDestination(new com.amap.api.services.core.LatLonPoint(end.latitude, end.longitude));
        //设置测距方式为直线距离
        distanceQuery.setType(0);//0 - 直线距离 1 - 驾车导航距离（仅支持国内坐标） 3 - 步行规划距离（仅支持5km之间的距离
        TLog.d("main", "latLng = " + start.toString() + ",latLng1 = " + end.toString());
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * Tencent reverse-geocode options: short address format, the Category filter, 500 m radius,
     * page 1 of 20 POIs and policy 3.
     */
    private void initTencentGeoAddress() {
        Geo2AddressParam.PoiOptions poiOptions0 = new Geo2AddressParam.PoiOptions();
        poiOptions0.setAddressFormat("short")
                .setCategorys(Category)
                .setRadius(500)
                .setPageIndex(1)
                .setPageSize(20)
                .setPolicy(3);
        tencentSearchParam = new Geo2AddressParam().getPoi(true).setPoiOptions(poiOptions0);
    }

    private void setTencentGeoAddress(String[] category) {
        Geo2AddressParam.PoiOptions poiOptions0 = new Geo2AddressParam.PoiOptions();
        StringBuilder sb = new StringBuilder();
        for (String param : category) {
            sb.append(",");
            sb.append(param);
        }
        TLog.d("poi", "Category:" + sb.toString());
        poiOptions0.setAddressFormat("short")
                .setCategorys(category)
                .setRadius(500)
                .setPageIndex(1)
                .setPageSize(20)
                .setPolicy(3);
        if (tencentSearchParam == null)
            tencentSearchParam = new Geo2AddressParam().getPoi(true).setPoiOptions(poiOptions0);
        tencentSearchParam.setPoiOptions(poiOptions0);
    }

    private void showEditPopup() {
        PopupWindow popup = new PopupWindow();
        final EditText editText = new EditText(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                300
        );
        editText.setLayoutParams(params);
        editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        editText.setFocusable(true);
        editText.setEnabled(true);
        popup.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popup.setContentView(editText);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(300);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Category = TextUtils.isEmpty(editText.getText().toString()) ? new String[0] : editText.getText().toString().split(",");
                setTencentGeoAddress(Category);
                CommonUtils.hideKeyboard(MainActivity.this);
            }
        });
        popup.showAsDropDown(mTxtTitle);
    }

    /**
     * Markers are removed from the map and destroyed before the list is cleared.
     */
    private void tencentMarkerClear() {
        if (tencentSearchMarker == null)
            return;
        for (Marker marker : tencentSearchMarker) {
            marker.remove();
            marker.destroy();
        }
        tencentSearchMarker.clear();
    }


    /**
     * Applies the marker's address as the pickup and centres on it; returning true consumes the
     * click so AMap adds no default handling. Vehicle markers without a PositionEntity object are
     * ignored.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        PositionEntity entity = (PositionEntity) marker.getObject();
        if (entity != null) {
            TLog.d("marker", entity.toString());
            onRege(entity);
            ISNOTREGEO = true;
            mAmap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        }
        return true;
    }

    private SpecialChooseDatePup chooseDatePopup;
    /**
     * Reservation time for the in-city tab as "yyyy-MM-dd HH:mm:ss"; null until a time is picked.
     */
    private String specialTime;

    private void getSystemTime() {
        mainPresenter.getSystemTime();
    }

    /**
     * Travel days start from server time plus 30 minutes, so at 23:50 the first day offered is the
     * next day.
     */
    private void travalGoSystemBean(SystemTimeBean bean) {
        String time = bean.getTime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);
            String format = simpleDateFormat.format(Long.parseLong(String.valueOf(date.getTime())) + 1000 * 30 * 60);//在当前系统时间的基础上加30分钟的时间
            initChooseTimeData(simpleDateFormat.parse(format));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the geocoded pickup for the travel panel and, when an address exists, in App fields.
     * The start field is filled except for the airport pickup case (service 1 with rb_run
     * checked), which clears it for an airport choice.
     */
    private void travalGoRegecodeGet(PositionEntity positionEntity) {
        addressReg = positionEntity.address;
        this.positionEntity = positionEntity;
        if (positionEntity.address != null) {
            App.qu = positionEntity.district;
            App.adCode = positionEntity.adCode;
            App.area_id = positionEntity.adCode;
            App.currentAddress = positionEntity.address;
            App.currentStreet = positionEntity.addressDetails;
        }
        if (serviceType == 1) {
            if (rb_run.isChecked()) {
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
    }

    /**
     * rb_run is checked and both radio groups are set before their listeners are attached, so
     * these initial states trigger no listener; service type then starts at 2.
     */
    private void travalGoInitView() {
        rb_run.setChecked(true);
        serviceType = 2;
        getSystemTime();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-");
        // yearPrefix is the current four-digit year plus a dash, prepended by buildBaoTime.
        yearPrefix = simpleDateFormat.format(date);
        radioGroup.check(R.id.rb_go);
        setRbTxtSize(R.id.rb_go);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Service types: 2 free travel, 4 charter with use type 2, 1 airport transfer with
                // use type 3 for pickup and 4 for drop-off, 3 scenic line; each case also clears
                // name and name2.
                switch (checkedId) {
                    case R.id.rb_go:
                        TLog.d("travalGo", "自由出行");
                        setRbTxtSize(R.id.rb_go);
                        name = null;
                        name2 = null;
                        rg_state.setVisibility(View.GONE);
                        rl_dingzhicar.setVisibility(View.GONE);
                        linear_bottom.setVisibility(View.VISIBLE);
                        serviceType = 2;
                        tv_gowhere.setText("");
                        tv_gowhere.setHint("您要去哪儿");
                        if (addressReg != null) {
                            et_start.setText(addressReg);
                        } else {
                            et_start.setHint("定位中...");
                        }
                        break;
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
                        linear_bottom.setVisibility(View.GONE);
                        break;
                    case R.id.rb_jie:
                        name = null;
                        name2 = null;
                        rb_run.setText("接机");
                        rb_up.setText("送机");
                        TLog.d("travalGo", "接送机");
                        rg_state.setVisibility(View.VISIBLE);
                        rl_dingzhicar.setVisibility(View.GONE);
                        linear_bottom.setVisibility(View.VISIBLE);
                        serviceType = 1;
                        if (rb_run.isChecked()) {
                            useType = 3;
                            et_start.setText("");
                            et_start.setHint("请选择接机机场");
                            tv_gowhere.setHint("你要去哪儿");
                            tv_gowhere.setText("");
                        } else {
                            useType = 4;
                            et_start.setText(positionEntity.address);
                            if (addressReg != null) {
                                et_start.setText(addressReg);
                            } else {
                                et_start.setHint("定位中...");
                            }
                            tv_gowhere.setHint("请选择送机机场");
                            tv_gowhere.setText("");
                        }
                        break;
                    case R.id.rb_line:
                        TLog.d("travalGo", "接送机");
                        setRbTxtSize(R.id.rb_line);
                        name = null;
                        name2 = null;
                        tv_gowhere.setText("");
                        tv_gowhere.setHint("您要去的景点");
                        rb_run.setText("单程");
                        rb_up.setText("返程");
                        rg_state.setVisibility(View.VISIBLE);
                        rl_dingzhicar.setVisibility(View.GONE);
                        linear_bottom.setVisibility(View.VISIBLE);
                        serviceType = 3;
                        if (addressReg != null) {
                            et_start.setText(addressReg);
                        } else {
                            et_start.setHint("定位中...");
                        }
                        break;
                }
            }
        });
        // Inside the transfer and line services the first and second buttons set the use type and
        // reset the destination text and hint.
        rg_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_run:
                        name = null;
                        name2 = null;
                        if (serviceType == 1) {
                            if (rb_run.isChecked()) {
                                useType = 3;
                                et_start.setText("");
                                et_start.setHint("请选择接机机场");
                                tv_gowhere.setHint("你要去哪儿");
                                tv_gowhere.setText("");
                            }
                        }
                        if (serviceType == 3) {
                            tv_gowhere.setHint("您要去的景点");
                            tv_gowhere.setText("");
                            if (rb_up.isChecked()) {
                                useType = 5;
                            }
                        }
                        break;
                    case R.id.rb_up:
                        name = null;
                        name2 = null;
                        if (serviceType == 1) {
                            if (rb_up.isChecked()) {
                                useType = 4;
                                if (addressReg != null) {
                                    et_start.setText(addressReg);
                                } else {
                                    et_start.setHint("定位中...");
                                }
                                tv_gowhere.setHint("请选择送机机场");
                                tv_gowhere.setText("");
                            }
                        }
                        if (serviceType == 3) {
                            if (rb_up.isChecked()) {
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
     * The selected option is drawn at 16 and the other two at 14.
     */
    private void setRbTxtSize(int checkedId) {
        switch (checkedId) {
            case R.id.rb_line:
                rb_go.setTextSize(14f);
                rb_line.setTextSize(16f);
                rb_bao.setTextSize(14f);
                break;
            case R.id.rb_go:
                rb_go.setTextSize(16f);
                rb_line.setTextSize(14f);
                rb_bao.setTextSize(14f);
                break;
            case R.id.rb_bao:
                rb_go.setTextSize(14f);
                rb_line.setTextSize(14f);
                rb_bao.setTextSize(16f);
                break;
        }
    }

    /**
     * 68 marks that no charter day count has been chosen; booking screens open only once it
     * differs, and travalGoResume resets it.
     */
    private int baoDay = 68;

    /**
     * Clears the charter picks and asks the server for an unfinished trip. Status 0 or 1 offers
     * the waiting screen as type 1, 2 or 3 as type 2, 4 unpaid offers payment, and 5 shows a
     * driver cancellation when allowed. A non-200 reply closes an open dialog.
     */
    private void travalGoResume() {
        tv_baotime.setText("");
        tv_baoday.setText("");
        baoDay = 68;
        if (!et_start.getText().toString().equals("")) {
            tv_gowhere.setText("");
        }
        ApiService.getUnFinishedOrder(App.getInstance().mUserInfoBean.getEmployee_id(), new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (notFenXiang != null && notFenXiang.isShowing())
                    notFenXiang.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    final OrderDetailBean bean = JsonUtils.jsonObject(response, OrderDetailBean.class);
                    final int status;
                    final int tripId;
                    final int serviceId;
                    final String startPoint;
                    final String endPoint;
                    if (bean != null && bean.getCode().equals("200")) {
                        if (bean.getData() != null && bean.getData().getTripOrder() != null) {
                            final OrderDetailBean.DataBean.TripOrderBean bean1 = bean.getData().getTripOrder();
                            status = bean1.getOrderStatus();
                            tripId = bean1.getTripOrderId();
                            serviceId = bean1.getServiceTypeId();
                            int useType = bean1.getUseType();
                            int carType = bean1.getCarType();

                            // The trip's use and car types are posted as a sticky
                            // "useType,carType" string with event type "0x44", for subscribers
                            // that register later.
                            EventBusCarrier carrier = new EventBusCarrier();
                            carrier.setEventType("0x44");
                            carrier.setObject(useType + "," + carType);
                            EventBus.getDefault().postSticky(carrier);

                            startPoint = bean1.getStartPoint();
                            endPoint = bean1.getEndPoint();
                            if (status == 0 || status == 1) {
                                // A new dialog is built only when none is showing, so repeated
                                // resumes do not stack dialogs.
                                if (notFenXiang == null || !notFenXiang.isShowing()) {
                                    notFenXiang = new CustomDialog(MainActivity.this, "温馨提示:", "您有一笔未完成的订单！", "进入", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            notFenXiang.dismiss();
                                            Intent in = new Intent(MainActivity.this, WaitForOrderActivity.class);
                                            in.putExtra("type", "1");
                                            in.putExtra("tripId", "" + tripId);
                                            in.putExtra("serviceId", "" + serviceId);
                                            in.putExtra("startPoint", startPoint);
                                            // Charter trips (service 4) use the start as the end
                                            // point and add the appointment time and day count to
                                            // the text.
                                            if (serviceId == 4) {
                                                in.putExtra("endPoint", startPoint);
                                                in.putExtra("text", bean1.getAppointmentTime() + "用车,包车" + bean1.getDays() + "天");
                                            } else
                                                in.putExtra("endPoint", endPoint);
                                            startActivity(in);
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
                            if (status == 2 || status == 3) {
                                if (notFenXiang == null || !notFenXiang.isShowing()) {
                                    notFenXiang = new CustomDialog(MainActivity.this, "温馨提示:", "您有一笔未完成的订单！", "进入", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            notFenXiang.dismiss();
                                            Intent in = new Intent(MainActivity.this, WaitForOrderActivity.class);
                                            in.putExtra("type", "2");
                                            in.putExtra("order", "" + status);
                                            in.putExtra("tripId", "" + tripId);
                                            in.putExtra("serviceId", "" + serviceId);
                                            in.putExtra("startPoint", startPoint);

                                            if (serviceId == 4) {
                                                in.putExtra("endPoint", startPoint);
                                                in.putExtra("text", bean1.getAppointmentTime() + "用车,包车" + bean1.getDays() + "天");
                                            } else
                                                in.putExtra("endPoint", endPoint);

                                            in.putExtra("orderstate", status + "");
                                            startActivity(in);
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
                            if (status == 4) {
                                if (!bean1.isPayStatus()) {
                                    if (notFenXiang == null || !notFenXiang.isShowing()) {
                                        notFenXiang = new CustomDialog(MainActivity.this, "温馨提示:", "您有一条待支付的订单！", "去支付", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notFenXiang.dismiss();
                                                Intent intent = new Intent(MainActivity.this, FinishOrderActivity.class);
                                                intent.putExtra("trpid", "" + tripId);
                                                intent.putExtra("startPoint", startPoint);
                                                intent.putExtra("serviceId", serviceId + "");
                                                if (serviceId == 4) {
                                                    intent.putExtra("endPoint", startPoint);
                                                    intent.putExtra("text", bean1.getAppointmentTime() + "用车,包车" + bean1.getDays() + "天");
                                                } else
                                                    intent.putExtra("endPoint", endPoint);
                                                intent.putExtra("price", "" + bean1.getFavourablePrice());
                                                intent.putExtra("coupPrice", "" + bean1.getCouponPrice());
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
                            if (status == 5) {
                                ApiService.searchReson("" + tripId, new StringCallback() {

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            CancleOrderBean bean = JsonUtils.jsonObject(response, CancleOrderBean.class);
                                            if (bean != null && bean.getCode().equals("200") && bean.getData() != null) {
                                                final CancleOrderBean.DataBean dataBean = bean.getData();
                                                if (dataBean.isUserType()) {
                                                    if (isShowDialog) {
                                                        notFenXiang = new CustomDialog(MainActivity.this, "温馨提示:", "司机:" + dataBean.getCancelReason() + "已取消该订单", "请重新下单", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                notFenXiang.dismiss();

                                                            }
                                                        });
                                                        notFenXiang.show();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(okhttp3.Call call, Exception e, int id) {

                                    }
                                });
                            }
                        }
                    } else {
                        if (notFenXiang != null && notFenXiang.isShowing())
                            notFenXiang.dismiss();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * An EventBusCarrier of type "1" stops the driver-cancellation dialog from being shown later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        if (carrier.getEventType().equals("1")) {
            isShowDialog = false;
        }
    }

    // 设置时间
    private void initChooseTimeData(Date currentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月dd日");
        months.clear();
        hours.clear();
        seconds.clear();
        for (int i = 0; i <= 3; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.add(Calendar.DATE, i);// 增加的天数
            Date date = calendar.getTime();
            String formatDate = sdf.format(date);
            months.add(formatDate + " " + ViewUtils.getWeek(date));
        }

    }

    private void initChooseDate() {
        if (mChooseTimePickView == null) {
            mChooseTimePickView = new OptionsPickerViewForYE<>(mContext);
        }
        mChooseTimePickView.setPicker(months, hours, seconds, true);
        mChooseTimePickView.setCyclic(false);// 设置不能连续滚动
        // 获取系统时间
        Calendar calendar = Calendar.getInstance();
        int currentMinute = calendar.get(Calendar.MINUTE) + 0;
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        // Device minutes fall in 0 to 59. At exactly :30 the minutes offered are 30 and 45; at any
        // other minute up to :45 only 45; after :45 the hour moves on with 00, 15, 30 and 45. At
        // 10:20 that gives 45 and hours 10 to 23; at 10:50 all quarters and hours 11 to 23.
        if (currentMinute <= 45) {
            if (currentMinute == 30) {
                seconds.clear();
                seconds.add("30");
                seconds.add("45");
            } else {
                seconds.clear();
                seconds.add("45");
            }

        } else if (currentMinute <= 60) {
            seconds.clear();
            currentHour++;
            seconds.add("00");
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        } else if (currentMinute <= 75) {
            seconds.clear();
            currentHour++;
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        } else if (currentMinute <= 90) {
            seconds.clear();
            currentHour++;
            seconds.add("30");
            seconds.add("45");
        }
        hours.clear();
        // Moving past 23 wraps to 0, so at 23:50 the hours list runs from 00 to 23.
        if (currentHour > 23) {
            currentHour = 0;
        }
        for (int i = currentHour; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }

        mChooseTimePickView.setShowLine(true);
        mChooseTimePickView.setSelectOptions(0, 0, 0);
        mChooseTimePickView.setOnoptionsSelectListener(new OptionsPickerViewForYE.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String date, String hour, String minute) {
                selectedDate = date;
                selectedHour = hour;
                selectedMinute = minute;
                tv_baotime.setText(date + " " + hour + ":" + minute);
                // Choosing a time opens the charter confirm screen once a day count is set,
                // starting from name2 if a place was picked and otherwise from the geocoded
                // position.
                if (name2 != null) {
                    if (baoDay != 68) {
                        Intent in = new Intent(MainActivity.this, ConfirmUseCar_baoActivity.class);
                        in.putExtra("eLat", "" + lat2);
                        in.putExtra("eLon", "" + lon2);
                        in.putExtra("eName", "" + name2);
                        in.putExtra("adcode", eadcode);
                        in.putExtra("serviceTy", "" + serviceType);
                        in.putExtra("sLat", "" + lat2);
                        in.putExtra("sLon", "" + lon2);
                        in.putExtra("sName", name2);
                        in.putExtra("baoday", String.valueOf(baoDay));
                        //要组装时间
                        in.putExtra("baotime", buildBaoTime());
                        startActivity(in);
                    }
                } else {
                    if (baoDay != 68) {
                        Intent in = new Intent(MainActivity.this, ConfirmUseCar_baoActivity.class);
                        in.putExtra("eLat", "" + lat2);
                        in.putExtra("eLon", "" + lon2);
                        in.putExtra("eName", "" + name2);
                        in.putExtra("adcode", positionEntity.adCode);
                        in.putExtra("serviceTy", "" + serviceType);
                        in.putExtra("sLat", "" + positionEntity.latitue);
                        in.putExtra("sLon", "" + positionEntity.longitude);
                        in.putExtra("sName", positionEntity.address);
                        in.putExtra("baoday", "" + baoDay);
                        //要组装时间
                        in.putExtra("baotime", buildBaoTime());

                        startActivity(in);
                    }
                }
            }
        });
        mChooseTimePickView.show();
    }

    /**
     * Drops the last four characters of the day label, removes 日 and splits on 月; a one-digit
     * month such as 3 becomes 03, and the day is already two digits from "dd". The result is
     * yearPrefix, month, day, hour, minute and ":00".
     */
    private String buildBaoTime() {
        String[] monthDay = selectedDate.substring(0, selectedDate.length() - 4).replace("日", "").split("月");
        String month = monthDay[0].length() < 2 ? "0" + monthDay[0] : monthDay[0];
        return yearPrefix + month + "-" + monthDay[1] + " " + selectedHour + ":" + selectedMinute + ":00";
    }

    private String yearPrefix;

    /**
     * resultCode -1 is RESULT_OK. 1911 sets the start and opens the confirm screen if a
     * destination was chosen; 2184 sets the destination and opens it at once; 1093 stores the
     * remark; 2441 sets the charter place and opens the charter confirm once days and time are
     * set.
     */
    private void travalGo_ActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1911 && resultCode == -1){
            if (data != null) {
                name = data.getStringExtra("name");
                lat = data.getStringExtra("lat");
                lon = data.getStringExtra("lon");
                gowheradcode = data.getStringExtra("adcode");
                et_start.setText(name);
                if (!tv_gowhere.getText().toString ().equals ( "" ) && name1 != null) {
                    Intent in = new Intent(MainActivity.this, ConfirmCarActivity.class);
                    in.putExtra("sLat", "" + lat);
                    in.putExtra("sLon", "" + lon);
                    in.putExtra("sName", name);
                    in.putExtra("adcode", positionEntity.adCode);

                    in.putExtra("eLat", "" + lat1);
                    in.putExtra("eLon", "" + lon1);
                    in.putExtra("eName", name1);
                    in.putExtra("serviceTy", "" + serviceType);
                    in.putExtra("carType", "" + useType);
                    startActivity(in);
                }
            }
        }

        if (requestCode == 2184 && resultCode == -1) {
            if (data != null) {
                name1 = data.getStringExtra("name");
                lat1 = data.getStringExtra("lat");
                lon1 = data.getStringExtra("lon");
                eadcode = data.getStringExtra("adcode");
                tv_gowhere.setText(name1);
                Intent in = new Intent(MainActivity.this, ConfirmCarActivity.class);
                in.putExtra("eLat", "" + lat1);
                in.putExtra("eLon", "" + lon1);
                in.putExtra("eName", "" + name1);
                in.putExtra("serviceTy", "" + serviceType);
                // Without a picked start, the geocoded position is used as the start.
                if(name == null){
                    in.putExtra("sLat", "" + positionEntity.latitue);
                    in.putExtra("sLon", "" + positionEntity.longitude);
                    in.putExtra("sName", "" + positionEntity.address);
                    in.putExtra("adcode", positionEntity.adCode);
                }else{
                    in.putExtra("adcode", positionEntity.adCode);
                    in.putExtra("sLat", "" + lat);
                    in.putExtra("sLon", "" + lon);
                    in.putExtra("sName", "" + name);
                }
                startActivity(in);
            }
        }
        if (requestCode == 1093 && resultCode == -1) {
            remerk = data.getStringExtra("remerk");
        }
        if (requestCode == 2441 && resultCode == -1) {
            if (data != null) {
                name2 = data.getStringExtra("name");
                lat2 = data.getStringExtra("lat");
                lon2 = data.getStringExtra("lon");
                eadcode = data.getStringExtra("adcode");
                tv_baoplace.setText(name2);
                if (name2 != null) {
                    if (baoDay != 68) {
                        if (!tv_baotime.getText().toString().equals("")) {
                            Intent in = new Intent(MainActivity.this, ConfirmUseCar_baoActivity.class);
                            in.putExtra("eLat", "" + lat2);
                            in.putExtra("eLon", "" + lon2);
                            in.putExtra("eName", "" + name2);
                            in.putExtra("adcode", eadcode);
                            in.putExtra("serviceTy", "" + serviceType);
                            in.putExtra("sLat", "" + lat2);
                            in.putExtra("sLon", "" + lon2);
                            in.putExtra("sName", name2);
                            in.putExtra("baoday", "" + baoDay);
                            //要组装时间
                            in.putExtra("baotime", buildBaoTime());
                            startActivity(in);
                        }
                    }
                } else {
                    if (baoDay != 68) {
                        if (!tv_baotime.getText().toString().equals("")) {
                            Intent in = new Intent(MainActivity.this, ConfirmUseCar_baoActivity.class);
                            in.putExtra("eLat", "" + lat2);
                            in.putExtra("eLon", "" + lon2);
                            in.putExtra("eName", "" + name2);
                            in.putExtra("adcode", positionEntity.adCode);
                            in.putExtra("serviceTy", "" + serviceType);
                            in.putExtra("sLat", "" + positionEntity.latitue);
                            in.putExtra("sLon", "" + positionEntity.longitude);
                            in.putExtra("sName", positionEntity.address);
                            in.putExtra("baoday", "" + baoDay);
                            //要组装时间
                            in.putExtra("baotime", buildBaoTime());
                            startActivity(in);
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers 1 to 4 days as "N天"; a tap parses the number by dropping the last character, so "3天"
     * gives 3, and opens the charter confirm screen if a time was already chosen.
     */
    private void initSelectPeople() {
        dataNumber = new ShopPopUpwindow(this, R.layout.pop_usercar);
        RecyclerView rc_car = (RecyclerView) dataNumber.getContentView().findViewById(R.id.rc_car);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rc_car.setLayoutParams(layoutParams);
        rc_car.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter(this, R.layout.item_tes,
                new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        final String s = strings.get(position);
                        baoDay = Integer.valueOf(s.substring(0, s.length() - 1));
                        tv_baoday.setText(baoDay + "天");
                        dataNumber.dismiss();
                        if (name2 != null) {
                            if (!tv_baotime.getText().toString().equals("")) {
                                Intent in = new Intent(MainActivity.this, ConfirmUseCar_baoActivity.class);
                                in.putExtra("eLat", "" + lat2);
                                in.putExtra("eLon", "" + lon2);
                                in.putExtra("eName", "" + name2);
                                in.putExtra("adcode", eadcode);
                                in.putExtra("serviceTy", "" + serviceType);
                                in.putExtra("sLat", "" + lat2);
                                in.putExtra("sLon", "" + lon2);
                                in.putExtra("sName", name2);
                                in.putExtra("baoday", "" + baoDay);
                                //要组装时间
                                in.putExtra("baotime", buildBaoTime());
                                startActivity(in);
                            }
                        } else {
                            if (!tv_baotime.getText().toString().equals("")) {
                                Intent in = new Intent(MainActivity.this, ConfirmUseCar_baoActivity.class);
                                in.putExtra("eLat", "" + lat2);
                                in.putExtra("eLon", "" + lon2);
                                in.putExtra("eName", "" + name2);
                                in.putExtra("adcode", positionEntity.adCode);
                                in.putExtra("serviceTy", "" + serviceType);
                                in.putExtra("sLat", "" + positionEntity.latitue);
                                in.putExtra("sLon", "" + positionEntity.longitude);
                                in.putExtra("sName", positionEntity.address);
                                in.putExtra("baoday", "" + baoDay);
                                //要组装时间
                                in.putExtra("baotime", buildBaoTime());
                                startActivity(in);
                            }
                        }
                    }
                }, new CommonRecyclerViewAdapter.ItemBinder() {
            @Override
            public void bindData(Object data, View itemView) {
                final String s = (String) data;
                TextView tvTie = (TextView) itemView.findViewById(R.id.tvtie);
                tvTie.setText(s);
            }
        });
        rc_car.setAdapter(adapter);
        strings = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            strings.add(i + "天");
        }
        adapter.setDataSource(strings);
        dataNumber.showAtBottom1(mIvLocation);
    }

    /**
     * Moves the pin 20 pixels up over 300 ms; without fill-after it snaps back, giving a bounce.
     */
    public void pinJumpAnimation() {
        try {
            Animation pin_anim = new TranslateAnimation(0, 0, 0, -20);
            pin_anim.setDuration(300);
            mIvLocation.startAnimation(pin_anim);
        } catch (Throwable e) {
        }
    }

    /**
     * Static runnable that fetches vehicles of its type and reposts itself every 15 seconds; it
     * stops only when removeCallbacks is called with this instance.
     */
    static class AroundSearchRun implements Runnable {
        MainActivity main;
        Handler handler;
        String type;

        private AroundSearchRun(MainActivity main, Handler handler, String type) {
            this.main = main;
            this.handler = handler;
            this.type = type;
        }

        @Override
        public void run() {
            main.getAroundCar(type);
            handler.postDelayed(this, 15000);
        }
    }


    /**
     * Removing a pending post before posting again keeps one loop per tab; the first query runs
     * after 300 ms.
     */
    private void spellAroundSearch() {
        if (searchRun == null)
            searchRun = new AroundSearchRun(this, handler, "1");
        else
            handler.removeCallbacks(searchRun);
        handler.postDelayed(searchRun, 300);
    }

    /**
     * Iterates over a copy of the marker map, then clears it; every moving overlay is destroyed
     * too, since the overlay map is shared by both tabs.
     */
    private void cancelSpellAroundSearch() {
        if (searchRun != null)
            handler.removeCallbacks(searchRun);

        if (spellMarkers != null && spellMarkers.size() > 0) {
            Map<Long, Marker> markerMaps = new HashMap<>(spellMarkers);
            Set<Long> longs = markerMaps.keySet();
            for (Long l : longs) {
                Marker marker = markerMaps.get(l);
                if (marker != null) {
                    marker.remove();
                    marker.destroy();
                }
            }
            spellMarkers.clear();
        }
        for (MovingPointOverlay overlay : movingPointOverlays.values()) {
            overlay.destroy();
        }
        movingPointOverlays.clear();
    }

    private void specialAroundSearch() {
        if (specialSearchRun == null)
            specialSearchRun = new AroundSearchRun(this, handler, "2");
        else
            handler.removeCallbacks(specialSearchRun);
        handler.postDelayed(specialSearchRun, 300);
    }

    private void cancelSpecialAroundSearch() {
        if (specialSearchRun != null)
            handler.removeCallbacks(specialSearchRun);

        if (specialMarkers != null && specialMarkers.size() > 0) {
            Map<Long, Marker> markerMaps = new HashMap<>(specialMarkers);
            Set<Long> longs = markerMaps.keySet();
            for (Long l : longs) {
                Marker marker = markerMaps.get(l);
                if (marker != null) {
                    marker.remove();
                    marker.destroy();
                }
            }
            specialMarkers.clear();
        }
        for (MovingPointOverlay overlay : movingPointOverlays.values()) {
            overlay.destroy();
        }
        movingPointOverlays.clear();
    }

    /**
     * Sends the pin as "lat,lon" formatted by Utils.SixFourDecimalFormat; nothing is sent before
     * the pin exists.
     */
    private void getAroundCar(String type) {
        if (markerLocation != null)
            terminalAroundSearch(Utils.SixFourDecimalFormat(markerLocation.latitude) + "," +
                    Utils.SixFourDecimalFormat(markerLocation.longitude), type);
    }

    /**
     * Searches terminals within "2000" of the point for type "1" or "2"; success requires errcode
     * 10000 and errmsg "OK". Every marker returned starts its own latest-point loop, and each
     * search repeats this for its markers.
     */
    private void terminalAroundSearch(String location, final String type) {
        RetrofitHelper.getInstance().create()
                .terminalAroundsearch(location, "2000", type)
                .enqueue(new Callback<TerminalAroundSearchBean>() {
                    @Override
                    public void onResponse(Call<TerminalAroundSearchBean> call, Response<TerminalAroundSearchBean> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().errcode == 10000 &&
                                    TextUtils.equals(response.body().errmsg, "OK")) {
                                TLog.d("terminalAroundSearch", response.body().toString());
                                //根据类型加载对应搜索终端
                                Map<Long, Marker> markerMaps = null;
                                if (type.equals("1"))
                                    markerMaps = Utils.updateSpellTASB(mAmap, spellMarkers, response.body().data.results);
                                else if (type.equals("2"))
                                    markerMaps = Utils.updateSpellTASB(mAmap, specialMarkers, response.body().data.results);
                                if (markerMaps != null) {
                                    Map<Long, Marker> markerMaps2 = new HashMap<>(markerMaps);
                                    Set<Long> longs = markerMaps2.keySet();
                                    for (long l : longs) {
                                        Marker marker = markerMaps2.get(l);
                                        queryLatestRunnable(l, marker);
                                    }
                                }
                            } else
                                TLog.d("terminalAroundSearch", "errCode = " + response.body().errcode + ",errMsg = " + response.body().errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<TerminalAroundSearchBean> call, Throwable t) {

                    }
                });
    }

    /**
     * First query after 100 ms, then every 5 seconds while the marker is on the map; a removed
     * marker ends the loop.
     */
    private void queryLatestRunnable(final long terminalId, final Marker marker) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                queryLatestPoint(terminalId, marker);
                if (marker != null && !marker.isRemoved())
                    handler.postDelayed(this, 5000);
                else
                    handler.removeCallbacks(this);
            }
        };
        handler.postDelayed(runnable, 100);
    }

    /**
     * Service id comes from the user's sid, or Constants.SERVICE_ID when that is empty; the
     * request is skipped with no user.
     */
    private void queryLatestPoint(long terminalId, final Marker marker) {
        if (App.mUserInfoBean == null) return;
        long sid;
        if (TextUtils.isEmpty(App.mUserInfoBean.getSid()))
            sid = Constants.SERVICE_ID;
        else
            sid = Long.parseLong(App.mUserInfoBean.getSid());
        TLog.d("spellFragment", "sid = " + sid);

        aMapTrackClient.queryLatestPoint(new LatestPointRequest(sid, terminalId), new SimpleOnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                if (latestPointResponse.isSuccess()) {
                    Point currentPoint = latestPointResponse.getLatestPoint().getPoint();
                    TLog.d("terminalAroundSearch", "查询实时位置成功，实时位置：" + pointToString(currentPoint));
                    startAnimation(marker, currentPoint);
                } else
                    TLog.d("terminalAroundSearch", "查询实时位置失败，" + latestPointResponse.getErrorMsg());
            }
        });
    }

    /**
     * Reuses one overlay per marker, stopping any move in progress, and slides from the marker's
     * position to the new point. The nearest path point to the current position is index 0, so the
     * whole two-point path is used. The 5-second duration matches the 5000 ms polling interval.
     */
    private void startAnimation(Marker marker, Point currentPoint) {
        MovingPointOverlay movingPointOverlay = movingPointOverlays.get(marker);
        if (movingPointOverlay == null) {
            movingPointOverlay = new MovingPointOverlay(mAmap, marker);
            movingPointOverlays.put(marker, movingPointOverlay);
        } else {
            movingPointOverlay.stopMove();
        }
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(marker.getPosition());
        latLngs.add(new LatLng(currentPoint.getLat(), currentPoint.getLng()));
        LatLng mCurrentLatLng = latLngs.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngs, mCurrentLatLng);
        if (null == pair) {
            return;
        }
        //截取轨迹点
        latLngs.set(pair.first, mCurrentLatLng);//将当前 marker 位置的点更新到 latLngs 中

        movingPointOverlay.setPoints(latLngs.subList(pair.first, latLngs.size()));
        movingPointOverlay.setTotalDuration(5);
        movingPointOverlay.startSmoothMove();
    }

    /**
     * Builds a log string with latitude, longitude, upload time, accuracy and a fixed note.
     */
    private String pointToString(Point point) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return "{"
                + "lat: " + point.getLat()
                + ", lng: " + point.getLng()
                + ", 上传时间: " + df.format(new Date(point.getTime()))
                + ", 定位精度" + point.getAccuracy()
                + ", 其他属性参考文档..."
                + '}';
    }
}
