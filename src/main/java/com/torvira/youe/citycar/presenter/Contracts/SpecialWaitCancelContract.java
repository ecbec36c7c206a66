/*
 * Declares the view and presenter for cancelling a waiting order and for the mark-up fee settings.
 * The presenter cancels by order id and reason, fetches the mark-up configuration and item list by
 * user code, and submits a chosen rank, level, label, code and range. A successful cancellation
 * hands a CancelFailBean to the view. The mark-up callbacks return a MarkUpConfBean, an ArrayList
 * of MarkUpItem or a BaseBean.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CancelFailBean;
import com.torvira.youe.model.bean.MarkUpConfBean;
import com.torvira.youe.model.bean.MarkUpItem;

import java.util.ArrayList;

public interface SpecialWaitCancelContract {
    interface View extends BaseView {
        void specialCancelOrderSuccess(CancelFailBean bean);
        void specialCancelOrderFail(String msg);

        void specialDutyCancelOrderSuccess(CancelFailBean bean);

        //查询上浮等级列表
        public void markUpConfSuccess(MarkUpConfBean bean);
        /**
         * This is the only mark-up failure callback, because the list and set requests declare no
         * failure method of their own.
         */
        public void markUpFailed(String msg);

        //上浮费设置List
        public void markUpListSuccess(ArrayList<MarkUpItem> list);

        //上浮费设置
        public void markUpSetSuccess(BaseBean bean);

    }

    interface SpecialWaitCancelContractPresenter extends BasePresenter {
        void specialWaitCancelOrder(String orderId, String reason);

        void markUpConf(String userCode);

        void markUpList(String userCode);

        void markUpSet(String rankId,String levelId, String rankLabel,String code,String rangeId);
    }
}
