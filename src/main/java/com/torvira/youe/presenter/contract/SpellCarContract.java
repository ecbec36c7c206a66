/*
 * Declares the city-service check and the order-eligibility check for Spell car ordering. Both
 * reuse the signatures and result types used in MainContract, with an IsOpenCityBean or a BaseBean
 * on success and a message on failure.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BasePresenter;

public interface SpellCarContract {
    interface View extends BaseView {

        void isOpenCitySuccess(IsOpenCityBean isOpenCityBean);

        void isOpenCityFailed(String message);

        void isCanOrderSuccess(BaseBean baseBean);

        void isCanOrderFail(String message);
    }

    interface Presenter extends BasePresenter {

        /****城市是否运营***/
        void isOpenCityService(int cityService,String cityCode);
        /**能否下单**/
        void isCanOrder(String phone,int orderFrom);
    }
}
