/*
 * Fetches address and geofence data for the address chooser and passes each result or error
 * message to the view. The two address lookups show the loading indicator and hide it in both
 * callbacks. They set isTuijian to true and fill in city details on every returned
 * ChooseAddressBean before handing a new list to the view. The monitor and geofence calls leave
 * the indicator alone and forward results unchanged. Every request is registered with addSubscribe
 * on the RxPresenter base.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.api.FenceMonitorBean;
import com.torvira.youe.citycar.model.GeoFenceBean;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.ChooseUpDownAddressContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressPresenter extends RxPresenter implements ChooseUpDownAddressContract.Presenter {
    private ChooseUpDownAddressContract.View mView;
    private Context mContext;

    public ChooseAddressPresenter(Context mContext, ChooseUpDownAddressContract.View mView) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
        this.mView = mView;
    }


    /**
     * The parameters are final because the anonymous subscriber reads localCityCode, addressFlag
     * and cityName when the response arrives.
     */
    @Override
    public void getUpDownAddress(final String localCityCode, final String addressFlag, String postType, final String cityName) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getUpDownAddressInfo(localCityCode, addressFlag, postType), new RxSubscriber<List<ChooseAddressBean>>(mContext) {
            @Override
            protected void _onNext(List<ChooseAddressBean> chooseAddressBeen) {
                mView.hideL();
                // Each bean is updated in place and added to a new list in the order the server
                // returned them; an empty response gives the view an empty list.
                List<ChooseAddressBean> successList = new ArrayList<>();
                for (ChooseAddressBean addressBean : chooseAddressBeen) {
                    addressBean.isTuijian = true;
                    // Both the city code and the ad code are set from the caller's localCityCode.
                    addressBean.setCityCode(localCityCode);
                    addressBean.setAdCode(localCityCode);
                    addressBean.cityName = cityName;
                    successList.add(addressBean);
                }
                mView.onGetAddressInfoSuccess(successList);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                // The failure callback also receives this call's addressFlag, so the view gets it
                // together with the message.
                mView.onGetAddressInfoFailed(message, addressFlag);
            }
        }));
    }

    @Override
    public void getUpDownCarAddressInfo_n(String start_addr, String direction, final String cityName) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getUpDownCarAddressInfo_n(start_addr, direction), new RxSubscriber<List<ChooseAddressBean>>(mContext) {
            @Override
            protected void _onNext(List<ChooseAddressBean> chooseAddressBeen) {
                mView.hideL();
                List<ChooseAddressBean> successList = new ArrayList<>();
                for (ChooseAddressBean addressBean : chooseAddressBeen) {
                    addressBean.isTuijian = true;
                    addressBean.setAdCode(addressBean.getRegion_code());
                    addressBean.cityName = cityName;
                    successList.add(addressBean);
                }
                mView.getUpDownCarAddressInfo_nSuccess(successList);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getUpDownCarAddressInfo_nFailed(message);
            }
        }));
    }

    /**
     * monitorBeta and the three geofence lookups below show no loading indicator and forward the
     * server result or error message to the view unchanged.
     */
    @Override
    public void monitorBeta(String cityCode, String address) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().monitorBeta(cityCode, address), new RxSubscriber<FenceMonitorBean>(mContext) {
            @Override
            protected void _onNext(FenceMonitorBean bean) {
                mView.monitorBetaSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.monitorBetaFailed(message);
            }
        }));
    }

    @Override
    public void getGeoFenceInfo(String cityCode, String keyWords) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getGeoFenceInfo(cityCode, keyWords), new RxSubscriber<List<GeoFenceBean>>(mContext) {
            @Override
            protected void _onNext(List<GeoFenceBean> fenceBeen) {
                mView.getGeoFenceInfoSuccess(fenceBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.getGeoFenceInfoFailed(message);
            }
        }));
    }

    @Override
    public void getGeoFenceInfoByCode(String codeAndFlag) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().geoFenceForByCode(codeAndFlag), new RxSubscriber<List<GeoFenceBean>>(mContext) {
            @Override
            protected void _onNext(List<GeoFenceBean> fenceBeen) {
                mView.getFenceInfoByCodeSuccess(fenceBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.getFenceInfoByCodeFailed(message);
            }
        }));
    }

    @Override
    public void getGeoFenceInfoById(String id, String cityCode) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getGeoFenceInfoById(id, cityCode), new RxSubscriber<List<GeoFenceBean>>(mContext) {
            @Override
            protected void _onNext(List<GeoFenceBean> fenceBeens) {
                mView.getGeoFenceInfoByIdSuccess(fenceBeens);
            }

            @Override
            protected void _onError(String message) {
                mView.getGeoFenceInfoByIdFailed(message);
            }
        }));
    }
}
