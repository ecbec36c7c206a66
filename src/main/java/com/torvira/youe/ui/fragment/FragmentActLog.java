/*
 * Lists reward-activity records (type 0) or coupon-redemption records (any other type) for the
 * logged-in employee; the type argument set by newInstance picks the title, the empty-state text
 * and the API call. initViewsAndEvents builds a BaseQuickAdapter over the beans list and then
 * calls getListInfo, which checks the network, requests the list through RxManager and either
 * fills beans or switches to the empty/error panel through setErrorData. Each row shows its date
 * header only on the first row with that date, and the restriction text collapses to one line with
 * an arrow toggle when it does not fit. onClick reruns the request, and onDestroyView cancels one
 * still pending.
 */
package com.torvira.youe.ui.fragment;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.CouponRedemptionBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 奖励活动明细
 * 优惠券兑换记录
 */
public class FragmentActLog extends BaseMvpFragment {
    RecyclerView mXRecyclerView;
    AutoLinearLayout noFeiendNvited;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    private BaseQuickAdapter mAdapter;
    private List<CouponRedemptionBean> beans = new ArrayList<>();
    /**
     * 0 selects reward-activity records and any other value coupon redemptions; read from the
     * arguments in initViewsAndEvents.
     */
    private int type;
    /**
     * Empty-state message matching type, shown by setErrorData(1).
     */
    private String txtErr;
    /**
     * Pending list request, cancelled in onDestroyView.
     */
    private Subscription mSubscription;

    /**
     * Puts type in the argument bundle so it survives fragment re-creation; initViewsAndEvents
     * reads it back with 0 as the default.
     */
    public static FragmentActLog newInstance(int type) {
        FragmentActLog fragment = new FragmentActLog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception during setup, such as null arguments, is only printed, so the list stays
        // empty and no request is sent.
        try {
            type = getArguments().getInt("type", 0);
            initTitleLeftIVAndMidTv(type == 0 ? R.string.act_log : R.string.coupon_redemption_log);
            txtErr = type == 0 ? "暂无奖励活动明细" : "暂无兑换记录";
            mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // beans is handed to the adapter itself, so getListInfo updates it in place and then
            // calls notifyDataSetChanged.
            mAdapter = new BaseQuickAdapter<CouponRedemptionBean, BaseViewHolder>(R.layout.item_act_coupom_log,
                    beans) {
                @Override
                protected void convert(BaseViewHolder holder, CouponRedemptionBean data) {
                    // dateStr falls back to "" while the header text set just below falls back to
                    // "日期"; when the row is a group start, the header is overwritten with dateStr.
                    String dateStr = TextUtils.isEmpty(data.getCreate_date()) ? "" :
                            data.getCreate_date();
                    TextView tvDate = holder.getView(R.id.tv_act_coupon_date);
                    //设置数据
                    holder.setText(R.id.tv_act_coupon_date, !TextUtils.isEmpty(data.getCreate_date()) ?
                            data.getCreate_date() : "日期");
                    RelativeLayout rl_act_coupon_bg = holder.getView(R.id.rl_act_coupon_bg);
                    ImageView imageView = holder.getView(R.id.iv_act_coupon_tag);
                    TextView actName = holder.getView(R.id.act_name);
                    TextView actDate = holder.getView(R.id.act_date);
                    TextView actPrice = holder.getView(R.id.act_price);
                    TextView actCoupon = holder.getView(R.id.tv_act_coupom);
                    TextView actYouhuiQuanType = holder.getView(R.id.act_youhuiquan_type);
                    TextView couponType = holder.getView(R.id.act_coupon_type);
                    /**按照日期分组**/
                    String mCurrentDateCategory = getSectionFromPos(data);
                    if (holder.getAdapterPosition() == getPosFromSection(mCurrentDateCategory, beans)) {
                        tvDate.setVisibility(View.VISIBLE);
                        tvDate.setText(dateStr);
                    } else {
                        tvDate.setVisibility(View.GONE);
                    }
                    //设置背景
                    rl_act_coupon_bg.setBackgroundResource(R.mipmap.coupon_item_light_bg);
                    imageView.setVisibility(View.GONE);
                    //设置详情
                    String xlname = data.getXl_names();
                    String gradename = data.getGrade_names();
                    // Builds "仅限" + city names + xlname + "/" + gradename + "使用"; the slash
                    // appears only when both xlname and gradename are non-empty, and null parts
                    // become "".
                    actCoupon.setText(TextUtils.concat("仅限", TextUtils.isEmpty(data.getCity_code_names()) ? "" :
                            data.getCity_code_names(), TextUtils.isEmpty(xlname) ? "" : xlname, !TextUtils.isEmpty(xlname)
                            && !TextUtils.isEmpty(gradename) ? "/" : "", TextUtils.isEmpty(gradename) ? "" : gradename
                            , "使用"));
                    // Decides, once the view has a width, whether this text needs the collapse
                    // toggle and sets its starting tag.
                    adaptiveText(actCoupon);
                    //设置金额
                    String money = data.getMoney();
                    if (!TextUtils.isEmpty(money)) {
                        if (money.length() > 1) {
                            actPrice.setText(money.substring(0, money.length() - 1));
                            actYouhuiQuanType.setText(money.substring(money.length() - 1));
                        } else {
                            actPrice.setText(money);
                            actYouhuiQuanType.setText("");
                        }
                    }
                    //设置优惠券/红包名
                    if (data.getName() != null)
                        actName.setText(data.getName());
                    //正常展现
                    couponType.setText(TextUtils.concat("满", data.getMj_money() + "", "可用", !TextUtils.isEmpty(data.getMax_money()) ?
                            ",最高抵扣" + data.getMax_money() + "元" : ""));
                    actDate.setText(TextUtils.concat(data.getStop_date(), "到期"));
                    // The tag records whether the text is collapsed: true means a click expands it
                    // and shows the up arrow, and anything else, including no tag, collapses it
                    // with the down arrow. adaptiveText sets the first tag to true only when the
                    // text overflows.
                    actCoupon.setOnClickListener(new View.OnClickListener() { // 默认收缩
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.tv_act_coupom) {
                                //展开
                                if (v.getTag() != null && (boolean) v.getTag()) {
                                    actCoupon.setSingleLine(false);
                                    setDrawableRight(actCoupon, R.mipmap.icon_up);
                                    actCoupon.setTag(false);
                                } else {
                                    actCoupon.setSingleLine(true);
                                    setDrawableRight(actCoupon, R.mipmap.icon_down);
                                    actCoupon.setTag(true);
                                }
                            }
                        }
                    });
                }
            };
            mXRecyclerView.setAdapter(mAdapter);
            getListInfo(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Section key for a row: its create date, or "" when it is missing.
     */
    private String getSectionFromPos(CouponRedemptionBean data) {
        return !TextUtils.isEmpty(data.getCreate_date()) ? data.getCreate_date() : "";
    }

    /**
     * Records, for each date looked up, the first index that getPosFromSection found.
     */
    Map<String, Integer> sectionMap = new HashMap<>();

    /**
     * Linear scan for the first bean whose create date equals the key, returning its index or -1;
     * it runs once per bound row, so binding time grows with the list length.
     */
    private int getPosFromSection(String stringPosition, List<CouponRedemptionBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (stringPosition.equals(data.get(i).getCreate_date())) {
                sectionMap.put(stringPosition, i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks run in order: with no network the no-network panel and retry button show and nothing
     * is sent; with null user info it returns without touching the views; otherwise the loader
     * shows and type picks inviteYhList or exchangeList.
     */
    private void getListInfo(int type) {
        //无网络
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            mXRecyclerView.setVisibility(View.GONE);
            noFeiendNvited.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        if (App.mUserInfoBean == null) {
            return;
        }
        String empId = App.mUserInfoBean.getEmployee_id();
        showL();
        mSubscription = RxManager.getInstance().doSubscribe1(
                type == 0 ? RetrofitHelper.getInstance().create().inviteYhList(empId) :
                        RetrofitHelper.getInstance().create().exchangeList(empId),
                new RxSubscriber<List<CouponRedemptionBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CouponRedemptionBean> s) {
                        hideL();
                        if (s.size() == 0) {
                            mXRecyclerView.setVisibility(View.GONE);
                            noFeiendNvited.setVisibility(View.VISIBLE);
                            setErrorData(1);
                        } else {
                            mXRecyclerView.setVisibility(View.VISIBLE);
                            noFeiendNvited.setVisibility(View.GONE);
                            beans.clear();
                            beans.addAll(s);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        mXRecyclerView.setVisibility(View.GONE);
                        noFeiendNvited.setVisibility(View.VISIBLE);
                        setErrorData(3);
                    }
                });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected int getContentViewLayoutID() {
        return R.layout.fragment_act_log;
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

    /**
     * Bounds must be set because setCompoundDrawables draws with the drawable's current bounds;
     * the minimum size is used. Only the right slot is filled, and the other three are cleared.
     */
    private void setDrawableRight(TextView textView, int resourceId) {
        Drawable drawable = mContext.getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);//只放右边

    }

    //根据文字宽度与TextView内容宽度决定是否单行显示，并标记为可展开
    private void adaptiveText(TextView textView) {
        // A width of 0 means the view is not measured yet, so the check runs again after the next
        // global layout. The listener removes itself first so it fires once, and it recurses only
        // if a width has appeared.
        if (textView.getWidth() == 0) {
            //尚未布局，等布局完成后再判断
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (textView.getWidth() > 0) {
                        adaptiveText(textView);
                    }
                }
            });
            return;
        }
        String text = textView.getText().toString();
        final Paint paint = textView.getPaint();
        // Compares the one-line text width with the inner width. Example: text measuring 300px in
        // a 320px view with 16px padding on each side (288px of content) overflows, so it becomes
        // single-line, is tagged collapsed and is enabled; text of 280px fits, stays multi-line
        // and is disabled.
        float contentWidth = textView.getWidth() - textView.getPaddingLeft()
                - textView.getPaddingRight();
        if (paint.measureText(text) <= contentWidth) {
            //文字能完整放下，无需展开
            textView.setSingleLine(false);
            textView.setEnabled(false);
        } else {
            //文字放不下，单行显示，可点击展开
            textView.setSingleLine(true);
            textView.setTag(true);
            textView.setEnabled(true);
        }
    }

    private void TvOverFlowed(TextView textView) {
        ViewTreeObserver vto = textView.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                textView.getHeight();

                double allWidth = textView.getWidth();
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                if (textWidth >= allWidth) {
                    textView.setSingleLine(false);
                    textView.setTag(true);
                    textView.setEnabled(true);
                } else {
                    textView.setSingleLine(true);
                    textView.setEnabled(false);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling when the view is destroyed keeps a response that arrives afterwards from
        // touching views that are gone.
        super.onDestroyView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * 1 is the empty list with no retry button; 2 (no network) and 3 (failed request) both show
     * retry. Any other value changes nothing.
     */
    private void setErrorData(int i) {
        switch (i) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText(txtErr);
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
        }
    }

    /**
     * Retry handler: reruns the request for the type stored during setup.
     */
    public void onClick() {
        getListInfo(type);
    }
}
