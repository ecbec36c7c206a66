/*
 * Shows a title passed in the arguments together with the phone-hail number. It dials that number
 * once the user confirms in a dialog and the call permission is granted. The number starts as
 * App.phone and is replaced by the first entry of the config request for "dhjc_tel", which also
 * writes it back to App.phone. onClick opens the dialog, the dialog's confirm button asks for
 * CALL_PHONE through the base class, and hasPermission places the call.
 */
package com.torvira.youe.ui.fragment.main;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.CustomDialogPhone;
import com.torvira.youe.util.OnMultiClickListener;

import java.util.List;

/**
 * 电话叫车: the phone-hail page of the confirm screen. It shows the hail line ("dhjc_tel") and
 * dials it after the user confirms.
 */
public class PhoneCarConfirmUseFragment extends BaseMvpFragment {

    /**
     * Argument key shared by newInstance and initViewsAndEvents.
     */
    private static final String TITLE_KEY = "TITLE_KEY";

    TextView mTxtPhoneTitle;
    TextView mTxtPhoneNumber;
    TextView mBtnPhoneCall;

    private String phone;
    private CustomDialogPhone phoneCallCarDialog;

    /**
     * This factory puts the title into the arguments; a fragment made any other way shows no title
     * text.
     */
    public static PhoneCarConfirmUseFragment newInstance(String title) {
        PhoneCarConfirmUseFragment fragment = new PhoneCarConfirmUseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_phone_car_confirm;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        if (getArguments() != null) {
            mTxtPhoneTitle.setText(getArguments().getString(TITLE_KEY));
        }
        // The number the home screen already loaded shows until the config answers.
        phone = App.phone;
        showPhone();
        // The request is added with addSubscribe so that the unSubscribe call in onDestroy covers
        // it.
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getSystemConfigBean("dhjc_tel"),
                new RxSubscriber<List<SysConfigBean>>(mContext) {
                    @Override
                    protected void _onNext(List<SysConfigBean> sysConfigBeans) {
                        // A null or empty answer keeps the current number. A non-empty one uses
                        // its first entry's value and also updates App.phone for later screens.
                        if (sysConfigBeans != null && sysConfigBeans.size() > 0) {
                            phone = sysConfigBeans.get(0).getValue();
                            App.phone = phone;
                            showPhone();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the earlier number stays in use and only the message is shown.
                        ToastUtils.toast(mContext, message);
                    }
                }));
    }

    private void showPhone() {
        // A null or empty number shows the waiting text instead.
        mTxtPhoneNumber.setText(TextUtils.isEmpty(phone) ? "正在获取叫车电话..." : phone);
    }

    public void onClick(View view) {
        // With no number yet, a tap shows only a toast and no dialog opens.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toast(mContext, "号码为空...");
            return;
        }
        phoneCallCarDialog = new CustomDialogPhone(mContext, phone, getString(R.string.call_car_content), getString(R.string.sure), new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Confirm closes the dialog and then asks for CALL_PHONE. The second argument is
                // the text for the case where the permission was refused with no further prompts.
                phoneCallCarDialog.dismiss();
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneCallCarDialog.dismiss();
            }
        });
        phoneCallCarDialog.show();
    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        // Runs once the permission is granted and dials the number held at that moment, which is
        // the config value if it arrived after the dialog opened.
        ActivityUtils.callPhone(mContext, phone);
    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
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
        // Pairs with addSubscribe above, releasing the config request when the page is destroyed.
        unSubscribe();
    }
}
