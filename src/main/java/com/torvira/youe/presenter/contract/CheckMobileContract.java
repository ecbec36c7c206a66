/*
 * Describes a two-step phone verification. The LoginPresenter first asks for a message code for a
 * phone number and then finishes verification with that number and a code. The View has a success
 * callback and a failure callback for each step, and each failure callback carries a message
 * string.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.github.cytetec.library.utils.CodeTimer;
import com.torvira.youe.base.BasePresenter;

/**
 * getMessageCode also receives a CodeTimer supplied by the caller, so the countdown object travels
 * with the phone number into the Presenter.
 */
public interface CheckMobileContract {

    /**
     * 页面显示
     */
    interface View extends BaseView {
        /**
         * 获取验证码成功
         */
        void ongetCodeSuccess();

        /**
         * 获取验证码失败
         */
        void ongetCodeFail(String message);

        /**
         * 完成验证成功
         */
        void onFinishSuccess();

        /**
         * 完成验证失败
         */
        void onFinishFail(String message);
    }

    /**
     * 逻辑处理
     */
    interface LoginPresenter extends BasePresenter {
        /**
         * 获取验证码
         *
         * @param iphone 手机号
         */
        void getMessageCode(String iphone, CodeTimer codeTimer);

        /**
         * 完成验证
         *
         * @param iphone
         * @param code
         */
        void finish(String iphone, String code);
    }
}
