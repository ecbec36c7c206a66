/*
 * Shows a user's unfinished shop orders in a vertical list and fetches them again from the server
 * every time the fragment resumes. getInfo parses the reply into ShopOrderBean, keeps the order
 * list in data and gives it to the outer adapter, or shows the no-data layout when the list is
 * empty, the request fails or parsing throws. Each order row builds its own inner product list
 * that cannot scroll, and for shipped orders it sets up copy and confirm-receipt buttons; a
 * confirmed receipt calls getInfo again to reload. Tapping a row opens AllOrderShopDetailActivity
 * with the order id read from data by position, so data must be the same list the adapter shows.
 */
package com.torvira.youe.ui.fragment;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.ReceiveGoodsBean;
import com.torvira.youe.api.ShopOrderBean;
import com.torvira.youe.ui.activity.travalshop.AllOrderShopDetailActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class OrderingFragment extends Fragment{
    /**
     * Outer order list. getInfo switches it and the no-data layout in opposite directions, so only
     * one of them is visible.
     */
    private  RecyclerView rCorde;
    private CommonRecyclerViewAdapter<ShopOrderBean.DataBean> commentPicAdapter;
    /**
     * Holds the last non-empty order list from getInfo. The row click handler reads it by adapter
     * position, and it is replaced only when a reload returns at least one order.
     */
    private ArrayList<ShopOrderBean.DataBean> data;

    private AutoLinearLayout ll_shopOrderNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_ording with no parent view and returns that root to the fragment.
        View view =View.inflate(getContext(), R.layout.fragment_ording,null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rCorde = view.findViewById(R.id.rc_ordering);
        rCorde.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        ll_shopOrderNoData = view.findViewById(R.id.ll_shopOrderNoData);
        // Outer adapter with one item_ordering_al row per order; the two callbacks below are its
        // row click listener and then its binder.
        commentPicAdapter = new CommonRecyclerViewAdapter<>(getContext(), R.layout.item_ordering_al,
                new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(getContext(), AllOrderShopDetailActivity.class);
                        // The order id is sent as a string, and state is the fixed "2", the same
                        // literal getInfo passes in its query.
                        intent.putExtra("orderId",""+data.get(position).getId());
                        intent.putExtra("state","2");
                        getContext().startActivity(intent);
                    }
                }, new CommonRecyclerViewAdapter.ItemBinder<ShopOrderBean.DataBean>() {
            @Override
            public void bindData(ShopOrderBean.DataBean item, View view) {
                TextView tv_detail = view.findViewById(R.id.tv_detail);
                TextView tvKuaididanhao = (TextView) view.findViewById(R.id.tv_kuaididanhao);
                TextView tvcopy = (TextView) view.findViewById(R.id.tv_copy);
                TextView tvconfim = (TextView) view.findViewById(R.id.tv_confim);
                RelativeLayout rlOutLayout = (RelativeLayout) view.findViewById(R.id.rl_out);

                // Each order row owns a nested product list. Vertical scrolling, nested scrolling
                // and focus are turned off so the outer list handles all scrolling and the inner
                // list does not take focus or scroll gestures.
                RecyclerView rcView = view.findViewById(R.id.rc_view);
                rcView.setLayoutManager(new LinearLayoutManager(getContext()){
                    @Override
                    public boolean canScrollVertically() {
                        // 直接禁止垂直滑动
                        return false;
                    }
                });
                rcView.setNestedScrollingEnabled(false);// 禁用
                rcView.setHasFixedSize(true);
                rcView.setFocusable(false);

                // A new inner adapter is built on every bind, so a reused row starts with an empty
                // product list before this order's products are set; its click listener does
                // nothing.
                final CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<>(getActivity(), R.layout.item_shops,
                        new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                            }
                        }, new CommonRecyclerViewAdapter.ItemBinder<ShopOrderBean.DataBean.ProductBean>() {
                    @Override
                    public void bindData(ShopOrderBean.DataBean.ProductBean item, View view) {
                        ImageView iv_shop = view.findViewById(R.id.iv_shop);
                        TextView tv_shopname = view.findViewById(R.id.tv_shopname);
                        TextView tv_price = view.findViewById(R.id.tv_price);
                        TextView tv_number = view.findViewById(R.id.tv_number);
                        // The image field may hold several comma-separated URLs and only the first
                        // is loaded, so "a.jpg,b.jpg" loads "a.jpg". A null or empty value skips
                        // loading.
                        if (item.getImage()!=null && !item.getImage().equals("")) {
                            Glide.with(getContext()).load(item.getImage().contains(",") ? item.getImage().split(",")[0] : item.getImage()).into(iv_shop);
                        }
                        tv_shopname.setText(item.getName());
                        tv_price.setText("¥" + item.getPrice());
                        tv_number.setText("x" + item.getProductNum());
                    }
                });
                rcView.setAdapter(adapter);
                // A null or empty product list leaves the new adapter with no data.
                if (item.getProduct()!=null && item.getProduct().size()>0){
                    adapter.setDataSource((ArrayList<ShopOrderBean.DataBean.ProductBean>) item.getProduct());
                }
                // The status string picks the footer: both pending states hide the rl_out action
                // bar and show the same waiting text, while shipped shows the bar with the copy
                // and confirm buttons.
                if (item.getStatus().equals("pendingShipment") ){
                    rlOutLayout.setVisibility(View.GONE);
                    tvKuaididanhao.setText("等待发货");
                } else if (item.getStatus().equals("pendingReview") ){
                    rlOutLayout.setVisibility(View.GONE);
                    tvKuaididanhao.setText("等待发货");
                } else if (item.getStatus().equals("shipped")){
                    rlOutLayout.setVisibility(View.VISIBLE);

                    // Listeners are set on every bind because row views are reused. Each closure
                    // captures this row's item, so the copied serial number and the confirmed
                    // order belong to the order the row shows now.
                    tvcopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the serial number in a toast, then puts getSn() on the system
                            // clipboard.
                            Toast.makeText(getActivity(), "已复制"+item.getSn(), Toast.LENGTH_SHORT).show();

                            ClipboardManager c = (ClipboardManager)getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                            c.setText(item.getSn());
                        }
                    });

                    tvconfim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Confirms receipt for this order id. Network errors are ignored,
                                // and parse failures are only logged; only a reply with code "200"
                                // calls getInfo, which reloads the whole order list.
                                ApiService.receiveGoods(item.getId()+"", new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            ReceiveGoodsBean listBean = JsonUtils.jsonObject(response, ReceiveGoodsBean.class);
                                            if (listBean != null) {
                                                if (listBean.getCode().equals("200")) {
                                                    getInfo();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        }
                    });
                    tvcopy.setVisibility(View.VISIBLE);
                    tvcopy.setClickable(true);
                    tvconfim.setVisibility(View.VISIBLE);
                    tvconfim.setClickable(true);
                    // The tracking-number text replaces the status text only when the number is
                    // present and not empty.
                    if (item.getTrackingNo()!=null && !item.getTrackingNo().equals("")){
                        tvKuaididanhao.setText("快递单号: "+item.getTrackingNo());
                    }
                }
                if (item.getProduct()!=null){
                    // Footer line: the product count comes from the list size, freight is shown as
                    // returned, and the amount is formatted to two decimals, so 59.5 becomes
                    // ¥59.50.
                    tv_detail.setText("共"+item.getProduct().size()+"件商品  邮费"+item.getFreight()+"元  合计¥"+String.format("%.2f",item.getAmount())+"元");
                }
            }
        });
        rCorde.setAdapter(commentPicAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the fragment returns to the foreground, such
        // as after the detail screen, not only the first time it is shown.
        getInfo();
    }

    /**
     * Fetches unfinished shop orders for the logged-in user's employee id, with query value "2". A
     * reply whose code is not "200" leaves the current views and data as they are.
     */
    private void getInfo() {
        ApiService.getOrderListShopUnfinish(App.mUserInfoBean.getEmployee_id() + "", "2",  new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows the no-data layout, and the adapter keeps its old rows.
                ll_shopOrderNoData.setVisibility(View.VISIBLE);
                rCorde.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopOrderBean listBean = JsonUtils.jsonObject(response, ShopOrderBean.class);
                    if (listBean != null) {
                        if (listBean.getCode().equals("200")) {
                            if (listBean.getData() != null && listBean.getData().size() > 0) {
                                        ll_shopOrderNoData.setVisibility(View.GONE);
                                        rCorde.setVisibility(View.VISIBLE);
                                        // The cast needs getData to return an ArrayList, because
                                        // both data and setDataSource use that type.
                                        data = (ArrayList<ShopOrderBean.DataBean>) listBean.getData();
                                        commentPicAdapter.setDataSource(data);
                            } else {
                                // A "200" reply with no orders shows the no-data layout in place
                                // of the list.
                                ll_shopOrderNoData.setVisibility(View.VISIBLE);
                                rCorde.setVisibility(View.GONE);
                                commentPicAdapter.setDataSource(null);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or binding is handled like a failed request: the
                    // no-data layout is shown and the exception is logged.
                    ll_shopOrderNoData.setVisibility(View.VISIBLE);
                    rCorde.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }
}
