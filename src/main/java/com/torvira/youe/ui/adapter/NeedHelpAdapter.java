/*
 * Lists plain strings from the base adapter's data, one per row, in the tv_content view of
 * item_common_text. Rows handed back by the list are reused.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.torvira.youe.R;

/**
 * List of help topics, one title each.
 */
public class NeedHelpAdapter extends MYBaseAdapter {

    public NeedHelpAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_common_text, null);
        }
        TextView content = BaseViewHolder.get(convertView, R.id.tv_content);
        // Every data entry must be a String, or this cast throws ClassCastException.
        content.setText((String) data.get(position));
        return convertView;
    }
}
