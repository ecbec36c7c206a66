/*
 * Lists the trips returned by getXckpList for the user's employee id, lets the user pick some of
 * them, shows their running total and hands the picked trips to SpecialOpenBillActivity. Each
 * onResume reloads the list from the server, sorts it newest first and resets the select-all
 * state. The adapter draws each OpenBillListBean with its selected flag. Row taps and the
 * select-all icon both edit those flags, keep checkAll and the header icon in step, refresh the
 * adapter and recompute the total through upDateTotalPrice. next then packs the selected beans and
 * the displayed total into a bundle.
 */
package com.torvira.youe.citycar.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.OpenBillListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

public class SpecialBillAndReimActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_gou)
    ImageView mImageView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_specialBillNoData)
    AutoLinearLayout ll_specialBillNoData;
    @BindView(R.id.rl_specialBill)
    AutoRelativeLayout rl_specialBill;

    private CommonAdapter<OpenBillListBean> adapter;
    private int countIsSelected;
    /**
     * True while the header select-all icon is on. onClick toggles it, onItemClick sets it when
     * the last unpicked row is picked and clears it when any row is unpicked, and onResume resets
     * it.
     */
    private boolean checkAll = false;
    /**
     * Holds the result of the all-selected scan in onItemClick and is read only right after that
     * scan sets it.
     */
    private Boolean isCheckAll = true;
    private ArrayList<OpenBillListBean> list = new ArrayList<>();
    /**
     * Parses order_time for the sort in getXckpList, and a time in any other pattern fails to
     * parse and is treated like a missing time.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void initViewsAndEvents() {
        // The adapter is built before the item listener is attached, so an exception here is only
        // printed and skips attaching the listener.
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTv(R.string.bill_reim);
        try {
            setadapters();
            lv.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setadapters() {
        adapter = new CommonAdapter<OpenBillListBean>(this, R.layout.item_bill_reim, list) {
            @Override
            protected void convert(ViewHolder holder, OpenBillListBean list, int position) {
                ImageView imageView = holder.getView(R.id.iv_gou);
                if (null != list.getOrder_time()) {
                    holder.setText(R.id.tv_time, list.getOrder_time());
                }
                if (null != list.getUp_addr()) {
                    holder.setText(R.id.start_address, list.getUp_addr());
                }
                if (null != list.getDown_addr()) {
                    holder.setText(R.id.end_address, list.getDown_addr());
                }
                holder.setText(R.id.price, list.getPay_money() + "");
                // The row icon mirrors the bean's selected flag, so a flag change shows only after
                // notifyDataSetChanged.
                imageView.setSelected(list.isSelected());
            }
        };

        lv.setAdapter(adapter);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_bill_and_reim;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
    protected void onResume() {
        // Runs on every return to the screen, so the list is refetched and the select-all flag,
        // header icon and total text start cleared. The total shows an empty string until the next
        // selection change.
        super.onResume();
        getXckpList();
        checkAll = false;
        mImageView.setSelected(false);
        tvPrice.setText("");
    }

    /***
     * 获取可开票列表
     */
    private void getXckpList() {
        // Shows the loading indicator and then requests the list for the employee id with the
        // fixed argument 2. addSubscribe keeps the subscription with the activity, matching the
        // unSubscribe call in onDestroy.
        showL();
        Logger.d("id=" + App.getInstance().mUserInfoBean.getEmployee_id());
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getXckpList(App.getInstance().mUserInfoBean.getEmployee_id(), 2),
                new RxSubscriber<List<OpenBillListBean>>(mContext) {
                    @Override
                    protected void _onNext(List<OpenBillListBean> t) {
                        hideL();
                        // Old rows are dropped before the result is checked, so an empty result
                        // also empties list, and the no-data layout replaces the list container.
                        list.clear();
                        if (t.size() > 0) {
                            ll_specialBillNoData.setVisibility(View.GONE);
                            rl_specialBill.setVisibility(View.VISIBLE);
                            list.addAll(t);
                            // Sorts newest first. Rows whose order_time is null or unparsable
                            // compare as smaller and go to the front, and two such rows count as
                            // equal. For two times on the same day, 10:15 against 09:30,
                            // d2.compareTo(d1) is positive for the 09:30 row, so 10:15 comes
                            // first.
                            Collections.sort(list, new Comparator<OpenBillListBean>() {
                                // Returns the parsed order time, or null for a null bean, a null
                                // time or a parse failure.
                                private Date getBirthday(OpenBillListBean s){
                                    if (s == null || s.getOrder_time() == null) return null;
                                    try {
                                        return sdf.parse(s.getOrder_time());
                                    }catch (ParseException e){}
                                    return null;
                                }
                                @Override
                                public int compare(OpenBillListBean o1, OpenBillListBean o2) {
                                    Date d1 = getBirthday(o1);
                                    Date d2 = getBirthday(o2);
                                    if(d1 == null && d2 == null) return 0; //d1，d2都是null
                                    else if(d1 == null && d2 != null) return -1;
                                    else if(d1 != null && d2 == null) return 1;
                                    else return d2.compareTo(d1);
                                }
                            });
                            adapter.notifyDataSetChanged();
                        } else {
                            ll_specialBillNoData.setVisibility(View.VISIBLE);
                            rl_specialBill.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ll_specialBillNoData.setVisibility(View.VISIBLE);
                        rl_specialBill.setVisibility(View.GONE);
                        hideL();
                        tip(message);
                    }
                }
        ));
    }

    @OnClick({R.id.iv_gou, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gou:
                try {
                    // Select-all flips checkAll and copies the new state to every bean. A header
                    // tap after only some rows were picked selects them all, and a tap after all
                    // were picked clears them all.
                    if (checkAll == false) {
                        checkAll = true;
                        mImageView.setSelected(true);
                        for (OpenBillListBean b : list) {
                            b.setSelected(true);
                        }
                    } else {
                        checkAll = false;
                        mImageView.setSelected(false);
                        for (OpenBillListBean b : list) {
                            b.setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The adapter refresh redraws the row icons, and the total is then recomputed
                    // from the new flags.
                    upDateTotalPrice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.next:
                next();
                break;
        }
    }

    /**
     * Collects the selected beans in list order, and with none selected it shows a tip and stays
     * on this screen.
     */
    private void next() {
        List<OpenBillListBean> xckp = new ArrayList<OpenBillListBean>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                xckp.add(list.get(i));
            }
        }
        if (xckp.size() == 0) {
            tip(R.string.no_any_trip);
            return;
        }
        Bundle bundle = new Bundle();
        // The cast holds because xckp is an ArrayList, and the bundle carries the picked beans
        // under the key xckp.
        bundle.putSerializable("xckp", (Serializable) xckp);
        // The amount comes from the displayed total text, not from the beans. It passes through
        // App.formatPrice, is parsed as a double and is divided by 100.
        bundle.putDouble("money", Double.parseDouble(App.getInstance().formatPrice(tvPrice.getText().toString().trim())) / 100);
        readyGo(SpecialOpenBillActivity.class, bundle);
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();

    }

    private void upDateTotalPrice() {
        // Sums pay_money over selected beans only, so with nothing selected the total is 0 and the
        // label shows 0.0.
        double upDateTotalPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            OpenBillListBean openBillListBean = list.get(i);
            if (openBillListBean.isSelected()) {
                upDateTotalPrice += openBillListBean.getPay_money();
            }
        }
        Logger.d("total_price=" + upDateTotalPrice);
        // The US locale keeps a dot as the decimal separator so that Double.parseDouble can read
        // the text, and at most two fraction digits are kept. For example, 12.5 + 3.333 = 15.833
        // formats as 15.83 and shows as 15.83, while a whole 15 shows as 15.0.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(2);
        // the formatted text is parsed back, so it must not contain grouping separators
        numberFormat.setGroupingUsed(false);
        double head = Double.parseDouble(numberFormat.format(upDateTotalPrice));
        tvPrice.setText(String.valueOf(head));
        mImageView.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unSubscribe call is the counterpart of addSubscribe in getXckpList.
        unSubscribe();
    }

    @Override
    public void onItemClick(AdapterView<?>ADV, View view, int position, long l) {
        try {
            // position indexes list directly, which holds because this code adds no header views
            // to the ListView.
            OpenBillListBean bill = list.get(position);
            if (bill != null) {
                // Picking a row rescans every bean. The scan stops at the first unpicked one with
                // isCheckAll false, and only when all are picked does the header turn on. For
                // example, with three rows and two already picked, picking the third leaves none
                // unpicked, so checkAll becomes true.
                if (bill.isSelected() == false) {
                    bill.setSelected(true);
                    for (OpenBillListBean b : list) {
                        if (b.isSelected() == false) {
                            isCheckAll = false;
                            break;
                        } else {
                            isCheckAll = true;
                        }
                    }
                    if (isCheckAll) {
                        checkAll = true;
                        mImageView.setSelected(true);
                    }
                } else {
                    // Unpicking any row turns select-all off, because at least one row is now
                    // unpicked.
                    bill.setSelected(false);
                    mImageView.setSelected(false);
                    checkAll = false;
                }
            }
            countIsSelected = 0;
            adapter.notifyDataSetChanged();
            upDateTotalPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
