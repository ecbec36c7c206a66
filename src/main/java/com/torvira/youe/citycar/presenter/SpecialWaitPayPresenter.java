/*
 * Presenter for the screen where a finished chartered order waits for payment. It loads order
 * details and the order price, and requests pre-payment data for a chosen pay type. It confirms a
 * payment result, submits orders whose discounted total is zero, and fetches the cancellation fee.
 * Each method runs a service call through RxManager.doSubscribe1 with an RxSubscriber bound to the
 * stored context and registers it with addSubscribe. It then forwards the result or error message
 * to the view without checking whether the screen is still active. All methods except the fee
 * lookup wrap the call in showL and hideL.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitPayContract;
import com.torvira.youe.model.bean.CKOrderOptFeeBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

/**
 * 包车等待支付页面
 */

public class SpecialWaitPayPresenter extends RxPresenter implements SpecialWaitPayContract.SpecialWaitPayPresenter {
    /**
     * Passed to every RxSubscriber created here.
     */
    private Context mContext;
    /**
     * Receives every callback directly; nothing checks it for null or for a finishing screen.
     */
    private SpecialWaitPayContract.View mView;

    public SpecialWaitPayPresenter(Context context, SpecialWaitPayContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * 根据订单Id获取订单信息
     *
     * @param orderId 订单ID
     * @param appoint 第二个查询参数
     */
    @Override
    public void userOrderInfo(String orderId, String appoint) {
        // The loading indicator is hidden in both callbacks before the view is notified.
        mView.showL();
        TLog.d("userOrderInfo", "waitPay");
        // appoint is sent as the second argument of the same userOrderInfo service call the other
        // presenters use with a user ID.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().userOrderInfo(orderId, appoint), new RxSubscriber<SpecialOrderDetailsBean>(mContext) {
            @Override
            protected void _onNext(SpecialOrderDetailsBean bean) {
                mView.hideL();
                mView.queryOrderInfoSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.queryOrderInfoFail(message);
            }
        }));
    }

    /**
     * 支付状态接口，判断支付是否成功
     *
     * @param orderSn    订单编号
     * @param totalFee   支付金额
     */
    @Override
    public void checkPayResult(Integer orderSn, double totalFee) {
        // Unlike the other calls, the order number here is an Integer and the amount a double,
        // passed to the service as given.
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().checkPayResult(orderSn, totalFee), new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String payId) {
                mView.hideL();
                mView.checkPayResultSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.checkPayResultFail(message);
            }
        }));

    }

    /**
     * 统一预支付接口
     *
     * @param payType 支付类型
     * @param orderId 订单编号
     * @param type    订单类型
     */
    @Override
    public void orderPayInfo(int payType, String orderId, String type) {
        mView.showL();
        // The OrderPayInfoBean is forwarded as is; this presenter does not start any payment
        // itself.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderPayInfo(payType,orderId , type), new RxSubscriber<OrderPayInfoBean>(mContext) {

            @Override
            protected void _onNext(OrderPayInfoBean orderPayInfoBean) {
                mView.hideL();
                mView.orderPayInfoSuccess(orderPayInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.orderPayInfoFail(message);
            }
        }));
    }

    /**
     * 查询订单价格
     *
     * @param orderSn 订单编号
     */
    @Override
    public void findSnPrice(String orderSn) {
        mView.showL();
        // Returns a single SpecialPriceBean for the order, whereas notPrePrice in the
        // waiting-order presenter returns a list.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().findSnPrice(orderSn), new RxSubscriber<SpecialPriceBean>(mContext) {

            @Override
            protected void _onNext(SpecialPriceBean specialPriceBean) {
                mView.hideL();
                mView.findSnPriceSuccess(specialPriceBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.findSnPriceFail(message);
            }
        }));
    }

    /**
     * 优惠后0元的，提交表单
     *
     * @param payType    支付类型
     * @param cKPayId    支付Id
     * @param couponId   优惠券Id
     * @param couponName 优惠券名称
     * @param orderSn    订单编号
     */
    @Override
    public void zeroPayResult(int payType, String cKPayId, String couponId, String couponName, String orderSn) {
        mView.showL();
        // All five values are forwarded in order, and the server's String reply is dropped on
        // success.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().zeroPayResult(payType, cKPayId, couponId, couponName, orderSn), new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String s) {
                mView.hideL();
                mView.zeroPayResultSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.zeroPayResultFail(message);
            }
        }));
    }

    /**
     * 获取包车取消手续费接口，费用类型固定传 2
     *
     * @param orderType 订单类型
     * @param feeType   费用类型（未使用）
     */
    @Override
    public void getCkOrderOptFee(int orderType, int feeType) {
        // No loading indicator is shown, and the fee bean reaches the view unchanged.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCkOrderOptFee(orderType, 2), new RxSubscriber<CKOrderOptFeeBean>(mContext) {

            @Override
            protected void _onNext(CKOrderOptFeeBean ckOrderOptFeeBean) {
                mView.getCkOrderOptFeeSuccess(ckOrderOptFeeBean);
            }

            @Override
            protected void _onError(String e) {
                mView.getCkOrderOptFeeFail(e);
            }
        }));
    }

}
