/*
 * A ViewPager adapter for a popup. Each page shows either a scrolling list of coupons or a single
 * advert image, depending on whether the bean carries a coupon list. instantiateItem builds the
 * page view, adds it to the container and returns that view as the page key. isViewFromObject then
 * matches on identity and destroyItem removes the same view. Taps on the advert image are passed
 * to the listener with the page's bean.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.HomeAdverBean;
import com.torvira.youe.model.bean.OptPopItemBean;
import com.torvira.youe.ui.widgets.ItemDecoration;
import com.torvira.youe.util.DensityUtil;

import java.util.List;

public class GuideAdapter2 extends PagerAdapter {

    private List<HomeAdverBean> activeBeans;
    private LayoutInflater inflater;
    private int position;
    private Context mContext;
    private GuideAdapter2.MainActivePageClickListener listener;

    public GuideAdapter2(Context Context, List<HomeAdverBean> activeBeans, GuideAdapter2.MainActivePageClickListener listener) {
        this.activeBeans = activeBeans;
        this.listener = listener;
        this.mContext = Context;
        // The inflater is taken once from the context and reused for every page.
        inflater = LayoutInflater.from(Context);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching it to the container, because instantiateItem adds
        // it itself further down.
        View view = inflater.inflate(R.layout.layout_coupon_popup, container, false);

        ImageView advertImage = view.findViewById(R.id.advertImage);
        RelativeLayout rlCouponPopup = view.findViewById(R.id.rlCouponPopup);
        RecyclerView rvCouponPopup = view.findViewById(R.id.rvCouponPopup);

        final HomeAdverBean activeBean = activeBeans.get(position);

        // A non-empty coupon list selects the coupon layout; a null or empty list falls back to
        // the advert image.
        if (activeBean.getOptPopList() != null && activeBean.getOptPopList().size() != 0) {//优惠券封面展示
            advertImage.setVisibility(View.GONE);
            rlCouponPopup.setVisibility(View.VISIBLE);

            // Each page view is freshly inflated, so adding the layout manager and the 10dp bottom
            // spacing here happens once per view and does not stack.
            rvCouponPopup.setLayoutManager(new LinearLayoutManager(mContext));
            rvCouponPopup.addItemDecoration(new ItemDecoration(0, 0, 0, DensityUtil.dp2px(10)));

            BaseQuickAdapter<OptPopItemBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<OptPopItemBean, BaseViewHolder>(R.layout.item_coupon_popup, activeBean.getOptPopList()) {
                @Override
                protected void convert(BaseViewHolder holder, OptPopItemBean item) {
                    TextView txtCouponMoney = (TextView)holder.getView(R.id.txtCouponMoney);
                    TextView txtCouponMoneyType = (TextView)holder.getView(R.id.txtCouponMoneyType);

                    holder.setText(R.id.txtCouponName, item.getName())//标题
                            .setText(R.id.txtCouponDate, item.getStop_date())//到期时间
                            .setText(R.id.txtCouponMsg, TextUtils.concat("满","" + item.getMj_money(),"可用",!TextUtils.isEmpty(item.getMax_money()) ? ",最高抵扣" + item.getMax_money() + "元" : ""));//描述
                    String money = item.getMoney();//金额,单位
                    // The last character of the money string is split off as its unit. For
                    // example, "20" plus a one-character unit shows the number and the unit in
                    // separate views. A one-character string goes wholly into the amount with an
                    // empty unit, and an empty string leaves both views unchanged.
                    if(!TextUtils.isEmpty(money)){
                        if(money.length() > 1){
                            txtCouponMoney.setText(money.substring(0,money.length() - 1));
                            txtCouponMoneyType.setText(money.substring(money.length() - 1));
                        }else{
                            txtCouponMoney.setText(money);
                            txtCouponMoneyType.setText("");
                        }
                    }
                }
            };

            rvCouponPopup.setAdapter(baseQuickAdapter);
        } else {//广告封面展示
            advertImage.setVisibility(View.VISIBLE);
            rlCouponPopup.setVisibility(View.GONE);

            Glide.with(mContext).load(activeBean.getImg_link()).into(advertImage);
        }

        // The listener is on the advert image only, which is hidden in coupon mode, so page clicks
        // reach the listener only for advert pages.
        advertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log uses the page index passed to instantiateItem.
                TLog.d("mainPage", "点击的item是第" + position + "个");
                listener.onPageClick(activeBean);
            }
        });

        view.setTag(position);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return activeBeans == null ? 0 : activeBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface MainActivePageClickListener {
        void onPageClick(HomeAdverBean activeBean);
    }
}
