/*
 * Shows a finished trip order on a map together with the driver, price, rating and refund state.
 * The order id comes from the intent extras, or from the passed trip bean when absent. onCreate
 * sets up the AMap view, and initViewsAndEvents then requests both the rating tag list and the
 * order detail. Each order-detail response replaces bean, refills the views, places the pickup and
 * drop-off markers, and asks the presenter for the track, which orderCoordSuccess draws as one
 * polyline. Closing a rating popup hides the dim overlay and fetches the order detail again. Phone
 * buttons record callType before asking for permission, and hasPermission then opens the matching
 * dialog.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.MoneyUtil;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.github.cytetec.library.widgets.viewforscrollview.CustomGridView;
import com.torvira.youe.R;
import com.torvira.youe.api.OrderCoordBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.model.bean.SpellCarFriendListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.CompletePresenter;
import com.torvira.youe.presenter.contract.CompleteContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.StarView;
import com.torvira.youe.ui.widgets.popupwindow.PingJia;
import com.torvira.youe.ui.widgets.popupwindow.PingJiaWan;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CompleteOrderActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener, PopupWindow.OnDismissListener, CompleteContract.View {

    @BindView(R.id.left_iv)
    ImageView leftIv;//返回
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.detail_grideview)
    CustomGridView detailGrideview;//评价内容
    @BindView(R.id.detail_pingfen)
    TextView detailPingfen;//司机信息评分
    @BindView(R.id.detail_tv)
    TextView detailTv;//评价内容文字
    @BindView(R.id.detail_siji)
    TextView detailSiji;
    @BindView(R.id.detail_carType)
    TextView detailCarType;
    @BindView(R.id.detail_chepai)
    TextView detailChepai;
    @BindView(R.id.detail_dan)
    TextView detailDan;//多少订单
    @BindView(R.id.detail_money)
    TextView detailMoney;//全部多少钱
    @BindView(R.id.detail_star)
    StarView detailStar;//评价星星
    @BindView(R.id.ll_add)
    AutoLinearLayout llAdd;//其他拼友
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.headImg)
    ImageView headImg;

    @BindView(R.id.gray_view)
    View grayView;//灰色View


    @BindView(R.id.map_view)
    MapView mapView;//地图
    @BindView(R.id.detail_goMain)
    TextView detailGoMain;
    @BindView(R.id.pingjiafuwu)
    TextView pingjiafuwu;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.tv_free_tag)
    TextView tvFreeTag;//已免单/已退款
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;
    @BindView(R.id.txt_return_fee)
    TextView txtReturnFee;
    @BindView(R.id.allYH)
    AutoLinearLayout allYH;//优惠金额
    @BindView(R.id.dikou)
    TextView dikou;//优惠金额


    /**
     * Pickup and drop-off markers are created at most once each; setUpAndDown checks them for
     * null, so repeated order refreshes do not stack duplicate markers.
     */
    private Marker upMarker, downMarker;
    private AMap map;
    /**
     * Track polylines currently on the map, kept so clearTracksOnMap can remove them before a
     * redraw and in onDestroy; stays null until the first track is drawn.
     */
    private List<Polyline> polylines;
    /**
     * Current order; first taken from the extras, then replaced by every order-detail response, so
     * later clicks and popups always use the latest fetched copy.
     */
    private MimeTripListBean bean;
    /**
     * Backing list of the rating grid; getListInfo appends the matching tags to it and never
     * clears it.
     */
    private List<CommonListOrListBean> infoList = new ArrayList<>();
    private CommonAdapter<CommonListOrListBean> commonAdapter;
    public final static String BEAN_KEY = "BEAN_KEY";
    public final static String ORDER_ID_KEY = "ORDER_ID_KEY";
    /**
     * Order id used for both the detail request and the track request; see getBundleExtras for its
     * fallback.
     */
    private String orderId;

    /**
     * Assigned in registePresenter and used by setUpAndDown to request the track coordinates.
     */
    CompletePresenter mCompletePresenter;

    /**
     * 获取传递数据
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        // The bean and the id are both optional extras; when the id is null or empty the bean's
        // numeric id is used instead, e.g. id 42 gives "42".
        bean = (MimeTripListBean) extras.getSerializable(BEAN_KEY);
        orderId = extras.getString(ORDER_ID_KEY);

        if (orderId == null || TextUtils.isEmpty(orderId)) {
            orderId = bean.getId() + "";
        }
        // This value is only the starting amount; showViews recomputes yhMoney from the fetched
        // order's yh_money and overwrites it.
        yhMoney = extras.getDouble("yhmoney");

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getWindow().setBackgroundDrawable(null);
        initTitleLeftIVAndMidTv(R.string.already_by_commpleted);
        // Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities stacked above an
        // existing MainActivity are finished, then posts an EventCenter that carries the current
        // bean.
        detailGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompleteOrderActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                EventBus.getDefault().post(new EventCenter(26, bean));

            }
        });
        // Each grid cell shows only the details text of the tag at its position in infoList.
        commonAdapter = new CommonAdapter<CommonListOrListBean>(this, R.layout.item_dirver_msg, infoList) {
            @Override
            protected void convert(ViewHolder viewHolder, CommonListOrListBean item, int position) {
                viewHolder.setText(R.id.text, infoList.get(position).getDetails());

            }
        };
        detailGrideview.setAdapter(commonAdapter);
        // Both requests start here without waiting for each other; the tag filter in getListInfo
        // reads whichever bean is current when its response arrives.
        getListInfo();
        // The star view only displays the stored score; taps cannot change it.
        detailStar.setCanSelected(false);
        getOrderDetailInfo(orderId);
    }

    /**
     * Fills the driver, price, rating and refund views from bean; runs after every order-detail
     * response, so every branch sets or hides its view to avoid showing stale data from an earlier
     * response.
     */
    private void showViews() {
        if (bean.getDriver_head() != null && !(TextUtils.isEmpty(bean.getDriver_head()))) {

            ImageUtils.displayByRadius(headImg, bean.getDriver_head(), true);

        } else {
            headImg.setImageResource(R.mipmap.default_headimg);
        }
        // The car model and colour text is shown only when both the plate and the model-colour
        // values are present.
        if (bean.getPlate_num() != null && bean.getCar_model_colour() != null) {
            detailCarType.setText(bean.getCar_model_colour());
        }
        if (bean.getDriver_name() != null) {
            // Shows the first character of the driver's name followed by a fixed honorific suffix.
            detailSiji.setText(bean.getDriver_name().substring(0, 1) + "师傅");
        }
        if (bean.getPlate_num() != null) {
            detailChepai.setText(bean.getPlate_num());
        }
        if (!TextUtils.isEmpty(bean.getDriver_grade())) {
            detailPingfen.setText(bean.getDriver_grade() + "星");
        }
        // The score string is parsed as an integer star level; a missing or empty score shows zero
        // stars.
        if (bean.getPj_score() != null && !TextUtils.isEmpty(bean.getPj_score())) {
            detailStar.setLevel(Integer.parseInt(bean.getPj_score()));
        } else {
            detailStar.setLevel(0);
        }

        // A missing, empty or zero yh_money yields 0, which hides the discount row; any other
        // value is shown as is in that row.
        if (TextUtils.isEmpty(bean.getYh_money()) || Double.parseDouble(bean.getYh_money()) == 0.0) {
            yhMoney = 0.0;
        } else {
            yhMoney = Double.parseDouble(bean.getYh_money());
        }

        if (yhMoney != 0) {
            allYH.setVisibility(View.VISIBLE);
            dikou.setText(yhMoney + "");
        } else {
            allYH.setVisibility(View.GONE);
        }

        if (bean.getDriver_order_numb() != null) {
            detailDan.setText(bean.getDriver_order_numb() + "单");
        }
        if (bean.getOrder_money() != null) {
            // Displayed total is the order money minus the discount, e.g. order 25.5 and yh_money
            // 5 gives 20.5, which MoneyUtil then formats.
            detailMoney.setText(MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(bean.getOrder_money()) - yhMoney));
        }
        if (bean.getEvaluate() != null) {
            detailTv.setText(bean.getEvaluate());
        } else {
            detailTv.setText("未作出任何评价");
        }
        // The label follows the same pj_score test that onClick uses to choose between the two
        // rating popups.
        if (!TextUtils.isEmpty(bean.getPj_score())) {
            pingjiafuwu.setText("已评价");
        } else {
            pingjiafuwu.setText("评价本次服务");
        }
        // A missing pay_result falls back to "0", which lands in the default branch and hides both
        // the tag and the refund line.
        String state;
        if (!TextUtils.isEmpty(bean.getPay_result())) {
            state = bean.getPay_result();
        } else {
            state = "0";
        }
        switch (state) {
            // State "1" shows the tag with its first label and hides the refund line.
            case "1":
                tvFreeTag.setVisibility(View.VISIBLE);
                tvFreeTag.setText("已免单");
                txtReturnFee.setVisibility(View.GONE);
                break;
            // State "2" shows the tag with the refund label and also shows the refund line built
            // from pay_refund, e.g. pay_refund 12 gives a line with 12 followed by the yuan unit.
            case "2":
                tvFreeTag.setVisibility(View.VISIBLE);
                tvFreeTag.setText("已退款");
                txtReturnFee.setVisibility(View.VISIBLE);
                txtReturnFee.setText("已退款" + bean.getPay_refund() + "元");
                break;

            default:
                tvFreeTag.setVisibility(View.GONE);
                txtReturnFee.setVisibility(View.GONE);
                break;
        }
    }

    public void getSpellFriendsData() {
        if (bean != null) mCompletePresenter.getSpellFriendsInfo(String.valueOf(bean.getId()), String.valueOf(bean.getDriver_order_id()));
    }

    @Override
    public void onGetSpellFriendsInfoSuccess(SpellCarFriendBean bean) {
    }

    @Override
    public void onGetSpellFriendsInfoFailed(String error) {

    }

    private void addSpellHeadImgOnLinear(List<SpellCarFriendListBean> list) {
        addSubscribe(Observable.from(list).map(new Func1<SpellCarFriendListBean, ImageView>() {
            @Override
            public ImageView call(SpellCarFriendListBean spellCarFriendListBean) {
                ImageView spellImageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) CommonUtils.dpToPixel(30, CompleteOrderActivity.this), (int) CommonUtils.dpToPixel(30, CompleteOrderActivity.this));
                spellImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (CommonUtils.isEmpty(spellCarFriendListBean.getPy_head())) {
                    spellImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_headimg));
                } else {
                    ImageLoader.loadCircle(mContext, spellCarFriendListBean.getPy_head(), spellImageView);
                }
                params.leftMargin = DensityUtils.dip2px(mContext, 5);
                spellImageView.setLayoutParams(params);
                return spellImageView;
            }
        }).subscribe(new Action1<ImageView>() {
            @Override
            public void call(ImageView imageView) {
                llAdd.addView(imageView);
            }
        }));
    }
    /**
     * Fetches the full tag list and keeps only those whose ids appear in the order's
     * comma-separated cy_pj_id string.
     */
    private void getListInfo() {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails("0", "7", "", "-1"), new RxSubscriber<List<CommonListOrListBean>>(mContext) {

            @Override
            protected void _onNext(List<CommonListOrListBean> commonListOrListBeans) {
                hideL();
                // Output follows the order of ids in cy_pj_id: "3,7" against fetched ids 7, 3, 5
                // adds tag 3 then tag 7, and an id repeated in the string adds that tag twice. Ids
                // are compared as strings.
                if (bean.getCy_pj_id() != null) {
                    String cy_pj = bean.getCy_pj_id();
                    String[] arrays = cy_pj.split(",");
                    for (int i = 0; i < arrays.length; i++) {
                        for (int j = 0; j < commonListOrListBeans.size(); j++) {
                            if (arrays[i].equals("" + commonListOrListBeans.get(j).getId())) {
                                infoList.add(commonListOrListBeans.get(j));
                            }
                        }
                    }
                }

                commonAdapter.notifyDataSetChanged();
            }

            // On failure only the loading indicator is hidden, and the grid stays empty.
            @Override
            protected void _onError(String message) {
                hideL();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are unsubscribed first so a late response cannot touch the views or the
        // map, and the tracks are removed before the MapView itself is destroyed.
        unSubscribe();
        clearTracksOnMap();
        if (mapView != null) {
            mapView.onDestroy();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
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
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 得到各个座位的价格
     *
     * @param seatDriverBean
     * @return
     */
    private Map<String, Double> parsonSeatPrice(PassengerSeatDriverItemBean.DriverListBean.SeatDataBean seatDriverBean) {
        if (seatDriverBean == null) return null;
        Map<String, Double> lisMap = new HashMap<>();
        lisMap.put("seat1", !TextUtils.isEmpty(seatDriverBean.price1) ? Double.parseDouble(seatDriverBean.price1) : 0.0);
        lisMap.put("seat2", !TextUtils.isEmpty(seatDriverBean.price2) ? Double.parseDouble(seatDriverBean.price2) : 0.0);
        lisMap.put("seat3", !TextUtils.isEmpty(seatDriverBean.price3) ? Double.parseDouble(seatDriverBean.price3) : 0.0);
        lisMap.put("seat4", !TextUtils.isEmpty(seatDriverBean.price4) ? Double.parseDouble(seatDriverBean.price4) : 0.0);
        lisMap.put("seat5", !TextUtils.isEmpty(seatDriverBean.price5) ? Double.parseDouble(seatDriverBean.price5) : 0.0);
        lisMap.put("seat6", !TextUtils.isEmpty(seatDriverBean.price6) ? Double.parseDouble(seatDriverBean.price6) : 0.0);
        return lisMap;
    }

    /**
     * 得到座位跟价格的映射关系
     *
     * @param bean
     * @return
     */
    private Map<String, Double> parsonSeat(MimeTripListBean bean) {
        Map<String, Double> priceMap = parsonSeatPrice(bean.getSeatData());
        if (priceMap == null) return null;
        Map<String, Double> seatMap = new HashMap<>();
        String[] seats;
        // Each name from getSeats is looked up in the price map, so "seat1,seat3" gives {seat1:
        // price1, seat3: price3}; a name other than seat1 to seat6 maps to null.
        if (bean.getSeats().contains(",")) {
            seats = bean.getSeats().split(",");
        } else {
            seats = new String[]{bean.getSeats()};
        }
        for (String seat : seats) {
            seatMap.put(seat, priceMap.get(seat));
        }
        return seatMap;
    }

    @OnClick({R.id.kefudianhua, R.id.pingjiafuwu, R.id.chakanmingxi, R.id.dengdaijiejia_call})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.pingjiafuwu:
                if (bean == null) return;
                // A rated order opens the PingJiaWan popup with the whole bean; an unrated one
                // opens PingJia with only the order id.
                if (!TextUtils.isEmpty(bean.getPj_score())) {
                    showPoped();
                } else {
                    showPop();
                }
                break;
            case R.id.chakanmingxi:
                // Seat-based orders, with seatStatus "2" and order_type "0", go to the seat detail
                // screen with a driver bean rebuilt from this order; all other orders go to the
                // price details screen with the whole bean and status 1.
                if (!TextUtils.isEmpty(bean.getSeatStatus()) && "2".equals(bean.getSeatStatus()) && "0".equals(bean.getOrder_type())) {
                    Bundle bundle = new Bundle();
                    PassengerSeatDriverItemBean.DriverListBean driverSeatBean = new PassengerSeatDriverItemBean.DriverListBean();
                    // Missing route id defaults to 0 and missing seat count defaults to 1.
                    driverSeatBean.routeId = !TextUtils.isEmpty(bean.getRoute_id()) ? Integer.parseInt(bean.getRoute_id()) : 0;
                    driverSeatBean.upId = bean.getUp_elefence_id();
                    driverSeatBean.downId = bean.getDown_elefence_id();
                    driverSeatBean.seat = !TextUtils.isEmpty(bean.getSeat()) ? Integer.parseInt(bean.getSeat()) : 1;


                    driverSeatBean.seatData = bean.getSeatData();
                    if (driverSeatBean.seatData != null) {
                        // Marks the booked seats and their prices on the seat data before it is
                        // passed on.
                        driverSeatBean.seatData.selectedSeat = parsonSeat(bean);
                    }

                    bundle.putSerializable("driverSeatBean", driverSeatBean);
                    bundle.putString("yhAmount", bean.getYh_money());

                    readyGo(SpellDetailSeatActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MIME_TRIP_LIST_BEAN_KEY", bean);
                    bundle.putInt("status", 1);
                    readyGo(CarPriceDetailsActivity.class, bundle);
                }
                break;
            case R.id.dengdaijiejia_call:
                // callType must be set before the permission request, because hasPermission reads
                // it to decide which dialog to show: 1 for the driver and 2 for the service line.
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.kefudianhua:
                callType = 2;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
        }
    }

    private void showPop() {
        PingJia pingJia = new PingJia(CompleteOrderActivity.this);
        pingJia.setOnDismissListener(this);
        pingJia.setOrderId(bean.getId() + "");
        initGrayView();
        pingJia.show(pingjiafuwu);
    }

    private void showPoped() {
        PingJiaWan pingJia = new PingJiaWan(CompleteOrderActivity.this);
        pingJia.setOnDismissListener(this);
        pingJia.setMimeTripListBean(bean);
        initGrayView();
        pingJia.showAtBottom(this);
    }

    /**
     * Shows the dim overlay behind a popup; clearAnimation cancels any fade still running from an
     * earlier dismiss before the fade-in starts.
     */
    private void initGrayView() {
        if (grayView.getVisibility() == View.GONE) {
            grayView.setVisibility(View.VISIBLE);
        }
        grayView.clearAnimation();
        Animation fade_in = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        grayView.startAnimation(fade_in);
    }

    /**
     * 0 until a phone button is tapped, and hasPermission does nothing for 0.
     */
    private int callType = 0;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog callPhoneDialog;
    private Double yhMoney = 0.0;

    /**
     * 拨打司机电话
     */
    private void showWaitCall() {
        // Opens a call dialog preset with the driver's phone number sj_tel from the current bean.
        if (bean == null) return;
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, R.style.CallDialog);
        callPhoneDialog.setTvChangeGone();
        callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
        callPhoneDialog.setDailogCallNumber(bean.getSj_tel());
        callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        callPhoneDialog.show();
    }

    private void showCallPhoneDialog() {
        // Both the dialog title and the dialed number come from the same kefudianhua string
        // resource.
        callPhoneDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        super.hasPermission();
        switch (callType) {
            case 1:
                showWaitCall();
                break;
            case 2:
                showCallPhoneDialog();
                break;
        }
    }

    /**
     * 设置高德地图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setUpMap runs after super.onCreate returns, and any exception it throws is only printed,
        // so the screen still opens without a working map.
        super.onCreate(savedInstanceState);
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpMap(Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap is called; the lifecycle
        // methods below keep forwarding onResume, onPause, onSaveInstanceState and onDestroy to
        // it.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        try {
            map = mapView.getMap();
            new MapStyleUtil(mContext, map);
            // Starts at zoom 16 and disables the zoom buttons, tilt and rotation; the camera is
            // later fitted to the trip in setUpAndDown.
            map.moveCamera(CameraUpdateFactory.zoomTo(16));
            //关闭放大缩小按钮
            map.getUiSettings().setZoomControlsEnabled(false);
            //关闭倾斜手势
            map.getUiSettings().setTiltGesturesEnabled(false);
            //关闭旋转手势
            map.getUiSettings().setRotateGesturesEnabled(false);
            //地图中心点始终是缩放中心
            map.getUiSettings().setGestureScaleByMapCenter(true);
            //设置logo位置
            map.getUiSettings().setLogoPosition(2);
            // 监控地图加载完成事件
            map.setOnMapLoadedListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 放置上、下车点标记
     */
    private void setUpAndDown() {
        // Each marker is added only when it does not exist yet and both of its coordinates are
        // non-empty; the first marker gets true and the second false in the marker helper.
        if (upMarker == null && bean != null && !TextUtils.isEmpty(bean.getUp_lat()) && !TextUtils.isEmpty(bean.getUp_lon())) {
            upMarker = AmapUtils.addMarker(mContext, bean.getUp_lat(), bean.getUp_lon(), bean.getUp_addr(), true, map);
        }
        if (downMarker == null && bean != null && !TextUtils.isEmpty(bean.getDown_lat()) && !TextUtils.isEmpty(bean.getDown_lon())) {
            downMarker = AmapUtils.addMarker(mContext, bean.getDown_lat(), bean.getDown_lon(), bean.getDown_addr(), false, map);
        }
        // Fits the camera around the pickup and drop-off points using the four padding values
        // given here.
        AmapUtils.setMapZoonTo(mContext, map, 80, 80, 90, 250,
                new LatLng(Double.parseDouble(bean.getUp_lat()), Double.parseDouble(bean.getUp_lon())),
                new LatLng(Double.parseDouble(bean.getDown_lat()), Double.parseDouble(bean.getDown_lon()))
        );
        // Requests the trip track; orderCoordSuccess or orderCoordFailed receives the result.
        // Because this runs on every detail refresh, the track is fetched and redrawn each time.
        mCompletePresenter.orderCoord(orderId, 1);
    }

    /**
     * 地图加载完成
     */
    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onDismiss() {
        // Hides the overlay, then plays the fade-out, and refetches the order so the rating label,
        // stars and comment text show what the popup just saved.
        if (grayView.getVisibility() == View.VISIBLE) {
            grayView.setVisibility(View.GONE);
        }
        grayView.clearAnimation();
        Animation fade_out = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        grayView.startAnimation(fade_out);
        getOrderDetailInfo(orderId);
    }

    /**
     * Loads the order detail; a null response leaves the views unchanged, and an error hides the
     * loader and shows the message as a tip.
     */
    private void getOrderDetailInfo(String orderId) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getOrderInfo(orderId, "1"),
                new RxSubscriber<MimeTripListBean>(mContext) {
                    @Override
                    protected void _onNext(MimeTripListBean mimeTripListBean) {
                        hideL();
                        // bean is replaced before showViews and setUpAndDown run, so both use the
                        // new data.
                        bean = mimeTripListBean;
                        if (bean != null) {
                            showViews();
                            setUpAndDown();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_price_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is created here and kept in mCompletePresenter so this class can call its
        // methods directly.
        mCompletePresenter = new CompletePresenter(this, mContext);
        return mCompletePresenter;
    }

    @Override
    public void orderCoordSuccess(OrderCoordBean orderCoordBean) {
        // A response with no coordinates leaves any existing track in place; otherwise the old
        // tracks are cleared before one polyline is built from all the points in the order
        // received.
        if (null == orderCoordBean)
            return;
        if (orderCoordBean.getCoords().size() > 0) {
            clearTracksOnMap();
            polylines = new LinkedList<>();
            PolylineOptions polylineOptions = new PolylineOptions();
            // Half-transparent, 35 wide and textured with the arrow route drawable, so the
            // direction of travel shows along the line.
            polylineOptions.transparency(0.5f)//支持 0~1
                    .width(35)
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_0_arrow));
            for (OrderCoordBean.CoordsBean coordsBean : orderCoordBean.getCoords()) {
                polylineOptions.add(new LatLng(Double.parseDouble(coordsBean.getLat()), Double.parseDouble(coordsBean.getLon())));
            }
            Polyline polyline = map.addPolyline(polylineOptions);
            polylines.add(polyline);
        }
    }

    @Override
    public void orderCoordFailed(String error) {
    }

    /**
     * Removes every stored polyline from the map and empties the list; does nothing before the
     * first track is drawn.
     */
    public void clearTracksOnMap() {
        if (polylines == null) return;
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

}
