/*
 * Declares a paged trip-list request that takes a code, a page size and a page number. The view
 * callbacks receive either the SpecialTripListBean list or a failure message.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialTripListBean;

import java.util.List;

public interface SpecialTripListContract {
    //查询行程列表成功或失败
    interface View extends BaseView {
        void queryTripListSuccess(List<SpecialTripListBean> libean);

        void queryTripListFail(String msg);
    }

    //查看成功和失败后 presenter去处理
    interface SpecialTripListPresenter extends BasePresenter {

        //查看行程列表
        public void userTripList(String code, int pageSize, int page);
    }
}
