/*
 * A list adapter that shows cities with a state or region label, and optionally a letter header
 * above the first city of each group. Each group is the run of items sharing the first character
 * of the sort code. getView asks getSectionForPosition for a row's group and getPositionForSection
 * for that group's first row, and shows the header only where the two match. The header letter
 * itself comes from the pinyin of the short name, not from the sort code.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.util.PinYinUtil;

public class CityMixedAdapter extends MYBaseAdapter implements SectionIndexer {

    /**
     * 是否隐藏对应城市的字母 True:表示隐藏  False：表示显示
     */
    private boolean isGoneZimo = true;

    public CityMixedAdapter(Context context) {
        super(context);
    }


    /**
     * 设置是否隐藏分组首字母 true:隐藏 false:显示
     */
    public void setIsZimo(boolean ispass){
        this.isGoneZimo = ispass;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every branch below sets the header visibility explicitly;
        // otherwise a reused row could keep a header from its earlier position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_mixed_city, null);
        }
        CityCommonBean item = (CityCommonBean) data.get(position);

        TextView tv_region = (TextView) $(convertView, R.id.tv_mixed_city);
        TextView tv_zimo = (TextView) $(convertView, R.id.tv_mixed_zimo);
        TextView tv_region_city = (TextView) $(convertView, R.id.tv_mixed_region_city);

        int section = getSectionForPosition(position);
        // Example: sort codes "B1", "B2", "C1" give sections 66, 66, 67; position 1 maps back to
        // position 0, so only rows 0 and 2 can show a header.
        if (position == getPositionForSection(section)) {
            if (isGoneZimo) {
                tv_zimo.setVisibility(View.GONE);
            } else {
                tv_zimo.setVisibility(View.VISIBLE);
            }
            String pinLin = PinYinUtil.getPingYin(item.getShort_name());
			// An empty pinyin result is set as-is, so the header text is empty rather than failing
			// on charAt(0).
			if(!TextUtils.isEmpty(pinLin)){
                pinLin = String.valueOf(pinLin.toUpperCase().charAt(0));
            }
            tv_zimo.setText(pinLin);
        } else {
            tv_zimo.setVisibility(View.GONE);
        }
        tv_region.setText(item.getShort_name());
        tv_region_city.setText(item.getParent_region_name());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // No section labels are returned; the adapter only uses the position/section mapping for
        // its own headers.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top returns the first matching row, or -1 when no item starts
        // with that character.
        for (int i = 0; i < getCount(); i++) {
            CityCommonBean item = (CityCommonBean) data.get(i);
            if (item.getSort_code().charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        CityCommonBean item = (CityCommonBean) data.get(position);

        // The section is the character code of the sort code's first character, so every item
        // needs a non-empty sort code.
        return item.getSort_code().charAt(0);
    }
}
