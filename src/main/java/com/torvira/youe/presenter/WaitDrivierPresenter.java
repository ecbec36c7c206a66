/*
 * Backs a screen that waits on a driver for an order: it loads order details and spell-friends
 * information, polls the driver's location, fetches a small-number bean, reads system
 * configuration by type and cancels the order. All six methods share one pattern: build the call
 * with RetrofitHelper, run it through RxManager.doSubscribe1 with an RxSubscriber on mContext,
 * register it with addSubscribe, then report the result or the error message to the view. Three of
 * them (order details, spell friends, cancel) call showL first and hideL in both callbacks; the
 * other three touch neither. No state is shared between the calls beyond the view and context.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.model.bean.DiriverLocationBean;
import com.torvira.youe.model.bean.MiKangyunBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.WaitDrivierContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class WaitDrivierPresenter extends RxPresenter implements WaitDrivierContract.Presenter {
    private WaitDrivierContract.View mView;
    private Context mContext;
    /**
     * Takes the view first and the context second. The view passes through checkNotNull, while the
     * context is stored unchecked and given to every RxSubscriber.
     */
    public WaitDrivierPresenter(WaitDrivierContract.View view,Context context) {
        this.mView = checkNotNull(view);
        this.mContext = context;
    }
    @Override
    public void getOrderDetailInfo(String orderId) {
        // The showL/hideL pairing across both callbacks keeps the indicator from staying up after
        // a failure, and any new branch must keep it.
        mView.showL();
        // The second argument is the fixed string "1", the same value used by the order-info calls
        // in the other presenters here.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getOrderInfo(orderId,"1"), new RxSubscriber<MimeTripListBean>(mContext) {
            @Override
            protected void _onNext(MimeTripListBean mimeTripListBean) {
                mView.hideL();
                mView.onGetOrderDetailInfoSuccess(mimeTripListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onGetOrderDetailInfoFailed(message);
            }
        }));
    }

    @Override
    public void getSpellFriendsInfo(String orderId,String employeeId,String orderStatus) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSpellFriendsInfo(orderId,employeeId), new RxSubscriber<SpellCarFriendBean>(mContext) {
            @Override
            protected void _onNext(SpellCarFriendBean spellCarFriendBean) {
                mView.hideL();
                mView.onGetSpellFriendsInfoSuccess(spellCarFriendBean,orderStatus);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onGetSpellFriendsInfoFailed(message);
            }
        }));
    }

    @Override
    public void upDateDiriverLocation(String orderId) {
        // No indicator is shown, and each call adds a new subscription. Repeated calls can
        // therefore overlap, and their results arrive in whatever order the requests finish.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getDiriverLocation(orderId), new RxSubscriber<DiriverLocationBean>(mContext) {
            @Override
            protected void _onNext(DiriverLocationBean diriverLocationBean) {
                mView.onUpDateDiriverLocationSuccess(diriverLocationBean);
            }

            @Override
            protected void _onError(String message) {
                mView.onUpDateDiriverLocationFailed(message);
            }
        }));
    }

    @Override
    public void getMikangSmallNumber(String orderId) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getMikangyunSmallNumber(orderId), new RxSubscriber<MiKangyunBean>(mContext) {
            @Override
            protected void _onNext(MiKangyunBean miKangyunBean) {
                mView.onGetMikangyunSmallNumberSuccess(miKangyunBean);
            }

            @Override
            protected void _onError(String message) {
                mView.onGetMikangyunSmallNumberFaild(message);
            }
        }));
    }

    @Override
    public void getSystemConfigBean(String cType) {
        // cType is passed straight to the call, and the returned list goes to the view without
        // filtering.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemConfigBean(cType), new RxSubscriber<List<SysConfigBean>>(mContext) {
            @Override
            protected void _onNext(List<SysConfigBean> sysConfigBeans) {
                mView.getConfigBeanSuccess(sysConfigBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.getConfigBeanFail(message);
            }
        }));
    }

    @Override
    public void cancelOrder(String orderId) {
        // Sends the same cancel request as WaitOrderPresenter.cancelOrder, wrapped in the same
        // indicator pairing.
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().cancel_Order(orderId), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                mView.hideL();
                mView.cancelOrderSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.cancelOrderFail(message);
            }
        }));
    }
}
