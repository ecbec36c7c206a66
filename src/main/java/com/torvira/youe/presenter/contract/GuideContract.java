/*
 * Declares the startup-screen requests: the guide image list by type and platform, an IMEI update
 * for an account, and the advertising screen by type, city ID and city version. The View receives
 * typed results for the screen and account update, an untyped Object for the guide images, and a
 * string on each failure.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.UpdateAccountBean;
import com.torvira.youe.model.bean.SplashAdverBean;

import java.util.List;

public interface GuideContract {
    interface GuidePresenter extends BasePresenter{
        /**获取引导页图片列表**/
        void getGuideListImg(String type,String plat);
        /**
         * Takes the token, IMEI and phone number as three separate strings.
         */
        void updateAccountImei(String token,String imei,String phone);
        /**获取广告页**/
        void getScreen(String screenType,String cityId,String cityVersion);
    }
    interface View extends BaseView{
        void getScreenSuccess(List<SplashAdverBean> splashAdverBeanList);

        void getScreenFailed(String data);

        void updateAccountFaild(String msg);

        void updateAccountSuccess(UpdateAccountBean updateAccountBean);
        /**
         * The guide image list arrives as a plain Object, so the implementer must cast it to the
         * expected list type.
         */
        void onGetGuideListImgSucess(Object guidePageBeanList);

        void onGetGuideListImgFailed(String msg);
    }
}
