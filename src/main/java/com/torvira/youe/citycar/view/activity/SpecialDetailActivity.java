/*
 * Shows the fare breakdown for one ride from a SpecialPriceBean passed in the launching extras.
 * getBundleExtras stores the bean, a status and a model string. initViewsAndEvents sets the title
 * bar and then calls showView. showView shows or hides each fee section (start, mileage, duration,
 * low-speed, long-distance) according to its values, builds a row list of extra fees, totals and
 * payments, fills in the amount due, and passes the rows to showRvDetail. The detail button opens
 * a pricing-rules web page built from the bean's config id and the model extra.
 */
package com.torvira.youe.citycar.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.MoneyUtil;
import com.okhttputils.ARequest;
import com.torvira.youe.R;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.view.adapter.PriceAdapter;
import com.torvira.youe.model.bean.FeeDetailBean;
import com.torvira.youe.ui.widgets.ItemDecoration;
import com.torvira.youe.util.DensityUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe Desc：专车计费详情
 */
public class SpecialDetailActivity extends BaseActivity {
    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    @BindView(R.id.txt_start_content)
    TextView mTxtStartContent;
    @BindView(R.id.txt_start_price)
    TextView mTxtStartPrice;
    @BindView(R.id.ll_mileage)
    LinearLayout mLlMileage;
    @BindView(R.id.txt_mileage)
    TextView mTxtMileage;
    @BindView(R.id.txt_mileage_price)
    TextView mTxtMileagePrice;
    @BindView(R.id.rv_mileage)
    RecyclerView mRvMileage;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_time_price)
    TextView mTxtTimePrice;
    @BindView(R.id.rv_time)
    RecyclerView mRvTime;
    @BindView(R.id.ll_low_speed)
    LinearLayout mLlLowSpeed;
    @BindView(R.id.txt_low_speed)
    TextView mTxtLowSpeed;
    @BindView(R.id.txt_low_speed_price)
    TextView mTxtLowSpeedPrice;
    @BindView(R.id.rv_low_speed)
    RecyclerView mRvLowSpeed;
    @BindView(R.id.ll_long_distance)
    LinearLayout mLlLongDistance;
    @BindView(R.id.txt_long_distance)
    TextView mTxtLongDistance;
    @BindView(R.id.txt_long_distance_price)
    TextView mTxtLongDistancePrice;
    @BindView(R.id.rv_long_distance)
    RecyclerView mRvLongDistance;
    @BindView(R.id.ll_estimated)
    LinearLayout mLlEstimated;
    @BindView(R.id.txt_estimated)
    TextView mTxtEstimated;
    @BindView(R.id.txt_estimated_amount)
    TextView mTxtEstimatedAmount;
    @BindView(R.id.txt_explain)
    TextView mTxtExplain;
    @BindView(R.id.rv_fee_detail)
    RecyclerView mRvFeeDetail;
    @BindView(R.id.ll_refund)
    LinearLayout mLlRefund;
    @BindView(R.id.txt_refund_amount)
    TextView mTxtRefundAmount;
    /**
     * Visibility is decided at the end of showView from the config id and taxi price model.
     */
    @BindView(R.id.detail_btn)
    TextView mBtnDetail;
    /**
     * Gets a city special-car prefix plus the ride name; left as laid out when the name is empty.
     */
    @BindView(R.id.txtRideName)
    TextView txtRideName;
    /**
     * Receives the billing-type label assembled from prepayment, top-up, refund and free-ride
     * fields.
     */
    @BindView(R.id.txtDetailType)
    TextView txtDetailType;

    /**
     * Fare data for the whole screen; when null, showView returns before touching any view and the
     * detail button does nothing.
     */
    private SpecialPriceBean specialPriceBean;
    /**
     * Controls the amount-due row: 0 shows the pending label plus explanation text, 1 picks a
     * label by whether a top-up exists, and any other value hides the row.
     */
    private int status;
    /**
     * Passed unchanged as the model query parameter of the pricing-rules URL.
     */
    private String model;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle returns null for a missing key, which leaves showView as a no-op; status then
        // defaults to 1 and model to "1".
        specialPriceBean = (SpecialPriceBean) extras.getSerializable("specialPriceBean");
        status = extras.getInt("status", 1);
        model = extras.getString("model", "1");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.mipmap.back, "费用详情", R.mipmap.main_message, "", "");

        showView();
    }

    /**
     * Always two decimals with at least one integer digit, e.g. 12.5 gives "12.50" and 0 gives
     * "0.00"; several sections compare its output with "0.00" to decide what to show.
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    private void showView() {
        if (specialPriceBean == null) return;

        if (!TextUtils.isEmpty(specialPriceBean.getRide_name()))
            txtRideName.setText("市内专车-" + specialPriceBean.getRide_name());

        // True whenever any free-ride type is set; the value itself (0 or 1) later decides whether
        // the free marker goes on the total row or on the top-up row.
        boolean free_type = specialPriceBean.getFree_type() != null;
        StringBuffer string = new StringBuffer();
        // Label prefix: no prepayment means normal billing, a prepayment with a nonzero top-up
        // means prepaid with top-up, otherwise plain prepaid; e.g. pre_amount 20 with add_amount 5
        // picks the top-up label.
        if (specialPriceBean.getPre_amount() == 0) {
            string.append("正常计费");
        } else if (specialPriceBean.getAdd_amount() != 0) {
            string.append("预付费少补");
        } else {
            string.append("预付费");
        }
        // Refund suffix: type 1 appends the overpay-refund text with no dash, type 2 tells a
        // refund after a free ride apart from a plain refund, other types use the plain refund
        // text; with no refund type only a free ride adds a suffix.
        if (specialPriceBean.getRefund_type() != null) {
            switch (specialPriceBean.getRefund_type()) {
                case 1:
                    string.append("多退");
                    break;
                case 2:
                    string.append(free_type ? "-免单后退款" : "-退款");
                    break;
                default:
                    string.append("-退款");
                    break;
            }
        } else {
            string.append(free_type ? "-免单" : "");
        }
        txtDetailType.setText(string.toString());
        // The start-fare row appears only for price type 1; any other type hides it.
        if (specialPriceBean.getPriceType() == 1) {
            mLlStart.setVisibility(View.VISIBLE);
            String startDis = "";
            // Included distance is shown only when the string parses to a nonzero number, so "0"
            // or "0.0" yields no text; the same rule applies to included minutes below.
            if (!TextUtils.isEmpty(specialPriceBean.getStart_dis()) && Double.parseDouble(specialPriceBean.getStart_dis()) != 0) {
                startDis = "含" + specialPriceBean.getStart_dis() + "公里";
            }
            String startDur = "";
            if (!TextUtils.isEmpty(specialPriceBean.getStart_dur()) && Double.parseDouble(specialPriceBean.getStart_dur()) != 0) {
                startDur = "含" + specialPriceBean.getStart_dur() + "分钟";
            }

            // Parentheses appear only if at least one part exists, and the comma only if both do;
            // with just one part the text is that part alone in parentheses.
            if (!TextUtils.isEmpty(startDis) || !TextUtils.isEmpty(startDur)) {
                mTxtStartContent.setText("(" + startDis + ((!TextUtils.isEmpty(startDis) && !TextUtils.isEmpty(startDur)) ? "," : "") + startDur + ")");
            }
            mTxtStartPrice.setText(MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(specialPriceBean.getStart_price())) + "元");
        } else {
            mLlStart.setVisibility(View.GONE);
        }

        // An empty distance price counts as 0; this formatted string is reused later as an input
        // to the base top-up calculation.
        String allPriceMileage = df.format(Double.valueOf(TextUtils.isEmpty(specialPriceBean.getDistance_price()) ? "0" : specialPriceBean.getDistance_price()));
        if (!allPriceMileage.equals("0.00")) {
            mLlMileage.setVisibility(View.VISIBLE);
            mTxtMileage.setText("里程费" + (TextUtils.isEmpty(specialPriceBean.getDistance()) ? "" : ("（" + specialPriceBean.getDistance() + "公里）")));
            mTxtMileagePrice.setText(allPriceMileage + "元");
        } else {
            mLlMileage.setVisibility(View.GONE);
        }
        // The tier list is set up whenever its config string is non-empty, regardless of whether
        // the mileage row above was hidden.
        String mileageList = specialPriceBean.getDistance_price_conf();
        if (!TextUtils.isEmpty(mileageList)) {
            mRvMileage.setItemAnimator(new DefaultItemAnimator());
            mRvMileage.setLayoutManager(new LinearLayoutManager(mContext));
            PriceAdapter mileageAdapter = new PriceAdapter(mContext, mileageList, "公里");
            mRvMileage.setAdapter(mileageAdapter);
        }

        String allPriceTime = df.format(Double.valueOf(TextUtils.isEmpty(specialPriceBean.getDuration_price()) ? "0" : specialPriceBean.getDuration_price()));
        // Unlike mileage, the duration row depends on the minutes value, not the price: it shows
        // when the duration is non-empty and not "0", and its price text is set only when the
        // formatted price is nonzero.
        if (!TextUtils.isEmpty(specialPriceBean.getDuration()) && !"0".equals(specialPriceBean.getDuration())) {
            mLlTime.setVisibility(View.VISIBLE);

            mTxtTime.setText("时长费（" + specialPriceBean.getDuration() + "分钟）");
            if (!allPriceTime.equals("0.00")) {
                mTxtTimePrice.setText(allPriceTime + "元");
            }

            String durationList = specialPriceBean.getDuration_price_conf();
            if (!TextUtils.isEmpty(durationList)) {
                mRvTime.setItemAnimator(new DefaultItemAnimator());
                mRvTime.setLayoutManager(new LinearLayoutManager(mContext));
                PriceAdapter durationAdapter = new PriceAdapter(mContext, durationList, "分钟");
                mRvTime.setAdapter(durationAdapter);
            }
        } else {
            mLlTime.setVisibility(View.GONE);
        }

        // Low-speed time is a nullable number; both null and 0 hide the section, and a zero
        // low-speed price leaves the price text unset.
        if (specialPriceBean.getLowSpeed_time() != null && specialPriceBean.getLowSpeed_time() != 0) {
            mLlLowSpeed.setVisibility(View.VISIBLE);
            mTxtLowSpeed.setText("低速费（" + specialPriceBean.getLowSpeed_time() + "分钟）");
            if (specialPriceBean.getLowSpeed_price() != 0) {
                mTxtLowSpeedPrice.setText(specialPriceBean.getLowSpeed_price() + "元");
            }
            String lowSpeedList = specialPriceBean.getLowSpeed_detail();
            if (!TextUtils.isEmpty(lowSpeedList)) {
                mRvLowSpeed.setItemAnimator(new DefaultItemAnimator());
                mRvLowSpeed.setLayoutManager(new LinearLayoutManager(mContext));
                PriceAdapter lowSpeedAdapter = new PriceAdapter(mContext, lowSpeedList, "分钟");
                mRvLowSpeed.setAdapter(lowSpeedAdapter);
            }
        } else {
            mLlLowSpeed.setVisibility(View.GONE);
        }

        // The long-distance section needs distance and price both non-empty and not literally "0";
        // a value such as "0.0" passes this check.
        if (!TextUtils.isEmpty(specialPriceBean.getPerhaps()) && !TextUtils.equals(specialPriceBean.getPerhaps(), "0")
                && !TextUtils.isEmpty(specialPriceBean.getPerhaps_price()) && !TextUtils.equals(specialPriceBean.getPerhaps_price(), "0")) {

            String perhapsPrice = df.format(Double.valueOf(TextUtils.isEmpty(specialPriceBean.getPerhaps_price()) ? "0" : specialPriceBean.getPerhaps_price()));

            mTxtLongDistance.setText("远途费（" + specialPriceBean.getPerhaps() + "公里）");
            mTxtLongDistancePrice.setText(perhapsPrice + "元");
            String distanceList = specialPriceBean.getPerhaps_price_conf();
            if (!TextUtils.isEmpty(distanceList)) {
                mRvLongDistance.setItemAnimator(new DefaultItemAnimator());
                mRvLongDistance.setLayoutManager(new LinearLayoutManager(mContext));
                PriceAdapter distanceAdapter = new PriceAdapter(mContext, distanceList, "公里");
                mRvLongDistance.setAdapter(distanceAdapter);
            }
        } else {
            // The list is hidden too, since it is only configured in the visible branch.
            mLlLongDistance.setVisibility(View.GONE);
            mRvLongDistance.setVisibility(View.GONE);
        }

        // Rows in display order: base top-up, waiting, highway, road/bridge, parking, other and
        // dispatch fees, a blank separator, then total, discount, prepaid and top-up rows.
        List<FeeDetailBean> dataList = new ArrayList<>();

        // The discount is capped at the order amount, e.g. yhMoney 30 on an amount of 25 shows
        // 25.00.
        String youHuiMoney = MoneyUtil.MoneyFomatWithTwoPoint(Math.min(specialPriceBean.getYhMoney(), specialPriceBean.getAmount()));

        String priceTotal = df.format(specialPriceBean.getAmount());

        String basic = df.format(Double.valueOf(TextUtils.isEmpty(specialPriceBean.getBasic()) ? "0" : specialPriceBean.getBasic()));
        // Values are converted through their string form so the subtraction is decimal-exact;
        // basic 15.00, mileage 8.00 and duration 4.50 give 2.5, shown as "2.5元" because it is the
        // double's own toString. Only a positive remainder adds the base top-up row.
        BigDecimal basicBad2 = new BigDecimal(Double.valueOf(basic).toString());
        BigDecimal distanceStart2 = new BigDecimal(Double.valueOf(allPriceMileage).toString());
        BigDecimal durationFee2 = new BigDecimal(Double.valueOf(allPriceTime).toString());
        double buHuiMoney = basicBad2.subtract(distanceStart2).subtract(durationFee2).doubleValue();
        if (buHuiMoney > 0) {
            dataList.add(new FeeDetailBean("基础补足", buHuiMoney + "元"));
        }

        if (!TextUtils.isEmpty(specialPriceBean.getWait_fee())) {
            String waitFeeMsg;
            String waitFee;
            // The wait fee may be "minutes-amount": "12-3.6" puts 12 minutes in the label and 3.60
            // as the amount. Otherwise the whole string is parsed as the amount and the label has
            // no minutes.
            if (specialPriceBean.getWait_fee().contains("-") && specialPriceBean.getWait_fee().split("-").length > 1) {
                String splitDesc = specialPriceBean.getWait_fee().split("-")[0];
                waitFeeMsg = "等待费(" + splitDesc + "分钟)";

                // Falls back to zero when the text after the first dash is empty, e.g. "12--5"
                // splits into "12", "" and "5".
                String moneString = "0.00";
                if (specialPriceBean.getWait_fee().split("-").length > 1 && !TextUtils.isEmpty(specialPriceBean.getWait_fee().split("-")[1])) {
                    moneString = specialPriceBean.getWait_fee().split("-")[1];
                }
                waitFee = MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(moneString)) + "元";
            } else {
                waitFee = MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(TextUtils.isEmpty(specialPriceBean.getWait_fee()) ? "0.00" : specialPriceBean.getWait_fee())) + "元";
                waitFeeMsg = "等待费";
            }
            dataList.add(new FeeDetailBean(waitFeeMsg, waitFee));
        }
        // These four fees are appended as the raw strings whenever they are non-empty, with no
        // reformatting.
        if (!TextUtils.isEmpty(specialPriceBean.getHigh_fee())) {
            dataList.add(new FeeDetailBean("高速费", specialPriceBean.getHigh_fee() + "元"));
        }
        if (!TextUtils.isEmpty(specialPriceBean.getRoad_bridge_fee())) {
            dataList.add(new FeeDetailBean("路桥费", specialPriceBean.getRoad_bridge_fee() + "元"));
        }
        if (!TextUtils.isEmpty(specialPriceBean.getPark_fee())) {
            dataList.add(new FeeDetailBean("停车费", specialPriceBean.getPark_fee() + "元"));
        }
        if (!TextUtils.isEmpty(specialPriceBean.getOrther_fee())) {
            dataList.add(new FeeDetailBean("其他费", specialPriceBean.getOrther_fee() + "元"));
        }
        if (specialPriceBean.getDis_amount() > 0) {
            dataList.add(new FeeDetailBean("远程调度费", MoneyUtil.MoneyFomatWithTwoPoint(specialPriceBean.getDis_amount()) + "元"));
        }

        // The empty row separates the itemised fees from the totals.
        dataList.add(new FeeDetailBean("", ""));

        // Free type 0 marks the order total as waived; free type 1 marks the top-up row instead.
        String totalMsg = "订单总金额" + ((free_type && specialPriceBean.getFree_type() == 0) ? "(已免单)" : "");
        dataList.add(new FeeDetailBean(totalMsg, priceTotal + "元"));
        if (!"0.00".equals(youHuiMoney)) {
            dataList.add(new FeeDetailBean("优惠金额", "-" + youHuiMoney + "元"));
        }
        // Gated by pre_amount but shows pre_amount_pay, the prepaid amount actually paid.
        if (specialPriceBean.getPre_amount() > 0) {
            dataList.add(new FeeDetailBean("预支付金额", specialPriceBean.getPre_amount_pay() + "元"));
        }
        if (specialPriceBean.getAdd_amount() > 0) {
            String preAmount = (free_type && specialPriceBean.getFree_type() == 1) ? "补价金额(已免单)" : "补价金额";
            // With free type 1 the full top-up amount is shown; otherwise the paid top-up amount.
            dataList.add(new FeeDetailBean(preAmount, MoneyUtil.MoneyFomatWithTwoPoint((free_type && specialPriceBean.getFree_type() == 1) ? specialPriceBean.getAdd_amount() : specialPriceBean.getAdd_amount_pay()) + "元"));
        }
        if (status == 0) {
            mTxtEstimated.setText("待支付金额");
            mTxtExplain.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            mTxtEstimated.setText(specialPriceBean.getAdd_amount() != 0 ? "待补价支付金额" : "待支付金额");
            mTxtExplain.setVisibility(View.GONE);
        } else {
            mLlEstimated.setVisibility(View.GONE);
            mTxtExplain.setVisibility(View.GONE);
        }
        // The amount due is the top-up when one exists, else the total minus the capped discount,
        // e.g. 25.00 − 5.00 gives 20.00; it is set even when status hides the row.
        mTxtEstimatedAmount.setText(specialPriceBean.getAdd_amount() != 0 ? df.format(specialPriceBean.getAdd_amount()) : df.format(Double.parseDouble(priceTotal) - Double.parseDouble(youHuiMoney)));
        // showRvDetail adds a new item decoration on every call, so it is run once per showView.
        showRvDetail(dataList);

        // The refund row is only ever made visible here; otherwise it keeps the visibility it has
        // in the layout.
        if (specialPriceBean.getPre_amount_refund() > 0) {
            mLlRefund.setVisibility(View.VISIBLE);
            mTxtRefundAmount.setText(specialPriceBean.getPre_amount_refund() + "元");
        }
        // The detail button shows only when a config id exists and the taxi price model is not 1.
        mBtnDetail.setVisibility((specialPriceBean.getConfigId() == null || (specialPriceBean.getTaxiPriceModel() != null && specialPriceBean.getTaxiPriceModel() == 1)) ? View.GONE : View.VISIBLE);
    }

    // 展示
    private void showRvDetail(List<FeeDetailBean> list) {
        mRvFeeDetail.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 10dp item decoration; decorations accumulate if this method runs again on the
        // same RecyclerView.
        mRvFeeDetail.addItemDecoration(new ItemDecoration(0, 0, 0, DensityUtil.dp2px(10)));
        BaseQuickAdapter<FeeDetailBean, BaseViewHolder> mRefundRuleAdapter = new BaseQuickAdapter<FeeDetailBean, BaseViewHolder>(R.layout.item_fee_detail, list) {

            @Override
            protected void convert(BaseViewHolder helper, FeeDetailBean item) {
                // The discount row is drawn green in both columns; every other row, including the
                // blank separator, uses the black color.
                helper.setTextColor(R.id.tvItemFeeLeft, getResources().getColor("优惠金额".equals(item.feeDetailMsg) ? R.color.green_22c13f : R.color.black_0D0D0D));
                helper.setTextColor(R.id.tvItemFeeRight, getResources().getColor("优惠金额".equals(item.feeDetailMsg) ? R.color.green_22c13f : R.color.black_0D0D0D));

                helper.setText(R.id.tvItemFeeLeft, item.feeDetailMsg);
                helper.setText(R.id.tvItemFeeRight, item.feeDetail);
            }
        };
        mRvFeeDetail.setAdapter(mRefundRuleAdapter);
    }

    /**
     * Back icon closes the screen. The detail branch rechecks for a null bean or config id, then
     * opens BaseWebActivity on the pricing-rules page of the debug or release host chosen by
     * ARequest.ISDUBUG, with the config id and model as query parameters.
     */
    @OnClick({R.id.left_iv, R.id.detail_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.detail_btn:
                if (specialPriceBean == null || specialPriceBean.getConfigId() == null)
                    break;
                Bundle extras = new Bundle();
                extras.putString("BUNDLE_KEY_TITLE", "计费规则");
                extras.putString("BUNDLE_KEY_URL", (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + "passengerHelp/answer/shoufeibiaozhunsn.html"
                        + "?id=" + specialPriceBean.getConfigId() + "&model=" + model);
                extras.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, extras);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_special_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        // No view is given to the base activity as a loading target.
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The screen does not subscribe to the event bus, so onEventComming stays empty.
        return false;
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }
}
