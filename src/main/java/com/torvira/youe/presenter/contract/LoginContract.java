/*
 * Declares the sign-in screen's callbacks and the presenter requests behind them. By name, View
 * has a success and a failure callback for each of the presenter's four requests.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.github.cytetec.library.utils.CodeTimer;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.model.bean.UserInfoBean;

/**
 * Sign-in: SMS code, sign-in by code, sign-in by password, and the system texts shown on the
 * sign-in screens. The presenter is named LoginPresenter, as in CheckMobileContract.
 */
public interface LoginContract {

    interface View extends BaseView {
        void ongetCodeSuccess();

        void ongetCodeFail(String message);

        void onLoginSuccess(UserInfoBean bean);

        void onLoginFail(String message);

        void onLoginForPwdSuccess(UserInfoBean bean);

        void onLoginForPwdFail(String message);

        void onGetSystemInfoSuccess(SystemInfoBean bean);

        void onGetSystemInfoFailed(String message);
    }

    interface LoginPresenter extends BasePresenter {
        /**
         * Takes the caller's CodeTimer together with the phone number and the appKey, keys and
         * sign values.
         */
        void getMessageCode(String phoneNum, CodeTimer codeTimer, String appKey, String keys, String sign);

        /**
         * Apart from isShowHint, all 17 arguments are Strings, so swapping two of them still
         * compiles; callers must keep the declared order.
         */
        void loginSubmit(boolean isShowHint, String phoneNum, String code, String mchId, String areaId,
                         String accountType, String authenCode, String city, String deviceSystem, String deviceToken,
                         String logFlag, String loginPlatForm, String mchCode, String pushToken, String registrationId,
                         String systemCode, String toid, String userWan);

        /**
         * Password sign-in takes only the phone number, the password, a uuid and the two push
         * identifiers.
         */
        void loginForPwd(String mobile, String passWros, String uuid, String pushToken, String registrationId);

        void getSystemInfo(String type);
    }
}
