/*
 * Declares the view and presenter for two requests. One submits a cancellation reason code for an
 * order and the other loads a list of CommonListOrListBean items. The view has a success and a
 * failure callback for each, and each failure carries a message string.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;

import java.util.List;

public interface SpecialCancelOrderContract {
    //取消订单接口成功或失败
    interface View extends BaseView {
        //取消订单接口
        void cancelOrderReasonSuccess();

        void cancelOrderReasonFail(String msg);

        void getListDetailSuccess(List<CommonListOrListBean> libean);

        void getListDetailFail(String msg);
    }

    //取消订单接口
    interface SpecialCancelOrderPresenter extends BasePresenter {

        public void cancelOrderReason(String userId, String orderId, String code);

        public void getListDetails(String code, String cityId, String isOpen);// 跳转到列表界面开关 1 开通取消订单列表
    }
}
