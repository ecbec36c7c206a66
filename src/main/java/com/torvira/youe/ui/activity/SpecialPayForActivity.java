/*
 * Screen for paying the prepaid fare of one order. It loads the order whose id comes in the launch
 * extras, asks the server for a discount, shows the amount due, and starts a WeChat payment for
 * that sum. getOrderInfo chains into getCoupomList, and together they set the shared fields
 * amount, feeAmount and feeId. A coupon picked elsewhere arrives as an event and overwrites those
 * fields. Paying runs onClick, orderPayInfo, submitPay, pay and then wxPay. A later success event
 * puts a delayed message on mHandler, and that message finishes the activity with RESULT_OK.
 */
package com.torvira.youe.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.model.bean.CKOrderOptFeeBean;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.WXPayBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SpecialPayForActivity extends BaseMvpActivity {

    @BindView(R.id.txt_transfer_pay_discount)
    TextView txtPayDiscount;
    @BindView(R.id.ll_order_pay)
    LinearLayout llPayView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_zfb)
    TextView txtZfb;
    @BindView(R.id.txt_wx)
    TextView txtWx;
    @BindView(R.id.txt_transfer_pay_order_amount)
    TextView txtPayOrderAmount;
    @BindView(R.id.btn_transfer_pay_search)
    Button btnPay;
    @BindView(R.id.txt_transfer_pay_for_msg)
    TextView txtPayForMsg;

    /**
     * The order id from the launch extras. It is used in the detail, coupon and pay-info requests
     * and is sent as orderid in the payment map.
     */
    private String orderId;
    /**
     * The order details from the server. The field stays null until getOrderInfo succeeds, and the
     * pay button refuses to proceed while it is null.
     */
    private SpecialOrderDetailsBean mOrderDetailsBean;

    /**
     * The coupon id that is sent as attach. It is set by the coupon response or by the coupon
     * event; until then it is null, and the map gets the text null.
     */
    private String feeId;
    /**
     * amount is the order's prepay amount and feeAmount is the discount. Every assignment clamps
     * feeAmount with Math.min against the prepay amount. As a result, the charge (amount minus
     * feeAmount) is never below zero.
     */
    private double amount, feeAmount;

    /**
     * Formats a number with two decimals and at least one integer digit. For example, 12.5 becomes
     * 12.50 and 0.5 becomes 0.50.
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer_pay;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected BasePresenter registePresenter() {
        return null;
    }

    /**
     * WeChat starts out selected. If no order id was passed, nothing is loaded, mOrderDetailsBean
     * stays null, and the pay button only shows a tip.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        txtTitle.setText("预付车费");
        txtWx.setSelected(true);
        txtPayForMsg.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(orderId)){
            getOrderInfo(orderId);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getSerializable returns null for a missing key, and initViewsAndEvents treats that null
        // as having no order.
        orderId = (String) extras.getSerializable("orderId");
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only the two event codes below are handled; every other event is ignored.
        switch (eventCenter.getEventCode()) {
            // coupon chosen
            case 1013:
                CoupomListBean coup = (CoupomListBean)eventCenter.getData();
                // The coupon value is clamped to the order amount. With amount 30, a coupon of 50
                // gives feeAmount 30 and 0.00 due, while a coupon of 10 gives 20.00 due.
                feeAmount = Math.min(amount, coup.getMoney());
                txtPayDiscount.setText(df.format(feeAmount));
                txtPayOrderAmount.setText(df.format(amount - feeAmount));
                feeId = coup.getId() + "";
                break;
            // WeChat pay result
            case 111:
                // Any pay result first hides the loader. On success the loader is shown again, and
                // message 3 finishes the screen three seconds later.
                hideL();
                String status = (String) eventCenter.getData();
                if (status.equals("wxPaySuccess")) {
                    showL();
                    Message message = new Message();
                    message.what = 3;
                    mHandler.sendMessageDelayed(message, 3000);
                }
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return llPayView;
    }

    @OnClick({R.id.iv_return, R.id.txt_transfer_pay_discount, R.id.txt_zfb, R.id.txt_wx, R.id.btn_transfer_pay_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.txt_transfer_pay_discount://选择优惠券
                Bundle bundle = new Bundle();
                bundle.putSerializable("beanz",mOrderDetailsBean);
                bundle.putInt("type", 2);
                readyGoContainerWithBundle(11,bundle);
                break;
            // The two option views act as a radio pair: selecting one clears the other. submitPay
            // later reads their selected state to pick the channel.
            case R.id.txt_zfb:
                txtWx.setSelected(false);
                txtZfb.setSelected(true);
                break;
            case R.id.txt_wx:
                txtWx.setSelected(true);
                txtZfb.setSelected(false);
                break;
            case R.id.btn_transfer_pay_search://支付
                if (mOrderDetailsBean == null) {
                    tip("详情获取失败");
                    return;
                }

                // The button is disabled for two seconds to block repeated submits. The null check
                // covers the view field having already been cleared when the runnable fires.
                btnPay.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(btnPay != null){
                            btnPay.setEnabled(true);
                        }
                    }
                }, 2000);

                // The pay-info request is made with order type 2, the same constant that the
                // coupon request passes.
                orderPayInfo(2, orderId);
                break;
        }
    }

    /**
     * Loads the order and takes its pre_amount as amount. It copies that value into order_fee on
     * the bean, which the coupon chooser later receives. It then requests the coupon offer.
     * getCoupomList is given Integer.parseInt(orderId), which throws if the id is not a decimal
     * integer.
     */
    private void getOrderInfo(String orderId) {
        showL();
        TLog.d("userOrderInfo", "specialPayFor");
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().userOrderInfo(App.mUserInfoBean.getEmployee_id(), orderId),
                new RxSubscriber<SpecialOrderDetailsBean>(mContext) {
                    @Override
                    protected void _onNext(SpecialOrderDetailsBean object) {
                        hideL();
                        if (object == null) {
                            tip("订单详情获取失败");
                            return;
                        }
                        mOrderDetailsBean = object;

                        amount = mOrderDetailsBean.getPre_amount();
                        mOrderDetailsBean.setOrder_fee(amount+"");

                        txtPayOrderAmount.setText(TextUtils.concat(df.format(amount) + "元"));
                        //获取可用优惠券
                        getCoupomList(Integer.parseInt(orderId));
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only the loader is hidden. mOrderDetailsBean stays null, so
                        // paying is refused.
                        hideL();
                    }
                }));
    }

    /**
     * This is only called after mOrderDetailsBean has been set, so the getPre_amount calls below
     * have an order to read.
     */
    private void getCoupomList(int id) {
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getCkOrderOptFee(id, 2),
                new RxSubscriber<CKOrderOptFeeBean>(mContext) {
                    @Override
                    protected void _onNext(CKOrderOptFeeBean object) {
                        // Example: with pre_amount 25 and yhMoney 5, feeAmount is 5 and the text
                        // shows 20.00 due. With yhMoney 0, feeAmount is exactly 0 and the
                        // no-coupon text is shown.
                        feeAmount = Math.min(mOrderDetailsBean.getPre_amount(), object.yhMoney);
                        amount = mOrderDetailsBean.getPre_amount();
                        feeId = object.optimalFeeId + "";

                        txtPayOrderAmount.setText(df.format(amount - feeAmount) + "元");
                        if (feeAmount == 0) {
                            txtPayDiscount.setText("无可用优惠券");
                        } else {
                            txtPayDiscount.setText(df.format(feeAmount) + "元");
                        }

                    }

                    // Errors are ignored. amount and the displayed total from getOrderInfo stay as
                    // they were, and feeAmount keeps its previous value.
                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    //预付车费
    private int payType;

    /**
     * Asks the server whether the order is already paid and for the order number to pay. Only an
     * unpaid order with a non-empty number goes on to submitPay, always with payType 1.
     */
    private void orderPayInfo(int orderType, String orderNum) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderPayInfo(orderType, orderNum, "1"),
                new RxSubscriber<OrderPayInfoBean>(mContext) {
                    @Override
                    protected void _onNext(OrderPayInfoBean object) {
                        hideL();
                        if (object == null) {
                            tip("订单数据尚未获取成功");
                            return;
                        }
                        // For an order that is already paid, the server's message is shown, or a
                        // default text when it is empty.
                        if (object.isPay()) {
                            String msg = object.getMsg();
                            tip(TextUtils.isEmpty(msg)?"当前订单已支付":msg);
                        } else {
                            if (TextUtils.isEmpty(object.getOrderid())) {
                                tip("未获取到订单号");
                            } else {
                                payType=1;
                                submitPay(object.getOrderid(),payType);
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
     * The selected option view decides the flag: txtZfb gives 1 and WeChat gives 0. If neither is
     * selected, a tip is shown and no request is made.
     */
    private void submitPay(String orderNum,int payType) {
        if (!txtZfb.isSelected() && !txtWx.isSelected()) {
            tip("请选择其中一种支付方式");
            return;
        }
        if (txtZfb.isSelected()) {
            pay(1, orderNum,payType);
        } else if(txtWx.isSelected()){
            pay(0, orderNum,payType);
        }
    }

    /**
     * Builds the request map from the shared fields. rmb is the formatted charge, so amount 30 and
     * feeAmount 5 give 25.00. yhMoney uses Java's default double text, for example 5.0.
     */
    private void pay(final int flage, String orderNum, int payType) {
        showL();
        final String money = df.format(amount - feeAmount);
        Map<String, String> map = new HashMap<>();
        map.put("payType", payType + "");
        map.put("orderNum", orderNum);
        map.put("orderid", orderId);
        map.put("attach", feeId + "");
        map.put("orderName", "示例车费");
        map.put("rmb", money);
        map.put("yhMoney", feeAmount + "");
        map.put("appType", "passenger");
        // Only flag 0 sends a request: it fetches WeChat prepay parameters and passes them on to
        // wxPay.
        if (flage == 0) {
            final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
            // If no WeChat app is installed, or its supported API level is below this constant,
            // the loader is hidden and a tip is shown with no request.
            if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < 570425345) {
                hideL();
                tip("您尚未安装微信或者安装的微信版本不支持");
                return;
            }
            addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().wxPayForApp(map),
                    new RxSubscriber<WXPayBean>(mContext) {
                        @Override
                        protected void _onNext(WXPayBean object) {
                            hideL();
                            if (object == null) {
                                tip("订单数据尚未获取成功");
                                return;
                            }
                            wxPay(object);
                        }

                        @Override
                        protected void _onError(String message) {
                            hideL();
                            tip(message);
                        }
                    }));
        }
    }


    /**
     * Fills a PayReq from the server's prepay data and hands it to the WeChat app. The loader
     * shown here stays up until the handler for event 111 hides it.
     */
    private void wxPay(WXPayBean object) {
        showL();
        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, object.getAppid());
        PayReq request = new PayReq();
        request.appId = object.getAppid();
        request.partnerId = object.getMch_id();
        request.prepayId = object.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = object.getNonceStr();
        request.timeStamp = object.getTimeStamp() + "";
        request.sign = object.getPaySign();
        api.sendReq(request);
    }

    /**
     * The handler is created when the activity is built, so its messages run on that thread.
     * Message 3, always sent with a three-second delay, hides the loader and finishes the screen
     * with RESULT_OK.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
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
                case 3:
                    hideL();
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 4:
                    showL();
                    Message message = new Message();
                    message.what = 3;
                    mHandler.sendMessageDelayed(message, 3000);
                    break;
            }
            return true;
        }
    });
    String toastMsg = "";

    /**
     * When the screen is finishing, any pending message 3 is dropped, so the delayed setResult and
     * finish do not fire after the activity is on its way out.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            mHandler.removeMessages(3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }
}
