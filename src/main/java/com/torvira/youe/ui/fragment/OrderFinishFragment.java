/*
 * Lists the user's shop orders fetched with status "3". Each row shows its products in a nested
 * list that does not scroll, plus a summary line and buttons that delete the order or open a
 * comment screen; tapping a row opens the order detail screen. onViewCreated builds the outer
 * adapter and then sets isPread, and setUserVisibleHint loads data only once both the views exist
 * and the fragment is visible. getInfo's callbacks switch between the list and the no-data layout
 * and store the rows in data, which the row-click listener indexes by position. A successful
 * delete reloads the list through getInfo.
 */
package com.torvira.youe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.BaseCode;
import com.torvira.youe.api.ShopOrderBean;
import com.torvira.youe.ui.activity.travalshop.AllOrderShopDetailActivity;
import com.torvira.youe.ui.activity.travalshop.UnCommentShopActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

//订单列表评价
public class OrderFinishFragment  extends Fragment {

    /**
     * Outer order list; it is hidden whenever the no-data layout is shown.
     */
    private RecyclerView rCorde;
    /**
     * Set only by getInfo on a non-empty reply, in the same step that hands it to the adapter, so
     * a row position from a click indexes the matching order.
     */
    private ArrayList<ShopOrderBean.DataBean> data;
    private CommonRecyclerViewAdapter<ShopOrderBean.DataBean> commentPicAdapter;
    private AutoLinearLayout ll_shopOrderNoData;
    /**
     * Stays false until onViewCreated has built the views and adapter; setUserVisibleHint checks
     * it so getInfo never runs against null views.
     */
    private boolean isPread = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the XML root are not resolved against
        // container.
        return View.inflate(getContext(), R.layout.fragment_orderfinish,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rCorde = (RecyclerView) view.findViewById(R.id.rc_orderfinish);
        rCorde.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ll_shopOrderNoData=(AutoLinearLayout) view.findViewById(R.id.ll_finishOrderNoData);
        commentPicAdapter = new CommonRecyclerViewAdapter<ShopOrderBean.DataBean>(getContext(), R.layout.item_orderfinish, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The order id goes through as a string by concatenation, with the same state
                // value "3" that getInfo uses for the request.
                Intent intent = new Intent(getContext(), AllOrderShopDetailActivity.class);
                intent.putExtra("orderId", data.get(position).getId() + "");
                intent.putExtra("state", "3");
                getContext().startActivity(intent);
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<ShopOrderBean.DataBean>() {

            @Override
            public void bindData(ShopOrderBean.DataBean data, View view) {
                TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
                TextView tv_cancleorder = (TextView) view.findViewById(R.id.tv_cancleorder);
                TextView tv_commet = (TextView) view.findViewById(R.id.tv_commet);
                RecyclerView rc_view = (RecyclerView) view.findViewById(R.id.rc_view);
                // The inner list refuses vertical scrolling and has nested scrolling off, so the
                // outer list handles all scrolling; setFocusable(false) keeps the inner list from
                // taking focus.
                rc_view.setLayoutManager(new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        //设置recyclerview不可滑动
                        return false;
                    }
                });
                rc_view.setNestedScrollingEnabled(false);
                rc_view.setHasFixedSize(true);
                rc_view.setFocusable(false);
                // A new product adapter is created every time a row is bound, so rows never share
                // product data.
                CommonRecyclerViewAdapter<ShopOrderBean.DataBean.ProductBean> shopsAdapter = new CommonRecyclerViewAdapter<ShopOrderBean.DataBean.ProductBean>(getActivity(), R.layout.item_shops, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }

                }, new CommonRecyclerViewAdapter.ItemBinder<ShopOrderBean.DataBean.ProductBean>() {

                    @Override
                    public void bindData(ShopOrderBean.DataBean.ProductBean data, View view) {
                        ImageView iv_shop = (ImageView) view.findViewById(R.id.iv_shop);
                        TextView tv_shopname = (TextView) view.findViewById(R.id.tv_shopname);
                        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
                        // A null or empty image skips loading; for a comma-separated value only
                        // the first entry is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
                        if (data.getImage() != null && !data.getImage().equals("")) {
                            String image=data.getImage();
                            if(data.getImage().contains(",")) {
                                image=data.getImage().split(",")[0];
                            }
                            Glide.with(getContext()).load(image).into(iv_shop);
                        }
                        tv_shopname.setText(data.getName());
                        // Price 12.5 and count 2 display as "¥12.5" and "x2".
                        tv_price.setText("¥" + data.getPrice());
                        tv_number.setText("x" + data.getProductNum());
                    }
                });
                rc_view.setAdapter(shopsAdapter);
                // With no products the freshly made adapter is simply left without data.
                if (data.getProduct() != null && data.getProduct().size() > 0) {
                    shopsAdapter.setDataSource((ArrayList<ShopOrderBean.DataBean.ProductBean>) data.getProduct());
                }
                tv_cancleorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the id of the order bound to this row; the bindData parameter
                        // shadows the data field here.
                        ApiService.deleteShopOrder(data.getId() + "", new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                // Success means the reply's code is "200". The
                                // order list then reloads through getInfo. Failures change
                                // nothing.
                                BaseCode reply = JsonUtils.jsonObject(response, BaseCode.class);
                                if (reply != null && "200".equals(reply.getCode())) {
                                    getInfo();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });
                    }
                });
                tv_commet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment screen receives the same string-form order id as the detail
                        // screen.
                        Intent intent=new Intent(getContext(),UnCommentShopActivity.class);
                        intent.putExtra("orderId",data.getId()+"");
                        startActivity(intent);

                    }
                });
                // Builds the summary from the product count, freight and amount; for example, 3
                // products, freight 5 and amount 12.5 give "共3件商品  邮费5元  合计¥12.50元".
                if (data.getProduct() != null) {
                    tv_detail.setText("共" + data.getProduct().size() + "件商品" + "  邮费" + data.getFreight() + "元  合计¥" + String.format("%.2f", Double.valueOf(data.getAmount())) +"元");

                }
            }
        });
        rCorde.setAdapter(commentPicAdapter);
        // Set last, so a visibility callback cannot start a load before the adapter is attached.
        isPread = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes visible after its views exist; a hint that
        // arrives before onViewCreated loads nothing.
        if (isVisibleToUser && isPread) {
            getInfo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //获取订单数据
    private void getInfo() {
        // Reads the employee id through App's static user info, which has to be set before this
        // runs, and requests status "3".
        ApiService.getOrderListShopUnfinish(App.mUserInfoBean.getEmployee_id() + "", "3", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows the no-data layout but leaves the adapter's data as it
                // was.
                ll_shopOrderNoData.setVisibility(View.VISIBLE);
                rCorde.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopOrderBean shopOrderBean = JsonUtils.jsonObject(response, ShopOrderBean.class);
                    if (shopOrderBean != null) {
                        // Replies with other codes change nothing; a null code throws, and the
                        // catch below shows the no-data layout.
                        if (shopOrderBean.getCode().equals("200")) {
                            if (shopOrderBean.getData() != null && shopOrderBean.getData().size() > 0) {
                                ll_shopOrderNoData.setVisibility(View.GONE);
                                rCorde.setVisibility(View.VISIBLE);
                                // The cast assumes the parsed list is an ArrayList; any other list
                                // type throws and falls through to the no-data layout.
                                data = (ArrayList<ShopOrderBean.DataBean>) shopOrderBean.getData();
                                commentPicAdapter.setDataSource(data);
                            } else {
                                ll_shopOrderNoData.setVisibility(View.VISIBLE);
                                rCorde.setVisibility(View.GONE);
                                // data keeps its old rows, but the list is hidden, so no row click
                                // can read them.
                                commentPicAdapter.setDataSource(null);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or cast failure ends in the same state as a network error.
                    ll_shopOrderNoData.setVisibility(View.VISIBLE);
                    rCorde.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }
}
