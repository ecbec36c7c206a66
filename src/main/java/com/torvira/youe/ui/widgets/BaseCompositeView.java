/*
 * Base for composite views that inflate a layout chosen by the subclass into themselves and bind
 * it with ButterKnife. Every constructor stores the context and calls init. init asks initLayout
 * for the layout id, inflates it with this view as parent and binds the annotated fields; the
 * binding is released in onDetachedFromWindow. initTitle then looks up a fixed set of title-bar
 * ids in that layout and shows or hides each part. registBack makes the left icon finish the
 * hosting activity.
 */
package com.torvira.youe.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvira.youe.R;

public abstract class BaseCompositeView extends FrameLayout {

    /**
     * Holds what inflate returns; because this view is passed as the root, that is this view
     * itself with the layout's children attached.
     */
    public View mView;
    private Unbinder mUnBind;
    private Context mContext;
    public ImageView left_iv;
    public ImageView right_iv;
    public TextView left_tv;
    public TextView middle_tv;
    public TextView right_tv;

    public BaseCompositeView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public BaseCompositeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public BaseCompositeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * Runs inside the superclass constructor, so a subclass override executes before the
     * subclass's own field initializers do.
     */
    protected void init() {
        mView = inflate(getContext(), initLayout(), this);
        mUnBind = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the ButterKnife binding made in init before the normal detach handling runs.
        mUnBind.unbind();
        super.onDetachedFromWindow();
    }

    //映射布局id
    protected abstract int initLayout();

    /**
     * 初始化标题栏
     *
     * @param showLeftIcon      是否显示左边图标
     * @param showMiddleText    是否显示中间文本 默认是title
     * @param showRightIcon     是否显示右边图标
     * @param showleft_tv      是否显示左边文字
     * @param showright_tv     是否显示右边文字
     * @param leftIconRes       左边图标资源id
     * @param middleText        中间文本内容
     * @param rightIconRes      右边图标资源id
     * @param leftTv_Text      左边文字内容
     * @param rightTv_Text     右边文字内容
     */

    public void initTitle(boolean showLeftIcon, boolean showMiddleText, boolean showRightIcon,boolean showleft_tv,boolean showright_tv,
                          int leftIconRes, String middleText, int rightIconRes,String leftTv_Text,String rightTv_Text) {
        // The views are looked up on every call, so the layout from initLayout must contain all
        // five ids; a missing id leaves a null field and the first setVisibility on it throws.
        left_iv = findViewById(R.id.left_iv);
        right_iv = findViewById(R.id.right_iv);
        left_tv = findViewById(R.id.left_tv);
        middle_tv = findViewById(R.id.tv_title);
        right_tv = findViewById(R.id.right_tv);

        // A resource id of -1 means no icon: showLeftIcon true with leftIconRes -1 still hides the
        // left icon.
        if (showLeftIcon && leftIconRes != -1) {
            left_iv.setVisibility(View.VISIBLE);
            left_iv.setImageResource(leftIconRes);
        } else {
            left_iv.setVisibility(View.GONE);
        }
        if (showMiddleText) {
            middle_tv.setVisibility(View.VISIBLE);
            middle_tv.setText(middleText);
        } else {
            middle_tv.setVisibility(View.GONE);
        }

        if (showRightIcon && rightIconRes != -1) {
            right_iv.setVisibility(VISIBLE);
            right_iv.setImageResource(rightIconRes);
        } else {
            right_iv.setVisibility(GONE);
        }

        if (showleft_tv){
            left_tv.setVisibility(VISIBLE);
            left_tv.setText(leftTv_Text);
        }else {
            left_tv.setVisibility(GONE);
        }

        if (showright_tv){
            right_tv.setVisibility(VISIBLE);
            right_tv.setText(rightTv_Text);
        }else {
            right_tv.setVisibility(GONE);
        }
    }

    /**
     * The click casts the constructor's context to Activity, so this only works when the view was
     * created with an Activity context; any other context makes the click throw
     * ClassCastException.
     */
    protected void registBack() {
        findViewById(R.id.left_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }
}
