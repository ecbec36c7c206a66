/*
 * Drives a login flow with four requests: fetching a code for a phone number, logging in with that
 * code, logging in with a password, and loading system info by type. Each one is a Retrofit call
 * run through RxManager.doSubscribe1 with an RxSubscriber bound to mContxt and stored with
 * addSubscribe, and each reports to a paired success and failure View callback. Only loginSubmit
 * validates input first, and only getSystemInfo runs without the loading indicator. No method
 * needs another to run first.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CodeTimer;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.LoginContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class LoginPresenter extends RxPresenter implements LoginContract.LoginPresenter {

    private LoginContract.View mView;
    private Context mContxt;

    /**
     * Takes the View before the Context, the reverse of the other presenters; the View goes
     * through checkNotNull.
     */
    public LoginPresenter( LoginContract.View mView,Context context) {
        this.mView =checkNotNull( mView);
        this.mContxt=context;
    }

    /**
     * phoneNum, appKey, keys and sign are sent to getCode. The Object reply is ignored, so the
     * View just gets ongetCodeSuccess after hideL.
     */
    @Override
    public void getMessageCode(String phoneNum, CodeTimer codeTimer, String appKey
            ,String keys,String sign) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCode(phoneNum,appKey,keys,sign), new RxSubscriber<Object>(mContxt) {
            @Override
            protected void _onNext(Object o) {
                mView.hideL();
                mView.ongetCodeSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.ongetCodeFail(message);
            }
        }));
    }



    @Override
    public void loginSubmit(boolean isShowHint,String phoneNum, String code, String mchId,String areaId
            ,String accountType,String authenCode,String city, String deviceSystem,String deviceToken,String logFlag
            ,String loginPlatForm,String mchCode,String pushToken,String registrationId,String systemCode,String toid
            ,String userWan) {
        // Validation runs only when isShowHint is true: the mobile number is checked first, and
        // the code only if the number passes. Either failure returns before showL, so no request
        // is sent and no loading state appears. With isShowHint false, both values go out
        // unchecked.
        if (isShowHint) {
            if (!CheckUtils.checkMobile(mContxt, phoneNum)) {
                return;
            } else {
                if (!CheckUtils.checkCode(mContxt, code)) {
                    return;
                }
            }
        }
        mView.showL();

        // Seventeen values go to Login. On success, the UserInfoBean reaches onLoginSuccess after
        // hideL.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().Login(phoneNum, code, mchId,areaId,accountType,authenCode,city, deviceSystem,deviceToken,logFlag,loginPlatForm,mchCode,registrationId,pushToken,systemCode,toid,userWan), new RxSubscriber<UserInfoBean>(mContxt) {
                    @Override
                    protected void _onNext(UserInfoBean userInfoBean) {
                        mView.hideL();
                        mView.onLoginSuccess(userInfoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.hideL();
                        mView.onLoginFail(message);
                    }
                }));
    }

    /**
     * Password login skips local validation and goes straight to showL. mobile, passWros, uuid,
     * pushToken and registrationId are sent in that order.
     */
    @Override
    public void loginForPwd(String mobile, String passWros, String uuid
            ,String pushToken, String registrationId) {
        mView.showL();

        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().LoginForPwd(mobile,passWros,uuid,pushToken,registrationId), new RxSubscriber<UserInfoBean>(mContxt) {
                    @Override
                    protected void _onNext(UserInfoBean userInfoBean) {
                        mView.hideL();
                        mView.onLoginForPwdSuccess(userInfoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.hideL();
                        mView.onLoginForPwdFail(message);
                    }
                }));
    }

    /**
     * Shows no loading indicator here; the SystemInfoBean for the given type goes directly to
     * onGetSystemInfoSuccess.
     */
    @Override
    public void getSystemInfo(String type) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemInfo(type), new RxSubscriber<SystemInfoBean>(mContxt) {
            @Override
            protected void _onNext(SystemInfoBean bean) {
                mView.onGetSystemInfoSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.onGetSystemInfoFailed(message);
            }
        }));
    }
}
