/*
 * Collects a phone number and asks LoginPresenter to send an SMS code for it. On success it passes
 * the number and any ThirdLoginBean read from the launch extras to IdentifyCodeActivity. A code
 * request disables the button until ongetCodeSuccess or ongetCodeFail turns it back on.
 * onLoginSuccess stores the returned user in shared preferences and in App, then moves to
 * MainActivity.
 */
package com.torvira.youe.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CodeTimer;
import com.github.cytetec.library.utils.MD5Util;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ThirdLoginBean;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.presenter.LoginPresenter;
import com.torvira.youe.presenter.contract.LoginContract;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.util.VersionUtil;

import org.greenrobot.eventbus.EventBus;

public class CheckMobileActivity extends BaseMvpActivity implements LoginContract.View {

    /**
     * Same key for the bean read from the launch extras and for the one forwarded in the next
     * screen's bundle.
     */
    public static final String CHECK_MOBILE_BEAN_KEY = "CHECK_MOBILE_BEAN_KEY";

    EditText etTelephone;
    Button btnCode;

    private LoginPresenter mPresenter = null;
    private CodeTimer mCodeTimer;
    /**
     * Assigned from a background thread started in initViewsAndEvents, so it can still be null
     * shortly after start.
     */
    private String ip;
    /**
     * Filled with versionName by getVersionCode.
     */
    private String version;
    private ThirdLoginBean mThirdLoginBean;



    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new LoginPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_check_mobile;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when the key is absent, and that null bean is still forwarded after a successful
        // code request. A value of another type throws ClassCastException here.
        mThirdLoginBean = (ThirdLoginBean) extras.get(CHECK_MOBILE_BEAN_KEY);
        if(mThirdLoginBean!=null) {
            Logger.d("三方登录:bean="+mThirdLoginBean.toString());
        }
    }



    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTvChange();


        // VersionUtil.getIPAddress runs off the UI thread; its result is written to ip with no
        // callback or synchronization.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ip = VersionUtil.getIPAddress();
            }
        }).start();

        registBack();


        // The returned code is discarded; the call is kept for setting version.
        getVersionCode();//获取版本信息
    }

     /**
      * Handles the get-code button. A number rejected by CheckUtils ends the click with no request
      * and the button left enabled.
      */
     public void onClick(View v) {
        if (v.getId() == R.id.bt_get_code) {
                 if (!CheckUtils.checkMobile(CheckMobileActivity.this, etTelephone.getText().toString().trim())) {
                    //验证不通过
                  return;
                  }
                //验证通过
                btnCode.setEnabled(false);
                // The timer is built on the button and handed to the presenter together with the
                // request.
                mCodeTimer = new CodeTimer(btnCode);
                // Computed once so the signature and the request carry the identical timestamp
                // string.
                String timestamp = getNowTimeStamp();
                //签名: "passenger" + 手机号 + 密钥 + 时间戳 的 MD5
                String signpOrigin = "passenger"+etTelephone.getText().toString().trim()+"SEND_MSG_SECRET_PLACEHOLDER"+timestamp;
                // The hash covers the role, the trimmed number, the constant and the timestamp,
                // which are the same values sent in the request.
                String sign = MD5Util.MD5(signpOrigin);
                mPresenter.getMessageCode(etTelephone.getText().toString().trim(), mCodeTimer,"passenger",timestamp,sign);
            }

    }

    /**
     * Returns versionCode and stores versionName in version. If the package lookup throws, it
     * prints the trace, leaves version unchanged and returns 0.
     */
    public int getVersionCode() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
    //获取验证码的网络回调

    @Override
    public void ongetCodeSuccess() {
        // Forwards the raw field text and the bean, which may be null, to the code-entry screen.
        Bundle bundle = new Bundle();
        bundle.putString("tel", etTelephone.getText().toString());
        bundle.putSerializable(CHECK_MOBILE_BEAN_KEY,mThirdLoginBean);
        readyGo(IdentifyCodeActivity.class, bundle);
        // Re-enabled here because the click disabled it before the request.
        btnCode.setEnabled(true);
    }


    @Override
    public void ongetCodeFail(String msg) {
        tip(msg);
        // Re-enabled so the user can request again.
        btnCode.setEnabled(true);
    }


    //验证码登录请求

    @Override
    public void onLoginSuccess(UserInfoBean response) {

        Toast toast = Toast.makeText(getApplicationContext(), R.string.login_success, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        try {
            // Posted before the user is saved, so subscribers run before preferences and App hold
            // the new user.
            EventBus.getDefault().post(new EventCenter<>(1011));

            // If any save step throws, the catch only prints it and readyGoThenKill is skipped,
            // leaving this screen open.
            ShareProferenceUtil.seveBeanByFastJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, response);
            ShareProferenceUtil.setIsLogin(this, true);
            ShareProferenceUtil.setLoginUID(this, response.getId());
            App.getInstance().setUserInfoBean(response);
            readyGoThenKill(MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSystemInfoSuccess(SystemInfoBean response) {

    }

    @Override
    public void onGetSystemInfoFailed(String msg) {

    }


    @Override
    public void onLoginFail(String msg) {
        tip(msg);
    }


    //密码登录请求

    @Override
    public void onLoginForPwdSuccess(UserInfoBean response) {

    }

    @Override
    public void onLoginForPwdFail(String msg) {

    }

    private void Login(boolean isThirdLogin,String phone, String code, String deviceId, String ipAddress, String appVersion, String mac, String screen, String network, String operator, String phoneModel, String osVersion, String os, String appId, String uniqueIdentify,String discountRecordId,String thirdLogintment) {
        mPresenter.loginSubmit(isThirdLogin,phone, code, deviceId, ipAddress, appVersion, mac, screen, network, operator, phoneModel, osVersion, os, appId, uniqueIdentify, discountRecordId,"第三方登录",thirdLogintment);
    }

    /**
     * Reads the device id through TelephonyManager; on current platforms this needs the
     * phone-state permission or throws SecurityException.
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        return telephonyManager.getDeviceId();
    }

    /**
     * Returns whole seconds since the epoch as a decimal string; integer division truncates, so
     * 1234999 ms gives "1234".
     */
    public static String getNowTimeStamp() {

        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        return timestamp;
    }

}
