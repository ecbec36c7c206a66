/*
 * Declares a paged message fetch for a user: getMes takes the user ID, a type and a page size, all
 * as strings, and the View receives a CommonListOrListBean list or a failure message.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;

import java.util.List;

public interface DriverMesContract {
    interface Presenter extends BasePresenter {
        /**
         * pageSize is a string here, not an int.
         */
        void getMes(String userId,String type,String pageSize);
    }

    interface View extends BaseView {
        void getMesFailed(String msg);
        void getMesSuccess(List<CommonListOrListBean> commonListOrListBeen);
    }
}
