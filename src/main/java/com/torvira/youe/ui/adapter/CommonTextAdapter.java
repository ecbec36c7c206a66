/*
 * Shows each entry's name in the tv_content view of item_common_text, one row per entry. Rows
 * handed back by the list are reused instead of inflated again.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CommonListOrListBean;

/**
 * List of questions by name, one line each.
 */
public class CommonTextAdapter extends MYBaseAdapter {

    public CommonTextAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own layout params are not applied.
            convertView = View.inflate(context, R.layout.item_common_text, null);
        }
        TextView content = BaseViewHolder.get(convertView, R.id.tv_content);
        // Every data entry must be a CommonListOrListBean, or this cast throws ClassCastException.
        content.setText(((CommonListOrListBean) data.get(position)).getName());
        return convertView;
    }
}
