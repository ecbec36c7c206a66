/*
 * Fetches detail entries for a driver, mchId and order code, then passes them to a View. getMes
 * uses RxManager.doSubscribe rather than doSubscribe1, so the subscriber receives the whole
 * HttpResult wrapper, and the entry list is read from it with getRes.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.HttpResult;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.DriverMesContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class DriverMesPresenter extends RxPresenter implements DriverMesContract.Presenter {
    private Context context;
    private DriverMesContract.View view;
    public DriverMesPresenter(Context context, DriverMesContract.View view){
        this.context=context;
        this.view=view;
    }
    /**
     * Both outcomes call hideL before the View callback. getMesSuccess receives only the payload
     * taken from getRes, not the wrapper.
     */
    @Override
    public void getMes(String driverId, String mchId, String orderCode) {
        addSubscribe(RxManager.getInstance().
                doSubscribe(RetrofitHelper.getInstance().create().getListDetails(driverId, mchId, orderCode)
                        , new RxSubscriber<HttpResult<List<CommonListOrListBean>>>(context) {
                            @Override
                            protected void _onNext(HttpResult<List<CommonListOrListBean>> listHttpResult) {
                                view.hideL();
                                view.getMesSuccess(listHttpResult.getRes());
                            }

                            @Override
                            protected void _onError(String message) {
                                view.hideL();
                                view.getMesFailed(message);
                            }
                        }));

    }
}
