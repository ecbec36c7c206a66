/*
 * Shows the message for cancelling an order, opens a rules web page, and sends the cancel request
 * through DutyCancelPresenter. The order data comes from the hosting activity's intent extras:
 * initViewsAndEvents reads them once and pnClick uses them later. The presenter reports back
 * through specialCancelOrderSuccess or specialCancelOrderFail. On success the activity's result is
 * set to RESULT_OK before the fragment closes. The plain cancel button closes it without setting a
 * result.
 */
package com.torvira.youe.citycar.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.presenter.Contracts.DutyCancelContract;
import com.torvira.youe.citycar.presenter.DutyCancelPresenter;
import com.torvira.youe.util.TokenUtil;

/**
 * 取消行程页面
 */
public class DutyCancelFragment extends BaseMvpFragment implements DutyCancelContract.View {

    /**
     * Stored by registrPresenter so pnClick can issue the cancel call. It is the same object that
     * is handed to the base class.
     */
    private DutyCancelPresenter dutyCancelPresenter;
    /**
     * Assigned by DutyCancelFragment_ViewBinding in the same package, which is why it has no
     * access modifier.
     */
    TextView txtCancelRemind;
    /**
     * The four order values stay null if the activity or its extras are missing. They become empty
     * strings if only a key is absent.
     */
    private String orderId;
    private String cancelToken;
    private String cityCode;
    private String orderModel;

    @Override
    protected BasePresenter registrPresenter() {
        dutyCancelPresenter = new DutyCancelPresenter(mContext, this);
        return dutyCancelPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_duty_cancel;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "行程取消", -1, "", "");
        registerBack();
        // These early returns leave the remind text and all four order fields unset.
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String cancelMes = bundle.getString("msg", "");
        txtCancelRemind.setText(cancelMes);
        orderId = bundle.getString("orderId", "");
        cancelToken = bundle.getString("cancelToken", "");
        cityCode = bundle.getString("cityCode", "");
        orderModel = bundle.getString("orderModel", "");
    }

    public void pnClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel_rule:
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "计费规则");
                // The base URL comes from ARequest.ISDUBUG, then the path and query are appended.
                // For example, cityCode 0571 and orderModel 1 give
                // app/snCancelRule.html?cityCode=0571&type=1&token= followed by the stored token.
                bundle.putString("BUNDLE_KEY_URL", new StringBuilder()
                        .append(ARequest.ISDUBUG?ARequest.DEBUG_URL:ARequest.RELEASE_URL).append("app/snCancelRule.html?cityCode=")
                        .append(cityCode).append("&type=").append(orderModel).append("&token=")
                        .append(TokenUtil.getToken(App.getInstance())).toString());
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
                break;
            case R.id.btn_confirm_duty_cancel:
                // Without user info the tap does nothing and shows no message.
                if (App.mUserInfoBean != null) {
                dutyCancelPresenter.specialCancelOrder(App.mUserInfoBean.getEmployee_id(),
                        orderId, cancelToken);
                }
                break;
            case R.id.btn_duty_cancel:
                // Closes without calling setResult, so the caller does not get the RESULT_OK that
                // a successful cancel sets.
                finishFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void specialCancelOrderSuccess() {
        toSpecialContainer();
    }

    @Override
    public void specialCancelOrderFail(String mes) {
        tip(mes);
    }

    private void toSpecialContainer() {
        // If the fragment is detached, no result is set and the fragment is not finished.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            finishFragment();
        }
    }
}
