/*
 * Signs a passenger in by phone, with either a one-time SMS code or a password, or through a
 * social platform via UMShareAPI; each request goes to LoginPresenter, and the results come back
 * through the LoginContract.View callbacks. Setup loads system info for the agreement links,
 * starts a background IP lookup, and starts location so the password login can send an area code.
 * On success the user data is stored in shared preferences and in App, and a message to mHandler
 * registers a per-phone alias with several push services. The screen then moves on to the password
 * setup page or the main page, while the agreement checkbox, a fast-click guard and a
 * test/production server switch gate or alter these flows.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushManager;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CodeTimer;
import com.github.cytetec.library.utils.MD5Util;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.mob.pushsdk.MobPush;
import com.okhttputils.ARequest;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ThirdLoginBean;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.presenter.LoginPresenter;
import com.torvira.youe.presenter.contract.LoginContract;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.util.TokenUtil;
import com.torvira.youe.util.VersionUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Serves both as the view for LoginPresenter and as the listener for LocationTask results.
 */
public class LoginActivity extends BaseMvpActivity implements LoginContract.View, OnLocationGetListener {

    private UMShareAPI mShareAPI = null;

    EditText etTelephone;
    EditText etPwd;
    Button btnCode;
    TextView tvAgree;
    TextView tvSerSec;
    TextView mTxtServiceChange;
    ViewGroup mViewGroup;
    TextView mTxtLoginMode;
    TextView mTxtChangeLoginType;
    LinearLayout mLlPwd;

    private SHARE_MEDIA platform = null;
    private LoginPresenter mPresenter = null;
    private CodeTimer mCodeTimer;
    private String version;
    private ThirdLoginBean mThirdLoginBean = null;
    private String thirdType;
    private CustomDialog exitDialog;
    private String exitReason = null;//退出登录原因
    /**
     * False selects SMS-code mode and true selects password mode; the bt_get_code and
     * change_login_type branches of onClick read it, and initViewsAndEvents draws the labels from
     * its starting value.
     */
    private boolean isPwdLogin = false;
    private LocationTask mLocationTask;
    /**
     * Area code from the first location fix; it stays null until onLocationGet runs, and only the
     * password login sends it.
     */
    private String adCode;
    /**
     * Filled by a background thread started in initViewsAndEvents; Login reads whatever value is
     * there at that moment, which is null if the lookup has not finished.
     */
    private String ip;
    /**
     * Agreement URLs set by onGetSystemInfoSuccess; both stay null until that callback arrives.
     */
    private String servicePrivacy;
    private String userPrivacy;
    private CustomDialog mCheckDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recovers a social-login result that was in flight when the activity was recreated, using
        // the state written in onSaveInstanceState; each outcome here only shows a message and
        // does not log the user in.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                showMessage("onRestoreInstanceState Authorize succeed");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showMessage("onRestoreInstanceState Authorize onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                showMessage("onRestoreInstanceState Authorize onCancel");
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event code 1011 means the SMS code was verified, so this screen closes itself; any other
        // code is ignored.
        switch (eventCenter.getEventCode()) {
            case 1011:
                Logger.d("效验验证码成功自动关闭此界面");
                finish();
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mViewGroup;
    }

    @Override
    protected BasePresenter registePresenter() {
        // Keeps the presenter in mPresenter as well as returning it to the base class, since every
        // request in this screen goes through that field.
        return mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            // The IP lookup runs off the main thread so screen setup does not wait for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ip = VersionUtil.getIPAddress();
                }
            }).start();
            // Uses the same label, row visibility and button text pairs as the change_login_type
            // toggle in onClick, so the two must stay in step.
            if (isPwdLogin) {
                mTxtChangeLoginType.setText("验证码登录");
                mTxtLoginMode.setText("密码登录");
                mLlPwd.setVisibility(View.VISIBLE);
                etPwd.setHintTextColor(getResources().getColor(R.color.gray));
                btnCode.setText("进入优e出行");
            } else {
                mTxtChangeLoginType.setText("密码登录");
                mTxtLoginMode.setText("验证码登录");
                mLlPwd.setVisibility(View.GONE);
                btnCode.setText("获取验证码");
            }
            getVersionCode();
            mShareAPI = UMShareAPI.get(this);
            // Requests the agreement URLs up front so the agreement links can open at once; the
            // result lands in onGetSystemInfoSuccess.
            mPresenter.getSystemInfo("0");
            etTelephone.setInputType(InputType.TYPE_CLASS_PHONE);
            initLocation();
            // Restores the agreement checkbox from the stored "agreeTag" flag, which defaults to
            // unchecked.
            final boolean isAgree = ShareProferenceUtil.getBooleanData(mContext, "agreeTag", false);
            tvAgree.setSelected(isAgree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLocation() {
        mLocationTask = new LocationTask(this);
        mLocationTask.setOnLocationGetListener(this);
    }

    /**
     * One-shot guard: the location permission prompt is shown at most once per activity instance,
     * and only on API 23 and above, where runtime permissions exist.
     */
    private boolean isShowed = true;

    private void requestPermissions() {
        if (isShowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isShowed = false;
            PermissionGen.with(this)
                    .addRequestCode(100)
                    .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionGen, which calls the method annotated with the
        // matching request code (100 here) for success or for failure.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {
        // Sets the app-wide location flag, and starts locating only if initLocation has already
        // created the task.
        App.locationStr = true;
        if (mLocationTask != null) {
            mLocationTask.startLocate();
        }
    }

    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail() {
        showMessage("拒绝开启定位权限会影响下单和优惠奖励");
    }

    private void toUserPact() {
        // If the URL has not arrived yet, this asks for system info again instead of opening a
        // page, so the user must tap again after onGetSystemInfoSuccess stores it.
        if (TextUtils.isEmpty(userPrivacy)) {
            mPresenter.getSystemInfo("0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TITLE", "用户协议");
            bundle.putString("BUNDLE_KEY_URL", userPrivacy);
            bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);//底部工具条
            ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
        }
    }

    public void onClick(View v) {
        // Drops rapid repeat taps on every control handled here.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_get_code:
                // Both login modes need the agreement checked and a mobile number that CheckUtils
                // accepts; these early returns leave the button enabled.
                if (!tvAgree.isSelected()) {
                    tip("请先同意服务协议");
                    return;
                }
                if (!CheckUtils.checkMobile(this, etTelephone.getText().toString().trim())) {
                    return;
                }
                if (isPwdLogin) {//密码登录
                    // The password must be 6 to 30 ASCII letters or digits and may not be all
                    // digits or all letters. For example, "abc123" passes, "123456" and "abcdef"
                    // fail, and "abc_123" fails on the underscore. The server gets its MD5 hash,
                    // plus "4" and a string of the form "p" + phone + "android".
                    if (etPwd.getText().toString().trim().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,30}$")) {
                        mPresenter.loginForPwd(etTelephone.getText().toString().trim(), MD5Util.MD5(etPwd.getText().toString().trim()),
                                "4", "p" + etTelephone.getText().toString().trim() + "android", adCode);
                    } else {
                        ToastUtils.toast(this, "密码必须包含字母和数字组合");
                        return;
                    }
                } else {//验证码登录
                    // Each request builds a fresh CodeTimer bound to the button and passes it to
                    // the presenter. The sign is the MD5 of "passenger", the trimmed phone,
                    // "sendMsg_", a fixed literal and the timestamp in seconds, in that order. The
                    // same timestamp is sent alongside it, so both must come from the one call to
                    // getNowTimeStamp.
                    mCodeTimer = new CodeTimer(btnCode);
                    final String timestamps = getNowTimeStamp();
                    String sign = "passenger" + etTelephone.getText().toString().trim() + "sendMsg_" + "SIGN_SECRET_PLACEHOLDER" + timestamps;
                    mPresenter.getMessageCode(etTelephone.getText().toString().trim(), mCodeTimer, "passenger", timestamps, MD5Util.MD5(sign));
                }
                // The button stays disabled until a presenter callback answers: ongetCodeSuccess
                // or ongetCodeFail for the code path, onLoginForPwdSuccess or onLoginForPwdFail
                // for the password path.
                btnCode.setEnabled(false);
                break;
            // Each social branch sets thirdType ("1" for WEIXIN, "0" for QQ, "2" for SINA) before
            // calling getPlatformInfo, because authListener's onComplete reads that field.
            case R.id.wx_:
                thirdType = "1";
                platform = SHARE_MEDIA.WEIXIN;
                if (mShareAPI.isInstall((Activity) mContext, platform)) {
                    mShareAPI.getPlatformInfo(this, platform, authListener);
                } else {
                    showMessage(R.string.no_install_wx);
                }
                break;
            case R.id.qq_:
                thirdType = "0";
                platform = SHARE_MEDIA.QQ;
                if (mShareAPI.isInstall((Activity) mContext, platform)) {
                    mShareAPI.getPlatformInfo(this, platform, authListener);
                } else {
                    showMessage(R.string.no_install_qq);
                }
                break;
            case R.id.wb_:
                thirdType = "2";
                platform = SHARE_MEDIA.SINA;
                if (mShareAPI.isInstall((Activity) mContext, platform)) {
                    mShareAPI.getPlatformInfo(this, platform, authListener);
                } else {
                    showMessage(R.string.no_install_sina);
                }
                break;
            case R.id.service_change:
                // Flips ARequest.ISDUBUG between the test and production server and stores the new
                // value under "debug"; the label shows the state after the flip.
                if (ARequest.ISDUBUG) {
                    mTxtServiceChange.setText("当前为正式服，版本为" + App.versionName);
                    ARequest.ISDUBUG = false;
                    ShareProferenceUtil.setBooleanData(mContext, "debug", false);
                } else {
                    mTxtServiceChange.setText("当前为测试服，版本为" + App.versionName);
                    ARequest.ISDUBUG = true;
                    ShareProferenceUtil.setBooleanData(mContext, "debug", true);
                }
                break;
            case R.id.tvAgree:
                // Only a selection is written to "agreeTag"; clearing the box leaves the stored
                // value as it was.
                tvAgree.setSelected(!tvAgree.isSelected());
                if (tvAgree.isSelected()) {
                    ShareProferenceUtil.setBooleanData(mContext, "agreeTag", true);
                }
                break;
            case R.id.user_pact:
                toUserPact();
                break;
            case R.id.change_login_type:
                // Switches modes by flipping isPwdLogin and swapping the labels, the password row
                // and the button text.
                if (isPwdLogin) {
                    isPwdLogin = false;
                    mTxtChangeLoginType.setText("密码登录");
                    mTxtLoginMode.setText("验证码登录");
                    mLlPwd.setVisibility(View.GONE);
                    btnCode.setText("获取验证码");
                } else {
                    isPwdLogin = true;
                    mTxtChangeLoginType.setText("验证码登录");
                    mTxtLoginMode.setText("密码登录");
                    mLlPwd.setVisibility(View.VISIBLE);
                    etPwd.setHintTextColor(getResources().getColor(R.color.gray));
                    btnCode.setText("进入优e出行");
                }
                break;
            case R.id.server_and_secret:
                // Opens servicePrivacy as received, without the reload step that toUserPact has.
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "服务和隐私条款");
                bundle.putString("BUNDLE_KEY_URL", servicePrivacy);
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);//底部工具条
                ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
                break;
        }
    }

    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.textView4:
                // Non-release builds only: a long press toggles the server label between VISIBLE
                // and GONE, leaves an INVISIBLE label as it is, and refreshes the text to the
                // current server. Release builds fall through and return false.
                if (!ARequest.RELEASE) {
                    if (mTxtServiceChange.getVisibility() == View.VISIBLE) {
                        mTxtServiceChange.setVisibility(View.GONE);
                    } else if (mTxtServiceChange.getVisibility() == View.GONE) {
                        mTxtServiceChange.setVisibility(View.VISIBLE);
                    }
                    if (ARequest.ISDUBUG) {
                        mTxtServiceChange.setText("当前为测试服，版本为" + App.versionName);
                    } else {
                        mTxtServiceChange.setText("当前为正式服，版本为" + App.versionName);
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Adds device data to the caller's account fields: IMEI, phone model, OS version, version code
     * as text, App's cached coordinates, the background-fetched IP and the fixed reason "正常登录".
     * authListener calls it with isThird false and with a null mobile, code and password.
     */
    private void Login(boolean isThird, String mobile, String code
            , String thirdType, String thirdNo, String pwd, String nickName, String thirdUrl, String sex) {

        mPresenter.loginSubmit(isThird, mobile, code, thirdType, thirdNo, pwd
                , nickName, thirdUrl, sex, getIMEI(this), VersionUtil.getPhoneMondel(), VersionUtil.getPhoneVersion()
                , "" + getVersionCode(), App.currentLat, App.currentLon, ip, "正常登录", "");
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    public void ongetCodeSuccess() {
        // Passes the number as typed, without trimming, to IdentifyCodeActivity under the key
        // "tel".
        Bundle msg = new Bundle();
        msg.putString("tel", etTelephone.getText().toString());
        readyGo(IdentifyCodeActivity.class, msg);
        btnCode.setEnabled(true);
    }

    @Override
    public void ongetCodeFail(String msg) {
        if (NetUtils.isNetworkConnected(this)) {
            // Error text containing "connect" is shown as the generic network error; with no
            // network at all, a fixed message replaces msg.
            if (msg.contains("connect")) {
                tip(R.string.net_error);
            } else {
                tip(msg);
            }
        } else {
            tip("网络连接错误");
        }
        btnCode.setEnabled(true);
    }

    /**
     * Also stores the version name in the version field as a side effect, and returns 0 if the
     * package lookup fails; initViewsAndEvents calls it only for that side effect.
     */
    public int getVersionCode() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pi.versionName;
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onLoginSuccess(UserInfoBean bean) {
        Toast toast = Toast.makeText(getApplicationContext(), R.string.login_success, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // For code login, the bean, the login flag, the user id and App's copy are all saved
        // before the next screen is chosen, so both branches start logged in.
        ShareProferenceUtil.seveBeanByFastJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, bean);
        ShareProferenceUtil.setIsLogin(this, true);
        ShareProferenceUtil.setLoginUID(this, bean.getId());
        App.getInstance().setUserInfoBean(bean);
        // Message 111 carries the alias "p" + phone + "android", for example
        // "p13812345678android"; mHandler registers it with the push services.
        mHandler.sendMessage(mHandler.obtainMessage(111, "p" + bean.getTel() + "android"));
        // The password setup page opens only when the bean has no MD5 password and
        // "isGoToSetPwdPage" is not set; on that branch this screen stays open.
        if (!ShareProferenceUtil.getBooleanData(this, "isGoToSetPwdPage") && TextUtils.isEmpty(bean.getMd5Password())) {
            Intent intent = new Intent(mContext, SetPasswordActivity.class);
            intent.putExtra("tel", bean.getTel());
            startActivity(intent);
        } else {
            readyGoThenKill(MainActivity.class);
        }
    }

    @Override
    public void onLoginFail(String msg) {
        if (msg.contains("第三方")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CHECK_MOBILE_BEAN_KEY", mThirdLoginBean);
            readyGo(CheckMobileActivity.class, bundle);
        } else {
            tip("验证码已失效,请重新获取");
        }
    }

    @Override
    public void onGetSystemInfoSuccess(SystemInfoBean bean) {
        Logger.d("服务与隐私条款:" + bean.getServicePrivacy());
        servicePrivacy = bean.getServicePrivacy();
        userPrivacy = bean.getUserAgreement();
    }

    @Override
    public void onGetSystemInfoFailed(String reason) {
    }

    @Override
    public void onLoginForPwdSuccess(UserInfoBean bean) {
        // Password login saves the token and user data only on the main-page branch; the
        // set-password branch finishes this screen without storing them. The alias here is built
        // from the typed phone, not from the bean.
        btnCode.setEnabled(true);
        Toast toast = Toast.makeText(getApplicationContext(), R.string.login_success, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        mHandler.sendMessage(mHandler.obtainMessage(111, "p" + etTelephone.getText().toString().trim() + "android"));
        if (!ShareProferenceUtil.getBooleanData(this, "isGoToSetPwdPage") && TextUtils.isEmpty(bean.getMd5Password())) {
            Intent intent = new Intent(mContext, SetPasswordActivity.class);
            intent.putExtra("tel", bean.getTel());
            startActivity(intent);
            finish();
        } else {
            TokenUtil.setToken(this, bean.getToken());
            ShareProferenceUtil.seveBeanByFastJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, bean);
            ShareProferenceUtil.setIsLogin(this, true);
            ShareProferenceUtil.setLoginUID(this, bean.getId());
            App.getInstance().setUserInfoBean(bean);
            readyGoThenKill(MainActivity.class);
        }
    }

    @Override
    public void onLoginForPwdFail(String msg) {
        if (NetUtils.isNetworkConnected(this)) {
            if (msg.contains("connect")) {
                tip(R.string.net_error);
            } else {
                tip(msg);
            }
        } else {
            tip("网络连接错误");
        }
        btnCode.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the task if it is missing, then starts locating on every resume; onLocationGet
        // stops it after the first fix.
        if (mLocationTask == null) {
            initLocation();
        }
        mLocationTask.startLocate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases resources as soon as a finishing activity pauses; onDestroy calls
        // activityOnDestroy again afterwards.
        if (isFinishing()) {
            activityOnDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityOnDestroy();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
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

    /**
     * Drops the timer, stops the location task and releases UMShareAPI; it dereferences
     * mLocationTask, which initLocation or onResume creates.
     */
    private void activityOnDestroy() {
        mCodeTimer = null;
        mLocationTask.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * Receives the getPlatformInfo results for all three platforms: onStart shows the loading
     * view, and onError and onCancel hide it.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showL();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            try {
                showMessage(R.string.login_shouquan_success);
                String info = "";
                for (String key : data.keySet()) {
                    info += key + " : " + data.get(key) + "\n";
                }
                final String thirdNo = data.get("uid");
                final String thirdNickName = data.get("screen_name");
                final String thirdUrl = data.get("profile_image_url");
                // "男" maps to "0" and any other gender text maps to "1"; a missing gender key
                // throws, and the catch below skips the login.
                String sex = data.get("gender").equals("男") ? "0" : "1";

                Logger.d("thirdNo=" + thirdNo + ",thirdNickName=" + thirdNickName + ",thirdUrl=" + thirdUrl + ",sex=" + sex);

                // Keeps the platform profile so that onLoginFail can pass it to
                // CheckMobileActivity when the failure text contains "第三方".
                mThirdLoginBean = new ThirdLoginBean();
                mThirdLoginBean.setThirdNo(thirdNo);
                mThirdLoginBean.setThirdNickName(thirdNickName);
                mThirdLoginBean.setThirdUrl(thirdUrl);
                mThirdLoginBean.setSex(sex);
                mThirdLoginBean.setThirdType(thirdType);
                Login(false, null, null
                        , thirdType, thirdNo, null, thirdNickName, thirdUrl, sex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideL();
            Logger.d("onError = " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideL();
        }
    };

    //实例化一个Handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 111 with a non-null payload does anything. The payload becomes the
            // alias for MobPush, JPush (sequence 1015) and MiPush, and the single tag in the list
            // given to PushManager.
            if (msg.what == 111) {
                if (msg.obj != null) {
                    MobPush.setAlias(msg.obj.toString());
                    JPushInterface.setAlias(getApplicationContext(), 1015, msg.obj.toString());
                    MiPushClient.setAlias(getApplicationContext(), msg.obj.toString(), null);
                    List<String> tags = new ArrayList<>();
                    tags.add(msg.obj.toString());
                    PushManager.setTags(mContext, tags);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding lets the social platform's authorization return its result to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the state that fetchAuthResultWithBundle in onCreate reads back.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    private static final int REQUEST_READ_PHONE_STATE = 111;

    /**
     * Reads the device ID from TelephonyManager and stores it in preferences under "imeinum"; on
     * any exception it returns the empty string without storing anything.
     */
    public String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            TLog.e("TAG", "imei" + imei);
            ShareProferenceUtil.saveSP(context, 0, "imei", "imeinum", imei);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    public void showExitDialog() {
        final String msg = "系统提示";
        // The dialog reads exitReason when it is built; the field is then cleared so a later call
        // carries no old reason.
        exitDialog = new CustomDialog(mContext, msg, exitReason, "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
        exitReason = null;
    }

    public static String getNowTimeStamp() {
        // Seconds since the epoch, as text: 1700000000123 ms becomes "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        // Only the first fix is used; stopping here keeps adCode fixed until the next onResume
        // starts location again.
        mLocationTask.stopLocate();
        TLog.d("login", entity.toString());
        adCode = entity.adCode;
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {

    }
}
