/*
 * Loads the trip screen's lists for a MimeTripContract view, covering general trips, airport
 * transfer orders and ongoing orders. Each method builds a Retrofit request through
 * RetrofitHelper, from create() or, for the transfer list, from transferCreate(). It subscribes
 * through RxManager.doSubscribe1 with an RxSubscriber and registers the subscription through
 * addSubscribe. None of the methods show a loading indicator, and each callback only forwards the
 * list or the error message to the view.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.api.TransferListBean;
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.MimeTripContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class MimeTripPresenter extends RxPresenter implements MimeTripContract.Presenter {
    private MimeTripContract.View mView;
    private Context mContext;


    public MimeTripPresenter(Context context,MimeTripContract.View mView){
        // Passes the view through checkNotNull and keeps the context without a check. The context
        // is reused by every subscriber this presenter creates.
        this.mView=checkNotNull(mView);
        this.mContext=context;
    }
    /** 出行列表 */
    @Override
    public void getMimeTripListInfo(String id, int pageIndex, int pageSize) {
        // Sends id, pageIndex and pageSize in that order, and forwards the MimeTripListBean list
        // to onGetMimeTripListSuccess.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getMimeTripList(id, pageIndex, pageSize)
                        , new RxSubscriber<List<MimeTripListBean>>(mContext) {
                            @Override
                            protected void _onNext(List<MimeTripListBean> mimeTripListBeen) {
                                mView.onGetMimeTripListSuccess(mimeTripListBeen);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.onGetMimeTripListFailed(message);
                            }
                        }));
    }
    /** 接送机行程列表 */
    @Override
    public void getTransferList(String id, int page, int pageSize) {
        // Goes through transferCreate() rather than create(), and pageSize is passed ahead of
        // page.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .transferCreate()
                                .transferOrderList(id, pageSize, page)
                        , new RxSubscriber<List<TransferListBean>>(mContext) {
                            @Override
                            protected void _onNext(List<TransferListBean> transferListBeen) {
                               // The TransferListBean list is forwarded without changes. A failure
                               // goes to onGetTransferListFail, whose name differs from the other
                               // failure callbacks.
                               mView.onGetTransferListSuccess(transferListBeen);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.onGetTransferListFail(message);
                            }
                        }));
    }
    /** 进行中的订单 */
    @Override
    public void getCkOngoingOrder(int userId) {
        // Sends the same request as MainPresenter.getCkOngoingOrder, but reports to this
        // presenter's MimeTripContract view.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getCkOngoingOrder(userId)
                        , new RxSubscriber<List<CKOngoingOrderBean>>(mContext) {
                            @Override
                            protected void _onNext(List<CKOngoingOrderBean> list) {
                                mView.getCkOngoingOrderSuccess(list);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.getCkOngoingOrderFailed(message);
                            }
                        }));
    }
}
