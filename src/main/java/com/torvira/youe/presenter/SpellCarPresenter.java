/*
 * Backs the carpool screen with two server checks: whether the chosen city has service, and
 * whether an order may be placed for a rider class. Each check shows the view's loading state,
 * runs the Retrofit call through RxManager and registers the subscription via addSubscribe. On
 * either outcome it hides loading before calling the matching success or failure method on the
 * view.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.SpellCarContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class SpellCarPresenter extends RxPresenter implements SpellCarContract.Presenter {

    private SpellCarContract.View mView;
    private Context mContext;

    public SpellCarPresenter(Context mContext, SpellCarContract.View mView) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void isOpenCityService(int cityid, String cityname) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().isOpenCityService(cityid, cityname),
                new RxSubscriber<IsOpenCityBean>(mContext) {
                    @Override
                    protected void _onNext(IsOpenCityBean bean) {
                        mView.hideL();
                        mView.isOpenCitySuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.hideL();
                        mView.isOpenCityFailed(message);
                    }
                }));
    }

    @Override
    public void isCanOrder(String orderId, int riderClass) {
        mView.showL();
        // The BaseBean result is passed to the view as is; the presenter does not inspect its
        // contents.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().isCanOrder(orderId, riderClass), new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.hideL();
                mView.isCanOrderSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.isCanOrderFail(message);
            }
        }));
    }
}
