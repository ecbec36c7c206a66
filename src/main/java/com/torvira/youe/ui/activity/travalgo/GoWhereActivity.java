/*
 * Lets the user pick a destination or pick-up place and returns its name, latitude, longitude and
 * adcode to the caller through setResult. init loads the stored history, sets up two lists, starts
 * a one-shot location that sets the city and asks for landmark suggestions, and watches the input
 * box, whose text is sent as a suggestion query for the current city. Every suggestion response
 * lands in onGetInputtips, where the isInit flag decides whether it fills the typed-search list or
 * the landmark tags. Picking a suggestion that has a POI id starts an id search, and
 * onPoiItemSearched adds that result to the front of the history, saves it and returns it; a
 * history row returns its stored values directly. History rows are removed by setting fullName to
 * "delete" and saving, and init drops marked rows on the next load.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.api.SaveBeans;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.ListDataSave;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoWhereActivity extends MyBaseActivity implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    ImageView ivBack;
    EditText etInputtext;
    RecyclerView rc_place;
    RecyclerView rcContent;
    TextView tvPlace;
    LinearLayout ll_content;
    TagFlowLayout search_page_flowlayout;
    ImageView ivCancle;
    TextView tvMsg;
    RelativeLayout relativeLayout;
    private String serviceType;
    /**
     * Matches the city picker's answer in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0x0055;
    /**
     * Default city for searches until the location fix. onLocationGet replaces it, updates
     * tvPlace and asks for its landmarks.
     */
    String city = "西安";

    /**
     * Last chosen suggestion; onPoiItemSearched reads its name, address and adcode for the new
     * history row.
     */
    private Tip tip;
    private CommonRecyclerViewAdapter commentAdpterHistory;
    private CommonRecyclerViewAdapter commentAdpterPlace;
    /**
     * True after any edit of the input box, false after a city pick or a tag click; it selects
     * both how a response is shown and which list jumpPage indexes.
     */
    boolean isInit = false;
    /**
     * In-memory history shared by the history adapter and every save; rows added here go to the
     * front.
     */
    private ArrayList<SaveBeans> saveBeans = new ArrayList<SaveBeans>();
    /**
     * Replaced on each successful response and null before the first, which jumpPage checks.
     */
    private ArrayList<Tip> mCurrentTipList;
    /**
     * A separate copy for the tags, because a later typed-search response replaces mCurrentTipList
     * while the tags still index this list.
     */
    private ArrayList<Tip> mCurrentCaPlace = new ArrayList<Tip>();

    private Poi selectedPoi;
    private LocationTask instance;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gowhere;
    }

    @Override
    protected void init() {
        serviceType = getIntent().getStringExtra("serviceType");
        // Only the presence of the "up" extra matters; it changes the hint and nothing else.
        if (getIntent().getStringExtra("up") != null) {
            etInputtext.setHint("请选择你的上车点");
        }
        // Only the first location fix is used; reverse-geocode results are ignored.
        instance = new LocationTask(this);
        instance.setOnLocationGetListener(new OnLocationGetListener() {
            @Override
            public void onLocationGet(PositionEntity position) {
                TLog.d("GoWhereActivity", "onLocationGet");
                city = position.city;
                tvPlace.setText(city);
                // Landmark suggestions for the located city. With isInit still false, they are
                // shown as tags.
                InputtipsQuery inputquery = new InputtipsQuery(city + "名胜古迹", city);
                Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                inputTips.setInputtipsListener(GoWhereActivity.this);
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void onRegecodeGet(PositionEntity result) {

            }
        });
        // Reads and writes in this class all use the same "address" store and "add" key.
        ListDataSave dataSave = new ListDataSave(GoWhereActivity.this, "address");
        ArrayList<SaveBeans> searchHistoryBeanList = (ArrayList<SaveBeans>) dataSave.getDataList("add");

        // entries marked "delete" are dropped from the stored history
        if (searchHistoryBeanList.size() > 0) {
            // Stepping i back after a removal re-checks the element that moved into slot i. For
            // [A(delete), B(delete), C], i=0 removes A, B moves to 0 and is removed too, and only
            // C is kept.
            for (int i = 0; i < searchHistoryBeanList.size(); i++) {
                SaveBeans beans = searchHistoryBeanList.get(i);
                if (beans.fullName.equals("delete")) {
                    searchHistoryBeanList.remove(beans);
                    i--;
                }
            }
        }
        saveBeans.clear();
        if (searchHistoryBeanList.size() > 0) {
            saveBeans.addAll(searchHistoryBeanList);
        }


        // The history views are shown only when rows remain after filtering; otherwise they keep
        // the layout's default visibility.
        if (saveBeans.size() > 0) {
            rcContent.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
        rcContent.setLayoutManager(new LinearLayoutManager(GoWhereActivity.this, RecyclerView.VERTICAL, false));
        commentAdpterHistory = new CommonRecyclerViewAdapter<SaveBeans>(this, R.layout.item_place, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The stored coordinates are strings, matching the strings onPoiItemSearched puts
                // in its result.
                intent.putExtra("name", saveBeans.get(position).name);
                intent.putExtra("lat", saveBeans.get(position).lat);
                intent.putExtra("lon", saveBeans.get(position).lon);
                intent.putExtra("adcode", saveBeans.get(position).adconde);
                setResult(RESULT_OK, intent);

                finish();
            }

        }, new CommonRecyclerViewAdapter.ItemBinder<SaveBeans>() {
            @Override
            public void bindData(SaveBeans itemInfo, View convertView) {
                TextView tvP1 = (TextView) convertView.findViewById(R.id.tv_p1);
                TextView tvP2 = (TextView) convertView.findViewById(R.id.tv_p2);
                FrameLayout frameLayout = (FrameLayout) convertView.findViewById(R.id.tv_p3);
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is marked and the whole list saved before it is removed from
                        // memory, so the stored copy keeps the marked row and the next init
                        // filters it out.
                        itemInfo.fullName = "delete";
                        ListDataSave dataSave = new ListDataSave(GoWhereActivity.this, "address");
                        dataSave.setDataList("add", saveBeans);
                        saveBeans.remove(itemInfo);

                        // Removing the last row hides the list and header instead of refreshing an
                        // empty adapter.
                        if (saveBeans.size() > 0) {
                            commentAdpterHistory.setDataSource(saveBeans);

                        } else {
                            rcContent.setVisibility(View.GONE);
                            relativeLayout.setVisibility(View.GONE);
                        }
                    }
                });
                tvP1.setText(itemInfo.name);
                String address = itemInfo.fullName;
                // Rows without an address show only the name line.
                if (TextUtils.isEmpty(address)) {
                    tvP2.setVisibility(View.GONE);
                } else {
                    tvP2.setVisibility(View.VISIBLE);
                    tvP2.setText(address);
                }
            }
        });
        rcContent.setAdapter(commentAdpterHistory);
        commentAdpterHistory.setDataSource(saveBeans);


        rc_place.setLayoutManager(new LinearLayoutManager(GoWhereActivity.this, RecyclerView.VERTICAL, false));
        commentAdpterPlace = new CommonRecyclerViewAdapter<Tip>(this, R.layout.item_place_go, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // jumpPage uses isInit to choose the list that position belongs to.
                jumpPage(position);
            }

        }, new CommonRecyclerViewAdapter.ItemBinder<Tip>() {
            @Override
            public void bindData(Tip itemInfo, View convertView) {
                TextView tvP1 = (TextView) convertView.findViewById(R.id.tv_p1);
                TextView tvP2 = (TextView) convertView.findViewById(R.id.tv_p2);
                tvP1.setText(itemInfo.getName());
                String address = itemInfo.getAddress();
                if (TextUtils.isEmpty(address)) {
                    tvP2.setVisibility(View.GONE);
                } else {
                    tvP2.setVisibility(View.VISIBLE);
                    tvP2.setText(address);
                }
            }
        });
        rc_place.setAdapter(commentAdpterPlace);

        // Location starts after both adapters exist, so any suggestion response it causes finds
        // commentAdpterPlace set.
        instance.startSingleLocate();
        etInputtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                try {
                    // Any edit, including the clearing done by the cancel button or a city pick,
                    // switches responses to the typed-search list.
                    isInit = true;
                    String newText = arg0.toString().trim();
                    // Text that trims to empty, such as "  ", sends no query; it hides the cancel
                    // icon and shows the default content again.
                    if (!TextUtils.isEmpty(newText)) {
                        ivCancle.setVisibility(View.VISIBLE);

                        //搜索城市、等
                        InputtipsQuery inputquery = new InputtipsQuery(newText, city);
                        Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                        inputTips.setInputtipsListener(GoWhereActivity.this);
                        inputTips.requestInputtipsAsyn();
                    } else {
                        ivCancle.setVisibility(View.GONE);
                        ll_content.setVisibility(View.VISIBLE);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void jumpPage(int position) {
        if (isInit) {
            // No typed-search response has arrived yet, so there is nothing to index.
            if (mCurrentTipList == null) {
                return;
            }
            tip = mCurrentTipList.get(position);
            // getPoint is never null here, because onGetInputtips drops tips without a point.
            selectedPoi = new Poi(tip.getName(), new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), tip.getPoiID());

            // A suggestion without a POI id does nothing, and the activity stays open.
            if (!TextUtils.isEmpty(selectedPoi.getPoiId())) {

                PoiSearch.Query query = new PoiSearch.Query(selectedPoi.getName(), "", city);
                query.setDistanceSort(false);
                query.requireSubPois(true);
                PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
                poiSearch.setOnPoiSearchListener(this);
                // The answer arrives in onPoiItemSearched; onPoiSearched is left empty.
                poiSearch.searchPOIIdAsyn(selectedPoi.getPoiId());
            }
        } else {


            // mCurrentCaPlace is created with the field, so this check never returns.
            if (mCurrentCaPlace == null) {
                return;
            }
            tip = mCurrentCaPlace.get(position);
            selectedPoi = new Poi(tip.getName(), new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), tip.getPoiID());

            if (!TextUtils.isEmpty(selectedPoi.getPoiId())) {

                PoiSearch.Query query = new PoiSearch.Query(selectedPoi.getName(), "", city);
                query.setDistanceSort(false);
                query.requireSubPois(true);
                PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIIdAsyn(selectedPoi.getPoiId());
            }
        }
    }


    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and then the keyboard is
        // left alone.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location task created in init.
        if (instance != null) {
            instance.onDestroy();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cancle:
                ll_content.setVisibility(View.VISIBLE);
                ivCancle.setVisibility(View.GONE);
                // Clearing the text also triggers the watcher, which sets isInit to true.
                etInputtext.setText("");
                break;
            case R.id.tv_place:
                // The chosen city comes back through onActivityResult.
                Intent intent = new Intent(this, CityChoseActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;

            case R.id.tv_clear:
                rcContent.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                // Every row is marked and saved, but saveBeans keeps them in memory; a later save
                // writes them back still marked, and init filters them on the next load.
                if (saveBeans.size() > 0) {
                    for (int i = 0; i < saveBeans.size(); i++) {
                        saveBeans.get(i).fullName = "delete";
                    }
                    ListDataSave dataSave = new ListDataSave(GoWhereActivity.this, "address");
                    dataSave.setDataList("add", saveBeans);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PICK_CITY:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The text is cleared before isInit is reset, because clearing triggers
                        // the watcher, which sets isInit to true.
                        etInputtext.setText("");
                        isInit = false;
                        String cityName = data.getStringExtra("name");

                        tvPlace.setText(cityName);

                        city = cityName;

                        // Landmark suggestions for the new city; with isInit false they become
                        // tags.
                        InputtipsQuery inputquery = new InputtipsQuery(city + "名胜古迹", city);
                        Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                        inputTips.setInputtipsListener(this);
                        inputTips.requestInputtipsAsyn();
                    }
                }
                break;
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        try {
            if (rCode == 1000) {// 正确返回

                mCurrentTipList = new ArrayList<Tip>();
                for (Tip address : list) {
                    // Tips without coordinates are dropped because jumpPage reads the point of
                    // whichever tip is picked.
                    if (address.getPoint() == null) {
                        continue;
                    }
                    mCurrentTipList.add(address);
                }

                // If a response has three tips and none has a point, the filtered list is empty
                // and the no-results message is shown.
                if (mCurrentTipList == null || mCurrentTipList.isEmpty()) {
                    tvMsg.setText("抱歉，没有搜索到结果，请换个关键词试试");
                    tvMsg.setVisibility(View.VISIBLE);
                    ll_content.setVisibility(View.GONE);
                    rc_place.setVisibility(View.GONE);
                } else {
                    if (isInit) {
                        ll_content.setVisibility(View.GONE);
                        rc_place.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                        commentAdpterPlace.setDataSource(mCurrentTipList);
                    } else {
                        // Copies the tips, since mCurrentTipList is a new list on every response.
                        mCurrentCaPlace.clear();
                        mCurrentCaPlace.addAll(mCurrentTipList);
                        search_page_flowlayout.setAdapter(new TagAdapter<Tip>(mCurrentCaPlace) {
                            @Override
                            public View getView(FlowLayout parent, int position, final Tip tip) {
                                TextView tv = (TextView) View.inflate(GoWhereActivity.this.getApplicationContext(),
                                        R.layout.search_page_flowlayout_tv, null);
                                tv.setText(tip.getName());
                                return tv;
                            }
                        });
                        // The click listener is replaced on each landmark response.
                        search_page_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Tags always index mCurrentCaPlace.
                                isInit = false;
                                jumpPage(position);
                                return true;
                            }
                        });
                    }
                }

            } else {
                tvMsg.setText("出错了，请稍后重试");
                tvMsg.setVisibility(View.VISIBLE);
            }

        } catch (Throwable e) {
            tvMsg.setText("出错了，请稍后重试");
            tvMsg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
        // Any code other than 1000 is ignored and the activity stays open.
        if (resultCode == 1000) {
            if (poiItem == null) {
                return;
            }
            try {
                LatLonPoint add = poiItem.getLatLonPoint();
                Intent intent = new Intent();
                // The name comes from the chosen suggestion and the coordinates from the POI, as
                // strings; a latitude of 34.26 is sent as "34.26".
                intent.putExtra("name", selectedPoi.getName());
                intent.putExtra("lat", add.getLatitude() + "");
                intent.putExtra("lon", add.getLongitude() + "");
                intent.putExtra("adcode", poiItem.getAdCode());

                SaveBeans beans = new SaveBeans();
                beans.name = tip.getName();
                beans.fullName = tip.getAddress();
                beans.lat = add.getLatitude() + "";
                beans.lon = add.getLongitude() + "";
                // The saved row takes its adcode from the suggestion, while the result extra above
                // takes it from the POI item.
                beans.adconde = tip.getAdcode();
                // Inserting at the front puts the newly chosen place first in the stored list.
                saveBeans.add(0, beans);
                ListDataSave dataSave = new ListDataSave(GoWhereActivity.this, "address");
                dataSave.setDataList("add", saveBeans);
                setResult(RESULT_OK, intent);
                // The keyboard is hidden before the activity finishes.
                hideInput();
                finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
