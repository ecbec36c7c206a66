/*
 * Shows a bottom share sheet whose grid lists share targets, each an icon with a caption, and
 * reports taps to a listener. Every constructor ends in the three-argument one, which runs init to
 * inflate the layout, set window options and attach ShareIconAdapter, then wires the cancel text
 * to dismiss. The adapter reads the two parallel arrays by the same index and, on an icon tap,
 * passes that entry's caption to itemCallBack.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.github.cytetec.library.utils.CommonUtils;
import com.torvira.youe.R;


/**
 * 分享弹出框
 */

public class SharePopUpwindow extends PopupWindow {

    /**
     * Icons are matched by index with mStrings. The grid shows one cell per entry here, so
     * mStrings needs at least as many entries.
     */
    private int[] demoList = new int[]{R.mipmap.fenxiangweibo, R.mipmap.fenxiangweixin, R.mipmap.pengyouquan, R.mipmap.qq, R.mipmap.message};
    private String[] mStrings = {"微博", "微信", "朋友圈", "QQ", "短信"};
    private ShareIconAdapter mAdapter;
    /**
     * Read at tap time, so it may be set before or after the popup is shown; while it is null,
     * taps do nothing.
     */
    private OnShareBroadItemLisener itemCallBack;
    private GridView mGridView;

    public void setItemCallBack(OnShareBroadItemLisener itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    private TextView quxiaofenx;


    private Context mContext;
    private View mRootView;

    public SharePopUpwindow(Context context) {
        this(context, null, 0);
        mContext = context;
    }

    public SharePopUpwindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public SharePopUpwindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must be assigned before init, because init inflates the layout with mContext.
        mContext = context;
        init();
        // Set after init because quxiaofenx is only looked up there.
        quxiaofenx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePopUpwindow.this.dismiss();
            }
        });
    }

    private void init() {
        mRootView = View.inflate(mContext, R.layout.pop_share, null);
        setContentView(mRootView);
        ButterKnife.bind(mRootView);
        mGridView = (GridView) mRootView.findViewById(R.id.gridView);
        quxiaofenx = (TextView) mRootView.findViewById(R.id.quxiaofenxiang);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.GiftPopupAnimation);
        setBackgroundDrawable(null);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        // Semi-transparent black background drawn behind the grid.
        setBackgroundDrawable(new ColorDrawable(0xaa000000));
        setAdapter();
    }


    private void setAdapter() {
        mAdapter = new ShareIconAdapter(mContext, demoList, mStrings);
        mGridView.setAdapter(mAdapter);
    }

    /*底部显示*/
    public void showAtBottom(Activity act) {
        // Anchors to the activity's content view, so the sheet sits at the bottom of the whole
        // content area rather than near any particular view.
        showAtLocation((View) act.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    private class ShareIconAdapter extends MYBaseAdapter {

        private Context mContext;
        private int[] mInts;
        private String[] mStrings;

        public ShareIconAdapter(Context context, int[] ints, String[] strings) {
            super(context);
            mContext = context;
            mInts = ints;
            mStrings = strings;
        }

        public ShareIconAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            // The cell count comes from the icon array alone.
            return mInts.length;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final int position = i;
            // A recycled cell is reused, and only a null convertView is inflated anew.
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_pop_share_icon_iv, null);
            }
            final ImageView iv_icon = (ImageView) BaseViewHolder.get(view, R.id.iv_icon);
            final TextView tv_share = (TextView) BaseViewHolder.get(view, R.id.tv_share);
            int resouceId = mInts[position];
            iv_icon.setImageDrawable(mContext.getResources().getDrawable(resouceId));
            final String shareName = mStrings[position];
            // An empty caption leaves the text view unchanged, so a reused cell may still show an
            // earlier caption.
            if (!CommonUtils.isEmpty(shareName)) {
                tv_share.setText(shareName);
            }
            // Only the icon takes the click, not the caption or the whole cell. shareName is
            // captured per cell, so the callback gets that cell's caption, for example 微信 for
            // index 1.
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallBack != null) {
                        itemCallBack.itemShareItemBroadClick(shareName);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Callback for a tapped share target; it receives the target's caption text.
     */
    public interface OnShareBroadItemLisener {
        void itemShareItemBroadClick(String msg);
    }
}
