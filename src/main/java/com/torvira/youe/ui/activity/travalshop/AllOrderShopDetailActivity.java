/*
 * Shows the detail of one shop order and lets the user act on it, based on the list state passed
 * in the Intent. init reads orderId and state, picks which bottom action bar shows, and sets up
 * the product list. onResume then calls getInfo, which fetches the order and fills the list, the
 * amounts, the consignee, the dates and the trade label; it keeps order and businessPhone for
 * later clicks. onViewClicked sends cancel, confirm-receipt or delete requests, opens the comment
 * screen, starts a permission-checked call, or opens the payment popup that leads to WeChat or
 * Alipay requests. init registers on EventBus and onDestroy unregisters, bracketing handleEvent.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.api.AaliPayBeab;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.BaseCode;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.api.PayResult;
import com.torvira.youe.api.ReceiveGoodsBean;
import com.torvira.youe.api.ShopOrderDetailBean;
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

public class AllOrderShopDetailActivity extends MyBaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rc_shops)
    RecyclerView rc_shops;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv_tradestate)
    TextView tvTradestate;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rl_nopay)
    RelativeLayout rlNopay;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancleorder)
    TextView tvCancleorder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tvs)
    TextView tvs;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_deleteorder)
    TextView tvDeleteorder;
    @BindView(R.id.tv_writecomment)
    TextView tvWritecomment;
    /**
     * Taken from the Intent extra "orderId" and sent unchanged with the detail, cancel, confirm,
     * delete and comment requests.
     */
    private String orderId;
    /**
     * Filled by getInfo from the reply; the contact click only opens the call dialog when this is
     * non-null and non-empty.
     */
    private String businessPhone;
    /**
     * Holds the reply's product list after the cast in getInfo; it becomes the adapter's data
     * source.
     */
    private ArrayList<ShopOrderDetailBean.DataBean.OrderBean.ProductBean> product;
    private CommonRecyclerViewAdapter<ShopOrderDetailBean.DataBean.OrderBean.ProductBean> commentPicAdapter;
    /**
     * Stays null until getInfo gets a "200" reply carrying an order, so the copy and pay clicks
     * check it before use.
     */
    private ShopOrderDetailBean.DataBean.OrderBean order;
    // 1为待付款,2为进行中，3为历史
    private String state;

    /**
     * 处理支付宝支付返回的信息
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The request code passed with the CALL_PHONE permission request in callUs.
     */
    private int REQUEST_CODE_ASK_PERMISSIONS = 17;
    /**
     * Set once CALL_PHONE has been requested from this screen.
     */
    private boolean callPermissionRequested = false;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it after dialing or on
     * cancel.
     */
    private CustomDialog orderRemindDialog;//电话
    /**
     * Rebuilt on every pay click; kept in a field so the handler, handleEvent and the popup's back
     * button can dismiss the current one.
     */
    private ShopPopUpwindow shopPopUpwindow;//点击支付
    /**
     * Handles messages whose what is SDK_PAY_FLAG by reading obj as an Alipay result string and
     * acting on its resultStatus; any other what is ignored.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On "9000" the popup closes, the order list opens and this screen
                        // finishes, so Back does not return to the paid order.
                        shopPopUpwindow.dismiss();
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(AllOrderShopDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), AllOrderShopActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(AllOrderShopDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(AllOrderShopDetailActivity.this, "支付失败,请重新支付！", Toast.LENGTH_SHORT).show();

                        }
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
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void init() {
        // Registered first so a type "2" event arriving while this screen is alive reaches
        // handleEvent; onDestroy removes it.
        EventBus.getDefault().register(this);
        tvTitle.setText("订单详情");
        // state selects the layout: "1" shows the unpaid bar, "2" leaves the bars hidden until
        // getInfo sees the status, and any other value shows the finished bar.
        orderId = getIntent().getStringExtra("orderId");
        state = getIntent().getStringExtra("state");
        if (state.equals("1")) {
            rlNopay.setVisibility(View.VISIBLE);

        } else if (state.equals("2")) {

        } else {
            rlFinish.setVisibility(View.VISIBLE);
        }
        // Vertical scrolling is turned off and nested scrolling disabled so the list lays out all
        // its rows inside the surrounding page instead of scrolling on its own.
        rc_shops.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rc_shops.setNestedScrollingEnabled(false);
        rc_shops.setHasFixedSize(true);
        rc_shops.setFocusable(false);
        // Item clicks do nothing; the binder fills each row's image, name, price and quantity from
        // one product.
        commentPicAdapter = new CommonRecyclerViewAdapter<>(this, R.layout.item_ordconfirmshop, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View itemView, int position) {
            }

        }, new CommonRecyclerViewAdapter.ItemBinder<ShopOrderDetailBean.DataBean.OrderBean.ProductBean>() {
            @Override
            public void bindData(ShopOrderDetailBean.DataBean.OrderBean.ProductBean bean, View convertView) {
                ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                TextView tv_shopname = (TextView) convertView.findViewById(R.id.tv_shopname);
                TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                TextView tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                // A comma-separated image field loads only its first entry; for example
                // "a.jpg,b.jpg" loads "a.jpg". A null or empty field leaves the image view as it
                // was.
                if (bean.getImage() != null && !bean.getImage().equals("")) {
                    if (bean.getImage().contains(",")) {
                        String[] split = bean.getImage().split(",");
                        Glide.with(getApplicationContext()).load(split[0]).into(iv_icon);
                    } else {
                        Glide.with(getApplicationContext()).load(bean.getImage()).into(iv_icon);
                    }
                }
                tv_shopname.setText(bean.getName());
                // Price and count are shown as they come, so a price of 12.5 with count 2 reads
                // "¥12.5" and "x2".
                tv_price.setText("¥" + bean.getPrice());
                tv_number.setText("x" + bean.getProductNum());
            }
        });
        rc_shops.setAdapter(commentPicAdapter);

        // Copies the order serial number to the system clipboard and toasts it. Before the first
        // successful fetch order is null and the tap does nothing.
        tvCopy.setOnClickListener(new View.OnClickListener() {//复制订单号
            @Override
            public void onClick(View v) {
                if (order != null) {
                    Toast.makeText(getApplication(), "已复制" + order.getSn(), Toast.LENGTH_SHORT).show();
                    // 将指定字符串相应到系统剪切板
                    ClipboardManager cm = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    cm.setText(AllOrderShopDetailActivity.this.order.getSn());
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only event type "2" acts: it closes any open pay popup and
     * then finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        if (eventBusCarrier.getEventType().equals("2")) {
            if (shopPopUpwindow != null) {
                shopPopUpwindow.dismiss();
            }
            finish();
        }
    }

    /**
     * Fetching here, not in init, refreshes the detail each time the screen returns to the front,
     * for example after the comment screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
    }

    //联网获取商铺订单详情
    public void getInfo() {
        // Network errors and replies that fail to parse are dropped, so the screen keeps whatever
        // it last showed.
        ApiService.searchOrderDetail(orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopOrderDetailBean shopOrderDetailBean = JsonUtils.jsonObject(response, ShopOrderDetailBean.class);
                    if (shopOrderDetailBean != null) {
                        // Views are updated only when the code is "200" and data is present; any
                        // exception while filling them is printed and stops the remaining updates.
                        if (shopOrderDetailBean.getCode().equals("200")) {
                            if (shopOrderDetailBean.getData() != null) {
                                ShopOrderDetailBean.DataBean data = shopOrderDetailBean.getData();
                                businessPhone = data.getBusinessPhone();
                                if (data.getOrder() != null) {

                                    order = data.getOrder();
                                    // An empty or missing product list leaves the adapter's
                                    // earlier rows in place rather than clearing them.
                                    if (order.getProduct() != null && order.getProduct().size() > 0) {
                                        product = (ArrayList<ShopOrderDetailBean.DataBean.OrderBean.ProductBean>) order.getProduct();
                                        commentPicAdapter.setDataSource(product);
                                    }
                                    // Amounts are formatted to two decimals, so an amount of 12.5
                                    // shows "¥12.50"; tv2 always shows the fixed text "¥0.0".
                                    tv1.setText("¥" + String.format("%.2f",order.getAmount()));
                                    tv2.setText("¥" + "0.0");
                                    tv4.setText("¥" + String.format("%.2f",order.getPrice()));
                                    tv3.setText("¥"+String.format("%.2f",order.getPromotionDiscount()));//优惠总金额
                                    // Reward points are written only when non-zero, so zero keeps
                                    // the layout's own text.
                                    if (order.getRewardPoint() != 0) {
                                        tvJifen.setText("" + order.getRewardPoint());
                                    }
                                    // For state "2" the pay bar shows only for "shipped", hides
                                    // for "pendingShipment" and "pendingReview", and keeps its
                                    // earlier visibility for any other status.
                                    if (state.equals("2")) {
                                        if (order.getStatus().equals("pendingShipment")) {
                                            rlPay.setVisibility(View.GONE);
                                        } else if (order.getStatus().equals("pendingReview")) {
                                            rlPay.setVisibility(View.GONE);
                                        } else if (order.getStatus().equals("shipped")) {
                                            rlPay.setVisibility(View.VISIBLE);
                                        }
                                        // For states "2" and "3" the info block shows the serial
                                        // number and three dates. An empty or null date prints
                                        // only its label.
                                        layout.setVisibility(View.VISIBLE);
                                        tv5.setText("订单编号:  " + order.getSn());
                                        if (order.getPayDate() != null && !order.getPayDate().equals("")) {
                                            tv6.setText("付款时间:  " + order.getPayDate());
                                        } else {
                                            tv6.setText("付款时间: ");
                                        }
                                        if (order.getDeliverGoodsDate() != null && !order.getDeliverGoodsDate().equals("")) {
                                            tv7.setText("发货时间:  " + order.getDeliverGoodsDate());
                                        } else {
                                            tv7.setText("发货时间: ");
                                        }
                                        if (order.getCompleteDate() != null && !order.getCompleteDate().equals("")) {
                                            tv8.setText("成交时间:  " + order.getCompleteDate());
                                        } else {
                                            tv8.setText("成交时间: ");
                                        }
                                    }
                                    if (state.equals("3")) {
                                        layout.setVisibility(View.VISIBLE);
                                        tv5.setText("订单编号:  " + order.getSn());
                                        if (order.getPayDate() != null && !order.getPayDate().equals("")) {
                                            tv6.setText("付款时间:  " + order.getPayDate());
                                        } else {
                                            tv6.setText("付款时间: ");
                                        }
                                        if (order.getDeliverGoodsDate() != null && !order.getDeliverGoodsDate().equals("")) {
                                            tv7.setText("发货时间:  " + order.getDeliverGoodsDate());
                                        } else {
                                            tv7.setText("发货时间: ");
                                        }
                                        if (order.getCompleteDate() != null && !order.getCompleteDate().equals("")) {
                                            tv8.setText("成交时间:  " + order.getCompleteDate());
                                        } else {
                                            tv8.setText("成交时间: ");
                                        }
                                    }
                                    // The trade label reads 交易关闭 for "3" and 交易进行中 for "2"; any
                                    // other state, including "1", reads 待付款.
                                    if (state.equals("3")) {
                                        tvTradestate.setText("交易关闭");
                                         tvTradestate.setVisibility(View.VISIBLE);
                                    } else if (state.equals("2")) {
                                        tvTradestate.setText("交易进行中");
                                        tvTradestate.setVisibility(View.VISIBLE);
                                    } else {
                                        tvTradestate.setText("待付款");
                                        tvTradestate.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The consignee line and the area plus address, separated by three
                                // spaces, are set from the order after the order block.
                                tvName.setText(order.getConsignee());
                                tvLocation.setText(order.getAreaName() + "   " + order.getAddress());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }

    /**
     * One handler for every action in the bottom bars. The cancel, confirm and delete requests
     * close the screen only on a "200" reply and otherwise leave it open.
     */
    @OnClick({R.id.fl_back, R.id.tv_cancleorder, R.id.tv_pay, R.id.tv_contact, R.id.tv_confirm, R.id.tv_deleteorder, R.id.tv_writecomment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_cancleorder://取消订单
                ApiService.cancleShopOrder(orderId, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Success here means the reply's code is "200". In every other case nothing
                        // is shown and the screen stays open.
                        BaseCode reply = JsonUtils.jsonObject(s, BaseCode.class);
                        if (reply != null && "200".equals(reply.getCode())) {
                            finish();
                        }
                    }
                });
                break;
            // Pay is ignored until getInfo has loaded the order, because the popup reads its
            // price.
            case R.id.tv_pay://支付
                if (order != null) {
                    showShopDialog();
                }

                break;
            case R.id.tv_contact://拨打电话
                if (businessPhone != null && !businessPhone.equals("")) {
                    callUs();
                }
                break;
            // Closes the screen when the reply code is "200"; a parse failure or missing code is
            // caught and printed, and the screen stays open.
            case R.id.tv_confirm: //确认收货
                ApiService.receiveGoods(orderId, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            ReceiveGoodsBean bean = JsonUtils.jsonObject(s, ReceiveGoodsBean.class);
                            if (bean != null) {
                                if (bean.getCode().equals("200")) {
                                  finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.tv_deleteorder://删除订单
                ApiService.deleteShopOrder(orderId, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Same rule as cancel: the screen closes when the reply's code is "200".
                        BaseCode reply = JsonUtils.jsonObject(s, BaseCode.class);
                        if (reply != null && "200".equals(reply.getCode())) {
                            finish();
                        }
                    }
                });
                break;
            // Opens the comment screen with the same orderId and leaves this screen in the stack,
            // so onResume refreshes it on return.
            case R.id.tv_writecomment://评论
                Intent intent = new Intent(getApplicationContext(), UnCommentShopActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
        }
    }

    //打电话
    public void callUs() {
        // Shows the shop phone in a confirm dialog; the dial button goes through the permission
        // check before any call is placed.
        orderRemindDialog = new CustomDialog(this, "联系客服", businessPhone, "拨打",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runtime permission is needed from API 23.
                        // shouldShowRequestPermissionRationale is false both on the very first
                        // request and after "don't ask again", so the first request is made
                        // directly and only a later refusal gets the settings dialog.
                        if (Build.VERSION.SDK_INT >= 23
                                && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)
                                    || !callPermissionRequested) {
                                // The flag is set before the request, so after one refusal with
                                // "don't ask again" the next tap opens the settings dialog instead
                                // of a request that would not show.
                                callPermissionRequested = true;
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                        REQUEST_CODE_ASK_PERMISSIONS);
                            } else {
                                new AlertDialog.Builder(AllOrderShopDetailActivity.this)
                                        .setMessage("您需要在设置里打开权限。")
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create().show();
                            }
                        } else {
                            // Reached below API 23 or once CALL_PHONE is granted. The request
                            // branch above keeps this dialog open, so after granting, the user
                            // taps 拨打 again to dial.
                            callPhone(businessPhone);
                            orderRemindDialog.dismiss();
                        }
                    }
                },
                "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemindDialog.dismiss();
            }
        });
        orderRemindDialog.show();
    }

    //打电话
    public void callPhone(String phone) {
        // ACTION_CALL dials at once without a confirmation screen, which is why callUs checks
        // CALL_PHONE first; the number becomes a "tel:" URI, such as "tel:123".
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    // 点击支付
    public void showShopDialog() {
        // A new popup is built on each call and replaces the field, so the handler, handleEvent
        // and the back button act on the latest one.
        shopPopUpwindow = new ShopPopUpwindow(this, R.layout.pop_pay);
        View contentView = shopPopUpwindow.getContentView();
        RadioGroup rgPay = contentView.findViewById(R.id.rg_pay);
        final RadioButton rb_weipay = contentView.findViewById(R.id.rb_weipay);
        final RadioButton rb_zhipay = contentView.findViewById(R.id.rb_zhipay);
        Button bt_pay = contentView.findViewById(R.id.bt_pay);
        TextView tv_back = contentView.findViewById(R.id.tv_back);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        // The price is shown raw here, unlike the two-decimal tv4, so 12.5 reads "¥12.5".
        tv_price.setText("¥" + order.getPrice());
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopPopUpwindow.dismiss();
            }
        });
        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat is used only when its radio is checked and its app is installed; any
                // other selection, including none, takes the Alipay path.
                if (rb_weipay.isChecked()) {
                    if (IsInstallWeChatOrAliPay.isWeixinAvilible(AllOrderShopDetailActivity.this)) {
                        weiPay();
                    } else {
                        Toast.makeText(AllOrderShopDetailActivity.this, "未安装微信客户端！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ailiPay();

                }
            }
        });
        shopPopUpwindow.showAtBottom1(parentView);
    }

    @SuppressLint("HandlerLeak")
    private void ailiPay() {
        if (order != null) {
            // Sends the order id as a string together with the fixed argument "2". A reply with a
            // code other than "200" shows the server's msg as a toast.
            ApiService.aliPay(order.getId() + "", "2", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        AaliPayBeab aaliPayBeab = JsonUtils.jsonObject(s, AaliPayBeab.class);
                        if (aaliPayBeab != null) {
                            if (aaliPayBeab.getCode().equals("200")) {
                                if (aaliPayBeab.getData() != null) {
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), aaliPayBeab.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void weiPay() {
        if (order != null) {
            // Asks the server to prepare a WeChat payment for this order, with the same fixed "2"
            // as the Alipay request; a code other than "200" toasts the server's msg.
            ApiService.wxPay(order.getId() + "", "2", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        WeiPyaBean weiPyaBean = JsonUtils.jsonObject(s, WeiPyaBean.class);
                        if (weiPyaBean != null) {
                            if (weiPyaBean.getCode().equals("200")) {
                                if (weiPyaBean.getData() != null) {
                                    IWXAPI msgApi = WXAPIFactory.createWXAPI(AllOrderShopDetailActivity.this, "YOUR_WECHAT_APP_ID", false);
                                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                                    WeiPyaBean.DataBean data = weiPyaBean.getData();
                                    // The request's appId, merchant id, prepay id, nonce,
                                    // timestamp and signature all come from the server reply;
                                    // packageValue "Sign=WXPay" is the fixed value the WeChat SDK
                                    // expects for app payments.
                                    PayReq req = new PayReq();
                                    req.appId = data.getAppId();//appid
                                    req.partnerId = data.getMch_id();//微信支付分配的商户号
                                    req.prepayId = data.getPrepay_id();//预支付交易会话ID
                                    req.nonceStr = data.getNonceStr();//随机字符串
                                    req.timeStamp = data.getTimeStamp();//时间戳
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = data.getPaySign();//签名
                                    // Hands the request to the WeChat app. This method does not
                                    // receive the payment result.
                                    msgApi.sendReq(req);

                                }
                            } else {
                                Toast.makeText(getApplicationContext(), weiPyaBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
