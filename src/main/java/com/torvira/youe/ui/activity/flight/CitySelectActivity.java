/*
 * Lets the user pick a city from a list read out of the bundled city_list.json asset, and returns
 * that city to the caller. onCreate must call initView before initData, because getCityData and
 * the click listener both use mCityAdapter, which initView creates. Touching the side letter bar
 * scrolls the list to the adapter's position for that letter. Tapping a city sends it back under
 * result code 111.
 */
package com.torvira.youe.ui.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torvira.youe.R;
import com.torvira.youe.model.bean.CityListBean;
import com.torvira.youe.ui.adapter.CityListAdapter;
import com.torvira.youe.ui.widgets.SideLetterBar;
import com.torvira.youe.util.GsonUtil;
import com.torvira.youe.util.ReadAssetsFileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class CitySelectActivity extends FragmentActivity {

    private CityListAdapter mCityAdapter;
    private ListView mListView;
    private TextView mTxtTitle;
    private SideLetterBar mLetterBar;
    private ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);

        initView();
        initData();
    }

    protected void initView() {
        mListView = findViewById(R.id.listview_all_city);
        mIvBack = findViewById(R.id.iv_return);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTxtTitle = findViewById(R.id.txt_title);
        mTxtTitle.setText("选择城市");

        TextView overlay = findViewById(R.id.tv_letter_overlay);
        mLetterBar = findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Relies on the adapter already holding the sorted cities that getCityData sets.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        mCityAdapter = new CityListAdapter(this);
        mListView.setAdapter(mCityAdapter);
    }

    public void getCityData() {
        //获取json格式的数据
        String json = ReadAssetsFileUtil.getJson(this, "city_list.json");
        CityListBean bean = GsonUtil.getBean(json, CityListBean.class);
        //获取列表，这里为了防止有相同的城市
        HashSet<CityListBean.ResultBean> set = new HashSet<>();
        for (CityListBean.ResultBean beans : bean.getResult()) {
            if (!TextUtils.equals(beans.getCountry(), "国际")) {
                set.add(beans);
            }
        }
        //转换为列表以便排序
        ArrayList<CityListBean.ResultBean> cities = new ArrayList<>(set);
        //按英文城市名递增排序
        Collections.sort(cities, new Comparator<CityListBean.ResultBean>() {
            @Override
            public int compare(CityListBean.ResultBean lhs, CityListBean.ResultBean rhs) {
                // Uses String.compareTo, so the order is case sensitive and uppercase sorts before
                // lowercase. A null English name on the left side throws NullPointerException.
                return lhs.getEncityname().compareTo(rhs.getEncityname());
            }
        });
        //设置到Adapter中
        mCityAdapter.setData(cities);
    }

    protected void initData() {
        getCityData();
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CityListBean.ResultBean name) {
                Intent intent = new Intent();
                intent.putExtra("cityInfo", name);
                // The caller sees 111 as the result code, not RESULT_OK.
                setResult(111, intent);
                finish();
            }

            @Override
            public void onLocateClick() {

            }
        });
    }
}
