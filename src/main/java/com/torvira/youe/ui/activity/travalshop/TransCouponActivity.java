/*
 * Lets the user trade points for coupons. init sets up the coupon list and, when an area is known,
 * loads the user's exchangeable coupons and point balance through ApiService.searchCoupcon.
 * Tapping a row toggles its select flag and recomputes sum and selectId from the whole list. The
 * exchange button checks those against score and sends the chosen ids to ApiService.coupconTrans;
 * on success it opens MyCouponActivity and closes itself. The view fields and both click routes to
 * onViewClicked come from TransCouponActivity_ViewBinding.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.CounpconTrsBean;
import com.torvira.youe.api.CoupconListBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class TransCouponActivity extends MyBaseActivity {


    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcMyconcoup;
    TextView tvMyjifen;
    LinearLayout llaut;
    TextView tvAllsum;
    TextView tvAlljifen;
    /**
     * Coupons shown in the list; each carries its own select flag, which both the click handler
     * and the binder read.
     */
    private ArrayList<CoupconListBean.DataBean.CouponBean> coupon;
    Button btTrs;
    /**
     * Point balance from the last load; it stays 0 when the reply has no integral or a zero score.
     */
    private int score;
    /**
     * Total points of the selected coupons, recomputed on every row tap.
     */
    private double sum;
    /**
     * Ids of the selected coupons, each followed by a comma; empty means nothing is chosen.
     */
    private String selectId = "";
    private CommonRecyclerViewAdapter<CoupconListBean.DataBean.CouponBean> stringCommonRecyclerViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trascoupcon;
    }

    @Override
    protected void init() {
        tvTitle.setText("兑换优惠券");
        rcMyconcoup.setLayoutManager(new LinearLayoutManager(TransCouponActivity.this, LinearLayoutManager.VERTICAL, false));

        stringCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter<CoupconListBean.DataBean.CouponBean>(TransCouponActivity.this, R.layout.item_trscoupcon, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The totals are rebuilt from scratch on each tap rather than adjusted, so they
                // match the flags in coupon.
                sum = 0.0;
                selectId = "";
                if (coupon.get(position).isSelect()) {
                    coupon.get(position).setSelect(false);

                } else {
                    coupon.get(position).setSelect(true);
                }
                stringCommonRecyclerViewAdapter.notifyDataSetChanged();

                for (int i = 0; i < coupon.size(); i++) {
                    if (coupon.get(i).isSelect()) {

                        sum = sum + coupon.get(i).getPoint();

                        int id1 = coupon.get(i).getId();
                        // For selected coupons with ids 3 and 7 worth 10 and 20 points, this gives
                        // selectId "3,7," and sum 30.0, displayed as 30.0 followed by the points
                        // suffix.
                        selectId = selectId + id1 + ",";

                    }
                }
                tvAlljifen.setText(sum + "积分");

            }
        }, new CommonRecyclerViewAdapter.ItemBinder<CoupconListBean.DataBean.CouponBean>() {
            @Override
            public void bindData(CoupconListBean.DataBean.CouponBean pos, View view) {
                TextView bt_usecard = view.findViewById(R.id.bt_usecard);
                TextView tv_price = view.findViewById(R.id.tv_price);
                TextView tv_card_type = view.findViewById(R.id.tv_card_type);

                tv_card_type.setText(pos.getName());
                // A "discount" coupon shows its discount and a "fullReduction" coupon its credit
                // amount; any other type leaves the label as it was.
                if (pos.getType().equals("discount")) {
                    bt_usecard.setText(pos.getDiscount() + "折");
                } else if (pos.getType().equals("fullReduction")) {
                    bt_usecard.setText(pos.getCreditAmount() + "元");
                }
                tv_price.setText(pos.getPoint() + "积分");

                // The row's selected state follows the model flag, so a recycled view does not
                // keep another coupon's highlight.
                if (pos.isSelect()) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);

                }


            }
        });
        rcMyconcoup.setAdapter(stringCommonRecyclerViewAdapter);
        // With no area id the request is skipped and only a notice is shown, so the list stays
        // empty.
        if (App.area_id.equals("")) {
            Toast.makeText(this, "没有定位到当前区域，请确认是否开启了定位!", Toast.LENGTH_SHORT).show();

        } else {
            ApiService.searchCoupcon(App.getInstance().mUserInfoBean.getEmployee_id(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        CoupconListBean bean = JsonUtils.jsonObject(response, CoupconListBean.class);
                        if (bean != null && bean.getCode().equals("200")) {

                            if (bean.getData() != null) {
                                if (bean.getData().getCoupon() != null) {
                                    coupon = (ArrayList<CoupconListBean.DataBean.CouponBean>) bean.getData().getCoupon();
                                    stringCommonRecyclerViewAdapter.setDataSource(coupon);
                                } else {
                                    // With no coupon list, null is passed to the adapter as its
                                    // data source.
                                    stringCommonRecyclerViewAdapter.setDataSource(null);

                                }
                                CoupconListBean.DataBean data = bean.getData();

                                // score is only replaced when the reply has a non-zero balance.
                                if (data.getIntegral() != null && data.getIntegral().getScore()!=0) {
                                    score = data.getIntegral().getScore();
                                    tvMyjifen.setText(score + "积分");

                                }
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });
        }
    }

    public void onViewClicked(View view) {

        int id = view.getId();
        // Any id other than the exchange button falls through to the back check; other views do
        // nothing.
        if (id != R.id.bt_trs) {
            if (view.getId() == R.id.fl_back) {

                finish();

            }
        } else {

            // Exchange needs at least one selected coupon and a total no greater than score; for
            // example, sum 30.0 with score 25 is refused.
            if (selectId.equals("")) {
                Toast.makeText(this, "请选择你要兑换的优惠券！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (sum > score) {
                Toast.makeText(this, "你的积分不足!", Toast.LENGTH_SHORT).show();
                return;
            }

            // substring drops the trailing comma, turning "3,7," into "3,7"; selectId is non-empty
            // here, so the cut is in range.
            ApiService.coupconTrans(App.getInstance().mUserInfoBean.getEmployee_id(), selectId.substring(0, selectId.length() - 1), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    Toast.makeText(TransCouponActivity.this, "网络错误！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {

                    try {
                        CounpconTrsBean bean = JsonUtils.jsonObject(response, CounpconTrsBean.class);
                        if (bean != null && bean.getCode().equals("200")) {

                            Toast.makeText(TransCouponActivity.this, "兑换成功！", Toast.LENGTH_SHORT).show();
                            // The selection totals are reset before leaving for the coupon list
                            // screen.
                            sum = 0.0;
                            selectId = "";
                            startActivity(new Intent(TransCouponActivity.this, MyCouponActivity.class));

                            finish();


                        } else {
                            // On a code other than "200", the server's message is shown and the
                            // screen stays open.
                            Toast.makeText(TransCouponActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }
}
