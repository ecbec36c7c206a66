/*
 * Declares the view and presenter for paying an order. The presenter fetches the price by order
 * number and the order details, and makes the zero-amount payment call with card, order number,
 * coupon, token and remark. It also checks a payment by order number and amount, requests payment
 * info with card, amount and coupon, and fetches a fee by ride type and order category. Every
 * request has a success and a failure callback in the View, and each failure carries a message.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.model.bean.CKOrderOptFeeBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;

public interface SpecialWaitPayContract {
    interface View extends BaseView {
        //获取订单金额成功或失败
        void findSnPriceSuccess(SpecialPriceBean bean);
        void findSnPriceFail(String msg);

        //查询订单详情
        void queryOrderInfoSuccess(SpecialOrderDetailsBean bean);
        void queryOrderInfoFail(String msg);

        //检测支付接口
        void zeroPayResultSuccess();
        void zeroPayResultFail(String msg);

        void checkPayResultSuccess();

        //下单页面调取支付
        void orderPayInfoSuccess(OrderPayInfoBean bean);

        void orderPayInfoFail(String msg);

        void checkPayResultFail(String msg);

        void getCkOrderOptFeeSuccess(CKOrderOptFeeBean bean);

        void getCkOrderOptFeeFail(String msg);
    }

    interface SpecialWaitPayPresenter extends BasePresenter {
        //查询金额
        public void findSnPrice(String orderSn);

        //查询订单详情
        public void userOrderInfo(String orderId, String code);

        //零元支付接口
        public void zeroPayResult(int cardId, String orderSn, String couponId, String token, String remark);

        /**
         * The outcome of this call arrives through checkPayResultSuccess and checkPayResultFail,
         * which are declared apart in the View.
         */
        public void checkPayResult(Integer OrderNo,double amt);

        //支付接口
        public void orderPayInfo(int cardId, String payMoney, String couponId);

        public void getCkOrderOptFee(int rideType,int orderCategory);
    }
}
