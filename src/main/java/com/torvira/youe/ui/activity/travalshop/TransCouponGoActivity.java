/*
 * Lets the signed-in employee pick exchangeable coupons from a list and trade points for them.
 * init sets up a vertical RecyclerView whose adapter draws each coupon. A tap on a coupon toggles
 * its select flag and rebuilds the point total sum and the comma-terminated id string selectId
 * from every selected item. initCoupcon fetches the list and the user's score. The exchange button
 * needs a selection and sum no greater than score before it posts the ids; a 200 reply clears the
 * selection and reloads through initCoupcon. The view fields flBack through btTrs are assigned by
 * TransCouponGoActivity_ViewBinding.
 */
package com.torvira.youe.ui.activity.travalshop;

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
import com.torvira.youe.api.CoupConAll;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 优惠券兑换
 */
public class TransCouponGoActivity extends MyBaseActivity {
    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcMyconcoup;
    TextView tvMyjifen;
    LinearLayout llaut;
    TextView tvAllsum;
    TextView tvAlljifen;
    Button btTrs;
    /**
     * Total points of the selected coupons; rebuilt on each item tap and zeroed after a successful
     * exchange.
     */
    private double sum;
    /**
     * Selected ids, each followed by a comma, e.g. "12,15,"; empty means nothing is selected,
     * which the exchange button rejects.
     */
    private String selectId="";
    /**
     * Point balance from the last reply that carried integral data; stays 0 until then.
     */
    private int score;
    /**
     * List backing the adapter; item clicks index into it by position, and it keeps its last
     * non-empty value when a later reply has no coupons.
     */
    private ArrayList<CoupConAll.DataBean.CouponBean> coupon;
    private CommonRecyclerViewAdapter<CoupConAll.DataBean.CouponBean> recyclerAdapter;


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.bt_trs://兑换

                if(selectId.equals("")){
                    Toast.makeText(TransCouponGoActivity.this,"请选择你要兑换的优惠券！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compares the double sum with the int score, e.g. 150.0 against 120 blocks the
                // request; equal values pass.
                if (sum>score){
                    Toast.makeText(TransCouponGoActivity.this,"你的积分不足!",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Strips the trailing comma, so "12,15," is sent as "12,15".
                ApiService.integralExchangeCouponCode(App.mUserInfoBean.getEmployee_id(), selectId.substring(0,selectId.length()-1), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(TransCouponGoActivity.this,"网络错误！",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            CounpconTrsBean bean = JsonUtils.jsonObject(response, CounpconTrsBean.class);
                            if (bean != null && bean.getCode().equals("200")) {
                                Toast.makeText(TransCouponGoActivity.this,"兑换成功！",Toast.LENGTH_SHORT).show();
                                // Clearing selectId before the reload means another tap on bt_trs
                                // is rejected until coupons are picked again.
                                sum=0;
                                tvAlljifen.setText("0.0积分");
                                selectId="";
                                initCoupcon();
                            }else{
                                Toast.makeText(TransCouponGoActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_trascoupcon;
    }

    @Override
    protected void init() {
        tvTitle.setText("兑换优惠券");
        rcMyconcoup.setLayoutManager(new LinearLayoutManager(TransCouponGoActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerAdapter=new CommonRecyclerViewAdapter<>(TransCouponGoActivity.this, R.layout.item_trscoupcon, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int posion) {
                // Totals are rebuilt from every item rather than adjusted by the tapped one, so
                // they always match the flags; selecting coupons worth 100 and 50 gives sum 150.0
                // and the label "150.0积分".
                sum=0;
                selectId="";
                if (coupon.get(posion).isSelect()) {
                    coupon.get(posion).setSelect(false);
                } else {
                    coupon.get(posion).setSelect(true);
                }
                recyclerAdapter.notifyDataSetChanged();
                for (int i = 0; i < coupon.size(); i++) {
                    if (coupon.get(i).isSelect()){
                        sum+=coupon.get(i).getPoint();
                        int id = coupon.get(i).getId();
                        selectId+=id+",";

                    }
                }
                tvAlljifen.setText(sum+"积分");

            }
        }, new CommonRecyclerViewAdapter.ItemBinder<CoupConAll.DataBean.CouponBean>() {
            @Override
            public void bindData(CoupConAll.DataBean.CouponBean item, View childView) {
                TextView bt_usecard = (TextView) childView.findViewById(R.id.bt_usecard);
                TextView tv_price = (TextView) childView.findViewById(R.id.tv_price);
                TextView tvCardtype = (TextView) childView.findViewById(R.id.tv_card_type);
                // Picks the category label for couponType 1 to 4; any other value leaves the text
                // view as it was.
                if (item.getCouponType()==3){
                    tvCardtype.setText("旅游出行优惠券");
                }else if (item.getCouponType()==4){
                    tvCardtype.setText("旅游商城优惠券");
                }else if (item.getCouponType()==1){
                    tvCardtype.setText("城际出行优惠券");
                }else if (item.getCouponType()==2){
                    tvCardtype.setText("市内专车优惠券");
                }
                // Type 2 shows money times ten with 折, e.g. 0.8 becomes "8.0折"; type 1 shows money
                // unchanged with 元.
                if (item.getType()==2){
                    bt_usecard.setText(item.getMoney()*10.0+"折");
                }else if (item.getType()==1){
                    bt_usecard.setText(item.getMoney()+"元");
                }

                tv_price.setText(item.getPoint()+"积分");
                // Mirrors the item's flag on the row view so its selected state follows taps after
                // notifyDataSetChanged.
                if (item.isSelect()) {
                    childView.setSelected(true);
                } else {
                    childView.setSelected(false);
                }
            }
        });
        rcMyconcoup.setAdapter(recyclerAdapter);
        // Runs after setAdapter because the reply hands its list to recyclerAdapter.
        initCoupcon();

    }
    public  void initCoupcon(){
        // Network errors are ignored, leaving the current list and score on screen.
        ApiService.findExchangeCoupon(App.mUserInfoBean.getEmployee_id(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    CoupConAll couponBean = JsonUtils.jsonObject(response, CoupConAll.class);
                    if (couponBean != null && couponBean.getCode().equals("200") && couponBean.getData() != null) {
                        // A null or empty coupon list clears the adapter but leaves the coupon
                        // field at its previous value.
                        if (couponBean.getData().getCoupon() != null && couponBean.getData() != null && couponBean.getData().getCoupon().size() > 0) {
                            // The cast needs the parsed list to be an ArrayList; any other List
                            // type throws, is caught below, and leaves the screen unchanged.
                            coupon= (ArrayList<CoupConAll.DataBean.CouponBean>) couponBean.getData().getCoupon();
                            recyclerAdapter.setDataSource(coupon);
                        }else{
                            recyclerAdapter.setDataSource(null);
                        }
                        CoupConAll.DataBean data = couponBean.getData();
                        // A missing integral leaves the earlier score and its label in place.
                        if (data!=null&&data.getIntegral()!=null){
                            score = data.getIntegral().getScore();
                            tvMyjifen.setText(score +"积分");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
