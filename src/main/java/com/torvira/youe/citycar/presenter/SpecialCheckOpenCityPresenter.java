/*
 * Checks whether ordering is available for a city through three server calls, each reporting to
 * the view. checkOpenCity runs with no loading indicator and treats any successful response as
 * open. On any error it reports the city as not open, passing the message along. isOpenCityService
 * and isCanOrder show the loading indicator and deliver either the parsed bean or the error
 * message.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialCheckOpenCityContract;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

public class SpecialCheckOpenCityPresenter extends RxPresenter implements SpecialCheckOpenCityContract.SpecialCheckOpenCityPresenter {

	private Context mContext;
	private SpecialCheckOpenCityContract.View mView;

	public SpecialCheckOpenCityPresenter(Context mContext, SpecialCheckOpenCityContract.View mView) {
		this.mContext = mContext;
		this.mView = mView;
	}

	@Override
	public void checkOpenCity(String cityCode) {
		// There is no showL/hideL pair here, so this check runs without a visible loading
		// indicator.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().checkOpenCity(cityCode), new RxSubscriber<String>(mContext) {
			@Override
			protected void _onNext(String bean) {
				// The response body is not inspected, so reaching onNext alone means the city is
				// open.
				mView.cityOpen();
			}

			@Override
			protected void _onError(String message) {
				mView.cityUnOpen(message);
			}
		}));
	}

	@Override
	public void isOpenCityService(int cityId, String placeCityName) {
		mView.showL();
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().isOpenCityService(cityId, placeCityName), new RxSubscriber<IsOpenCityBean>(mContext) {
			@Override
			protected void _onNext(IsOpenCityBean bean) {
				mView.hideL();
				mView.isOpenCitySuccess(bean);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.isOpenCityFailed(message);
			}
		}));
	}

	@Override
	public void isCanOrder(String cityCode, int cityId, String type) {
		mView.showL();
		// This is the same request as isCanOrder in SpecialCityCarPricePresenter. The view
		// receives the raw BaseBean and interprets its contents itself.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().isCanOrder(cityCode, cityId, type), new RxSubscriber<BaseBean>(mContext) {
			@Override
			protected void _onNext(BaseBean bean) {
				mView.hideL();
				mView.isCanOrderSuccess(bean);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.isCanOrderFailed(message);
			}
		}));
	}
}
