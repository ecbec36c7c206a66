/*
 * Presenter for the settings screen that only stores its null-checked view and a context, adding
 * no requests or methods beyond what RxPresenter provides.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.presenter.contract.SettingContract;
import com.torvira.youe.rx.RxPresenter;

public class SettingPresenter extends RxPresenter implements SettingContract.SettingPresenter {

    private SettingContract.View mView;
    private Context mContext;

    public SettingPresenter(SettingContract.View view, Context context) {
        this.mContext = context;
        mView = checkNotNull(view);
    }

}
