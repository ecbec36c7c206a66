/*
 * Declares two lookups for a completed order: order coordinates by order ID and order source, and
 * the pcc companion information by company and driver ID. Each has a typed success callback and a
 * message-bearing failure callback on the View.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.api.OrderCoordBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.SpellCarFriendBean;

public interface CompleteContract {
    interface View extends BaseView {

        void orderCoordSuccess(OrderCoordBean orderCoordBean);
        void orderCoordFailed(String message);

        void onGetSpellFriendsInfoSuccess(SpellCarFriendBean spellCarFriendBean);
        void onGetSpellFriendsInfoFailed(String message);
    }

    interface Presenter extends BasePresenter {
        /**
         * orderId is a string, while orderFrom is a primitive int code.
         */
        void orderCoord(String orderId,int orderFrom);

        /***获取pcc拼友信息***/
        void getSpellFriendsInfo(String companyId,String pccDriverId);
    }
}
