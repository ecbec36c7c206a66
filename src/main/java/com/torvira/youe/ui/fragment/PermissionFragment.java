/*
 * Shows whether notifications and several runtime permissions are on, with one tappable row for
 * each. initItemViews sets every label and rebinds every click listener. It runs after setup, on
 * each resume and after each permission result, so coming back from system settings or a
 * permission dialog updates the screen. Tapping a row whose permissions are already held opens the
 * settings page through PermissionPageManagement; otherwise it requests them with request code
 * 1022.
 */
package com.torvira.youe.ui.fragment;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.util.NotificationUtils;
import com.torvira.youe.util.PermissionPageManagement;

public class PermissionFragment extends BaseFragment {
    /**
     * The content area is returned as the loading target view; PermissionFragment_ViewBinding
     * fills this field and the row and label fields below.
     */
    LinearLayout llPermissionContent;

    LinearLayout llNotificationContent;

    LinearLayout llLocationContent;

    LinearLayout llRecordContent;

    LinearLayout llCameraContent;

    LinearLayout llAlbumContent;

    LinearLayout llPhoneContent;

    LinearLayout llContactContent;

    //TextView
    TextView tvNotificationContent;

    TextView tvLocationContent;

    TextView tvRecordContent;

    TextView tvCameraContent;

    TextView tvAlbumContent;

    TextView tvPhoneContent;

    TextView tvContactContent;

    @Override
    protected View getLoadingTargetView() {
        return llPermissionContent;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false,
                R.mipmap.back, getString(R.string.main_mine_permission), -1, "", "");
        registerBack();

        initItemViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The labels refresh whatever the request code or outcome, since the result arrays are not
        // read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        initItemViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        initItemViews();
    }

    private void initItemViews() {
        // Notification state comes from NotificationUtils, not from a runtime permission, so its
        // row opens notification settings instead of asking for anything.
        if (!NotificationUtils.isNotifyEnabled(getContext()))
            tvNotificationContent.setText("未开启");
        else {
            tvNotificationContent.setText("已开启");
        }
        llNotificationContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtils.toNotificationSetting(getContext());
            }
        });

        setAndClick(llLocationContent, tvLocationContent, Manifest.permission.ACCESS_FINE_LOCATION);

        setAndClick(llCameraContent, tvCameraContent, Manifest.permission.CAMERA);

        // The album row checks read and write storage together and requests both in one call.
        setAndClick(llAlbumContent, tvAlbumContent, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        setAndClick(llPhoneContent, tvPhoneContent, Manifest.permission.CALL_PHONE);

        setAndClick(llContactContent, tvContactContent, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Sets the label from hasPermission and sets the row's click listener; calling it again
     * replaces the earlier listener.
     */
    private void setAndClick(LinearLayout linearLayout, TextView textView, final String... permissions) {
        if (hasPermission(permissions))
            textView.setText("已开启");
        else
            textView.setText("未开启");
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPermission(permissions)) {// have
                    PermissionPageManagement.goToSetting(getActivity());
                } else {// no
                    // The answer comes back through onRequestPermissionsResult, which refreshes
                    // the labels.
                    requestPermission(1022, permissions);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_permission;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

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
}
