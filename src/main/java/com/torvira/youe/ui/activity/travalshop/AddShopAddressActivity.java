/*
 * Collects a recipient name, phone, detail address, default flag and region, checks them, and
 * submits them through ApiService.addShopAddress. The region comes from a bottom popup that walks
 * province, city and area lists. Each list is fetched with its parent's id and shown by swapping
 * adapters on one RecyclerView. The picker writes name1 to name3 and area_id into fields that the
 * label and the save path later read. The binding class assigns the view fields and routes clicks
 * on back, region and save to onViewClicked.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.utils.CheckUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.BaseCode;
import com.torvira.youe.api.ProviceBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AddShopAddressActivity extends MyBaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    EditText etGetname;
    EditText etGetphone;
    TextView tvChoseCity;
    EditText etDetailAddress;
    CheckBox cbAddress;
    Button btSave;
    RelativeLayout parentView;
    /**
     * Id of the chosen region as a string. Save refuses to submit while it still holds its initial
     * value, and opening the picker again does not reset it.
     */
    private String area_id="";

    @Override
    protected void init() {
        // iv_check is looked up directly because the binding class does not bind it, and it is
        // hidden on this screen.
        tvTitle.setText("新增收货地址");
        ((TextView)findViewById(R.id.iv_check)).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addshopaddress;
    }

    /**
     * Called by the binding's debounced listeners. Each tap on tv_chose_city builds a new popup
     * and fetches the provinces again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_chose_city:
                showShopDialog();
                break;
            case R.id.bt_save:
                // Checks run in a fixed order: name, phone, detail address, region. The first
                // failure returns, so only one problem is reported per tap.
                if(etGetname.getText().toString().trim().equals("")){
                    Toast.makeText(this,"请输入收货人姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                // A false from checkMobile stops the save without any toast from this method.
                if(!CheckUtils.checkMobile(getApplicationContext(),etGetphone.getText().toString().trim())){
                    return;
                }
                if(etDetailAddress.getText().toString().trim().equals("")){
                    Toast.makeText(this,"请输入详细地址",Toast.LENGTH_SHORT).show();
                    return;
                }
                // area_id is set only when the picker's choice ends (an area, or a city without
                // areas), together with the region label.
                if(area_id.equals("")){
                    Toast.makeText(this,"请选择地区",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Name, phone and detail address are read and trimmed again here. The default flag
                // is sent as "1" when the box is checked and "0" otherwise, and the employee id
                // comes from the user held in App.
                ApiService.addShopAddress(App.mUserInfoBean.getEmployee_id(), etDetailAddress.getText().toString().trim(), cbAddress.isChecked() ? "1" : "0", etGetname.getText().toString().trim(), etGetphone.getText().toString().trim(), area_id, "", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Success means the reply's code is "200". Any other
                        // reply, or an error, leaves the screen open with no message.
                        BaseCode reply = JsonUtils.jsonObject(response, BaseCode.class);
                        if (reply != null && "200".equals(reply.getCode())) {
                            Toast.makeText(AddShopAddressActivity.this, "添加成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Replaced on each showShopDialog call. The item listeners dismiss whichever popup is current.
     */
    ShopPopUpwindow shopPopUpwindow;
    /**
     * Province, city and area names. They are joined with no separator for the label, so "A", "B",
     * "C" shows as "ABC".
     */
    private String name1;
    private String name2;
    private String name3;
    /**
     * Last list loaded for each level. Item clicks index into these with the tapped position, so
     * each list must match the adapter showing it.
     */
    private ArrayList<ProviceBean.DataBean> dataProvice;
    /**
     * Province, city and area adapters. All three share the popup's one RecyclerView, and only one
     * is attached at a time.
     */
    private CommonRecyclerViewAdapter<ProviceBean.DataBean> commentAdpter, commentAdpterTw0, commentAdpterThire;
    private ArrayList<ProviceBean.DataBean> dataArea;
    private ArrayList<ProviceBean.DataBean> dataThired;

    /**
     * Builds the popup and all three adapters, attaches the province adapter, starts the province
     * request and shows the popup. The popup appears at once, and its list fills when the reply
     * arrives.
     */
    public void showShopDialog() {

        shopPopUpwindow = new ShopPopUpwindow(this, R.layout.pop_city_chose);
        View contentView = shopPopUpwindow.getContentView();
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        final TextView tvPro = contentView.findViewById(R.id.tv_pro);
        TextView tvCity = contentView.findViewById(R.id.tv_city);
        TextView tvArea = contentView.findViewById(R.id.tv_area);
        RecyclerView recyclerView = contentView.findViewById(R.id.rc_pro);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPopUpwindow.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Third level: picking an area completes the choice. The label joins the names stored at
        // the first two levels.
        commentAdpterThire = new CommonRecyclerViewAdapter<>(getApplicationContext(), R.layout.item_prov, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                name3 = dataThired.get(position).getName();
                area_id = dataThired.get(position).getId() + "";
                tvChoseCity.setText(name1 + name2 + name3);
                shopPopUpwindow.dismiss();
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<ProviceBean.DataBean>() {
            @Override
            public void bindData(ProviceBean.DataBean item, View view) {
                TextView tvCity = view.findViewById(R.id.tv_city);
                tvCity.setText(item.getName());
            }
        });
        // Second level: if the city has no sub-areas, the label is province + city, the popup
        // closes, and the city id becomes area_id, which is what gets saved.
        commentAdpterTw0 = new CommonRecyclerViewAdapter<>(getApplicationContext(), R.layout.item_prov, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                name2 = dataArea.get(position).getName();
                //弹出第三层地址
                ApiService.findArea(dataArea.get(position).getId() + "", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ProviceBean providceBean = JsonUtils.jsonObject(response, ProviceBean.class);
                            // A reply whose code is not "200" leaves the city list showing. Parse
                            // or cast failures go to the catch and are only printed.
                            if (providceBean != null && providceBean.getCode().equals("200")) {
                                if (providceBean.getData() != null && providceBean.getData().size() > 0) {
                                    //弹出第三层地址
                                    dataThired = (ArrayList<ProviceBean.DataBean>) providceBean.getData();
                                    recyclerView.setAdapter(commentAdpterThire);
                                    commentAdpterThire.setDataSource(dataThired);
                                }else{
                                    area_id = dataArea.get(position).getId() + "";
                                    tvChoseCity.setText(name1 + name2);
                                    shopPopUpwindow.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<ProviceBean.DataBean>() {
            @Override
            public void bindData(ProviceBean.DataBean item, View view) {
                TextView tvCity = view.findViewById(R.id.tv_city);
                tvCity.setText(item.getName());
            }
        });
        // First level: shows the province's name in the header. If the province returns no
        // cities, the province list stays on screen.
        commentAdpter = new CommonRecyclerViewAdapter<>(getApplicationContext(), R.layout.item_prov, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //弹出第一层级
                name1 = dataProvice.get(position).getName();
                tvPro.setText(name1);
                // Requests the cities of the tapped province by its id.
                ApiService.findArea(dataProvice.get(position).getId() + "", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ProviceBean providceBean = JsonUtils.jsonObject(response, ProviceBean.class);
                            if (providceBean != null && providceBean.getCode().equals("200")) {
                                if (providceBean.getData() != null && providceBean.getData().size() > 0) {
                                    //弹出第二层地址
                                    dataArea = (ArrayList<ProviceBean.DataBean>) providceBean.getData();
                                    recyclerView.setAdapter(commentAdpterTw0);
                                    commentAdpterTw0.setDataSource(dataArea);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }, new CommonRecyclerViewAdapter.ItemBinder<ProviceBean.DataBean>() {
            @Override
            public void bindData(ProviceBean.DataBean item, View view) {
                TextView tvCity = view.findViewById(R.id.tv_city);
                tvCity.setText(item.getName());
            }
        });
        recyclerView.setAdapter(commentAdpter);
        // Tapping the province header returns to the province list. It does nothing until
        // provinces have loaded.
        tvPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataProvice != null && dataProvice.size() > 0) {
                    recyclerView.setAdapter(commentAdpter);
                    commentAdpter.setDataSource(dataProvice);
                }
            }
        });
        // The province adapter is already attached, so setDataSource fills the visible list
        // directly. An empty or failed reply leaves the popup blank.
        ApiService.findProvience( new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {

                try {
                    ProviceBean providceBean = JsonUtils.jsonObject(s, ProviceBean.class);
                    if (providceBean != null && providceBean.getCode().equals("200")) {
                        if (providceBean.getData() != null && providceBean.getData().size() > 0) {
                            dataProvice = (ArrayList<ProviceBean.DataBean>) providceBean.getData();
                            commentAdpter.setDataSource(dataProvice);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // parentView, the root layout bound by the binding class, is the anchor for the popup.
        shopPopUpwindow.showAtBottom1(parentView);
    }
}
