/*
 * ListView adapter for CityListBean.ResultBean cities, grouped so that entries with the same
 * letter sit next to each other. setData records where each run of equal letters begins, so
 * getLetterPosition can jump to a letter. getView shows a letter header only on the first row of a
 * run, found by comparing each row with the row before it. Taps on a city name go to an optional
 * OnCityClickListener.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvira.youe.R;
import com.torvira.youe.model.bean.CityListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市列表的适配器
 */
public class CityListAdapter extends BaseAdapter{
    /**
     * The caller's list itself; a null value makes getCount return 0.
     */
    private List<CityListBean.ResultBean> mCities;
    private LayoutInflater inflater;
    private Context mContext;


    private static final int VIEW_TYPE_COUNT = 3;


    /**
     * 储存所有字母第一次出现的位置
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * One slot per city. It holds the letter at the first index of each run and null elsewhere.
     */
    private String[] sections;

    public void setData(List<CityListBean.ResultBean> data) {
        mCities = data;
        // The inflater is created here, not in the constructor. getView runs only when getCount is
        // nonzero, which requires setData, so the inflater exists by the time it is used.
        inflater = LayoutInflater.from(mContext);
        // A null argument is swapped for an empty list only for the indexing below; mCities stays
        // null, so the list shows no rows.
        if (data == null) {
            data = new ArrayList<>();
        }
        int count = data.size();
        letterIndexes = new HashMap<>();
        sections = new String[count];
        // Both entries are read only when at least two exist, so the indexes stay in range.
        if (count >= 2) {
            Log.d("tag", "排序最后一个---" + data.get(count - 1).toString());
            Log.d("tag", "排序倒数第二个---" + data.get(count - 2).toString());
        }
        // 1. 处理container数据, 获取对应的索引值, 和标签值
        for (int index = 0; index < count; index++) {

            String currentLetter = data.get(index).getLetter();
            // The first row is compared with an empty string, so it normally starts a run.
            String previousLetter = index >= 1 ? data.get(index - 1).getLetter() : "";

            // Letters A, A, B, C, C give letterIndexes {A:0, B:2, C:3} and sections [A, null, B,
            // C, null]. If a letter reappears after a different one, its later start overwrites
            // the earlier index.
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, index);
                sections[index] = currentLetter;
            }

        }


        // 2. 更新数据
        notifyDataSetChanged();
    }



    public CityListAdapter(Context context) {
        this.mContext = context;
    }


    private OnCityClickListener onCityClickListener;

    /**
     * 刷新列表
     */
    public void updateLocateState(int state, String position) {
        notifyDataSetChanged();


    }

    /**
     * Returns -1 when no run begins with the given letter.
     */
    public int getLetterPosition(String letter) {
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }


    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityListBean.ResultBean getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * All rows share one layout; the letter header is shown or hidden inside that row instead of
     * being a separate view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //没有缓存的情况下, 需要初始化数据
        CityViewHolder holder;

        // A new row is inflated and its TextViews are stored in its tag; recycled rows reuse them
        // without another findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
            holder = new CityViewHolder();

            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);


            convertView.setTag(holder);
        } else {     //有缓存的情况下取出holder
            holder = (CityViewHolder) convertView.getTag();

        }

        String name = mCities.get(position).getCityname();
        holder.name.setText(name);
        String currentLetter = mCities.get(position).getLetter();
        // Uses the same run rule as setData, so header rows appear exactly at the positions stored
        // in letterIndexes.
        String previousLetter = position >= 1 ?  mCities.get(position - 1).getLetter() : "";

        if (!TextUtils.equals(currentLetter, previousLetter)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentLetter);
        } else {
            holder.letter.setVisibility(View.GONE);
        }


        // Only the name is clickable, not the letter header. The listener is reset on each bind so
        // it uses the current position.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, taps do nothing.
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(mCities.get(position));
                }

            }
        });


        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {

        void onLocateClick();

        void onCityClick(CityListBean.ResultBean city);
    }


    public static class CityViewHolder {
        TextView letter;
        TextView name;

    }

}
