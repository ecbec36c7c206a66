/*
 * Declares the JJ contact management used for trip sharing. It covers listing contacts for a user,
 * adding one, deleting one at a list position, and setting JJ timing. Each has a View success and
 * failure pair; the list arrives as an untyped Object, and deletion failure carries no message.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;

public interface TripShareContract {
    interface View extends BaseView {
        void onGetJJContractListSuccess(Object contracts);

        void onGetJJContractListFailed(String date);

        void addJJContactSuccess();

        void addJJContactFailed(String date);

        /**
         * Both deleteJJContract and this callback carry an int pos, so the list position from the
         * request can be handed back with the result.
         */
        void onDeleteSucceess(int pos);

        void onDeleteFailed();

        void onChangeTimeSuccess();

        void onChangeTimeFailed(String data);
    }

    interface Presenter extends BasePresenter {
        void getJJContractList(String userId);

        /**
         * All four arguments are strings, including jjMinutes.
         */
        void addJJContract(String contractId, String name, String contractPhone, String jjMinutes);

        void deleteJJContract(String jjInfoId, int pos);

        /**
         * Takes five strings identifying the entry, the selection, a status, a reason and a name.
         */
        void setJJTime(String jjInfoId, String selectId, String jjStatus, String jjReason, String name);
    }
}
