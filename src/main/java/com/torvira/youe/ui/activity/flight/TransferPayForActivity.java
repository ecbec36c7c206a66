/*
 * Screen that prepays a transfer ride's fare. It receives an order and a price quote through
 * bundle extras and shows the payable amount, which is the total minus the discount. The discount
 * can be replaced by an event carrying a chosen coupon. Pressing pay first asks the server for
 * payment info for the order; only an unpaid order with a returned order id goes on to submitPay,
 * then to pay, then to the WeChat SDK. Completion arrives as an event, after which a delayed
 * handler message returns RESULT_OK and closes the screen.
 */
package com.torvira.youe.ui.activity.flight;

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
import com.torvira.youe.R;
import com.torvira.youe.api.TransferOrderBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.TransferPriceBean;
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

public class TransferPayForActivity extends BaseMvpActivity {
    @BindView(R.id.txt_wx)
    TextView txtWx;
    @BindView(R.id.txt_zfb)
    TextView txtZfb;
    @BindView(R.id.btn_transfer_pay_search)
    Button btnPay;
    @BindView(R.id.txt_title)                                                                       //表头
            TextView txtTitle;
    @BindView(R.id.txt_transfer_pay_discount)                                                       //优惠卷
            TextView txtTransferPayDiscount;
    @BindView(R.id.txt_transfer_pay_order_amount)                                                   //订单支付
            TextView txtTransferPayOrderAmount;
    @BindView(R.id.ll_transfer_pay_view)
    LinearLayout llTransferPayView;
    /**
     * Starts as the quote's yhMoney and is replaced by a chosen coupon's money. The amount charged
     * is always amount minus this value.
     */
    private double feeAmount;//可使用的优惠券金额
    private double amount;//订单总金额
    /**
     * Sent to the server as the "attach" parameter. It is either the quote's optimal fee id or the
     * chosen coupon's id as a string.
     */
    private String feeId;
    private CoupomListBean coupomListbean;
    /**
     * Keeps at least one integer digit and exactly two decimals: 40 becomes "40.00" and 0.5
     * becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Text shown by handler message 2.
     */
    String toastMsg = "";
    private TransferPriceBean callCarPriceBean;
    private TransferOrderBean transferOrderBean;
    private int gid;
    private String orderType;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer_pay;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    /**
     * Returning true makes this activity receive the events handled in onEventComming.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * No presenter is registered; network calls are made directly from this class.
     */
    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        txtTitle.setText("预付车费");
        txtWx.setSelected(true);
        if(transferOrderBean != null && callCarPriceBean != null){
            orderType = transferOrderBean.getOrder_type();
            feeAmount = callCarPriceBean.getYhMoney();
            amount = callCarPriceBean.getAmount();
            feeId = callCarPriceBean.getOptimalFeeId();
            // With amount 50 and yhMoney 10 this shows "40.00元".
            txtTransferPayOrderAmount.setText(df.format(amount - feeAmount) + "元");
            // The check is an exact double comparison, so only a discount of exactly zero shows
            // the no-coupon text.
            if(feeAmount == 0){
                txtTransferPayDiscount.setText("无可用优惠券");
            }else{
                txtTransferPayDiscount.setText(df.format(feeAmount) + "元");
            }
        }

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        transferOrderBean=(TransferOrderBean)extras.getSerializable("transferOrderBean");
        callCarPriceBean=(TransferPriceBean)extras.getSerializable("transferPriceBean");
        gid=extras.getInt("gid",0);
        transferOrderBean.setGid(gid);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 111:{
                // WeChat pay result
                hideL();
                String status=(String)eventCenter.getData();
                if(status.equals("wxPaySuccess"))
                {
                    showL();
                    Message msg = new Message();
                    msg.what = 3;
                    mHandler.sendMessageDelayed(msg, 3000);

                }
            }break;
            case 1013:{
                // coupon chosen
                 coupomListbean=(CoupomListBean)eventCenter.getData();
                 // Recomputes the payable amount from the coupon. For example, amount 50 and
                 // coupon 8 show "42.00". Unlike initViewsAndEvents, no currency suffix is
                 // appended here.
                 feeAmount=coupomListbean.getMoney();
                 txtTransferPayDiscount.setText(df.format(feeAmount));
                 txtTransferPayOrderAmount.setText(df.format(amount-feeAmount));
                 feeId=coupomListbean.getId()+"";
            }break;
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return llTransferPayView;
    }

    @OnClick({R.id.txt_wx, R.id.txt_zfb, R.id.btn_transfer_pay_search,R.id.iv_return,R.id.txt_transfer_pay_discount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_wx:
                // The two method views are toggled as a pair, so through these clicks exactly one
                // stays selected.
                txtWx.setSelected(true);
                txtZfb.setSelected(false);
                break;
            case R.id.txt_zfb:
                txtWx.setSelected(false);
                txtZfb.setSelected(true);
                break;
            case R.id.btn_transfer_pay_search:
                // Disables pay for 2000 ms to block repeat submissions. The re-enable checks for
                // null because the view may already be unbound if the screen closed meanwhile.
                btnPay.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(btnPay!=null){
                            btnPay.setEnabled(true);
                        }
                    }
                },2000);
                // Passes 5 as the order type and the transfer order's id as a string.
                orderPayInfo(5, transferOrderBean.getId()+"");
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.txt_transfer_pay_discount:

                // Sends the current quote and type 5 to container 11.
                Bundle bundle = new Bundle();
                bundle.putSerializable("transferPriceBean", callCarPriceBean);
                bundle.putInt("type", 5);
                readyGoContainerWithBundle(11, bundle);
                break;



        }
    }


    /**
     * Shows loading, then asks the server for the order's payment state. The third argument is
     * always "0". The request is registered through addSubscribe, so onDestroy can cancel it.
     */
    private void orderPayInfo(int orderType, String order_num) {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderPayInfo(orderType, order_num, "0"), new RxSubscriber<OrderPayInfoBean>(mContext) {
            @Override
            protected void _onNext(OrderPayInfoBean bean) {
                hideL();
                if (bean == null) {
                    tip("订单数据尚未获取成功");
                } else {
                    // An already-paid order only shows the server's message, or a fallback if that
                    // message is empty, and goes no further.
                    if (bean.isPay()) {
                        String message = TextUtils.isEmpty(bean.getMsg()) ? "当前订单已支付" : bean.getMsg();
                        tip(message);
                    } else {
                        if (TextUtils.isEmpty(bean.getOrderid())) {
                            tip("未获取到订单号");
                        } else {
                            submitPay(bean.getOrderid());
                        }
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
     * Chooses the pay type from the selected view: txtZfb maps to 1 and txtWx maps to 0. The
     * server's order id is passed on unchanged.
     */
    private void submitPay(String order_num) {
        if (!txtZfb.isSelected() && !txtWx.isSelected()) {
            tip("请选择其中一种支付方式");
        } else {
            if (txtZfb.isSelected()) {
                pay(1, order_num);

            } else if (txtWx.isSelected()) {
                pay(0, order_num);
            }
        }
    }

    private void pay(int payType, String order_num) {
        showL();
        // The amount is computed at call time, so it reflects any coupon chosen after the screen
        // opened.
        String rmbstr = df.format(amount - feeAmount);
        Map<String, String> params = new HashMap<String, String>();
        params.put("payType", "0");//支付来源
        params.put("orderNum",  order_num);//订单编号
        params.put("orderid",  transferOrderBean.getId()+"");//orderid
        params.put("attach",feeId+"");//优惠券
        params.put("orderName", "优e出行车费");//订单名称
        params.put("rmb", rmbstr);//价格
        params.put("yhMoney",  feeAmount + "");//优惠金额
        params.put("appType", "passenger");
        if (payType == 0) { //微信
            IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            // Both a missing WeChat app and a supported API level below the fixed minimum stop the
            // flow with a tip.
            if (!msgApi.isWXAppInstalled() || msgApi.getWXAppSupportAPI() < 570425345) {
                //判断是否早微信或者没有安装微信
                hideL();
                tip("您尚未安装微信或者安装的微信版本不支持");
            } else {
                // Asks the server to create the WeChat payment. The returned signing fields go to
                // wxPay.
                addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().wxPayForApp(params), new RxSubscriber<WXPayBean>(mContext) {
                    @Override
                    protected void _onNext(WXPayBean bean) {
                        hideL();
                        if (bean == null) {
                            tip("订单数据尚未获取成功");
                        } else {
                            wxPay(bean);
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



    /**
     * Builds a PayReq entirely from the server's response and hands it to the WeChat app. Loading
     * stays shown until the result event hides it.
     */
    private void wxPay(WXPayBean bean) {
        showL();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getMch_id();
        req.prepayId = bean.getPrepay_id();
        // A fixed value that the WeChat SDK expects for app payments, not taken from the server.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonceStr();
        // PayReq holds the timestamp as a string, so the server's value is converted.
        req.timeStamp =  bean.getTimeStamp()+"";
        req.sign = bean.getPaySign();
        api.sendReq(req);
    }

    /**
     * Runs on the thread that created the activity. Message 3 is the one sent by the success path;
     * it returns RESULT_OK and finishes.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("完成支付需要安装或者升级银联支付控件，是否安装？");

                    builder.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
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
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 4:
                    showL();
                    Message msg1 = new Message();
                    msg1.what = 3;
                    mHandler.sendMessageDelayed(msg1, 3000);
                    break;
            }
            // Returning true marks every message as handled, including unknown codes.
            return true;
        }
    });



    @Override
    protected void onPause() {
        super.onPause();
        // When the screen is closing, a pending message 3 is dropped so that setResult and finish
        // do not run a second time.
        if (isFinishing()) {
            mHandler.removeMessages(3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addSubscribe calls, releasing the network requests still pending when the
        // screen is destroyed.
        unSubscribe();
    }
}
