/*
 * Declares the view and presenter for rating an order and reloading its details. assessOrder sends
 * an int code, three int star values, a comment and a second code. The view then learns of success
 * or gets a failure message.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;

public interface SpecialWaitEvaluateContract {
    interface View extends BaseView {
        void assessSuccess();
        void assessFail(String msg);

        //查询订单详情
        void queryOrderInfoSuccess(SpecialOrderDetailsBean bean);
        void queryOrderInfoFail(String msg);
    }

    interface SpecialWaitEvaluatePresenter extends BasePresenter {
        void assessOrder(int code ,int star1 ,int star2 , int star3 ,String cmt,String code5);

        //查询订单详情
        public void userOrderInfo(String orderId, String code);
    }
}
