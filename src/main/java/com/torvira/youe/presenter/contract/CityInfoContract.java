/*
 * Declares the city-list exchange: getCityListInfo takes a city type and a city version string,
 * and the View receives an untyped Object on success or a string on failure.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;

/****
 * 城市信息契约类
 */
public interface CityInfoContract {
    interface View extends BaseView {
        /****
         * 获取城市信息成功
         * @param object
         * ***/
        void onGetCityInfoSuccess(Object object);

        /***获取城市信息失败**/
        void onGetCityInfoFailed(String data);
    }

    /**
     * The parameter order is cityType first and then cityversion, the reverse of the order in the
     * existing parameter notes.
     */
    interface Presenter extends BasePresenter {
        /****
         * 获取城市信息
         * @param cityversion
         * @param cityType
         */
        void getCityListInfo(String cityType,String cityversion);
    }
}
