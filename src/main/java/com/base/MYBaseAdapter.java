package com.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list that setData replaces; subclasses build the rows in getView.
 */
public abstract class MYBaseAdapter extends BaseAdapter {

    protected Context context;
    public List data;

    public MYBaseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /** A view of a row by id, found once and kept with the row. */
    protected <T extends View> T $(View convertView, int id) {
        return BaseViewHolder.get(convertView, id);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
