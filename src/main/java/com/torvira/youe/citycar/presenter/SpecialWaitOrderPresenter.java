/*
 * Presenter for the screen where a chartered order waits for a driver to take it. It covers order
 * details, re-sending the order, automatic and manual cancellation, and status lookup. It also
 * handles switching the vehicle type and fare mark-up configuration, lists and submission. Every
 * method follows one pattern: build the service call, run it through RxManager.doSubscribe1 with
 * an RxSubscriber, and register it with addSubscribe. Each callback first asks reference() whether
 * the hosting activity is finishing and calls the view only when it is not. Several methods also
 * show a loading indicator before the call and hide it in both callbacks before that check.
 */
package com.torvira.youe.citycar.presenter;

import android.app.Activity;
import android.content.Context;

import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.model.SpecialReOrderBean;
import com.torvira.youe.citycar.model.SpecialWaitOrderBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitOrderContract;
import com.torvira.youe.model.bean.MarkUpConfBean;
import com.torvira.youe.model.bean.MarkUpItem;
import com.torvira.youe.model.bean.SpecialOrderStatusBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 包车等待抢单页面
 */

public class SpecialWaitOrderPresenter extends RxPresenter implements SpecialWaitOrderContract.SepcialWaitOrderPresenter {
    /**
     * Strong reference kept for constructing RxSubscribers; the weak reference below wraps this
     * same object.
     */
    private Context mContext;
    private SpecialWaitOrderContract.View mView;
    /**
     * Used only by reference() to look up the activity when a response arrives.
     */
    private WeakReference<Context> weakReference;

    /**
     * Whether the referenced activity is finishing
     */
    private boolean reference() {
        Activity activity = (Activity) weakReference.get();
        return activity.isFinishing();
    }

    public SpecialWaitOrderPresenter(Context context, SpecialWaitOrderContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Wraps the same context passed in, so reference() inspects the activity that created this
        // presenter.
        weakReference = new WeakReference<>(mContext);
    }

    @Override
    public void userOrderInfo(String orderId, String userId) {
        // showL here is matched by hideL in both callbacks below.
        mView.showL();
        TLog.d("userOrderInfo", "waitOrder");
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().userOrderInfo(orderId, userId), new RxSubscriber<SpecialOrderDetailsBean>(mContext) {
            @Override
            protected void _onNext(SpecialOrderDetailsBean bean) {
                // hideL runs before the finishing check, so the indicator is cleared even when the
                // result itself is discarded.
                mView.hideL();
                if (!reference()) {
                    mView.queryOrderInfoSuccess(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                if (!reference()) {
                    mView.queryOrderInfoFail(message);
                }
            }
        }));
    }

    /**
     * 重新发单
     *
     * @param orderId 订单编号
     */
    @Override
    public void cityCarReOrder(String orderId) {
        // Runs without a loading indicator; only the finishing check guards the callbacks.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().cityCarReOrder(orderId), new RxSubscriber<SpecialReOrderBean>(mContext) {
            @Override
            protected void _onNext(SpecialReOrderBean specialReOrderBean) {
                if (!reference()) {
                    mView.reOrderSuccess(specialReOrderBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (!reference()) {
                    mView.reOrderFail(message);
                }
            }
        }));
    }

    /**
     * 取消订单
     *
     * @param orderId 订单编号
     */
    @Override
    public void specialAutoCancelOrder(String orderId) {
        mView.showL();
        // Takes only the order number and returns a BaseBean, unlike specialCancelOrder, which
        // also sends a cancel description.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().specialAutoCancelOrder(orderId), new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.hideL();
                if (!reference()) {
                    mView.autoCancelSpecialSuccess(baseBean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                if (!reference()) {
                    mView.autoCancelSpecialFail(message);
                }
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
        mView.showL();
        // The third argument of the service call is always null here.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().specialCancelOrder(orderId, cancelDesc, null), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String info) {
                mView.hideL();
                if (!reference()) {
                    // The String result is not forwarded; the view is only told the cancel
                    // succeeded.
                    mView.specialCancelOrderSuccess();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                if (!reference()) {
                    mView.specialCancelOrderFail(message);
                }
            }
        }));
    }


    /**
     * 获取订单状态
     *
     * @param orderId 订单编号
     */
    @Override
    public void getOrderStatus(String orderId) {
        // No loading indicator is shown, so this status lookup can run repeatedly without flashing
        // a dialog.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getOrderStatus(orderId), new RxSubscriber<SpecialOrderStatusBean>(mContext) {
            @Override
            protected void _onNext(SpecialOrderStatusBean specialOrderStatusBean) {
                if (!reference()) {
                    mView.getOrderStatusSuccess(specialOrderStatusBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (!reference()) {
                    mView.getOrderStatusFail(message);
                }
            }
        }));
    }

    /**
     * 获取等车超时页面订单详情
     *
     * @param orderId 订单编号
     * @param userId  用户ID
     */
    @Override
    public void snOrderInfoForWait(String orderId, String userId) {
        // Fetches the SpecialWaitOrderBean for the wait-timeout view; the indicator is hidden in
        // both outcomes before the finishing check.
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().snOrderInfoForWait(orderId, userId), new RxSubscriber<SpecialWaitOrderBean>(mContext) {

            @Override
            protected void _onNext(SpecialWaitOrderBean specialWaitOrderBean) {
                mView.hideL();
                if (!reference()) {
                    mView.snOrderInfoForWaitSuccess(specialWaitOrderBean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                if (!reference()) {
                    mView.snOrderInfoForWaitFailed(message);
                }
            }
        }));
    }

    /**
     * 查询车辆可选类型
     *
     * @param orderSn  订单编号
     * @param cityCode 城市编号
     */
    @Override
    public void notPrePrice(String orderSn, String cityCode) {
        // The whole List<SpecialPriceBean> is handed to the view unchanged, including when it is
        // empty.
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().notPrePrice(orderSn, cityCode), new RxSubscriber<List<SpecialPriceBean>>(mContext) {

            @Override
            protected void _onNext(List<SpecialPriceBean> list) {
                mView.hideL();
                if (!reference()) {
                    mView.notPrePriceSuccess(list);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                if (!reference()) {
                    mView.notPrePriceFailed(message);
                }
            }
        }));
    }

    /**
     * 用车类型切换
     *
     * @param orderSn  订单编号
     * @param rideType 包车类型
     */
    @Override
    public void updateOrderRideType(String orderSn, String rideType) {
        mView.showL();
        // The String the server returns is passed straight to updateOrderRideTypeSuccess.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().updateOrderRideType(orderSn, rideType), new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String string) {
                mView.hideL();
                if (!reference()) {
                    mView.updateOrderRideTypeSuccess(string);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                if (!reference()) {
                    mView.updateOrderRideTypeFailed(message);
                }
            }
        }));
    }

    /**
     * 加价活动配置
     *
     * @param cityCode 城市编号
     */
    @Override
    public void markUpConf(String cityCode) {
        // Fetched without a loading indicator, unlike markUpList below.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().markUpConf(cityCode), new RxSubscriber<MarkUpConfBean>(mContext) {

            @Override
            protected void _onNext(MarkUpConfBean markUpConfBean) {
                if (!reference()) {
                    mView.markUpConfSuccess(markUpConfBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (!reference()) {
                    mView.markUpConfFailed(message);
                }
            }
        }));

    }

    /**
     * 活动列表
     *
     * @param cityCode 城市编号
     */
    @Override
    public void markUpList(String cityCode) {
        mView.showL();
        // Declared as ArrayList rather than List, so the view's markUpListSuccess receives the
        // concrete type.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().markUpList(cityCode), new RxSubscriber<ArrayList<MarkUpItem>>(mContext) {

            @Override
            protected void _onNext(ArrayList<MarkUpItem> list) {
                mView.hideL();
                if (!reference()) {
                    mView.markUpListSuccess(list);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                if (!reference()) {
                    mView.markUpListFailed(message);
                }
            }
        }));

    }

    /**
     * 乘客自己加价
     *
     * @param orderSn         订单编号
     * @param strivePrice     加价金额
     * @param striveDis       加价公里数
     * @param striveCityID    城市编号
     * @param striveActivitie 活动编号
     */
    @Override
    public void markUpSet(String orderSn, String strivePrice, String striveDis, String striveCityID, String striveActivitie) {
        mView.showL();
        // The five string arguments are forwarded in the same order the method receives them; no
        // values are checked or converted here.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().markUpSet(orderSn, strivePrice, striveDis, striveCityID, striveActivitie), new RxSubscriber<BaseBean>(mContext) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.hideL();
                if (!reference()) {
                    mView.markUpSetSuccess(baseBean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                if (!reference()) {
                    mView.markUpSetFailed(message);
                }
            }
        }));
    }
}
