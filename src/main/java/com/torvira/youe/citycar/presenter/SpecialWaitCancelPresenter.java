/*
 * Handles the waiting screen's order cancellation and a city's mark-up configuration, list and
 * settings. Cancellation goes through ApiService with an OkHttp StringCallback and parses the JSON
 * here. The three mark-up calls go through RxManager like the other presenters. Most callbacks
 * first ask reference() whether the hosting activity is finishing and drop the result if it is. In
 * markUpList and markUpSet the indicator is hidden before that check.
 */
package com.torvira.youe.citycar.presenter;

import android.app.Activity;
import android.content.Context;

import com.torvira.youe.api.ApiService;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitCancelContract;
import com.torvira.youe.model.bean.CancelFailBean;
import com.torvira.youe.model.bean.MarkUpConfBean;
import com.torvira.youe.model.bean.MarkUpItem;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;

public class SpecialWaitCancelPresenter extends RxPresenter implements SpecialWaitCancelContract.SpecialWaitCancelContractPresenter {

	private Context mContext;
	private SpecialWaitCancelContract.View mView;
	/**
	 * This holds the same context weakly, and reference() reads it to test whether the activity is
	 * finishing.
	 */
	private WeakReference<Context> weakReference;

	public SpecialWaitCancelPresenter(Context mContext, SpecialWaitCancelContract.View mView) {
		this.mContext = mContext;
		this.mView = mView;
		this.weakReference = new WeakReference<Context>(mContext);
	}

	@Override
	public void specialWaitCancelOrder(String orderId, String reason) {

		ApiService.specialCancelOrder(orderId, reason, new StringCallback() {
			@Override
			public void onError(Call call, Exception error, int id) {
				mView.specialCancelOrderFail(error.getMessage());
			}

			@Override
			public void onResponse(String response, int id) {
				// The check runs before parsing, so a finishing activity gets no callback from a
				// successful response.
				if (reference()) {
					return;
				}

				CancelFailBean bean = JsonUtils.jsonObject(response, CancelFailBean.class);
				// A parsed response falls into one of three outcomes. Code "ok" goes to
				// specialCancelOrderSuccess. Any other code with a non-null res goes to
				// specialDutyCancelOrderSuccess. Any other code without res becomes a failure
				// carrying the server's message. If the bean is null, no view callback fires.
				if (bean != null) {
					String code = bean.code;
					if (code.equals("ok")) {
						mView.specialCancelOrderSuccess(bean);
					} else {
						if (bean.res != null) {
							mView.specialDutyCancelOrderSuccess(bean);
						} else {
							mView.specialCancelOrderFail(bean.message);
						}
					}
				}
			}
		});
	}

	/**
	 * Whether the hosting activity is finishing, so results should no longer be delivered.
	 */
	private boolean reference() {
		// The stored context is cast to Activity, so this presenter expects to be constructed with
		// an Activity.
		Activity activity = (Activity) weakReference.get();
		return activity.isFinishing();
	}

	@Override
	public void markUpConf(String cityCode) {
		// The configuration request shows no loading indicator, unlike markUpList and markUpSet.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().markUpConf(cityCode), new RxSubscriber<MarkUpConfBean>(mContext) {
			@Override
			protected void _onNext(MarkUpConfBean bean) {
				if (reference()) return;
				mView.markUpConfSuccess(bean);
			}

			@Override
			protected void _onError(String message) {
				if (reference()) return;
				mView.markUpFailed(message);
			}
		}));
	}

	@Override
	public void markUpList(String cityCode) {
		mView.showL();
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().markUpList(cityCode), new RxSubscriber<ArrayList<MarkUpItem>>(mContext) {
			@Override
			protected void _onNext(ArrayList<MarkUpItem> list) {
				// hideL runs before the finishing check, so the indicator is dismissed even when
				// the list itself is dropped.
				mView.hideL();
				if (reference()) return;
				mView.markUpListSuccess(list);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				if (reference()) return;
				mView.markUpFailed(message);
			}
		}));
	}

	@Override
	public void markUpSet(String cityCode, String timeIds, String priceIds, String startTime, String endTime) {
		mView.showL();
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().markUpSet(cityCode, timeIds, priceIds, startTime, endTime), new RxSubscriber<BaseBean>(mContext) {
			@Override
			protected void _onNext(BaseBean bean) {
				mView.hideL();
				if (reference()) return;
				mView.markUpSetSuccess(bean);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				if (reference()) return;
				mView.markUpFailed(message);
			}
		}));
	}
}
