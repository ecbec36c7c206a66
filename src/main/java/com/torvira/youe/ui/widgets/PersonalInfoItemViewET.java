/*
 * The same row as PersonalInfoItemView, with an identical layout, background and setters. Its
 * fields are assigned by its own PersonalInfoItemViewET_ViewBinding. As with the other row, the
 * setters use those fields directly, so binding must happen before any setter call.
 */
package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvira.youe.R;

/**
 * 用于显示 用户的信息展示控件。
 */

public class PersonalInfoItemViewET extends BaseCompositeView {
    /**
     * Package-private so that PersonalInfoItemViewET_ViewBinding can assign these by id. They stay
     * null until it does.
     */
    ImageView ivRight;
    TextView tvRight;
    TextView tvLeft;
    LinearLayout relLine;

    public PersonalInfoItemViewET(Context context) {
        super(context);
    }

    public PersonalInfoItemViewET(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalInfoItemViewET(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        setBackgroundResource(R.drawable.press_back_);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_personal_item_view;
    }

    public void setLeftValue(String leftValue) {
        // A null value leaves the current text unchanged, while an empty string clears it.
        if(leftValue!=null){
            tvLeft.setText(leftValue);
        }
    }

    public void setRightValue(String rightValue) {
        if(rightValue!=null){
            tvRight.setText(rightValue);
        }
    }

    public void setRightIvVis(int vis) {
        ivRight.setVisibility(vis);
    }

    public void setBottomVis(int vis) {
        relLine.setVisibility(vis);
    }

    /**
     * Sets both right-hand views in one call. For example, (View.VISIBLE, View.GONE) shows only
     * the icon.
     */
    public void setRightIvVisAndRightTvVis(int ivVis,int tvVis) {
        ivRight.setVisibility(ivVis);
        tvRight.setVisibility(tvVis);
    }
}
