/*
 * Lists the cancellation reasons fetched for a service and returns the chosen reason's id to the
 * caller in the "reson" extra. init reads serviceId from the intent, sets up a vertical
 * RecyclerView with a single-choice adapter, and then calls getReson, whose callback fills data.
 * Tapping a row stores its index in posi and marks only that row selected. The tv_finish click
 * then requires posi to be set before it returns RESULT_OK. Clicks on fl_back and tv_finish arrive
 * through onViewClicked.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.CancleResonBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class PassageCancleActivity extends MyBaseActivity{

    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcDrivering;
    TextView tvFinish;
    /**
     * Passed as the first argument of the reason-list request. It is null if the intent has no
     * "serviceId" extra.
     */
    private String serviceId;
    /**
     * Stays null until a response with code "200" and at least one reason arrives. The row-click
     * and finish handlers index into it.
     */
    private ArrayList<CancleResonBean.DataBean> data;
    private CommonRecyclerViewAdapter<CancleResonBean.DataBean> stringCommonRecyclerViewAdapter;
    /**
     * Index of the chosen reason in data. -1 means nothing is chosen yet, which keeps tv_finish
     * from returning a result.
     */
    private int posi = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_drivercancle_order;
    }

    @Override
    protected void init() {
        tvTitle.setText("取消原因");
        serviceId = getIntent().getStringExtra("serviceId");
        rcDrivering.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stringCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter<CancleResonBean.DataBean>(this, R.layout.item_cancle_reson,
                new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //全部设置不选择
                            for (CancleResonBean.DataBean bean:data){
                                bean.setSelect(false);
                            }
                            // Only the tapped row ends up selected: tapping row 2 after row 0
                            // leaves row 0 cleared. The list is then handed back to the adapter so
                            // that it can show the new flags.
                            data.get(position).setSelect(true);
                            stringCommonRecyclerViewAdapter.setDataSource(data);

                        posi = position;
                    }
                }, new CommonRecyclerViewAdapter.ItemBinder<CancleResonBean.DataBean>() {
            @Override
            public void bindData(CancleResonBean.DataBean itemData, View itemView) {
                TextView tvReason = itemView.findViewById(R.id.tv_reason);
                ImageView ivRight = itemView.findViewById(R.id.iv_right);
                // The selected state is set in both branches because RecyclerView reuses row
                // views. Setting it only when true would leave a stale selection on a recycled
                // row.
                if (itemData.isSelect()){
                    ivRight.setSelected(true);
                }else {
                    ivRight.setSelected(false);
                }
                tvReason.setText(itemData.getCauseType());

            }
        });
        rcDrivering.setAdapter(stringCommonRecyclerViewAdapter);
        getReson();
    }
    private void getReson() {
        // Requests the reason list for serviceId. A network error only shows a toast and leaves
        // the list as it was.
        ApiService.getCancleResonList(serviceId, "0", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PassageCancleActivity.this, "获取取消原因失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    CancleResonBean cancleResonBean = JsonUtils.jsonObject(response, CancleResonBean.class);
                    // Only code "200" with a non-empty list replaces data. Any other response
                    // changes nothing, and a parse failure or null code is caught and printed.
                    if (cancleResonBean!=null&&cancleResonBean.getCode().equals("200")){
                        if (cancleResonBean.getData() != null && cancleResonBean.getData().size() > 0) {
                            // The cast assumes the bean's list is an ArrayList. Any other List
                            // type throws ClassCastException, which the catch below handles.
                            data = (ArrayList<CancleResonBean.DataBean>) cancleResonBean.getData();
                            stringCommonRecyclerViewAdapter.setDataSource(data);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_finish:
                // posi stays -1 until a row is tapped, so this press shows a toast instead of
                // finishing.
                if (posi==-1){
                    Toast.makeText(this, "请选择取消原因!", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    // The reason id is turned into a String by concatenation, so it travels as a
                    // String extra.
                    intent.putExtra("reson", data.get(posi).getCancelReasonId()+"");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
