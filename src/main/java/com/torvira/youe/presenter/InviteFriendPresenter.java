/*
 * Sends a user's profile fields (unionid, nickName, headImgUrl, wxOpenId), together with bsId and
 * reCommandPhone, to the server through a single method. The String reply or the error message is
 * then reported to the View.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.InviteFriendContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class InviteFriendPresenter extends RxPresenter implements InviteFriendContract.Presenter {

    private InviteFriendContract.View mView;
    private Context mContext;

    /**
     * mView is assigned only through checkNotNull, and mContext is later handed to the
     * RxSubscriber.
     */
    public InviteFriendPresenter(Context mContext, InviteFriendContract.View mView) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
    }

    @Override
    public void onUpdateWxDataByUserPhoneListSuccess(String bsId, String unionid, String nickName, String headImgUrl, String wxOpenId, String reCommandPhone) {
        mView.showL();
        // showL runs before the call, and hideL runs on both outcomes before the View callback.
        // The server's String reply is passed on unchanged.
        RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().updateWxDataByUserPhone(bsId, unionid, nickName, headImgUrl, wxOpenId, reCommandPhone), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String object) {
                mView.hideL();
                mView.onUpdateWxDataByUserPhoneListSuccess(object);

            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onUpdateWxDataByUserPhoneListFailed(message);

            }
        });
    }
}
