/*
 * Runs the cancel screen for a special-car order, where the user can cancel or raise the fare to
 * keep the order in dispatch. On start it reads orderId from the host activity's extras and asks
 * the presenter for the mark-up settings, which decide whether the quick-order row is shown.
 * Button clicks ask for the mark-up list, send a cancel request or close the screen. Each success
 * puts RESULT_OK on the host activity with a "type" extra of NORMAL_CANCEL, DUTY_CANCEL or
 * DID_NOT_CANCEL, plus details, and then finishes. Failures only show a tip.
 */
package com.torvira.youe.citycar.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.presenter.Contracts.SpecialWaitCancelContract;
import com.torvira.youe.citycar.presenter.SpecialWaitCancelPresenter;
import com.torvira.youe.model.bean.CancelFailBean;
import com.torvira.youe.model.bean.MarkUpConfBean;
import com.torvira.youe.model.bean.MarkUpItem;
import com.torvira.youe.ui.widgets.popupwindow.SpecialQuickOrderPopup;

import java.util.ArrayList;

public class SpecialWaitCancelFragment extends BaseMvpFragment implements SpecialWaitCancelContract.View {
    /**
     * Values of the "type" result extra, telling the caller how this screen ended.
     */
    public static final int NORMAL_CANCEL = 0;
    public static final int DUTY_CANCEL = 1;
    public static final int DID_NOT_CANCEL = 2;

    private SpecialWaitCancelPresenter presenter;
    /**
     * Set to an empty string when the extra is absent, and left null when the host has no extras
     * at all; later requests send it as it stands.
     */
    private String orderId;

    LinearLayout llQuickOrder;
    TextView tvQuickOrderMsg;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "行程取消", -1, "", "");
        registerBack();
        Bundle extras = getActivity().getIntent().getExtras();
        // Without extras no settings request is made, and the quick-order row keeps the visibility
        // the layout gives it.
        if (extras == null) {
            return;
        }
        orderId = extras.getString("orderId", "");
        presenter.markUpConf(orderId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_special_wait_cancel;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected BasePresenter registrPresenter() {
        return presenter = new SpecialWaitCancelPresenter(mContext, this);
    }


    @Override
    public void specialCancelOrderSuccess(CancelFailBean bean) {

        // The result goes on the host activity, so the caller sees it when that activity returns.
        Intent intent = new Intent();
        intent.putExtra("type", NORMAL_CANCEL);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }

    @Override
    public void specialDutyCancelOrderSuccess(CancelFailBean bean) {
        Intent intent = new Intent();
        intent.putExtra("type", DUTY_CANCEL);
        // A duty cancel also passes the cancelToken and the server message, so the caller can act
        // on them.
        intent.putExtra("cancelToken", bean.res.cancelToken);
        intent.putExtra("msg", bean.message);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }

    @Override
    public void specialCancelOrderFail(String msg) {
        tip(msg);
    }

    @Override
    public void markUpConfSuccess(MarkUpConfBean bean) {
        // The row is hidden when the settings are missing, or when the distance or the money is
        // null or zero; a distance of 5 and money of 20 shows "最远5公里，最多20元".
        if (bean == null || bean.getDispatch() == null || bean.getDispatch().intValue() == 0 || bean.getMoney() == null || bean.getMoney().doubleValue() == 0D) {
            llQuickOrder.setVisibility(View.GONE);
        } else {
            llQuickOrder.setVisibility(View.VISIBLE);
            tvQuickOrderMsg.setText(TextUtils.concat("最远" + bean.getDispatch() + "公里，最多" + bean.getMoney() + "元"));
        }
    }

    @Override
    public void markUpListSuccess(ArrayList<MarkUpItem> bean) {
        // The popup opens only once the list has arrived from the presenter.
        showQuickOrderPopup(bean);
    }

    @Override
    public void markUpSetSuccess(BaseBean bean) {
        tip("加价调度成功");
        Intent intent = new Intent();
        intent.putExtra("type", DID_NOT_CANCEL);
        // Reads the label set in the popup callback, so the result carries the values the user
        // picked.
        intent.putExtra("markUpSet", tvQuickOrderMsg.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }

    @Override
    public void markUpFailed(String msg) {
        tip(msg);
    }

    private void showQuickOrderPopup(ArrayList<MarkUpItem> bean) {
        SpecialQuickOrderPopup popup = new SpecialQuickOrderPopup(getActivity(), bean);
        popup.setListener(new SpecialQuickOrderPopup.InsteadListener() {
            @Override
            public void instead(String distance, String money, String markUpType, String markUpValue) {
                // The label is updated before the request is sent, so it shows the chosen values
                // even if markUpSet then fails.
                tvQuickOrderMsg.setText(TextUtils.concat("最远" + distance + "公里，最多" + money + "元"));
                presenter.markUpSet(orderId, distance, money, markUpType, markUpValue);
            }
        });
        // The popup is anchored to the quick-order row.
        popup.show(llQuickOrder);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quick:
                //查询加价调度列表
                presenter.markUpList(orderId);
                break;
            case R.id.tvCancel:
                // Closes without setting any result in this method.
                finishFragment();
                break;
            case R.id.tvConfirm:
                // Reads the employee id from App.mUserInfoBean without a null check, so a
                // logged-in user is required here.
                presenter.specialWaitCancelOrder(App.mUserInfoBean.getEmployee_id() + "", orderId);
                break;
        }
    }
}
