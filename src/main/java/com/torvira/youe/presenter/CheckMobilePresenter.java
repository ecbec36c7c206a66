/*
 * Validates a mobile number and a verification code for a view. getMessageCode checks the number,
 * starts the supplied CodeTimer and schedules its stop through RxManager.DelayJumpByTimer with a
 * delay argument of 2. finish checks the number and then the code before telling the view it
 * succeeded. Neither method makes a Retrofit request or uses addSubscribe.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CodeTimer;
import com.torvira.youe.presenter.contract.CheckMobileContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;

import rx.functions.Action1;

public class CheckMobilePresenter extends RxPresenter implements CheckMobileContract.LoginPresenter {
    private CheckMobileContract.View mView;
    private Context mContext;

    public CheckMobilePresenter(CheckMobileContract.View mView, Context mContext) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
    }

    @Override
    public void getMessageCode(String mobile, final CodeTimer codeTimer) {
        // An invalid number returns early, so the timer is neither started nor stopped.
        if (!CheckUtils.checkMobile(mContext, mobile)) return;
        codeTimer.startTimer();
        // codeTimer is final because the anonymous Action1 calls stopTimer on it when the delay
        // fires.
        RxManager.DelayJumpByTimer(2, new Action1() {
            @Override
            public void call(Object o) {
                codeTimer.stopTimer();
            }
        });
    }

    @Override
    public void finish(String mobile, String code) {
        if (!CheckUtils.checkMobile(mContext, mobile)) return;
        if (!CheckUtils.checkCode(mContext, code)) return;
        mView.onFinishSuccess();
    }
}
