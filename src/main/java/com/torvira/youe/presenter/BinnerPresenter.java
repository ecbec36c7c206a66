/*
 * Holds a BinnerContract view, checked for null, and a context; getBinner has an empty body and
 * makes no request.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.presenter.contract.BinnerContract;
import com.torvira.youe.rx.RxPresenter;

public class BinnerPresenter extends RxPresenter implements BinnerContract.Presenter{
    BinnerContract.View mView;
    private Context mContext;
    public BinnerPresenter(BinnerContract.View mView, Context mContext) {
        this.mView = checkNotNull(mView);
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getBinner() {
    }
}
