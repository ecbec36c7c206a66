/*
 * Loads guide images for a mchCode and mchId, updates an account's devImei and uuid for a mobile
 * number, and loads SplashAdverBean entries for an area and time range. Each request is a Retrofit
 * call run by RxManager.doSubscribe1 and kept with addSubscribe. Results and error messages go to
 * the matching View callbacks. Only getScreen drives the loading indicator.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.citycar.model.UpdateAccountBean;
import com.torvira.youe.model.bean.GuideBean;
import com.torvira.youe.model.bean.SplashAdverBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.GuideContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.List;

public class GuidePresenter extends RxPresenter implements GuideContract.GuidePresenter {

    private GuideContract.View mView;
    private Context mContext;

    public GuidePresenter(Context mContext, GuideContract.View mView) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * Shows no loading state; the GuideBean.ResBean list goes straight to onGetGuideListImgSucess.
     */
    @Override
    public void getGuideListImg(String mchCode, String mchId) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getGuideListImgs(mchCode, mchId), new RxSubscriber<List<GuideBean.ResBean>>(mContext) {
            @Override
            protected void _onNext(List<GuideBean.ResBean> baesBeen) {
                mView.onGetGuideListImgSucess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.onGetGuideListImgFailed(message);
            }
        }));
    }

    /**
     * Sends mobile, devImei and uuid in that order. The UpdateAccountBean reply goes to
     * updateAccountSuccess and errors go to updateAccountFaild.
     */
    @Override
    public void updateAccountImei(String mobile, String devImei, String uuid) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().updateAccountImei(mobile, devImei, uuid), new RxSubscriber<UpdateAccountBean>(mContext) {

            @Override
            protected void _onNext(UpdateAccountBean baesBeen) {
                mView.updateAccountSuccess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.updateAccountFaild(message);
            }
        }));

    }
    @Override
    public void getScreen(String areaId, String beginTime, String endTime) {
        mView.showL();
        // The fixed literal "2" is always sent between areaId and beginTime, so callers cannot
        // change it. hideL runs on both paths before the result callback.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getScreen(areaId,"2",beginTime,endTime), new RxSubscriber<List<SplashAdverBean>>(mContext) {
            @Override
            protected void _onNext(List<SplashAdverBean> baesBeen) {
                mView.hideL();
                mView.getScreenSuccess(baesBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getScreenFailed(message);
            }
        }));
    }
}
