/*
 * Lists the coupons the server returns for the signed-in user and the order total passed in the
 * "allprice" extra, and lets the user apply one. Each row's button posts an EventBusCarrier with
 * event type "56" on the default EventBus, holding the coupon's fields as one comma-joined string,
 * then closes the screen. A caller must be subscribed to the default EventBus to learn the choice,
 * since no activity result is set. The list is requested once, in init.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.api.MyCoupconBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyCouponActivity extends MyBaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcMyconcoup;
    private CommonRecyclerViewAdapter<MyCoupconBean.DataBean> stringCommonRecyclerViewAdapter;
    /**
     * Order total read from the launching intent and passed unchanged to findMyCoupon;
     * getStringExtra gives null when the extra is absent.
     */
    private String allprice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycoupcon;
    }

    /**
     * Reached through MyCouponActivity_ViewBinding's listener on the back frame, the only view it
     * handles.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    public void init() {
        tvTitle.setText("我的优惠券");
        Intent intent = getIntent();
        // Read before the request below, which sends it to the server.
        allprice = intent.getStringExtra("allprice");
        rcMyconcoup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stringCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter<MyCoupconBean.DataBean>(this, R.layout.item_mycoupcon, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<MyCoupconBean.DataBean>() {
            @Override
            public void bindData(final MyCoupconBean.DataBean data, View view) {
                TextView tv_price = view.findViewById(R.id.tv_price);
                TextView tv_card_type = view.findViewById(R.id.tv_card_type);
                Button bt_usecard = view.findViewById(R.id.bt_usecard);
                bt_usecard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusCarrier eventCarrier = new EventBusCarrier();
                        eventCarrier.setEventType("56");
                        // Fields are joined in the order id, name, type, money, mj_money; for
                        // example id 7, name "A", type 2, money 0.8 and mj_money 50 give
                        // "7,A,2,0.8,50".
                        eventCarrier.setObject(data.getId() + "," + data.getName() + "," + data.getType() + "," + data.getMoney()+","+data.getMj_money());
                        EventBus.getDefault().post(eventCarrier);
                        finish();
                    }
                });
                // Type 1 shows money as an amount with the 元 suffix; type 2 shows money times 10.0
                // with the 折 suffix, so money 0.8 is shown as "8.0折".
                if (data.getType() == 1) {
                    tv_price.setText(data.getMoney() + "元");

                } else if (data.getType() == 2) {
                    tv_price.setText(data.getMoney() * 10.0 + "折");
                }
                // couponType values 1 to 4 each select a fixed label naming the service the coupon
                // belongs to.
                if (data.getCouponType() == 3) {
                    tv_card_type.setText("旅游出行优惠券");
                } else if (data.getCouponType() == 4) {
                    tv_card_type.setText("旅游商城优惠券");
                }else if (data.getCouponType() == 1) {
                    tv_card_type.setText("城际出行优惠券");
                }else if (data.getCouponType() == 2) {
                    tv_card_type.setText("市内专车优惠券");
                }
            }
        });
        rcMyconcoup.setAdapter(stringCommonRecyclerViewAdapter);

        // The employee id comes from App.getInstance().mUserInfoBean, and allprice is sent as read
        // from the intent.
        ApiService.findMyCoupon(App.getInstance().mUserInfoBean.getEmployee_id(), allprice, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    MyCoupconBean myCoupconBean = JsonUtils.jsonObject(response, MyCoupconBean.class);
                    // An unparseable response, a code other than "200" or a null data list each
                    // leave the list as it was, with no message shown.
                    if (myCoupconBean == null || !myCoupconBean.getCode().equals("200")) {
                        return;
                    }
                    if (myCoupconBean.getData() == null) {
                        return;
                    }
                    List<MyCoupconBean.DataBean> dataList = myCoupconBean.getData();
                    // The list is cast to ArrayList because setDataSource takes that type; an
                    // exception from the cast is caught and printed below.
                    stringCommonRecyclerViewAdapter.setDataSource((ArrayList<MyCoupconBean.DataBean>) dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
