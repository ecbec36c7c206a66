/*
 * Row view whose R.layout.linear supplies left and right text, left and right images, and top and
 * bottom divider lines. init caches these views, and the setters change their text, images, sizes,
 * padding, colours and visibility. Sizes passed in are in dp and are converted to pixels by
 * setSize.
 */
package com.torvira.youe.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvira.youe.R;

public class LinearView extends BaseCompositeView {

    public boolean isBackPress=false;
    private int userSize;
    TextView mTv_left;
    TextView mTv_right;
    ImageView mImg_left;
    ImageView mImg_right;
    View down_line;
    View up_line;

    public LinearView(Context context) {
        super(context);
    }

    public LinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // Runs from the BaseCompositeView constructor, before this class's field initializers. The
        // view fields below have no initializers, so the values assigned here survive; giving them
        // initializers would reset them to null.
        super.init();
        if (isBackPress){
            setBackgroundResource(R.drawable.press_back_);
        }

        mTv_left=(TextView)mView.findViewById(R.id.tv_left);
        mTv_right=(TextView)mView.findViewById(R.id.tv_right);
        mImg_left=(ImageView)mView.findViewById(R.id.img_left);
        mImg_right=(ImageView)mView.findViewById(R.id.img_right);
        up_line=mView.findViewById(R.id.up_line);
        down_line=mView.findViewById(R.id.down_line);

    }

    /**
     * Shared by every size setter and replaced on each call.
     */
    public LinearLayout.LayoutParams lp;
    public LinearLayout.LayoutParams lp_pic;
    @Override
    protected int initLayout() {
        return R.layout.linear;
    }

    public void setTvContent(String leftStr,String rightStr){
        mTv_left.setText(leftStr);
        mTv_right.setText(rightStr);
    }

    public void setImgResource(int left,int right){
        mImg_left.setImageResource(left);
        mImg_right.setImageResource(right);
    }


    /**
     * Converts dp to pixels using the display density and truncates: 20 at density 2 gives 40, and
     * 7 at density 1.5 gives 10.
     */
    protected int setSize(int size){
        int mInt = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, size, getResources()
                        .getDisplayMetrics());
        return mInt;
    }

    /**
     * Same conversion in SP units, which also follow the user's font scale.
     */
    protected int setSizeSp(int size){
        int mInt = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, size, getResources()
                        .getDisplayMetrics());
        return mInt;
    }



    /**
     * Both sides get the same dp value, so the left image becomes square; this replaces the layout
     * params it had from the layout file.
     */
    public void setUserImg(int width){
        this.userSize=width;
        lp=new LinearLayout.LayoutParams(setSize(userSize), setSize(userSize));
        mImg_left.setLayoutParams(lp);
    }

    /**
     * Fixes only the width, and the height wraps the image. userSize is overwritten by each size
     * setter.
     */
    public void setRightImgSize(int width){
        this.userSize=width;
        lp=new LinearLayout.LayoutParams(setSize(userSize), LinearLayout.LayoutParams.WRAP_CONTENT);
        mImg_right.setLayoutParams(lp);
    }

    public void setRightImgSize(int width,int height){
        this.userSize=width;
        lp=new LinearLayout.LayoutParams(setSize(userSize),setSize(height));
        mImg_right.setLayoutParams(lp);
    }

    public void setLeftImgSize(int width,int height){
        this.userSize=width;
        lp=new LinearLayout.LayoutParams(setSize(userSize),setSize(height));
        mImg_left.setLayoutParams(lp);
    }

    /**
     * TextView.setTextSize(float) reads the value as sp, so both texts get the same sp size.
     */
    public void setTextSize(int res){
        mTv_right.setTextSize(res);
        mTv_left.setTextSize(res);
    }

    /**
     * Hidden lines use GONE, so they also give up their space in the layout.
     */
    public void showLine(boolean up,boolean down){
        if (!up){
            up_line.setVisibility(GONE);
        }else {
            up_line.setVisibility(VISIBLE);
        }

        if (!down){
            down_line.setVisibility(GONE);
        }else {
            down_line.setVisibility(VISIBLE);
        }
    }

    public void showImg(boolean left,boolean right){
        if (!left){
            mImg_left.setVisibility(GONE);
        }else {
            mImg_left.setVisibility(VISIBLE);
        }
        if (!right){
            mImg_right.setVisibility(GONE);
        }else {
            mImg_right.setVisibility(VISIBLE);
        }
    }


    /**
     * Only the right image gets the listener, not the whole row.
     */
    public void setRightOnClick(OnClickListener listener){
        mImg_right.setOnClickListener(listener);
    }


    public void setleftpadding(int padding){
        // The same dp value is applied to all four sides.
        mTv_left.setPadding(setSize(padding),setSize(padding),setSize(padding),setSize(padding));
    }

    public void setRightpadding(int padding){
        mTv_right.setPadding(setSize(padding),setSize(padding),setSize(padding),setSize(padding));
    }

    public void setLeftTextColor(int res){
        // The argument is a colour value, as TextView.setTextColor(int) takes, not a resource id.
        mTv_left.setTextColor(res);
    }

    public void setRightTextColor(int res){
        mTv_right.setTextColor(res);
    }

    /**
     * true returns the left view and false the right; getTextView and getLine follow the same
     * pattern, with true meaning left or up.
     */
    public ImageView getImageView(boolean blo){
        if (blo){
            return mImg_left;
        }else {
            return mImg_right;
        }
    }

    public TextView getTextView(boolean blo){
        if (blo){
            return mTv_left;
        }else {
            return mTv_right;
        }
    }
    public View getLine(boolean up){
        if (up){
            return up_line;
        }else {
            return down_line;
        }
    }



}
