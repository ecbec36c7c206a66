/*
 * Loads the mixed city list with no parameters. getCityListInfoMixed shows the view's loading
 * indicator and requests the list through the Retrofit service. In either callback it hides the
 * indicator before passing the list or the error message to the view. The subscription goes
 * through addSubscribe so the RxPresenter base holds it.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.CityInfoMixedContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class CityInfoMixedPresenter extends RxPresenter implements CityInfoMixedContract.Presenter {
    private CityInfoMixedContract.View mView;
    private Context mContext;

    public CityInfoMixedPresenter(Context mContext, CityInfoMixedContract.View mView) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getCityListInfoMixed() {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCityInfoMixed(), new RxSubscriber<List<CityCommonBean>>(mContext) {
            @Override
            protected void _onNext(List<CityCommonBean> modes) {
                mView.hideL();
                mView.onGetCityInfoMixedSuccess(modes);
            }

            // An error reaches the view only as a message string; the indicator is hidden first so
            // it does not stay visible after a failure.
            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onGetCityInfoMixedFailed(message);
            }
        }));
    }
}
