/*
 * Declares the wait screen's callbacks and presenter requests. Three requests take the order id as
 * text, and the trip list is fetched by service type and page number.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.MimeTripListBean;

import java.util.List;

/**
 * Waiting for a driver to take an intercity order: the order, ordering again, cancelling, and the
 * user's trips.
 */
public interface WaitOrderContract {

    interface View extends BaseView {
        void getOrderInfoSuccess(MimeTripListBean bean);

        void getOrderInfoFail(String message);

        void reOrderSuccess(MimeTripListBean bean);

        void reOrderFailed(String message);

        /**
         * Carries no data, unlike reOrderSuccess, which returns the new order as a
         * MimeTripListBean.
         */
        void cancelOrderSuccess();

        void cancelOrderFail(String message);

        void getMimeTripListSuccess(List<MimeTripListBean> list);

        void getMimeTripListFail(String message);
    }

    interface Presenter extends BasePresenter {
        void getOrderInfo(String orderId);

        void reOrder(String orderId);

        void cancelOrder(String orderId);

        /**
         * serviceType and pageNo are ints, and each call returns one page as a List.
         */
        void getMimeTripList(String userId, int serviceType, int pageNo);
    }
}
