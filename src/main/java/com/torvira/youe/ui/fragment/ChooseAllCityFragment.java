/*
 * Shows the open cities under a parent region, filters them as the user types, and lets a letter
 * side bar jump through the list; a tap posts the chosen city on EventBus and closes the page.
 * newInstance stores the parent region name in the arguments, and initViewsAndEvents reads it,
 * builds the list and asks CityInfoPresenter for data. The success callback appends to two
 * parallel lists: beans holds the full records and mList the short names the adapter shows.
 * Filtering hands the adapter a subset of the names, and a tap maps the shown name back through
 * its index in mList to the matching bean. The static instance field points at this page until
 * finish clears it.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.eventbus.EventCenter;
import com.orhanobut.logger.Logger;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.presenter.CityInfoPresenter;
import com.torvira.youe.presenter.contract.CityInfoContract;
import com.torvira.youe.ui.adapter.CityAdapter;
import com.torvira.youe.ui.widgets.SideBar;
import com.torvira.youe.util.CharacterParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：定制所有城市列表页面（已开通城市列表）
 */

public class ChooseAllCityFragment extends BaseMvpFragment implements TextWatcher, AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener, CityInfoContract.View {
    
    /**
     * Argument key under which newInstance stores the parent region name and initViewsAndEvents
     * reads it.
     */
    public static final String LASR_LEVER_CITY_KEY = "LASR_LEVER_CITY_KEY";//上一级名

    
    @BindView(R.id.sideBar) SideBar mSideBar;
    @BindView(R.id.group_dialog) TextView tvDialog;
    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.edit_query) EditText editQuery;
    
    private CityAdapter cityAdapter;
    private CharacterParser characterParser;
    private CityInfoPresenter mCityInfoPresenter;
    /**
     * beans and mList are parallel: index k of one matches index k of the other, and only
     * onGetCityInfoSuccess appends to them, always to both together.
     */
    private List<CityCommonBean> beans = new ArrayList<>();
    private List<String> mList = new ArrayList<>();
    /**
     * Static handle to the page currently shown; set in initViewsAndEvents and cleared in finish.
     */
    public static ChooseAllCityFragment instance;
    private String parent_region;

    
    
    
    public static ChooseAllCityFragment newInstance(String lastLevelDistrictName){
        ChooseAllCityFragment fragment = new ChooseAllCityFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LASR_LEVER_CITY_KEY, lastLevelDistrictName);
        fragment.setArguments(bundle);
        return fragment;
    }
    

    @Override
    protected BasePresenter registrPresenter() {
        return mCityInfoPresenter = new CityInfoPresenter(mContext,this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_choose_down_address;
    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            parent_region = getArguments().getString(LASR_LEVER_CITY_KEY);
            Logger.d("上一级省区名称:" + parent_region);
            initTitleLeftIVAndMidTv(R.string.already_open_city_title);
            instance = this;
            initListView();
            getCityData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getCityData() {
        // Passes the parent region and the value "2" unchanged to the presenter; the result
        // arrives in onGetCityInfoSuccess or onGetCityInfoFailed.
        mCityInfoPresenter.getCityListInfo(parent_region,"2");
    }

    private void initListView() {
        characterParser = CharacterParser.getInstance();
        cityAdapter = new CityAdapter(getActivity());
        editQuery.addTextChangedListener(this);
        // The adapter starts on the mList object itself, so cities appended on success appear
        // after notifyDataSetChanged.
        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(this);
        mSideBar.setTextView(tvDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * A name matches when it contains the typed text, or when its spelling from CharacterParser
     * contains the lowercased text; an empty query hands the full mList back to the adapter.
     */
    private void filterData(String filterStr) {
        List<String> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mList;
        } else {
            for (String city : mList) {
                String name = city;
                if (city.contains(filterStr)
                        || characterParser.getSpelling(name).startsWith(filterStr.toLowerCase())
                        || characterParser.getSpelling(name).contains(filterStr.toLowerCase())) {
                    filterDateList.add(city);
                }
            }
        }
        cityAdapter.setData(filterDateList);
        cityAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //取出点击的选项
        CityCommonBean bean = beans.get(mList.indexOf(cityAdapter.getItem(i)));
        //取消图片的显示
        Glide.clear(adapterView);
        View tvCity = view.findViewById(R.id.tv_city);
        tvCity.setSelected(true);
        //通知选中的城市，并关闭页面
        EventCenter<CityCommonBean> center = new EventCenter<>(1009,bean);
        EventBus.getDefault().post(center);
        finish();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Looks up the first row under the touched letter, lowercased; -1 means no city is filed
        // under it, and the list stays where it is.
        int position = cityAdapter.getPositionForSection(s.toLowerCase().charAt(0));
        if (position != -1) {
            listView.setSelection(position);
        }
    }

    /**
     * Closes the fragment and then clears the static instance.
     */
    public void finish(){
        finishFragment();
        if (instance != null){
            instance = null;
        }
    }

    
    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }
    
    @Override
    public void onGetCityInfoSuccess(Object data) {
        // Appends to both lists without clearing them first, keeping beans and mList the same
        // length.
        List<CityCommonBean> list = (List<CityCommonBean>) data;
        Logger.d("重新选择城市 size = " + list.size());
        for (int i = 0; i < list.size(); i++) {
            beans.add(list.get(i));
            mList.add(list.get(i).getShort_name());
        }
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCityInfoFailed(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
