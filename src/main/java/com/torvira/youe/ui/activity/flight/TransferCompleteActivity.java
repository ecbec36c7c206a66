/*
 * Shows a finished transfer order. It reads the order id from the extras, loads the order, fills
 * the driver, car, price and rating views, marks pickup and drop-off on the map joined by an arc,
 * and lists the tags chosen in the rider's evaluation. getOrderDetailInfo is the hub: on success
 * it stores orderBean, then calls showViews, setUpAndDown and, while the tag list is empty,
 * getListInfo. Clicks go through onClick to the rating popups, the price detail screen or a phone
 * call, which first asks for the call permission and then branches on callType in hasPermission.
 * Closing either popup reloads the order so a new rating appears.
 */
package com.torvira.youe.ui.activity.flight;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.MoneyUtil;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.github.cytetec.library.widgets.viewforscrollview.CustomGridView;
import com.torvira.youe.R;
import com.torvira.youe.api.TransferOrderBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.TransferPriceBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.StarView;
import com.torvira.youe.ui.widgets.popupwindow.PingJiaWan;
import com.torvira.youe.ui.widgets.popupwindow.TransferPingjia;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.CallPhoneDialog;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.MapStyleUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 描述信息：接机送机完成界面
 */

public class TransferCompleteActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener, PopupWindow.OnDismissListener {
    /**
     * View fields are package-private because TransferCompleteActivity_ViewBinding, in the same
     * package, assigns them directly; they are null before that binding runs and again after
     * unbind.
     */
    TextView detailCarType, detailChepai, detailSiji, detailPingfen, detailDan, detailMoney, detailTv, pingjiafuwu, dikou;
    ImageView headImg;
    private AMap map;
    MapView mapView;
    StarView detailStar;
    CustomGridView detailGrideview;
    /**
     * Order id taken from the ORDER_ID_KEY extra in getBundleExtras; initViewsAndEvents and every
     * reload pass it to the order request, so it has to be set before the views are initialized.
     */
    private String orderId;
    /**
     * Latest order returned by getOrderDetailInfo; null until the first response arrives, which is
     * why onClick and showWaitCall check it first.
     */
    private TransferOrderBean orderBean;
    /**
     * Each marker is created at most once by setUpAndDown; its null checks stop repeated order
     * reloads from stacking extra markers.
     */
    private Marker upMarker, downMarker;
    private Arc mapArc;
    /**
     * Discount parsed from yh_money; it is subtracted from the order money for the shown total,
     * and a value of 0.0 hides the discount row.
     */
    private Double yhMoney = 0.0;
    AutoLinearLayout llYhView;
    private TransferPingjia pingJiaPop;
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    private CustomDialog callPhoneDialog;
    /**
     * Which call to place once the call permission is granted: 1 calls the driver, 2 the service
     * line, and the starting 0 makes hasPermission do nothing.
     */
    private int callType = 0;
    View grayView;
    /**
     * Evaluation tags shown in the grid; getListInfo is the only code that fills it and nothing
     * clears it, so it also acts as the flag that stops the tag list being fetched again.
     */
    private List<CommonListOrListBean> infoList = new ArrayList<>();
    private CommonAdapter<CommonListOrListBean> commonAdapter;
    /**
     * Price breakdown cached after the first successful findTransferPrice call, so later clicks
     * open the detail screen without another request.
     */
    private TransferPriceBean priceBean;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_price_detail;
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
    protected View getLoadingTargetView() {
        return null;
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
    protected void initViewsAndEvents() {
        // Builds the tag grid adapter over infoList and makes the stars read-only before starting
        // the order request, because the request's success path can lead to notifyDataSetChanged
        // on that adapter.
        super.initViewsAndEvents();
        getWindow().setBackgroundDrawable(null);
        initTitleLeftIVAndMidTv(R.string.already_by_commpleted);
        commonAdapter = new CommonAdapter<CommonListOrListBean>(this, R.layout.item_dirver_msg, infoList) {
            @Override
            protected void convert(ViewHolder holder, CommonListOrListBean committedBean, int position) {
                // Each grid cell shows only the tag's details text.
                holder.setText(R.id.text, infoList.get(position).getDetails());
            }
        };
        detailGrideview.setAdapter(commonAdapter);
        detailStar.setCanSelected(false);
        getOrderDetailInfo(orderId);
    }

    private void showViews() {
        // A missing or empty driver photo falls back to the default head image; otherwise the
        // photo is loaded rounded.
        if (orderBean.getDriver_head() == null || TextUtils.isEmpty(orderBean.getDriver_head())) {
            headImg.setImageResource(R.mipmap.default_headimg);
        } else {
            ImageUtils.displayByRadius(headImg, orderBean.getDriver_head(), true);
        }
        if (orderBean.getCar_model_colour() != null) {
            detailCarType.setText(orderBean.getCar_model_colour());
        }
        if (!TextUtils.isEmpty(orderBean.getDriver_name())) {
            // Only the first character of the driver's name is kept, followed by a fixed title.
            detailSiji.setText(TextUtils.concat(orderBean.getDriver_name().substring(0, 1) + "师傅"));
        }
        if (orderBean.getPlate_num() != null) {
            detailChepai.setText(orderBean.getPlate_num());
        }
        if (!TextUtils.isEmpty(orderBean.getDriver_grade())) {
            detailPingfen.setText(TextUtils.concat(orderBean.getDriver_grade(), "星"));
        }
        if (orderBean.getPj_score() != null && !TextUtils.isEmpty(orderBean.getPj_score())) {
            // pj_score is the rider's own rating as a whole-number string, e.g. "4" fills four
            // stars; an empty score shows zero stars.
            detailStar.setLevel(Integer.parseInt(orderBean.getPj_score()));
        } else {
            detailStar.setLevel(0);
        }
        // Example: yh_money "5" gives yhMoney 5.0, so dikou reads "5.0" from plain double
        // concatenation and the discount row is shown; an empty yh_money gives 0.0 and hides the
        // row.
        yhMoney = TextUtils.isEmpty(orderBean.getYh_money()) ? 0.0 : Double.parseDouble(orderBean.getYh_money());
        dikou.setText(yhMoney + "");
        llYhView.setVisibility(yhMoney == 0.0 ? View.GONE : View.VISIBLE);


        if (orderBean.getDriver_order_numb() != null)
            detailDan.setText(TextUtils.concat("成交", orderBean.getDriver_order_numb(), "单"));
        if (orderBean.getOrder_money() != null)
            detailMoney.setText(MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(orderBean.getOrder_money()) - yhMoney));
        if (orderBean.getEvaluate() != null)
            detailTv.setText(orderBean.getEvaluate());
        else detailTv.setText("未作出任何评价");
        // The label follows pj_score, and onClick uses the same test to choose between the rating
        // popup and the read-only view of the rating.
        if (!TextUtils.isEmpty(orderBean.getPj_score()))
            pingjiafuwu.setText("已评价");
        else pingjiafuwu.setText("评价本次服务");
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString(ORDER_ID_KEY);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    private void getListInfo() {
        // Fetches the full tag list and keeps the entries whose ids appear in the order's
        // comma-separated cy_pj_id, in that string's order. Example: "3,7" appends the item with
        // id 3, then the item with id 7. An id listed twice is appended twice, and ids with no
        // match are skipped. The adapter is refreshed even when nothing matched.
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails("0", "7", "", "-1"),
                new RxSubscriber<List<CommonListOrListBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CommonListOrListBean> commonListOrListBeans) {
                        hideL();
                        if (orderBean.getCy_pj_id() != null) {
                            String[] ss = orderBean.getCy_pj_id().split(",");
                            for (int i = 0; i < ss.length; i++) {
                                for (int j = 0; j < commonListOrListBeans.size(); j++) {
                                    if (ss[i].equals(commonListOrListBeans.get(j).getId() + "")) {
                                        infoList.add(commonListOrListBeans.get(j));
                                    }
                                }
                            }
                        }
                        commonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String msg) {
                        hideL();
                    }
                }));
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    protected void onDestroy() {
        // Destroys the map view along with the activity, then calls unSubscribe for the requests
        // added through addSubscribe.
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        unSubscribe();
    }

    @Override
    protected void onResume() {
        // Resume, pause and state saving are forwarded to the map view, which needs the activity's
        // lifecycle passed to it.
        super.onResume();
        if (mapView != null)
            mapView.onResume();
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

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    public void onClick(View v) {
        // Handles the four views wired in TransferCompleteActivity_ViewBinding; isFastClick drops
        // rapid repeat taps before any branch runs.
        if (ExampleUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.pingjiafuwu:
                if (orderBean == null)
                    break;
                if (TextUtils.isEmpty(orderBean.getPj_score()))
                    showPop();
                else showPoped();
                break;
            case R.id.chakanmingxi: // 查看价格明细
                // With no cached breakdown, it fetches one and getPriceDetail opens the detail
                // screen on success; nothing happens if orderId is null.
                if (priceBean == null) {
                    if (orderId != null) {
                        getPriceDetail(orderId);
                    }
                    return;
                }
                gotoPriceDetail(priceBean);
                break;
            case R.id.kefudianhua:
                // callType is set before permissions() because hasPermission reads it to pick the
                // dialog once the call permission is granted.
                callType = 2; //拨打客服电话
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
            case R.id.dengdaijiejia_call://联系司机
                callType = 1;
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                break;
        }
    }

    /**
     * 评价司机
     */
    private void showPop() {
        // Opens the rating popup for this order over a faded-in gray overlay; this activity is the
        // dismiss listener, so closing the popup hides the overlay and reloads the order.
        pingJiaPop = new TransferPingjia(this);
        pingJiaPop.setOnDismissListener(this);
        pingJiaPop.setOrderId(orderBean.getId() + "");
        initGrayView();
        pingJiaPop.show(pingjiafuwu);
    }

    /**
     * 查看评价
     */
    private void showPoped() {
        PingJiaWan pingJiaWan = new PingJiaWan(this);
        pingJiaWan.setOnDismissListener(this);
        // The order's rating fields are copied into a MimeTripListBean because PingJiaWan displays
        // a rating from that type.
        MimeTripListBean bean = new MimeTripListBean();
        bean.setEvaluate(orderBean.getEvaluate());
        bean.setPj_score(orderBean.getPj_score());
        bean.setCy_pj_id(orderBean.getCy_pj_id());
        pingJiaWan.setMimeTripListBean(bean);
        initGrayView();
        pingJiaWan.showAtBottom(this);
    }

    private void initGrayView() {
        // Shows the dimming overlay and restarts its fade-in; clearAnimation drops any fade-out
        // still running from an earlier dismiss.
        if (grayView.getVisibility() == View.GONE)
            grayView.setVisibility(View.VISIBLE);
        grayView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);//载入动画文件
        grayView.startAnimation(animation);
    }

    /**
     * 等待接驾呼叫司机
     */
    private void showWaitCall() {
        // Dialog for calling the driver at sj_tel; it returns without showing anything before the
        // order has loaded.
        if (orderBean == null)
            return;
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, R.style.CallDialog);
        callPhoneDialog.setTvChangeGone();
        callPhoneDialog.setTvDescription(getString(R.string.use_phone_num));
        callPhoneDialog.setDailogCallNumber(orderBean.getSj_tel());
        callPhoneDialog.setHeadImage(R.mipmap.kefudianhua);
        callPhoneDialog.show();
    }

    private void showCallPhoneDialog() {
        // Confirmation dialog for the number in R.string.kefudianhua; the confirm button dismisses
        // the dialog and then calls that same number, while cancel only dismisses.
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
    public void onMapLoaded() {

    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        // Runs once the call permission is granted; callType says which dialog was requested, and
        // any other value shows nothing.
        if (callType == 1) {
            showWaitCall();
        } else if (callType == 2) {
            showCallPhoneDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Map setup runs right after super.onCreate so mapView.onCreate gets the saved state; any
        // exception is printed and swallowed, so the screen still opens without a working map.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpMap(Bundle savedInstanceState) {
        // MapView.onCreate must come before getMap and before the forwarded resume, pause and
        // destroy calls.
        mapView.onCreate(savedInstanceState);
        try {
            map = mapView.getMap();
            new MapStyleUtil(mContext, map); //设置地图样式
            //自定义精度范围的代码
            map.moveCamera(CameraUpdateFactory.zoomTo(16));
            map.getUiSettings().setZoomControlsEnabled(false); //去除缩放按钮
            map.getUiSettings().setTiltGesturesEnabled(false); //禁止倾斜
            map.getUiSettings().setRotateGesturesEnabled(false); //禁止旋转
            map.getUiSettings().setLogoPosition(2); //logo位置
            map.setOnMapLoadedListener(this); // 对amap添加地图加载监听
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpAndDown() {
        // Adds the pickup marker (flag true) and the drop-off marker (flag false) when their
        // coordinates are present. Once both exist, the camera is fitted around the two points
        // using the given padding. This runs on every order load, so the null checks keep markers
        // and the arc from being duplicated.
        if (upMarker == null && orderBean != null && !TextUtils.isEmpty(orderBean.getUp_lat()) && !TextUtils.isEmpty(orderBean.getUp_lon())) {
            upMarker = AmapUtils.addMarker(mContext, orderBean.getUp_lat(), orderBean.getUp_lon(), orderBean.getUp_addr(), true, map);
        }
        if (downMarker == null && orderBean != null && !TextUtils.isEmpty(orderBean.getDown_lat()) && !TextUtils.isEmpty(orderBean.getDown_lon())) {
            downMarker = AmapUtils.addMarker(mContext, orderBean.getDown_lat(), orderBean.getDown_lon(), orderBean.getDown_addr(), false, map);
        }
        if (upMarker != null && downMarker != null)
            AmapUtils.setMapZoonTo(mContext, map, 100, 100, 100, 300,
                    new LatLng(Double.parseDouble(orderBean.getUp_lat()), Double.parseDouble(orderBean.getUp_lon())),
                    new LatLng(Double.parseDouble(orderBean.getDown_lat()), Double.parseDouble(orderBean.getDown_lon())));

        // 上车点与下车点之间的弧线
        if (mapArc == null)
            mapArc = AmapUtils.showArc(orderBean.getUp_lat(), orderBean.getUp_lon(), orderBean.getDown_lat(), orderBean.getDown_lon(), map);
    }

    /**
     * 弹窗关闭后刷新订单
     */
    @Override
    public void onDismiss() {
        // Both rating popups call this. It hides the overlay, plays its fade-out and reloads the
        // order so the label, stars and text pick up a newly submitted rating.
        if (grayView.getVisibility() == View.VISIBLE)
            grayView.setVisibility(View.GONE);
        grayView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);//载入动画文件
        grayView.startAnimation(animation);
        getOrderDetailInfo(orderId);
    }

    /**
     * 跳转到价格明细
     *
     * @param priceBean 接送机价格详情
     */
    private void gotoPriceDetail(TransferPriceBean priceBean) {
        // Passes the price bean and the order's transfer type, or 0 if the order hasn't loaded, to
        // TransferPriceDetailActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("transferPriceBean", priceBean);
        bundle.putInt("transferType", orderBean == null ? 0 : orderBean.getTransfer_type());
        Intent intent = new Intent();
        intent.setClass(this, TransferPriceDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getOrderDetailInfo(String orderId) {
        // showViews runs before setUpAndDown, and both read the newly stored orderBean. The tag
        // list is fetched only while infoList is empty. On error the loader is hidden, the message
        // is shown and the previous orderBean stays in place.
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate().transferOrderInfo(orderId),
                new RxSubscriber<TransferOrderBean>(mContext) {
                    @Override
                    protected void _onNext(TransferOrderBean transferOrderBean) {
                        hideL();
                        orderBean = transferOrderBean;
                        showViews();
                        setUpAndDown();
                        if (infoList.isEmpty()) getListInfo();
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    private void getPriceDetail(String orderId) {
        showL();
        // Each success both caches the breakdown and opens the detail screen, so the click that
        // started the fetch still navigates.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate().findTransferPrice(orderId),
                new RxSubscriber<TransferPriceBean>(mContext) {
                    @Override
                    protected void _onNext(TransferPriceBean bean) {
                        hideL();
                        priceBean = bean;
                        gotoPriceDetail(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }
}
