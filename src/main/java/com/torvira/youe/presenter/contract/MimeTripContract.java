/*
 * Declares the order-list lookups: the trip list for a phone, the transfer cost list for a phone,
 * and the ongoing orders. Each has a success callback on the View carrying a typed list and a
 * failure callback carrying a message.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.api.TransferListBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.model.bean.MimeTripListBean;

import java.util.List;

public interface MimeTripContract {
    interface View extends BaseView {

        void onGetMimeTripListSuccess(List<MimeTripListBean> mimeTripListBeanList);
        void onGetMimeTripListFailed(String message);

        /**查询租车和接机单转移费用**/
        void onGetTransferListSuccess(List<TransferListBean> transferListBeanList);
        void onGetTransferListFail(String message);

        void getCkOngoingOrderSuccess(List<CKOngoingOrderBean> ckOngoingOrderBeanList);

        void getCkOngoingOrderFailed(String message);
    }

    interface Presenter extends BasePresenter {
        /***获取订单列表**/
        void getMimeTripListInfo(String userPhone,int passengerType,int step);

        /**查询租车和接机单转移费用**/
        void getTransferList(String userPhone,int fromType,int status);

        /**
         * 访问查询未完成订单
         */
        void getCkOngoingOrder(int diffInfo);
    }
}
