/*
 * Shows a fee breakdown for an airport transfer from a serialized TransferPriceBean passed in the
 * launch extras. getBundleExtras stores the bean, the remind flag and the derived type and codes
 * in fields, and showView later reads all of them, so the extras must be read before
 * initViewsAndEvents runs. showView fills fixed rows for the starting, mileage, duration,
 * long-distance and other-city fees. It collects discount, base top-up and waiting fees into a
 * list for showRvDetail, then shows the payable amount and, when asked, a numbered
 * cancellation-rule list built by setRemindMsg. onClick closes the screen or opens a web page of
 * billing rules whose query string is built from the same fields.
 */
package com.torvira.youe.ui.activity.flight;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseActivity;
import com.base.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.MoneyUtil;
import com.github.cytetec.library.utils.TLog;
import com.okhttputils.ARequest;
import com.torvira.youe.R;
import com.torvira.youe.citycar.view.adapter.PriceAdapter;
import com.torvira.youe.model.bean.FeeDetailBean;
import com.torvira.youe.model.bean.TransferPriceBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;

public class TransferPriceDetailActivity extends BaseActivity {
    @BindView(R.id.txt_ridename)
    TextView txtRideName;

    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    @BindView(R.id.txt_start_content)
    TextView mTxtStartContent;
    @BindView(R.id.txt_start_price)
    TextView mTxtStartPrice;
    @BindView(R.id.txt_mileage)
    TextView mTxtMileage;
    @BindView(R.id.txt_mileage_price)
    TextView mTxtMileagePrice;
    @BindView(R.id.rv_mileage)
    RecyclerView mRvMileage;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_time_price)
    TextView mTxtTimePrice;
    @BindView(R.id.rv_time)
    RecyclerView mRvTime;
    @BindView(R.id.txt_longDistance)
    TextView mTxtLongDistance;
    @BindView(R.id.txt_longDistance_price)
    TextView mTxtLongDistancePrice;
    @BindView(R.id.ll_longDistance)
    LinearLayout mLlLongDistance;
    @BindView(R.id.rv_longDistance)
    RecyclerView mRvLongDistance;
    @BindView(R.id.txt_other_city)
    TextView mTxtOtherCity;
    @BindView(R.id.txt_other_city_price)
    TextView mTxtOtherCityPrice;
    @BindView(R.id.ll_other_city)
    LinearLayout mLlOtherCity;
    @BindView(R.id.rv_other_city)
    RecyclerView mRvOtherCity;
    @BindView(R.id.txt_estimated)
    TextView mTxtEstimated;
    @BindView(R.id.txt_estimated_amount)
    TextView mTxtEstimatedAmount;
    @BindView(R.id.detail_btn)
    TextView mBtnDetail;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.txt_explain)
    TextView mTxtExplain;
    @BindView(R.id.rv_fee_detail)
    RecyclerView mRvFeeDetail;


    /**
     * Uses Locale.US symbols so the decimal separator is always '.', because the formatted strings
     * are compared with "0.00" and parsed back with Double.valueOf and parseDouble. The pattern
     * has no grouping, so 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private int transferType;//0.全程（接送机），1接机，2送机
    private String airportCode;
    private String cityCode;
    private TransferPriceBean transferPriceBean;
    private boolean isShowRemindMsg = false;//是否显示提醒说，默认false:隐藏

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the key is absent, the bean is null; the fallbacks below then leave type 0 and empty
        // codes, and showView returns before filling anything.
        transferPriceBean = (TransferPriceBean) extras.getSerializable("transferPriceBean");
        isShowRemindMsg = extras.getBoolean("isShowRemindMsg", false);
        transferType = transferPriceBean != null ? transferPriceBean.getTransferType() : 0;
        airportCode = transferPriceBean == null ? "" : transferPriceBean.getAirportCode();
        cityCode = transferPriceBean != null ? transferPriceBean.getCityCode() : "";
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
    protected int getContentViewLayoutID() {
        return R.layout.layout_transfer_detail1;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true,true,false,false,false, com.torvira.youe.R.mipmap.back, "费用详情",
                com.torvira.youe.R.mipmap.main_message,"","");
        showView();
    }


    private void showView() {

        // Hidden up front so the explanation stays gone when the bean is null or the remind
        // condition below is false; only the remind branch makes it visible again.
        mTxtExplain.setVisibility(View.GONE);

        if (transferPriceBean == null){
            return;
        }
        // Any type other than 0 or 1 falls through to the drop-off label.
        txtRideName.setText(transferType == 0 ? "接送机" : transferType == 1 ? "接机" : "送机");

        // Only price type 1 has a starting-fee row; every other value hides the whole row.
        if (transferPriceBean.getPriceType() == 1) {
            mLlStart.setVisibility(View.VISIBLE);
            // Empty or numerically zero values give an empty part, so "5" becomes "含5公里" while "0"
            // or "0.0" yields nothing.
            String startDis = TextUtils.isEmpty(transferPriceBean.getStart_dis()) ? "" : Double.parseDouble(transferPriceBean.getStart_dis()) == 0 ? "" : "含" + transferPriceBean.getStart_dis() + "公里";
            String startDur = TextUtils.isEmpty(transferPriceBean.getStart_dur()) ? "" : Double.parseDouble(transferPriceBean.getStart_dur()) == 0 ? "" : "含" + transferPriceBean.getStart_dur() + "分钟";
            if (!TextUtils.isEmpty(startDis) || !TextUtils.isEmpty(startDur)) {
                // The comma appears only when both parts exist: "(含5公里,含30分钟)", or "(含5公里)" when
                // the duration part is empty. With both empty, the view keeps its layout text.
                mTxtStartContent.setText("(" + (startDis) + (TextUtils.isEmpty(startDis) || TextUtils.isEmpty(startDur) ? "" : ",") + startDur + ")");
            }
            if (!TextUtils.isEmpty(transferPriceBean.getStart_price())){
                mTxtStartPrice.setText(MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(transferPriceBean.getStart_price())) + "元");
            }
        } else {
            mLlStart.setVisibility(View.GONE);
        }

        // An empty price is treated as "0". The formatted string is also reused below when
        // computing the base top-up.
        String distancePrice = df.format(Double.valueOf(TextUtils.isEmpty(transferPriceBean.getDistance_price()) ? "0" : transferPriceBean.getDistance_price()));

        mTxtMileage.setText("里程费（"+transferPriceBean.getDistance()+"公里）");
        // A zero price leaves the price view unchanged instead of showing "0.00元".
        if (!distancePrice.equals("0.00")) {
            mTxtMileagePrice.setText(distancePrice + "元");
        }
        String distanceConf = transferPriceBean.getDistance_price_conf();
        // The tier configuration string is parsed by PriceAdapter with the given unit; when it is
        // empty the list gets no adapter and shows nothing.
        if (!TextUtils.isEmpty(distanceConf)) {
            mRvMileage.setItemAnimator(new DefaultItemAnimator());
            mRvMileage.setLayoutManager(new LinearLayoutManager(mContext));
            PriceAdapter priceAdapter = new PriceAdapter(mContext, distanceConf, "公里");
            mRvMileage.setAdapter(priceAdapter);
        }
        String durationPrice = df.format(Double.valueOf(TextUtils.isEmpty(transferPriceBean.getDuration_price()) ? "0" : transferPriceBean.getDuration_price()));

        mTxtTime.setText("时长费（"+transferPriceBean.getDuration()+"分钟）");
        if (!durationPrice.equals("0.00")) {
            mTxtTimePrice.setText(durationPrice + "元");
        }
        String durationConf = transferPriceBean.getDuration_price_conf();
        if (!TextUtils.isEmpty(durationConf)) {
            mRvTime.setItemAnimator(new DefaultItemAnimator());
            mRvTime.setLayoutManager(new LinearLayoutManager(mContext));
            PriceAdapter priceAdapter = new PriceAdapter(mContext, durationConf, "分钟");
            mRvTime.setAdapter(priceAdapter);
        }
        // The row appears only when distance and price are both non-empty and not the literal "0".
        // The comparison is textual, so a value such as "0.00" is not treated as zero here.
        if (!TextUtils.isEmpty(transferPriceBean.getPerhaps()) && !TextUtils.equals(transferPriceBean.getPerhaps(), "0")
                && !TextUtils.isEmpty(transferPriceBean.getPerhaps_price()) && !TextUtils.equals(transferPriceBean.getPerhaps_price(), "0")) {
            String longDistancePrice = df.format(Double.valueOf(TextUtils.isEmpty(transferPriceBean.getPerhaps_price()) ? "0" : transferPriceBean.getPerhaps_price()));

            mTxtLongDistance.setText("远途费（"+transferPriceBean.getPerhaps()+"公里）");
            mTxtLongDistancePrice.setText(longDistancePrice + "元");
            String longDistanceConf = transferPriceBean.getPerhaps_price_conf();
            if (!TextUtils.isEmpty(longDistanceConf)) {
                mRvLongDistance.setItemAnimator(new DefaultItemAnimator());
                mRvLongDistance.setLayoutManager(new LinearLayoutManager(mContext));
                PriceAdapter priceAdapter = new PriceAdapter(mContext, longDistanceConf, "公里");
                mRvLongDistance.setAdapter(priceAdapter);
            }
        } else {
            mLlLongDistance.setVisibility(View.GONE);
            mRvLongDistance.setVisibility(View.GONE);
        }

        // Applies the same textual non-empty and not-"0" test as the long-distance row, this time
        // to the other-city distance and price.
        if (!TextUtils.isEmpty(transferPriceBean.getOther_city_dis()) && !TextUtils.equals(transferPriceBean.getOther_city_dis(), "0") &&
                !TextUtils.isEmpty(transferPriceBean.getOther_city_price()) && !TextUtils.equals(transferPriceBean.getOther_city_price(), "0")) {
            String otherCityPrice = df.format(Double.valueOf(TextUtils.isEmpty(transferPriceBean.getOther_city_price()) ? "0" : transferPriceBean.getOther_city_price()));
            mTxtOtherCity.setText("远途费（"+transferPriceBean.getOther_city_dis()+"公里）");
            mTxtOtherCityPrice.setText(otherCityPrice + "元");
            String otherCityConf = transferPriceBean.getOther_city_price_conf();
            if (!TextUtils.isEmpty(otherCityConf)) {
                mRvOtherCity.setItemAnimator(new DefaultItemAnimator());
                mRvOtherCity.setLayoutManager(new LinearLayoutManager(mContext));
                PriceAdapter priceAdapter = new PriceAdapter(mContext, otherCityConf, "公里");
                mRvOtherCity.setAdapter(priceAdapter);
            }
        } else {
            mLlOtherCity.setVisibility(View.GONE);
            mRvOtherCity.setVisibility(View.GONE);
        }

        // Rows are added in a fixed order (discount, base top-up, waiting fee) and shown in that
        // order by showRvDetail.
        List<FeeDetailBean> feeList = new ArrayList<>();
        //优惠金额
        String discountMoney = MoneyUtil.MoneyFomatWithTwoPoint(Math.min(transferPriceBean.getYhMoney(),transferPriceBean.getAmount()));
        if (!discountMoney.equals("0.00")){
            feeList.add(new FeeDetailBean("优惠金额",  "-"+discountMoney+"元"));
        }
        //总价
        String amount = df.format(transferPriceBean.getAmount());
        // 基本费
        String feeBasic = df.format(Double.valueOf(TextUtils.isEmpty(transferPriceBean.getBasic()) ? "0" : transferPriceBean.getBasic()));
        //基础补足 = 基本费 - 里程费 - 时长费，大于0时展示
        BigDecimal db = new BigDecimal(Double.valueOf(feeBasic).toString());
        BigDecimal db2 = new BigDecimal(Double.valueOf(distancePrice).toString());
        BigDecimal db5 = new BigDecimal(Double.valueOf(durationPrice).toString());
        double db7 = db.subtract(db2).subtract(db5).doubleValue();
        // Only a positive shortfall is listed. Because db7 is printed with Double.toString, 7.5
        // shows as "7.5元", not "7.50元".
        if (db7 >0){
            feeList.add(new FeeDetailBean("基础补足",  db7+"元"));
        }
        if (!TextUtils.isEmpty(transferPriceBean.getWait_fee())) {
            //等待费格式为“分钟-金额”，也可能只有金额
            if (transferPriceBean.getWait_fee().contains("-") && transferPriceBean.getWait_fee().split("-").length > 1) {
                String waitTime = "等待费(" + transferPriceBean.getWait_fee().split("-")[0] + "分钟)";
                String waitPrice = MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(transferPriceBean.getWait_fee().split("-").length > 1 && !TextUtils.isEmpty(transferPriceBean.getWait_fee().split("-")[1]) ? transferPriceBean.getWait_fee().split("-")[1] : "0.00")) + "元";
                feeList.add(new FeeDetailBean(waitTime,waitPrice));
            } else {
                // A plain amount such as "8" is shown under the bare label "等待费".
                String waitPrice = MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(TextUtils.isEmpty(transferPriceBean.getWait_fee()) ? "0.00" : transferPriceBean.getWait_fee())) + "元";
                feeList.add(new FeeDetailBean("等待费",waitPrice));

            }
        }
        // Called only after every row has been added, because the adapter is built over this list.
        showRvDetail(feeList);
        //支付金额
        mTxtEstimated.setText("支付金额");
        // Payable amount is the total minus the capped discount: amount 120 with yhMoney 20 gives
        // "100.00", and with yhMoney 150 it gives "0.00".
        mTxtEstimatedAmount.setText(df.format(Double.parseDouble(amount) - Double.parseDouble(discountMoney)));
        // Shown when the caller requested it, or when the bean's isPayCancel is anything other
        // than 0.
        if (isShowRemindMsg || transferPriceBean.getIsPayCancel() != 0) {
            rvMsg.setVisibility(View.VISIBLE);
            mTxtExplain.setVisibility(View.VISIBLE);
            mTxtExplain.setGravity(Gravity.START);
            // notice_time fills the single %s. The text ends with the cancellation heading, and
            // the numbered list in rvMsg supplies its entries.
            mTxtExplain.setText(String.format("费用说明：该行程为一口价，费用已包含用车服务费、高速费、停车费、路桥费，堵车亦不加价，下单后暂不支持修改上下车地址和用车时间；\n" +
                    "车辆安排：最晚在%s前告知派车信息；\n" +
                    "取消说明：", transferPriceBean.getNotice_time()));
            List<String> msgList = setRemindMsg(transferPriceBean);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

            rvMsg.setLayoutManager(linearLayoutManager);
            // The inline adapter reuses the item_price layout and hides its right-hand text, so
            // each row is a single numbered line.
            rvMsg.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return ViewHolder.create(mContext, R.layout.item_price, parent);
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    String msg = msgList.get(position);
                    TextView txtLeft = ((TextView) holder.itemView.findViewById(R.id.txt_left));
                    txtLeft.setTextColor(Color.parseColor("#666666"));
                    txtLeft.setTextSize(12);
                    // Numbering is 1-based, so the first message shows as "1、" followed by the
                    // text.
                    txtLeft.setText(TextUtils.concat((position+1)+"","、",(msg)));
                    ((TextView) holder.itemView.findViewById(R.id.txt_right)).setVisibility(View.GONE);

                }

                @Override
                public int getItemCount() {
                    return msgList == null ? 0 : msgList.size();
                }
            });
        }
    }

    /**
     * Colors each row by its label: the row labelled exactly "优惠金额" is green on both sides and all
     * others are black. That label must match the one used when the discount row is added.
     */
    private void showRvDetail(List<FeeDetailBean> data) {
        mRvFeeDetail.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<FeeDetailBean, BaseViewHolder>(R.layout.item_fee_detail,data) {
            @Override
            protected void convert(BaseViewHolder helper, FeeDetailBean item) {
                helper.setTextColor(R.id.tvItemFeeLeft,getResources().getColor("优惠金额".equals(item.feeDetailMsg)? R.color.green_22c13f:R.color.black_0D0D0D));
                helper.setTextColor(R.id.tvItemFeeRight,getResources().getColor(!"优惠金额".equals(item.feeDetailMsg)? R.color.black_0D0D0D:R.color.green_22c13f));
                helper.setText(R.id.tvItemFeeLeft,item.feeDetailMsg);
                helper.setText(R.id.tvItemFeeRight,item.feeDetail);
            }
        };
        mRvFeeDetail.setAdapter(mAdapter);
    }

    /**
     * Builds the cancellation rules. is0 means no free-cancel hours (empty or "0"); isFlight means
     * pickup with type 0 and switches the wording to flight arrival; isModel2 means model "2".
     * Messages 1, 5 and 6 are always added, and at least one of messages 2 and 3 is, so the list
     * has 4 to 6 entries.
     */
    private List<String> setRemindMsg(TransferPriceBean transferPriceBean) {
        boolean is0;
        if(TextUtils.isEmpty(transferPriceBean.getFreeCancelHour()) || "0".equals(transferPriceBean.getFreeCancelHour())){
            is0 = true;
        }else{
            is0 = false;
        }
        boolean isFlight = false;
        if(transferPriceBean.getTransferType() == 1 && transferPriceBean.getType() == 0){
            isFlight = true;
        }else {
            isFlight = false;
        }
        boolean isModel2 = false;
        if ("2".equals(transferPriceBean.getModel())){
            isModel2=true;
        }else{
            isModel2 = false;
        }


        List<String> list = new ArrayList<>();
        String msg1 = "无司机接单可免费取消，全额退款；";
        list.add(msg1);
        String msg2 = "";
        // The minute-based free-cancel line is dropped only when there are no free-cancel hours
        // and the model is "2".
        if(is0 && isModel2){
            msg2 = "";
        }else{
            msg2  = String.format("下单后%1$s分钟可免费取消，全额退款；",transferPriceBean.getFreeCancelMinute());
        }
        if (!TextUtils.isEmpty(msg2)) {
            list.add(msg2);
        }
        String msg3 = "";
        // Only model "2" gets the hour-based line. For example, with 2 hours and no flight it
        // reads "用车时间前2小时可免费取消…"; with no hours the hour part is empty.
        if(!isModel2){
            msg3 = "";
        }else {
            msg3 = String.format("%1$s%2$s可免费取消，全额退款；",isFlight?"飞机抵达前":"用车时间前",is0?"":transferPriceBean.getFreeCancelHour()+"小时");
        }
        if (!TextUtils.isEmpty(msg3)) {
            list.add(msg3);
        }
        //超时取消
        String msg4 = "";
        // Added when the wording is flight-based or free-cancel hours exist. The %% renders a
        // literal percent sign, so before_ratio 30 ends in "30%".
        if (isFlight || !is0) {
            msg4 = String.format("%1$s%2$s取消收取预付款的%3$s%%",isFlight?"飞机抵达前":"用车时间前",is0?"":transferPriceBean.getFreeCancelHour()+"小时以后",transferPriceBean.getBefore_ratio());
        }
        if (!TextUtils.isEmpty(msg4)) {
            list.add(msg4);
        }
        // The after-deadline charge is always listed, using after_ratio.
        String msg5 = String.format("%1$s后取消收取预付款的%2$s%%",isFlight?"飞机抵达":"用车时间",transferPriceBean.getAfter_ratio());
        list.add(msg5);
        //提示语
        String msg6 = "如果由于司机原因导致未能及时接机，请联系客服处理；";
        list.add(msg6);
        return list;
    }

    /**
     * left_iv closes the screen, and detail_btn opens BaseWebActivity on the billing-rules page.
     * The base URL depends on ARequest.ISDUBUG. Pickup (type 1) sends airportCode and every other
     * type sends cityCode, e.g. type 1 with configId 7 gives
     * "…?transferType=1&configId=7&airportCode=" followed by the airport code.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case com.torvira.youe.R.id.left_iv:
                finish();
                break;
            case com.torvira.youe.R.id.detail_btn:
                Bundle extras = new Bundle();
                extras.putString("BUNDLE_KEY_TITLE", "计费规则");
                extras.putString("BUNDLE_KEY_URL",
                        (ARequest.ISDUBUG ? ARequest.TRANSFER_DEBUG_URL : ARequest.TRANSFER_RELEASE_URL)
                                + "passengerHelp/answer/shoufeibiaozhuntr.html?transferType=" + transferType +
                                "&configId=" + transferPriceBean.getConfigId() + (transferType == 1 ? "&airportCode=" : "&cityCode=") + (transferType == 1 ? airportCode : cityCode));

                // Logs a separately rebuilt copy of the same URL, so any change to the query must
                // be made in both expressions.
                TLog.d("airportPricerule", (ARequest.ISDUBUG ? ARequest.TRANSFER_DEBUG_URL : ARequest.TRANSFER_RELEASE_URL)
                        + "passengerHelp/answer/shoufeibiaozhuntr.html?transferType=" + transferType +
                        "&configId=" + transferPriceBean.getConfigId() + (transferType == 1 ? "&airportCode=" : "&cityCode=") + (transferType == 1 ? airportCode : cityCode));
                extras.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, extras);
                break;
        }
    }

    /**
     * No custom transition is requested, so the returned mode is null.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Returns false so the base class does not bind this screen to the event bus; the event and
     * network callbacks below are left empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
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

    /**
     * No view is given for loading states.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
