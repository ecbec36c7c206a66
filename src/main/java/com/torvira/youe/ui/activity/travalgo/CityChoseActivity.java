/*
 * Shows a list of cities fetched from the server, grouped under their sort codes, beside an A to Z
 * letter bar, and hands the user's choice back to the calling activity through setResult. init
 * wires every view and starts the request. The letter bar and the group list share arrayBeans,
 * which starts empty and is filled only when the city request succeeds, so letter taps do nothing
 * until then. Picking a city, the located current city, or the "all" button each finishes the
 * activity with RESULT_OK and extras keyed "adcode" and "name". smoothMoveToPosition and the
 * scroll listener share mShouldScroll and mToPosition to finish a jump whose target lay below the
 * visible rows.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.ArrayBean;
import com.torvira.youe.api.CityBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class CityChoseActivity extends MyBaseActivity {


    /**
     * Last city list received from the server, assigned in the response callback.
     */
    private ArrayList<CityBean.DataBean> dataCity;
    /**
     * Set when a jump target lay below the visible rows; the scroll listener clears it and repeats
     * the jump once scrolling stops.
     */
    private boolean mShouldScroll;
    /**
     * Group position that the pending second step of a jump should bring to the top.
     */
    private int mToPosition;

    /**
     * Builds the whole screen and starts the city request; the city results arrive later, on the
     * callback.
     */
    @Override
    protected void init() {

        RecyclerView rc_city = findViewById(R.id.rc_city);
        ListView listZimu = (ListView) findViewById(R.id.ll_zimu);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvCurrentCity = (TextView) findViewById(R.id.tv_currentcity);
        TextView tvCheck = (TextView) findViewById(R.id.iv_check);
        FrameLayout flBack = (FrameLayout) findViewById(R.id.fl_back);
        // A "type" extra of "1" hides the "all" button, so that caller cannot get the empty
        // result; without the extra the button stays visible.
        if (getIntent().getStringExtra("type") != null)
            if (getIntent().getStringExtra("type").equals("1")) {
                tvCheck.setVisibility(View.GONE);
            }
        // An empty App.city means there is no located city, so only the label is shown.
        if(App.city.equals(""))
           tvCurrentCity.setText("当前城市:");
        else
          tvCurrentCity.setText("当前城市: "+ App.city);
        tvCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // With no located city the tap only shows a toast; otherwise the located city's
               // adcode and name are returned as a list pick would return them, but without "tel"
               // or "regCode".
               if(App.city.equals(""))
                   Toast.makeText(CityChoseActivity.this,"请检查当前定位是否开启!",Toast.LENGTH_SHORT).show();
               else{
                   Intent intent = new Intent();
                   intent.putExtra("adcode", App.adCode);
                   intent.putExtra("name", App.city);
                   setResult(RESULT_OK, intent);
                   finish();
               }
            }
        });
        // Letters A to Z (char codes 65 up to 90) for the side bar; the raw ArrayList is read by
        // the adapter as Character.
        final ArrayList list = new ArrayList<>();

        for (int i = 65; i < 91; i++) {
            list.add((char) i);
        }
        // Groups shown by rc_city, one per distinct sort code; created empty here, filled by the
        // response callback and read by the letter listener at tap time.
        ArrayList<ArrayBean> arrayBeans = new ArrayList<>();
        listZimu.setAdapter(new CommonAdapter<Character>(this, R.layout.item_zimu, list) {
            @Override
            protected void convert(ViewHolder holder, final Character s, int position) {

                holder.setText(R.id.tvties, s.toString());
                holder.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Before the response arrives the list is empty and the tap is ignored.
                        if (arrayBeans == null || arrayBeans.size() <= 0)
                            return;
                        // 85 means no group matches the letter
                        int i = 85;
                        // A group's index equals its adapter position in rc_city, because the same
                        // list is that adapter's data source; if several groups matched, the last
                        // one wins.
                        for (int j = 0; j < arrayBeans.size(); j++) {
                            String zimu = s.toString();
                            String arrDao = arrayBeans.get(j).getArr();

                            if (zimu.equals(arrDao)) {
                                i = j;

                            }

                        }
                        // For example, with groups [S, B, H], tapping B finds index 1 and scrolls
                        // there, while tapping A leaves 85 and nothing moves.
                        if (i != 85)
                            smoothMoveToPosition(rc_city, i);

                    }
                });
            }
        });
        tvTitle.setText("选择城市");
        tvCheck.setText("全部");
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "all" choice returns empty strings for both adcode and name instead of a
                // city.
                Intent intent = new Intent();
           /* 设置区域码 */
                intent.putExtra("adcode", "");
           /* 设置区域名 */
                intent.putExtra("name", "");

                setResult(RESULT_OK, intent);
                finish();
            }
        });


        final Set set = new HashSet();
        List<String> ly = new ArrayList<>();
        rc_city.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Outer list with one row per letter group, each holding a header and a nested list of
        // that group's cities; its own item click does nothing, since picks are handled by the
        // nested rows.
        CommonRecyclerViewAdapter commonRecyclerViewAdapterCity = new CommonRecyclerViewAdapter<ArrayBean>(this, R.layout.item_citychose, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }, new CommonRecyclerViewAdapter.ItemBinder<ArrayBean>() {
            @Override
            public void bindData(ArrayBean bean, View view) {
                // Each bind builds a fresh nested adapter for this group's cities; arrayList is
                // captured so the click handler can map a nested position back to its city.
                final ArrayList<CityBean.DataBean> arrayList = bean.getArrayList();
                TextView tv_zimu = view.findViewById(R.id.tv_zimu);
                tv_zimu.setText(bean.getArr());
                RecyclerView rc = view.findViewById(R.id.rc);

                // The nested list never scrolls itself and has nested scrolling off, so scroll
                // gestures go to rc_city and a group's cities stay together under their header.
                rc.setLayoutManager(new LinearLayoutManager(CityChoseActivity.this.getApplicationContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
               rc.setNestedScrollingEnabled(false);
                rc.setHasFixedSize(true);
                rc.setFocusable(false);


                CommonRecyclerViewAdapter commonRecyclerViewAdapter =
                        new CommonRecyclerViewAdapter<CityBean.DataBean>(CityChoseActivity.this.getApplicationContext(), R.layout.ietm_citry, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position) {

                                // Returns the picked city, its id as a string under "adcode" plus
                                // its name, phone prefix and region code, then closes.
                                Intent intent = new Intent();
           /* 设置区域码 */
                                intent.putExtra("adcode", arrayList.get(position).getId() + "");
           /* 设置区域名 */
                                intent.putExtra("name", arrayList.get(position).getRegion_name());
           /* 设置电话区号 */
                                intent.putExtra("tel", arrayList.get(position).getTel_prefix());

           /* 设置区域编码 */
                                intent.putExtra("regCode", arrayList.get(position).getRegion_code());
                                setResult(RESULT_OK, intent);
                                finish();

                            }
                        }, new CommonRecyclerViewAdapter.ItemBinder<CityBean.DataBean>() {
                            @Override
                            public void bindData(CityBean.DataBean bean, View view) {
                                TextView test = (TextView) view.findViewById(R.id.test);
                                test.setText(bean.getRegion_name());
                            }
                        });

                rc.setAdapter(commonRecyclerViewAdapter);

                commonRecyclerViewAdapter.setDataSource(arrayList);
            }
        });
        rc_city.setAdapter(commonRecyclerViewAdapterCity);
        // Second step of a long jump: once the smooth scroll toward a target below the screen
        // settles, the target is on screen and the repeated call aligns its top.
        rc_city.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
            }
        });
        // Fetches the city list; a reply whose code is not "200" leaves the list empty and shows
        // no message.
        ApiService.getCityForJieSongJI(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    CityBean cityBean = JsonUtils.jsonObject(response, CityBean.class);
                    if (cityBean != null) {

                        if (cityBean.getCode().equals("200")) {
                            if (cityBean.getData() != null && cityBean.getData().size() > 0) {
                                ArrayList<CityBean.DataBean> data = (ArrayList<CityBean.DataBean>) cityBean.getData();
                                dataCity = (ArrayList<CityBean.DataBean>) cityBean.getData();
                                set.addAll(dataCity);
                                // Grouping example: cities with sort codes B, S, B give the
                                // distinct codes {B, S}, one ArrayBean per code in the HashSet's
                                // iteration order, then each city joins the group with its code,
                                // giving B:[1st, 3rd] and S:[2nd].
                                List<String> cityDatilsInfo = new ArrayList<>();
                                for (int i = 0; i < dataCity.size(); i++) {
                                    String sort_code = dataCity.get(i).getSort_code();
                                    cityDatilsInfo.add(sort_code);
                                }
                                Set<String> strings = new HashSet<>();
                                List<String> stringCitys = new ArrayList<>();
                                strings.addAll(cityDatilsInfo);
                                stringCitys.addAll(strings);
                                for (int i = 0; i < stringCitys.size(); i++) {
                                    String s = stringCitys.get(i);
                                    ArrayBean arrayBean = new ArrayBean();
                                    arrayBean.setArr(s);
                                    arrayBeans.add(arrayBean);
                                }
                                // group the cities under their sort code
                                for (int i = 0; i < arrayBeans.size(); i++) {
                                    String arr = arrayBeans.get(i).getArr();
                                    // Every group scans all cities, so the cost is groups times
                                    // cities.
                                    for (int j = 0; j < dataCity.size(); j++) {
                                        String sort_code1 = dataCity.get(j).getSort_code();
                                        if (sort_code1.equals(arr)) {
                                            arrayBeans.get(i).getArrayList().add(dataCity.get(j));
                                        }
                                    }
                                }
                                // The filled groups go to the outer adapter; this same list is
                                // what the letter bar searches.
                                commonRecyclerViewAdapterCity.setDataSource(arrayBeans);
                            } else {
                                // A missing or empty data list clears the adapter and tells the
                                // user there are no cities.
                                commonRecyclerViewAdapterCity.setDataSource(null);
                                Toast.makeText(getApplicationContext(), "暂无城市数据!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse or cast failures are only logged, and the list stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Scrolls the list so the row at position ends at the top, choosing a way by where that row
     * lies against the visible children. With rows 3 to 7 on screen: position 5 gives movePosition
     * 2 and scrolls by that child's top offset; position 1 uses smoothScrollToPosition; position
     * 10 does too, then sets mShouldScroll so the listener calls again when the list is idle and
     * that call takes the middle branch.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards against the child index falling outside the children laid out right now.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Recorded after the scroll starts; the listener acts only on SCROLL_STATE_IDLE, which
            // comes after this method returns.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Layout that holds rc_city, the letter bar and the title bar views looked up in init.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_city;
    }

}
