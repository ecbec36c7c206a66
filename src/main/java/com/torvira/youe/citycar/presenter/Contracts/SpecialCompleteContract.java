/*
 * Declares the view and presenter for a finished order. The presenter looks up the price by order
 * number and the order details by id and code. The view gets a SpecialPriceBean or a
 * SpecialOrderDetailsBean on success, or a message string on failure.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;

public interface SpecialCompleteContract {
    interface View extends BaseView {
        //查询金额
        void findSnPriceSuccess(SpecialPriceBean bean);
        void findSnPriceFail(String msg);

        //查询订单详情
        void queryOrderInfoSuccess(SpecialOrderDetailsBean bean);
        void queryOrderInfoFail(String msg);
    }

    interface SpecialCompletePresenter extends BasePresenter {
        //查询金额
        public void findSnPrice(String orderSn);

        //查询订单详情
        public void userOrderInfo(String orderId, String code);
    }
}
