/*
 * Shows the signed-in user's shopping cart as a list, where the user can tick rows, change
 * quantities, delete ticked rows or send them to OrderConfirmActivity. init sets up the row
 * adapter and the select-all box, and onResume reloads the cart from ApiService each time the
 * screen returns. The ticked state lives on each DataBean in the shared data list. Every path that
 * changes ticks or quantities recomputes price as the sum of price times quantity over ticked rows
 * and writes it to tv_price. The text of ivCheck selects the mode (编辑 for checkout, 完成 for
 * delete), and bt_submit's label then decides what submit does.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.torvira.youe.api.ShopBeanList;
import com.torvira.youe.api.ShopCarListBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 购物车
 */
public class ShopCarActivity extends MyBaseActivity {
    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcShopitem;//商品列表视图
    /**
     * Adapter over data. setDataSource replaces its rows, and each row is filled by the ItemBinder
     * built in init.
     */
    private CommonRecyclerViewAdapter<ShopCarListBean.DataBean> commentPicAdapter;//适配器
    /**
     * Cart rows from the last successful non-empty load, null before that. Each row's checked flag
     * is the selection state read by the totals, the checkout count and submit.
     */
    private ArrayList<ShopCarListBean.DataBean> data;
    CheckBox cb_checkall;
    FrameLayout flShopcar;
    TextView ivCheck;
    Button bt_submit;
    TextView tv_p_content;
    TextView tv_price;
    /**
     * Total of price times quantity over checked rows. It is rebuilt from 0 on each change rather
     * than adjusted step by step.
     */
    private double price = 0;
    private boolean isAllcheck = false;
    private ArrayList<ShopBeanList> shopBeanLists;//传递购物订单数据集
    /**
     * Scratch counter of checked rows, used inside the row checkbox listener and reset to 0 right
     * after the button label is set.
     */
    int nu = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcar;
    }

    @Override
    protected void init() {
        tvTitle.setText("购物车");
        rcShopitem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The item click listener does nothing; all interaction goes through the views inside each
        // row.
        commentPicAdapter = new CommonRecyclerViewAdapter<>(this, R.layout.item_shopcar, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {

            }
        }, new CommonRecyclerViewAdapter.ItemBinder<ShopCarListBean.DataBean>() {
            @Override
            public void bindData(final ShopCarListBean.DataBean data, View view) {
                CheckBox cb_select = view.findViewById(R.id.cb_select);
                ImageView ivIcon = view.findViewById(R.id.iv_icon);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvPrice = view.findViewById(R.id.tv_price);
                TextView tv_add = view.findViewById(R.id.tv_add);
                TextView tvNumber = view.findViewById(R.id.tv_number);
                TextView tv_reduce = view.findViewById(R.id.tv_reduce);

                // Only the first entry of a comma-separated image string is shown, e.g.
                // "a.jpg,b.jpg" loads "a.jpg". A null or empty value skips loading.
                if (data.getImage() != null && !data.getImage().equals("")) {
                    Glide.with(getApplicationContext()).load(data.getImage().contains(",") ? data.getImage().split(",")[0] : data.getImage()).into(ivIcon);
                }
                tvName.setText(data.getName());
                // Two decimals are always shown, e.g. 12.5 becomes ¥12.50.
                tvPrice.setText("¥" + String.format("%.2f", data.getPrice()));
                tvNumber.setText(data.getProductNum() + "");
                // Row views are reused, so the old listener must be removed before setChecked.
                // Otherwise restoring this row's state would fire the listener bound to the
                // previous row and change that row's flag and the total.
                cb_select.setOnCheckedChangeListener(null);
                if (data.isChecked()) {
                    cb_select.setChecked(true);

                } else {
                    cb_select.setChecked(false);

                }

                cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Recomputes the whole total from scratch. With rows of 12.50 × 2 and 3.00
                        // × 1 checked, price becomes 28.00 and nu becomes 2.
                        price = 0;
                        if (isChecked) {
                            data.setChecked(true);
                        } else {
                            data.setChecked(false);
                        }
                        // ShopCarActivity.this.data is needed because the bindData parameter named
                        // data shadows the field.
                        for (int i = 0; i < ShopCarActivity.this.data.size(); i++) {
                            if (ShopCarActivity.this.data.get(i).isChecked()) {
                                price = price + ShopCarActivity.this.data.get(i).getPrice() * ShopCarActivity.this.data.get(i).getProductNum();
                                nu = nu + 1;
                            }
                        }
                        // The count is shown only in checkout mode; in delete mode the button
                        // keeps its delete label.
                        if (ivCheck.getText().toString().equals("编辑")) {
                            bt_submit.setText("结算(" + nu + ")");
                        }

                        nu = 0;


                        tv_price.setText("¥" + String.format("%.2f", price));
                    }
                });
                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stays disabled until addNumerReduce's callback re-enables it, so each
                        // button has at most one change in flight.
                        tv_add.setClickable(false);

                        addNumerReduce(data.getId() + "", "1", tv_add, data);
                    }
                });
                tv_reduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A quantity of 1 ignores the tap, so this button never takes a row below
                        // 1.
                        if (data.getProductNum()>1){
                            tv_reduce.setClickable(false);
                            addNumerReduce(data.getId() + "", "0", tv_reduce, data);
                        }

                    }
                });

            }
        });
        rcShopitem.setAdapter(commentPicAdapter);
        // Ticks or unticks every row, rebinds the list and, in checkout mode, shows a count equal
        // to the number of rows. With no rows loaded, neither the total text nor the label
        // changes.
        cb_checkall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                price = 0;
                if (isChecked) {
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setChecked(true);
                        }
                        commentPicAdapter.setDataSource(data);
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isChecked()) {
                                price = price + data.get(i).getPrice() * data.get(i).getProductNum();
                            }
                        }
                        tv_price.setText("¥" + String.format("%.2f", price));
                        if (ivCheck.getText().toString().equals("编辑")) {
                            bt_submit.setText("结算(" + data.size() + ")");
                        }

                    }


                } else {
                    price = 0;
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setChecked(false);
                        }

                        commentPicAdapter.setDataSource(data);
                        // Here the cleared total is written as ¥0, while reload and onCancleClick
                        // write ¥0.00.
                        tv_price.setText("¥0");
                        if (ivCheck.getText().toString().equals("编辑")) {
                            bt_submit.setText("结算");
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen so changes made elsewhere show up. The request is
        // asynchronous, so the select-all box below is reset before its response arrives.
        getMyCarShop();
        cb_checkall.setChecked(false);
    }

    /**
     * Asks the server to change one row's quantity; type "1" adds one and "0" removes one,
     * matching its two callers. The passed view is re-enabled on both error and response. On code
     * 200 the row's quantity is updated locally and the total recomputed over checked rows. On any
     * other code the cart is reloaded and the server message shown, and parse failures are only
     * printed.
     */
    private void addNumerReduce(String id, String type, final TextView tv_reduce, final ShopCarListBean.DataBean shopCarListBean) {
        ApiService.changeShopNumber(App.mUserInfoBean.getEmployee_id(), id, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_reduce.setClickable(true);
            }

            @Override
            public void onResponse(String response, int id) {
                tv_reduce.setClickable(true);
                price = 0;
                try {
                    BaseCode baseCode = JsonUtils.jsonObject(response, BaseCode.class);
                    if (baseCode.getCode().equals("200")) {
                        if (type.equals("1")) {
                            shopCarListBean.setProductNum(shopCarListBean.getProductNum() + 1);
                            commentPicAdapter.notifyDataSetChanged();
                        } else {
                            // Repeats the caller's greater-than-one check so the local count stays
                            // at least 1.
                            if (shopCarListBean.getProductNum() > 1) {
                                shopCarListBean.setProductNum(shopCarListBean.getProductNum() - 1);
                                commentPicAdapter.notifyDataSetChanged();
                            }
                        }
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isChecked()) {
                                price = price + data.get(i).getPrice() * data.get(i).getProductNum();
                            }
                        }
                        tv_price.setText("¥" + String.format("%.2f", price));
                    } else {
                        getMyCarShop();
                        Toast.makeText(ShopCarActivity.this, baseCode.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the cart. On code 200 with rows it replaces data with the returned list; with no
     * rows it empties the existing list in place and gives the adapter null. Network errors and
     * other codes leave the screen as it is.
     */
    private void getMyCarShop() {
        ApiService.shopCarList(App.mUserInfoBean.getEmployee_id(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopCarListBean shopCarListBean = JsonUtils.jsonObject(response, ShopCarListBean.class);

                    if (shopCarListBean != null && shopCarListBean.getCode().equals("200")) {
                        if (shopCarListBean.getData() != null && shopCarListBean.getData().size() > 0) {
                            // The cast requires getData to return an ArrayList. Any other list
                            // type throws ClassCastException, which the catch below only prints.
                            data = (ArrayList<ShopCarListBean.DataBean>) shopCarListBean.getData();
                            commentPicAdapter.setDataSource(data);
                        } else {
                            if (data != null) {
                                data.clear();
                            }
                            commentPicAdapter.setDataSource(null);
                        }
                        // Reloaded rows come unchecked, so the total starts again from 0.
                        price = 0;
                        tv_price.setText("¥0.00");
                        if (ivCheck.getText().toString().equals("编辑")) {
                            bt_submit.setText("结算(0)");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Click handler for the bound views, dispatched on view id.
     */
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.fl_back://返回
                finish();
                break;
            case R.id.fl_shopcar://编辑
                // ivCheck's text switches between the two modes, and each branch swaps the button
                // and labels and clears all ticks.
                if (ivCheck.getText().equals("编辑")) {
                    onBianjiClick();
                } else if (ivCheck.getText().equals("完成")) {
                    onCancleClick();
                }

                break;
            case R.id.bt_submit:
                // Builds a comma-joined id list of checked rows, e.g. ids 5 and 9 give "5,9,",
                // whose trailing comma is cut before use. An empty result means nothing is ticked.
                if (data != null && data.size() > 0) {
                    String shopid = "";
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isChecked()) {
                            shopid = shopid + data.get(i).getId() + ",";
                        }

                    }
                    if (shopid.equals("")) {
                        Toast.makeText(this, "请选择商品！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The button label, set by onBianjiClick and onCancleClick, picks between
                    // deleting the ticked rows and checking out.
                    if (bt_submit.getText().toString().contains("删除")) {
                        ApiService.detectShopFromShopcar(App.mUserInfoBean.getEmployee_id(), shopid.substring(0, shopid.length() - 1), new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    BaseCode baseCode = JsonUtils.jsonObject(response, BaseCode.class);
                                    if (baseCode.getCode().equals("200")) {
                                        Toast.makeText(ShopCarActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                                        tv_price.setText("¥0");
                                        // Resetting select-all and reloading makes the list match
                                        // the server after the removal.
                                        cb_checkall.setChecked(false);
                                        getMyCarShop();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (bt_submit.getText().toString().contains("结算")) {
                        // One ShopBeanList is built per checked row, and every entry carries the
                        // same overall total and the same joined id list.
                        shopBeanLists = new ArrayList<>();
                        shopBeanLists.clear();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).isChecked()) {
                                    ShopBeanList shopBeanList = new ShopBeanList();
                                    ShopCarListBean.DataBean shopDetailBean = data.get(i);
                                    // Strips the leading currency sign from the shown total, e.g.
                                    // "¥28.00" becomes "28.00", so this relies on tv_price already
                                    // holding the current total.
                                    shopBeanList.allSum = tv_price.getText().toString().substring(1, tv_price.getText().toString().length());
                                    shopBeanList.img = shopDetailBean.getImage();
                                    shopBeanList.number = shopDetailBean.getProductNum() + "";
                                    shopBeanList.shopId = shopid.substring(0, shopid.length() - 1);
                                    shopBeanList.price = shopDetailBean.getPrice() + "";
                                    shopBeanList.weight = shopDetailBean.getWeight() + "";
                                    shopBeanList.shopname = shopDetailBean.getName();
                                    shopBeanList.id = shopDetailBean.getId() + "";
                                    shopBeanLists.add(shopBeanList);
                                }

                            }
                        }
                        Intent intent = new Intent(getApplicationContext(), OrderConfirmActivity.class);
                        intent.putExtra("income", false);
                        intent.putParcelableArrayListExtra("order", shopBeanLists);
                        startActivity(intent);
                    }

                }

                break;
        }
    }

    /**
     * Enters delete mode: the submit button becomes 删除, the total is hidden and all ticks are
     * cleared so nothing carries over from checkout mode.
     */
    void onBianjiClick() {
        bt_submit.setBackgroundColor(Color.parseColor("#FD693C"));
        bt_submit.setText("删除");
        tv_p_content.setVisibility(View.INVISIBLE);
        tv_price.setVisibility(View.INVISIBLE);
        ivCheck.setText("完成");
        cb_checkall.setChecked(false);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }

            commentPicAdapter.setDataSource(data);
        } else {
            commentPicAdapter.setDataSource(null);
        }
    }

    /**
     * Returns to checkout mode: resets the count label and total to zero, shows the total again
     * and clears every tick.
     */
    void onCancleClick() {
        bt_submit.setBackgroundColor(Color.parseColor("#4CAF50"));
        bt_submit.setText("结算(" + 0 + ")");
        price = 0;
        tv_price.setText("¥0.00");
        tv_p_content.setVisibility(View.VISIBLE);
        tv_price.setVisibility(View.VISIBLE);
        ivCheck.setText("编辑");
        cb_checkall.setChecked(false);

        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }

            commentPicAdapter.setDataSource(data);
        } else {
            commentPicAdapter.setDataSource(null);
        }
    }

}
