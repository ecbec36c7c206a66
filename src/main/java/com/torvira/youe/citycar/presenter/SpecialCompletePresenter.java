/*
 * Loads what the trip-complete screen shows: the details of a user's order and a price record
 * looked up by an sn value. Both calls show the loading indicator and subscribe through RxManager.
 * They then hide the indicator and hand either the bean or the error message to the view. The two
 * calls share no state and can run in either order.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialCompleteContract;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class SpecialCompletePresenter extends RxPresenter implements SpecialCompleteContract.SpecialCompletePresenter {

	private Context mContext;
	private SpecialCompleteContract.View mView;

	public SpecialCompletePresenter(Context mContext, SpecialCompleteContract.View mView) {
		this.mContext = mContext;
		this.mView = mView;
	}

	@Override
	public void userOrderInfo(String userId, String orderId) {
		mView.showL();
		// This debug log tags the order-info request with this presenter, which tells it apart
		// from the identical call in SpecialWaitEvaluatePresenter.
		TLog.d("userOrderInfo", "completePresenter");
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
	public void findSnPrice(String sn) {
		mView.showL();
		// The price arrives as a single SpecialPriceBean, unlike the list returned by
		// valuationEstimate in SpecialCityCarPricePresenter.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().findSnPrice(sn), new RxSubscriber<SpecialPriceBean>(mContext) {
			@Override
			protected void _onNext(SpecialPriceBean bean) {
				mView.hideL();
				mView.findSnPriceSuccess(bean);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.findSnPriceFail(message);
			}
		}));
	}
}
