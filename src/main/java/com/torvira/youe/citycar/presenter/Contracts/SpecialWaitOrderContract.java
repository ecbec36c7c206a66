/*
 * Declares the view and presenter for an order that is waiting to be taken. The presenter covers
 * eleven requests: re-sending the order, fetching its status, loading details, automatic and
 * reason-given cancellation, and the mark-up configuration, list and setting. The rest change the
 * ride type, compare prices by city id and share status, and run a wait-specific order lookup.
 * Each request has a matching success and failure pair in the View, and every failure carries a
 * message string.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.model.SpecialReOrderBean;
import com.torvira.youe.citycar.model.SpecialWaitOrderBean;
import com.torvira.youe.model.bean.MarkUpConfBean;
import com.torvira.youe.model.bean.MarkUpItem;
import com.torvira.youe.model.bean.SpecialOrderStatusBean;

import java.util.ArrayList;
import java.util.List;

public interface SpecialWaitOrderContract {
    interface View extends BaseView {
        //查询司机是否发出反单成功或失败
        void reOrderSuccess(SpecialReOrderBean bean);
        void reOrderFail(String msg);

        //获取状态
        void getOrderStatusSuccess(SpecialOrderStatusBean bean);
        void getOrderStatusFail(String msg);

        //查询订单详情
        void queryOrderInfoSuccess(SpecialOrderDetailsBean bean);
        void queryOrderInfoFail(String msg);

        //取消功能页面
        void autoCancelSpecialSuccess(BaseBean bean);
        void autoCancelSpecialFail(String msg);

        /**
         * These callbacks serve the reason-given cancellation, and unlike
         * autoCancelSpecialSuccess, their success callback carries no payload.
         */
        void specialCancelOrderSuccess();
        void specialCancelOrderFail(String msg);

        //查询上浮等级列表
        public void markUpConfSuccess(MarkUpConfBean bean);
        public void markUpConfFailed(String msg);
        //上浮费设置List
        public void markUpListSuccess(ArrayList<MarkUpItem> list);
        public void markUpListFailed(String msg);
        //上浮费设置
        public void markUpSetSuccess(BaseBean bean);
        public void markUpSetFailed(String msg);

        //修改订单等级
        void updateOrderRideTypeSuccess(String msg);
        void updateOrderRideTypeFailed(String msg);

        //订单行程金额对比
        void notPrePriceSuccess(List<SpecialPriceBean> bean);
        void notPrePriceFailed(String msg);

        /**
         * These are the results of snOrderInfoForWait, which takes the same order id and code
         * arguments as userOrderInfo but returns a SpecialWaitOrderBean.
         */
        void snOrderInfoForWaitSuccess(SpecialWaitOrderBean bean);
        void snOrderInfoForWaitFailed(String msg);
    }

    interface SepcialWaitOrderPresenter extends BasePresenter {
        //再次发单司机
        void cityCarReOrder(String userId);

        //获取状态
        void getOrderStatus(String orderId);

        //查询订单详情
        void userOrderInfo(String orderId, String code);

        //取消功能
        void specialAutoCancelOrder(String orderId);

        /**
         * Unlike specialAutoCancelOrder, which needs only the order id, this call also sends a
         * reason.
         */
        void specialCancelOrder(String orderId, String reason);

        //查询上浮等级列表
        public void markUpConf(String userCode);

        //上浮费设置List
        public void markUpList(String userCode);

        //上浮费设置
        public void markUpSet(String rankId,String levelId, String rankLabel,String code,String rangeId);

        //修改等级
        void updateOrderRideType(String orderId, String rideType);

        //查询订单行程金额对比
        public void notPrePrice(String cityId, String shareStatus);

        void snOrderInfoForWait(String orderId, String code);
    }
}
