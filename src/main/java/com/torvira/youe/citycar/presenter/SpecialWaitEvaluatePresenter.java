/*
 * Supports the evaluation screen by loading an order's details and submitting the user's rating.
 * Both calls show the loading indicator and subscribe through RxManager. They then hide the
 * indicator and call the matching success or failure method on the view.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitEvaluateContract;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class SpecialWaitEvaluatePresenter extends RxPresenter implements SpecialWaitEvaluateContract.SpecialWaitEvaluatePresenter {

	private Context mContext;
	private SpecialWaitEvaluateContract.View mView;

	public SpecialWaitEvaluatePresenter(Context mContext, SpecialWaitEvaluateContract.View mView) {
		this.mContext = mContext;
		this.mView = mView;
	}

	@Override
	public void userOrderInfo(String userId, String orderId) {
		mView.showL();
		// This is the same request as userOrderInfo in SpecialCompletePresenter, without the debug
		// log.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().userOrderInfo(userId, orderId), new RxSubscriber<SpecialOrderDetailsBean>(mContext) {
			@Override
			protected void _onNext(SpecialOrderDetailsBean bean) {
				mView.hideL();
				mView.queryOrderInfoSuccess(bean);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.queryOrderInfoFail(message);
			}
		}));
	}

	@Override
	public void assessOrder(int shopId, int orderId, int userId, int businessScore, String businessComment, String serviceComment) {
		mView.showL();
		// All ids are ints here, whereas userOrderInfo takes them as strings, so callers must
		// convert before submitting. businessScore is forwarded without any range check.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().assessOrder(shopId, orderId, userId, businessScore, businessComment, serviceComment), new RxSubscriber<String>(mContext) {
			@Override
			protected void _onNext(String bean) {
				mView.hideL();
				// The response body is discarded, and the view only learns that the submission
				// succeeded.
				mView.assessSuccess();
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.assessFail(message);
			}
		}));
	}
}
