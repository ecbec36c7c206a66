/*
 * Shows a fare breakdown for a carpool seat offer passed in from the launching intent.
 * getBundleExtras reads the offer and the coupon amount first. initViewsAndEvents then finds the
 * views, wires the rule link and builds the rule URL. Only when an offer arrived does it call
 * showView, which fills in route, time, driver, one row per seat, the discount and the estimated
 * total. openRule later uses the URL and the offer's seat value saved during that setup, and the
 * remaining overrides return fixed settings or do nothing.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fare detail of a carpool order with chosen seats: each seat with its price, the coupon
 * ("yhAmount") and the amount to pay, and the seat fare rules. Extras "driverSeatBean" (the
 * driver's seat offer, seatData.selectedSeat = seat key to price) and "yhAmount".
 */
public class SpellDetailSeatActivity extends BaseActivity {

    private PassengerSeatDriverItemBean.DriverListBean driverSeatBean;
    private String yhAmount;
    private String ruleUrl;
    /**
     * Two decimals with at least one integer digit: 0.5 becomes "0.50" and 12.3 becomes "12.30".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    TextView mTxtRoute;
    TextView mTxtTime;
    TextView mTxtDriver;
    LinearLayout mLlSeatList;
    LinearLayout mLlDiscount;
    TextView mTxtDiscount;
    TextView mTxtTotal;
    TextView mTxtRule;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either extra may be absent. A missing offer leaves driverSeatBean null, which
        // initViewsAndEvents checks.
        driverSeatBean = (PassengerSeatDriverItemBean.DriverListBean) extras.getSerializable("driverSeatBean");
        yhAmount = extras.getString("yhAmount");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_spell_detail_seat;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.mipmap.back, "费用详情",
                R.mipmap.main_message, "", "");
        registBack();
        mTxtRoute = findViewById(R.id.txtSeatRoute);
        mTxtTime = findViewById(R.id.txtSeatTime);
        mTxtDriver = findViewById(R.id.txtSeatDriver);
        mLlSeatList = findViewById(R.id.llSeatList);
        mLlDiscount = findViewById(R.id.llSeatDiscount);
        mTxtDiscount = findViewById(R.id.txtSeatDiscount);
        mTxtTotal = findViewById(R.id.txtSeatTotal);
        mTxtRule = findViewById(R.id.txtSeatRule);
        // The listener is attached before the null check, so the rule text takes taps even without
        // an offer. openRule then returns early because ruleUrl was never set.
        mTxtRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRule();
            }
        });
        // Without an offer the screen keeps the layout's default texts and showView never runs, so
        // showView can rely on driverSeatBean being set.
        if (driverSeatBean == null) return;
        // routeId + "" turns the route id into a string for the URL builder.
        ruleUrl = Constants.getSeatJifeiguize(driverSeatBean.routeId + "", driverSeatBean.upId, driverSeatBean.downId);
        showView();
    }

    private void showView() {
        mTxtRoute.setText(TextUtils.concat(nonNull(driverSeatBean.upAddress), " → ", nonNull(driverSeatBean.downAddress)));
        // A chosen time string takes priority. Otherwise a nonzero startTime is shown as a
        // start-end range, and with neither the time view keeps its layout text.
        if (!TextUtils.isEmpty(driverSeatBean.selectedTime)) {
            mTxtTime.setText(TextUtils.concat("用车时间：", driverSeatBean.selectedTime));
        } else if (driverSeatBean.startTime != 0) {
            // Both ends are formatted as month-day and 24-hour time in the device's default locale
            // and time zone.
            SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
            mTxtTime.setText(TextUtils.concat("用车时间：", f.format(new Date(driverSeatBean.startTime)), "-",
                    f.format(new Date(driverSeatBean.endTime))));
        }
        mTxtDriver.setText(TextUtils.concat("司机：", nonNull(driverSeatBean.driverName), "  ", nonNull(driverSeatBean.plateNum)));

        // Seats in their order: seat1, seat2, ...
        Map<String, Double> seats = new TreeMap<>();
        // A missing seatData or selectedSeat map leaves seats empty, which gives no rows, a "共0座"
        // total and a sum of 0.00.
        if (driverSeatBean.seatData != null && driverSeatBean.seatData.selectedSeat != null) {
            seats.putAll(driverSeatBean.seatData.selectedSeat);
        }
        double sum = 0;
        // Rows are cleared first so that calling showView again replaces them instead of appending
        // duplicates.
        mLlSeatList.removeAllViews();
        for (Map.Entry<String, Double> e : seats.entrySet()) {
            // A null price counts as 0 but still gets a row, so the seat count includes it.
            double price = e.getValue() == null ? 0 : e.getValue();
            sum += price;
            // Inflated with the list as parent but not attached, so the row's layout params apply.
            // A key "seat3" priced 25.0 then shows "3号座" and "25.00元".
            View row = LayoutInflater.from(this).inflate(R.layout.item_spell_detail_seat, mLlSeatList, false);
            ((TextView) row.findViewById(R.id.txtSeatName)).setText(e.getKey().replace("seat", "") + "号座");
            ((TextView) row.findViewById(R.id.txtSeatPrice)).setText(df.format(price) + "元");
            mLlSeatList.addView(row);
        }
        double discount = 0;
        try {
            // Empty text or the text "null" means no coupon. Any other unparseable text throws, is
            // printed, and leaves discount at 0.
            discount = TextUtils.isEmpty(yhAmount) || "null".equals(yhAmount) ? 0 : Double.parseDouble(yhAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Any nonzero discount shows its row with a minus prefix, and zero hides the row entirely.
        if (discount != 0) {
            mLlDiscount.setVisibility(View.VISIBLE);
            mTxtDiscount.setText("-" + df.format(discount) + "元");
        } else {
            mLlDiscount.setVisibility(View.GONE);
        }
        // Worked example: seats of 30 and 25 with yhAmount "10" give "共2座，预估45.00元". A coupon of
        // 60 gives 0.00, because the total is floored at zero.
        mTxtTotal.setText(TextUtils.concat("共", seats.size() + "座，", "预估", df.format(Math.max(0, sum - discount)), "元"));
    }

    /**
     * Keeps null fields from printing as "null" in the route and driver lines.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * The seat fare rules, with "查看座位" showing the car's seat plan ("1" when it has none).
     */
    private void openRule() {
        // ruleUrl is empty when no offer arrived at startup, so the web page opens only with a
        // built URL.
        if (TextUtils.isEmpty(ruleUrl)) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("BUNDLE_KEY_TITLE", "计费规则");
        b.putString("BUNDLE_KEY_URL", ruleUrl);
        b.putString("BUNDLE_KEY_TITLE_RIGHT", "查看座位");
        // seat + "" passes the seat value in its text form.
        b.putString("BUNDLE_KEY_TITLE_RIGHT_DATA", driverSeatBean.seat != null ? driverSeatBean.seat + "" : "1");
        b.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, b);
    }

    /**
     * Fixed style choices for the base activity: no translucent status bar, but KitKat
     * translucency on.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    /**
     * This screen ignores network changes and events.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * The screen asks for no custom transition, no event bus and no loading target view.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
