/*
 * Declares a city-list request that takes no arguments; its result reaches the View as an untyped
 * Object, and a failure arrives as a string.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;

/****
 * 城市信息契约类
 */
public class CityInfoMixedContract {
    /**
     * The outer type is a class, not an interface, so the nested interfaces declare public
     * explicitly to be reachable outside this package.
     */
    public interface View extends BaseView {
        /****
         * 获取城市信息成功
         * @param object
         * ***/
        void onGetCityInfoMixedSuccess(Object object);

        /***获取城市信息失败**/
        void onGetCityInfoMixedFailed(String data);
    }

    public interface  Presenter extends BasePresenter {
        /****
         * 获取城市信息
         */
        void getCityListInfoMixed();
    }
}
