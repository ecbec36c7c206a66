/*
 * Customer-center screen with three rows: order questions calls readyGoContainer with 19,
 * telephone consulting shows a confirm dialog that leads to a CALL_PHONE permission request, and
 * the user guide opens a web page. The service phone number is fetched by getSystemInfo during
 * view set-up and kept in callPhoneNumber. hasPermission dials that number, or re-fetches it if it
 * is still empty, so an early tap can end without a call. Requests go through the inherited
 * addSubscribe, and onDestroy calls unSubscribe after super.onDestroy.
 */
package com.torvira.youe.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ResourceUtil;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;
import com.torvira.youe.util.ExampleUtil;

import java.util.List;

import rx.Subscription;

public class CustomerCenterFragment extends BaseMvpFragment {

    /**
     * Stays empty until getSystemInfo returns. hasPermission dials this value, or requests it
     * again while it is still empty.
     */
    private String callPhoneNumber = "";
    /**
     * Built on the first telephone tap and reused afterwards; each of its buttons dismisses it
     * before acting.
     */
    private CustomDialog showTelDialog = null;
    private Subscription mSubscription;
    private String mUrl;

    /**
     * Rows bound from the layout; their labels come from R.array.customer_center by index.
     */
    PersonalInfoItemView mOrderQuestion;                    //订单问题

    PersonalInfoItemView mTelephoneAd;                      //电话咨询

    PersonalInfoItemView mUserGuide;                        //使用指南

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_customer_center;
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
        super.initViewsAndEvents();

        // Any exception during set-up, such as the array having fewer than three entries, is
        // printed, and the remaining steps, including getSystemInfo, are skipped.
        try {
            initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.customer_center_title), -1, "", "");
            registerBack();

            // Entries 0, 1 and 2 go to the three rows in order, so the array order must match the
            // rows.
            List<String> menus = ResourceUtil.stringArrayToList(mContext, R.array.customer_center);

            mOrderQuestion.setLeftValue(menus.get(0));
            // VISIBLE, GONE shows each row's right-hand image and hides its right-hand text.
            mOrderQuestion.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);

            mTelephoneAd.setLeftValue(menus.get(1));
            mTelephoneAd.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);

            mUserGuide.setLeftValue(menus.get(2));
            mUserGuide.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);

            getSystemInfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSystemInfo() {
        // Passes "0" to getSystemInfo; the passenger service number in the reply replaces
        // callPhoneNumber.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper
                .getInstance()
                .create().getSystemInfo("0")
                , new RxSubscriber<SystemInfoBean>(mContext) {
                    @Override
                    protected void _onNext(SystemInfoBean systemInfoBean) {
                        // A null body keeps the previous number. Errors are shown to the user and
                        // leave the number as it was.
                        if (systemInfoBean != null) {
                            callPhoneNumber = systemInfoBean.getPassengerService();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void onClick(View view) {
        // Taps that come too close together, as judged by ExampleUtil.isFastClick, are dropped
        // before any branch runs.
        if (ExampleUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.order_question:

                readyGoContainer(19);
                break;
            case R.id.telephont_advisory:

                showTelephoneDialog();
                break;
            case R.id.user_guide:

                // The web screen receives a title, the help page address, and true under
                // BUNDLE_KEY_SHOW_BOTTOM_BAR.
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "使用指南");
                bundle.putString("BUNDLE_KEY_URL", "http://help.example/passengerHelp/course.html");
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                ActivityUtils.startActivityForBundleData(getActivity(), BaseWebActivity.class, bundle);
                break;
        }
    }

    private void showTelephoneDialog() {
        // The dialog is built only once; later taps show the same instance again.
        if (null == showTelDialog) {
            showTelDialog = new CustomDialog(mContext, "电话咨询", "电话叫车将调用系统拨号,通话过程中运营商可能收取您一定通话费。", "电话咨询", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses first, then asks for CALL_PHONE; the second argument is the text
                    // shown when the permission was denied with "don't ask again".
                    showTelDialog.dismiss();
                    permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                }
            }
                    , getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTelDialog.dismiss();
                }
            });
            showTelDialog.show();
        } else {
            showTelDialog.show();
        }
    }

    /**
     * Runs once CALL_PHONE is held and uses the number cached at that time. While no number is
     * cached it requests the number again instead of dialing.
     */
    @Override
    protected void hasPermission() {
        super.hasPermission();
        if (TextUtils.isEmpty(callPhoneNumber)) {
            getSystemInfo();
            return;
        }
        ActivityUtils.callPhone(mContext, callPhoneNumber);
    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }

    /**
     * Scans the list returned for ("0", "8", "") and keeps the page link of the entry named as the
     * passenger guide; if several entries match, the last one wins.
     */
    private void getUrl() {
        mSubscription = RxManager.getInstance().doSubscribe1(RetrofitHelper
                        .getInstance()
                        .create().getListDetails("0", "8", "")
                , new RxSubscriber<List<CommonListOrListBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CommonListOrListBean> integralDetailsBeans) {

                        for (CommonListOrListBean bean : integralDetailsBeans) {
                            if (bean.getName().equals("乘客端使用指南")) {
                                mUrl = bean.getPageLink();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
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
}
