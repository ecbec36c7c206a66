/*
 * Shows a bottom price-breakdown popup for a ride quote, filled from one of two data shapes. Each
 * constructor runs init, which inflates the layout and keeps the text views. A caller then picks
 * one setData overload, which writes the price lines and records ruleUrl, and finally calls show.
 * Clicking the rule text opens a web page at whichever ruleUrl the last setData stored, so setData
 * should come before that click. The shared DecimalFormat prints amounts with two decimals.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.model.bean.CallCarPriceBean;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.List;

public class PriceDetailsPopuWindow extends PopupWindow implements View.OnClickListener {


    private Context mContext;
    /**
     * Chooses which CallCarPriceBean price fields setText reads and which App discount it
     * subtracts; only the two-argument setData sets it.
     */
    private boolean isPc;


    TextView cancel;
    TextView tvprice, tvflag, tvJcprice, tvLicheng, tvLichengPrice, tvChaochuJuli, tvChaochuJiage, tvYh, tvYhPrice;
    private AutoLinearLayout mlayout;

    private CallCarPriceBean bean;
    private SpecialHomeAddressBean specialbean;
    private TextView txt_ordination, tvcancle;
    /**
     * Link opened by the rule text view; it stays empty until a setData call sets it.
     */
    private String ruleUrl = "";
    private StringBuffer ruleUrlBuffer;
    /**
     * This pattern gives at least one integer digit and exactly two decimals, so 23.456 prints as
     * 23.46 and 5 prints as 5.00.
     */
    DecimalFormat format = new DecimalFormat("######0.00");


    public PriceDetailsPopuWindow(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public PriceDetailsPopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public PriceDetailsPopuWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setData(SpecialHomeAddressBean specialbean) {
        this.specialbean = specialbean;
        setSpecilaText(specialbean);
    }

    /**
     * Fills the popup from a SpecialHomeAddressBean and shows mlayout. Every price getter must
     * return numeric text, because Double.parseDouble throws on null or unparseable values.
     */
    public void setSpecilaText(SpecialHomeAddressBean bean) {
        mlayout.setVisibility(View.VISIBLE);
        // The test compares the exact text "0.0". Another spelling of zero, such as "0", goes to
        // the else branch, which subtracts zero and prints the same total under the other label.
        if (bean.getYhMoney().equals("0.0")) {
            tvflag.setText("共");
            tvprice.setText(format.format(Double.parseDouble(bean.getTotalPirce())));
        } else {
            tvflag.setText("优惠后");
            // Example: total "30.5" with discount "5.0" gives 25.5, shown as 25.50 beside the 优惠后
            // label.
            tvprice.setText(format.format(Double.parseDouble(bean.getTotalPirce()) - Double.parseDouble(bean.getYhMoney())) + "");
        }
        tvJcprice.setText(format.format(Double.parseDouble(bean.getStartPrice())) + "元");

        tvLicheng.setText("里程(" + bean.getDistance() + ")公里");
        // The mileage price line shows the full total before any discount, not a per-kilometre
        // figure.
        tvLichengPrice.setText(format.format(Double.parseDouble(bean.getTotalPirce())) + "元");

        tvChaochuJuli.setText("超出公里数价格");
        tvChaochuJiage.setText(format.format(Double.parseDouble(bean.getPerPrice())) + "元");
        tvYhPrice.setText(format.format(Double.parseDouble(bean.getYhMoney())) + "元");
        // The first argument is 2 on this path and 1 in setText, and the second is the bean's
        // special ad code, so the rule page depends on which overload ran last.
        ruleUrl = Constants.getJifeiguize(2, bean.getSpecialAdCode());
    }

    /**
     * @param isPc 为 true 时显示 pc 价格，否则显示 bc 价格
     */
    public void setData(CallCarPriceBean bean, boolean isPc) {
        this.bean = bean;
        this.isPc = isPc;
        setText(bean);
    }

    /**
     * Hides mlayout, the opposite of setSpecilaText, and never writes tvChaochuJuli or
     * tvChaochuJiage. A null bean leaves every text and ruleUrl as they were.
     */
    private void setText(CallCarPriceBean bean) {
        mlayout.setVisibility(View.GONE);
        if (bean != null) {
            if (isPc) {
                // The discount comes from the static App.pcYouhuimoney rather than the bean, so it
                // must be set before this runs; zero selects the 共 label and the undiscounted
                // total.
                if (App.pcYouhuimoney == 0) {
                    tvflag.setText("共");
                    tvprice.setText(format.format(Double.parseDouble(bean.getPc_all_price())));
                } else {
                    tvflag.setText("优惠后");
                    tvprice.setText(format.format(Double.parseDouble(bean.getPc_all_price()) - App.pcYouhuimoney) + "");
                }
                tvJcprice.setText(format.format(Double.parseDouble(bean.getPc_base_price())) + "元");
                tvLicheng.setText("里程(" + bean.getRoute_km() + ")公里");
                tvLichengPrice.setText(format.format(Double.parseDouble(bean.getPc_all_price())) + "元");
                // The discount line is written even when the discount is zero, showing 0.00.
                tvYhPrice.setText(format.format(App.pcYouhuimoney) + "元");
            } else {
                // Same layout as the pc branch, but it reads the bc fields and App.bcYouhuimoney.
                if (App.bcYouhuimoney == 0) {
                    tvflag.setText("共");
                    tvprice.setText(format.format(Double.parseDouble(bean.getBc_all_price())));
                } else {
                    tvflag.setText("优惠后");
                    tvprice.setText(format.format(Double.parseDouble(bean.getBc_all_price()) - App.bcYouhuimoney) + "");
                }
                tvJcprice.setText(format.format(Double.parseDouble(bean.getBc_base_price())) + "元");
                tvLicheng.setText("里程(" + bean.getRoute_km() + ")公里");
                tvLichengPrice.setText(format.format(Double.parseDouble(bean.getBc_all_price())) + "元");
                tvYhPrice.setText(format.format(App.bcYouhuimoney) + "元");
            }
            // The route id is appended to "" to turn it into text for the link.
            ruleUrl = Constants.getJifeiguize(1, bean.getRoute_id() + "");
        }
    }

    private void init(Context context) {
        // Inflated with no parent, so the root's layout params are not applied; the width and
        // height set below decide the popup's size.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.price_details, null, false);
        tvprice = mRootView.findViewById(R.id.tvprice);
        tvflag = mRootView.findViewById(R.id.tvflag);
        tvJcprice = mRootView.findViewById(R.id.tv_jcprice);
        tvLicheng = mRootView.findViewById(R.id.tv_licheng);
        tvLichengPrice = mRootView.findViewById(R.id.tv_licheng_price);
        tvChaochuJuli = mRootView.findViewById(R.id.tv_chaochu_juli);
        tvYhPrice = mRootView.findViewById(R.id.tv_yh_price);
        tvChaochuJiage = mRootView.findViewById(R.id.tv_chaochu_jiage);
        mlayout = mRootView.findViewById(R.id.layout);


        txt_ordination = mRootView.findViewById(R.id.txt_ordination);
        txt_ordination.setOnClickListener(this);
        tvcancle = mRootView.findViewById(R.id.cancel);
        tvcancle.setOnClickListener(this);


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setContentView(mRootView);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Not focusable, so the window beneath keeps keyboard focus while this popup is open.
        this.setFocusable(false);
    }

    /**
     * Anchors full width to the bottom of the window that holds parentView, with no offset.
     */
    public void show(View parentView) {
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: cancel dismisses the popup, and the rule text opens the web page.
        int id = v.getId();
        if (id == R.id.cancel) {
            this.dismiss();
        } else if (id == R.id.txt_ordination) {
            // BaseWebActivity reads these keys. ruleUrl is passed as is, so it is empty if no
            // setData ran first.
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TITLE", "计费规则");
            bundle.putString("BUNDLE_KEY_URL", ruleUrl);
            bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
            ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
        }

    }


    String mUrl = "";

    /**
     * Requests the list with arguments "0", "8" and "" and stores in mUrl the page link of the
     * entry named 计费规则. When several entries match, the last one wins. Errors are ignored and
     * leave mUrl as it was.
     */
    private void getUrl() {
        RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails("0", "8", ""), new RxSubscriber<List<CommonListOrListBean>>(mContext) {
            @Override
            protected void _onNext(List<CommonListOrListBean> bean) {
                for (CommonListOrListBean e : bean) {
                    if (e.getName().equals("计费规则")) {
                        mUrl = e.getPageLink();
                    }
                }

            }

            @Override
            protected void _onError(String message) {
            }
        });
    }
}
