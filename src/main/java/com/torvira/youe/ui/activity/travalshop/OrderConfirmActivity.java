/*
 * Shows an order confirmation screen for one or more goods, lets the user pick a delivery address
 * and a coupon, creates the order on the server, then offers WeChat or Alipay payment in a bottom
 * popup. init reads the goods from the intent, fills the list and totals, and requests the default
 * address and the usable coupons. The address comes back through onActivityResult and the coupon
 * through an EventBus event, and both are sent to creatOrder. Once an order exists in data1, back,
 * the back button and popup dismissal all ask whether to abandon payment. init registers with
 * EventBus and onDestroy unregisters it.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AaliPayBeab;
import com.torvira.youe.api.AddressBean;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.CreateOrderBean;
import com.torvira.youe.api.DefaultAddressBean;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.api.MyCoupconBean;
import com.torvira.youe.api.PayResult;
import com.torvira.youe.api.ShopBeanList;
import com.torvira.youe.api.WeiPyaBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.util.IsInstallWeChatOrAliPay;
import com.torvira.youe.util.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends MyBaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.parentView)
    RelativeLayout parentView;
    @BindView(R.id.tv_name)
    TextView       tvName;
    @BindView(R.id.tv_location)
    TextView       tvLocation;
    @BindView(R.id.tv_address)
    TextView       tv_address;
    @BindView(R.id.rc_shops)
    RecyclerView   rc_shops;
    @BindView(R.id.bt_gopay)
    Button         btGopay;
    @BindView(R.id.tv_shopsum)
    TextView       tvShopsum;
    @BindView(R.id.tv_yunfei)
    TextView       tvYunfei;
    @BindView(R.id.allsum)
    TextView       allsum;
    @BindView(R.id.ll_address)
    LinearLayout   llAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_allmoney)
    TextView       tvAllmoney;
    @BindView(R.id.tv_youhuiquannumber)
    TextView       tvYouhuiquannumber;
    @BindView(R.id.tv_youhuiquana)
    TextView       tvYouhuiquana;

    /**
     * Server-side order price taken from the created order and shown in the pay popup; it is not
     * the locally coupon-adjusted total.
     */
    String      allSumPrice = "";
    /**
     * Id of the chosen delivery address as a string; while empty, the pay button only shows a
     * toast and no order is created.
     */
    private String      address     = "";
    private static final int SDK_PAY_FLAG = 1;
    /**
     * First field of the coupon event, sent to creatOrder; stays empty when no coupon was picked.
     */
    private String                             coupconId  = "";
    private ShopPopUpwindow                    shopPopUpwindow;
    private ArrayList<ShopBeanList>            shopBeanLists;
    /**
     * Base total as a string, parsed with Double.valueOf for every displayed amount and for the
     * coupon math, so a non-numeric value throws NumberFormatException in init.
     */
    private String                             shopPrice;
    private CustomDialog                       updateDialog;
    /**
     * "1" for the single-item entry and "2" for the list entry; passed to creatOrder.
     */
    private String                             sin        = "";
    /**
     * Quantity for the single-item entry; empty for the list entry.
     */
    private String                             shopnumber = "";
    /**
     * Coupons returned by findMyCoupon; the coupon label only opens MyCouponActivity while this is
     * non-null and non-empty.
     */
    private ArrayList<MyCoupconBean.DataBean>  data;
    /**
     * Goods id sent to creatOrder: the single item's id, or the shopId of the first list element.
     */
    private String                             id         = "";
    /**
     * Non-null once creatOrder succeeds; from then on leaving the screen goes through
     * showBackDialog instead of finishing directly.
     */
    private CreateOrderBean.DataBean           data1;
    private CreateOrderBean.DataBean.OrderBean order;
    /**
     * One "id,number;" pair per item, e.g. ids 5 and 7 with quantities 2 and 1 give "5,2;7,1;";
     * the trailing semicolon is cut off before the string is sent.
     */
    private String                             shopAndNum = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:{
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On status "9000" opens the order list and finishes, so back does not
                        // return to this confirmation screen.
                        Intent intent = new Intent(getApplicationContext(), AllOrderShopActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果有可能是成功
                        // ”也有可能是失败，最终交易是否成功以服务端异步通知为准（小概率状态）
                        Toast.makeText(OrderConfirmActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，
                        // 或者是系统返回的错误
                        Toast.makeText(OrderConfirmActivity.this, "支付失败,请重新支付！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderconfirm;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        tvTitle.setText("订单确认");

        Intent intent = getIntent();
        shopBeanLists = new ArrayList<>();
        shopBeanLists.clear();
        // The "income" extra marks a single item passed as separate string extras.
        if (intent.getBooleanExtra("income", false)) {
            sin = "1";
            String img = intent.getStringExtra("img");
            String price = intent.getStringExtra("price");
            String weight = intent.getStringExtra("weight");
            String shopname = intent.getStringExtra("shopname");
            String number = intent.getStringExtra("number");
            String allSum = intent.getStringExtra("allSum");
            String id = intent.getStringExtra("id");
            shopnumber = number;
            this.id = id;
            ShopBeanList shopBeanList = new ShopBeanList();
            shopBeanList.allSum = allSum;
            shopBeanList.img = img;
            shopBeanList.number = number;
            shopBeanList.shopId = id;
            shopBeanList.price = price;
            shopBeanList.weight = weight;
            shopBeanList.shopname = shopname;
            shopBeanLists.add(shopBeanList);

            shopPrice = allSum;
            // For id "12" and number "3" this gives "12,3;".
            shopAndNum = id + "," + number + ";";

        } else {
            sin = "2";
            shopnumber = "";
            // The list must be non-empty: get(0) supplies shopPrice and id, so an empty list
            // throws IndexOutOfBoundsException.
            ArrayList<ShopBeanList> order = getIntent().getParcelableArrayListExtra("order");
            shopPrice = order.get(0).allSum;
            this.id = order.get(0).shopId;
            shopBeanLists.addAll(order);
            for (int i = 0; i < order.size(); i++) {
                // The pairs use each item's id field, while this.id above uses shopId.
                String id = order.get(i).id;
                String number = order.get(i).number;
                shopAndNum = shopAndNum + id + "," + number + ";";
            }
        }
        // Shows two decimals with no coupon yet, e.g. "12.5" becomes "¥12.50"; freight is fixed at
        // zero.
        tvShopsum.setText("¥" + String.format("%.2f", Double.valueOf(shopPrice)));
        tvYunfei.setText("¥0.0");
        allsum.setText("¥" + String.format("%.2f", Double.valueOf(shopPrice)));
        tvAllmoney.setText("¥" + String.format("%.2f", Double.valueOf(shopPrice)));

        // Vertical scrolling is turned off so the list lays out all rows inside the outer page
        // instead of scrolling on its own.
        rc_shops.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rc_shops.setNestedScrollingEnabled(false);
        rc_shops.setHasFixedSize(true);
        //初始不获取Recyclerview焦点
        rc_shops.setFocusable(false);
        CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<>(
                this,
                R.layout.item_ordconfirmshop,
                new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }
                },
                new CommonRecyclerViewAdapter.ItemBinder<ShopBeanList>() {

                    @Override
                    public void bindData(ShopBeanList shopBeanList, View view) {
                        ImageView iv_icon = view.findViewById(R.id.iv_icon);
                        TextView tv_shopname = view.findViewById(R.id.tv_shopname);
                        TextView tv_price = view.findViewById(R.id.tv_price);
                        TextView tv_number = view.findViewById(R.id.tv_number);
                        // img may hold several comma-separated URLs, and only the first is loaded,
                        // e.g. "a.jpg,b.jpg" loads "a.jpg".
                        if (shopBeanList.img != null && !shopBeanList.img.equals("")) {
                            String img = null;
                            if (shopBeanList.img.contains(",")) {
                                String[] split = shopBeanList.img.split(",");
                                img = split[0];
                            } else {
                                img = shopBeanList.img;
                            }
                            Glide.with(getApplicationContext()).load(img).into(iv_icon);
                        }
                        tv_shopname.setText(shopBeanList.shopname);
                        tv_price.setText("¥" + shopBeanList.price);
                        tv_number.setText("x" + shopBeanList.number);
                    }
                });
        rc_shops.setAdapter(adapter);
        adapter.setDataSource(shopBeanLists);


        //获取默认地址
        ApiService.searchShopDefultAddress(App.getInstance().mUserInfoBean.getEmployee_id(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows the "add address" row and hides the address details.
                rlAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    DefaultAddressBean defaultAddressBean = JsonUtils.jsonObject(response, DefaultAddressBean.class);
                    // A code other than "200" leaves both address views unchanged.
                    if (defaultAddressBean != null && defaultAddressBean.getCode().equals("200")) {
                        if (defaultAddressBean.getData() != null) {
                            DefaultAddressBean.DataBean data = defaultAddressBean.getData();
                            // The address id is stored whenever data exists, before the address
                            // text is checked.
                            address = data.getId() + "";
                            if (data.getAddress() != null) {
                                tvName.setText(data.getConsignee() + "  " + data.getPhone());
                                tvLocation.setText(data.getAddress());
                                rlAddress.setVisibility(View.GONE);
                                llAddress.setVisibility(View.VISIBLE);
                            } else {
                                rlAddress.setVisibility(View.VISIBLE);
                                llAddress.setVisibility(View.GONE);
                            }
                        } else {
                            rlAddress.setVisibility(View.VISIBLE);
                            llAddress.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //查询可用的优惠券
        ApiService.findMyCoupon(App.getInstance().mUserInfoBean.getEmployee_id(), shopAndNum.substring(0, shopAndNum.length() - 1), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    MyCoupconBean myCoupconBean = JsonUtils.jsonObject(response, MyCoupconBean.class);
                    if (myCoupconBean != null && myCoupconBean.getCode().equals("200")) {
                        if (myCoupconBean.getData() != null) {
                            data = (ArrayList<MyCoupconBean.DataBean>) myCoupconBean.getData();
                            // The count and label change only when at least one coupon is
                            // returned; otherwise the layout defaults remain.
                            if (data.size() > 0) {
                                tvYouhuiquannumber.setText("优惠券(" + data.size() + ")");
                                tvYouhuiquana.setText("有可用的优惠券");
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.fl_back, R.id.rl_address, R.id.ll_address, R.id.bt_gopay, R.id.tv_youhuiquana})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                // Before an order exists back simply closes; afterwards it asks whether to give up
                // the payment.
                if (data1 != null) {
                    showBackDialog(data1.getOrder().getId() + "");
                } else {
                    finish();
                }
                break;
            case R.id.rl_address:
                // Request code 321 is the one onActivityResult checks for the chosen address.
                startActivityForResult(new Intent(getApplicationContext(), ChoseShopAddressActivity.class), 321);
                break;
            case R.id.ll_address:
                startActivityForResult(new Intent(getApplicationContext(), ChoseShopAddressActivity.class), 321);
                break;
            case R.id.bt_gopay:
                //创建订单
                if (address.equals("")) {
                    Toast.makeText(this, "请填写收货地址!", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Sends goods id, user id, quantity, entry type, address id and coupon id; the
                // server computes the payable price.
                ApiService.creatOrder(id, App.getInstance().mUserInfoBean.getEmployee_id(), shopnumber, sin, address, coupconId, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            CreateOrderBean createOrderBean = JsonUtils.jsonObject(response, CreateOrderBean.class);
                            if (createOrderBean != null && createOrderBean.getCode().equals("200")) {
                                if (createOrderBean.getData() != null) {
                                    // On code "200" with an order, keeps the order and its price
                                    // and opens the payment popup.
                                    data1 = createOrderBean.getData();
                                    if (data1.getOrder() != null) {
                                        Toast.makeText(OrderConfirmActivity.this, "下单成功！", Toast.LENGTH_SHORT).show();
                                        order = data1.getOrder();
                                        allSumPrice=order.getPrice()+"";
                                        showShopDialog();
                                    }
                                }
                            } else {
                                // Any other code shows the server's message.
                                Toast.makeText(OrderConfirmActivity.this, createOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;

            case R.id.tv_youhuiquana:
                if (data != null && data.size() > 0) {
                    Intent intent = new Intent(getApplicationContext(), MyCouponActivity.class);
                    // The coupon screen receives the same trimmed id/number string; the chosen
                    // coupon returns through the event with type "56".
                    intent.putExtra("allprice",shopAndNum.substring(0,shopAndNum.length()-1));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds a new payment popup on each call, shows allSumPrice, and routes the pay button by the
     * checked radio button.
     */
    public void showShopDialog() {
        shopPopUpwindow = new ShopPopUpwindow(this, R.layout.pop_pay);
        View contentView = shopPopUpwindow.getContentView();
        RadioGroup rg_pay = contentView.findViewById(R.id.rg_pay);
        final RadioButton rb_weipay = contentView.findViewById(R.id.rb_weipay);
        RadioButton rb_zhipay = contentView.findViewById(R.id.rb_zhipay);
        Button bt_pay = contentView.findViewById(R.id.bt_pay);
        TextView tv_back = contentView.findViewById(R.id.tv_back);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        tv_price.setText("¥"+allSumPrice);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPopUpwindow.dismiss();
            }
        });

        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat is used only if its client is installed; any other selection goes to
                // Alipay.
                if (rb_weipay.isChecked()) {
                    if (IsInstallWeChatOrAliPay.isWeixinAvilible(OrderConfirmActivity.this)) {
                        //微信支付
                        weiPay();
                    } else {
                        Toast.makeText(OrderConfirmActivity.this, "未安装微信客户端！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //支付宝支付
                    ailiPay();
                }
            }
        });
        if (shopPopUpwindow!=null) {
            // Any dismissal, including the tv_back button, opens the abandon dialog while an order
            // exists.
            shopPopUpwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (data1!=null) {
                        showBackDialog(data1.getOrder().getId()+"");
                    }
                }
            });
        }
        shopPopUpwindow.showAtBottom1(parentView);
    }

    private void showBackDialog(final String id) {
        // Confirm dismisses the popup and dialog, sends the order id to updateOptimalFeeRelation
        // and finishes; cancel re-shows the popup. The listeners read the updateDialog field, so
        // it must be assigned before they fire.
        updateDialog = new CustomDialog(this, "提示", "你要放弃本次支付吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopPopUpwindow!=null) {
                    shopPopUpwindow.dismiss();
                }
                updateDialog.dismiss();
                //确定 取消订单
                ApiService.updateOptimalFeeRelation(id, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
                // Finishes at once without waiting for the cancel request, whose response is
                // ignored.
                finish();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopPopUpwindow!=null) {
                    shopPopUpwindow.showAtBottom1(parentView);
                }
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (data1 != null) {
            showBackDialog(data1.getOrder().getId() + "");
        } else {
            finish();
        }
    }

    /**
     * 支付宝支付
     */
    private void ailiPay() {
        if (order != null) {
            // Requests Alipay payment data for the created order; a non-"200" code shows the
            // server's message.
            ApiService.aliPay(order.getId() + "", "2", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        AaliPayBeab aaliPayBeab = JsonUtils.jsonObject(response, AaliPayBeab.class);
                        if (aaliPayBeab != null && aaliPayBeab.getCode().equals("200")) {
                            if (aaliPayBeab.getData() != null) {
                                aaliPayBeab.getData();
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        } else {
                            Toast.makeText(OrderConfirmActivity.this, aaliPayBeab.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 微信支付
     */
    private void weiPay() {
        if (order != null) {
            // Requests WeChat prepay data for the created order and turns it into a PayReq for the
            // WeChat client.
            ApiService.wxPay(order.getId() + "", "2", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        WeiPyaBean weiPyaBean = JsonUtils.jsonObject(response, WeiPyaBean.class);
                        if (weiPyaBean != null && weiPyaBean.getCode().equals("200")) {
                            if (weiPyaBean.getData() != null) {

                                IWXAPI mWXapi = WXAPIFactory.createWXAPI(OrderConfirmActivity.this, "YOUR_WECHAT_APP_ID", false);
                                // The app is registered with the WeChat API before sendReq.
                                mWXapi.registerApp("YOUR_WECHAT_APP_ID");
                                WeiPyaBean.DataBean data = weiPyaBean.getData();
                                PayReq request = new PayReq();
                                request.appId = data.getAppId();
                                request.partnerId = data.getMch_id();
                                request.prepayId = data.getPrepay_id();
                                request.nonceStr = data.getNonceStr();
                                request.timeStamp = data.getTimeStamp();
                                // The package value is the constant the WeChat SDK expects for app
                                // payments, while the other fields come from the server's signed
                                // response.
                                request.packageValue = "Sign=WXPay";
                                request.sign = data.getPaySign();
                                mWXapi.sendReq(request);
                            }
                        } else {
                            Toast.makeText(OrderConfirmActivity.this, weiPyaBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        if (eventBusCarrier.getEventType().equals("2")) {//支付成功
            startActivity(new Intent(getApplicationContext(), AllOrderShopActivity.class));
            finish();
        }
        if (eventBusCarrier.getEventType().equals("56")) {//优惠券
            String object = eventBusCarrier.getObject();
            String[] split = object.split(",");
            coupconId = split[0];
            String name = split[1];
            String type = split[2];
            String price = split[3];
            String time = split[4];
            // Type "1" subtracts a fixed amount, e.g. 100 minus 20 shows ¥80.00; any other type
            // multiplies by a rate, e.g. 100 × 0.8 shows ¥80.00. Only the displayed totals change,
            // and coupconId goes to the server.
            if (type.equals("1")) {
                tvYouhuiquana.setText("满减优惠券" + "¥" + price);
                allsum.setText("¥" + String.format("%.2f", Double.valueOf(shopPrice) - Double.valueOf(price)));
                tvAllmoney.setText("¥" + String.format("%.2f", Double.valueOf(shopPrice) - Double.valueOf(price)));
            } else {
                // A rate of 0.8 gives the label "折扣优惠券8.0折".
                tvYouhuiquana.setText("折扣优惠券" + Double.valueOf(price) * 10 + "折");
                tvAllmoney.setText("¥" + String.format("%.2f", Double.valueOf(shopPrice) * Double.valueOf(price)));
                allsum.setText("¥" + String.format("%.2f", Double.valueOf(shopPrice) * Double.valueOf(price)));

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            AddressBean.DataBean addressBean = data.getParcelableExtra("address");
            rlAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            tvName.setText(addressBean.getConsignee() + "  " + addressBean.getPhone());
            tvLocation.setText(addressBean.getAddress());
            address = addressBean.getId() + "";
        }
    }
}
