/*
 * Runs the launch screen: it gates start-up on a privacy consent flag stored in shared
 * preferences. It then compares the installed version with the server's latest and forced
 * versions, and finally routes to the guide page on first launch or the advert page otherwise.
 * Control flows from initViewsAndEvents to initPrivacyPolicy, then initBaseTask, then checkUpdate,
 * where the network reply either raises an update dialog or calls nextPage. Version strings, the
 * update URL and the resulting upgrade state live in fields shared by the network callback, the
 * parser and the dialog builders. OpenInstall wake-up data is requested only once consent is
 * recorded.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.PreUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.appStatus.AppStatusManager;
import com.gyf.immersionbar.ImmersionBar;
import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.GetVersionBean;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.PrivacyDialog;
import com.torvira.youe.ui.widgets.PrivacyDialog2;
import com.torvira.youe.ui.widgets.UpdateRemindDialog;
import com.torvira.youe.util.DownloadTask;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.util.UpdataVersion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseAppCompatActivity {

    private static final int GO_TYPE_GUIDE_PAGE = 1;         //跳转到引导页
    private static final int GO_TYPE_ADVER_PAGE = 2;         //跳转到广告页
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private static final int GO_TYPE_TIME = 1;                  //跳转前的延时
    private int updataState = 0;//系统升级状态，0：不需要升级，1：强制升级，2：非强制升级
    /**
     * Set together with updataState in versionParser, so a true value always comes with state 1 or
     * 2, which initDialogButton needs in order to build a dialog.
     */
    private boolean isNeedUpdate;
    private boolean isNeedUpdateForce;
    private int count = 0;
    private PrivacyDialog privacyDialog;
    private PrivacyDialog2 privacyDialog2;
    private String updateUrl;
    private String update_describe;
    private String isForced;
    /**
     * Installed version, filled by getRecentVersion before the version reply arrives; it stays
     * null if the package lookup fails, which makes isVersionEqual skip the comparison.
     */
    private String versionName;
    private String versionForce;
    private String newVersionName;
    private ProgressDialog mProgressDialog;
    private UpdateRemindDialog updateDialog;
    private Subscription mSubscription;
    private Subscription mSubscribe;
    /**
     * Route chosen in initBaseTask; if PreUtils.isFirstTime throws, it keeps its default 0, which
     * matches neither case in nextPage, so no page is opened.
     */
    private int goType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean appStatus() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)

                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .init();
        AppStatusManager.getInstance().setAppStatus(1);
        setSystemBarTintDrawable(getResources().getDrawable(R.drawable.sr_primary));

        //应用已在运行、被带到前台时，直接结束当前页面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Wake-up data is requested here only when consent was given on an earlier launch; a
        // first-time user reaches OpenInstall through the agree buttons in initPrivacyPolicy or
        // initExitDialog instead.
        boolean hasAgreePrivacyPolicy = ShareProferenceUtil.getBooleanData(SplashActivity.this, "hasAgreePrivacyPolicy", false);
        if (hasAgreePrivacyPolicy) {
            //openInstallWakeUp
            OpenInstall.getWakeUp(getIntent(), appWakeUpAdapter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, such as those in the agree
        // handlers, see the newest intent rather than the launching one.
        setIntent(intent);

        boolean hasAgreePrivacyPolicy = ShareProferenceUtil.getBooleanData(SplashActivity.this, "hasAgreePrivacyPolicy", false);
        if (hasAgreePrivacyPolicy) {
            //openInstallWakeUp
            OpenInstall.getWakeUp(intent, appWakeUpAdapter);
        }
    }

    //在app唤起时获取携带的数据
    AppWakeUpAdapter appWakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            // Only logs the payload; the channel and bound data are read into locals but go no
            // further.
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            TLog.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released here because the anonymous adapter holds a reference to this activity.
        appWakeUpAdapter = null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Sole entry into the start-up chain; each button path through the privacy dialogs ends
        // either in initBaseTask or in finishing the activity.
        initPrivacyPolicy();
    }

    /**
     * Android 6.0 及以上需要运行时申请危险权限
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.with(this)
                    .addRequestCode(REQUEST_CODE_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            initBaseTask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionGen, which dispatches to the annotated methods below
        // that match request code 123.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Success and failure both continue into initBaseTask, so denying permissions never blocks
     * start-up; location denial is noted later by getPermission.
     */
    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {
        initBaseTask();
    }

    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail() {
        initBaseTask();
    }

    private void initPrivacyPolicy() {
        boolean hasAgreePrivacyPolicy = ShareProferenceUtil.getBooleanData(SplashActivity.this, "hasAgreePrivacyPolicy", false);
        if (hasAgreePrivacyPolicy) {
            initBaseTask();
            return;
        }
        // The policy texts come from the server; if the request fails, start-up continues without
        // showing the dialog and without storing consent, so the dialog comes back on the next
        // launch.
        RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemInfo("0"),
                new RxSubscriber<SystemInfoBean>(this) {
                    @Override
                    protected void _onNext(SystemInfoBean systemInfoBean) {
                        privacyDialog = new PrivacyDialog(SplashActivity.this.mContext, systemInfoBean.getServicePrivacy(), systemInfoBean.getUserAgreement(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Order matters: the flag is stored and third-party SDKs
                                        // are initialised before OpenInstall is called and
                                        // start-up continues.
                                        ShareProferenceUtil.setBooleanData(SplashActivity.this.mContext, "hasAgreePrivacyPolicy", true);
                                        App.getInstance().initThirdThings();
                                        OpenInstall.getWakeUp(SplashActivity.this.getIntent(), appWakeUpAdapter);
                                        initBaseTask();
                                        privacyDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining opens a second confirmation instead of quitting
                                // straight away.
                                initExitDialog();
                                privacyDialog.dismiss();
                            }
                        });
                        // Touches outside do not close it, so the user must pick one of the two
                        // buttons.
                        privacyDialog.setCanceledOnTouchOutside(false);
                        privacyDialog.show();
                    }

                    @Override
                    protected void _onError(String message) {
                        initBaseTask();
                    }
                });


    }

    private void initExitDialog() {
        // Second chance after a refusal: agreeing repeats the first dialog's agree steps in the
        // same order, while refusing again closes the splash screen without storing consent.
        privacyDialog2 = new PrivacyDialog2(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareProferenceUtil.setBooleanData(mContext, "hasAgreePrivacyPolicy", true);
                App.getInstance().initThirdThings();
                OpenInstall.getWakeUp(getIntent(), appWakeUpAdapter);
                initBaseTask();
                privacyDialog2.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog2.dismiss();
                finish();
            }
        });
        privacyDialog2.setCanceledOnTouchOutside(false);
        privacyDialog2.show();
    }


    private void initBaseTask() {
        try {
            // A first launch goes to the guide page and any later launch to the advert page;
            // nextPage reads this choice once the version check is done.
            if ((PreUtils.isFirstTime(mContext, "FIRST_TIME"))) {
                goType = GO_TYPE_GUIDE_PAGE;
            } else {
                goType = GO_TYPE_ADVER_PAGE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!ARequest.RELEASE) {
            // Outside release builds, the debug switch is read from preferences and defaults to on
            // when it was never set.
            ARequest.ISDUBUG = ShareProferenceUtil.getBooleanData(mContext, "debug", true);
        }
        checkUpdate();

    }

    private void getNetVersion() {
        mSubscribe = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getVersion("0", "0"),
                new RxSubscriber<GetVersionBean>(mContext) {

                    @Override
                    protected void _onNext(GetVersionBean getVersionBean) {
                        // The reply fills five shared fields; isVersionEqual needs all of them
                        // plus versionName before any comparison is made.
                        versionForce = getVersionBean.getVersion_force();
                        newVersionName = getVersionBean.getVersion_no();
                        updateUrl = getVersionBean.getUpdate_url();
                        isForced = getVersionBean.getForce_update();
                        update_describe = getVersionBean.getUpdate_describe();
                        isVersionEqual();
                        if (isNeedUpdate) {
                            showUpdateDialog();
                        } else {
                            nextPage();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed version request never blocks start-up; the app simply moves on
                        // to the next page.
                        nextPage();
                    }
                });
    }

    /**
     * 用浏览器打开更新地址
     */
    private void startWebsite() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The installed version and platform are appended as a query; for example, installed
        // version 1.2.0 gives updateUrl followed by ?version=1.2.0&platform=android.
        String uri = updateUrl + "?version=" + versionName + "&platform=android";
        Uri url = Uri.parse(uri);
        intent.setData(url);
        startActivity(intent);
    }

    /**
     * 版本信息齐全时才进行版本比较
     */
    private void isVersionEqual() {
        // versionName comes from the package and the rest from the server reply; when any of them
        // is missing, isNeedUpdate keeps its starting false and the caller moves on to nextPage.
        if (isForced != null && newVersionName != null && versionName != null && updateUrl != null
                && versionForce != null) {
            versionParser();
        }
    }

    /**
     * 比较当前版本、服务器新版本和强更版本，确定升级状态
     */
    private void versionParser() {
        String mNewVersionName = newVersionName.replace(".", "");
        String mVersionName = versionName.replace(".", "");
        String mVersionForce = versionForce.replace(".", "");
        if (mNewVersionName.length() == 2) {
            mNewVersionName = mNewVersionName + "00";
        } else if (mNewVersionName.length() == 3) {
            mNewVersionName = mNewVersionName + "0";
        }
        if (mVersionName.length() == 2) {
            mVersionName = mVersionName + "00";
        } else if (mVersionName.length() == 3) {
            mVersionName = mVersionName + "0";
        }
        if (mVersionForce.length() == 2) {
            mVersionForce = mVersionForce + "00";
        } else if (mVersionForce.length() == 3) {
            mVersionForce = mVersionForce + "0";
        }

        /*
         * force_update为1：新版本号大于当前版本号时强制更新
         * force_update为0：当前版本号小于version_force时强制更新，
         * 否则新版本号大于当前版本号时提示非强制更新
         */
        if (isForced != null && TextUtils.equals(isForced, "1")) {
            // Example with force_update "1": server 1.3.0 against installed 1.2.0 gives a forced
            // update when UpdataVersion.compareVersion ranks 1.3.0 above 1.2.0; version_force is
            // ignored in this branch.
            if (UpdataVersion.compareVersion(newVersionName, versionName) > 0) {
                isNeedUpdate = true;
                updataState = 1;
            } else {
                updataState = 0;
                isNeedUpdate = false;
            }
        } else if (isForced != null && TextUtils.equals(isForced, "0")) {
            // With force_update "0", the forced floor is checked first: version_force 1.1.0, new
            // 1.3.0 and installed 1.2.0 fail the first test and pass the second, giving state 2,
            // the optional update.
            if (UpdataVersion.compareVersion(versionForce, versionName) > 0) {
                isNeedUpdate = true;
                updataState = 1;
            } else if (UpdataVersion.compareVersion(newVersionName, versionName) > 0) {
                updataState = 2;
                isNeedUpdate = true;
            } else {
                updataState = 0;
                isNeedUpdate = false;
            }
        } else {
            // Any other force_update value means no update.
            updataState = 0;
            isNeedUpdate = false;
        }
    }

    private void versionParserVersionForce() {
        String mVersionForce = versionForce.replace(".", "");
        String mVersionName = versionName.replace(".", "");
        if (mVersionForce.length() == 2) {
            mVersionForce = mVersionForce + "00";
        } else if (mVersionForce.length() == 3) {
            mVersionForce = mVersionForce + "0";
        }
        if (mVersionName.length() == 2) {
            mVersionName = mVersionName + "00";
        } else if (mVersionName.length() == 3) {
            mVersionName = mVersionName + "0";
        }
        if (Integer.parseInt(mVersionForce) > Integer.parseInt(mVersionName)) {
            isNeedUpdateForce = true;
        } else {
            isNeedUpdateForce = false;
        }
    }

    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public void checkUpdate() {
        // getRecentVersion runs first and synchronously, so versionName is set before the
        // asynchronous version reply is compared; getPermission runs without waiting for that
        // reply.
        getRecentVersion();
        getNetVersion();
        getPermission();
    }

    /**
     * 检测应用是否授权开启定位权限，如果没有授权开启，做出相应的应对策略
     */
    private void getPermission() {
        // Location is flagged off only when both fine and coarse access are denied; this method
        // never sets App.locationStr back to true.
        int permission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        int permission2 = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED && permission2 != PackageManager.PERMISSION_GRANTED) {
            App.locationStr = false;
        }
    }

    public void getRecentVersion() {
        PackageManager manager = getPackageManager();

        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            // Also stored on App so other code can read the installed version.
            App.versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 延时后根据goType跳转到引导页或广告页
     */
    private void nextPage() {
        // Navigation waits for the delay RxManager.DelayJumpByTimer applies with GO_TYPE_TIME,
        // then opens the page chosen by goType.
        RxManager.DelayJumpByTimer(GO_TYPE_TIME, new Action1() {
            @Override
            public void call(Object o) {
                switch (goType) {
                    case GO_TYPE_GUIDE_PAGE:
                        readyGoThenKill(GuideActivity.class);
                        break;
                    case GO_TYPE_ADVER_PAGE:
                        readyGoThenKill(AdverActivity.class);
                        break;
                }
            }
        });
    }

    private void showUpdateDialog() {
        // initDialogButton must run first because it creates updateDialog; this method is only
        // called when isNeedUpdate is true, so updataState is 1 or 2 and the dialog exists.
        initDialogButton();
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    private void initDialogButton() {
        switch (updataState) {
            case 0:
                //不需要升级
                break;
            case 1:
                //强制升级
                updateDialog = new UpdateRemindDialog(mContext, "更新提示", update_describe, "更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                        startWebsite();
                    }
                });

                break;
            case 2:
                //非强制升级，可取消后继续跳转
                updateDialog = new UpdateRemindDialog(mContext, "更新提示", update_describe, "更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                        startWebsite();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.isCancelUpdate = true;
                        ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                        updateDialog.dismiss();
                        nextPage();
                    }
                });

                break;
        }
    }

    private void startDownload() {
        updateDialog.dismiss();
        initDownload();
    }

    private void downLoadFile() {
        final DownloadTask downloadTask = new DownloadTask(mContext, mProgressDialog);
        downloadTask.execute(updateUrl);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true);
            }
        });
    }

    private void initDownload() {
        initProgressDialog();
        downLoadFile();
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.setMessage("正在下载");
        mProgressDialog.setCancelable(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置成长条形的
        mProgressDialog.setProgress(0);
    }

}
