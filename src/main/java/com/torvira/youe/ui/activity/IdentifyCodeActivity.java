/*
 * Second login step: the user types the SMS code sent to the phone number from the extras, and
 * completing the input submits the login. Setup starts a 60-second resend countdown, fetches the
 * IP on a background thread, queues a keyboard pop-up, reads the version name and starts a single
 * location fix when permission allows. These set ip, version and adCode asynchronously, and submit
 * reads whatever they hold at that moment. A ThirdLoginBean in the extras switches submit to a
 * third-party login. On success the token and user are saved, push aliases are registered through
 * the handler, and either the main screen or password setup opens.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushManager;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseAppManager;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CodeTimer;
import com.github.cytetec.library.utils.MD5Util;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.mob.pushsdk.MobPush;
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
import com.torvira.youe.ui.widgets.SecurityCodeView;
import com.torvira.youe.util.MyCountDownTimer;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.util.TokenUtil;
import com.torvira.youe.util.VersionUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码页面
 */
public class IdentifyCodeActivity extends BaseMvpActivity implements LoginContract.View, OnLocationGetListener {

    /**
     * Extras key for the phone number; also used when passing the number on to
     * SetPasswordActivity.
     */
    public static final String TelKey = "tel";

    @BindView(R.id.title_lt)
    RelativeLayout titleLt;

    @BindView(R.id.et_get_code)
    SecurityCodeView etGetCode;
    @BindView(R.id.editcode_tv_wait)
    Button editcodeTvWait;
    @BindView(R.id.identify_tel)
    TextView identifyTel;
    @BindView(R.id.container)
    AutoLinearLayout container;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;

    private LoginPresenter mPresenter = null;
    private String thirdType = "";
    /**
     * Empty by default, so the label and submit calls get "" rather than null when the extra is
     * missing.
     */
    private String tel = "";
    private ThirdLoginBean mThirdLoginBean;
    private CustomDialog mCheckDialog = null;
    /**
     * Digits from the code widget, filled when input completes.
     */
    public String ms = "";
    /**
     * Countdown for the first code, started as the screen opens; later resends use mCodeTimer.
     */
    MyCountDownTimer myCountDownTimer;
    private CodeTimer mCodeTimer;
    /**
     * Set asynchronously, ip by a background thread and version by getVersionCode, so either may
     * still be null when the code is submitted.
     */
    private String ip, version;
    /**
     * Area code from the location fix; stays null if permission is refused or no fix has arrived.
     */
    private String adCode;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_identify_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new LoginPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        String tel = extras.getString(TelKey);
        // Keeps the empty default when the extra is missing or empty.
        if (!TextUtils.isEmpty(tel)) {
            this.tel = tel;
        }

        // If this bean is present, inputComplete takes the third-party branch.
        mThirdLoginBean = (ThirdLoginBean) extras.get("CHECK_MOBILE_BEAN_KEY");
        if (mThirdLoginBean != null) {
            Logger.d("三方登录:bean=" + mThirdLoginBean.toString());
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTvChange();
        // 60 000 ms in total, ticking every 1000 ms on the resend button.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000, editcodeTvWait);
        myCountDownTimer.start();

        // The IP lookup runs off the main thread and writes ip when it finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ip = VersionUtil.getIPAddress();
            }
        }).start();

        // Posted to the main-thread queue, so the keyboard is shown after this setup method
        // returns.
        mHandler.sendEmptyMessage(100);
        identifyTel.setText(tel);
        getVersionCode();
        mLocationTask = new LocationTask(this);
        mLocationTask.setOnLocationGetListener(this);
        // Either starts a fix now or asks for permission, and the flow continues in
        // onRequestPermissionsResult.
        locationPermissions();
        etGetCode.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // There is no submit button; login fires as soon as the widget reports all digits
                // entered.
                ms = etGetCode.getEditContent();//手机验证码
                if (mThirdLoginBean != null) {
                    // Third-party login passes the bean's fields; "p" + tel + "android" is the
                    // same string later registered as the push alias.
                    mPresenter.loginSubmit(true, tel, ms, mThirdLoginBean.getThirdType(), mThirdLoginBean.getThirdNo(), null,
                            mThirdLoginBean.getThirdNickName(), mThirdLoginBean.getThirdUrl(), mThirdLoginBean.getSex(),
                            "p" + tel + "android", VersionUtil.getPhoneMondel(), VersionUtil.getPhoneVersion(), version,
                            App.currentLat, App.currentLon, ip, "第三方登录", adCode);
                } else {
                    // Plain login passes thirdType "3", a trimmed phone number, and null for every
                    // third-party field.
                    thirdType = "3";
                    //非三方登录时三方参数为null
                    mPresenter.loginSubmit(true, tel.trim(), ms, thirdType, null, null,
                            null, null, null, "p" + tel.trim() + "android",
                            VersionUtil.getPhoneMondel(),
                            VersionUtil.getPhoneVersion(),
                            version, App.currentLat, App.currentLon, ip, "正常登陆", adCode);
                }
            }

            @Override
            public void deleteContent(boolean isDeleteAll) {

            }
        });
    }

    /**
     * Main-thread handler: message 100 shows the keyboard, and message 111 registers msg.obj as
     * the alias with each push SDK and as a Baidu push tag.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://弹键盘
                    showKeyboard();
                    break;
                case 111://推送注册别名和标签
                    // msg.obj is the "p" + tel + "android" string built in onLoginSuccess.
                    MobPush.setAlias(msg.obj.toString());

                    JPushInterface.setAlias(IdentifyCodeActivity.this.getApplicationContext(), 1015, msg.obj.toString());
                    MiPushClient.setAlias(IdentifyCodeActivity.this.getApplicationContext(), msg.obj.toString(), null);
                    // The same string is used as the only tag.
                    List<String> tags = new ArrayList<>();
                    tags.add(msg.obj.toString());
                    PushManager.setTags(mContext, tags);
                    break;
            }
        }
    };


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();

    }

    @Override
    public void ongetCodeSuccess() {
        tip("获取验证码成功");
    }

    @Override
    public void ongetCodeFail(String msg) {
        tip("网络有问题，请稍后重试");
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etGetCode, 0);
    }

    @Override
    public void onLoginSuccess(UserInfoBean mUserInfoBean) {
        // Push registration is queued through the handler rather than done inline.
        mHandler.sendMessage(mHandler.obtainMessage(111, "p" + tel + "android"));
        Toast toast = Toast.makeText(getApplicationContext(), R.string.login_success, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        Logger.i("登录成功:" + mUserInfoBean.getId());
        // Token, serialized user, login flag and user id are persisted before the in-memory user
        // is set and navigation starts.
        TokenUtil.setToken(this, mUserInfoBean.getToken());
        ShareProferenceUtil.seveBeanByFastJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, mUserInfoBean);
        ShareProferenceUtil.setIsLogin(this, true);
        ShareProferenceUtil.setLoginUID(this, mUserInfoBean.getId());
        App.getInstance().setUserInfoBean(mUserInfoBean);
        // Goes to the main page if the stored "isGoToSetPwdPage" flag is true or the user already
        // has an MD5 password; otherwise it goes to password setup.
        if (ShareProferenceUtil.getBooleanData(this, "isGoToSetPwdPage")
                || !TextUtils.isEmpty(mUserInfoBean.getMd5Password())) {
            //正常登陆
            Intent intent = new Intent(mContext, MainActivity.class);
            // NEW_TASK with CLEAR_TOP, plus clearing BaseAppManager, removes the login screens
            // behind the main page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            BaseAppManager.getInstance().clear();
        } else {
            //设置密码
            Intent intent = new Intent(mContext, SetPasswordActivity.class);
            intent.putExtra(TelKey, mUserInfoBean.getTel());
            startActivity(intent);
            // Only this activity is finished here, unlike the main-page branch, which clears the
            // managed stack.
            finish();
        }
    }

    @Override
    public void onLoginFail(String msg) {
        tip(msg);
    }

    @Override
    public void onLoginForPwdSuccess(UserInfoBean mUserInfoBean) {

    }

    @Override
    public void onLoginForPwdFail(String msg) {

    }

    @Override
    public void onGetSystemInfoSuccess(SystemInfoBean mSystemInfoBean) {

    }

    @Override
    public void onGetSystemInfoFailed(String msg) {

    }

    /**
     * 获取本地软件版本号
     */
    public int getVersionCode() {
        // Returns 0 and leaves version null if the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @OnClick({R.id.editcode_tv_wait})
    public void onViewClicked() {
        // Each tap creates a fresh CodeTimer, which the presenter also receives.
        mCodeTimer = new CodeTimer(editcodeTvWait);
        mCodeTimer.startTimer();

        String nowTimeStamp = getNowTimeStamp();
        String sidTwo = "YOUR_SMS_SIGN_KEY";

        // Signed text is role, then phone, then key, then the seconds timestamp, concatenated in
        // that order and MD5-hashed; the same timestamp is sent alongside the hash.
        String signText_VerCode = "passenger" + tel + sidTwo + nowTimeStamp;
        mPresenter.getMessageCode(tel, mCodeTimer, "passenger", nowTimeStamp, MD5Util.MD5(signText_VerCode));
    }

    /**
     * 生成时间戳
     */
    public static String getNowTimeStamp() {

        // Whole seconds, truncated by integer division; for example, 1234567 ms gives "1234".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup runs early when the activity is finishing, and onDestroy calls it again, so a
        // normal finish runs it twice.
        if (isFinishing()) {
            activityOnDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityOnDestroy();
    }

    private LocationTask mLocationTask;

    private void activityOnDestroy() {
        if (mLocationTask != null) {
            mLocationTask.onDestroy();
        }
        mHandler = null;
        mCodeTimer = null;
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        TLog.d("IdentifyCodeActivity", "onLocationGet");
        // Only the area code is taken from the fix.
        adCode = entity.adCode;
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {

    }

    private void locationPermissions() {
        // 申请定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // Request code 200 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            mLocationTask.startSingleLocate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // The length check covers a cancelled request whose results array is empty; on
            // refusal, adCode stays null.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationTask.startSingleLocate();
            } else {
                showMessage("拒绝开启定位权限会影响下单和优惠奖励");
            }
        }
    }
}
