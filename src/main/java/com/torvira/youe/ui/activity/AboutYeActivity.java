/*
 * Shows an about screen with the installed app version and a server-supplied logo, and compares
 * the installed version with the server's version data to choose an update dialog. Setup runs in
 * initViewsAndEvents: it fills the demo item list, reads the package version into version and
 * currentVersion, then asks the presenter for system info, which comes back through
 * onGetSystemInfoSuccess or onGetSystemInfoFailed. Tapping the version row opens a quick-order
 * popup whose item count cycles from 1 to 4. The version check fetches newest, minimum-forced and
 * force-flag values, then versionParser picks a mandatory dialog, an optional dialog or an
 * up-to-date toast; update buttons open the download page built by startWebsite.
 */
package com.torvira.youe.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.GetVersionBean;
import com.torvira.youe.model.bean.MarkUpItem;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.AboutYePresenter;
import com.torvira.youe.presenter.contract.AboutYEContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;
import com.torvira.youe.ui.widgets.UpdateRemindDialog;
import com.torvira.youe.ui.widgets.popupwindow.SpecialQuickOrderPopup;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.util.UpdataVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import butterknife.BindView;

public class AboutYeActivity extends BaseMvpActivity implements AboutYEContract.View {
    @BindView(R.id.mInfoItemView)
    PersonalInfoItemView mInfoItemView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Display text such as "V1.2.3", shown on the right of the version row; stays "" if the
     * package lookup fails.
     */
    private String version = "";
    private AboutYePresenter mAboutYePresenter = null;
    /**
     * Bare versionName, used both in version comparisons and in the download URL query.
     */
    private String currentVersion;
    /**
     * Download page URL, set only from the version response; startWebsite needs it set first.
     */
    private String updateUrl;
    private String update_describe;
    /**
     * Kept as a field so the cancel button's listener can dismiss the dialog it belongs to.
     */
    private UpdateRemindDialog updateDialog;

    @Override
    protected BasePresenter registePresenter() {
        // Keeps the presenter in a field because initViewsAndEvents calls getSystemInfo on it.
        mAboutYePresenter = new AboutYePresenter(mContext, this);
        return mAboutYePresenter;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTv(R.string.about_us);
        // Builds the popup items before any click can read list.
        getData();
        try {
            // Must run before setRightValue so the row shows the filled-in version text; the
            // returned versionCode is not used here.
            getVersionCode();
            mInfoItemView.setBottomVis(View.VISIBLE);
            mInfoItemView.setLeftValue(getString(R.string.about_us_version));
            mInfoItemView.setRightIvVisAndRightTvVis(View.VISIBLE, View.VISIBLE);
            mInfoItemView.setRightValue(version);
            // The result arrives asynchronously in onGetSystemInfoSuccess or
            // onGetSystemInfoFailed.
            mAboutYePresenter.getSystemInfo("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads this app's own PackageInfo; on NameNotFoundException it prints the trace, leaves
     * version and currentVersion unchanged and returns 0.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            // For versionName "1.2.3" this yields "V1.2.3".
            version = "V" + packageInfo.versionName;
            currentVersion = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_you_e;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Four items built by getData, indexed by showQuickOrderPopup.
     */
    List<MarkUpItem> list;

    public void onClick(View view) {
        // Rapid repeated taps are dropped before num changes.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        // Counts taps 1, 2, 3, 4, then wraps: the fifth tap gives 5 > 4, so num becomes 1 again.
        if (++num > 4) {
            num = 1;
        }
        showQuickOrderPopup();
    }

    /**
     * Each item gets 0 or 1 as its third argument, since nextInt(10) lies in 0..9 and % 2 keeps
     * its parity.
     */
    private void getData() {
        list = new ArrayList<>();
        list.add(new MarkUpItem(3, 5, new Random().nextInt(10) % 2));
        list.add(new MarkUpItem(5, 8, new Random().nextInt(10) % 2));
        list.add(new MarkUpItem(8, 10, new Random().nextInt(10) % 2));
        list.add(new MarkUpItem(10, 15, new Random().nextInt(10) % 2));
    }

    /**
     * How many items the next popup shows; 0 until the first tap.
     */
    int num = 0;

    private void showQuickOrderPopup() {
        List<MarkUpItem> tip = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            // The index is i while it is within the list, otherwise 0. So num = 4 yields
            // items 0, 1, 2, 3.
            tip.add(list.get(i <= list.size() - 1 ? i : 0));
        }
        SpecialQuickOrderPopup tm = new SpecialQuickOrderPopup(AboutYeActivity.this, tip);
        tm.setListener(new SpecialQuickOrderPopup.InsteadListener() {
            @Override
            public void instead(String distance, String time, String flag, String str) {
                // Puts the distance and time values from the popup into a toast, in the form
                // "farthest X km, at most Y yuan".
                tip("最远" + distance + "公里，最多" + time + "元");
            }
        });
        // Anchors the popup to the version row.
        tm.show(mInfoItemView);
    }

    @Override
    public void onGetSystemInfoSuccess(SystemInfoBean systemInfoBean) {
        try {
            // Without a logo path the default image already in the layout stays.
            if (systemInfoBean.getLogo() != null) {
                String logo = systemInfoBean.getLogo();
                String urlstr;
                // The host is chosen by the request library's debug flag, and the logo value is
                // appended as a path.
                if (ARequest.ISDUBUG) {
                    urlstr = "http://203.0.113.10:10060";
                } else {
                    urlstr = "http://203.0.113.11:10060";
                }
                StringBuilder buider = new StringBuilder();
                String url = buider.append(urlstr).append(logo).toString();
                // R.mipmap.icon is the fallback image passed to the loader.
                ImageLoader.load(mContext, url, ivLogo, R.mipmap.icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSystemInfoFailed(String errorMsg) {
    }

    private void getNetVersion() {

        // Requests version data with both arguments "0" and hands the result fields to
        // versionParser.
        RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getVersion("0", "0"),
                new RxSubscriber<GetVersionBean>(mContext) {
                    @Override
                    protected void _onNext(GetVersionBean getVersionBean) {
                        String version_force = getVersionBean.getVersion_force();
                        String version_no = getVersionBean.getVersion_no();
                        // Stored in fields because the dialog buttons read them later through
                        // startWebsite.
                        updateUrl = getVersionBean.getUpdate_url();
                        update_describe = getVersionBean.getUpdate_describe();
                        String force_update = getVersionBean.getForce_update();
                        versionParser(version_no, version_force, force_update);

                    }

                    @Override
                    protected void _onError(String message) {
                        showToast("版本获取失败");
                    }

                });

    }

    /**
     * version_no is the newest version, version_force the lowest version still allowed, and
     * force_update "1" or "0" chooses the branch. Example: force "0", version_force "1.0.0",
     * version_no "1.3.0", current "1.2.0" gives the optional dialog with a cancel button. Any
     * other force_update value, null included, only shows the up-to-date toast.
     */
    private void versionParser(String version_no, String version_force, String force_update) {
        String new_max_version_Int = version_no.replace(".", "");
        String current_version_Int = currentVersion.replace(".", "");
        String new_min_version_Int = version_force.replace(".", "");
        // 版本号去掉点后补齐到四位；比较用 compareVersion 逐段按数字进行
        if (new_max_version_Int.length() == 2) {
            new_max_version_Int += "00";
        } else if (new_max_version_Int.length() == 3) {
            new_max_version_Int += "0";
        }
        if (current_version_Int.length() == 2) {
            current_version_Int += "00";
        } else if (current_version_Int.length() == 3) {
            current_version_Int += "0";
        }
        if (new_min_version_Int.length() == 2) {
            new_min_version_Int += "00";
        } else if (new_min_version_Int.length() == 3) {
            new_min_version_Int += "0";
        }
        // With force_update "1", a newer version_no gives a dialog whose only button is update.
        if (force_update != null && TextUtils.equals(force_update, "1")
                && (UpdataVersion.compareVersion(version_no, currentVersion) > 0)) {
            updateDialog = new UpdateRemindDialog(mContext, "更新提示", update_describe, "更新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each update button clears the saved login user info before it opens the
                    // download page.
                    ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                    startWebsite();
                }
            });
            // Touching outside cannot close the dialog, so only its buttons decide.
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.show();
        } else if (TextUtils.equals(force_update, "0")) {
            // Even when force_update is "0", a current version below the minimum still gets the
            // update-only dialog.
            if (UpdataVersion.compareVersion(version_force, currentVersion) > 0) {
                updateDialog = new UpdateRemindDialog(mContext, "更新提示", update_describe, "更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                        startWebsite();
                    }
                });
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.show();
            } else if (UpdataVersion.compareVersion(version_no, currentVersion) > 0) {
                updateDialog = new UpdateRemindDialog(mContext, "更新提示", update_describe, "更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                        startWebsite();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the app-wide isCancelUpdate flag and also clears saved login info
                        // before it closes the dialog.
                        App.isCancelUpdate = true;
                        ShareProferenceUtil.clearSharePreference(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
                        updateDialog.dismiss();
                    }
                });
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.show();
            } else {
                tip(R.string.toast_is_new_version);
            }
        } else {
            tip(R.string.toast_is_new_version);
        }
    }

    private void startWebsite() {
        Intent intent = new Intent();
        // The joined string equals Intent.ACTION_VIEW, so the system opens the URL in a browser.
        intent.setAction("android" + ".intent.action.VIEW");
        // With currentVersion "1.2.0" this appends "?version=1.2.0&platform=android" to updateUrl.
        Uri content_url = Uri.parse(updateUrl + "?version=" + currentVersion + "&" + "platform=android");
        intent.setData(content_url);
        startActivity(intent);
    }
}
