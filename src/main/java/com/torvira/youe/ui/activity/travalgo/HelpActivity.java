/*
 * Lists three fixed phone numbers, lets the user mark one, and dials it after a confirm dialog.
 * init fills codeHelpBeans and hands them to a CommonRecyclerViewAdapter. The adapter's click
 * callback marks one row and stores its index in posi, and its binder shows isSelect on each row's
 * image. onViewClicked, wired by HelpActivity_ViewBinding, either finishes or passes the chosen
 * number to callUs. The dialog's call button then checks CALL_PHONE and either places the call,
 * requests the permission, or offers the system settings.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.api.CodeHelpBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;

public class HelpActivity extends MyBaseActivity {


    /**
     * These view fields are assigned and cleared by HelpActivity_ViewBinding, which is why they
     * are not private.
     */
    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcDrivering;
    TextView tvFinish;
    private ArrayList<CodeHelpBean> codeHelpBeans;
    private CommonRecyclerViewAdapter<CodeHelpBean> stringCommonRecyclerViewAdapter;
    /**
     * Kept in a field so the call and cancel handlers can dismiss the dialog they belong to. Each
     * callUs call replaces it with a new dialog.
     */
    private CustomDialog orderRemindDialog;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 0x99;
    /**
     * Index of the selected row in codeHelpBeans, or -1 while nothing is chosen. The finish click
     * refuses to dial at -1.
     */
    private int posi = -1;
    /**
     * Set once CALL_PHONE has been requested from this screen.
     */
    private boolean callPermissionRequested = false;


    @Override
    protected void init() {
        tvTitle.setText("紧急求助");
        codeHelpBeans = new ArrayList<>();
        // Builds one unselected bean per index 0 to 2, named 110, 120 and 119 in that order.
        for (int i = 0; i < 3; i++) {
            CodeHelpBean codeHelpBean = new CodeHelpBean();
            codeHelpBean.isSelect = false;
            if (i == 0) {
                codeHelpBean.name = "110";
            } else if (i == 1) {
                codeHelpBean.name = "120";
            } else if (i == 2) {
                codeHelpBean.name = "119";
            } else {
                codeHelpBean.name = "122";
            }
            codeHelpBeans.add(codeHelpBean);
        }
        rcDrivering.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stringCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter<CodeHelpBean>(this, R.layout.item_cancle_help, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int posi) {
                // Single choice: every bean is cleared first, so at most one isSelect is true. For
                // example, tapping row 2 leaves only 119 selected and stores posi = 2.
                for (CodeHelpBean bean : codeHelpBeans) {
                    bean.isSelect = false;
                }
                codeHelpBeans.get(posi).isSelect = true;

                // The same list is handed back to the adapter so its rows can show the new
                // selection.
                stringCommonRecyclerViewAdapter.setDataSource(codeHelpBeans);
                // The parameter shadows the field, hence the explicit HelpActivity.this.
                HelpActivity.this.posi = posi;
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<CodeHelpBean>() {
            @Override
            public void bindData(CodeHelpBean item, View view) {
                TextView tv_reason = view.findViewById(R.id.tv_reason);
                ImageView iv_right = view.findViewById(R.id.iv_right);
                if (item.isSelect) {
                    iv_right.setSelected(true);
                } else {
                    iv_right.setSelected(false);
                }
                tv_reason.setText(item.name);
            }
        });
        rcDrivering.setAdapter(stringCommonRecyclerViewAdapter);
        stringCommonRecyclerViewAdapter.setDataSource(codeHelpBeans);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_finish:
                if (posi == -1) {
                    Toast.makeText(this, "请选择你要拨打的电话号码!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With posi = 1 this passes "120" to callUs.
                callUs(codeHelpBeans.get(posi).name);
                break;
        }
    }

    /**
     * s is shown as the dialog message and is later dialled. The permission check runs on each tap
     * of the call button, not when the dialog opens.
     */
    public void callUs(String s) {
        orderRemindDialog = new CustomDialog(HelpActivity.this, "", s, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android M, CALL_PHONE is granted at install time, so the runtime check
                // only applies from M onward.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    callPhone(s);
                    // The dialog closes only when a call is placed. On the permission paths it
                    // stays open so the user can tap again.
                    orderRemindDialog.dismiss();
                } else {
                    // A true rationale means the user refused before without blocking further
                    // prompts, so asking again shows the system dialog. The first request is
                    // always made directly, since the rationale is false before anything was asked.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)
                            || !callPermissionRequested) {
                        callPermissionRequested = true;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                REQUEST_CODE_ASK_PERMISSIONS);
                    } else {
                        // Permission was denied permanently: send the user to the settings
                        AlertDialog mAlertDialog =
                                new AlertDialog.Builder(HelpActivity.this)
                                        .setMessage("您需要在设置里打开权限。")
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // This action opens the general system settings
                                                // screen rather than this app's own page.
                                                Intent localIntent = new Intent(
                                                        "android.settings.SETTINGS");
                                                startActivity(localIntent);

                                            }
                                        })
                                        .setNegativeButton("取消", null).create();

                        mAlertDialog.show();
                    }

                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemindDialog.dismiss();
            }
        });
        orderRemindDialog.show();
    }

    /**
     * ACTION_CALL with a tel URI such as tel:120 places the call directly instead of opening the
     * dialer, which is why CALL_PHONE is checked first.
     */
    public void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }
}
