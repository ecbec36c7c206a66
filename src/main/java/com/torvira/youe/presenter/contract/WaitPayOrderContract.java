/*
 * Declares the requests behind an order awaiting payment. These cover optional fees, order info,
 * order coordinates, pcc companion info, payment info, passenger order details and a zero-amount
 * payment result. Each request has a View success callback carrying typed data, or nothing for the
 * zero payment, and a failure callback carrying a message.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.api.OrderCoordBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CKOrderOptFeeBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.PassengerOrderBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;

public interface WaitPayOrderContract {
    interface View extends BaseView {

        void getCkOrderOptFeeSuccess(CKOrderOptFeeBean ckOrderOptFeeBean);

        void getCkOrderOptFeeFailed(String message);

        /**
         * Although the parameter is named as a list, it receives a single MimeTripListBean.
         */
        void getOrderInfoSuccess(MimeTripListBean mimeTripListBeanList);

        void getOrderInfoFail(String message);

        void orderCoordSuccess(OrderCoordBean orderCoordBean);

        void orderCoordFailed(String message);

        void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBean);

        void onGetSpellFriendsInfoFailed(String message);

        void orderPayInfoSuccess(OrderPayInfoBean orderPayInfoBean);

        void orderPayInfoFail(String message);

        void getPassengerOrderSuccess(PassengerOrderBean passengerOrderBean);

        void getPassengerOrderFail(String message);

        /**
         * The zero-payment success callback carries no data, so any follow-up data must come from
         * another request.
         */
        void zeroPayResultSuccess();

        void zeroPayResultFail(String message);
    }

    interface Presenter extends BasePresenter {
        /**
         * orderId is an int here, while orderInfo and orderCoord take it as a string.
         */
        void getCkOrderOptFee(int reserve,int orderId);

        void orderInfo(String orderId);

        void orderCoord(String orderId,int orderFrom);

        /***获取pcc拼友信息***/
        void getSpellFriendsInfo(String companyId,String pccDriverId);

        void getPassengerOrder(String orderId);

        /**
         * Takes the phone as a string and the order id as an int; the later zeroPayResult also
         * takes an int id plus four strings.
         */
        void orderPayInfo(String userPhone,int id);

        /****
         * 零元支付
         * @param totalOrder
         *     订单ID
         */
        void zeroPayResult(int id,String totalOrder,String ifPayDid,String couponId,String couponPrice);
    }
}
