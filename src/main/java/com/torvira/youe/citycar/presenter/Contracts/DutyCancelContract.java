/*
 * Declares the view and presenter for one cancellation request. specialCancelOrder takes an order
 * id, a city id and a reason, and the view has a success callback and a failure callback that
 * carries a message.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;

public interface DutyCancelContract {
    interface View extends BaseView {

        public void specialCancelOrderSuccess();

        public void specialCancelOrderFail(String msg);
    }

    interface DutyCancelContractPresenter extends BasePresenter {

        public void specialCancelOrder(String orderId, String cityId, String reason);
    }
}
