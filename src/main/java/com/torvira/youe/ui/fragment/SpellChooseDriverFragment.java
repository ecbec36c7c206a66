/*
 * Lists, per date, the drivers offering seats on a route, with the seat layout of each driver's
 * car, so the passenger can pick one. Route, time, addresses and fence ids come from the hosting
 * activity's intent. getSpellDriver fetches the data at start and on refresh, and
 * showSpellChooseDriver copies it into the list the outer adapter shares. Each date row nests a
 * driver list, and each driver row draws a seat grid through updateView. Picking a driver either
 * returns it directly when exchangeDriver is set, or opens seat details through toSeatDetail,
 * whose OK result onActivityResult passes on before finishing.
 */
package com.torvira.youe.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.loading.LoadingDialog;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.ItemDecoration;
import com.torvira.youe.util.DensityUtil;
import com.torvira.youe.util.ExampleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车选车详情
 */
public class SpellChooseDriverFragment extends BaseMvpFragment {

    TextView tvChooseDriverMsg;

    LinearLayout llChooseDriverModel;

    RecyclerView recyclerView;

    TextView tvNoData;

    /**
     * Backing list shared with the outer adapter; showSpellChooseDriver refills it in place so the
     * adapter keeps the same reference.
     */
    private List<PassengerSeatDriverItemBean> chooseDriverBeanList;

    private String routeId;
    private String selectedTime;
    private BaseQuickAdapter<PassengerSeatDriverItemBean, BaseViewHolder> adapter;

    private String upAddr;
    private String downAddr;
    private String upFenceId;
    private String downFenceId;
    /**
     * When true, tapping a driver returns it as this screen's result instead of opening seat
     * details.
     */
    private boolean exchangeDriver;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_spell_choose_driver;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle(true, true, false, false,
                true, R.mipmap.back, "选择司机信息", -1, "", "刷新");
        registerBack();
        // Without an activity there is no intent to read, so setup stops after the title.
        if (getActivity() == null) {
            return;
        }
        routeId = getActivity().getIntent().getStringExtra("routeId");
        selectedTime = getActivity().getIntent().getStringExtra("selectedTime");
        upAddr = getActivity().getIntent().getStringExtra("upAddr");
        downAddr = getActivity().getIntent().getStringExtra("downAddr");
        upFenceId = getActivity().getIntent().getStringExtra("upFenceId");
        downFenceId = getActivity().getIntent().getStringExtra("downFenceId");
        exchangeDriver = getActivity().getIntent().getBooleanExtra("exchangeDriver",false);
        // The adapter must exist before the request starts, because the response handler notifies
        // it.
        initSpellChooseDriver();
        getSpellDriver(routeId, selectedTime);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1023 is the request code used by toSeatDetail; an OK result from it is passed up
        // unchanged and this screen closes.
        if (requestCode == 1023 && resultCode == Activity.RESULT_OK) {
            if (getActivity() == null) {
                return;
            }
            getActivity().setResult(Activity.RESULT_OK,data);
            getActivity().finish();
        }
    }

    public void refresh() {
        // Rapid repeated taps are ignored, so each burst of taps starts at most one request.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        getSpellDriver(routeId, selectedTime);
    }

    private void getSpellDriver(String routeId, String selectedTime) {
        LoadingDialog.show(mContext);
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getDriverForSeat(routeId, selectedTime),
                new RxSubscriber<List<PassengerSeatDriverItemBean>>(mContext) {
            @Override
            protected void _onNext(List<PassengerSeatDriverItemBean> passengerSeatDriverItemBeans) {
                LoadingDialog.dismiss(mContext);
                // The message ends GONE if any item has searchType 1 and VISIBLE otherwise; each
                // iteration before such an item sets it VISIBLE.
                if (passengerSeatDriverItemBeans != null && passengerSeatDriverItemBeans.size() > 0) {

                    for (int i = 0; i < passengerSeatDriverItemBeans.size(); i++) {
                        if (passengerSeatDriverItemBeans.get(i).searchType != null && passengerSeatDriverItemBeans.get(i).searchType == 1) {
                            tvChooseDriverMsg.setVisibility(View.GONE);
                            break;
                        }
                        tvChooseDriverMsg.setVisibility(View.VISIBLE);
                    }

                    llChooseDriverModel.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    llChooseDriverModel.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                // Also runs for null or empty responses, so the list is cleared when nothing comes
                // back.
                showSpellChooseDriver(passengerSeatDriverItemBeans);
            }

            @Override
            protected void _onError(String message) {
                LoadingDialog.dismiss(mContext);
            }
        }));
    }

    private void initSpellChooseDriver() {
        chooseDriverBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        int space = DensityUtil.dp2px(5);
        // Adds a gap of 5 dp, converted to pixels, below each item.
        recyclerView.addItemDecoration(new ItemDecoration(0, 0, 0, space));

        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<PassengerSeatDriverItemBean,
                BaseViewHolder>(R.layout.item_spell_choose_driver, chooseDriverBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, PassengerSeatDriverItemBean item) {
                TLog.d("chooseDriver", item.toString());
                helper.setText(R.id.tvItemChooseDriver, item.date);
                if (item.driverList != null && item.driverList.size() > 0) {
                    //当前日期下驾驶员信息
                    RecyclerView rvItemChooseDriver = helper.getView(R.id.rvItemChooseDriver);
                    // Rows are recycled, so the decoration is added only the first time; adding it
                    // again would stack the gap.
                    if (rvItemChooseDriver.getItemDecorationCount() == 0) {
                        rvItemChooseDriver.addItemDecoration(new ItemDecoration(0, 0, 0, space));
                    }
                    rvItemChooseDriver.setLayoutManager(new LinearLayoutManager(mContext));
                    BaseQuickAdapter<PassengerSeatDriverItemBean.DriverListBean, BaseViewHolder> adapterItem =
                            new BaseQuickAdapter<PassengerSeatDriverItemBean.DriverListBean, BaseViewHolder>(R.layout.item_spell_choose_driver2, item.driverList) {

                                @Override
                                protected void convert(BaseViewHolder helperItem, PassengerSeatDriverItemBean.DriverListBean itemItem) {
                                    TLog.d("chooseDriver", itemItem.toString());
                                    helperItem.setText(R.id.tvItemDriverName, itemItem.driverName);
                                    String phone;
                                    // Only the last four digits are shown, so a number ending in
                                    // 1234 gives "尾号：1234". Numbers of four characters or fewer
                                    // show nothing after the label.
                                    if (!TextUtils.isEmpty(itemItem.driverMobile) && itemItem.driverMobile.length() > 4) {
                                        phone = itemItem.driverMobile.substring(itemItem.driverMobile.length() - 4);
                                    } else {
                                        phone = "";
                                    }
                                    helperItem.setText(R.id.tvItemDriverPhone, "尾号：" + phone);
                                    helperItem.setText(R.id.tvItemSeatNum, "余座：" + itemItem.surplusNum);
                                    RecyclerView rvItemDriver = helperItem.getView(R.id.rvItemDriver);
                                    //当前日期下驾驶员的座位信息
                                    updateView(itemItem.seat != null ? String.valueOf(itemItem.seat) : "1"
                                            , itemItem.seatData, rvItemDriver);
                                }
                            };
                    adapterItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The chosen driver gets this screen's time, addresses and fence ids
                            // before it is returned; toSeatDetail sets the same fields.
                            if (exchangeDriver){
                                Intent intent = new Intent();
                                PassengerSeatDriverItemBean.DriverListBean data =
                                        (PassengerSeatDriverItemBean.DriverListBean)adapter
                                                .getData().get(position);
                                data.selectedTime = selectedTime;
                                data.upAddress = upAddr;
                                data.downAddress = downAddr;
                                data.upId = upFenceId;
                                data.downId = downFenceId;
                                intent.putExtra("driverSeatBean",data);
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().setResult(Activity.RESULT_OK,intent);
                                getActivity().finish();
                            }else {
                                toSeatDetail((PassengerSeatDriverItemBean.DriverListBean)
                                        adapter.getData().get(position));
                            }
                        }
                    });
                    rvItemChooseDriver.setAdapter(adapterItem);

                }
            }
        };

        recyclerView.setAdapter(adapter);
    }

    private void showSpellChooseDriver(List<PassengerSeatDriverItemBean> seatDriverBeans) {
        if (chooseDriverBeanList == null) {
            chooseDriverBeanList = new ArrayList<>();
        }
        // Cleared before adding, so dates from an earlier response disappear.
        chooseDriverBeanList.clear();
        if (seatDriverBeans != null && seatDriverBeans.size() > 0) {
            chooseDriverBeanList.addAll(seatDriverBeans);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each digit of model is the cell count of one row in a 6-column grid, and the digits' sum is
     * the total cell count, with position 0 as the driver. For example, "23" gives 5 cells:
     * positions 0–1 span 3 columns each and positions 2–4 span 2 each. Cells past the third row
     * span 1 column. A non-digit character makes parseInt throw.
     */
    private void updateView(String model, PassengerSeatDriverItemBean.DriverListBean.SeatDataBean
            seatDataBean, RecyclerView rvItemDriver) {
        if (TextUtils.isEmpty(model) || model.length() == 0) {
            return;
        }
        final char[] aModel = model.toCharArray();
        List<Integer> strings = new ArrayList<>();
        int sum = 0;
        for (char i : aModel) {
            sum += Integer.parseInt(String.valueOf(i));
        }
        for (int i = 0; i < sum; i++) {
            strings.add(i);
        }

        List<Integer> seats = parsonSeat(seatDataBean);

        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        rvItemDriver.setLayoutManager(manager);
        rvItemDriver.setAdapter(new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.txt_seat, strings) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                TextView textView = helper.getView(R.id.txtSeat);

                // The adapter position indexes into seats: a value of 0 gives the normal
                // background, while any other value or a position past the seven entries gives the
                // enabled one. Position 0 maps to the fixed 1, so the driver cell always gets the
                // enabled background.
                textView.setText(item == 0 ? "驾驶\n位" : item + "号\n座");
                textView.setBackgroundResource(seats.size() >= helper.getAdapterPosition() + 1 &&
                        seats.get(helper.getAdapterPosition()) == 0 ?
                        R.drawable.icon_seat_normal_bg : R.drawable.icon_seat_enable_bg);
            }
        });


        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each row's limit is checked only when the earlier rows are exhausted, so a
                // one-digit model never reads aModel[1].
                if (position < Integer.parseInt(String.valueOf(aModel[0]))) {
                    //第一排 体现在一行
                    return 6 / Integer.parseInt(String.valueOf(aModel[0]));
                } else if (position < Integer.parseInt(String.valueOf(aModel[0])) +
                        Integer.parseInt(String.valueOf(aModel[1]))) {
                    //第二排 体现在一行
                    return 6 / Integer.parseInt(String.valueOf(aModel[1]));
                } else if (position < Integer.parseInt(String.valueOf(aModel[0])) +
                        Integer.parseInt(String.valueOf(aModel[1])) +
                        Integer.parseInt(String.valueOf(aModel[2]))) {
                    return 6 / Integer.parseInt(String.valueOf(aModel[2]));
                } else {
                    return 1;
                }
            }

        });
    }

    /**
     * 解析对象成list<下标,seat>
     */
    private ArrayList<Integer> parsonSeat(PassengerSeatDriverItemBean.DriverListBean
                                                  .SeatDataBean seatDriverBean) {
        // Index 0 is the driver cell and indexes 1 to 6 hold seat1 to seat6, matching the grid
        // positions in updateView.
        ArrayList<Integer> seats = new ArrayList<>();
        seats.add(1);//驾驶位
        seats.add(seatDriverBean.seat1);
        seats.add(seatDriverBean.seat2);
        seats.add(seatDriverBean.seat3);
        seats.add(seatDriverBean.seat4);
        seats.add(seatDriverBean.seat5);
        seats.add(seatDriverBean.seat6);
        return seats;
    }

    private void toSeatDetail(PassengerSeatDriverItemBean.DriverListBean driverListBean) {
        Bundle bundle = new Bundle();
        // Request code 1023 matches the check in onActivityResult.
        bundle.putInt("Container_Key", 42);
        driverListBean.selectedTime = selectedTime;
        driverListBean.upAddress =  upAddr;
        driverListBean.downAddress = downAddr;
        driverListBean.upId = upFenceId;
        driverListBean.downId = downFenceId;
        bundle.putSerializable("driverSeatBean", driverListBean);
        readyGoForResult(ContainerActivity.class, 1023,bundle);
    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null&&getActivity().isFinishing()) {
            unSubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }

}
