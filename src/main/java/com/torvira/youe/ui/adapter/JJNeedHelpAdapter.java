/*
 * Lists phone numbers from SysConfigBean items in an AdapterView and marks one row as chosen with
 * a selected or unselected icon. The chosen index lives in temp. seTempPosition only stores the
 * index, so the caller must refresh the list before the icons change.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.torvira.youe.R;
import com.torvira.youe.base.SysConfigBean;

public class JJNeedHelpAdapter extends MYBaseAdapter {
    public JJNeedHelpAdapter(Context context) {
        super(context);

    }

    /**
     * Index of the chosen row; it defaults to 0, so the first row shows as chosen until it is set.
     */
    public int temp;


    public void seTempPosition(int position) {
        this.temp = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is passed in.
        if (convertView == null)
            convertView = View.inflate(context, R.layout.item_jj_nee_help, null);

        SysConfigBean bean = (SysConfigBean) data.get(position);

        TextView number = BaseViewHolder.get(convertView, R.id.tv_number);
        ImageView call = BaseViewHolder.get(convertView, R.id.call);


        if (temp == position) {
            call.setImageResource(R.mipmap.xuanzhong);
        } else {
            call.setImageResource(R.mipmap.weixuanzhong);
        }

        // A null value skips setText, so the view keeps whatever text it already had.
        if (bean.getValue() != null) {//电话
            number.setText(bean.getValue());
        }


        return convertView;
    }
}
