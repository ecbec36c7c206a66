/*
 * Shows a fare breakdown built from a CallCarPriceBean passed in the launch extras, either for a
 * carpool (order_type "0") or a charter (any other value). initViewsAndEvents picks the
 * billing-rule URL, hides the pre-price, add-price and refund rows, then showView fills the day
 * block and, when the trip crosses time periods, a second night block. Each block shows a base
 * price, an optional discount and the price minus the discount. onClick opens the rule URL in
 * BaseWebActivity, adding a seat view in seat-choosing mode.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.torvira.youe.model.bean.CallCarPriceBean;

import java.text.DecimalFormat;

public class SpellDetailActivity extends BaseActivity {
    /**
     * Null when the extra is absent; initViewsAndEvents then stops before any price is shown.
     */
    private CallCarPriceBean callCarPriceBean;
    /**
     * "0" selects the pc_ (carpool) price fields and any other value the bc_ (charter) ones;
     * defaults to "0".
     */
    private String order_type;
    private boolean isChooseSeatModel;       //选择座位模式
    /**
     * Only used in the carpool fee label, never in the price arithmetic.
     */
    private int selectedNum;

    /**
     * Always two decimals with at least one integer digit, so 25.5 prints as "25.50" and 0.4 as
     * "0.40".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    TextView mTxtDetailType;
    TextView mTxtSpellBase;
    TextView mTxtSpellBasePrice;
    LinearLayout mLlSpellDiscountPrice;
    TextView mTxtSpellDiscountPrice;
    TextView mTxtConcreteNum;
    TextView mTxtSpellEstimatedAmount;
    TextView mSpellDetailBtn;
    /**
     * Stays null when there is no bean, which makes onClick do nothing.
     */
    private String ruleUrl;
    TextView spellDetailTime1;
    TextView spellDetailTime2;
    TextView txtSpellBase2;
    TextView txtSpellBasePrice2;
    LinearLayout mLlSpellDiscountPrice2;
    TextView txtSpellDiscountPrice2;
    TextView txtSpellEstimatedAmount2;
    LinearLayout llSpellDetailView2;
    LinearLayout llPrePrice;
    LinearLayout llAddPrice;
    LinearLayout llRefund;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Must run before initViewsAndEvents, which reads every field set here.
        callCarPriceBean = (CallCarPriceBean) extras.getSerializable("CallCarPriceBean");
        order_type = extras.getString("order_type", "0");
        selectedNum = extras.getInt("selectedNum", 0);
        isChooseSeatModel = extras.getBoolean("isChooseSeatModel",false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_spell_detail;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.mipmap.back, "费用详情",
                R.mipmap.main_message, "", "");
        registBack();

        // With no bean the three extra rows keep their layout visibility and no prices are filled
        // in.
        if (callCarPriceBean == null) return;
        // Seat mode builds the URL from route, boarding and alighting ids; otherwise it uses the
        // route id with a fixed first argument of 1.
        ruleUrl = isChooseSeatModel ? Constants.getSeatJifeiguize(callCarPriceBean.getRoute_id()+"",callCarPriceBean.getUpId(),callCarPriceBean.getDownId()) : Constants.getJifeiguize(1, callCarPriceBean.getRoute_id() + "");
        // These rows are hidden on every screen that has a bean.
        llPrePrice.setVisibility(View.GONE);
        llAddPrice.setVisibility(View.GONE);
        llRefund.setVisibility(View.GONE);
        showView(callCarPriceBean);
    }


    /**
     * Fills the day block always and the night block only when crossing periods. Example:
     * pc_all_price "30", fee_amount_pc "5" gives "30元", a "-5元" row and an estimate of "25.00".
     */
    private void showView(CallCarPriceBean bean) {
        if (order_type.equals("0")) { //拼车
            double discountPrice = 0;
            // Any value other than "0" means crossing; with "0" the night views are not touched
            // here.
            if (!bean.getIsAcrossTime().equals("0")) {  //是否跨时段
                spellDetailTime1.setVisibility(View.VISIBLE);
                spellDetailTime1.setText("日间" + "(" + bean.getDay_time_conf() + ")");
                llSpellDetailView2.setVisibility(View.VISIBLE);

                // The night range is the day range reversed: "06:00-22:00" becomes "22:00-06:00";
                // with no "-" the label shows empty parentheses.
                String nightStr = "";
                if (bean.getDay_time_conf().contains("-")) {
                    nightStr = bean.getDay_time_conf().split("-")[1] + "-" + bean.getDay_time_conf().split("-")[0];
                }
                spellDetailTime2.setText("夜间" + "(" + nightStr + ")");
                txtSpellBase2.setText("费用" + "(拼车" + selectedNum + "人)");
                txtSpellBasePrice2.setText(bean.getPc_all_price_night() + "元");
                if (!TextUtils.isEmpty(bean.getFee_amount_pc_night())) {
                    // An empty fee leaves the discount at 0; non-numeric text would throw
                    // NumberFormatException.
                    discountPrice = Double.valueOf(bean.getFee_amount_pc_night());
                }
                // A discount of exactly 0 hides the discount row rather than showing "-0元".
                if (discountPrice != 0) {
                    mLlSpellDiscountPrice2.setVisibility(View.VISIBLE);
                    txtSpellDiscountPrice2.setText("-" + bean.getFee_amount_pc_night() + "元");
                } else {
                    mLlSpellDiscountPrice2.setVisibility(View.GONE);
                }
                // The total is parsed again here, so a non-numeric price throws before the label
                // is set.
                txtSpellEstimatedAmount2.setText(df.format((Double.parseDouble(bean.getPc_all_price_night()) - discountPrice)));
            }
            // Reset so the night discount is not subtracted from the day price.
            discountPrice = 0;
            mTxtSpellBase.setText("费用" + "(拼车" + selectedNum + "人)");
            mTxtSpellBasePrice.setText(bean.getPc_all_price() + "元");
            if (!TextUtils.isEmpty(bean.getFee_amount_pc())) {
                discountPrice = Double.valueOf(bean.getFee_amount_pc());
            }
            if (discountPrice != 0) {
                mLlSpellDiscountPrice.setVisibility(View.VISIBLE);
                mTxtSpellDiscountPrice.setText("-" + bean.getFee_amount_pc() + "元");
            } else {
                mLlSpellDiscountPrice.setVisibility(View.GONE);
            }
            mTxtSpellEstimatedAmount.setText(df.format((Double.parseDouble(bean.getPc_all_price()) - discountPrice)));
        } else {
            double discountPrice = 0;
            if (!bean.getIsAcrossTime().equals("0")) {    //是否跨时段
                spellDetailTime1.setVisibility(View.VISIBLE);
                spellDetailTime1.setText("日间" + "(" + bean.getDay_time_conf() + ")");
                llSpellDetailView2.setVisibility(View.VISIBLE);
                String nightStr = "";
                if (bean.getDay_time_conf().contains("-")) {
                    nightStr = bean.getDay_time_conf().split("-")[1] + "-" + bean.getDay_time_conf().split("-")[0];
                }
                spellDetailTime2.setText("夜间" + "(" + nightStr + ")");
                txtSpellBase2.setText("费用" + "(包车)");
                txtSpellBasePrice2.setText(bean.getBc_all_price_night() + "元");

                if (!TextUtils.isEmpty(bean.getFee_amount_bc_night())) {
                    discountPrice = Double.valueOf(bean.getFee_amount_bc_night());
                }
                if (discountPrice != 0) {
                    mLlSpellDiscountPrice2.setVisibility(View.VISIBLE);
                    txtSpellDiscountPrice2.setText("-" + bean.getFee_amount_bc_night() + "元");
                } else {
                    mLlSpellDiscountPrice2.setVisibility(View.GONE);
                }
                txtSpellEstimatedAmount2.setText(df.format((Double.parseDouble(bean.getBc_all_price_night()) - discountPrice)));
            }
            discountPrice = 0;
            mTxtSpellBase.setText("费用" + "(包车)");
            mTxtSpellBasePrice.setText(bean.getBc_all_price() + "元");

            if (!TextUtils.isEmpty(bean.getFee_amount_bc())) {
                discountPrice = Double.valueOf(bean.getFee_amount_bc());
            }

            if (discountPrice != 0) {
                mLlSpellDiscountPrice.setVisibility(View.VISIBLE);
                mTxtSpellDiscountPrice.setText("-" + bean.getFee_amount_bc() + "元");
            } else {
                mLlSpellDiscountPrice.setVisibility(View.GONE);
            }
            mTxtSpellEstimatedAmount.setText(df.format((Double.parseDouble(bean.getBc_all_price()) - discountPrice)));
        }

    }


    /**
     * Invoked through the bound detail button; the web activity reads the title, URL, bottom-bar
     * flag and optional right-hand title and data from the Bundle keys.
     */
    public void onClick() {
        if (TextUtils.isEmpty(ruleUrl)) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("BUNDLE_KEY_TITLE", "计费规则");
        b.putString("BUNDLE_KEY_URL", ruleUrl);
        if(isChooseSeatModel){
            b.putString("BUNDLE_KEY_TITLE_RIGHT", "查看座位");
            // An empty seat value falls back to "1".
            b.putString("BUNDLE_KEY_TITLE_RIGHT_DATA", !TextUtils.isEmpty(callCarPriceBean.getSeat()) ? callCarPriceBean.getSeat()+"" : "1");
        }
        b.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, b);
    }
}
