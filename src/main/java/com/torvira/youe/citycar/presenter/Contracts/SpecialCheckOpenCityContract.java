/*
 * Declares the view and presenter for city and ordering checks. The presenter offers three
 * requests keyed by city, service type and user. The view receives cityOpen or cityUnOpen, an
 * IsOpenCityBean or a failure message, and a BaseBean or a failure message.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BasePresenter;

public interface SpecialCheckOpenCityContract {
    interface View extends BaseView {
        void cityOpen();
        void cityUnOpen(String msg);

        public void isOpenCitySuccess(IsOpenCityBean bean);
        public void isOpenCityFailed(String msg);

        public void isCanOrderSuccess(BaseBean bean);
        public void isCanOrderFailed(String msg);
    }

    interface SpecialCheckOpenCityPresenter extends BasePresenter {
        public void checkOpenCity(String city);
        public void isOpenCityService(int type,String city);
        public void isCanOrder(String city, int type,String user);
    }

}
