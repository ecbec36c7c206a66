/*
 * Declares the view and presenter for an order that is awaiting its driver. The presenter cancels
 * by order id and reason, loads the order details, fetches invite data by user and city, and reads
 * the system configuration for a city. Each request has a success callback and a failure callback
 * with a message in the view. Where data comes back, it arrives as a SpecialOrderDetailsBean, a
 * YaoQingBean or a list of SysConfigBean.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.model.bean.YaoQingBean;

import java.util.List;

public interface SpecialWaitForDrivingContract {
    interface View extends BaseView {
        void specialCancelOrderSuccess();
        void specialCancelOrderFail(String msg);

        //查看成功和失败
        void queryOrderInfoSuccess(SpecialOrderDetailsBean bean);
        void queryOrderInfoFail(String msg);

        //查看邀请相关页面处理
        void getInviteInfoSuccess(YaoQingBean bean);
        void getInviteInfoFail(String msg);

        //获取系统维护信息
        void getConfigBeanSuccess(List<SysConfigBean> bean);
        void getConfigBeanFail(String msg);

    }

    interface SpecialWaitForDrivingPresetner extends BasePresenter {
        void specialCancelOrder(String orderId, String reason);
        void userOrderInfo(String orderId, String code);
        void getInviteInfo(String userId, String cityId);

        void getSystemConfigBean(String cityId);
    }
}
