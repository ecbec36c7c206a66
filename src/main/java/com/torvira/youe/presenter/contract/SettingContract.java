/*
 * Declares View callbacks for the outcome of cancelling an IMEI, each carrying a message string,
 * while SettingPresenter declares no methods beyond those in BasePresenter.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;

public interface SettingContract {
    interface View extends BaseView {
        void cancelImeiError(String msg);
        void cancelImeiSuccess(String msg);
    }
    interface SettingPresenter extends BasePresenter{

    }
}
