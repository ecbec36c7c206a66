/*
 * Checks whether the installed app is older than the version the server reports, and prompts the
 * user to update. checkUpdate reads the local versionName first. It then sends an asynchronous
 * request whose reply fills the server fields. isVersionEqual and versionParser turn those fields
 * into isNeedUpdate and updateState. showUpdateDialog then builds a one-button forced dialog or a
 * two-button normal dialog, whose update button opens the download page. The request's
 * subscription is held in a CompositeSubscription, and unSubscribe cancels it.
 */
package com.torvira.youe.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvira.youe.App;
import com.torvira.youe.model.bean.GetVersionBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.UpdateRemindDialog;
import com.umeng.socialize.utils.ContextUtil;

import java.util.regex.Pattern;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UpdataVersion {
    Context mContext;
    /**
     * All but versionName come from the server reply in _onNext, and versionName comes from
     * getRecentVersion. isForced is compared as the text "1" or "0".
     */
    private String newVersionName, versionName, updateUrl, isForced, update_describe, versionForce;
    private int updateState = 0;//0默认不更新,1强制更新,2普通更新
    /**
     * isVersionEqual leaves isNeedUpdate unchanged when any input field is null.
     */
    private boolean isNeedUpdate, isNeedUpdateForce;
    /**
     * Replaced on each initDialogButton call after the previous dialog is dismissed.
     */
    private UpdateRemindDialog updateDialog;
    protected CompositeSubscription mCompositeSubscription; //用于管理请求事件的生命周期
    private Subscription mSubscribe;

    public UpdataVersion(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * RxJava 1 unsubscribes anything added to a CompositeSubscription after it has been
     * unsubscribed, so a checkUpdate call after this one has its request cancelled as soon as
     * addSubscribe runs.
     */
    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /***
     * 添加事件
     */
    protected void addSubscribe(Subscription subscription) {
        // Created lazily, so unSubscribe before any request does nothing.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /***
     * 检查更新
     */
    private void getNetVersion() {
        // A failed request is ignored in _onError, so no dialog appears and earlier state is kept.
        mSubscribe = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getVersion("0", "0"),
                new RxSubscriber<GetVersionBean>(mContext) {
            @Override
            protected void _onNext(GetVersionBean getVersionBean) {
                versionForce = getVersionBean.getVersion_force();
                newVersionName = getVersionBean.getVersion_no();
                updateUrl = getVersionBean.getUpdate_url();
                update_describe = getVersionBean.getUpdate_describe();
                isForced = getVersionBean.getForce_update();
                // All five fields must be set, and versionName must already be read, or
                // isVersionEqual returns without comparing.
                isVersionEqual();
                if (isNeedUpdate)
                    showUpdateDialog();
            }

            @Override
            protected void _onError(String message) {
            }
        });
        addSubscribe(mSubscribe);
    }

    //跳转网页更新
    private void startWebsite() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // With updateUrl "U" and versionName "1.2.0", the data is
        // "U?version=1.2.0&platform=android". The query starts with "?", so updateUrl is expected
        // to carry no query of its own.
        Uri contentUrl = Uri.parse(updateUrl
                + "?version=" + versionName + "&" + "platform=android");
        intent.setData(contentUrl);
        mContext.startActivity(intent);
    }

    //开始比较版本
    private void isVersionEqual() {
        // Any null field stops the comparison, so no dialog is shown for an incomplete reply.
        if (isForced == null || newVersionName == null || versionName == null ||
                updateUrl == null || versionForce == null)
            return;
        versionParser();
    }

    /**
     * Returns -1, 0 or 1. For example, "2.0" against "2.0.0" reads the third part of the first as
     * 0, so the result is 0.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // The length check makes an empty part, as in "1..2", count as 0 instead of reaching
            // parseInt with "".
            int p = i < x.length && x[i].length() > 0 ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].length() > 0 ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    /**
     * Versions are compared part by part as numbers, so "1.10" is above "1.9", and a missing part
     * counts as 0. Integer.parseInt throws NumberFormatException if a part is not digits.
     */
    private void versionParser() {
        String newVersion = newVersionName.replace(".", "");
        String oldVersion = versionName.replace(".", "");
        String version_force = versionForce.replace(".", "");
        if (newVersion.length() == 2) {
            newVersion += "00";
        } else if (newVersion.length() == 3) {
            newVersion += "0";
        }
        if (oldVersion.length() == 2) {
            oldVersion += "00";
        } else if (oldVersion.length() == 3) {
            oldVersion += "0";
        }
        if (version_force.length() == 2) {
            version_force += "00";
        } else if (version_force.length() == 3) {
            version_force += "0";
        }
        // With isForced "1", any newer server version forces the update. With "0", the update is
        // forced only when the minimum version versionForce is above the local one. Otherwise it
        // is a normal update when the server version is newer. For example, isForced "0",
        // versionForce "1.2", server "1.5" and local "1.3" gives -1, then 1, so updateState is 2.
        // Any other isForced value means no update.
        if (isForced != null && TextUtils.equals(isForced, "1")) {
            //如果强制更新为1 服务器有更新
            if (compareVersion(newVersionName, versionName) > 0) {
                isNeedUpdate = true;
                updateState = 1;
            } else {
                isNeedUpdate = false;
                updateState = 0;
                //本地是强制更新或者最新
            }
        } else if (isForced != null && TextUtils.equals(isForced, "0")) {
            if (compareVersion(versionForce, versionName) > 0) {
                //如果强制更新为0, 最低版本大于本地
                isNeedUpdate = true;
                updateState = 1;
            } else if (compareVersion(newVersionName, versionName) > 0) {
                //判断服务器是否有更新
                isNeedUpdate = true;
                updateState = 2;
            } else {
                isNeedUpdate = false;
                updateState = 0;
            }
        } else {
            isNeedUpdate = false;
            updateState = 0;
        }
    }

    //判断最低版本是否大于版本号
    private void versionParserVersionForce() {
        String version_force = versionForce.replace(".", "");
        String oldVersion = versionName.replace(".", "");
        if (version_force.length() == 2) {
            version_force += "00";
        } else if (version_force.length() == 3) {
            version_force += "0";
        }
        if (oldVersion.length() == 2) {
            oldVersion += "00";
        } else if (oldVersion.length() == 3) {
            oldVersion += "0";
        }
        if (Integer.parseInt(version_force) > Integer.parseInt(oldVersion)) {
            isNeedUpdateForce = true;
        } else {
            isNeedUpdateForce = false;
        }
    }

    /**
     * The pattern allows only the digits 0 to 9 over the whole string, so "" returns true and
     * "1.2" returns false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    /**
     * The local version is read first because the reply handler compares against it.
     */
    public void checkUpdate() {
        //得到本地版本号
        getRecentVersion();
        getNetVersion();
    }

    //更新框
    private void showUpdateDialog() {
        initDialogButton();
        // For a normal update that the user has already cancelled, initDialogButton builds no new
        // dialog, and this returns before using updateDialog.
        if (updateState == 2 && App.isCancelUpdate) return;
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    private void initDialogButton() {
        // Dismissing first keeps repeated checks from stacking dialogs.
        if (updateDialog != null)
            updateDialog.dismiss();
        // A forced update gets only the update button, so the user cannot leave the dialog except
        // by updating.
        if (updateState == 1) {
            //强制更新
            updateDialog = new UpdateRemindDialog(mContext, "更新提示",
                    update_describe, "更新",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The saved login-info preference is cleared before the download page
                            // opens.
                            ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                            startWebsite();
                        }
                    });
        } else if (updateState == 2) {
            //普通更新
            if (!App.isCancelUpdate) {
                updateDialog = new UpdateRemindDialog(mContext, "更新提示",
                        update_describe, "更新",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                                startWebsite();
                            }
                        }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // App.isCancelUpdate is a static flag, so later normal-update prompts are
                        // suppressed for the rest of the process. Forced prompts still show.
                        App.isCancelUpdate = true;
                        ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                        updateDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 本地获取版本号
     */
    public void getRecentVersion() {
        PackageInfo info;
        PackageManager packageManager = mContext.getPackageManager();
        try {
            // If the package is not found, the error is printed and versionName keeps its value.
            // Before any successful read that value is null, which makes isVersionEqual skip the
            // check.
            info = packageManager.getPackageInfo(ContextUtil.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
