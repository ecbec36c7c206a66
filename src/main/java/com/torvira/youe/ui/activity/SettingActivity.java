/*
 * Settings screen that lists labelled rows and opens a destination for each one. Destinations are
 * ContainerActivity pages chosen by numeric key, SetPasswordActivity, AboutYeActivity, or web
 * pages. Row labels come by index from R.array.setting_item_view. The logout and account-cancel
 * rows show confirmation dialogs that end in App.exitApp, and the cancel path first resets the
 * stored "agreeTag" flag. SettingPresenter is created in registePresenter and reports back through
 * the SettingContract.View callbacks cancelImeiSuccess and cancelImeiError.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushManager;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.presenter.SettingPresenter;
import com.torvira.youe.presenter.contract.SettingContract;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.ShareProferenceUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseMvpActivity implements SettingContract.View {


    /**
     * 常用地址
     */
    PersonalInfoItemView commonAddress;
    /**
     * 登录密码
     */
    PersonalInfoItemView loginPwd;
    /**
     * 出行安全
     */
    PersonalInfoItemView travelSafe;
    /**
     * 建议反馈
     */
    PersonalInfoItemView suggestFeedback;
    /**
     * 法律条款
     */
    PersonalInfoItemView lefalTerms;
    /**
     * 关于
     */
    PersonalInfoItemView aboutYe;
    /**
     * 个人信息中心
     */
    PersonalInfoItemView personInfoCenter;
    /**
     * 个人信息收集清单
     */
    PersonalInfoItemView personInfoList;
    /**
     * 退出登录
     */
    TextView outLogin;
    /**
     * 第三方共享清单
     */
    PersonalInfoItemView thirdShareList;


    /**
     * Holds the current exit-confirm dialog so its button listeners can dismiss it. Each click
     * builds a new dialog, and the listeners read this field at click time.
     */
    private CustomDialog mExitDialog = null;


    // for push
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Kept alongside returning it from registePresenter so this class holds its own reference.
     */
    private SettingPresenter settingPresenter;

    @Override
    protected BasePresenter registePresenter() {
        // The presenter receives this activity as its SettingContract.View, which is how
        // cancelImeiSuccess and cancelImeiError get called.
        settingPresenter =new SettingPresenter(this,mContext);
        return settingPresenter;
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    //推送服务－－极光推送清除别名
                    Logger.d("Set alias in handler.");
                    JPushInterface.deleteAlias(getApplicationContext(), 1015);
                    //小米推送取消别名
                    MiPushClient.unsetAlias(getApplicationContext(), "p" + App.mUserInfoBean.getTel() + "android", null);
                    //百度推送，推送服务－－解除标签
                    List<String> tags = new ArrayList<String>();
                    tags.add("p" + App.mUserInfoBean.getTel() + "android");
                    PushManager.delTags(mContext, tags);
                    break;

                default:
                    Logger.i("Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Any exception from title or row setup is printed and swallowed. The screen still opens,
        // but rows after the failing step keep their default labels.
        try {
            initTitleLeftIVAndMidTv(R.string.setting_title);
            initItemViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initItemViews() {
        // The array must hold at least nine entries in this order. With fewer, get throws, and
        // initViewsAndEvents catches it after the earlier rows are already labelled.
        List<String> settingItem = getStringListById(R.array.setting_item_view);

        commonAddress.setLeftValue(settingItem.get(0));
        loginPwd.setLeftValue(settingItem.get(1));
        travelSafe.setLeftValue(settingItem.get(2));
        suggestFeedback.setLeftValue(settingItem.get(3));
        lefalTerms.setLeftValue(settingItem.get(4));
        aboutYe.setLeftValue(settingItem.get(5));
        personInfoCenter.setLeftValue(settingItem.get(6));
        personInfoList.setLeftValue(settingItem.get(7));
        thirdShareList.setLeftValue(settingItem.get(8));

        // Every row shows only its right-hand icon and hides the right-hand text.
        commonAddress.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        loginPwd.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        travelSafe.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        suggestFeedback.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        lefalTerms.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        aboutYe.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        personInfoCenter.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        personInfoList.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        thirdShareList.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
    }

    public void onClick(View view) {
       // Rapid repeated clicks return here before any navigation, so one tap does not open a
       // destination twice.
       if (ExampleUtil.isFastClick()){
           return;
       }

        switch (view.getId()) {
            case R.id.common_address:
                // The integer passed to readyGoContainer selects the container page. The same
                // mechanism is used for travel safety, feedback and legal terms below.
                readyGoContainer(18);
                break;
            case R.id.setting_login_pwd:
                Bundle bundle = new Bundle();
                // action 1 makes SetPasswordActivity show its back arrow and simply finish after
                // success instead of restarting MainActivity.
                bundle.putInt("action", 1);
                bundle.putString("tel", App.getInstance().mUserInfoBean.getTel());
                readyGo(SetPasswordActivity.class, bundle);
                break;
            case R.id.travel_safe:
                readyGoContainer(17);
                break;
            case R.id.suggest_feedback:
                readyGoContainer(7);
                break;
            case R.id.lefal_terms:
                readyGoContainer(8);
                break;
            case R.id.about_ye:
                readyGo(AboutYeActivity.class);
                break;
            case R.id.person_info_center:
                //个人信息中心
                Bundle bundleCenter = new Bundle();
                bundleCenter.putInt("Container_Key", 44);
                // Opened for a result with request code 101, and the page is chosen by the
                // "Container_Key" extra.
                readyGoForResult(ContainerActivity.class,101,bundleCenter);

                break;
            case R.id.person_info_list:
                //个人信息收集清单
                Bundle bundlePerson = new Bundle();
                // BaseWebActivity reads the title, the page address and the bottom-bar flag from
                // these bundle keys. The third-party share list below uses the same keys.
                bundlePerson.putString("BUNDLE_KEY_TITLE", "个人信息收集清单");
                bundlePerson.putString("BUNDLE_KEY_URL", "https://www.travel-service.example/personInfo/index.html");
                bundlePerson.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundlePerson);
                break;
            case R.id.third_share_list:
                //第三方信息共享清单
                Bundle bundleThird = new Bundle();
                bundleThird.putString("BUNDLE_KEY_TITLE", "第三方信息共享清单");
                bundleThird.putString("BUNDLE_KEY_URL", "https://www.travel-service.example/personInfo/thirdSDK/index.html");
                bundleThird.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundleThird);
                break;
            case R.id.out_login:
                //退出登录
                mExitDialog = new CustomDialog(mContext, "是否确认退出登录?", null, "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mExitDialog.dismiss();
                                // The dialog is dismissed first, then App.exitApp performs the
                                // logout.
                                App.getInstance().exitApp(mContext);
                            }
                        }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExitDialog.dismiss();
                    }
                });
                mExitDialog.show();

                break;
            case R.id.tvLogout:
                //注销账号
                mLogoutDialog = new CustomDialog(mContext, "是否确认注销?", null, "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLogoutDialog.dismiss();
                                //同意协议标识为false
                                ShareProferenceUtil.setBooleanData(mContext, "agreeTag", false);
                                App.getInstance().exitApp(mContext);
                            }
                        }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLogoutDialog.dismiss();
                    }
                });
                mLogoutDialog.show();
                break;
        }

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void cancelImeiSuccess(String msg) {
        mExitDialog=new CustomDialog(mContext, "是否确认退出登录?", null, "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExitDialog.dismiss();
                        App.getInstance().exitApp(mContext);
                    }
                }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExitDialog.dismiss();
            }
        });
        mExitDialog.show();
    }

    @Override
    public void cancelImeiError(String message) {
        // The presenter's message is ignored in favour of a fixed failure tip, and the user stays
        // on the settings screen.
        tip("退出登录失败");
    }


    /**
     * Holds the account-cancel dialog so its own listeners can dismiss it, separate from
     * mExitDialog.
     */
    private CustomDialog mLogoutDialog=null;
}
