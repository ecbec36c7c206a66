/*
 * Drives the city-car booking flow: fetching ride types for a city, estimating prices for a trip,
 * checking whether ordering is allowed, and placing the order. Each method is an independent
 * request that shows the loading indicator and passes its subscription to addSubscribe. When the
 * request finishes, it hides the indicator and passes either the result or the error message to
 * the view. The presenter keeps no state between calls, so any order between these steps is up to
 * the view.
 */
package com.torvira.youe.citycar.presenter;

import android.content.Context;

import com.torvira.youe.api.CityRideBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.citycar.model.SpecialOrderResultBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.presenter.Contracts.SpecialCityCarPriceContract;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class SpecialCityCarPricePresenter extends RxPresenter implements SpecialCityCarPriceContract.SpecialCityCarPricePresenter {

	private Context mContext;
	private SpecialCityCarPriceContract.View mView;

	public SpecialCityCarPricePresenter(Context mContext, SpecialCityCarPriceContract.View mView) {
		this.mContext = mContext;
		this.mView = mView;
	}

	@Override
	public void valuationEstimate(String cityCode, int carType, String startLat, String startLng, String startAddress, String endLat, String endLng, String endAddress) {
		mView.showL();
		// Coordinates travel as strings next to their addresses. The estimate comes back as a list
		// of SpecialPriceBean and is forwarded to the view unchanged.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().valuationEstimate(cityCode, carType, startLat, startLng, startAddress, endLat, endLng, endAddress),
				new RxSubscriber<List<SpecialPriceBean>>(mContext) {
			@Override
			protected void _onNext(List<SpecialPriceBean> list) {
				mView.hideL();
				mView.queryPriceSuccess(list);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.queryPriceFail(message);
			}
		}));
	}

	@Override
	public void cityCarOrder(String userId, String startLat, String startLng, String startAddress, String endLat, String endLng, String endAddress, String rideTypeId, String categoryId, String userCouponId, String isBookNow, String orderType, String remark, String startDate, String estimateToken, String passengerPhone, String passengerName, String passengerCount, int storeFwd, double wiatFwd, Integer paidMile, double upgradePrice, double estimateMile, String userDiscount, String userDiscountType, String isUsedPromotion, String cityCode, String csOrderType, String raisePriceType) {
		mView.showL();
		// Every argument is forwarded by position to the service method. The order here must match
		// the service's parameter order exactly, because swapping two of the many String arguments
		// would still compile but send the wrong values. paidMile is a boxed Integer passed
		// through as is, so a null value reaches the service call unchanged.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().cityCarOrder(userId, startLat, startLng, startAddress, endLat, endLng, endAddress,
				rideTypeId, categoryId, userCouponId, isBookNow, orderType, remark, startDate, estimateToken, passengerPhone, passengerName, passengerCount,
				storeFwd, wiatFwd, paidMile, upgradePrice, estimateMile, userDiscount, userDiscountType, isUsedPromotion, cityCode, csOrderType, raisePriceType),
				new RxSubscriber<SpecialOrderResultBean>(mContext) {
			@Override
			protected void _onNext(SpecialOrderResultBean bean) {
				mView.hideL();
				mView.orderSuccess(bean);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.orderFail(message);
			}
		}));
	}

	@Override
	public void isCanOrder(String cityCode, int cityId, String type) {
		mView.showL();
		// This is identical to isCanOrder in SpecialCheckOpenCityPresenter but reports to this
		// presenter's view.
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

	@Override
	public void getCityRideType(String cityCode, String categoryId) {
		mView.showL();
		// Ride types are requested by city code and category id, and the returned list is passed
		// to the view without filtering.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCityRideType(cityCode, categoryId), new RxSubscriber<List<CityRideBean>>(mContext) {
			@Override
			protected void _onNext(List<CityRideBean> list) {
				mView.hideL();
				mView.getCityRideTypeSuccess(list);
			}

			@Override
			protected void _onError(String message) {
				mView.hideL();
				mView.getCityRideTypeFailed(message);
			}
		}));
	}
}
