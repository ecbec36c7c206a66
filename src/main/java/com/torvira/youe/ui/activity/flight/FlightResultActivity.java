/*
 * Shows flight search results passed in as a FlightSearchBean, loads more pages from the server as
 * the user scrolls, and returns the tapped flight. getBundleExtras stores the first batch, the
 * total count, the route and the date. initRecyclerView then uses total to turn paging on or off
 * and sets the first startNum to endNum range. Each onLoadMore passes that range to flightCity,
 * whose success handler appends the results, advances the range and clears canLoadMore once the
 * data runs out.
 */
package com.torvira.youe.ui.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.TLog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;
import com.torvira.youe.api.FlightSearchBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightResultActivity extends BaseMvpActivity {

    TextView txtTitle;
    XRecyclerView lvFlightResult;

    /**
     * Offset of the next page to request; together with endNum it forms the range sent to
     * flightsList.
     */
    private int startNum;

    private int endNum;

    private String upCity;
    private String downCity;
    private String dateTxt;
    private FlightResultAdapter listAdapter;
    /**
     * Parses the eight-digit START_DATE; simpleDateFormat1 then re-formats it as month and day for
     * display.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM月dd日");
    private List<FlightSearchBean.JOURNEYDETAILBean> flightList = new ArrayList<>();
    /**
     * Cleared once a page returns fewer than 20 flights or the range reaches total; after that,
     * onLoadMore only shows a tip.
     */
    private boolean canLoadMore = true;
    /**
     * Total flight count reported by the search. It stays 0 if the extras carry no journey list,
     * which keeps paging disabled.
     */
    private int total;

    @Override
    protected void initViewsAndEvents() {
        txtTitle.setText("航班详情");
        initRecyclerView();
    }

    private void initRecyclerView() {
        lvFlightResult.setPullRefreshEnabled(false);
        // Pages are 20 flights wide. Example with total 45: startNum is 20 and endNum is 40, since
        // 45 - 20 = 25 >= 20. The next success sets startNum to 40 and endNum to 45, and the short
        // last page then turns canLoadMore off. With a total of 20 or fewer, paging stays off.
        if (total > 20) {
            lvFlightResult.setLoadingMoreEnabled(true);
            startNum = 20;
            endNum = total - startNum >= 20 ? startNum + 20 : total;
        } else {
            lvFlightResult.setLoadingMoreEnabled(false);
        }
        lvFlightResult.setLayoutManager(new LinearLayoutManager(mContext));
        lvFlightResult.setRefreshProgressStyle(2);
        lvFlightResult.setLoadingMoreProgressStyle(2);
        lvFlightResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                lvFlightResult.refreshComplete();
                if (canLoadMore) {
                    flightCity(startNum, endNum);
                } else {
                    tip("没有更多数据了");
                }
            }
        });
        listAdapter = new FlightResultAdapter();
        lvFlightResult.setAdapter(listAdapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // total is read only when a journey list exists. TOTAL_AIRLINES must be a decimal integer
        // string, or Integer.valueOf throws NumberFormatException.
        FlightSearchBean flightSearchBean = (FlightSearchBean) extras.getSerializable("FlightSearchBean");
        if (flightSearchBean != null && flightSearchBean.getJOURNEY_DETAIL() != null) {
            flightList = flightSearchBean.getJOURNEY_DETAIL();
            total = Integer.valueOf(flightSearchBean.getTOTAL_AIRLINES());
        }
        // Missing route or date values become empty strings, which flightCity rejects before
        // sending any request.
        upCity = extras.getString("upCity", "");
        downCity = extras.getString("downCity", "");
        dateTxt = extras.getString("dateTxt", "");
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flight_result;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public void onClick() {
        actFinish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        actFinish();
    }

    /**
     * Replaces the default exit transition with the two bottom animations; the row-tap path does
     * the same.
     */
    private void actFinish() {
        finish();
        overridePendingTransition(R.anim.anim_enter_from_bottom,
                R.anim.anim_exit_from_bottom);
    }

    private class FlightResultAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.create(mContext, R.layout.item_flight, parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView txtFlightNumAndDate = (TextView) holder.getView(R.id.txt_flight_num_and_date);
            TextView txtFlightStartTime = (TextView) holder.getView(R.id.txt_flight_start_time);
            TextView txtFlightStartAdr = (TextView) holder.getView(R.id.txt_flight_start_adr);
            TextView txtFlightEndTime = (TextView) holder.getView(R.id.txt_flight_end_time);
            TextView txtFlightEndAdr = (TextView) holder.getView(R.id.txt_flight_end_adr);
            // Stays empty if START_DATE fails to parse, so the first line then shows only the
            // flight number.
            String s = "";
            try {
                Date date = simpleDateFormat.parse(flightList.get(position).getSTART_DATE());
                s = simpleDateFormat1.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            txtFlightNumAndDate.setText("航班号: " + flightList.get(position).getFLIGHT_ID() + "  " + s);
            txtFlightStartTime.setText(flightList.get(position).getSTART_TIME());
            // The terminal is appended directly to the airport name with no separator.
            txtFlightStartAdr.setText(flightList.get(position).getSTART_AIRPORT_CH() +
                    flightList.get(position).getSTART_TERMINAL_EN());
            txtFlightEndTime.setText(flightList.get(position).getEND_TIME());
            txtFlightEndAdr.setText(flightList.get(position).getEND_AIRPORT_CH() +
                    flightList.get(position).getEND_TERMINAL_EN());

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns the flight at this row's position under result code 111, not
                    // RESULT_OK.
                    intent.putExtra("flightResultItem", (Serializable) flightList.get(position));
                    setResult(111, intent);
                    finish();
                    overridePendingTransition(R.anim.anim_enter_from_bottom,
                            R.anim.anim_exit_from_bottom);
                }
            });
        }


        @Override
        public int getItemCount() {
            return flightList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Checks that both cities and the date are present, shows the loader and requests flights from
     * start to end on the stored route. If a check fails it only shows a tip. The range and
     * canLoadMore are left as they were, so the next scroll tries the same page again.
     */
    private void flightCity(int start, int end) {
        TLog.d("flight", "upCity = " + upCity + "," + "downCity = " + downCity);
        if (TextUtils.isEmpty(upCity) || TextUtils.isEmpty(downCity)) {
            tip("未获取到城市");
            return;
        }
        if (TextUtils.isEmpty(dateTxt)) {
            tip("未获取到日期");
            return;
        }
        showL();
        addSubscribe(RxManager.getInstance()
                .doSubscribe1(RetrofitHelper.getInstance().transferCreate().flightsList(upCity, downCity, dateTxt, start, end),
                        new RxSubscriber<FlightSearchBean>(mContext) {
                            @Override
                            protected void _onNext(FlightSearchBean resultBean) {
                                hideL();
                                if (resultBean.getJOURNEY_DETAIL().size() < 20) {
                                    canLoadMore = false;
                                }
                                // Moves the window forward even after a short page. endNum is
                                // capped at total, so startNum == endNum means every flight has
                                // been requested.
                                startNum = end;
                                endNum = total - startNum >= 20 ? startNum + 20 : total;
                                if (startNum == endNum) {
                                    canLoadMore = false;
                                }
                                if (resultBean.getJOURNEY_DETAIL() != null) {
                                    // Only non-empty pages are appended, and notifyDataSetChanged
                                    // then redraws the whole list.
                                    if (resultBean.getJOURNEY_DETAIL().size() > 0)
                                        flightList.addAll(resultBean.getJOURNEY_DETAIL());
                                }
                                lvFlightResult.refreshComplete();
                                listAdapter.notifyDataSetChanged();
                            }

                            @Override
                            protected void _onError(String message) {
                                hideL();
                                tip(message);
                            }
                        })
        );
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
