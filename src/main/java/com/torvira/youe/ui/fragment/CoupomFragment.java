/*
 * Lists the signed-in user's coupons and lets them pick one for the trip being paid for. On setup
 * it reads the launching activity's intent. The int "type" chooses the list endpoint, and up to
 * three serialized beans supply the route id, city code, order id or transfer city code sent with
 * the request. Each response replaces the shared list, sorted so coupons whose ofr_del_flag is "1"
 * come last; an empty or failed load shows the placeholder instead. A tap checks the coupon's kind
 * against whichever bean was passed, then its dates (except for transfers), minimum spend and
 * region. On success it posts event 1013 carrying the coupon and closes the fragment.
 */
package com.torvira.youe.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.MoneyUtil;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.TransferPriceBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.ConponListAdapter;
import com.torvira.youe.util.ExampleUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.Subscription;

/**
 * Implements OnItemClickListeners so the adapter built in initRecyclerView can report taps back to
 * onItemClick with the tapped position.
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class CoupomFragment extends BaseMvpFragment implements OnItemClickListeners {
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.ll_no_data)
    AutoLinearLayout llNoData;
    private LinearLayoutManager layoutManager;

    private ConponListAdapter mAdapter;
    // Holds the latest request's subscription so onDestroy can cancel it; each getCoupomList call
    // overwrites it.
    private Subscription mSubscription = null;
    // Passed to the adapter once in initRecyclerView, then changed in place by _onNext and
    // followed by notifyDataSetChanged; onItemClick indexes into it with the adapter position.
    private ArrayList<CoupomListBean> list = new ArrayList<>();
    String mUrl = "http://coupon.example/passengerHelp/coupon_rules.html";
    // Taken from the intent's "type" extra; it picks the endpoint in getCoupomList, both on first
    // load and on reload.
    private int status = 0;

    // Filled only from tripListBean and sent only with type 2 requests.
    private String cityCode = "";
    private String routeId = "";   // 传入路线id或者城市编码 判断优惠券计算方法（拼车和专车）
    // Set only when tripListBean carries a city code, so it stays null for the other entry paths
    // and those requests send null.
    private String orderId;
    private String transferCityCode;   // 接机专车

    // At most the beans passed in are non-null; panduanZhuancheOrpinche checks tripBean first,
    // then tripListBean, then transferPriceBean, and validates against the first one present.
    private MimeTripListBean tripBean;
    private SpecialOrderDetailsBean tripListBean;
    private TransferPriceBean transferPriceBean;   // 接机服务价格


    // Each load replaces the whole list, so reloading never appends duplicates. A subscriber is done once its
    // call ends, so every load gets a new one.
    RxSubscriber rxSubscriber() { return new RxSubscriber<List<CoupomListBean>>(mContext) {
        @Override
        protected void _onNext(List<CoupomListBean> couponListBean) {
            // Hides the loading indicator before branching so it is dismissed for both a filled
            // and an empty result.
            hideL();
            Logger.d("couponListBean=" + couponListBean.toString());
            list.clear();
            if (couponListBean.size() > 0) {
                llNoData.setVisibility(View.GONE);
                xRecyclerview.setVisibility(View.VISIBLE);
                list.addAll(couponListBean);
                // Collections.sort is stable, so within each flag group coupons keep the server's
                // order.
                Collections.sort(list, comparatorCoupomList);
                mAdapter.notifyDataSetChanged();
            } else {
                llNoData.setVisibility(View.VISIBLE);
                xRecyclerview.setVisibility(View.GONE);
                // Empty result: shows the no-coupon placeholder with the reload button hidden.
                setErrorData(1);
            }
        }

        @Override
        protected void _onError(String message) {
            hideL();
            llNoData.setVisibility(View.VISIBLE);
            xRecyclerview.setVisibility(View.GONE);
            // Any request failure shows the failure placeholder with the reload button, which
            // calls getCoupomList again with the same status.
            setErrorData(3);
        }

        // 按 ofr_del_flag 排序
        Comparator<CoupomListBean> comparatorCoupomList = new Comparator<CoupomListBean>() {
            @Override
            public int compare(CoupomListBean arg0, CoupomListBean arg1) {
                // A null or any non-"1" flag counts as 0, since "1".equals(null) is false.
                // Example: arg0 flag "1" and arg1 flag "0" give 1 - 0 = 1, so arg0 sorts after
                // arg1.
                int flag0 = "1".equals(arg0.getOfr_del_flag()) ? 1 : 0;
                int flag1 = "1".equals(arg1.getOfr_del_flag()) ? 1 : 0;
                int retval = flag0 - flag1;
                return retval;
            }
        };
    }; }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so this fragment supplies no view for the base class's loading target.
        return null;
    }


    @Override
    protected BasePresenter registrPresenter() {
        // No presenter is registered; requests go straight through RetrofitHelper and RxManager in
        // getCoupomList.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // 拼车根据路线id区分优惠券类型，专车根据城市编码区分优惠券类型
        try {
            // Every setup step sits inside one try, so an exception such as a failed cast of an
            // extra prints its trace and skips the remaining steps, including the load.
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null)
                status = bundle.getInt("type");
            initTitle(true, true, false, false, status == 0, R.mipmap.back, getString(R.string.youhuijuan), R.mipmap.home_gantan, "", "券码兑换");
            registerBack();
            // Must run before getCoupomList, because _onNext uses mAdapter and the list view it
            // configures.
            initRecyclerView();
            tripBean = (MimeTripListBean) getActivity().getIntent().getSerializableExtra("bean");
            tripListBean = (SpecialOrderDetailsBean) getActivity().getIntent().getSerializableExtra("beanz");
            transferPriceBean = (TransferPriceBean)getActivity().getIntent().getSerializableExtra("transferPriceBean");
            
            if (tripBean != null && tripBean.getRoute_id() != null) {
                // Route id becomes a string because the type 1 request takes it as one.
                routeId = String.valueOf(tripBean.getRoute_id());
            }
            if (tripListBean != null && !TextUtils.isEmpty(tripListBean.getCityCode())) {
                cityCode = tripListBean.getCityCode();
                // Concatenating with "" turns the id into a string whatever its numeric type.
                orderId = "" + tripListBean.getId();
            }
            if (transferPriceBean != null && !TextUtils.isEmpty(transferPriceBean.getCityCode())) {
                transferCityCode = transferPriceBean.getCityCode();
            }
            getCoupomList(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Only the date part is parsed. DateFormat.parse ignores trailing text, so "2020-01-05 18:30"
    // and "2020-01-05" compare equal, and the validity checks work at whole-day granularity.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    // 1 = no coupons (no reload), 2 = no network, 3 = request failed; 2 and 3 show the reload
    // button. Any other value leaves the placeholder as it was.
    private void setErrorData(int type) {
        switch (type) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无优惠券");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.btn_reload, R.id.right_tv})
    public void onClick(View view) {
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_reload:
                // Reloads with the same status, so the same endpoint and parameters are used.
                getCoupomList(status);
                break;
            case R.id.right_tv:
                readyGoContainer(36);
                break;
        }
    }

    @SuppressLint("NewApi")
    private void getCoupomList(int couponType) {
        // Without a network no request is made and showL is never called, so no hideL is needed on
        // this path.
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            xRecyclerview.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        // 1 拼车 2 专车 5 接机，其余为全部优惠券
        showL();
        Observable observable = null;
        switch (couponType) {
            case 1:
                // Type 1 filters by route id, type 2 by city code and optional order id, and type
                // 5 by transfer city code and optional order id. The last argument repeats the
                // type as a string.
                observable = RetrofitHelper.getInstance().create().getSpellCoupomListInfo(App.getInstance().mUserInfoBean.getEmployee_id(), routeId, "1");
                break;
            case 2:
                // An empty orderId is sent as null rather than "".
                observable = RetrofitHelper.getInstance().create().getSpecialCoupomListInfo(App.getInstance().mUserInfoBean.getEmployee_id(), cityCode, TextUtils.isEmpty(orderId)?null:orderId, "2");
                break;
            case 5:
                observable = RetrofitHelper.getInstance().create().getTransferCoupomListInfo(App.getInstance().mUserInfoBean.getEmployee_id(), transferCityCode, TextUtils.isEmpty(orderId)?null:orderId, "5");
                break;
            default:
                // Status 0 and any value other than 1, 2 or 5 land here.
                observable = RetrofitHelper.getInstance().create().getCoupomListInfo(App.getInstance().mUserInfoBean.getEmployee_id(), "1");
                break;
        }
        // A fresh subscriber is built for each request, because an Rx subscriber cannot be reused
        // once its call has ended.
        mSubscription = RxManager.getInstance().doSubscribe1(observable, rxSubscriber());
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerview.setLayoutManager(layoutManager);
        //设置刷新样式
        xRecyclerview.setRefreshProgressStyle(2);
        //设置加载样式
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh and load-more are both off, so the whole list arrives in one request and
        // only the reload button fetches it again.
        xRecyclerview.setPullRefreshEnabled(false);
        xRecyclerview.setLoadingMoreEnabled(false);
        mAdapter = new ConponListAdapter(mContext, this);
        mAdapter.setDatas(list);
        xRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(ViewHolder holder, Object posObject, int pos) {
        CoupomListBean bean = list.get(pos);
        if (bean.getCouponType() == 1 && tripBean != null) {
            panduanZhuancheOrpinche(bean);
        } else if (bean.getCouponType() == 1 && (tripListBean != null || transferPriceBean != null)) {
            tip("优惠券为拼车专用");
        } else if (bean.getCouponType() == 2 && (tripBean != null || transferPriceBean != null)) {
            tip("优惠券为专车专用");
        } else if (bean.getCouponType() == 5 && (tripBean != null || tripListBean != null)) {
            // A kind 5 coupon tapped for a carpool or special-car trip is ignored without any
            // message.
            return;
        } else if (bean.getCouponType() == 2 && tripListBean != null) {
            panduanZhuancheOrpinche(bean);
        }  else if (bean.getCouponType() == 5 && transferPriceBean != null) {
            panduanZhuancheOrpinche(bean);
        }
    }

    // The coupon's getType() picks the rule. "1" uses getMoney() as a fixed amount that the fare
    // must exceed. "2" treats getMoney() as a rate and replaces it with the derived amount before
    // checking. Any other type does nothing. Any exception in a branch, such as a parse failure or
    // a null field, is printed and no tip is shown.
    private void panduanZhuancheOrpinche(CoupomListBean bean) {
        if (tripBean != null) {         // 拼车
            switch (String.valueOf(bean.getType())) {
                case "1":
                    try {
                        // The trip's order date must fall within the coupon's validity range, with
                        // both ends inclusive.
                        if (sdf.parse(tripBean.getOrder_time()).getTime() <= sdf.parse(bean.getValidity_end()).getTime()
                                && sdf.parse(tripBean.getOrder_time()).getTime() >= sdf.parse(bean.getValidity_start().toString()).getTime()) {
                            // The fare must reach the minimum spend and be strictly above the
                            // coupon amount. Example: fare 30, mj_money 30, money 5 passes; fare
                            // 5, money 5 fails.
                            if (Double.parseDouble(tripBean.getOrder_money()) >= Double.parseDouble(bean.getMj_money()) && Double.parseDouble(tripBean.getOrder_money()) > bean.getMoney()) {
                                if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                    // When the coupon names a region, it must equal the trip's
                                    // boarding region code exactly.
                                    if (tripBean.getUp_region_code().equals(bean.getQu_xz())) {
                                        // The event is posted before finishFragment, so the
                                        // receiver gets the coupon while this screen is still
                                        // closing.
                                        EventCenter eventCenter = new EventCenter(1013, bean);
                                        EventBus.getDefault().post(eventCenter);
                                        finishFragment();
                                    } else {
                                        tip("您的优惠券是有区域限制的,请根据规则选择合适的优惠券");
                                    }
                                } else {
                                    EventCenter eventCenter = new EventCenter(1013, bean);
                                    EventBus.getDefault().post(eventCenter);
                                    finishFragment();
                                }
                            } else {
                                tip("不符合满减的要求,请重新选择");
                            }
                        } else {
                            tip("您选择的优惠券使用日期不正确,请重新选择");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "2":
                    try {
                        double amount = 0;
                        // Rate-to-amount conversion for a fare of 100: money 15 gives 100*85/100 =
                        // 85; money 8 gives 2*0.1*100 = 20; money 10 gives 10; money 0.9 gives
                        // 0.1*100 = 10.
                        if (bean.getMoney() > 10) {
                            amount = Double.parseDouble(tripBean.getOrder_money()) * (100 - bean.getMoney()) / (100);
                        } else if (bean.getMoney() < 10 && bean.getMoney() >= 1) {
                            amount = (10 - bean.getMoney()) * 0.1 * Double.parseDouble(tripBean.getOrder_money());
                        } else if (bean.getMoney() == 10) {
                            amount = 0.1 * Double.parseDouble(tripBean.getOrder_money());
                        } else if (bean.getMoney() < 1) {
                            amount = (1 - bean.getMoney()) * Double.parseDouble(tripBean.getOrder_money());
                        }
                        // The rounded amount is written onto the list item itself, before the date
                        // and spend checks. This same object is the one posted with event 1013.
                        bean.setMoney(Double.parseDouble(MoneyUtil.MoneyFomatWithTwoPoint(amount)));
                        if (sdf.parse(tripBean.getOrder_time()).getTime() <= sdf.parse(bean.getValidity_end()).getTime()
                                && sdf.parse(tripBean.getOrder_time()).getTime() >= sdf.parse(bean.getValidity_start().toString()).getTime()) {
                            // Unlike type "1", type "2" checks only the minimum spend, not the
                            // coupon amount against the fare.
                            if (Double.parseDouble(tripBean.getOrder_money()) >= Double.parseDouble(bean.getMj_money())) {
                                if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                    if (tripBean.getUp_region_code().equals(bean.getQu_xz())) {
                                        EventCenter eventCenter = new EventCenter(1013, bean);
                                        EventBus.getDefault().post(eventCenter);
                                        finishFragment();
                                    } else {
                                        tip("您的优惠券是有区域限制的,请根据规则选择合适的优惠券");
                                        return;
                                    }
                                } else {
                                    EventCenter eventCenter = new EventCenter(1013, bean);
                                    EventBus.getDefault().post(eventCenter);
                                    finishFragment();
                                }
                            } else {
                                tip("不符合满减的要求,请重新选择");
                            }
                        } else {
                            tip("您选择的优惠券使用日期不正确,请重新选择");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else  if (tripListBean != null) {       // 专车
            switch (String.valueOf(bean.getType())) {
                case "2":
                    try {
                        double amount = 0;
                        if (bean.getMoney() > 10) {
                            // Same conversion as the carpool branch, but based on the special-car
                            // order fee.
                            amount = Double.parseDouble(tripListBean.getOrder_fee()) * (100 - bean.getMoney()) / (100);
                        } else if (bean.getMoney() < 10 && bean.getMoney() >= 1) {
                            amount = (10 - bean.getMoney()) * 0.1 * Double.parseDouble(tripListBean.getOrder_fee());
                        } else if (bean.getMoney() == 10) {
                            amount = 0.1 * Double.parseDouble(tripListBean.getOrder_fee());
                        } else if (bean.getMoney() < 1) {
                            amount = (1 - bean.getMoney()) * Double.parseDouble(tripListBean.getOrder_fee());
                        }
                        bean.setMoney(Double.parseDouble(MoneyUtil.MoneyFomatWithTwoPoint(amount)));
                        // Dates are taken from the passenger's order time rather than a carpool
                        // order time.
                        if (sdf.parse(tripListBean.getPassenger_order_time()).getTime() <= sdf.parse(bean.getValidity_end()).getTime()
                                && sdf.parse(tripListBean.getPassenger_order_time()).getTime() >= sdf.parse(bean.getValidity_start().toString()).getTime()) {
                            if (Double.parseDouble(tripListBean.getOrder_fee()) >= Double.parseDouble(bean.getMj_money())) {
                                if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                    // The region matches either the full city code or its first
                                    // four characters followed by "00". Example: city 110105
                                    // accepts qu_xz 110105 or 110100. A city code shorter than
                                    // four characters throws, which is caught and printed.
                                    if (!tripListBean.getCityCode().equals(bean.getQu_xz()) && !(tripListBean.getCityCode().substring(0,4) +"00").equals(bean.getQu_xz())) {
                                        tip("您的优惠券是有区域限制的,请根据规则选择合适的优惠券");
                                    } else {
                                        EventCenter eventCenter = new EventCenter(1013, bean);
                                        EventBus.getDefault().post(eventCenter);
                                        finishFragment();
                                    }
                                } else {
                                    EventCenter eventCenter = new EventCenter(1013, bean);
                                    EventBus.getDefault().post(eventCenter);
                                    finishFragment();
                                }
                            } else {
                                tip("不符合满减的要求,请重新选择");
                            }
                        } else {
                            tip("您选择的优惠券使用日期不正确,请重新选择");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "1":
                    try {
                        // Type "1" for special cars checks only the minimum spend after the dates,
                        // not the coupon amount against the fee.
                        if (sdf.parse(tripListBean.getPassenger_order_time()).getTime() <= sdf.parse(bean.getValidity_end()).getTime()
                                && sdf.parse(tripListBean.getPassenger_order_time()).getTime() >= sdf.parse(bean.getValidity_start().toString()).getTime()) {
                            if (Double.parseDouble(tripListBean.getOrder_fee()) >= Double.parseDouble(bean.getMj_money())) {
                                if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                    if (!tripListBean.getCityCode().equals(bean.getQu_xz()) && !(tripListBean.getCityCode().substring(0,4) +"00").equals(bean.getQu_xz())) {
                                        tip("您的优惠券是有区域限制的,请根据规则选择合适的优惠券");
                                    } else {
                                        EventCenter eventCenter = new EventCenter(1013, bean);
                                        EventBus.getDefault().post(eventCenter);
                                        finishFragment();
                                    }
                                } else {
                                    EventCenter eventCenter = new EventCenter(1013, bean);
                                    EventBus.getDefault().post(eventCenter);
                                    finishFragment();
                                }
                            } else {
                                tip("不符合满减的要求,请重新选择");
                            }
                        } else {
                            tip("您选择的优惠券使用日期不正确,请重新选择");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (transferPriceBean != null) {     // 接机
            switch (String.valueOf(bean.getType())) {
                case "2":
                    try {
                        double amount = 0;
                        if (bean.getMoney() > 10) {
                            // Same conversion, based on the numeric transfer amount; no string
                            // parsing of the fare is needed here.
                            amount = transferPriceBean.getAmount() * (100 - bean.getMoney()) / (100);
                        } else if (bean.getMoney() < 10 && bean.getMoney() >= 1) {
                            amount = (10 - bean.getMoney()) * 0.1 * transferPriceBean.getAmount();
                        } else if (bean.getMoney() == 10) {
                            amount = 0.1 * transferPriceBean.getAmount();
                        } else if (bean.getMoney() < 1) {
                            amount = (1 - bean.getMoney()) * transferPriceBean.getAmount();
                        }
                        bean.setMoney(Double.parseDouble(MoneyUtil.MoneyFomatWithTwoPoint(amount)));

                        // No date check is made for transfers. Both region branches post the same
                        // event, so qu_xz does not change the outcome.
                        if (transferPriceBean.getAmount() >= Double.parseDouble(bean.getMj_money())) {
                            if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                EventCenter eventCenter = new EventCenter(1013, bean);
                                EventBus.getDefault().post(eventCenter);
                                finishFragment();
                            } else {
                                EventCenter eventCenter = new EventCenter(1013, bean);
                                EventBus.getDefault().post(eventCenter);
                                finishFragment();
                            }
                        } else {
                            tip("不符合满减的要求,请重新选择");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "1":
                    try {
                        // Like carpool type "1", the transfer amount must reach the minimum spend
                        // and exceed the coupon amount.
                        if (transferPriceBean.getAmount() >= Double.parseDouble(bean.getMj_money()) && transferPriceBean.getAmount() > bean.getMoney()) {
                            if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                EventCenter eventCenter = new EventCenter(1013, bean);
                                EventBus.getDefault().post(eventCenter);
                                finishFragment();
                            } else {
                                EventCenter eventCenter = new EventCenter(1013, bean);
                                EventBus.getDefault().post(eventCenter);
                                finishFragment();
                            }
                        } else {
                            tip("不符合满减的要求,请重新选择");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending response from reaching _onNext or _onError, which touch this
        // fragment's views.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
