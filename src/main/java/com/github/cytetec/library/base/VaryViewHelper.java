package com.github.cytetec.library.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Puts a loading, error or no-network view in the place of a screen's target view, and puts the
 * target back on restore. Used by BaseAppCompatActivity and BaseLazyFragment.
 */
class VaryViewHelper {

    private final View target;
    private View current;

    VaryViewHelper(View target) {
        this.target = target;
        this.current = target;
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent == null || view == current) {
            return;
        }
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        current = view;
    }

    void restore() {
        show(target);
    }

    void showLoading(String msg) {
        Context context = target.getContext();
        LinearLayout box = box(context);
        box.addView(new ProgressBar(context));
        box.addView(text(context, TextUtils.isEmpty(msg) ? "加载中..." : msg));
        show(box);
    }

    void showError(String msg, View.OnClickListener onClick) {
        showMessage(TextUtils.isEmpty(msg) ? "加载失败，点击重试" : msg, onClick);
    }

    void showNetworkError(View.OnClickListener onClick) {
        showMessage("网络不可用，点击重试", onClick);
    }

    private void showMessage(String msg, View.OnClickListener onClick) {
        Context context = target.getContext();
        LinearLayout box = box(context);
        box.addView(text(context, msg));
        box.setOnClickListener(onClick);
        show(box);
    }

    private static LinearLayout box(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        return box;
    }

    private static TextView text(Context context, String msg) {
        TextView tv = new TextView(context);
        tv.setText(msg);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
