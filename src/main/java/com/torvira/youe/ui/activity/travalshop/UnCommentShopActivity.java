/*
 * Lists the products of one shop order that have not yet been reviewed and lets the buyer review
 * each one. init binds the views and adapter, then calls getInfo, which fetches the order and
 * hands its products to showList. showList keeps only unreviewed products, stores them in products
 * and gives them to the adapter. A row tap opens the review popup for that product, and a
 * successful submit dismisses it and calls getInfo again, so the list is refetched from the server
 * rather than edited locally.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.BaseCode;
import com.torvira.youe.api.ShopOrderDetailBean;
import com.torvira.youe.citycar.view.widget.CommonDecoration;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.widgets.StarIndicator;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The products of one finished shop order that wait for the buyer's review; the order id comes
 * from the "orderId" extra. Tapping one opens the review form (stars, text, anonymous) in a bottom
 * popup; a sent review takes the product off the list.
 */
public class UnCommentShopActivity extends MyBaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    TextView tvOrderSn;
    RecyclerView rcComment;
    TextView tvNoData;
    /**
     * Sent both with the detail request and with every review.
     */
    private String orderId;
    private CommonRecyclerViewAdapter<ShopOrderDetailBean.DataBean.OrderBean.ProductBean> adapter;
    /**
     * Holds exactly the rows on screen; the click listener indexes it by position, so it must stay
     * the list handed to the adapter.
     */
    private ArrayList<ShopOrderDetailBean.DataBean.OrderBean.ProductBean> products;
    /**
     * Kept in a field so the submit callback can dismiss the popup it belongs to.
     */
    private ShopPopUpwindow commentPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uncomment_shop;
    }

    @Override
    protected void init() {
        flBack = findViewById(R.id.fl_back);
        tvTitle = findViewById(R.id.tv_title);
        tvOrderSn = findViewById(R.id.tv_order_sn);
        rcComment = findViewById(R.id.rc_comment);
        tvNoData = findViewById(R.id.tv_no_data);
        tvTitle.setText("待评价商品");
        orderId = getIntent().getStringExtra("orderId");
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rcComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcComment.addItemDecoration(new CommonDecoration(this, R.drawable.drawable_item_decoration));
        adapter = new CommonRecyclerViewAdapter<>(this, R.layout.item_ordconfirmshop,
                new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // position maps into products, which showList built and passed to the
                        // adapter.
                        showCommentDialog(products.get(position));
                    }
                },
                new CommonRecyclerViewAdapter.ItemBinder<ShopOrderDetailBean.DataBean.OrderBean.ProductBean>() {
                    @Override
                    public void bindData(ShopOrderDetailBean.DataBean.OrderBean.ProductBean bean, View view) {
                        ImageView ivIcon = view.findViewById(R.id.iv_icon);
                        // Only the first of several comma-separated images is shown.
                        if (bean.getImage() != null && !bean.getImage().equals("")) {
                            // "a.jpg,b.jpg" loads a.jpg; an empty or null image leaves the view as
                            // it is.
                            Glide.with(getApplicationContext()).load(bean.getImage().split(",")[0]).into(ivIcon);
                        }
                        ((TextView) view.findViewById(R.id.tv_shopname)).setText(bean.getName());
                        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + bean.getPrice());
                        ((TextView) view.findViewById(R.id.tv_number)).setText("x" + bean.getProductNum());
                    }
                });
        rcComment.setAdapter(adapter);
        getInfo();
    }

    private void getInfo() {
        ApiService.searchOrderDetail(orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(UnCommentShopActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                // A failure still calls showList(null) so the empty state replaces any stale list.
                showList(null);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopOrderDetailBean bean = JsonUtils.jsonObject(response, ShopOrderDetailBean.class);
                    if (bean == null) {
                        showList(null);
                    } else if (!"200".equals(bean.getCode()) || bean.getData() == null || bean.getData().getOrder() == null) {
                        Toast.makeText(UnCommentShopActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        showList(null);
                    } else {
                        tvOrderSn.setText("订单编号：" + bean.getData().getOrder().getSn());
                        showList(bean.getData().getOrder().getProduct());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showList(null);
                }
            }
        });
    }

    /**
     * Rebuilds products on every load: an order with three products, one of them reviewed, shows
     * two rows. A null list yields the empty state.
     */
    private void showList(List<ShopOrderDetailBean.DataBean.OrderBean.ProductBean> all) {
        products = new ArrayList<>();
        if (all != null) {
            for (ShopOrderDetailBean.DataBean.OrderBean.ProductBean p : all) {
                if (!p.isReviewed()) products.add(p);
            }
        }
        boolean empty = products.isEmpty();
        tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        rcComment.setVisibility(empty ? View.GONE : View.VISIBLE);
        // An empty result passes null rather than an empty list to the adapter and shows the
        // no-data text instead.
        adapter.setDataSource(empty ? null : products);
    }

    private void showCommentDialog(final ShopOrderDetailBean.DataBean.OrderBean.ProductBean product) {
        // A fresh popup is built for each tap, so no text or stars carry over from a previous
        // product.
        commentPopup = new ShopPopUpwindow(this, R.layout.pop_write_comment);
        View v = commentPopup.getContentView();
        final StarIndicator star = v.findViewById(R.id.star);
        final EditText etText = v.findViewById(R.id.et_text);
        final CheckBox cbNoname = v.findViewById(R.id.cb_noname);
        ((TextView) v.findViewById(R.id.tv_name)).setText(product.getName());
        star.setCanSelected(true);
        // The rating starts at five stars and the buyer can change it before sending.
        star.setLevel(5);
        v.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentPopup.dismiss();
            }
        });
        v.findViewById(R.id.bt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the star level and product id as strings, the trimmed text and "1" for
                // anonymous or "0" otherwise.
                ApiService.addComment(App.mUserInfoBean.getEmployee_id(), orderId, product.getId() + "", star.getLevel() + "",
                        etText.getText().toString().trim(), cbNoname.isChecked() ? "1" : "0", new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(UnCommentShopActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                BaseCode bean = JsonUtils.jsonObject(response, BaseCode.class);
                                if (bean != null && "200".equals(bean.getCode())) {
                                    Toast.makeText(UnCommentShopActivity.this, "评价成功！", Toast.LENGTH_SHORT).show();
                                    commentPopup.dismiss();
                                    // Refetching the order drops the reviewed product, because
                                    // showList filters on the server's reviewed flag.
                                    getInfo();
                                } else if (bean != null) {
                                    Toast.makeText(UnCommentShopActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        commentPopup.showAtBottom(this);
    }
}
