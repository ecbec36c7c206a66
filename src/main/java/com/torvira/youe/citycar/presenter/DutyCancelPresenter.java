/*
 * Sends a special-order cancellation to the server and reports the outcome to its view. The
 * request shows the loading indicator and subscribes through RxManager. When it finishes, it hides
 * the indicator and calls either the success or the failure callback.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.torvira.youe.citycar.presenter.Contracts.DutyCancelContract;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class DutyCancelPresenter extends RxPresenter implements DutyCancelContract.DutyCancelContractPresenter {

	private Context mContext;
	private DutyCancelContract.View mView;

	public DutyCancelPresenter(Context mContext, DutyCancelContract.View mView) {
		this.mContext = mContext;
		this.mView = mView;
	}

	@Override
	public void specialCancelOrder(String userId, String orderId, String reason) {
		// The indicator is shown before subscribing, and both callbacks below hide it again.
		mView.showL();
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().specialCancelOrder(userId, orderId, reason), new RxSubscriber<String>(mContext) {
			@Override
			protected void _onNext(String bean) {
				mView.hideL();
				// The String response body is ignored, so reaching onNext is all the view is told.
				mView.specialCancelOrderSuccess();
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.specialCancelOrderFail(message);
			}
		}));
	}
}
