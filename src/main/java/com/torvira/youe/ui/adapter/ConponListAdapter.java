/*
 * A recycler adapter for a wallet's coupon list. Each row is bound from a coupon bean: an expired
 * state, a scope line chosen by coupon type, a price shown as cash or as a discount, a threshold
 * and an end date. After binding, a posted task measures the scope line and decides whether it can
 * fold to one line; taps on that line then switch it between folded and unfolded. The measurement
 * writes an overflow flag back into the bean, which the bind step only logs.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CoupomListBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class ConponListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<CoupomListBean> mDatas;
    private Context mContext;
    /**
     * Both formats use US symbols so the decimal separator is always a dot, which
     * Double.parseDouble below needs. dfz keeps one decimal place and dfd keeps two.
     */
    DecimalFormat dfz =new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));
    DecimalFormat dfd =new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

    private OnItemClickListeners onItemClickListeners;

    public ConponListAdapter(Context Context, OnItemClickListeners OnItemClickListeners){
        this.mContext = Context;
        this.onItemClickListeners = OnItemClickListeners;
    }

    /**
     * The list is kept by reference and must be set before the item count is asked for.
     */
    public void setDatas(ArrayList<CoupomListBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_mime_wallet_conpon, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CoupomListBean bean = mDatas.get(position);

        RelativeLayout rl_conpon = (RelativeLayout) holder.getView(R.id.rl_coupon_bg);//背景布局
        ImageView iv_tag = (ImageView) holder.getView(R.id.iv_coupon_tag);//优惠券已失效标记
        TextView mName = (TextView) holder.getView(R.id.name);
        TextView mDate = (TextView) holder.getView(R.id.date);
        TextView mPrice = (TextView) holder.getView(R.id.price);
        TextView mConpon = (TextView) holder.getView(R.id.tv_coupom);
        TextView mType = (TextView) holder.getView(R.id.youhuiquan_type);
        TextView mCop_type = (TextView) holder.getView(R.id.coupon_type);

        //判断优惠券是否已经失效即过期
        if (TextUtils.isEmpty(bean.getOfr_del_flag()) || !"1".equals(bean.getOfr_del_flag())){
            rl_conpon.setBackgroundResource(R.mipmap.coupon_item_light_bg);
            iv_tag.setVisibility(View.GONE);
        }else{
            rl_conpon.setBackgroundResource(R.mipmap.coupon_item_gray_bg);
            iv_tag.setVisibility(View.VISIBLE);
        }

        //优惠券可使用车型
        if (bean.getCouponType()==1){
            //优惠券适用车系
            mConpon.setText(TextUtils.concat("仅限"
                    , TextUtils.isEmpty(bean.getCity_code_names())?"":bean.getCity_code_names()
                    , TextUtils.isEmpty(bean.getXl_names())?"":bean.getXl_names()
            ));

        }else if (bean.getCouponType()==2){
            //优惠券适用车系
            mConpon.setText(TextUtils.concat("仅限" ,
                    TextUtils.isEmpty(bean.getCity_code_names())?"":bean.getCity_code_names(),
                    TextUtils.isEmpty(bean.getGrade_names())?"":bean.getGrade_names() , "使用"));

        }else if (bean.getCouponType()==5){//新卷包类型
            //优惠券适用车系
            mConpon.setText(TextUtils.concat("仅限" ,
                    TextUtils.isEmpty(bean.getCity_code_names())?"":bean.getCity_code_names(),
                    TextUtils.isEmpty(bean.getXl_names())?"":bean.getXl_names(),
                    "使用"));
        }

        //每次绑定都调用控件的post方法，重新设置复用控件的状态
        if(bean.isOverFlowed()){
            TLog.e("conpom","position:"+position+",isOverFlowed--true");
        }else{
            TLog.e("conpom","position:"+position+",isOverFlowed--false");
        }
        // Posting defers the measurement until the view has been laid out, so its width is known
        // instead of 0. The task reads whatever text the line holds when it runs.
        mConpon.post(new Runnable() {
            @Override
            public void run() {
                adaptiveText(mConpon, bean);
            }
        });
		//优惠券分类 0 ：折扣；1: 的现金
        if (bean.getType().equals("1")){
            //金额
            String dd =dfd.format(bean.getMoney());
            // The int cast drops the fraction, so the comparison below is true only for whole
            // amounts.
            int money = (int)Double.parseDouble(dd);
            mPrice.setText(money == Double.parseDouble(dd)? money+"":dd);
            mType.setText("元");
        }else{
            // Discount values are normalized to a one-to-ten scale. For example, 0.85 becomes 8.5,
            // 85 becomes 8.5, and 8 formats as "8.0", which is shown as "8".
            String dz;
            if (bean.getMoney()<1) {
                dz = dfz.format(bean.getMoney()*10);
            }else if(bean.getMoney()>10){
                dz = dfz.format(bean.getMoney()/10);
            }else{
                dz = dfz.format(bean.getMoney());
            }
            int money = (int)Double.parseDouble(dz);
            mPrice.setText(money == Double.parseDouble(dz) ? money+"" : dz);
            mType.setText("折");
        }

        // Name and threshold are set only when present, so a null field leaves the recycled view's
        // previous text in place.
        if (bean.getName()!=null)
            mName.setText(bean.getName());

        if (bean.getMj_money()!=null)
            mCop_type.setText("满" + bean.getMj_money()+"可用");

        if (bean.getValidity_end()!=null) {
            mDate.setVisibility(View.VISIBLE);
            mDate.setText(bean.getValidity_end() + "到期");
        } else {
            mDate.setVisibility(View.GONE);
        }

        /**点击切换适用范围文本的展开与收起*/
        mConpon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_coupom:
                        // The tag is true while the line is folded to one line; a null tag reads
                        // as unfolded, so the first tap folds it. Each tap flips the line mode,
                        // the arrow icon and the tag together.
                        boolean flag = v.getTag() != null && (boolean) v.getTag();
                        if (flag) {
                            mConpon.setSingleLine(false);
                            setDrawableRight(mConpon,R.mipmap.icon_up);
                            mConpon.setTag(false);
                        } else {
                            mConpon.setSingleLine(true);
                            setDrawableRight(mConpon,R.mipmap.icon_down);
                            mConpon.setTag(true);
                        }
                        break;
                }
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean and position are captured at bind time.
                onItemClickListeners.onItemClick(holder, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 设置Drawable大小
     */
    private void setDrawableRight(TextView myTextView, int resource) {
        Drawable drawable= mContext.getResources().getDrawable(resource);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set first.
        // Without bounds the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //画在右边
        myTextView.setCompoundDrawables(null, null, drawable, null);

    }

        /**
         * 判断TextView是否超过指定行
         */

        private void TvOverFlowed(final TextView textView, final CoupomListBean bean, final int position) {
            ViewTreeObserver vto = textView.getViewTreeObserver();
            TLog.e("conpom","position:"+position+",TvOverFlowed()方法进了");
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TLog.e("conpom","position:"+position+",TvOverFlowed()-----onGlobalLayout()----方法进了");
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    //获取控件宽度
                    double viewWidth = textView.getWidth();
                    //根据控件中的文本计算出需要的宽度
                    double textWidth = textView.getPaint().measureText(textView.getText().toString());
                    TLog.e("conpom","position:"+position+",控件宽度："+viewWidth+",文本宽度："+textWidth);
                    //比较两个宽度的大小,判断行数
                    if (textWidth >= viewWidth) {
                        textView.setSingleLine(true);
                        textView.setTag(true);
                        textView.setEnabled(true);
                    } else {
                        textView.setSingleLine(false);
                        textView.setEnabled(false);
                    }
                    //一定要记得设置改值为true,否则会一直循环
                    bean.setOverFlowed(true);
                    notifyDataSetChanged();
                }
            });
        }
        /**
         * A coupon is measured after layout. Text that fits the content width stays multi-line and
         * the view is disabled. A disabled TextView does not react to clicks, so the fold toggle
         * only works on text that overflowed.
         */
        private void adaptiveText(TextView textView, CoupomListBean bean) {
            String text = textView.getText().toString();
            Paint mPaint = textView.getPaint();

            float mTextWidthInBoundsRects = mPaint.measureText(text);

            // Get the response width
            float responseViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (mTextWidthInBoundsRects <= responseViewWidth) {
                textView.setSingleLine(false);
                textView.setEnabled(false);
            } else {
                // 文本超过单行
                textView.setSingleLine(true);
                // A true tag marks the line as folded, matching the click toggle above. The
                // fitting branch leaves the tag unchanged.
                textView.setTag(true);
                textView.setEnabled(true);
            }

            // Marks the bean as measured.
            bean.setOverFlowed(true);
        }

}
