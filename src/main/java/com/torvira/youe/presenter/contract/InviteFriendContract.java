/*
 * Declares the exchange that updates WeChat profile data keyed by a user's phone. The Presenter's
 * single request shares its name with the View's success callback, and both outcomes reach the
 * View as message strings.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;

public interface InviteFriendContract {

    /**
     * 页面绑定
     */
    interface View extends BaseView {
        /*******授权成功后获取用户信息成功***/
        void onUpdateWxDataByUserPhoneListSuccess(String message);
        /*******授权成功后获取用户信息失败***/
        void onUpdateWxDataByUserPhoneListFailed(String message);
    }

    /**
     * 逻辑处理
     */
    interface Presenter extends BasePresenter {
        /*******授权成功后获取用户信息***/
        void onUpdateWxDataByUserPhoneListSuccess(String userPhone,String nickname, String head,String openid,String unionid,String city);
    }
}
