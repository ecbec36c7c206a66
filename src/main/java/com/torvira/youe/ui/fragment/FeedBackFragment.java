/*
 * Shows a feedback form whose submit handler sends the trimmed text to the feedback API and closes
 * the fragment once the server accepts it. submit rejects rapid repeat taps and empty input before
 * submitForNet shows the loader and subscribes through RxManager. Both success and error hide the
 * loader, but only success finishes the fragment; an error just shows the message and leaves the
 * text in place for another try. The subscription is kept in mSubscription so onDestroy can cancel
 * a request still in flight. No presenter is registered and the event bus is not bound.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.CommonUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.Apis;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.ExampleUtil;

import rx.Subscription;

public class FeedBackFragment extends BaseMvpFragment {


    EditText etFeedBack;

    private Subscription mSubscription;

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTv(R.string.feedback_title);
    }

    /**
     * ExampleUtil.isFastClick guards against a double tap sending two requests; text that is only
     * whitespace counts as empty after trim.
     */
    public void submit(View v) {
        if (ExampleUtil.isFastClick()) {
            return;
        }
        String trim = etFeedBack.getText().toString().trim();
        if (CommonUtils.isEmpty(trim)){
            tip("建议反馈不能为空!");
            return;
        }
        submitForNet();
    }

    private void submitForNet() {
        showL();
        RxManager instance = RxManager.getInstance();
        Apis apis = RetrofitHelper.getInstance().create();
        // The text is read and trimmed again here rather than handed over from submit; the second
        // argument is a fixed "0" and the employee id comes from the user info held on App, which
        // this call expects to be present.
        mSubscription = instance.doSubscribe1(
                apis.feedBack(
                        etFeedBack.getText().toString().trim(), "0",
                        App.getInstance().mUserInfoBean.getEmployee_id()
                ),
                new RxSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(Object o) {
                        tip("已提交您的反馈");
                        hideL();
                        finishFragment();
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                });
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a late response from calling tip or finishFragment on a destroyed
        // fragment.
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }
}
