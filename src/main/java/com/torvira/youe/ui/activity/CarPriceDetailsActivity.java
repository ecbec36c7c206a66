/*
 * Shows the fee breakdown of one trip, read from the MimeTripListBean and int status passed in the
 * extras. setData fills the total label and amount, calls the helpers for the discount, prepaid,
 * extra charge, payable and refund rows, then computes the payable amount and shows the four
 * optional fee rows. The discount, prepaid, extra and refund rows are hidden when their value is
 * missing or zero; the optional fee rows are hidden only when missing. onViewClicked opens a
 * pricing-rules web page, choosing a seat-based address when seatStatus is "2".
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.MimeTripListBean;

import java.text.DecimalFormat;

/**
 * 功能：费用详情
 */
public class CarPriceDetailsActivity extends BaseMvpActivity {

    /**
     * Extras key for the trip; a value of another type makes the cast in getBundleExtras throw.
     */
    public static final String MIME_TRIP_LIST_BEAN_KEY = "MIME_TRIP_LIST_BEAN_KEY";
    private MimeTripListBean bean;
    /**
     * Only 0 shows the payable-amount row; see showPayAmount.
     */
    private int status;


    TextView txtSpellBase;
    TextView txtSpellBasePrice;
    LinearLayout llSpellDiscountPrice;
    TextView txtSpellDiscountPrice;

    LinearLayout mLlSpellEstimatedAmount;
    TextView txtSpellEstimatedAmount;

    LinearLayout mLlRefund;
    TextView mTxtRefund;

    LinearLayout mLlAddPrice;
    TextView mTxtAddPrice;

    LinearLayout llHighFee;
    TextView txtHighFee;
    LinearLayout llRoadFee;
    TextView txtRoadFee;
    LinearLayout llParkFee;
    TextView txtParkFee;
    LinearLayout llOtherFee;
    TextView txtOtherFee;
    TextView txtPrePrice;
    LinearLayout llPrePrice;
    TextView mTxtAddPriceMsg;

    /**
     * Always prints exactly one decimal and at least one integer digit, rounding half-even: 7
     * gives "7.0", 30.5 gives "30.5", 0.25 gives "0.2".
     */
    DecimalFormat df = new DecimalFormat("######0.0");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_spell_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing trip extra leaves bean null, which setData and onViewClicked both treat as
        // nothing to show or open.
        bean = (MimeTripListBean) extras.getSerializable(MIME_TRIP_LIST_BEAN_KEY);
        status = extras.getInt("status");

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "费用详情", R.mipmap.main_message, "", "");
        registBack();

        // Exceptions from setData, such as a malformed order_money or a null order_type, are
        // caught here, so rows after the failing step keep their layout defaults.
        try {
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        if (bean == null) {
            return;
        }
        if (bean.getOrder_money() != null) {
            txtSpellBasePrice.setText(TextUtils.concat(bean.getOrder_money(), "元"));
        }

        String freeHint = "";
        // freeHint is non-empty only when freeType is exactly 0; the boxed value is null-checked
        // before unboxing.
        if (bean.getFreeType() != null && bean.getFreeType() == 0) {
            freeHint = "已免单";

        }
        // With a passenger count, the label shows the order kind ("0" picks the first wording,
        // anything else the second), the count and the optional note; order_type must be non-null
        // on this path.
        if (bean.getOn_bus_numb() != null) {
            txtSpellBase.setText(TextUtils.concat("订单总金额（", bean.getOrder_type().equals("0") ? "拼车" : "包车", bean.getOn_bus_numb(), "人", TextUtils.isEmpty(freeHint) ? "" : "  " + freeHint, "）"));
        } else {
            txtSpellBase.setText(TextUtils.concat("订单总金额", TextUtils.isEmpty(freeHint) ? "" : "(已免单)"));
        }
        // These helpers run before the payable amount is parsed below, so their rows are already
        // set even if that parse throws.
        showYhMoney();
        showPrePrice();
        showAddPrice();
        showPayAmount(status);
        showRefund();

        // Payable amount is order_money minus yh_money, with a missing or empty yh_money counted as 0.
        // Example: "35.5" and "5" give 30.5, shown as "30.5".
        if (bean.getOrder_money() != null) {
            double orderMonety = Double.parseDouble(bean.getOrder_money());
            double yhMoney;
            if (TextUtils.isEmpty(bean.getYh_money())) {
                yhMoney = 0;
            } else {
                yhMoney = Double.parseDouble(bean.getYh_money());
            }
            double realMoney = orderMonety - yhMoney;
            txtSpellEstimatedAmount.setText(df.format(realMoney));
        }


        // Optional fee rows show the raw string with no unit added and hide only when it is null
        // or empty, not when it is zero.
        if (!TextUtils.isEmpty(bean.getHigh_fee())) {
            llHighFee.setVisibility(View.VISIBLE);
            txtHighFee.setText(bean.getHigh_fee());
        } else {
            llHighFee.setVisibility(View.GONE);
        }
        //路桥
        if (!TextUtils.isEmpty(bean.getRoad_bridge_fee())) {
            llRoadFee.setVisibility(View.VISIBLE);
            txtRoadFee.setText(bean.getRoad_bridge_fee());
        } else {
            llRoadFee.setVisibility(View.GONE);
        }
        //停车费
        if (!TextUtils.isEmpty(bean.getPark_fee())) {
            llParkFee.setVisibility(View.VISIBLE);
            txtParkFee.setText(bean.getPark_fee());
        } else {
            llParkFee.setVisibility(View.GONE);
        }
        //其他费
        if (!TextUtils.isEmpty(bean.getOrther_fee())) {
            llOtherFee.setVisibility(View.VISIBLE);
            txtOtherFee.setText(bean.getOrther_fee());
        } else {
            llOtherFee.setVisibility(View.GONE);
        }

    }

    private void showYhMoney() {
        try {
            // Only a parsed non-zero yh_money reaches setText; a malformed number is caught,
            // leaving the row as the layout defines it.
            if (bean == null) {
                llSpellDiscountPrice.setVisibility(View.GONE);
                return;
            }
            if (TextUtils.isEmpty(bean.getYh_money())) {
                llSpellDiscountPrice.setVisibility(View.GONE);
                return;
            }
            if (0 == Double.parseDouble(bean.getYh_money())) {
                llSpellDiscountPrice.setVisibility(View.GONE);
                return;
            }

            txtSpellDiscountPrice.setText(TextUtils.concat(bean.getYh_money(), "元"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPrePrice() {
        try {
            if (bean == null) {
                llPrePrice.setVisibility(View.GONE);
                return;
            }
            // getPayment is boxed, so the null check prevents an unboxing error in the comparison;
            // the row needs payment exactly 1 and a non-zero order_fee.
            if (bean.getPayment() == null) {
                llPrePrice.setVisibility(View.GONE);
                return;
            }
            if (bean.getPayment() != 1) {
                llPrePrice.setVisibility(View.GONE);
                return;
            }
            if (TextUtils.isEmpty(bean.getOrder_fee())) {
                llPrePrice.setVisibility(View.GONE);
                return;
            }
            if (0 == Double.parseDouble(bean.getOrder_fee())) {
                llPrePrice.setVisibility(View.GONE);
                return;
            }

            txtPrePrice.setText(TextUtils.concat(bean.getOrder_fee(), "元"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddPrice() {
        String freeHint = "";
        // freeType 1 marks the extra-charge label here, while setData uses 0 for the total. Only
        // setData calls this method, and it has already returned on a null bean.
        if (bean.getFreeType() != null && bean.getFreeType() == 1) {
            freeHint = "已免单";
        }
        if (bean == null) {
            mLlAddPrice.setVisibility(View.GONE);
            return;
        }
        if (bean.getLessPrice() == null) {

            mLlAddPrice.setVisibility(View.GONE);
            return;
        }

        // 0 == compares the unboxed lessPrice, so a zero charge hides the row.
        if (0 == bean.getLessPrice()) {
            mLlAddPrice.setVisibility(View.GONE);
            return;
        }
        mTxtAddPriceMsg.setText(TextUtils.concat("补价金额", TextUtils.isEmpty(freeHint) ? "" : "(已免单)"));
        // The amount and unit are joined with + first, so concat receives a single string.
        mTxtAddPrice.setText(TextUtils.concat(bean.getLessPrice() + "元"));
    }

    private void showPayAmount(int status) {
        // Any status other than 0 hides the payable row, though setData still fills its text.
        mLlSpellEstimatedAmount.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }

    private void showRefund() {
        try {
            if (bean == null) {
                mLlRefund.setVisibility(View.GONE);
                return;
            }
            // The refund row follows the same rule: hidden when pay_refund is empty or parses to
            // zero, and left as is on a malformed number.
            if (TextUtils.isEmpty(bean.getPay_refund())) {
                mLlRefund.setVisibility(View.GONE);
                return;
            }
            if (0 == Double.parseDouble(bean.getPay_refund())) {
                mLlRefund.setVisibility(View.GONE);
                return;
            }
            mTxtRefund.setText(TextUtils.concat(bean.getPay_refund(), "元"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }


    public void onViewClicked() {
        if (bean == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("BUNDLE_KEY_TITLE", "计费规则");
        // seatStatus "2" opens the seat pricing page with a right title button whose data is the
        // seat value, or "1" when seat is empty. Any other status opens the route pricing page for
        // route_id.
        if (!TextUtils.isEmpty(bean.getSeatStatus()) && "2".equals(bean.getSeatStatus())) {
            extras.putString("BUNDLE_KEY_TITLE_RIGHT", "查看座位");
            extras.putString("BUNDLE_KEY_TITLE_RIGHT_DATA", TextUtils.isEmpty(bean.getSeat()) ? "1" : String.valueOf(bean.getSeat()));
            extras.putString("BUNDLE_KEY_URL", Constants.getSeatJifeiguize(
                    bean.getRoute_id(), bean.getUp_elefence_id(), bean.getDown_elefence_id()));
        } else {
            extras.putString("BUNDLE_KEY_URL", Constants.getJifeiguize(1, String.valueOf(bean.getRoute_id())));
        }
        extras.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(this, BaseWebActivity.class, extras);
    }
}
