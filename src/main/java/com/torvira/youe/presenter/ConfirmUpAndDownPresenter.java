/*
 * Runs six independent fence and route queries for a View: geo-fence info by city and area,
 * up/down car addresses by city and area, fences by code, a matrix between two codes, a route
 * between two fence ids, and fences by city plus a second value. Each method builds a Retrofit
 * call from RetrofitHelper, runs it through RxManager.doSubscribe1 with an RxSubscriber bound to
 * mContext, and registers it with addSubscribe. Success hands the list to the matching View
 * callback, and failure hands over the error message. No call depends on another, and the only
 * shared state is the View and the Context.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.api.MatrixBean;
import com.torvira.youe.citycar.model.GeoFenceBean;
import com.torvira.youe.citycar.model.RouteByEleFenceBean;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.ConfirmUpAndDownContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class ConfirmUpAndDownPresenter extends RxPresenter implements ConfirmUpAndDownContract.Presenter {

    /**
     * Receives every success, failure and loading callback; it is set once in the constructor.
     */
    private ConfirmUpAndDownContract.View mView;
    private Context mContext;

    /**
     * The View goes through checkNotNull before it is stored; the Context is stored as given and
     * reused by every RxSubscriber.
     */
    public ConfirmUpAndDownPresenter(Context mContext, ConfirmUpAndDownContract.View mView) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * Runs without showL/hideL, so the View shows no loading state for this query.
     */
    @Override
    public void getGeoFenceInfo(String cityCode, String areaId) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getGeoFenceInfo(cityCode, areaId), new RxSubscriber<List<GeoFenceBean>>(mContext) {
            @Override
            protected void _onNext(List<GeoFenceBean> baesBeen) {
                mView.getGeoFenceInfoSuccess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.getGeoFenceInfoFailed(message);
            }
        }));
    }

    /**
     * Follows the same pattern as getGeoFenceInfo, also without a loading indicator, and delivers
     * a ChooseAddressBean list.
     */
    @Override
    public void getUpDownCarAddressInfo_n(String cityCode, String areaId) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getUpDownCarAddressInfo_n(cityCode, areaId), new RxSubscriber<List<ChooseAddressBean>>(mContext) {
            @Override
            protected void _onNext(List<ChooseAddressBean> baesBeen) {
                mView.getUpDownCarAddressInfo_nSuccess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.getUpDownCarAddressInfo_nFailed(message);
            }
        }));
    }
    /**
     * showL is called before the request is built, and both _onNext and _onError call hideL before
     * the result callback, so the indicator is cleared on either outcome before the View acts on
     * the result.
     */
    @Override
    public void getGeoFenceInfoByCode(String geoFenceCode) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().geoFenceForByCode(geoFenceCode), new RxSubscriber<List<GeoFenceBean>>(mContext) {
            @Override
            protected void _onNext(List<GeoFenceBean> baesBeen) {
                mView.hideL();
                mView.getFenceInfoByCodeSuccess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getFenceInfoByCodeFailed(message);
            }
        }));
    }

    /**
     * Sends the depart and arrive codes in that order and gets back a MatrixBean list; loading is
     * shown and cleared as in getGeoFenceInfoByCode.
     */
    @Override
    public void matrix(final  String departCode, String arriveCode) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().matrix(departCode, arriveCode), new RxSubscriber<List<MatrixBean>>(mContext) {
            @Override
            protected void _onNext(List<MatrixBean> baesBeen) {
                mView.hideL();
                mView.matrixSuccess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.matrixFailed(message);
            }
        }));
    }

    /**
     * Passes both fence ids through unchanged, in depart-then-arrive order.
     */
    @Override
    public void getRouteByEleFence(String departOnId, String arriveOnId) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getRouteByEleFence(departOnId, arriveOnId), new RxSubscriber<List<RouteByEleFenceBean>>(mContext) {
            @Override
            protected void _onNext(List<RouteByEleFenceBean> baesBeen) {
                mView.hideL();
                mView.getRouteByEleFenceSuccess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getRouteByEleFenceFailed(message);
            }
        }));
    }

    /**
     * Both arguments are forwarded untouched; this method and getGeoFenceInfoByCode both yield
     * GeoFenceBean lists but report to separate View callbacks.
     */
    @Override
    public void getGeoFenceInfoById(String cityCode, String lon) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getGeoFenceInfoById(cityCode, lon), new RxSubscriber<List<GeoFenceBean>>(mContext) {
            @Override
            protected void _onNext(List<GeoFenceBean> baesBeen) {
                mView.hideL();
                mView.getGeoFenceInfoByIdSuccess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getGeoFenceInfoByIdFailed(message);
            }
        }));
    }
}
