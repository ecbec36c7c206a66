/*
 * Shows a coupon-code screen where the confirm button is enabled only while the input field holds
 * text. Tapping confirm sends the current user's employee id and the typed code through the
 * exchange request, then shows either a success tip or the error message. The other button opens
 * ContainerActivity with container key 37. Each request's Subscription goes into one
 * CompositeSubscription, created on first use, and onDestroy unsubscribes it. The editText and
 * mTxtConfirm fields are set by CouponRedemptionFragment_ViewBinding.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CouponRedemptionFragment extends BaseFragment {

    /**
     * Confirm view bound to R.id.btnConfirm; its enabled state tracks whether editText is empty.
     */
    TextView mTxtConfirm;

    /**
     * Coupon code input; its text, untrimmed, becomes the second argument of exchange.
     */
    EditText editText;

    /**
     * Holds every request started through addSubscribe; stays null until the first one.
     */
    protected CompositeSubscription mCompositeSubscription;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_coupon_redemption;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.mipmap.back, "优惠券兑换", R.mipmap.home_gantan, "", "");
        registerBack();

        // onTextChanged receives the whole current text after each edit, so typing "A" enables
        // confirm and deleting back to nothing disables it again.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTxtConfirm.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles both buttons; the binding class routes their clicks here through debouncing
     * listeners.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // The employee id comes from App.mUserInfoBean; without it no request is sent and
                // the user is asked to go back and re-enter.
                if (App.mUserInfoBean == null) {
                    tip("数据异常，请返回重新进入");
                    return;
                }

                // Concatenating with "" turns the employee id into the String the request expects.
                orderInfo(App.mUserInfoBean.getEmployee_id() + "", editText.getText().toString());

                break;
            case R.id.btnLog:
                Bundle bundle = new Bundle();
                // The value 37 is passed as-is under Container_Key for ContainerActivity to read.
                bundle.putInt("Container_Key", 37);
                readyGo(ContainerActivity.class, bundle);
                break;
        }
    }

    /**
     * Shows the loading indicator before subscribing; both callbacks hide it, so it clears on
     * success and on error alike.
     */
    public void orderInfo(String orderId, String cancelReason) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper
                        .getInstance()
                        .create().exchange(orderId, cancelReason)
                , new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String s) {
                        hideL();
                        tip("领取成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
    }

    /**
     * Unsubscribing cancels every added request, and in RxJava 1 anything added to the composite
     * afterwards is unsubscribed at once.
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the composite lazily, so a fragment that never sends a request allocates none.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * super runs first, then pending exchange calls are cancelled so their callbacks stop running
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }
}
