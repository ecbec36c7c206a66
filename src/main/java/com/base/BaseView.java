/*
 * Contract shared by BaseActivity and BaseFragment for showing errors, network errors and loading
 * states, plus two dialog pairs: showL/hideL and showLoadingCar/hideLoadingCar.
 */
package com.base;

/**
 * 父View
 */
public interface BaseView {


    /**
     * 显示错误提示
     */
    void showError(String message);
    /**
     * 显示错误提示
     */
    void showException(String message);
    /**
     * 显示网络错误
     */
    void showNetError();
    /**
     * 显示加载进度
     */
    void showLoading(String message);
    /**
     * 隐藏加载进度
     */
    void hideLoading();
    /**
     *  加载提示
     */
    void showL();

    void showLoadingCar();

    void hideLoadingCar();
    /**
     * 隐藏提示
     */
    void hideL();
}
