/*
 * Builds a seat grid from the driver bean's seat plan and seat data, tracks the seats the
 * passenger picks, and returns the result to the calling activity. showDriver fills cells and
 * restores earlier picks. The adapter draws each cell from isFree, price and the selected map,
 * while toggle and showSelected keep that map and the total label in step. finishWith writes the
 * result intent and closes the activity. The grid, prices and result all come from driverSeatBean,
 * which onActivityResult can replace after exchangeDriver, and showDriver then rebuilds
 * everything.
 */
package com.torvira.youe.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 选择座位 (ContainerActivity code 42): the seat plan of one driver's trip ("driverSeatBean" in the
 * host's extras). Free seats are picked for a carpool, or the whole free car is chartered; the
 * driver can be exchanged (code 43). The result carries "driverSeatBeanResult" (the bean with
 * seatData.selectedSeat = seat key to price), "seatPrice" (the chosen seats' prices, comma list)
 * and "order_type" ("0" carpool, "1" charter).
 */
public class SpellChooseSeatFragment extends BaseMvpFragment {

    /**
     * Identifies the driver list's answer in onActivityResult; any other request code is ignored
     * there.
     */
    private static final int REQUEST_EXCHANGE_DRIVER = 1024;

    TextView mTxtDriver;
    TextView mTxtTime;
    TextView mTxtRoute;
    RecyclerView mRvSeat;
    TextView mTxtSelected;
    TextView mTxtCharter;
    TextView mTxtConfirm;

    private PassengerSeatDriverItemBean.DriverListBean driverSeatBean;
    /** Chosen seats, "seat1".."seat6", with their prices. */
    private final Map<String, Double> selected = new TreeMap<>();
    /**
     * Grid positions in order, holding the values 0 to sum-1, so a position and its cell number
     * are equal and cell 0 is the driver.
     */
    private final List<Integer> cells = new ArrayList<>();
    private CommonRecyclerViewAdapter<Integer> adapter;
    /**
     * One char per row of the plan, walked by getSpanSize; it stays empty until showDriver sets
     * it.
     */
    private char[] model = new char[0];
    /**
     * Always prints two decimals, so 12.5 prints as "12.50" and 8 as "8.00".
     */
    private final DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_spell_choose_seat;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "选择座位", -1, "", "更换司机");
        registerBack();
        mTxtDriver = mRootView.findViewById(R.id.txt_seat_driver);
        mTxtTime = mRootView.findViewById(R.id.txt_seat_time);
        mTxtRoute = mRootView.findViewById(R.id.txt_seat_route);
        mRvSeat = mRootView.findViewById(R.id.rv_seat);
        mTxtSelected = mRootView.findViewById(R.id.txt_seat_selected);
        mTxtCharter = mRootView.findViewById(R.id.txt_seat_charter);
        mTxtConfirm = mRootView.findViewById(R.id.txt_seat_confirm);
        if (getActivity() != null) {
            // The bean comes from the activity's intent extras. If it is missing, showDriver shows
            // the no-seat notice, confirm asks for a seat and charter reports no seat data.
            driverSeatBean = (PassengerSeatDriverItemBean.DriverListBean) getActivity().getIntent().getSerializableExtra("driverSeatBean");
        }
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDriver();
            }
        });
        mTxtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    ToastUtils.toast(mContext, "请选择座位");
                    return;
                }
                // Confirm needs at least one seat and sends a copy of the picks, ordered by key,
                // as a carpool (order type "0").
                finishWith(new TreeMap<>(selected), "0");
            }
        });
        mTxtCharter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                charter();
            }
        });
        adapter = new CommonRecyclerViewAdapter<>(mContext, R.layout.txt_seat, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toggle(position);
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<Integer>() {
            @Override
            public void bindData(Integer cell, View view) {
                TextView textView = view.findViewById(R.id.txtSeat);
                // The checks run in this order: cell 0 is the driver, then a seat that is not free
                // reads as sold, then a picked seat, else a free seat with its price. A cell past
                // seat 6 therefore shows as sold.
                if (cell == 0) {
                    textView.setText("驾驶\n位");
                    textView.setBackgroundResource(R.drawable.icon_seat_enable_bg);
                } else if (!isFree(cell)) {
                    textView.setText(cell + "号\n已售");
                    textView.setBackgroundResource(R.drawable.icon_seat_enable_bg);
                } else if (selected.containsKey(key(cell))) {
                    textView.setText(cell + "号\n已选");
                    textView.setBackgroundColor(0xFF4CAF50);
                } else {
                    textView.setText(cell + "号\n¥" + df.format(price(cell)));
                    textView.setBackgroundResource(R.drawable.icon_seat_normal_bg);
                }
            }
        });
        // Six columns let spans of 1, 2, 3 or 6 fill a row exactly for rows of 6, 3, 2 or 1 cells.
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        // As on the driver list: each row's cells share the 6 columns, e.g. "231" gives rows of
        // 2, 3 and 1 cells.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Walks the rows, adding their cell counts, until position falls inside one. With
                // plan "24", positions 0 and 1 end before 2 and get span 3. Positions 2 to 5 get
                // 6/4 = 1 by integer division, so that row fills only 4 of the 6 columns. A zero
                // digit adds no cells and is kept from dividing by zero, and a position past every
                // row gets 1.
                int end = 0;
                for (char c : model) {
                    int n = c - '0';
                    end += n;
                    if (position < end) {
                        return n > 0 ? 6 / n : 6;
                    }
                }
                return 1;
            }
        });
        mRvSeat.setLayoutManager(manager);
        mRvSeat.setAdapter(adapter);
        showDriver();
    }

    private void showDriver() {
        // Both collections are cleared first, so a new driver starts with no picks apart from what
        // its own selectedSeat restores below.
        selected.clear();
        cells.clear();
        // With no bean or no seat data the grid is empty, and the label reads "请选择座位" because
        // selected was just emptied.
        if (driverSeatBean == null || driverSeatBean.seatData == null) {
            mTxtDriver.setText("暂无座位信息");
            adapter.setDataSource(cells);
            showSelected();
            return;
        }
        // Only the last four digits of the phone are shown, so "5551234" gives "尾号1234"; a number
        // of four digits or fewer adds nothing.
        String phone = driverSeatBean.driverMobile;
        mTxtDriver.setText(TextUtils.concat("司机：", nonNull(driverSeatBean.driverName), "  ", nonNull(driverSeatBean.plateNum),
                !TextUtils.isEmpty(phone) && phone.length() > 4 ? "  尾号" + phone.substring(phone.length() - 4) : ""));
        // A chosen time wins over the trip window; the window is two millisecond times, each
        // formatted as month-day hour:minute.
        if (!TextUtils.isEmpty(driverSeatBean.selectedTime)) {
            mTxtTime.setText(TextUtils.concat("用车时间：", driverSeatBean.selectedTime));
        } else if (driverSeatBean.startTime != 0) {
            SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
            mTxtTime.setText(TextUtils.concat("发车时间：", f.format(new Date(driverSeatBean.startTime)), "-", f.format(new Date(driverSeatBean.endTime))));
        }
        mTxtRoute.setText(TextUtils.concat(nonNull(driverSeatBean.upAddress), " → ", nonNull(driverSeatBean.downAddress)));
        // The seat plan: one digit per row, the driver is cell 0; no plan means the driver only.
        String plan = driverSeatBean.seat != null ? String.valueOf(driverSeatBean.seat) : "1";
        // Plan 231 gives sum 6, so cells holds 0 to 5: the driver plus seats 1 to 5. Non-digit
        // characters add no cells here.
        model = plan.toCharArray();
        int sum = 0;
        for (char c : model) {
            sum += Character.isDigit(c) ? c - '0' : 0;
        }
        for (int i = 0; i < sum; i++) {
            cells.add(i);
        }
        // Seats chosen before stay chosen while they are still free.
        Map<String, Double> before = driverSeatBean.seatData.selectedSeat;
        // A kept seat takes the current price, not the one stored with it. Cells past seat 6 are
        // never free, so they drop out.
        if (before != null) {
            for (int cell : cells) {
                if (cell > 0 && isFree(cell) && before.containsKey(key(cell))) {
                    selected.put(key(cell), price(cell));
                }
            }
        }
        adapter.setDataSource(cells);
        showSelected();
    }

    private void toggle(int position) {
        // Taps outside the grid, on the driver or on a sold seat change nothing; only the sold
        // case shows a message.
        if (position < 0 || position >= cells.size()) {
            return;
        }
        int cell = cells.get(position);
        if (cell == 0) {
            return;
        }
        if (!isFree(cell)) {
            ToastUtils.toast(mContext, "该座位已售出");
            return;
        }
        // remove returns null only when the seat was not picked, so one call both unpicks a picked
        // seat and shows that a new one must be added.
        if (selected.remove(key(cell)) == null) {
            selected.put(key(cell), price(cell));
        }
        adapter.notifyDataSetChanged();
        showSelected();
    }

    private void showSelected() {
        // Seat1 at 30 and seat3 at 25.5 give "已选2座，共55.50元".
        double sum = 0;
        for (Double p : selected.values()) {
            sum += p == null ? 0 : p;
        }
        mTxtSelected.setText(selected.isEmpty() ? "请选择座位" : "已选" + selected.size() + "座，共" + df.format(sum) + "元");
    }

    /**
     * A charter takes every seat, so only a car with no seat sold can be chartered.
     */
    private void charter() {
        // Goes through every passenger cell. One seat that is not free, including any cell past
        // seat 6, cancels the whole charter before anything is returned.
        Map<String, Double> all = new TreeMap<>();
        for (int cell : cells) {
            if (cell == 0) {
                continue;
            }
            if (!isFree(cell)) {
                ToastUtils.toast(mContext, "已有乘客选座，无法包车");
                return;
            }
            all.put(key(cell), price(cell));
        }
        // An empty map means the plan holds no passenger seat, as with the default plan of the
        // driver only.
        if (all.isEmpty()) {
            ToastUtils.toast(mContext, "暂无座位信息");
            return;
        }
        finishWith(all, "1");
    }

    private void finishWith(Map<String, Double> seats, String orderType) {
        if (getActivity() == null) {
            return;
        }
        StringBuilder seatPrice = new StringBuilder();
        for (Double p : seats.values()) {
            // Prices are joined in the map's order, which is key order for the TreeMaps both
            // callers pass, and printed as Java prints doubles: seat1 at 30 and seat3 at 25.5 give
            // "30.0,25.5".
            seatPrice.append(seatPrice.length() == 0 ? "" : ",").append(p == null ? 0 : p);
        }
        // The picks are written into the bean itself, as a HashMap, before it is sent, so the
        // caller reads them from selectedSeat.
        driverSeatBean.seatData.selectedSeat = new HashMap<>(seats);
        Intent intent = new Intent();
        intent.putExtra("driverSeatBeanResult", driverSeatBean);
        intent.putExtra("seatPrice", seatPrice.toString());
        intent.putExtra("order_type", orderType);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Opens the driver list of the same route and time (code 43) in exchange mode, which answers
     * with the chosen driver as "driverSeatBean".
     */
    private void exchangeDriver() {
        if (driverSeatBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Container_Key selects the driver list screen (code 43) in the host; the other entries
        // describe this trip.
        bundle.putInt("Container_Key", ContainerActivity.FRAGMENT_CHOOSE_DRIVER);
        bundle.putString("routeId", driverSeatBean.routeId + "");
        bundle.putString("selectedTime", driverSeatBean.selectedTime);
        bundle.putString("upAddr", driverSeatBean.upAddress);
        bundle.putString("downAddr", driverSeatBean.downAddress);
        bundle.putString("upFenceId", driverSeatBean.upId);
        bundle.putString("downFenceId", driverSeatBean.downId);
        bundle.putBoolean("exchangeDriver", true);
        readyGoForResult(ContainerActivity.class, REQUEST_EXCHANGE_DRIVER, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to this request that carries a bean replaces the driver; backing out
        // of the list keeps the current driver and picks.
        if (requestCode == REQUEST_EXCHANGE_DRIVER && resultCode == Activity.RESULT_OK && data != null) {
            PassengerSeatDriverItemBean.DriverListBean bean =
                    (PassengerSeatDriverItemBean.DriverListBean) data.getSerializableExtra("driverSeatBean");
            if (bean != null) {
                driverSeatBean = bean;
                showDriver();
            }
        }
    }

    /**
     * Builds the names used both as keys of selected and in seatData.selectedSeat, so 3 gives
     * "seat3". With one-digit cells their string order matches seat order.
     */
    private static String key(int cell) {
        return "seat" + cell;
    }

    /**
     * Seat n's state is seatData.seatN: 0 = free. Cells past seat 6 do not exist for sale.
     */
    private boolean isFree(int cell) {
        // Index 0 only lines the array up with cell numbers; the cell > 0 check rules out the
        // driver. Any non-zero state counts as taken, so seat3 = 2 makes cell 3 not free.
        PassengerSeatDriverItemBean.DriverListBean.SeatDataBean s = driverSeatBean.seatData;
        int[] state = {1, s.seat1, s.seat2, s.seat3, s.seat4, s.seat5, s.seat6};
        return cell > 0 && cell < state.length && state[cell] == 0;
    }

    /**
     * A missing or unreadable price counts as 0: "25.5" gives 25.5, but "" or "abc" gives 0, so
     * the seat still shows and sums as ¥0.00.
     */
    private double price(int cell) {
        PassengerSeatDriverItemBean.DriverListBean.SeatDataBean s = driverSeatBean.seatData;
        String[] prices = {null, s.price1, s.price2, s.price3, s.price4, s.price5, s.price6};
        if (cell <= 0 || cell >= prices.length || TextUtils.isEmpty(prices[cell])) {
            return 0;
        }
        try {
            return Double.parseDouble(prices[cell]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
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
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
