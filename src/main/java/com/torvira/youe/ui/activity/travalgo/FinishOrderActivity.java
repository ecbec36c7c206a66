/*
 * Shows a finished trip's driver, car, price and coupon, and lets the rider pay, call the driver
 * or service line, see the fare detail and rate the trip. init reads the extras and draws them at
 * once through showPrice, then starts two independent requests. getCarInfo fills the driver and
 * car views. getOrder overwrites the pay state, service, use and car types and both prices, then
 * redraws. The sticky "0x44" event can set useType and carType before that, and a "2" event
 * refetches the order so the pay state comes from the server. The activity registers with EventBus
 * in init and unregisters in onDestroy.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.api.AaliPayBeab;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.Constants;
import com.torvira.youe.api.DriverAndCarBean;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.api.OrderDetailBean;
import com.torvira.youe.api.WeiPyaBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.widgets.popupwindow.PingJia;
import com.torvira.youe.util.IsInstallWeChatOrAliPay;
import com.torvira.youe.util.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A finished travel trip: driver and car, the price with its coupon, the fare detail, payment by
 * WeChat or Alipay, and the rating. Extras "trpid", "startPoint", "endPoint", "serviceId",
 * "price" (to pay), "coupPrice" (coupon), optional "text" (charter summary), "type" ("1" = paid)
 * and "isEvaluate" ("1" = rated). The sticky "0x44" event gives "useType,carType". The coupon is
 * the one the server took off when the trip finished; a payment request carries no coupon.
 */
public class FinishOrderActivity extends MyBaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    CircleImageView civHead;
    TextView name;
    TextView xinxi;
    TextView tvDan;
    TextView tvCartype;
    TextView carModer;
    ImageView ivCall;
    TextView tvContats;
    TextView tvPrice;
    TextView tvUserquan;
    TextView tvSeedetail;
    RadioButton rbWeipay;
    RadioButton rbZhipay;
    RadioGroup rgPay;
    TextView tvComment;
    Button btPay;
    LinearLayout parentView;

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the
     * call-permission request.
     */
    private static final int REQUEST_CALL = 17;
    private static final String SERVICE_PHONE = "4000000000";
    /**
     * trpid keys every server call here: order detail, car info, both payment requests and the
     * rating popup.
     */
    private String trpid, serviceId, text, isEvaluate;
    /**
     * price is the amount to pay after the coupon and coupPrice is the coupon; showDetail adds
     * them back together to get the order total.
     */
    private double price, coupPrice;
    /**
     * paid hides the pay choices, disables the pay button and is required before rating.
     */
    private boolean paid;
    /**
     * useType starts at -1, so until the order or the 0x44 event sets it, serviceName labels the
     * trip a charter; only 0 means carpool.
     */
    private int useType = -1, carType;
    /**
     * driverPhone stays null until car info arrives; pendingPhone holds a number only while a
     * permission request is open.
     */
    private String driverPhone, pendingPhone;
    /**
     * One field shared by the fare-detail and call dialogs so their own click listeners can
     * dismiss whichever one is showing.
     */
    private CustomDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_order;
    }

    @Override
    protected void init() {
        // EventBus delivers an already posted sticky event on registration, so the 0x44 values can
        // arrive before the order answers.
        EventBus.getDefault().register(this);
        Intent in = getIntent();
        trpid = in.getStringExtra("trpid");
        serviceId = in.getStringExtra("serviceId");
        text = in.getStringExtra("text");
        isEvaluate = in.getStringExtra("isEvaluate");
        price = toDouble(in.getStringExtra("price"));
        coupPrice = toDouble(in.getStringExtra("coupPrice"));
        // Only the exact string "1" counts as paid; null or any other value leaves the pay
        // controls shown.
        paid = "1".equals(in.getStringExtra("type"));
        tvTitle.setText("行程已完成");
        // Draws the extras' values immediately; getOrder redraws once the server answers.
        showPrice();
        getCarInfo();
        // Neither request waits for the other, so either may answer first.
        getOrder();
    }

    /**
     * The order's own pay state and prices replace what the starter passed.
     */
    private void getOrder() {
        // onError does nothing, which leaves the values from the extras on screen.
        ApiService.orderDetail(trpid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    OrderDetailBean bean = JsonUtils.jsonObject(response, OrderDetailBean.class);
                    // State changes only for a "200" answer that carries a trip order; any other
                    // answer keeps the current values.
                    if (bean != null && "200".equals(bean.getCode()) && bean.getData() != null && bean.getData().getTripOrder() != null) {
                        OrderDetailBean.DataBean.TripOrderBean o = bean.getData().getTripOrder();
                        paid = o.isPayStatus();
                        // Kept as a string to match serviceName's comparisons: a type id of 4
                        // becomes "4".
                        serviceId = o.getServiceTypeId() + "";
                        useType = o.getUseType();
                        carType = o.getCarType();
                        // The order's favourable price becomes price, the amount shown and asked
                        // for; isEvaluate is not refreshed from the order.
                        price = o.getFavourablePrice();
                        coupPrice = o.getCouponPrice();
                        showPrice();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills plate, model, driver name, grade and order count, and stores driverPhone for the call
     * icon. Each part is checked on its own, so a partial answer still fills what it has.
     */
    private void getCarInfo() {
        ApiService.searchCarInfo(trpid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(FinishOrderActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    DriverAndCarBean bean = JsonUtils.jsonObject(response, DriverAndCarBean.class);
                    if (bean != null && "200".equals(bean.getCode()) && bean.getData() != null) {
                        DriverAndCarBean.DataBean data = bean.getData();
                        if (data.getCarInfo() != null) {
                            tvCartype.setText(data.getCarInfo().getVehicleNo());
                            carModer.setText(data.getCarInfo().getVehicleType());
                        }
                        if (data.getDriverInfo() != null) {
                            name.setText(data.getDriverInfo().getDriverName());
                            driverPhone = data.getDriverInfo().getDriverPhone();
                        }
                        if (data.getDriverTop() != null) {
                            // A grade of 4.8 shows as "4.8星".
                            xinxi.setText(data.getDriverTop().getGrade() + "星");
                            tvDan.setText(data.getDriverTop().getSumOrder() + "单");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Redraws everything from the fields. A coupPrice of 10 shows "优惠券抵扣10.00元", while zero or
     * less shows "未使用优惠券".
     */
    private void showPrice() {
        tvPrice.setText("¥" + String.format("%.2f", price));
        tvUserquan.setText(coupPrice > 0 ? "优惠券抵扣" + String.format("%.2f", coupPrice) + "元" : "未使用优惠券");
        rgPay.setVisibility(paid ? View.GONE : View.VISIBLE);
        btPay.setText(paid ? "已支付" : "确认支付");
        btPay.setEnabled(!paid);
        tvComment.setText("1".equals(isEvaluate) ? "已评价" : "评价本次服务");
    }

    /**
     * Routes a click by view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fl_back) {
            finish();
        } else if (id == R.id.iv_call) {
            // The number is null until getCarInfo answers, so a tap retries that fetch and the
            // rider taps again later.
            if (driverPhone == null) {
                Toast.makeText(this, "正在获取信息请稍后!", Toast.LENGTH_SHORT).show();
                getCarInfo();
            } else {
                confirmCall("联系司机", driverPhone);
            }
        } else if (id == R.id.tv_contats) {
            confirmCall("联系客服", SERVICE_PHONE);
        } else if (id == R.id.tv_userquan || id == R.id.tv_seedetail) {
            showDetail();
        } else if (id == R.id.tv_comment) {
            // The already-rated check comes first, so a rated trip reports that whatever its pay
            // state.
            if ("1".equals(isEvaluate)) {
                Toast.makeText(this, "您已评价过本次行程", Toast.LENGTH_SHORT).show();
            } else if (!paid) {
                Toast.makeText(this, "请先完成支付", Toast.LENGTH_SHORT).show();
            } else {
                // The popup gets only the trip id; isEvaluate is not changed here, so the label
                // keeps reading as unrated until the screen is opened again.
                PingJia pingJia = new PingJia(this);
                pingJia.setOrderId(trpid);
                pingJia.show(parentView);
            }
        } else if (id == R.id.bt_pay) {
            // Guards the pay button even though showPrice disables it once paid.
            if (paid) {
                return;
            }
            // Only WeChat is checked for an installed app before the request; Alipay goes straight
            // to the server.
            if (rbWeipay.isChecked()) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(this)) {
                    weiPay();
                } else {
                    Toast.makeText(this, "未安装微信客户端！", Toast.LENGTH_SHORT).show();
                }
            } else if (rbZhipay.isChecked()) {
                aliPay();
            } else {
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * With price 90 and coupPrice 10, the dialog shows an order total of 100.00, a coupon of
     * -10.00 and 90.00 to pay; total - price gives back the coupon.
     */
    private void showDetail() {
        double total = price + coupPrice;
        StringBuilder sb = new StringBuilder();
        sb.append("服务：").append(serviceName()).append("\n");
        // The trip line appears only when the starter passed a charter summary.
        if (!TextUtils.isEmpty(text)) {
            sb.append("行程：").append(text).append("\n");
        }
        sb.append("订单金额：").append(String.format("%.2f", total)).append("元\n");
        sb.append("优惠券：-").append(String.format("%.2f", total - price)).append("元\n");
        sb.append(paid ? "已支付：" : "待支付：").append(String.format("%.2f", price)).append("元");
        // A new dialog replaces the field each time, so the listener dismisses the one just built.
        dialog = new CustomDialog(this, "费用明细", sb.toString(), "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The same labels as the trip list: service type 1 to 4, carpool (useType 0) or charter, and
     * for a custom charter the car type.
     */
    private String serviceName() {
        String kind = useType == 0 ? "拼车" : "包车";
        if ("1".equals(serviceId)) {
            return "旅游出行·接送机·" + kind;
        } else if ("2".equals(serviceId)) {
            return "旅游出行·自由出行·" + kind;
        } else if ("3".equals(serviceId)) {
            return "旅游出行·旅游专线·" + kind;
        } else if ("4".equals(serviceId)) {
            // A custom charter ignores useType. carType 1 is comfort and 2 is business; any other
            // value, including the default 0, gets the minibus label.
            return "旅游出行·定制包车·" + (carType == 1 ? "舒适型" : carType == 2 ? "商务型" : "小型巴士");
        }
        // A null or unknown serviceId gets the bare label.
        return "旅游出行";
    }

    private void weiPay() {
        // pay_type "1" is a travel trip; the shop sends "2".
        ApiService.wxPay(trpid, "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(FinishOrderActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    WeiPyaBean bean = JsonUtils.jsonObject(s, WeiPyaBean.class);
                    if (bean == null) {
                        return;
                    }
                    // A non-200 code or empty data shows the server's message and sends nothing to
                    // WeChat.
                    if (!"200".equals(bean.getCode()) || bean.getData() == null) {
                        Toast.makeText(FinishOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    WeiPyaBean.DataBean data = bean.getData();
                    // The app id is registered before sending. The other PayReq fields copy the
                    // server's prepay data, and packageValue is the fixed "Sign=WXPay". This only
                    // hands the request over; paid changes only when a later getOrder reports it.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(FinishOrderActivity.this, Constants.WeiXin_ID, false);
                    msgApi.registerApp(Constants.WeiXin_ID);
                    PayReq req = new PayReq();
                    req.appId = data.getAppId();
                    req.partnerId = data.getMch_id();
                    req.prepayId = data.getPrepay_id();
                    req.nonceStr = data.getNonceStr();
                    req.timeStamp = data.getTimeStamp();
                    req.packageValue = "Sign=WXPay";
                    req.sign = data.getPaySign();
                    msgApi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void aliPay() {
        // Sends the same trip id and pay type as weiPay.
        ApiService.aliPay(trpid, "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(FinishOrderActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    // Even a successful answer only shows a toast; paid is not changed here.
                    AaliPayBeab bean = JsonUtils.jsonObject(s, AaliPayBeab.class);
                    if (bean == null) {
                        return;
                    }
                    // The order string goes to the Alipay app, which this build does not carry.
                    Toast.makeText(FinishOrderActivity.this, "200".equals(bean.getCode()) && bean.getData() != null
                            ? "未安装支付宝客户端！" : bean.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the number with call and cancel buttons. Calling dials at once if CALL_PHONE is held;
     * otherwise it stores the number and asks for the permission, and onRequestPermissionsResult
     * finishes the call.
     */
    private void confirmCall(String title, final String phone) {
        dialog = new CustomDialog(this, title, phone, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(FinishOrderActivity.this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    callPhone(phone);
                } else {
                    // The permission answer comes in a later callback with no other way to know
                    // which number was chosen, so it is stored before asking.
                    pendingPhone = phone;
                    ActivityCompat.requestPermissions(FinishOrderActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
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

    /**
     * ACTION_CALL dials directly instead of opening the dialer, which is why CALL_PHONE is
     * required first.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted; only a grant with a stored
        // number dials.
        if (requestCode == REQUEST_CALL && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && pendingPhone != null) {
            callPhone(pendingPhone);
        } else if (requestCode == REQUEST_CALL) {
            Toast.makeText(this, "电话权限已被拒绝", Toast.LENGTH_SHORT).show();
        }
        // Cleared after every result so a later grant cannot dial an old number.
        pendingPhone = null;
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleEvent(EventBusCarrier carrier) {
        if ("0x44".equals(carrier.getEventType()) && carrier.getObject() != null) {
            // "useType,carType"
            String[] s = carrier.getObject().split(",");
            useType = (int) toDouble(s[0]);
            carType = s.length > 1 ? (int) toDouble(s[1]) : 0;
        } else if ("2".equals(carrier.getEventType())) {
            // WeChat reported a payment; the order tells whether it was this one.
            getOrder();
        }
    }

    /**
     * Null or empty gives 0. Surrounding spaces are trimmed, so " 12.5 " gives 12.5, and any other
     * unparsable text gives 0.
     */
    private static double toDouble(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
