/*
 * Loads the home screen's server data for a MainContract view, covering ongoing orders, notices,
 * open cities, airports and terminals, system time, ads, coupons and messages. Each public method
 * builds a Retrofit call from the RetrofitHelper singleton and passes it with an RxSubscriber to
 * RxManager.doSubscribe1. The call comes from create() or, for the airport and transfer-city
 * requests, from transferCreate(). The subscription that comes back is registered through the
 * inherited addSubscribe. Each subscriber's _onNext forwards the payload to the view's matching
 * success method, and _onError forwards the message string to the matching failure method. Some
 * methods wrap the request in showL/hideL and the rest show no indicator.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.api.AirportBean;
import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.api.TransferCityBean;
import com.torvira.youe.api.TransferTerminalBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.model.bean.HomeAdverBean;
import com.torvira.youe.model.bean.HomeNoticeBean;
import com.torvira.youe.model.bean.MessageBean;
import com.torvira.youe.model.bean.OpenSortBean;
import com.torvira.youe.model.bean.OptPopItemBean;
import com.torvira.youe.model.bean.SystemTimeBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.MainContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends RxPresenter implements MainContract.Presenter {
    /**
     * Receives every success and failure callback. It is assigned only in the constructor, so
     * requests still in flight report to the same view.
     */
    private MainContract.View mView;
    /**
     * Handed to each RxSubscriber. Unlike the view, it is stored without going through
     * checkNotNull.
     */
    private Context mContext;


    /**
     * Passes the view through checkNotNull and keeps the context as given. Nothing is requested
     * until one of the public methods is called.
     */
    public MainPresenter(Context context,MainContract.View mView){
        this.mView=checkNotNull(mView);
        this.mContext=context;
    }
    /** 进行中订单 */
    @Override
    public void getCkOngoingOrder(int userId) {
        // Queries by numeric user id through create() and shows no loading indicator, so the view
        // learns the outcome only from the success or failure callback.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                        .getInstance()
                        .create()
                        .getCkOngoingOrder(userId)
                        ,new RxSubscriber<List<CKOngoingOrderBean>>(mContext){

                    @Override
                    protected void _onNext(List<CKOngoingOrderBean> ckOngoingOrderBeen) {
                        mView.getCkOngoingOrderSuccess(ckOngoingOrderBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getCkOngoingOrderFailed(message);
                    }
                }));
    }
    /** 获取电话 */
    @Override
    public void getCallPhoneCarNumber() {
        // Asks for the system config entry stored under one fixed key. There are no parameters, so
        // every call requests the same entry.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getSystemConfigBean("dhjc_tel")
                        ,new RxSubscriber<List<SysConfigBean>>(mContext){
                            @Override
                            protected void _onNext(List<SysConfigBean> telBeen) {
                                // The whole SysConfigBean list is forwarded and no single entry is
                                // picked out here.
                                mView.getTelSuccess(telBeen);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.getTelFailed(message);
                            }
                        }));
    }
    /** 获取首页公告 */
    @Override
    public void homeNotice(int cityId) {
        // Requests the notices for the given city id. No indicator is shown, and the result is
        // forwarded unchanged.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .homeNotice(cityId)
                        ,new RxSubscriber<List<HomeNoticeBean>>(mContext){
                            @Override
                            protected void _onNext(List<HomeNoticeBean> homeNoticeBeen) {
                                mView.homeNoticeSuccess(homeNoticeBeen);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.homeNoticeFailed(message);

                            }
                        }));
    }

    @Override
    public void allOpenCity(int type) {
        // Passes type straight through. The result uses the same TransferCityBean type as
        // transferCityList, but this request goes through create() instead of transferCreate().
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .allOpenCity(type)
                        ,new RxSubscriber<ArrayList<TransferCityBean>>(mContext){
                            @Override
                            protected void _onNext(ArrayList<TransferCityBean> cityBeanArrayList) {
                                mView.allOpenCitySuccess(cityBeanArrayList);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.allOpenCityFailed(message);
                            }
                        }));
    }

    /**
     * 判断当前城市是否开通接送机服务
     *
     */
    @Override
    public void isOpenCityService(int cityId, String cityName) {
        // Sends both the numeric id and the name of the city. The single IsOpenCityBean reply is
        // forwarded as is.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .isOpenCityService(cityId,cityName)
                        ,new RxSubscriber<IsOpenCityBean>(mContext){
                            @Override
                            protected void _onNext(IsOpenCityBean isOpenCityBean) {
                                mView.isOpenCitySuccess(isOpenCityBean);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.isOpenCityFailed(message);
                            }
                        }));
    }

    @Override
    public void isCanOrder(String city, int userid) {
        // The two-argument overload shows no indicator. It reports to the same
        // isCanOrderSuccess/isCanOrderFail callbacks as the three-argument one, and nothing marks
        // which overload produced a result.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .isCanOrder(city,userid)
                        ,new RxSubscriber<BaseBean>(mContext){
                            @Override
                            protected void _onNext(BaseBean isOpenCityBean) {
                                mView.isCanOrderSuccess(isOpenCityBean);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.isCanOrderFail(message);

                            }
                        }));
    }
    @Override
    public void isCanOrder(String city, int userId, String serviceId) {
        // showL is called before the subscription starts, and both callbacks call hideL before
        // reporting. The indicator is therefore cleared whether the check succeeds or fails.
        mView.showL();
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .isCanOrder(city,userId,serviceId)
                        ,new RxSubscriber<BaseBean>(mContext){
                            @Override
                            protected void _onNext(BaseBean isOpenCityBean) {
                                mView.hideL();
                                mView.isCanOrderSuccess(isOpenCityBean);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.isCanOrderFail(message);

                            }
                        }));
    }

    /** 机场列表 */
    @Override
    public void airportList(String airportName, final int airportType) {
    // Uses the transfer service from transferCreate(). airportType is declared final so the
    // anonymous subscriber can read it later.
    addSubscribe(RxManager.getInstance().
            doSubscribe1(RetrofitHelper
                            .getInstance()
                            .transferCreate()
                            .airportList(airportName)
                    ,new RxSubscriber<ArrayList<AirportBean>>(mContext){
                        @Override
                        protected void _onNext(ArrayList<AirportBean> airportBeen) {

                            // airportType goes back unchanged with the list. If two lookups with
                            // types 1 and 2 are in flight, each success call carries its own type.
                            mView.airportListSuccess(airportBeen,airportType);
                        }

                        @Override
                        protected void _onError(String message) {
                            // The failure callback gets only the message and not airportType.
                            mView.airportListFailed(message);

                        }
                    }));
    }
    /** 获取系统时间 */
    @Override
    public void getSystemTime() {
        // Takes no input and expects a single SystemTimeBean rather than a list.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getSystemTime()
                        ,new RxSubscriber<SystemTimeBean>(mContext){
                            @Override
                            protected void _onNext(SystemTimeBean systemTimeBean) {
                                mView.getSystemTimeSuccess(systemTimeBean);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.getSystemTimeFailed(message);
                            }
                        }));
    }
    /**
     * 获取指定机场的航站楼
     */
    @Override
    public void transferGetTerminal(String cityId, String planeThree) {
        mView.showL();
        // Both identifiers are sent as Strings to the transfer service. The indicator shown just
        // above is hidden on either outcome before the view is told.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .transferCreate()
                                .transferGetTerminal(cityId,planeThree)
                        ,new RxSubscriber<TransferTerminalBean>(mContext){
                            @Override
                            protected void _onNext(TransferTerminalBean transferTerminalBean) {
                                mView.hideL();
                                mView.transferGetTerminalSuccess(transferTerminalBean);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.transferGetTerminalFailed(message);
                            }
                        }));
    }
    /** 接送机城市 */
    @Override
    public void transferCityList(String isPopular) {
        // isPopular is passed on as a String without any conversion, and the TransferCityBean list
        // is forwarded whole.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .transferCreate()
                                .cityList(isPopular)
                        ,new RxSubscriber<ArrayList<TransferCityBean>>(mContext){
                            @Override
                            protected void _onNext(ArrayList<TransferCityBean> transferCityBeen) {
                                mView.transferCityListSuccess(transferCityBeen);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.transferCityListFailed(message);
                            }
                        }));
    }

    @Override
    public void openSort(String openSort) {
        // openSort is passed straight to the request of the same name, and the OpenSortBean list
        // goes to openSortSuccess.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .openSort(openSort)
                        ,new RxSubscriber<ArrayList<OpenSortBean>>(mContext){

                            @Override
                            protected void _onNext(ArrayList<OpenSortBean> transferCityBeen) {
                                mView.openSortSuccess(transferCityBeen);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.openSortFailed(message);

                            }
                        }));
    }

    @Override
    public void getOperate(String userId, String cityId, String token, String sign) {
        mView.showL();
        // A fixed "2" is sent between userId and cityId. token and sign are passed through exactly
        // as the caller supplies them.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getOperate(userId,"2",cityId,token,sign)
                        ,new RxSubscriber<List<HomeAdverBean>>(mContext){

                            @Override
                            protected void _onNext(List<HomeAdverBean> list) {
                                mView.hideL();
                                mView.getOperateSuccess(list);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.getOperateFailed(message);

                            }
                        }));
    }

    @Override
    public void getOptPop(String city) {
        mView.showL();
        // Requests the pop-up items for a city given by a String. Indicator handling matches the
        // other showL/hideL methods.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getOptPop(city)
                        ,new RxSubscriber<List<OptPopItemBean>>(mContext){

                            @Override
                            protected void _onNext(List<OptPopItemBean> list) {
                                mView.hideL();
                                mView.getOptPopSuccess(list);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.getOptPopFailed(message);

                            }
                        }));
    }

    @Override
    public void getDrawCoup(String cityId) {
        mView.showL();
        // The reply has the same List<HomeAdverBean> type as getOperate, but it is reported
        // through the separate getDrawCoupSuccess/getDrawCoupFailed callbacks.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .drawCoup(cityId)
                        ,new RxSubscriber<List<HomeAdverBean>>(mContext){

                            @Override
                            protected void _onNext(List<HomeAdverBean> list) {
                                mView.hideL();
                                mView.getDrawCoupSuccess(list);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.getDrawCoupFailed(message);

                            }
                        }));
    }

    @Override
    public void passengerNewsMsg(String id, String type, int limit) {
        mView.showL();
        // Uses the same passengerNews request as MessagePresenter, with limit passed where that
        // class passes pageSize. Results go to this view's
        // passengerNewsSuccess/passengerNewsFailed.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .passengerNews(id,type,limit)
                        ,new RxSubscriber<List<MessageBean>>(mContext){

                            @Override
                            protected void _onNext(List<MessageBean> list) {
                                mView.hideL();
                                mView.passengerNewsSuccess(list);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.passengerNewsFailed(message);
                            }
                        }));
    }
}
