/*
 * Declares the system-information exchange: the Presenter's getSystemInfo takes one string, and
 * the View receives either a SystemInfoBean or a failure message string.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.SystemInfoBean;

/****
 * 关于youe契约类
 */
public interface AboutYEContract {
    interface View extends BaseView{
        /****获取系统信息成功***/
        void onGetSystemInfoSuccess(SystemInfoBean bean);
        /****获取系统信息失败***/
        void onGetSystemInfoFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        /****
         * 获取系统信息
         * @param jsstr
         *   系统信息
         */
        void getSystemInfo(String jsstr);
    }
}
