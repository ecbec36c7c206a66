/*
 * Backs a screen where a placed order is waiting: it loads one order's details, resubmits the
 * order, cancels it and fetches the user's trip list. Each call is built with RetrofitHelper, run
 * through RxManager.doSubscribe1 with an RxSubscriber on mContext and registered with
 * addSubscribe, and success or the error message goes to a matching view callback. getOrderInfo
 * and cancelOrder bracket the request with showL and hideL, while reOrder and getMimeTripList show
 * no indicator.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.App;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.WaitOrderContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class WaitOrderPresenter extends RxPresenter implements WaitOrderContract.Presenter {
    private WaitOrderContract.View mView;
    private Context mContext;
    /**
     * The view goes through checkNotNull, while the context is stored as given and passed to each
     * RxSubscriber.
     */
    public WaitOrderPresenter(WaitOrderContract.View view,Context context) {
        this.mView = checkNotNull(view);
        this.mContext = context;
    }
    @Override
    public void getOrderInfo(String orderId) {
        mView.showL();
        // The fixed "1" argument matches the order-info calls in the other presenters.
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
    public void reOrder(String orderId) {
        // The resubmitted order comes back as a MimeTripListBean and goes to reOrderSuccess; on
        // failure only the message is forwarded.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().reOrder(orderId), new RxSubscriber<MimeTripListBean>(mContext) {
            @Override
            protected void _onNext(MimeTripListBean mimeTripListBean) {
                mView.reOrderSuccess(mimeTripListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.reOrderFailed(message);
            }
        }));
    }

    @Override
    public void cancelOrder(String orderId) {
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

    @Override
    public void getMimeTripList(String userId,int serviceType, int pageNo) {
        App.getInstance();
        // Always requests service type 5, first page, for the logged-in user
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getMimeTripList(App.mUserInfoBean.getEmployee_id(),5,1), new RxSubscriber<List<MimeTripListBean>>(mContext) {
            @Override
            protected void _onNext(List<MimeTripListBean> list) {
                mView.getMimeTripListSuccess(list);
            }

            @Override
            protected void _onError(String message) {
                mView.getMimeTripListFail(message);
            }
        }));
    }
}
