/*
 * Loads the paged lists shown on the message list screen for a MessageListContract view. Each
 * method calls showL, builds a create() request through RetrofitHelper, and subscribes via
 * RxManager.doSubscribe1 with an RxSubscriber registered through addSubscribe. Both callbacks call
 * hideL before passing the CommonListOrListBean list or the error message to the view.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.MessageListContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class MessageListPresenter extends RxPresenter implements MessageListContract.Presenter {
    private MessageListContract.View mView;
    private Context mContext;


    public MessageListPresenter(Context context,MessageListContract.View mView){
        // Passes the view through checkNotNull before storing it. The context is kept as given and
        // later handed to every RxSubscriber.
        this.mView=checkNotNull(mView);
        this.mContext=context;
    }

    /** 获取系统消息 */
    @Override
    public void getListInDetail(String id, String page, String size) {
        mView.showL();
        // id, page and size are all Strings and go through unconverted. The list is reported
        // through onGetSystemInfoSuccess and a failure through onGetSystemInfoFailed.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getListDetails(id,page,size)
                        , new RxSubscriber<List<CommonListOrListBean>>(mContext) {
                            @Override
                            protected void _onNext(List<CommonListOrListBean> list) {
                                mView.hideL();
                                mView.onGetSystemInfoSuccess(list);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.onGetSystemInfoFailed(message);
                            }
                        }));
    }

    /** 获取活动奖励 */
    @Override
    public void getActivityAwardList(String id, String page) {
        mView.showL();
        // Unlike getListInDetail, this sends no size, only id and page. It reports to the
        // activity-info callbacks even though the reply has the same bean type.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getActivityInfo(id,page)
                        , new RxSubscriber<List<CommonListOrListBean>>(mContext) {
                            @Override
                            protected void _onNext(List<CommonListOrListBean> list) {
                                mView.hideL();
                                mView.onGetActivityInfoSuccess(list);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.onGetActivityInfoFailed(message);
                            }
                        }));
    }
}
