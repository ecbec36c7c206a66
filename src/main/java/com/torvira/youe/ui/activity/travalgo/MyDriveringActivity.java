/*
 * Shows the signed-in user's trip orders in a vertical list and opens a detail screen that depends
 * on each order's status. init registers with EventBus, wires the back button and builds the
 * adapter with a click handler and a row binder. onResume requests the order list for
 * App.mUserInfoBean's employee id, stores it in data and hands it to the adapter, or shows the
 * empty-state layout instead. The click handler reads from the same data list the adapter was
 * given, so a position maps to the same order in both.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.api.MyOrderListBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDriveringActivity extends MyBaseActivity {


    /**
     * View fields are filled by MyDriveringActivity_ViewBinding, which also attaches a debounced
     * click listener on flBack that calls onViewClicked.
     */
    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcDrivering;
    /**
     * Built once in init and refilled from onResume each time a non-empty list arrives.
     */
    private CommonRecyclerViewAdapter<MyOrderListBean.DataBean> stringCommonRecyclerViewAdapter;
    /**
     * Latest order list from the server; it stays null until the first successful response, and
     * onItemClick indexes into it by adapter position.
     */
    private ArrayList<MyOrderListBean.DataBean> data;
    /**
     * Empty-state layout, shown in place of rcDrivering when the request fails, the list is empty
     * or the response cannot be parsed.
     */
    AutoLinearLayout mTxtNoData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydrivering;
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy, so the bus does not keep holding this activity
        // after it is destroyed.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的行程");
        flBack.setOnClickListener(view -> {
            finish();
        });
        rcDrivering.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter takes the row layout, a click listener that routes to a detail screen and a
        // binder that fills each row.
        stringCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter<>(this, R.layout.item_mydrivering, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Order status picks the screen: 4 goes to FinishOrderActivity, 5 to
                // MyDriveringCanclesActivity, 2 or 3 to WaitForOrderActivity with type "2", and 0
                // or 1 to WaitForOrderActivity with type "1". Any other status only makes the
                // sticky post below.
                int orderstate = data.get(position).getOrderStatus();
                int useType = data.get(position).getUseType();
                int carType = data.get(position).getCarType();
                // Pass the order's use type and car type on to the next screen
                EventBusCarrier eventBusCarrier = new EventBusCarrier();
                // Posted sticky, so a subscriber that registers after this click still receives
                // the last carrier; useType 1 with carType 2 gives the object "1,2".
                eventBusCarrier.setEventType("0x44");
                eventBusCarrier.setObject(useType + "," + carType);
                EventBus.getDefault().postSticky(eventBusCarrier);
                // Paid and unpaid completed orders both open FinishOrderActivity with the same
                // extras, except that only the paid branch adds type "1".
                if (orderstate == 4) {
                    if (data.get(position).isPayStatus()) {
                        Intent intent = new Intent(getApplicationContext(), FinishOrderActivity.class);
                        intent.putExtra("trpid", data.get(position).getTripOrderId() + "");
                        intent.putExtra("startPoint", data.get(position).getStartPoint());
                        intent.putExtra("serviceId", data.get(position).getServiceTypeId() + "");
                        // Service type 4 has no separate destination, so the start point is sent
                        // as endPoint, and a text extra joins the appointment time with the day
                        // count, for example days 3 ending in "包车3天".
                        if (data.get(position).getServiceTypeId() == 4) {
                            intent.putExtra("endPoint", data.get(position).getStartPoint());
                            intent.putExtra("text", data.get(position).getAppointmentTime() + "用车" + ",包车" + data.get(position).getDays() + "天");
                        } else {
                            intent.putExtra("endPoint", data.get(position).getEndPoint());
                        }
                        // Numeric values are sent as strings by appending "", so the receiving
                        // screen must read them with getStringExtra.
                        intent.putExtra("price", data.get(position).getFavourablePrice() + "");
                        intent.putExtra("coupPrice", data.get(position).getCouponPrice() + "");
                        intent.putExtra("type", "1");
                        intent.putExtra("isEvaluate", data.get(position).getIsEvaluate() + "");


                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyDriveringActivity.this, FinishOrderActivity.class);
                        intent.putExtra("serviceId", data.get(position).getServiceTypeId() + "");
                        intent.putExtra("trpid", data.get(position).getTripOrderId() + "");
                        intent.putExtra("startPoint", data.get(position).getStartPoint());
                        if (data.get(position).getServiceTypeId() == 4) {
                            intent.putExtra("endPoint", data.get(position).getStartPoint());
                            intent.putExtra("text", data.get(position).getAppointmentTime() + "用车" + ",包车" + data.get(position).getDays() + "天");
                        } else {
                            intent.putExtra("endPoint", data.get(position).getEndPoint());
                        }
                        intent.putExtra("price", data.get(position).getFavourablePrice() + "");
                        intent.putExtra("coupPrice", data.get(position).getCouponPrice() + "");
                        intent.putExtra("isEvaluate", data.get(position).getIsEvaluate() + "");

                        startActivity(intent);
                    }

                } else if (orderstate == 5) {
                    Intent intent = new Intent(MyDriveringActivity.this, MyDriveringCanclesActivity.class);
                    // This screen uses the keys "trpId" and "startP", unlike "trpid" and
                    // "startPoint" for FinishOrderActivity; each receiver reads its own key names.
                    intent.putExtra("trpId", data.get(position).getTripOrderId() + "");
                    intent.putExtra("startP", data.get(position).getStartPoint());
                    intent.putExtra("serviceId", data.get(position).getServiceTypeId() + "");
                    if (data.get(position).getServiceTypeId() == 4) {
                        intent.putExtra("endPoint", data.get(position).getStartPoint());
                        intent.putExtra("text", data.get(position).getAppointmentTime() + "用车" + ",包车" + data.get(position).getDays() + "天");
                    } else {
                        intent.putExtra("endPoint", data.get(position).getEndPoint());
                    }
                    startActivity(intent);
                } else if (orderstate == 3 || orderstate == 2) {
                    Intent intent = new Intent(getApplicationContext(), WaitForOrderActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("tripId", data.get(position).getTripOrderId() + "");
                    intent.putExtra("serviceId", data.get(position).getServiceTypeId() + "");
                    intent.putExtra("startPoint", data.get(position).getStartPoint());
                    if (data.get(position).getServiceTypeId() == 4) {
                        intent.putExtra("endPoint", data.get(position).getStartPoint());
                        intent.putExtra("text", data.get(position).getAppointmentTime() + "用车" + ",包车" + data.get(position).getDays() + "天");
                    } else {
                        intent.putExtra("endPoint", data.get(position).getEndPoint());
                    }
                    // Passed along so the receiving screen can tell status 2 from status 3, which
                    // share type "2".
                    intent.putExtra("orderstate", orderstate + "");
                    startActivity(intent);
                } else if (orderstate == 1 || orderstate == 0) {
                    Intent intent = new Intent(getApplicationContext(), WaitForOrderActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("tripId", data.get(position).getTripOrderId() + "");
                    intent.putExtra("serviceId", data.get(position).getServiceTypeId() + "");
                    intent.putExtra("startPoint", data.get(position).getStartPoint());
                    if (data.get(position).getServiceTypeId() == 4) {
                        intent.putExtra("text", data.get(position).getAppointmentTime() + "用车" + ",包车" + data.get(position).getDays() + "天");
                        intent.putExtra("endPoint", data.get(position).getStartPoint());
                    } else {
                        intent.putExtra("endPoint", data.get(position).getEndPoint());
                    }
                    startActivity(intent);
                }
            }

        }, new CommonRecyclerViewAdapter.ItemBinder<MyOrderListBean.DataBean>() {
            @Override
            public void bindData(MyOrderListBean.DataBean data, View convertView) {
                // The row's six text views are looked up on every bind.
                TextView tvp1 = convertView.findViewById(R.id.tvp1);
                TextView tvp2 = convertView.findViewById(R.id.tvp2);
                TextView tvp3 = convertView.findViewById(R.id.tvp3);
                TextView tvp4 = convertView.findViewById(R.id.tvp4);
                TextView tvp5 = convertView.findViewById(R.id.tvp5);
                TextView tvp6 = convertView.findViewById(R.id.tvp6);
                // A use type of 0 selects the shared-ride label and any other value the charter
                // label; service types 1 to 3 each have their own pair.
                String userType = data.getUseType() + "";
                if (data.getServiceTypeId() == 1) {
                    if (userType.equals("0")) {
                        tvp1.setText("旅游出行·接送机·拼车");
                    } else {
                        tvp1.setText("旅游出行·接送机·包车");
                    }
                } else if (data.getServiceTypeId() == 2) {
                    if (userType.equals("0")) {
                        tvp1.setText("旅游出行·自由出行·拼车");
                    } else {

                        tvp1.setText("旅游出行·自由出行·包车");
                    }
                } else if (data.getServiceTypeId() == 3) {
                    if (userType.equals("0")) {
                        tvp1.setText("旅游出行·旅游专线·拼车");
                    } else {
                        tvp1.setText("旅游出行·旅游专线·包车");
                    }

                } else if (data.getServiceTypeId() == 4) {
                    tvp1.setText("定制包车");
                    // For service type 4 the label comes from the car type: 1 and 2 have their own
                    // labels, and every other value falls to the minibus label.
                    if (data.getCarType() == 1) {
                        tvp1.setText("旅游出行·定制包车·舒适型");
                    } else if (data.getCarType() == 2) {
                        tvp1.setText("旅游出行·定制包车·商务型");
                    } else {
                        tvp1.setText("旅游出行·定制包车·小型巴士");
                    }

                }

                // Cleared first because rows are reused, so statuses other than 4 do not keep the
                // price or prompt text from an earlier order.
                tvp6.setText("");
                // Completed orders: if paid, not yet rated (isEvaluate 0) shows a rating prompt
                // and rated shows the price plus "元", both in green; if unpaid, a red unpaid label
                // is shown.
                if (data.getOrderStatus() == 4) {
                    if (data.isPayStatus()) {
                        tvp2.setText("已完成");
                        if (data.getIsEvaluate() == 0) {
                            tvp6.setText("待评价");
                        } else {
                            tvp6.setText(data.getFavourablePrice() + "元");
                        }
                        tvp6.setTextColor(Color.parseColor("#388E3C"));
                    } else {
                        tvp2.setText("已完成");
                        tvp6.setText("未支付");
                        tvp6.setTextColor(Color.parseColor("#E01B1B"));
                    }

                } else if (data.getOrderStatus() == 5) {
                    tvp2.setText("已取消");
                    tvp6.setText("");
                } else if (data.getOrderStatus() == 2) {
                    tvp2.setText("待接驾");
                } else if (data.getOrderStatus() == 3) {
                    tvp2.setText("行程中");
                } else if (data.getOrderStatus() == 0 || data.getOrderStatus() == 1) {
                    tvp2.setText("待接单");
                }
                // Falls back to the creation date when the order time is null.
                if (data.getOrderTime() != null) {
                    tvp3.setText(data.getOrderTime());
                } else {
                    tvp3.setText(data.getCreateDate());
                }
                tvp4.setText(data.getStartAddress());
                // INVISIBLE rather than GONE keeps the end-address line's space, so type-4 rows
                // stay the same height as the others.
                if (data.getServiceTypeId() == 4) {
                    tvp5.setVisibility(View.INVISIBLE);
                } else {
                    tvp5.setVisibility(View.VISIBLE);
                    tvp5.setText(data.getEndAddress());
                }
            }
        });

        rcDrivering.setAdapter(stringCommonRecyclerViewAdapter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, ending the registration made in init.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so returning from a detail screen reloads the list with any
        // status changes.
        ApiService.getOrderList(App.mUserInfoBean.getEmployee_id(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows a toast and swaps the list for the empty-state layout.
                Toast.makeText(MyDriveringActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                mTxtNoData.setVisibility(View.VISIBLE);
                rcDrivering.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    MyOrderListBean myOrderListBean = JsonUtils.jsonObject(response, MyOrderListBean.class);
                    // Only code "200" updates the screen; a parsed response with another code
                    // leaves the views as they were.
                    if (myOrderListBean != null && myOrderListBean.getCode().equals("200")) {
                        if (myOrderListBean.getData() != null && myOrderListBean.getData().size() > 0) {
                            mTxtNoData.setVisibility(View.GONE);
                            rcDrivering.setVisibility(View.VISIBLE);
                            // The cast expects getData to return an ArrayList; any other list type
                            // throws here, and the catch below shows the empty state.
                            data = (ArrayList<MyOrderListBean.DataBean>) myOrderListBean.getData();
                            stringCommonRecyclerViewAdapter.setDataSource(data);
                        } else {
                            mTxtNoData.setVisibility(View.VISIBLE);
                            rcDrivering.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or cast failure hides the list and shows the empty-state layout.
                    mTxtNoData.setVisibility(View.VISIBLE);
                    rcDrivering.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Target of the debounced fl_back click listener set up in MyDriveringActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }
}
