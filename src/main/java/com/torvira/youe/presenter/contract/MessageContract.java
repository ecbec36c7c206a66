/*
 * Declares the message-marking and message-list requests: newsRead marks messages for a phone, and
 * passengerNews fetches them. newsRead reports success with no data, while passengerNews delivers
 * a MessageBean list, and each request has a message-bearing failure callback.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.MessageBean;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView {

        void newsReadSuccess();

        void newsReadFailed(String message);

        void passengerNewsSuccess(List<MessageBean> messageBeanList);

        void passengerNewsFailed(String message);
    }

    interface Presenter extends BasePresenter {

        /**
         * id is a boxed Integer, so a caller can pass null, while readType is a primitive int.
         */
        void newsRead(String phone,Integer id,int readType);

        /**
         * isRead is an int flag, and type is a string.
         */
        void passengerNews(String phone,String type,int isRead);
    }
}
