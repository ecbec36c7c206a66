/*
 * A bottom popup that shows an order's rating from a SpecialOrderDetailsBean: a star level, the
 * comment text and a grid of comma-separated tags. The three-argument constructor, also reached
 * from the one-argument one, builds everything through init, which inflates the layout, configures
 * the window and binds the tag grid to infoList. Callers then pass the bean through
 * setSpecialOrderDetailsBean, which fills the views and appends the tags, and open the popup with
 * show. The close icon dismisses it.
 */
package com.torvira.youe.citycar.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvira.youe.R;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.ui.widgets.StarView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PingJiaPoped extends  PopupWindow implements View.OnClickListener {
    Context mContext;
    private View inflate;
    private ImageView evaluateChaCha;
    private StarView starView;
    private GridView gridView;
    private CommonAdapter<String> commonAdapter;
    private TextView detailTV;
    private SpecialOrderDetailsBean specialOrderDetailsBean;
    /**
     * Backing list shared with commonAdapter; tags are added here and the adapter is notified, so
     * the grid always reads this same list instance.
     */
    private List<String> infoList = new ArrayList<>() ;

    public PingJiaPoped(Context mContext, AttributeSet attrs) {
        super(mContext, attrs, 0);
        this.mContext = mContext;
    }

    public PingJiaPoped(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        init();
    }

    public PingJiaPoped(Context mContext) {
        this(mContext, null, 0);
        this.mContext=mContext;
    }

    private void init() {
        // initView must run first: initPop hands inflate to setContentView, and the next line
        // needs evaluateChaCha, and both are null until the layout is inflated.
        initView();
        initPop();
        evaluateChaCha.setOnClickListener(this);
        commonAdapter = new CommonAdapter<String>(mContext, R.layout.item_dirver_msg, infoList) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // Reads infoList by position, which matches item because the adapter was built on
                // that same list.
                holder.setText(R.id.text, infoList.get(position));
                holder.getView(R.id.text).setSelected(true);
            }
        };
        gridView.setAdapter(commonAdapter);
        starView.setCanSelected(false);
    }
    /**
     * popwindow自体属性初始化函数
     */
    private void initPop() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setContentView(inflate);
        // With a background drawable set and outside touches enabled, a tap outside the window
        // dismisses it; being focusable also lets the back key close it.
        setOutsideTouchable(true);/*设置非pop区域可触摸*/
        setTouchable(true);//设置pop可触摸
        setFocusable(true);//获取焦点
    }
    /**
     * xml控件初始化函数
     */
    private void initView(){
        inflate = View.inflate(mContext, R.layout.pop_special_pingjiaed, null);
        evaluateChaCha = (ImageView) inflate.findViewById(R.id.wait_evaluate_chacha);
        starView = (StarView) inflate.findViewById(R.id.detail_star);
        gridView = (GridView) inflate.findViewById(R.id.detail_grideview);
        detailTV = (TextView) inflate.findViewById(R.id.detail_tv);
    }

    private void showViews() {
        if(specialOrderDetailsBean.getStarLevel()!=null&&!TextUtils.isEmpty(specialOrderDetailsBean.getStarLevel())){
        // The level string is parsed as a double and truncated, so "4.5" shows 4 stars and "3"
        // shows 3; a non-numeric string makes parseDouble throw NumberFormatException.
        starView.setLevel((int) Double.parseDouble(specialOrderDetailsBean.getStarLevel()));
        }else {
            starView.setLevel(0);
        }
        if(specialOrderDetailsBean.getComment()!=null&&!specialOrderDetailsBean.getComment().equals("")){
            detailTV.setText(specialOrderDetailsBean.getComment());
        }else {
            // A null or empty comment falls back to a fixed placeholder message.
            detailTV.setText("未作出任何评价");
        }
    }
    public void setSpecialOrderDetailsBean(SpecialOrderDetailsBean specialOrderDetailsBean){
       this.specialOrderDetailsBean=specialOrderDetailsBean;
        // The bean must be non-null, because showViews and the tag check below both dereference
        // it.
        showViews();

        if(specialOrderDetailsBean.getTags()!=null&&!specialOrderDetailsBean.getTags().equals("")){
            // Tags are appended to whatever infoList already holds; for example "clean,polite"
            // adds two grid cells, and a null or empty tags string leaves the grid untouched.
            String[] split = specialOrderDetailsBean.getTags().split(",");
            for(int i=0;i<split.length;i++){
                infoList.add(split[i]);
            }
            commonAdapter.notifyDataSetChanged();
        }
    }
    public void show(View parent){
        showAtLocation(parent,Gravity.BOTTOM,0,0);
    }

    @Override
    public void onClick(View v) {
       dismiss();
    }
}
