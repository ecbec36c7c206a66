/*
 * Shows the rules of an invite activity from an ActBean passed in through the fragment arguments.
 * newInstance stores the bean under "rule", and initViewsAndEvents reads it back and shows either
 * the empty notice or the rule views filled by showView. Each reward list is drawn by a
 * BaseQuickAdapter from quickAdapter. Its convert builds a coupon card and shows a date header
 * only where an item's create date differs from the item before it. TvOverFlowed runs once after
 * layout to switch the usage text between one line and several.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.CouponRedemptionBean;
import com.torvira.youe.model.bean.YaoQingBean;

import java.util.List;

/**
 * Function：邀请活动规则
 */
public class FragmentInvitedRule extends BaseMvpFragment {

    TextView tvNotHave;
    ScrollView svRule;
    TextView tvRuleDate;
    TextView tvRuleCity;
    TextView tvRuleInvitedCity;
    RecyclerView rvRuleInviteReward;
    TextView txtInvitedReward;
    RecyclerView rvRuleInvitedReward;

    /**
     * The key "rule" must match the one read in initViewsAndEvents; ActBean travels through the
     * Bundle as a Serializable.
     */
    public static FragmentInvitedRule newInstance(YaoQingBean.ActBean rule) {
        FragmentInvitedRule fragment = new FragmentInvitedRule();
        Bundle bundle = new Bundle();
        bundle.putSerializable("rule", rule);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No presenter is needed; the screen only renders the rule from its arguments.
     */
    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_invite_rule;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception while filling the views is only printed, which leaves a partly filled
        // screen instead of a crash.
        try {
            initTitleLeftIVAndMidTv(R.string.act_rule);
            // Without arguments, tvNotHave and svRule are not touched, so both keep their layout
            // visibility.
            if (getArguments() == null) return;

            YaoQingBean.ActBean rule = (YaoQingBean.ActBean) getArguments().getSerializable("rule");
            if (rule == null) {
                tvNotHave.setVisibility(View.VISIBLE);
                svRule.setVisibility(View.GONE);
                return;
            }
            tvNotHave.setVisibility(View.GONE);
            svRule.setVisibility(View.VISIBLE);
            showView(rule);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showView(YaoQingBean.ActBean rule) {
        tvRuleDate.setText(rule.getAct_time());
        tvRuleCity.setText(rule.getCity_code_names());
        tvRuleInvitedCity.setText(rule.getInvite_city_names());

        // An empty or null inviter list leaves its RecyclerView visible but without an adapter.
        // The invitee list below is handled differently: it is hidden together with its title.
        if (rule.getYhList() != null && rule.getYhList().size() != 0) {
            rvRuleInviteReward.setLayoutManager(new LinearLayoutManager(mContext));
            rvRuleInviteReward.setAdapter(quickAdapter(rule.getYhList()));
        }

        if (rule.getInviteYhList() != null && rule.getInviteYhList().size() != 0) {
            rvRuleInvitedReward.setLayoutManager(new LinearLayoutManager(mContext));
            rvRuleInvitedReward.setAdapter(quickAdapter(rule.getInviteYhList()));
        } else {
            txtInvitedReward.setVisibility(View.GONE);
            rvRuleInvitedReward.setVisibility(View.GONE);
        }
    }

    /**
     * Both reward lists share this builder, and each item is drawn from
     * R.layout.item_act_coupom_log.
     */
    private BaseQuickAdapter<CouponRedemptionBean, BaseViewHolder> quickAdapter(List<CouponRedemptionBean> yhList) {
        return new BaseQuickAdapter<CouponRedemptionBean, BaseViewHolder>(R.layout.item_act_coupom_log, yhList) {
            @Override
            protected void convert(BaseViewHolder holder, CouponRedemptionBean item) {
                // Empty or null create dates become "", so two undated neighbours compare equal
                // and the second one gets no header.
                String date = "";

                if (!TextUtils.isEmpty(item.getCreate_date())) {
                    date = item.getCreate_date();
                }

                TextView tv_act_coupon_date = ((TextView) holder.getView(R.id.tv_act_coupon_date));
                holder.setText(R.id.tv_act_coupon_date, !TextUtils.isEmpty(item.getCreate_date()) ? item.getCreate_date() : "日期");

                RelativeLayout rlCoupomBg = ((RelativeLayout) holder.getView(R.id.rl_act_coupon_bg));
                ImageView ivCoupomLog = ((ImageView) holder.getView(R.id.iv_act_coupon_tag));
                TextView name = ((TextView) holder.getView(R.id.act_name));
                TextView actDate = ((TextView) holder.getView(R.id.act_date));
                TextView price = ((TextView) holder.getView(R.id.act_price));
                TextView actType = ((TextView) holder.getView(R.id.tv_act_coupom));
                TextView actYhType = ((TextView) holder.getView(R.id.act_youhuiquan_type));
                TextView actCouType = ((TextView) holder.getView(R.id.act_coupon_type));

                // only show the date header when the date changes from the previous item
                int index = holder.getLayoutPosition();
                String prevDate = "";
                // Example with dates A, A, B: position 0 has prevDate "" and shows A, position 1
                // matches A and is hidden, and position 2 differs and shows B. The upper bound
                // keeps index - 1 inside the list.
                if (index > 0 && index <= getData().size()) {
                    CouponRedemptionBean prev = getData().get(index - 1);
                    prevDate = TextUtils.isEmpty(prev.getCreate_date()) ? "" : prev.getCreate_date();
                }
                if (!prevDate.equals(date)) {
                    tv_act_coupon_date.setVisibility(View.VISIBLE);
                    // The last date shown is still recorded on the fragment, but header visibility
                    // depends only on the previous item in this adapter's list.
                    FragmentInvitedRule.this.date = date;
                    tv_act_coupon_date.setText(date);
                } else {
                    tv_act_coupon_date.setVisibility(View.GONE);
                }

                // Only a del_flag of exactly "1" gives the gray background and shows the tag
                // image. An empty, null or any other value gives the light background with the tag
                // hidden.
                rlCoupomBg.setBackgroundResource(TextUtils.isEmpty(item.getDel_flag()) || !"1".equals(item.getDel_flag()) ? R.mipmap.coupon_item_light_bg : R.mipmap.coupon_item_gray_bg);
                ivCoupomLog.setVisibility(TextUtils.isEmpty(item.getDel_flag()) || !"1".equals(item.getDel_flag()) ? View.GONE : View.VISIBLE);

                String xlNames = item.getXl_names();
                String gradeNames = item.getGrade_names();

                // The slash appears only when both xlNames and gradeNames are non-empty: "X" and
                // "Y" give X/Y, while "X" alone gives X with no separator.
                actType.setText(TextUtils.concat("仅限",
                        !TextUtils.isEmpty(item.getCity_code_names()) ? item.getCity_code_names() : "",
                        !TextUtils.isEmpty(xlNames) ? xlNames : "",
                        TextUtils.isEmpty(xlNames) || TextUtils.isEmpty(gradeNames) ? "" : "/",
                        TextUtils.isEmpty(gradeNames) ? "" : gradeNames,
                        "使用"));
                // Must come after setText, because the layout listener measures whatever text is
                // set by then.
                TvOverFlowed(actType);

                String money = item.getMoney();
                // The last character of money goes to actYhType and the rest to price, so "123"
                // shows 12 and 3. A one-character value goes wholly to price, and an empty money
                // leaves both views unchanged.
                if (!TextUtils.isEmpty(money)) {
                    if (money.length() > 1) {
                        price.setText(money.substring(0, money.length() - 1));
                        actYhType.setText(money.substring(money.length() - 1) + "");
                    } else {
                        price.setText(money);
                        actYhType.setText("");
                    }
                }

                if (item.getName() != null) {
                    name.setText(item.getName());
                }

                // The max-deduction clause is appended only when max_money is non-empty.
                actCouType.setText(TextUtils.concat("满", item.getMj_money() + "", "可用",
                        !TextUtils.isEmpty(item.getMax_money()) ? ",最高抵扣" + item.getMax_money() + "元" : ""));
                actDate.setText(TextUtils.concat(item.getStop_date(), "到期"));
            }
        };
    }

    /**
     * Adds a layout listener that removes itself first, so the check runs once per call, after the
     * next layout pass.
     */
    private void TvOverFlowed(final TextView tv) {
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                double checkHeight = tv.getHeight();
                double checkWidth = tv.getWidth();
                float w = tv.getPaint().measureText(tv.getText().toString());
                // If the full text is at least as wide as the view, it cannot fit on one line. The
                // view then wraps, gets tag true and is enabled; otherwise it stays single-line
                // and disabled.
                if (w >= checkWidth) {
                    tv.setSingleLine(false);
                    tv.setTag(true);
                    tv.setEnabled(true);
                } else {
                    tv.setSingleLine(true);
                    tv.setEnabled(false);
                }
            }
        });
    }

    /**
     * Written by convert with the last header date it showed; starts as "".
     */
    String date = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
