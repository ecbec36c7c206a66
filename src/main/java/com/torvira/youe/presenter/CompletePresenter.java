/*
 * Runs two independent requests keyed by an order id: getSpellFriendsInfo fetches
 * SpellCarFriendBean data with a city code, and orderCoord fetches OrderCoordBean data for a
 * cycleStatus value. Each request shows the loading indicator and registers its subscription with
 * addSubscribe. Each hides the indicator in both callbacks before reporting the bean or the error
 * message to the view. The two calls share only the view and the context, so neither depends on
 * the other having run first.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.api.OrderCoordBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.CompleteContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class CompletePresenter extends RxPresenter implements CompleteContract.Presenter {
    private CompleteContract.View mView;
    private Context mContext;

    public CompletePresenter(CompleteContract.View mView, Context mContext) {
        // Only the view is checked for null; the context is passed to each RxSubscriber.
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
    }

    @Override
    public void getSpellFriendsInfo(String orderId, String cityCode) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSpellFriendsInfo(orderId, cityCode), new RxSubscriber<SpellCarFriendBean>(mContext) {
            @Override
            protected void _onNext(SpellCarFriendBean bean) {
                mView.hideL();
                mView.onGetSpellFriendsInfoSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onGetSpellFriendsInfoFailed(message);
            }
        }));
    }

    @Override
    public void orderCoord(String orderId, int cycleStatus) {
        mView.showL();
        // cycleStatus is forwarded unchanged as an int together with the order id to orderCoord.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderCoord(orderId, cycleStatus), new RxSubscriber<OrderCoordBean>(mContext) {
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
}
