/*
 * Builds a ListView of TransferCityBean names grouped under letter headers, and answers
 * SectionIndexer lookups for fast scrolling. Each row takes its letter from PinYinUtil applied to
 * the first character of its name and compares it with the letter of the row before. The list must
 * therefore already be ordered by that letter for each group to get a single header.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.torvira.youe.R;
import com.torvira.youe.api.TransferCityBean;
import com.torvira.youe.util.PinYinUtil;

public class TransferCityMixedAdapter extends MYBaseAdapter implements SectionIndexer {
    public TransferCityMixedAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_mixed_city, null);
        }

        final TransferCityBean itemData = (TransferCityBean) data.get(position);

        TextView tvTitle = (TextView) $(convertView, R.id.tv_mixed_city);

        TextView tvFirstLetter = (TextView) $(convertView, R.id.tv_mixed_zimo);
        TextView tvRegionCity = (TextView) $(convertView, R.id.tv_mixed_region_city);

        // Position 0 keeps an empty spell, so the first row always shows its header.
        String spell = "";
        if (position != 0) {
            spell = PinYinUtil.getFirstSpell(((TransferCityBean) data.get(position - 1)).getName().substring(0, 1)).toUpperCase();
        }

        final String firstLetter = PinYinUtil.getFirstSpell(itemData.getName().substring(0, 1)).toUpperCase();
        // For example, if the previous row's letter is A and this one's is B, the header shows B;
        // a second B row after it hides the header.
        if (!firstLetter.equals(spell)) {
            tvFirstLetter.setVisibility(View.VISIBLE);
            tvFirstLetter.setText(firstLetter);

        } else {
            tvFirstLetter.setVisibility(View.GONE);
        }

        tvTitle.setText(itemData.getName());
        tvRegionCity.setText("");
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans from the top and returns the first row whose letter code equals sectionIndex, or -1
     * when none matches.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        int pos = -1;
        int size = getCount();
        for (int i = 0; i < size; i++) {
            TransferCityBean city = (TransferCityBean) data.get(i);
            char firstChar = PinYinUtil.getFirstSpell(city.getName()).charAt(0);
            if (firstChar == (sectionIndex)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the character code of the first letter, which is the same kind of value
     * getPositionForSection compares against.
     */
    @Override
    public int getSectionForPosition(int position) {
        TransferCityBean city = (TransferCityBean) data.get(position);
        return PinYinUtil.getFirstSpell(city.getName()).charAt(0);
    }
}
