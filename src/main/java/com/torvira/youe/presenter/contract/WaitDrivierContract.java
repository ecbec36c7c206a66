/*
 * Declares the requests made while waiting for a driver. These are cancelling the order, reading a
 * system configuration key, loading order details, fetching pcc companion info, getting a
 * Mikangyun small number, and refreshing the driver's location. Each has a typed success callback
 * and a message-bearing failure callback on the View, and the contract holds no shared state.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.model.bean.DiriverLocationBean;
import com.torvira.youe.model.bean.MiKangyunBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;

import java.util.List;

public interface WaitDrivierContract {
    interface View extends BaseView {

        void cancelOrderSuccess();

        void cancelOrderFail(String msg);

        /**
         * The configuration arrives as a list of SysConfigBean even though the request takes a
         * single key.
         */
        void getConfigBeanSuccess(List<SysConfigBean> configBeen);

        void getConfigBeanFail(String msg);

        void onGetOrderDetailInfoSuccess(MimeTripListBean mimeTripListBean);
        void onGetOrderDetailInfoFailed(String msg);

        /**
         * The success callback also receives an orderId string alongside the bean.
         */
        void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBean, String orderId);
        void onGetSpellFriendsInfoFailed(String msg);

        void onGetMikangyunSmallNumberSuccess(MiKangyunBean miKangyunBean);
        void onGetMikangyunSmallNumberFaild(String msg);

        void onUpDateDiriverLocationSuccess(DiriverLocationBean diriverLocationBean);
        void onUpDateDiriverLocationFailed(String msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the local order number as a string.
         */
        void cancelOrder(String localOrderNoStr);

        void getSystemConfigBean(String key);

        void getOrderDetailInfo(String orderId);

        /**
         * This variant takes a third argument, orderType, beyond the company and driver IDs used
         * in CompleteContract.
         */
        void getSpellFriendsInfo(String companyId, String pccDriverId, String orderType);

        void getMikangSmallNumber(String orderId);

        /**
         * Takes only the driver ID string; the location arrives as a DiriverLocationBean.
         */
        void upDateDiriverLocation(String driverId);
    }
}
