/*
 * Shows whether one order was made free and by how much. initViewsAndEvents reads the host
 * activity's extras, draws the order they carry, then reloads that order by id and redraws when
 * the response arrives. bean is the state this fragment shares: showView reads it, and the network
 * callback and the extras write it. The detail button hands the current bean to
 * CarPriceDetailsActivity. The text view fields are filled by FreePayInfoFragment_ViewBinding.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.CarPriceDetailsActivity;

/**
 * 免单详情: whether a carpool order was made free and by how much. The host's extras carry the
 * order as "MIME_TRIP_LIST_BEAN_KEY" or its id as "ORDER_ID_KEY"; the order is loaded fresh.
 */
public class FreePayInfoFragment extends BaseMvpFragment {

    /**
     * Package-private so FreePayInfoFragment_ViewBinding can assign them.
     */
    TextView mTxtFreeState;
    TextView mTxtFreeRoute;
    TextView mTxtFreeTime;
    TextView mTxtFreeOrderMoney;
    TextView mTxtFreeMoney;
    TextView mBtnFreeDetail;

    /**
     * The order on screen. It starts from the extras and is replaced by each non-null server
     * response.
     */
    private MimeTripListBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_free_pay_info;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "免单详情", -1, "", "");
        registerBack();
        String orderId = null;
        // getActivity returns null once the fragment is detached. No extras are read then, and the
        // empty state shows.
        Bundle extras = getActivity() == null ? null : getActivity().getIntent().getExtras();
        if (extras != null) {
            bean = (MimeTripListBean) extras.getSerializable(CarPriceDetailsActivity.MIME_TRIP_LIST_BEAN_KEY);
            // A passed order takes precedence over ORDER_ID_KEY, and its id is turned into a
            // String by concatenation.
            orderId = bean != null ? bean.getId() + "" : extras.getString("ORDER_ID_KEY");
        }
        // Drawn before the request, so a passed order shows at once, and with no order the empty
        // state shows.
        showView();
        // Without an id no request is made, and what showView drew stays.
        if (!TextUtils.isEmpty(orderId)) {
            getOrder(orderId);
        }
    }

    private void getOrder(String orderId) {
        // addSubscribe holds this request so the unSubscribe call in onDestroy covers it.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getOrderInfo(orderId, "1"),
                new RxSubscriber<MimeTripListBean>(mContext) {
                    @Override
                    protected void _onNext(MimeTripListBean mimeTripListBean) {
                        // A null response keeps the current bean and leaves the screen as it is.
                        if (mimeTripListBean != null) {
                            bean = mimeTripListBean;
                            showView();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only a toast appears, and the order already shown stays.
                        ToastUtils.toast(mContext, message);
                    }
                }));
    }

    /**
     * pay_result "1" is a free order, "2" a refund. freeType 0 frees the whole order, 1 only the
     * surcharge (lessPrice).
     */
    private void showView() {
        // The empty state hides the detail button, and the other text views keep their layout
        // text.
        if (bean == null) {
            mTxtFreeState.setText("暂无免单信息");
            mBtnFreeDetail.setVisibility(View.GONE);
            return;
        }
        mBtnFreeDetail.setVisibility(View.VISIBLE);
        // nonNull turns a missing field into empty text. For example, with no down address the
        // route reads "A → ".
        mTxtFreeRoute.setText(TextUtils.concat(nonNull(bean.getUp_addr()), " → ", nonNull(bean.getDown_addr())));
        mTxtFreeTime.setText(TextUtils.concat("下单时间：", nonNull(bean.getOrder_time())));
        mTxtFreeOrderMoney.setText(TextUtils.concat("订单金额：", nonNull(bean.getOrder_money()), "元"));
        // A missing or empty pay_result counts as "0", which falls into the not-free branch.
        String payResult = TextUtils.isEmpty(bean.getPay_result()) ? "0" : bean.getPay_result();
        if ("1".equals(payResult)) {
            mTxtFreeState.setText("已免单");
            // A null freeType, or any value other than 1, counts as a full free order. For
            // example, freeType 1 with lessPrice 5.5 shows 补价金额免单：5.5元, and freeType 0 with
            // order_money "30" shows 订单全额免单：30元.
            boolean onlyAdd = bean.getFreeType() != null && bean.getFreeType() == 1;
            String money = onlyAdd ? (bean.getLessPrice() == null ? "0" : bean.getLessPrice() + "") : nonNull(bean.getOrder_money());
            mTxtFreeMoney.setText(TextUtils.concat(onlyAdd ? "补价金额免单：" : "订单全额免单：", money, "元"));
        } else if ("2".equals(payResult)) {
            mTxtFreeState.setText("已退款");
            mTxtFreeMoney.setText(TextUtils.concat("退款金额：", nonNull(bean.getPay_refund()), "元"));
        } else {
            mTxtFreeState.setText("未免单");
            // Clears any amount left from an earlier draw of a free or refunded order.
            mTxtFreeMoney.setText("");
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Opens the order's full fare detail.
     */
    public void onClick(View view) {
        // Does nothing until an order is known.
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(CarPriceDetailsActivity.MIME_TRIP_LIST_BEAN_KEY, bean);
        bundle.putInt("status", 1);
        // The extras carry the same bean this screen shows, under MIME_TRIP_LIST_BEAN_KEY.
        readyGo(CarPriceDetailsActivity.class, bundle);
    }

    @Override
    protected BasePresenter registrPresenter() {
        // No presenter is used. The order request goes straight through RetrofitHelper.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so this screen does not ask the base class to register it for events.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, as the counterpart of addSubscribe for the pending order
        // request.
        unSubscribe();
    }
}
