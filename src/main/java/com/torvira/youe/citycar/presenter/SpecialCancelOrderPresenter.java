/*
 * Backs the cancel-order screen with two independent server calls. One submits the user's
 * cancellation reason, and the other fetches a list of CommonListOrListBean entries by city code,
 * type and key. Each call shows the loading indicator and subscribes through RxManager. On
 * completion it hides the indicator and forwards either the result or the error message to the
 * view.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.torvira.youe.citycar.presenter.Contracts.SpecialCancelOrderContract;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class SpecialCancelOrderPresenter extends RxPresenter implements SpecialCancelOrderContract.SpecialCancelOrderPresenter {

	private Context mContext;
	private SpecialCancelOrderContract.View mView;

	public SpecialCancelOrderPresenter(Context mContext, SpecialCancelOrderContract.View mView) {
		this.mContext = mContext;
		this.mView = mView;
	}

	@Override
	public void cancelOrderReason(String orderId, String userId, String content) {
		mView.showL();
		// Arguments go orderId first, then userId. DutyCancelPresenter's specialCancelOrder takes
		// the user id first, so callers must keep the two orders apart.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().cancelOrderReason(orderId, userId, content), new RxSubscriber<String>(mContext) {
			@Override
			protected void _onNext(String bean) {
				mView.hideL();
				mView.cancelOrderReasonSuccess();
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.cancelOrderReasonFail(message);
			}
		}));
	}

	@Override
	public void getListDetails(String cityCode, String type, String key) {
		mView.showL();
		// The list reaches the view exactly as received, and nothing here checks it for being
		// empty, so the view decides how to show zero entries.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails(cityCode, type, key), new RxSubscriber<List<CommonListOrListBean>>(mContext) {
			@Override
			protected void _onNext(List<CommonListOrListBean> list) {
				mView.hideL();
				mView.getListDetailSuccess(list);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.getListDetailFail(message);
			}
		}));
	}
}
