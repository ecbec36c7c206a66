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
 * Grid of selectable tags (rating tags, driver messages): each cell shows an entry's name in
 * R.id.text, which the screen selects on tap.
 */
public class CommonPjAdapter extends MYBaseAdapter {

    public CommonPjAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dirver_msg, null);
        }
        TextView text = BaseViewHolder.get(convertView, R.id.text);
        text.setText(((CommonListOrListBean) data.get(position)).getName());
        return convertView;
    }
}
