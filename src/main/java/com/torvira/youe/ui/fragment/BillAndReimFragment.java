/*
 * Lists the trips of one trip type that can still be invoiced, lets the user tick rows one at a
 * time or all at once, and sends the ticked trips on to OpenBillActivity. Every onResume fetches
 * the list again, or shows the no-network panel when offline, and resets the select-all icon and
 * the count and total labels. A successful response replaces the contents of `list`, sorted newest
 * first, and the adapter draws its rows from that same list object. Row taps and the select-all
 * icon change each bean's selected flag and then call upDateTotalPrice, which recounts from the
 * list. next() reads the total back from the price label, and setErrorData picks what the empty
 * panel shows.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.OpenBillListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.OpenBillActivity;
import com.torvira.youe.util.ExampleUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillAndReimFragment extends BaseMvpFragment implements OnItemClickListener {
    
    @BindView(R.id.iv_gou) ImageView mImageView;
    @BindView(R.id.kaipiao_lv) ListView lv;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.txt_choose_num) TextView tvChooseNum;
    @BindView(R.id.linear_bottom) AutoRelativeLayout linear_bottom;//底部价格栏
    @BindView(R.id.ll_billNoData) AutoLinearLayout ll_noData;

    @BindView(R.id.iv_err) ImageView ivError;
    @BindView(R.id.txt_err) TextView txtError;
    @BindView(R.id.btn_reload) TextView btnReload;

    private CommonAdapter<OpenBillListBean> adapter;
    /**
     * Mirrors the select-all icon: tapping iv_gou flips it, onItemClick sets it true once every
     * row is ticked and false when any row is unticked, and onResume resets it to false.
     */
    private boolean checkAll = false;
    /**
     * Holds the result of the scan in onItemClick and is only read straight after that scan, so
     * its value between taps does not matter.
     */
    private Boolean isCheckAll = true;
    /**
     * The adapter is built on this same list object, so every clear, addAll, sort or selection
     * change appears once notifyDataSetChanged runs; the selection state lives only in these
     * beans.
     */
    private ArrayList<OpenBillListBean> list = new ArrayList<>();
    /**
     * Trip type; it is sent with the list request, picks the row label, and is passed on to
     * OpenBillActivity.
     */
    private int type;
    /**
     * The pattern must match the order_time text; any time that fails to parse is treated as
     * missing when the list is sorted.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Rounds to two decimals with US symbols so the text always uses '.', which Double.parseDouble
     * needs; e.g. 12.5 + 3.456 = 15.956 gives "15.96".
     */
    DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));



    /** The system recreates the page with this one, from the arguments that keep its type. */
    public BillAndReimFragment() {
    }

    /**
     * Stores the type in the arguments as well as the field, so a copy rebuilt through the empty
     * constructor can restore it in initViewsAndEvents.
     */
    public BillAndReimFragment(int mType){
        this.type = mType;
        Bundle args = new Bundle();
        args.putInt("type", mType);
        setArguments(args);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill_and_reimbursement;
    }

    @Override
    protected BasePresenter registrPresenter() {
        // No presenter; the list request goes straight to the Retrofit service in getXckpList.
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Reads the type from the arguments rather than trusting the field, which covers both
        // constructors.
        type = getArguments().getInt("type");

        try {
            setadapters();
            lv.setOnItemClickListener(this);//监听listview条目
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setadapters() {

        adapter = new CommonAdapter<OpenBillListBean>(mContext, R.layout.item_bill_reim, list) {
            @Override
            protected void convert(ViewHolder viewHolder, OpenBillListBean item, int position) {
                ImageView imageView = viewHolder.getView(R.id.iv_gou);
                if (item.getOrder_time() != null) {
                    viewHolder.setText(R.id.tv_time, item.getOrder_time());
                }
                if (item.getUp_addr() != null) {
                    viewHolder.setText(R.id.start_address, item.getUp_addr());
                }
                if (item.getDown_addr() != null) {
                    viewHolder.setText(R.id.end_address, item.getDown_addr());
                }
                // Types 1, 2 and 5 each set a fixed label; any other type leaves the bill_type
                // text untouched.
                switch (type) {
                    case 1:
                        viewHolder.setText(R.id.bill_type, "城际专线");
                        break;
                    case 2:
                        viewHolder.setText(R.id.bill_type, "市内出行");
                        break;
                    case 5:
                        viewHolder.setText(R.id.bill_type, "接送机");
                        break;
                    default:
                        break;
                }
                viewHolder.setText(R.id.price, "" + item.getPay_money());
                // Sets the tick from the bean on every bind, so a recycled row never keeps the
                // tick of the row it showed before.
                imageView.setSelected(item.isSelected());
            }
        };
        lv.setAdapter(adapter);
    }


    @Override protected void onFirstUserVisible() { }
    /**
     * Runs each time the page comes back, for example on return from OpenBillActivity, so the list
     * is always fetched fresh and the select-all state and labels start from zero.
     */
    @Override
    public void onResume() {
        super.onResume();
        getXckpList();
        checkAll = false;
        mImageView.setSelected(false);
        tvPrice.setText("0.0");
        tvChooseNum.setText("0");
    }


    /***
     * 获取可开票的行程列表
     */
    private void getXckpList() {
            //没联网的时候，显示
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            // Offline: the list is hidden and the panel shows state 2 with a reload button; the
            // bottom bar and the contents of list are left unchanged here.
            lv.setVisibility(View.GONE);
            ll_noData.setVisibility(View.VISIBLE);
            //提示网络连接异常，白底展示图
            setErrorData(2);
        }else {
            showL();
            TLog.d("bill","id="+App.getInstance().mUserInfoBean.getEmployee_id());
            // The request is keyed by the logged-in employee's id and the type; addSubscribe
            // registers it so that unSubscribe in onDestroy can release it.
            addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getXckpList(App.getInstance().mUserInfoBean.getEmployee_id(), type),
                    new RxSubscriber<List<OpenBillListBean>>(mContext) {
                        @Override
                        protected void _onNext(List<OpenBillListBean> openBillListBeans) {
                            hideL();
                            // Cleared before the size check; in the empty branch the ListView is
                            // hidden rather than notified.
                            list.clear();
                            if (openBillListBeans.size()>0){
                                //有数据时，底部布局、listview可见，无数据、错误页面不可见
                                linear_bottom.setVisibility(View.VISIBLE);
                                lv.setVisibility(View.VISIBLE);
                                ll_noData.setVisibility(View.GONE);
                                list.addAll(openBillListBeans);
                                // Each comparison parses both times again; d2.compareTo(d1)
                                // reverses the natural order, so a later order_time comes before
                                // an earlier one.
                                Collections.sort(list, new Comparator<OpenBillListBean>() {
                                    @Override
                                    public int compare(OpenBillListBean openBillListBean, OpenBillListBean openBillListBean2) {

                                        Date d1 = getBirthday(openBillListBean);
                                        Date d2 = getBirthday(openBillListBean2);

                                        // 时间无法解析的排在最前，其余按时间从新到旧
                                        if (d1 == null && d2 == null) {
                                            return 0;
                                        }
                                        if (d1 == null) {
                                            return -1;
                                        }
                                        if (d2 == null) {
                                            return 1;
                                        }
                                        return d2.compareTo(d1);
                                    }

                                    // Returns null for a null bean, a null time, or text that sdf
                                    // cannot parse, since the ParseException is swallowed; the
                                    // comparator then sorts that bean to the front.
                                    private Date getBirthday(OpenBillListBean openBillListBean) {
                                        if (openBillListBean != null && openBillListBean.getOrder_time() != null) {
                                            try {
                                                return sdf.parse(openBillListBean.getOrder_time());
                                            } catch (ParseException e) {
                                            }
                                        }
                                        return null;
                                    }
                                });
                                adapter.notifyDataSetChanged();

                            }else {
                                //没数据
                                linear_bottom.setVisibility(View.GONE);
                                lv.setVisibility(View.GONE);
                                ll_noData.setVisibility(View.VISIBLE);
                                setErrorData(1);
                            }

                        }

                        @Override
                        protected void _onError(String message) {
                            hideL();
                            // Shows the error message, hides the list and bottom bar, and shows
                            // panel state 3 with its reload button.
                            tip(message);
                            linear_bottom.setVisibility(View.GONE);
                            lv.setVisibility(View.GONE);
                            ll_noData.setVisibility(View.VISIBLE);
                            setErrorData(3);//请求数据失败
                        }
                    }));
        }
        
        
    }


    @OnClick({R.id.iv_gou, R.id.next, R.id.btn_reload})
    public void onClick(View view) {
        //点击太快，点击无效
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //勾选所有
            case R.id.iv_gou:
                try {
                    // Puts every bean into the same new state, so after the recount the chosen
                    // count is either list.size() or 0.
                    if (checkAll) {
                        checkAll = false;
                        mImageView.setSelected(false);
                        for (OpenBillListBean item : list) {
                            item.setSelected(false);
                        }
                    } else {
                        checkAll = true;
                        mImageView.setSelected(true);
                        for (OpenBillListBean item : list) {
                            item.setSelected(true);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    upDateTotalPrice();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


            case R.id.next:
                next();
                break;
            //重载页面，请求数据
            case R.id.btn_reload:
                // Fetches again as onResume does, but does not reset the select-all flag or the
                // labels.
                getXckpList();
                break;
            default:
                break;
        }
    }

    /***
     * 点击开票
     */
    private void next() {
        // Gathers the ticked beans in list order, which is newest first after the sort.
        ArrayList<OpenBillListBean> xckp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                xckp.add(list.get(i));
            }
        }

        // With nothing ticked, a message is shown and no screen is opened.
        if (xckp.size() == 0) {
            tip(R.string.no_any_trip);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("xckp", xckp);
        // The amount is not summed from the beans again; it is taken from the price label text,
        // passed through App.formatPrice and divided by 100, so it relies on upDateTotalPrice
        // having run for the current selection.
        double money = Double.parseDouble(App.getInstance().formatPrice(tvPrice.getText().toString().trim())) / 100;
        bundle.putDouble("money", money);
        bundle.putInt("type", type);
        readyGo(OpenBillActivity.class, bundle);

    }


    /**
     * Recounts from scratch on every call: x is the number of ticked beans and tempPrice the sum
     * of their pay_money.
     */
    private void upDateTotalPrice() {
        double tempPrice = 0.0;
        int x = 0;
        for (int i = 0; i < list.size(); i++) {
            OpenBillListBean item = list.get(i);
            if (item.isSelected()) { //判断是否选中，如果选中的话，x+1,计算总价
                x = x + 1;
                tempPrice += item.getPay_money();
            }
        }

        tvChooseNum.setText(x + "");
        // Rounding and then parsing back to double drops trailing zeros in the label, e.g. 15.90
        // is shown as "15.9" and 0 as "0.0".
        double v = Double.parseDouble(df.format(tempPrice));
        tvPrice.setText(String.valueOf(v));

        mImageView.setClickable(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions added through addSubscribe when the fragment is destroyed.
        unSubscribe();
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }




    @Override
    protected View getLoadingTargetView() {
        return null;
    }



    /***
     * 没数据时的提示（没联网时的提示）
     *
     * @param state 1:没数据；2：没网络；3：请求数据失败
     */
    private void setErrorData(int state) {
        // Only sets the image, the text and the reload button; callers set the visibility of the
        // list, the panel and the bottom bar, and a state other than 1 to 3 changes nothing.
        switch (state) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无订单");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Toggles one row. Ticking scans the whole list and turns select-all on only when no row is
     * left unticked; e.g. with three rows, two ticked, ticking the third finds no unticked bean,
     * so the icon is ticked. Unticking any row always turns select-all off.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        try {
            // Uses the click position as a direct index into list, the same list the adapter draws
            // from.
            OpenBillListBean item = list.get(i);
            if (item != null) {
                if (!item.isSelected()) { //判断是否选中
                    item.setSelected(true);

                    for (OpenBillListBean bean : list) {
                        if (!bean.isSelected()) {//只要有一项未选中，就不是全选
                            isCheckAll = false;

                            break;
                        } else {
                            isCheckAll = true;
                        }
                    }
                    if (isCheckAll) {
                        mImageView.setSelected(true);//如是全部都选中，则全选框勾选
                        checkAll = true;
                    }
                } else {//否则的话，把相应的item置为false，并且全选设为 false；
                    item.setSelected(false);
                    mImageView.setSelected(false);
                    checkAll = false;
                }
            }
            adapter.notifyDataSetChanged();
            upDateTotalPrice();//更新价格


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
