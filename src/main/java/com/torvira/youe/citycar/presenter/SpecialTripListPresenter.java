/*
 * Fetches a user's trip list, filtered by order types and status, and hands it to the view. Unlike
 * most presenters here it never calls showL or hideL, so any progress display belongs to the view.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.torvira.youe.citycar.model.SpecialTripListBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialTripListContract;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class SpecialTripListPresenter extends RxPresenter implements SpecialTripListContract.SpecialTripListPresenter {

	private Context mContext;
	private SpecialTripListContract.View mView;

	public SpecialTripListPresenter(Context mContext, SpecialTripListContract.View mView) {
		this.mContext = mContext;
		this.mView = mView;
	}

	@Override
	public void userTripList(String userId, int orderTypes, int status) {
		// orderTypes and status are forwarded as plain ints with no validation.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().userTripList(userId, orderTypes, status),
				new RxSubscriber<List<SpecialTripListBean>>(mContext) {
			@Override
			protected void _onNext(List<SpecialTripListBean> list) {
				mView.queryTripListSuccess(list);
			}

			@Override
			protected void _onError(String message) {
				mView.queryTripListFail(message);
			}
		}));
	}
}
