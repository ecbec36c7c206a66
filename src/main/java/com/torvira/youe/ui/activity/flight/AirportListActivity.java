/*
 * Shows a list of airports passed in through the starting intent and returns the one the user
 * taps. getBundleExtras fills airportBeans and type from the extras. initViewsAndEvents then sets
 * the title and attaches ListAdapter, which reads airportBeans directly on every call. A tap packs
 * the chosen airport and the unchanged type into a RESULT_OK intent and finishes. The back view
 * bound to onClick finishes without setting any result.
 */
package com.torvira.youe.ui.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.api.AirportBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;

public class AirportListActivity extends BaseMvpActivity {

    ListView mLvAirport;
    TextView txtTitle;
    /**
     * Starts empty, so the adapter reports zero rows when no extras arrive; getBundleExtras
     * replaces the whole list rather than adding to it.
     */
    private ArrayList<AirportBean> airportBeans = new ArrayList<>();
    /**
     * Sent back unchanged in the result intent, and stays 0 when the extras lack the key.
     */
    private int type;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        txtTitle.setText("选择机场");
        ListAdapter listAdapter = new ListAdapter();
        mLvAirport.setAdapter(listAdapter);
        mLvAirport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The adapter's row index and airportBeans share the same index, so tapping row 3
                // returns the fourth airport in the list.
                intent.putExtra("airport", (Serializable) airportBeans.get(position));
                intent.putExtra("type",type);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            airportBeans = extras.getParcelableArrayList("airportBeans");
            type = extras.getInt("type", 0);
        }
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
        return R.layout.activity_airport_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no airport.
     */
    public void onClick() {
        finish();
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return airportBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return airportBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on each call and fills in only the airport name.
            convertView = getLayoutInflater().inflate(R.layout.item_airport, null);
            TextView viewById = convertView.findViewById(R.id.item_airport);
            viewById.setText(airportBeans.get(position).getName());
            return convertView;
        }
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
