/*
 * Declares the Binner list exchange: getBinner takes no arguments, the View's success callback
 * receives an untyped Object, and its failure callback carries no message.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;

public interface BinnerContract {
    interface View extends BaseView{

        public void onBinnerGetList(Object binnerBeenList);

        public void onBinnerGetFail();
    }

    interface Presenter extends BasePresenter{

        public void getBinner();
    }
}
