/*
 * Presenter for the screen shown while a chartered trip waits to start. Each request method builds
 * a service call through RetrofitHelper and runs it via RxManager.doSubscribe1 with an
 * RxSubscriber tied to the stored context. It registers the result with addSubscribe and routes
 * the bean or error message to the matching success or failure method on the view. The context and
 * view are set once in the constructor and shared by all callbacks. Callbacks reach the view
 * without checking whether the screen is still alive.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitForDrivingContract;
import com.torvira.youe.model.bean.YaoQingBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

/**
 * 包车待出行页面
 */

public class SpecialWaitForDrivingPresenter extends RxPresenter implements SpecialWaitForDrivingContract.SpecialWaitForDrivingPresetner {
    /**
     * Handed to every RxSubscriber this presenter creates.
     */
    private Context mContext;
    /**
     * Receives every success and failure callback; it is never null-checked, so it must be set
     * when a request completes.
     */
    private SpecialWaitForDrivingContract.View mView;

    public SpecialWaitForDrivingPresenter(Context context, SpecialWaitForDrivingContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * 根据订单ID获取订单详情
     *
     * @param orderId 订单ID
     * @param userId  用户ID
     */
    @Override
    public void userOrderInfo(String orderId, String userId) {
        // Debug log tag shared with the other presenters' userOrderInfo; the message tells which
        // screen made the call.
        TLog.d("userOrderInfo","SpecialDriving");
        // No loading indicator here, so a slow detail query leaves the screen interactive while
        // the bean is pending.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().userOrderInfo(orderId, userId), new RxSubscriber<SpecialOrderDetailsBean>(mContext) {
            @Override
            protected void _onNext(SpecialOrderDetailsBean bean) {
                mView.queryOrderInfoSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.queryOrderInfoFail(message);
            }
        }));
    }

    /**
     * 获取 邀请乘客的信息
     *
     * @param id      ID
     * @param orderId orderId
     */
    @Override
    public void getInviteInfo(String id, String orderId) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getYaoQingInfo(id, orderId), new RxSubscriber<YaoQingBean>(mContext) {
            @Override
            protected void _onNext(YaoQingBean yaoQingBean) {
                mView.getInviteInfoSuccess(yaoQingBean);
            }

            @Override
            protected void _onError(String e) {
                mView.getInviteInfoFail(e);
            }
        }));
    }

    /**
     * 获取系统配置信息
     *
     * @param cityId 城市ID
     */
    @Override
    public void getSystemConfigBean(String cityId) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemConfigBean(cityId), new RxSubscriber<List<SysConfigBean>>(mContext) {

            @Override
            protected void _onNext(List<SysConfigBean> sysConfigBean) {
                mView.getConfigBeanSuccess(sysConfigBean);
            }

            @Override
            protected void _onError(String e) {
                mView.getConfigBeanFail(e);
            }
        }));
    }

    /**
     * 包车取消订单
     *
     * @param orderId    订单ID
     * @param cancelDesc 取消描述
     */
    @Override
    public void specialCancelOrder(String orderId, String cancelDesc) {
        // Shown before the request and hidden again in both the success and error callbacks, so
        // the indicator is cleared whichever way the call ends.
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().specialCancelOrder(orderId, cancelDesc, null), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String info) {
                mView.hideL();
                // The String returned by the cancel call is dropped; the view only learns that
                // cancellation succeeded.
                mView.specialCancelOrderSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.specialCancelOrderFail(message);
            }
        }));
    }

}
