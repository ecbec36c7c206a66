/*
 * Fetches a passenger's messages and marks single messages as read for a MessageContract view.
 * Both methods show the loading indicator, send a create() request through RetrofitHelper and
 * RxManager.doSubscribe1, and register it with addSubscribe. Each RxSubscriber callback hides the
 * indicator before calling the view's success or failure method.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.model.bean.MessageBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.MessageContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class MessagePresenter extends RxPresenter implements MessageContract.Presenter {



    private Context mContext;
    private MessageContract.View mView;


    public MessagePresenter(Context context,MessageContract.View mView){
        this.mContext=context;
        // The view goes through checkNotNull, but the context, assigned first, is stored without a
        // check.
        this.mView=checkNotNull(mView);
    }
    /** 获取消息列表 */
    @Override
    public void passengerNews(String userId, String type, int pageSize) {
        mView.showL();
        // userId, type and pageSize are passed unchanged, and the MessageBean list is forwarded
        // whole.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .passengerNews(userId,type,pageSize)
                        , new RxSubscriber<List<MessageBean>>(mContext) {
                            @Override
                            protected void _onNext(List<MessageBean> messageBeen) {
                                mView.hideL();
                                mView.passengerNewsSuccess(messageBeen);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.passengerNewsFailed(message);
                            }
                        }));
    }
    /** 更新为已读 */
    @Override
    public void newsRead(String sign, Integer id, int passengerId) {
        mView.showL();
        // sign and both ids are sent in the order given. id is a boxed Integer, so a null value is
        // passed to newsRead as is.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .newsRead(sign,id,passengerId)
                        , new RxSubscriber<String>(mContext) {
                            @Override
                            protected void _onNext(String result) {
                                // The String the server returns is not used, and newsReadSuccess
                                // takes no arguments.
                                mView.hideL();
                                mView.newsReadSuccess();
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.newsReadFailed(message);
                            }
                        }));
    }
}
