/*
 * Serves a screen's view with network calls that list, add and delete an employee's contact
 * entries and update a start/end hour-and-minute window on an entrustment. Each request is built
 * through RetrofitHelper, run by RxManager.doSubscribe1 with an RxSubscriber on mContext, and
 * registered through addSubscribe. Results and error messages go back to the view only through its
 * callbacks, and nothing is cached here. setTimeData does no network work; it only fills lists
 * owned by the caller.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.torvira.youe.model.bean.JJContractListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.TripShareContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TripSafePresenter extends RxPresenter implements TripShareContract.Presenter {
    private TripShareContract.View mView;
    private Context mContext;
    /**
     * Takes the context first and the view second, the reverse of the other presenters'
     * constructors. The view goes through checkNotNull, while the context is stored as given and
     * handed to every RxSubscriber.
     */
    public TripSafePresenter(Context context, TripShareContract.View view) {
        this.mView = checkNotNull(view);
        this.mContext = context;
    }
    @Override
    public void getJJContractList(String employeeID) {
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getJJContractList(employeeID), new RxSubscriber<List<JJContractListBean>>(mContext) {
            @Override
            protected void _onNext(List<JJContractListBean> jjContractListBeans) {
                mView.onGetJJContractListSuccess(jjContractListBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.onGetJJContractListFailed(message);
            }
        }));
    }

    @Override
    public void setJJTime(String entrustmentId,String startHour,String startMinute,String endhour,String endMinute) {
        // showL is matched by hideL in both callbacks, so the indicator clears whichever way the
        // request ends.
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().updateSosTime(entrustmentId,startHour,startMinute,endhour,endMinute), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                mView.hideL();
                mView.onChangeTimeSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onChangeTimeFailed(message);
            }
        }));
    }

    @Override
    public void addJJContract(String employeeID, String contractName, String contractPhone, String relationship) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().addJJContact(employeeID,contractName,contractPhone,relationship), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                mView.hideL();
                mView.addJJContactSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.addJJContactFailed(message);
            }
        }));
    }

    @Override
    public void deleteJJContract(String entrustmentId,int position) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().delJJContract(entrustmentId), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                mView.hideL();
                mView.onDeleteSucceess(position);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
            }
        }));
    }

    /**
     * Appends to the given lists without clearing them, so a second call duplicates every entry. i
     * runs from 0 to 24 inclusive, giving 25 labels per list, and the left and right lists get
     * identical text. For example, 7 gives "7:00", which is four characters and becomes "07:00";
     * 13 gives "13:00", which is left as is; the last label is "24:00".
     */
    public void setTimeData(ArrayList<String> leftTime,ArrayList<String> rightTime,ArrayList<String> middleTime){
        for (int i=0;i<=24;i++){
            String leftIndexStr = i + ":00";
            String rightIndexStr = i + ":00";
            if (leftIndexStr.length() == 4){
                leftIndexStr = "0" + leftIndexStr;
            }
            if (rightIndexStr.length() == 4){
                rightIndexStr = "0" + rightIndexStr;
            }
            leftTime.add(leftIndexStr);
            rightTime.add(rightIndexStr);
        }
        // middleTime gets a single fixed entry, not one per hour.
        middleTime.add("至");
        Logger.d("leftTime="+leftTime.toString());
        Logger.d("rightTime="+rightTime.toString());
    }
}
