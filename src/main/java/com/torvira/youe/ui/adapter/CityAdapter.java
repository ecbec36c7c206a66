/*
 * Shows city names from the base adapter's data list and highlights the row at tagPosition. It
 * acts as a SectionIndexer whose sections are the first character of each name's spelling from
 * CharacterParser. getSectionForPosition returns that character's code for a row.
 * getPositionForSection scans for the first row with a matching code. Names starting with "重" are
 * forced into the c section by both methods so they agree.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.github.cytetec.library.utils.DensityUtils;
import com.torvira.youe.R;
import com.torvira.youe.util.CharacterParser;

public class CityAdapter extends MYBaseAdapter implements SectionIndexer {
    /**
     * -1 means no row is highlighted, because positions start at 0.
     */
    private int tagPosition = -1;

    public CityAdapter(Context context) {
        super(context);
    }




    /**
     * Only stores the position; the highlight appears on rows bound after this call unless the
     * caller refreshes.
     */
    public void getTagPosition(int tagPosition){
        this.tagPosition = tagPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_list_city,null);
        }
        TextView tvCity= (TextView) $(convertView,R.id.tv_city);

        // Set on every bind so a recycled view does not keep a highlight from another position.
        if (tagPosition == position){
            tvCity.setSelected(true);
        }else {
            tvCity.setSelected(false);
        }
        int section = getSectionForPosition(position);
        String pinyin = CharacterParser.getInstance().getSpelling((String) data.get(position));
        if (!TextUtils.isEmpty(pinyin)) {
            String firstChar = pinyin.toUpperCase().charAt(0) + "";
        }

        tvCity.setText((String) data.get(position));

        tvCity.setPadding(DensityUtils.dip2px(context,25),DensityUtils.dip2px(context,10),DensityUtils.dip2px(context,10),DensityUtils.dip2px(context,10));

        tvCity.setPadding(DensityUtils.dip2px(context,10),DensityUtils.dip2px(context,10),DensityUtils.dip2px(context,10),DensityUtils.dip2px(context,10));


        return convertView;
    }




    @Override
    public int getPositionForSection(int section) {
        // A linear scan that converts each name's spelling again on every call. For example,
        // section 98 ('b') returns the index of the first name whose spelling starts with b, such
        // as one spelled beijing; -1 means no name falls in that section.
        for (int i = 0; i < getCount(); i++) {
            String sortStr;
            // "重" is read as "chong", so it is sorted under c
            if(((String)data.get(i)).startsWith("重")){
                sortStr="c";
            }else {
                sortStr = CharacterParser.getInstance().getSpelling((String) data.get(i));
            }

            if(sortStr.charAt(0)==section){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String char1;
        // Same override as in getPositionForSection, so a name starting with 重 maps to the same
        // section in both directions.
        if(((String)data.get(position)).startsWith("重")){
            char1="c";
        }else {
            char1 = CharacterParser.getInstance().getSpelling((String) data.get(position));
        }
        // The char widens to its int code, so a c spelling gives section 99.
        return char1.charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; only the position-to-section mapping is provided.
        return new Object[0];
    }
}
