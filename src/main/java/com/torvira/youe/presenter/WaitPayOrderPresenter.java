/*
 * Supports a screen for an order awaiting payment: it loads order details and spell-friends
 * information, an option-fee bean for an order, order coordinates of a given type, pay info for a
 * pay type and a passenger-order record, and it submits a result through zeroPayResult. All seven
 * methods share one shape: call showL, build the request with RetrofitHelper, run it through
 * RxManager.doSubscribe1 with an RxSubscriber on mContext, register it with addSubscribe, then
 * call hideL and forward the result or the error message to the matching view callback. The
 * requests are independent, since none reads another's result, so any ordering between them is up
 * to the view.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.api.OrderCoordBean;
import com.torvira.youe.model.bean.CKOrderOptFeeBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.PassengerOrderBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.WaitPayOrderContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class WaitPayOrderPresenter extends RxPresenter implements WaitPayOrderContract.Presenter {
    private WaitPayOrderContract.View mView;
    private Context mContext;
    /**
     * The view goes through checkNotNull, while the context is stored unchecked and shared by
     * every subscriber created here.
     */
    public WaitPayOrderPresenter(WaitPayOrderContract.View view,Context context) {
        this.mView = checkNotNull(view);
        this.mContext = context;
    }

    @Override
    public void orderInfo(String orderId) {
        mView.showL();
        // The fixed "1" second argument matches the order-info calls in the other presenters.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getOrderInfo(orderId,"1"), new RxSubscriber<MimeTripListBean>(mContext) {
            @Override
            protected void _onNext(MimeTripListBean mimeTripListBean) {
                mView.hideL();
                mView.getOrderInfoSuccess(mimeTripListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getOrderInfoFail(message);
            }
        }));
    }

    @Override
    public void getSpellFriendsInfo(String orderId,String employeeId) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSpellFriendsInfo(orderId,employeeId), new RxSubscriber<SpellCarFriendBean>(mContext) {
            @Override
            protected void _onNext(SpellCarFriendBean spellCarFriendBean) {
                mView.hideL();
                mView.onGetSpellFriendsInfoSuccess(spellCarFriendBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onGetSpellFriendsInfoFailed(message);
            }
        }));
    }

    @Override
    public void getCkOrderOptFee(int orderID,int optObject) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCkOrderOptFee(orderID,optObject), new RxSubscriber<CKOrderOptFeeBean>(mContext) {
            @Override
            protected void _onNext(CKOrderOptFeeBean ckOrderOptFeeBean) {
                mView.hideL();
                mView.getCkOrderOptFeeSuccess(ckOrderOptFeeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getCkOrderOptFeeFailed(message);
            }
        }));
    }

    @Override
    public void orderCoord(String orderId, int coordType) {
        mView.showL();
        // coordType is forwarded as given, and the returned OrderCoordBean reaches the view
        // unchanged.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderCoord(orderId,coordType), new RxSubscriber<OrderCoordBean>(mContext) {
            @Override
            protected void _onNext(OrderCoordBean orderCoordBean) {
                mView.hideL();
                mView.orderCoordSuccess(orderCoordBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.orderCoordFailed(message);
            }
        }));
    }

    @Override
    public void zeroPayResult(int payType,String orderID,String paySn,String payMoney,String payId) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().zeroPayResult(payType,orderID,paySn,payMoney,payId), new RxSubscriber<String>(mContext) {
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

    @Override
    public void orderPayInfo(String orderID,int payType) {
        mView.showL();
        // payType is turned into a String by concatenation, so 2 becomes "2". The request always
        // carries a fixed leading 1 ahead of the order id.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderPayInfo(1,orderID,payType+""), new RxSubscriber<OrderPayInfoBean>(mContext) {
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

    @Override
    public void getPassengerOrder(String orderID) {
        mView.showL();
        // Follows the same indicator pairing; the failure callback gets the message only and no
        // partial record.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getPassengerOrder(orderID), new RxSubscriber<PassengerOrderBean>(mContext) {
            @Override
            protected void _onNext(PassengerOrderBean passengerOrderBean) {
                mView.hideL();
                mView.getPassengerOrderSuccess(passengerOrderBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getPassengerOrderFail(message);
            }

        }));
    }
}
