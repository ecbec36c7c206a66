/*
 * Loads system information for the about screen. getSystemInfo shows the view's loading indicator
 * and requests data for the given postType through the Retrofit service. Each callback hides the
 * indicator before passing the SystemInfoBean or the error message to the view. The subscription
 * is registered with addSubscribe on the RxPresenter base.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.AboutYEContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class AboutYePresenter extends RxPresenter implements AboutYEContract.Presenter {

    private AboutYEContract.View mView;
    private Context mContext;

    public AboutYePresenter(Context mContext, AboutYEContract.View mView) {
        this.mContext = mContext;
        // Only the view is null-checked; the context is kept so that each RxSubscriber can be
        // built with it.
        this.mView = checkNotNull(mView);
    }

    @Override
    public void getSystemInfo(String postType) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemInfo(postType), new RxSubscriber<SystemInfoBean>(mContext) {
            @Override
            protected void _onNext(SystemInfoBean systemInfoBeen) {
                mView.hideL();
                mView.onGetSystemInfoSuccess(systemInfoBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onGetSystemInfoFailed(message);
            }
        }));
    }
}
