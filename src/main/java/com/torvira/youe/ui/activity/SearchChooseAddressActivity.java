/*
 * Lets the user pick an address to save as home (state 1) or company (any other state), from a
 * list led by the current location and extended by search tips. getBundleExtras reads state,
 * addressId and cityCode, which initViewsAndEvents and the save calls use. Each non-empty edit of
 * the query asks InputTipTask for tips in cityCode, and onInputSuccess shows the current-location
 * row followed by those tips. Tapping a row adds a common address when addressId is 0 and modifies
 * that id otherwise. On success it posts event 1010 with the bean and closes through mHandler.
 */
package com.torvira.youe.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.okhttputils.ARequest;
import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.map.lib.InputTipTask;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址页面
 */

public class SearchChooseAddressActivity extends BaseMvpActivity implements OnItemClickListeners, InputTipTask.OnInputTipCompleteLisener {

    EditText etQuery;
    ImageView ivAddress;
    /**
     * 1 means home. Any other value, including the field's default 0, is treated as company for
     * the icon, title, name prefix and icon URL.
     */
    private int state;
    RecyclerView mRecyclerView;
    /**
     * Holds only the current-location row; tips are never added to it, so each search result
     * starts again from this single row.
     */
    private List<ChooseAddressBean> list = new ArrayList<>();
    private MyAdaper mAdapter;
    /**
     * 0 means create a new common address; any other value is the id to modify, sent as a string.
     */
    private int addressId;
    private String cityCode;

    /**
     * Sent with the saved address as its icon: home_addr_url when state is 1, company_addr_url
     * otherwise.
     */
    String home_addr_url = ARequest.at("http://203.0.113.10:8081/icon/choose_icon_home.png");
    String company_addr_url = ARequest.at("http://203.0.113.10:8081/icon/choose_icon_house.png");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Any exception in setup is printed and swallowed, so the screen can stay open without its
        // list or text listener.
        try {
            if (state == 1) {
                ivAddress.setImageResource(R.mipmap.thumbsup);
                initTitleLeftIVAndMidTv(R.string.home_address);
            } else {
                ivAddress.setImageResource(R.mipmap.icon_company);
                initTitleLeftIVAndMidTv(R.string.company_address);
            }
            initRecyclerView();
            setEditTextLinsener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEditTextLinsener() {
        etQuery.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field starts no search and leaves the last results on screen. Results
                // come back through onInputSuccess.
                if (editable.length() > 0) {
                    InputTipTask.getInstance(SearchChooseAddressActivity.this)
                            .searchTips(
                                    SearchChooseAddressActivity.this.getApplicationContext(),
                                    editable.toString(), cityCode
                            );
                }
            }
        });
    }

    private void initRecyclerView() {
        // The first row is the current location, taken from App's static fields. Its adCode comes
        // from App.area_id, so if that is empty, tapping this row is rejected by the adCode check.
        final ChooseAddressBean bean = new ChooseAddressBean();
        bean.setAddress(App.currentStreet);
        bean.setName(App.currentAddress);
        bean.setLon(App.currentLon);
        bean.setLat(App.currentLat);
        bean.setAdCode(App.area_id);
        list.add(bean);
        mAdapter = new MyAdaper(mContext, list, this);

        mAdapter.setDatas(list);
        setV7RecyclverView(mRecyclerView, mAdapter, true);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras fall back to home (1), a new address (0) and an empty city code.
        state = extras.getInt("address_state", 1);
        addressId = extras.getInt("addressId", 0);
        cityCode = extras.getString("cityCode", "");
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Builds a fresh list each time, so the current-location row stays first and earlier tips are
     * replaced, not appended. For example, 5 tips give 6 rows, with row 0 the current location.
     */
    @Override
    public void onInputSuccess(ArrayList<ChooseAddressBean> tips) {
        List<ChooseAddressBean> datas = new ArrayList<>();
        datas.addAll(list);
        datas.addAll(tips);
        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
    }

    class MyAdaper extends BaseRecyclerViewAdapter {

        public MyAdaper(Context context, List datas, OnItemClickListeners onItemClickListeners) {
            super(context, datas, onItemClickListeners);
        }

        @Override
        protected int getItemLayout(int position) {
            return R.layout.item_edit_shoucang_address;
        }

        @Override
        protected void bindData(ViewHolder holder, int position, Object item) {
            // Reads the row from the adapter's data by position and then casts it, so every item
            // must be a ChooseAddressBean.
            ChooseAddressBean item1 = (ChooseAddressBean) mDatas.get(position);

            TextView tvName = (TextView) holder.getView(R.id.tv_address_name);
            TextView tvDetails = (TextView) holder.getView(R.id.tv_details);

            // A null name or address clears the text, so a recycled row shows nothing from the
            // item it last showed.
            if (item1.getName() != null) {

                tvName.setText(item1.getName());
            } else {
                tvName.setText("");
            }
            if (item1.getAddress() != null) {
                tvDetails.setText(item1.getAddress());
            } else {
                tvDetails.setText("");
            }

        }
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        ChooseAddressBean bean = (ChooseAddressBean) data;
        // The choice between creating and modifying depends only on addressId, not on the tapped
        // row.
        if (addressId == 0) {
            addAddress(bean);


        } else {
            nodifyAddress(bean);
        }

    }

    /**
     * Event code 1010 carries the chosen bean on the default EventBus. Message 100 is then queued
     * so that the keyboard is hidden and the activity finished on a later pass of the main loop.
     */
    private void postEvent(ChooseAddressBean bean) {
        EventCenter<ChooseAddressBean> center = new EventCenter<>(1010, bean);
        EventBus.getDefault().post(center);
        mHandler.sendEmptyMessage(100);
    }

    /**
     * Reacts only to message 100; any other message code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 100) {
                hintKbTwo();
                finish();
            }
        }
    };

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no active input method or no focused view there is no window token to hide the
        // keyboard from, so nothing is done.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * 添加常用地址
     *
     * @param mAddressBean
     */
    private void addAddress(final ChooseAddressBean mAddressBean) {

        // A row without an adCode cannot be saved. An add also needs App.mUserInfoBean for the
        // employee id, and without it the user is told to go back.
        if (TextUtils.isEmpty(mAddressBean.getAdCode()) || mAddressBean.getAdCode() == null) {
            tip("你选择的地址不规范,请重新选择后再添加");
        } else {
            if (App.mUserInfoBean == null) {
                tip("用户信息获取失败，请返回首页重新进入");
                return;
            }
            showL();

            // The name is the prefix, the place name and the city joined by underscores. For
            // example, state 1 with name "Mall" and cityName "Town" sends "家_Mall_Town". The
            // loading indicator shown above is hidden in both callbacks.
            addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().addCommonAddress(App.mUserInfoBean.getEmployee_id(), (state == 1 ? "家_" : "公司_") + mAddressBean.getName() + "_" + mAddressBean.cityName, mAddressBean.getAddress(), state == 1 ? home_addr_url : company_addr_url, mAddressBean.getLon(), mAddressBean.getLat(), mAddressBean.getAdCode()), new RxSubscriber<Object>(mContext) {

                @Override
                protected void _onNext(Object list) {
                    hideL();
                    tip(R.string.add_success);
                    postEvent(mAddressBean);
                }

                @Override
                protected void _onError(String message) {
                    hideL();
                    // A failure is only logged, with no tip, and the screen stays open so another
                    // row can be tried.
                    TLog.e("TAG", "AddCommonAddress :" + message);
                }
            }));
        }

    }

    /**
     * 修改常用地址
     *
     * @param mAddressBean
     */
    private void nodifyAddress(final ChooseAddressBean mAddressBean) {
        // Same adCode check as addAddress, but no user-info check, because the update is keyed by
        // addressId.
        if (mAddressBean.getAdCode() == null || TextUtils.isEmpty(mAddressBean.getAdCode())) {
            tip("你选择的地址不规范,请重新选择后再添加");
            return;
        }
        showL();
        // Sends the same fields as an add, with addressId as a string in place of the employee id.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().modifyCommonAddress(addressId + "", (state == 1 ? "家_" : "公司_") + mAddressBean.getName() + "_" + mAddressBean.cityName, mAddressBean.getAddress(), state == 1 ? home_addr_url : company_addr_url, mAddressBean.getLon(), mAddressBean.getLat(), mAddressBean.getAdCode()), new RxSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(Object result) {
                hideL();
                tip(R.string.modify_success);
                postEvent(mAddressBean);

            }

            @Override
            protected void _onError(String message) {
                hideL();
                TLog.e("TAG", "错误信息 :" + message);

            }
        }));
    }
}
