/*
 * Shows the signed-in user's unfinished shop orders in a list, fetched with status "1", and lets
 * each order be opened, cancelled or paid. getInfo reloads the list from the server on every
 * resume, after a successful cancel and after a "9000" pay result, and switches between the list
 * and an empty-state view. Each order row nests a non-scrolling list of its products. Pressing pay
 * opens a bottom popup that sends the order id to a WeChat or Alipay request. The popup is kept in
 * a field so that onResume and the pay-result handler can dismiss it.
 */
package com.torvira.youe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AaliPayBeab;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.BaseCode;
import com.torvira.youe.api.PayResult;
import com.torvira.youe.api.ShopOrderBean;
import com.torvira.youe.api.WeiPyaBean;
import com.torvira.youe.ui.activity.travalshop.AllOrderShopActivity;
import com.torvira.youe.ui.activity.travalshop.AllOrderShopDetailActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.util.IsInstallWeChatOrAliPay;
import com.torvira.youe.util.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class WaitPayFragment extends Fragment {
    /**
     * Order list, visible only after a load that returned at least one order; its visibility is
     * always set opposite to ll_shopOrderNoData.
     */
    private RecyclerView rCorde;
    private CommonRecyclerViewAdapter<ShopOrderBean.DataBean> commentPicAdapter;

    /**
     * Latest pay popup. Each showShopDialog call replaces it, so only the most recently opened
     * popup is dismissed by onResume or the handler.
     */
    private ShopPopUpwindow shopPopUpwindow;
    /**
     * Only messages whose what equals this value are handled; the handler ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private AutoLinearLayout ll_shopOrderNoData;
    /**
     * Last order list received. It is assigned only when a reply holds at least one order, so an
     * empty or failed load leaves the previous value here.
     */
    private ArrayList<ShopOrderBean.DataBean> data;

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that creates the
     * fragment, so handleMessage runs there and can touch views and show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be the raw result String; any other type throws
                    // ClassCastException at this cast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        if (shopPopUpwindow != null) {
                            shopPopUpwindow.dismiss();
                        }
                        // The popup is dismissed first so it does not stay over the list, which is
                        // then reloaded to match the server after payment.
                        getInfo();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为8000，则代表支付结果正在确认中
                        Toast.makeText(getContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败
                        Toast.makeText(getContext(), "支付失败,请重新支付！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the XML root's layout params are not resolved
        // against container; the host attaches the returned view.
        View inflate = View.inflate(getContext(), R.layout.fragment_ording, null);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rCorde = view.findViewById(R.id.rc_ordering);
        rCorde.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ll_shopOrderNoData = view.findViewById(R.id.ll_shopOrderNoData);
        // Outer adapter with one item_orderwaitpay row per order. Its item click listener is
        // empty, so all row interaction is wired inside the binder.
        commentPicAdapter = new CommonRecyclerViewAdapter<ShopOrderBean.DataBean>(getContext(), R.layout.item_orderwaitpay,
                new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }
                },
                new CommonRecyclerViewAdapter.ItemBinder<ShopOrderBean.DataBean>() {
                    @Override
                    public void bindData(final ShopOrderBean.DataBean data, View item) {
                        TextView text = item.findViewById(R.id.tv_detail);
                        TextView tv_cancle = item.findViewById(R.id.tv_cancle);
                        TextView tv_pay = item.findViewById(R.id.tv_pay);
                        LinearLayout ll_layout = item.findViewById(R.id.ll_layout);
                        ll_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), AllOrderShopDetailActivity.class);
                                // The id becomes a string by concatenation, so id 42 is sent as
                                // "42". The state extra "1" matches the status that getInfo
                                // requests.
                                intent.putExtra("orderId", data.getId() + "");
                                intent.putExtra("state", "1");
                                getContext().startActivity(intent);
                            }
                        });
                        RecyclerView rchose = item.findViewById(R.id.rc_view);
                        // Vertical scrolling is refused so the product list lays out at full
                        // height inside the order row and only the outer list scrolls; turning off
                        // nested scrolling below supports this.
                        rchose.setLayoutManager(new LinearLayoutManager(getContext()) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        rchose.setNestedScrollingEnabled(false);
                        rchose.setHasFixedSize(true);
                        rchose.setFocusable(false);
                        CommonRecyclerViewAdapter<ShopOrderBean.DataBean.ProductBean> adapter =
                                new CommonRecyclerViewAdapter<ShopOrderBean.DataBean.ProductBean>(getActivity(),
                                        R.layout.item_shops, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                    }
                                }, new CommonRecyclerViewAdapter.ItemBinder<ShopOrderBean.DataBean.ProductBean>() {
                                    @Override
                                    public void bindData(ShopOrderBean.DataBean.ProductBean data, View item) {
                                        ImageView iv_shop = item.findViewById(R.id.iv_shop);
                                        TextView tv_shopname = item.findViewById(R.id.tv_shopname);
                                        TextView tv_price = item.findViewById(R.id.tv_price);
                                        TextView tv_number = item.findViewById(R.id.tv_number);
                                        // Only the first of several comma-separated URLs is
                                        // loaded, so "a.jpg,b.jpg" loads "a.jpg". A null or empty
                                        // image skips Glide entirely.
                                        if (data.getImage() != null && !data.getImage().equals("")) {
                                            Glide.with(getContext()).load(data.getImage().contains(",") ? data.getImage().split(",")[0] : data.getImage()).into(iv_shop);
                                        }
                                        tv_shopname.setText(data.getName());
                                        // The price is concatenated without fixed decimals, so
                                        // 12.5 shows as "¥12.5", unlike the two-decimal total in
                                        // the summary line.
                                        tv_price.setText("¥" + data.getPrice());
                                        tv_number.setText("x" + data.getProductNum());
                                    }
                                });

                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The order id is sent as a string. A network error is ignored and
                                // nothing is shown to the user.
                                ApiService.cancleShopOrder("" + data.getId(), new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // Only the reply's code "200" counts as success and
                                        // reloads the list. A failed request changes nothing.
                                        BaseCode reply = JsonUtils.jsonObject(response, BaseCode.class);
                                        if (reply != null && "200".equals(reply.getCode())) {
                                            getInfo();
                                        }
                                    }
                                });
                            }
                        });
                        tv_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup shows this order's price and pays by its id.
                                showShopDialog(data.getPrice(), data.getId());
                            }
                        });
                        rchose.setAdapter(adapter);
                        // The product rows and the summary text are filled only when the order has
                        // at least one product.
                        if (data.getProduct() != null && data.getProduct().size() > 0) {
                            adapter.setDataSource((ArrayList<ShopOrderBean.DataBean.ProductBean>) data.getProduct());
                            // The amount is formatted to two decimals with the default locale, so
                            // 99.5 shows as "99.50" and some locales use a comma separator.
                            // Freight is appended as it is.
                            text.setText("共" + data.getProduct().size() + "件商品" + "  邮费" + data.getFreight() + "元" + "  合计¥" + String.format("%.2f", Double.valueOf(data.getAmount())) + "元");
                        }
                    }
                });
        rCorde.setAdapter(commentPicAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to the fragment, for example from a payment app, any open pay popup is closed
        // and the orders are reloaded.
        if (shopPopUpwindow != null) {
            shopPopUpwindow.dismiss();
        }
        getInfo();
    }

    private void getInfo() {
        // The employee id comes from App.mUserInfoBean, which must be set before this runs; if it
        // is null, a NullPointerException is thrown here.
        ApiService.getOrderListShopUnfinish("" + App.mUserInfoBean.getEmployee_id(), "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the empty-state view is shown and the adapter's rows are left
                // as they were.
                ll_shopOrderNoData.setVisibility(View.VISIBLE);
                rCorde.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopOrderBean allOrderShopBean = JsonUtils.jsonObject(response, ShopOrderBean.class);
                    // A reply whose code is not "200" changes nothing on screen. A null code
                    // throws inside the try, and the catch shows the empty state.
                    if (allOrderShopBean != null && allOrderShopBean.getCode().equals("200")) {
                        if (allOrderShopBean.getData() != null && allOrderShopBean.getData().size() > 0) {
                            ll_shopOrderNoData.setVisibility(View.GONE);
                            rCorde.setVisibility(View.VISIBLE);
                            // The cast needs getData to return an ArrayList. Any other List type
                            // throws ClassCastException, which is caught below and shows the empty
                            // state.
                            data = (ArrayList<ShopOrderBean.DataBean>) allOrderShopBean.getData();
                            commentPicAdapter.setDataSource(data);
                        } else {
                            ll_shopOrderNoData.setVisibility(View.VISIBLE);
                            rCorde.setVisibility(View.GONE);
                            // In the empty case null is passed as the adapter's data.
                            commentPicAdapter.setDataSource(null);
                        }
                    }
                } catch (Exception e) {
                    ll_shopOrderNoData.setVisibility(View.VISIBLE);
                    rCorde.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds a new popup on each call. The popup anchors to AllOrderShopActivity's parentView, so
     * this fragment must be hosted by that activity or the cast below throws ClassCastException.
     */
    public void showShopDialog(double price, long id) {
        shopPopUpwindow = new ShopPopUpwindow(getContext(), R.layout.pop_pay);
        View contentView = shopPopUpwindow.getContentView();
        RadioGroup rg_pay = contentView.findViewById(R.id.rg_pay);
        RadioButton rb_weipay = contentView.findViewById(R.id.rb_weipay);
        RadioButton rb_zhipay = contentView.findViewById(R.id.rb_zhipay);
        Button bt_pay = contentView.findViewById(R.id.bt_pay);
        TextView tv_back = contentView.findViewById(R.id.tv_back);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        tv_price.setText("¥" + price);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPopUpwindow.dismiss();
            }
        });
        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every state other than WeChat checked goes to Alipay, including when neither
                // button is checked.
                if (rb_weipay.isChecked()) {
                    // WeChat is used only when its client is installed. Otherwise a toast is shown
                    // and the popup stays open.
                    if (IsInstallWeChatOrAliPay.isWeixinAvilible(getActivity())) {
                        weiPay(id);
                    } else {
                        Toast.makeText(getActivity(), "未安装微信客户端！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ailiPay(id);
                }
            }
        });

        shopPopUpwindow.showAtBottom1(((AllOrderShopActivity) getActivity()).parentView);
    }

    private void ailiPay(long id) {
        // Both pay requests send the order id as a string with "2" as the second argument. Network
        // errors are ignored here.
        ApiService.aliPay("" + id, "2", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    AaliPayBeab aaliPayBeab = JsonUtils.jsonObject(response, AaliPayBeab.class);
                    // When the parse returns null, the else branch calls getMsg on null. The
                    // NullPointerException is caught and printed, so no toast appears.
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
                        Toast.makeText(getActivity(), aaliPayBeab.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void weiPay(long id) {
        ApiService.wxPay("" + id, "2", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    WeiPyaBean weiPyaBean = JsonUtils.jsonObject(response, WeiPyaBean.class);
                    if (weiPyaBean != null && weiPyaBean.getCode().equals("200")) {
                        if (weiPyaBean.getData() != null) {
                            // The API object is created and registered before sendReq, because the
                            // WeChat SDK expects the app to be registered before a request is
                            // sent.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
                            // 将该app注册到微信
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            WeiPyaBean.DataBean data = weiPyaBean.getData();
                            // Every field except packageValue comes from the server's prepay
                            // reply, and sign is computed over them. Changing any field here makes
                            // WeChat reject the request. "Sign=WXPay" is the fixed package value
                            // for app payment.
                            PayReq request = new PayReq();
                            request.appId = data.getAppId();
                            request.partnerId = data.getMch_id();
                            request.prepayId = data.getPrepay_id();
                            request.nonceStr = data.getNonceStr();
                            request.timeStamp = data.getTimeStamp();
                            request.packageValue = "Sign=WXPay";
                            request.sign = data.getPaySign();
                            msgApi.sendReq(request);
                        }
                    } else {
                        // If weiPyaBean is null, this line throws NullPointerException, which is
                        // caught below, so no message is shown.
                        Toast.makeText(getActivity(), weiPyaBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
