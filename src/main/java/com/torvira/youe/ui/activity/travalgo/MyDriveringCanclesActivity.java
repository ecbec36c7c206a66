/*
 * Shows a cancelled trip: who cancelled it and why, when, the service label, the route and the
 * assigned driver and car, with a button to call customer service. init binds the views and fills
 * the label and places from the extras, then starts two independent requests whose answers fill
 * the cancel and driver views. Each place first shows its raw coordinates, and reverse geocoding
 * replaces them with an address when it answers. Calling goes through a confirm dialog and, when
 * needed, a CALL_PHONE permission request whose answer dials the same fixed number.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.CancleOrderBean;
import com.torvira.youe.api.DriverAndCarBean;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * A cancelled travel trip: who cancelled it and why, when, the route and the driver. Extras
 * "trpId", "startP" and "endPoint" ("lon,lat"), "serviceId" and, for a charter, "text".
 */
public class MyDriveringCanclesActivity extends MyBaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the call-permission
     * answer.
     */
    private static final int REQUEST_CALL = 17;
    private static final String SERVICE_PHONE = "4000000000";
    FrameLayout flBack;
    TextView tvTitle;
    TextView tvCancelWho;
    TextView tvCancelReason;
    TextView tvCancelTime;
    TextView tvStart;
    TextView tvEnd;
    TextView tvText;
    TextView tvDriver;
    TextView tvContact;
    /**
     * trpId keys both the cancel-reason and car-info requests.
     */
    private String trpId;
    /**
     * Kept in a field so the dialog's own listeners can dismiss it.
     */
    private CustomDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydrivering_cancle;
    }

    @Override
    protected void init() {
        flBack = findViewById(R.id.fl_back);
        tvTitle = findViewById(R.id.tv_title);
        tvCancelWho = findViewById(R.id.tv_cancel_who);
        tvCancelReason = findViewById(R.id.tv_cancel_reason);
        tvCancelTime = findViewById(R.id.tv_cancel_time);
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        tvText = findViewById(R.id.tv_text);
        tvDriver = findViewById(R.id.tv_driver);
        tvContact = findViewById(R.id.tv_contact);
        tvTitle.setText("已取消");
        trpId = getIntent().getStringExtra("trpId");
        String serviceId = getIntent().getStringExtra("serviceId");
        String text = getIntent().getStringExtra("text");
        // A charter summary from the starter takes precedence over the generic service label.
        tvText.setText(!TextUtils.isEmpty(text) ? text : serviceName(serviceId));
        // The start reads the "startP" extra while the end reads "endPoint"; the two keys differ.
        showPlace(getIntent().getStringExtra("startP"), tvStart, "起点：");
        // A charter ("serviceId" 4) ends where it starts, so only the start is shown.
        if ("4".equals(serviceId)) {
            tvEnd.setVisibility(View.GONE);
        } else {
            showPlace(getIntent().getStringExtra("endPoint"), tvEnd, "终点：");
        }
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUs();
            }
        });
        // Neither request waits for the other, so either may answer first.
        getReason();
        getDriver();
    }

    /**
     * Same four service types as the finished-trip screen, without the carpool or charter suffix;
     * null or unknown ids give the bare label.
     */
    private static String serviceName(String serviceId) {
        if ("1".equals(serviceId)) return "旅游出行·接送机";
        if ("2".equals(serviceId)) return "旅游出行·自由出行";
        if ("3".equals(serviceId)) return "旅游出行·旅游专线";
        if ("4".equals(serviceId)) return "旅游出行·定制包车";
        return "旅游出行";
    }

    /**
     * Shows the point's address once it is found ("lon,lat" in, the point itself until then).
     */
    private void showPlace(String point, final TextView view, final String label) {
        // Without a comma there is no coordinate pair, so only the label is shown and no lookup
        // runs.
        if (TextUtils.isEmpty(point) || !point.contains(",")) {
            view.setText(label);
            return;
        }
        view.setText(label + point);
        try {
            // The second value is passed first: "120.1,30.2" calls search(30.2, 120.1). Values
            // after the second are ignored.
            String[] p = point.split(",");
            RegeocodeTask task = new RegeocodeTask(this);
            task.setOnLocationGetListener(new OnLocationGetListener() {
                @Override
                public void onRegecodeGet(PositionEntity entity) {
                    // Prefers the detailed address and falls back to the plain address when it is
                    // empty.
                    view.setText(label + (TextUtils.isEmpty(entity.addressDetails) ? entity.address : entity.addressDetails));
                }

                @Override
                public void onLocationGet(PositionEntity entity) {
                }
            });
            task.search(Double.parseDouble(p[1]), Double.parseDouble(p[0]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills who cancelled, the reason and the time; a null parse result leaves the views
     * unchanged.
     */
    private void getReason() {
        ApiService.searchReson(trpId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MyDriveringCanclesActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    CancleOrderBean bean = JsonUtils.jsonObject(response, CancleOrderBean.class);
                    if (bean != null && "200".equals(bean.getCode()) && bean.getData() != null) {
                        CancleOrderBean.DataBean data = bean.getData();
                        // userType marks a cancel by the driver, as on the waiting screen.
                        tvCancelWho.setText(data.isUserType() ? "司机已取消该订单" : "您已取消该订单");
                        // An empty or missing reason shows "无".
                        tvCancelReason.setText("取消原因：" + (TextUtils.isEmpty(data.getCancelReason()) ? "无" : data.getCancelReason()));
                        // A missing time leaves only the label.
                        tvCancelTime.setText("取消时间：" + (data.getCreateData() == null ? "" : data.getCreateData()));
                    } else if (bean != null) {
                        tvCancelWho.setText("订单已取消");
                        tvCancelReason.setText(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * onError is silent, so the driver line keeps its layout text.
     */
    private void getDriver() {
        ApiService.searchCarInfo(trpId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    DriverAndCarBean bean = JsonUtils.jsonObject(response, DriverAndCarBean.class);
                    // Any answer without "200" and data leaves the driver line untouched.
                    if (bean == null || !"200".equals(bean.getCode()) || bean.getData() == null) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    if (bean.getData().getDriverInfo() != null) {
                        sb.append("司机：").append(bean.getData().getDriverInfo().getDriverName());
                    }
                    // With only car info the line starts with the separator: "  plate  model".
                    if (bean.getData().getCarInfo() != null) {
                        sb.append("  ").append(bean.getData().getCarInfo().getVehicleNo())
                                .append("  ").append(bean.getData().getCarInfo().getVehicleType());
                    }
                    // When neither driver nor car came back, no driver was assigned.
                    tvDriver.setText(sb.length() > 0 ? sb.toString() : "未派司机");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Confirms before dialing; without CALL_PHONE it asks for the permission, and
     * onRequestPermissionsResult places the call.
     */
    private void callUs() {
        dialog = new CustomDialog(this, "联系客服", SERVICE_PHONE, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(MyDriveringCanclesActivity.this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    ActivityCompat.requestPermissions(MyDriveringCanclesActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + SERVICE_PHONE));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This screen only ever calls the service number, so a grant dials it without any stored
        // number.
        if (requestCode == REQUEST_CALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                Toast.makeText(this, "电话权限已被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
