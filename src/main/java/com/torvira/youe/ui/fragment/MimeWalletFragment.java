/*
 * Sets up the wallet screen with a title bar and, in onClick, opens the pay-method screen, the
 * bill screen or a container screen, after a fast-click guard. No presenter is registered, and the
 * visibility and event hooks do nothing.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.ui.activity.BillAndReimActivity;
import com.torvira.youe.ui.activity.PayMethodActivity;
import com.torvira.youe.util.ExampleUtil;

public class MimeWalletFragment extends BaseMvpFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mime_wallet;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTv(R.string.mime_wallet_title);
    }

    /**
     * Taps inside the fast-click window are ignored; ids other than the three handled ones do
     * nothing.
     */
    public void onClick(View view){
        //快速点击控制
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.rel_pay_method:
                readyGo(PayMethodActivity.class);
                break;
            case R.id.bill_and_reim:
                readyGo(BillAndReimActivity.class);
                break;
            case R.id.mime_conpon:
                // The mime_conpon view passes type 0 in a bundle to readyGoContainerWithBundle,
                // together with the value 11.
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                readyGoContainerWithBundle(11,bundle);
                break;
        }
    }
}
