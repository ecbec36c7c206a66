/*
 * Lets a passenger prepay a carpool fare. It reads an order id plus either a trip bean or a seat
 * order from the launch extras, shows the order money minus the coupon discount, and lets the user
 * pick a coupon, choose WeChat or Alipay, cancel, or pay. Paying first asks the server for the
 * order's pay info, then asks for a WeChat prepay order, and hands that to the WeChat SDK. The
 * result arrives as an event-bus event, and on success a delayed handler message opens the trip
 * screen or returns RESULT_OK. For a seat order, a countdown that ends ten minutes after its use
 * time closes the screen. The fields amount, feeAmount and feeId are shared by the display, the
 * coupon event and the pay request.
 */
package com.torvira.youe.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.model.bean.WXPayBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.DateUtil;

/**
 * @Description:拼车支付
 */
public class SpellPayForActivity extends BaseMvpActivity {

    /**
     * Shows the countdown and is made visible only when a seat order is present.
     */
    @BindView(R.id.tvClock)
    TextView tvClock;
    @BindView(R.id.txt_pay_for_cancel)
    TextView tvPayForCancel;
    /**
     * Returned by getLoadingTargetView as the area the loading view covers.
     */
    @BindView(R.id.llTransferPayView)
    LinearLayout llPayView;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_transfer_pay_order_amount)
    TextView txtPayOrderAmount;
    @BindView(R.id.txt_wx)
    TextView txtWx;
    @BindView(R.id.txt_zfb)
    TextView txtZfb;
    @BindView(R.id.txt_transfer_pay_discount)
    TextView txtPayDiscount;
    @BindView(R.id.txt_pay_for_msg)
    TextView txtPayForMsg;
    /**
     * Disabled for two seconds after each tap so repeat taps cannot start overlapping pay
     * requests.
     */
    @BindView(R.id.btn_transfer_pay_search)
    Button btnPay;

    /**
     * Sent with the pay-info, pay and cancel requests. If it is empty, initViewsAndEvents stops
     * early and the amounts stay at zero.
     */
    private String orderId;
    private CountDownTimer countDownTimer;
    /**
     * Trip order used when no seat order is given. It is also forwarded to the coupon picker.
     */
    private MimeTripListBean bean;
    /**
     * When present, its money, coupon id and use time override bean. A successful payment then
     * leads to the trip screen instead of returning a result.
     */
    private SaveSeatOrderParam seatBean;
    /**
     * Whether to show the cancel link. A seat order shows the link regardless of this value.
     */
    private boolean showCancel;

    /**
     * Always gives at least one integer digit and exactly two decimals, e.g. 20.5 gives 20.50 and
     * 0.5 gives 0.50.
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    private double feeAmount;//优惠金额
    /**
     * Full order money before discount. Both the shown and the sent payable amount are amount
     * minus feeAmount.
     */
    private double amount;
    private String feeId;//优惠卷id

    /**
     * Text shown by handler message 2.
     */
    String toastMsg = "";

    /**
     * Main-thread handler for the steps after payment. Its postDelayed is also used to re-enable
     * the pay button.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 asks about installing the UnionPay plugin. Both buttons only
                    // dismiss the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("完成支付需要安装或者升级银联支付控件，是否安装？");

                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                    break;

                case 2:
                    tip(toastMsg);
                    break;
                // Message 3 ends the flow. A seat order opens the trip screen with its id and
                // closes this one; otherwise the caller receives RESULT_OK.
                case 3:
                    hideL();
                    if (seatBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_ID_KEY", "" + seatBean.id);
                        readyGoThenKill(SpellDrivingActivity.class, bundle);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                // Message 4 shows loading and schedules message 3 three seconds later, the same
                // sequence used after a WeChat success event.
                case 4:
                    showL();
                    Message message = new Message();
                    message.what = 3;
                    mHandler.sendMessageDelayed(message, 3000);
                    break;
                default:
                    break;
            }
            // Returning true marks every message as handled, unknown codes included.
            return true;
        }
    });


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        txtTitle.setText("预付车费");
        txtWx.setSelected(true);
        txtPayForMsg.setVisibility(View.VISIBLE);
        // Without an order id, no amounts are parsed and the screen keeps its defaults.
        if (TextUtils.isEmpty(orderId))
            return;

        if (bean != null) {
            // A blank money string counts as 0.00; a non-numeric one makes parseDouble throw.
            feeAmount = TextUtils.isEmpty(bean.getYh_money()) ? 0.00 : Double.parseDouble(bean.getYh_money());
            amount = TextUtils.isEmpty(bean.getOrder_money()) ? 0.00 : Double.parseDouble(bean.getOrder_money());
            feeId = bean.getFeeId() + "";
        }
        tvPayForCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // Runs after the bean branch, so a seat order overrides bean values when both exist. It
        // also forces the cancel link visible and starts the countdown.
        if (seatBean != null) {
            feeAmount = TextUtils.isEmpty(seatBean.yhMoney) ? 0.00 : Double.parseDouble(seatBean.yhMoney);
            amount = TextUtils.isEmpty(seatBean.orderMoney) ? 0.00 : Double.parseDouble(seatBean.orderMoney);
            feeId = seatBean.optimalFeeId + "";
            tvClock.setVisibility(View.VISIBLE);
            tvPayForCancel.setVisibility(View.VISIBLE);
            showCountDownTimer();
        }
        // Example: order money 25.5 and discount 5 display 20.50元.
        txtPayOrderAmount.setText(TextUtils.concat(df.format(amount - feeAmount)
                , "元"));
        // A zero discount shows the no-coupon text instead of 0.00元.
        if (feeAmount == 0) {
            txtPayDiscount.setText("无可用优惠券");
        } else {
            txtPayDiscount.setText(TextUtils.concat(df.format(feeAmount), "元"));
        }

    }

    /**
     * Reads seatBean without a null check, so it is only called from the seat-order branch.
     */
    private void showCountDownTimer() {
        if (TextUtils.isEmpty(seatBean.useTime)) {
            return;
        }
        long l1 = 0;
        try {
            // The deadline is the use time plus ten minutes. Example: use time 12:00:00 and a
            // current time of 12:03:20.750 leave 400000 ms.
            l1 = DateUtil.parse(seatBean.useTime, "yyyy-MM-dd HH:mm:ss").getTime() + 10 * 60 * 1000;
            // current time truncated to whole seconds
            l1 = l1 - System.currentTimeMillis() / 1000 * 1000;
        } catch (Exception e) {
            // An unparsable use time, or a null parse result, leaves the screen open with no
            // timer.
            e.printStackTrace();
            return;
        }

        // If the time is already up, the screen closes at once.
        if (l1 < 0) {
            finish();
        } else {
            try {
                // Ticks every second. Each tick writes the remaining milliseconds to tvClock as a
                // Date formatted mm:ss.
                countDownTimer = new CountDownTimer(l1, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvClock.setText(DateUtil.format(new Date(millisUntilFinished), "mm:ss"));
                    }

                    @Override
                    public void onFinish() {
                        // On expiry the screen closes without paying or cancelling the order.
                        cancel();
                        finish();
                    }
                };
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Any missing key leaves its field null; showCancel defaults to false.
        orderId = (String) extras.getSerializable("orderId");
        bean = (MimeTripListBean) extras.getSerializable("bean");
        seatBean = (SaveSeatOrderParam) extras.getSerializable("seatBean");
        showCancel = extras.getBoolean("showCancel", false);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Required so that onEventComming receives the pay-result and coupon events.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Event 111 carries a String result. Any result hides loading, but only wxPaySuccess
            // shows it again and schedules message 3 after three seconds.
            case 111:
                hideL();
                if (((String) eventCenter.getData()).equals("wxPaySuccess")) {
                    showL();
                    Message message = new Message();
                    message.what = 3;
                    mHandler.sendMessageDelayed(message, 3000);
                }
                break;
            // Event 1013 carries the chosen coupon. The discount is capped at the order money,
            // e.g. amount 8 with a coupon of 10 gives feeAmount 8 and a payable 0.00. feeId then
            // becomes the coupon id that pay sends as attach.
            case 1013:
                CoupomListBean data = (CoupomListBean) eventCenter.getData();
                feeAmount = Math.min(amount, data.getMoney());
                txtPayDiscount.setText(df.format(feeAmount));
                txtPayOrderAmount.setText(df.format(amount - feeAmount));
                feeId = data.getId() + "";
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return llPayView;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer_pay;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @OnClick({R.id.iv_return, R.id.txt_wx, R.id.txt_zfb, R.id.txt_transfer_pay_discount, R.id.btn_transfer_pay_search, R.id.txt_pay_for_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.txt_wx:
                txtWx.setSelected(true);
                txtZfb.setSelected(false);
                break;
            case R.id.txt_zfb:
                txtWx.setSelected(false);
                txtZfb.setSelected(true);
                break;
            // The coupon picker takes a MimeTripListBean, so a seat order is converted from its
            // route id, start time, order money and region code.
            case R.id.txt_transfer_pay_discount:
                Bundle bundle = new Bundle();
                if (seatBean != null) {
                    bundle.putSerializable("bean", new MimeTripListBean(seatBean.routeId, seatBean.startTime, seatBean.orderMoney, seatBean.upRegionCode));
                } else {
                    bundle.putSerializable("bean", bean);
                }
                bundle.putInt("type", 1);
                readyGoContainerWithBundle(11, bundle);
                break;
            case R.id.btn_transfer_pay_search:
                // Blocks double taps for 2000 ms. The delayed null check covers the view having
                // been unbound by then.
                btnPay.setEnabled(false);
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (btnPay != null) {
                            btnPay.setEnabled(true);
                        }
                    }
                }, 2000);
                // Payment always starts from the server's pay info for orderId rather than from
                // local state.
                orderPayInfo(orderId);

                break;
            case R.id.txt_pay_for_cancel:
                cancelOrder(orderId);
                break;
        }
    }

    /**
     * 订单支付信息详情（用于用户支付）
     *
     * @param orderNum 订单id
     */
    private void orderPayInfo(String orderNum) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderPayInfo(1, orderNum, "1"), new RxSubscriber<OrderPayInfoBean>(mContext) {
            @Override
            protected void _onNext(OrderPayInfoBean bean) {
                // Loading is hidden on every outcome before any branch runs.
                hideL();
                if (bean == null) {
                    tip("订单数据尚未获取成功");
                    return;
                }
                // For an already-paid order, only the server's message or a default is shown.
                // Otherwise the server's order number, not orderId, goes on to submitPay.
                if (bean.isPay()) {
                    tip(TextUtils.isEmpty(bean.getMsg()) ? "当前订单已支付" : bean.getMsg());
                } else {
                    if (TextUtils.isEmpty(bean.getOrderid())) {
                        tip("未获取到订单号");
                    } else {
                        submitPay(bean.getOrderid());
                    }
                }

            }

            @Override
            protected void _onError(String message) {
                hideL();
                tip(message);
            }
        }));
    }

    /**
     * On success, opens the cancel-reason screen for the order and closes this one. On error, only
     * the loading view is hidden.
     */
    public void cancelOrder(String orderId) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().cancel_Order(orderId), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object bean) {
                hideL();
                Bundle bundle = new Bundle();
                MimeTripListBean order = new MimeTripListBean();
                // orderId must parse as an int, or this throws inside the success callback.
                order.setId(Integer.parseInt(orderId));
                bundle.putSerializable("MimeTripListBean", order);
                readyGo(CancelReasonActivity.class, bundle);
                // finish runs after readyGo so the cancel-reason screen replaces this one.
                finish();
            }

            @Override
            protected void _onError(String message) {
                hideL();
            }
        }));
    }

    /**
     * 提交订单信息
     *
     * @param orderNum
     */
    private void submitPay(String orderNum) {
        // onClick keeps exactly one method selected, so this guard trips only if neither is.
        // Alipay is checked first.
        if (!txtZfb.isSelected() && !txtWx.isSelected()) {
            tip("请选择其中一种支付方式");
            return;
        }
        // 1: Alipay, 0: WeChat Pay
        if (txtZfb.isSelected()) {
            pay(1, orderNum);
        } else if (txtWx.isSelected()) {
            pay(0, orderNum);
        }
    }

    /**
     * 微信支付
     *
     * @param payType
     * @param orderNum
     */
    private void pay(int payType, String orderNum) {
        showL();
        // Recomputed from the current fields, so a coupon picked after load is included, e.g.
        // amount 30 and feeAmount 8 send rmb 22.00.
        String rmb = df.format(amount - feeAmount);
        Map<String, String> wxm = new HashMap<String, String>();
        wxm.put("payType", "1");
        wxm.put("orderNum", orderNum);
        wxm.put("orderid", orderId);
        wxm.put("attach", feeId + "");
        wxm.put("orderName", "优e出行车费");
        wxm.put("rmb", rmb);
        // Sent as the raw double text, e.g. 8.0, unlike the two-decimal rmb.
        wxm.put("yhMoney", "" + feeAmount);
        wxm.put("appType", "passenger");
        if (payType == 0) {
            //判断是否安装的有微信
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            // 调起微信 发现没有安装，或者版本不够
            if (!msgApi.isWXAppInstalled() || msgApi.getWXAppSupportAPI() < 570425345) {
                hideL();
                tip("您尚未安装微信或者安装的微信版本不支持");
            } else {
                //执行支付逻辑
                addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().wxPayForApp(wxm), new RxSubscriber<WXPayBean>(mContext) {
                    @Override
                    protected void _onNext(WXPayBean bean) {
                        hideL();
                        if (bean != null) {
                            wxPay(bean);
                        } else {
                            tip("订单数据尚未获取成功");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                    }
                }));
            }
        }
    }

    private void wxPay(WXPayBean bean) {
        // Loading stays up after sendReq until the event 111 handler hides it.
        showL();
        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getMch_id();
        req.prepayId = bean.getPrepay_id();
        // The fixed package value follows the WeChat app-pay request format. The other fields must
        // match what the server signed.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = "" + bean.getTimeStamp();
        req.sign = bean.getPaySign();
        api.sendReq(req);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup runs only when leaving for good. Removing message 3 stops a pending navigation
        // after exit, unSubscribe drops in-flight requests, and cancelling the timer stops a later
        // finish call.
        if (isFinishing()) {
            mHandler.removeMessages(3);
            unSubscribe();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Repeats the cleanup for cases where onPause ran while the activity was not finishing.
        super.onDestroy();
        unSubscribe();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
