/*
 * Shows the signed-in user's shipping addresses in a vertical list and lets the user pick one,
 * edit one or add a new one. init builds the adapter whose item binder wires each row, then
 * getInfo fetches the list through ApiService and hands it to the adapter. onResume calls getInfo
 * again, so edits or additions made on the screens opened from here show up on return. Ticking a
 * row's checkbox hands that address back to the caller as the activity result and closes the
 * screen.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AddressBean;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ChoseShopAddressActivity extends MyBaseActivity {

    /**
     * These view fields are package-private so ChoseShopAddressActivity_ViewBinding can assign
     * them directly.
     */
    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcAddress;
    Button bt_address;
    private CommonRecyclerViewAdapter<AddressBean.DataBean> commentAdpter;
    /**
     * Holds the list from the most recent successful response, the same list object given to the
     * adapter.
     */
    private ArrayList<AddressBean.DataBean> data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choseshopaddress;
    }

    @Override
    protected void init() {
        tvTitle.setText("选择收货地址");
        rcAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdpter = new CommonRecyclerViewAdapter<AddressBean.DataBean>(this, R.layout.item_address, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        }, new CommonRecyclerViewAdapter.ItemBinder<AddressBean.DataBean>() {

            @Override
            public void bindData(final AddressBean.DataBean data, View view) {
                // Row views are looked up again on every bind call, and listeners are replaced
                // each time, so a recycled row always acts on the address it currently shows.
                LinearLayout alter_item = view.findViewById(R.id.alter_item);
                CheckBox cb_select = view.findViewById(R.id.cb_select);
                TextView tv_info = view.findViewById(R.id.tv_info);
                TextView tv_firstaddress = view.findViewById(R.id.tv_firstaddress);
                TextView address = view.findViewById(R.id.address);

                // Tapping the row body opens AlterShopAddressActivity with this address under the
                // "address" extra for editing; nothing is returned from it, and the refresh in
                // onResume picks up changes.
                alter_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), AlterShopAddressActivity.class);
                        intent.putExtra("address", data);
                        startActivity(intent);
                    }
                });

                // The default badge must be set both ways because rows are recycled; without the
                // GONE branch a row that once showed the default address would keep its badge.
                if (data.isIsDefault() == true) {
                    tv_firstaddress.setVisibility(View.VISIBLE);
                } else {
                    tv_firstaddress.setVisibility(View.GONE);
                }

                // The checkbox works as a select button: it puts the same "address" extra into a
                // RESULT_OK result and finishes, so the caller receives the address in
                // onActivityResult.
                cb_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("address", data);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                // Consignee and phone are joined with a single space on one line.
                tv_info.setText(data.getConsignee() + " " + data.getPhone());
                address.setText(data.getAddress());
            }
        });
        rcAddress.setAdapter(commentAdpter);

        getInfo();

    }

    private void getInfo() {
        // The query is keyed by the employee id of the user held in App.mUserInfoBean.
        ApiService.searchShopAddress(App.mUserInfoBean.getEmployee_id(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    AddressBean addr = JsonUtils.jsonObject(response, AddressBean.class);
                    // If the response can't be parsed or its code is anything but "200", null is
                    // handed to the adapter rather than leaving the previous rows on screen.
                    if (addr == null || !addr.getCode().equals("200")) {
                        commentAdpter.setDataSource(null);
                        return;
                    }
                    data = (ArrayList<AddressBean.DataBean>) addr.getData();
                    commentAdpter.setDataSource(data);

                } catch (Exception e) {
                    // A parse failure or a failed cast of the data list is only printed, and the
                    // adapter keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called through the binding's click listeners; the back frame closes the screen and
     * bt_address opens AddShopAddressActivity to create a new address.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.bt_address:
                startActivity(new Intent(ChoseShopAddressActivity.this, AddShopAddressActivity.class));
                break;
        }
    }

    /**
     * Reloading on every resume is what makes addresses added or edited on the screens launched
     * from here appear once this screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
    }
}
