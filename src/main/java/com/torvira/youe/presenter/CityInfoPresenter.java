/*
 * Loads a city list for a postType and city code. getCityListInfo shows the view's loading
 * indicator and requests the list through the Retrofit service. In either callback it hides the
 * indicator before passing the list or the error message to the view. The subscription is
 * registered with addSubscribe on the RxPresenter base.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.CityInfoContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class CityInfoPresenter extends RxPresenter implements CityInfoContract.Presenter {
    private CityInfoContract.View mView;
    private Context mContext;

    public CityInfoPresenter(Context mContext, CityInfoContract.View mView) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getCityListInfo(String postType, String cityCode) {
        // postType and cityCode are passed to getCityList unchanged, and the list reaches
        // onGetCityInfoSuccess as received.
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCityList(postType, cityCode), new RxSubscriber<List<CityCommonBean>>(mContext) {
            @Override
            protected void _onNext(List<CityCommonBean> list) {
                mView.hideL();
                mView.onGetCityInfoSuccess(list);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onGetCityInfoFailed(message);
            }
        }));
    }

}
