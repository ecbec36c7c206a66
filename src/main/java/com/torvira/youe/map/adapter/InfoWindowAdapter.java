/*
 * Supplies AMap with a custom info window for a marker. getInfoWindow copies the marker's title
 * into title, inflates a fresh view_location_infowindow layout and wires its linear_user_car area
 * to onClick, which forwards to the registered OnClickInfoWindowLisener. mTvTitle and linearLayout
 * point at the most recently inflated view, so setTitle can update a window already on screen.
 */
package com.torvira.youe.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.map.OnClickInfoWindowLisener;

public class InfoWindowAdapter implements AMap.InfoWindowAdapter ,View.OnClickListener{
    private Context mContext;
    private TextView mTvTitle;
    private String title;
    private LinearLayout linearLayout;
    private int index;
    private OnClickInfoWindowLisener mOnClickInfoWindowLisener;
    public void setOnClickInfoWindowLisener(OnClickInfoWindowLisener onClickInfoWindowLisener) {
        mOnClickInfoWindowLisener = onClickInfoWindowLisener;
    }
    public InfoWindowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        TLog.d("infowindow","getInfoWindow");
        // This overwrites any title given earlier through setTitle; for example, setTitle("A")
        // followed by a new window for a marker titled "B" shows "B".
        getData(marker);
        return getTopView();
    }
    public void setTitle(String title) {
        TLog.d("infowindow","setTitle");
        this.title=title;
        // Before getInfoWindow has run, mTvTitle is null, so the title is only stored; a null
        // title leaves the shown text unchanged.
        if (title!=null&&mTvTitle!=null){
            mTvTitle.setText(title);
        }

    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns a view, so these default contents are not used.
        return null;
    }
    private void getData(Marker marker) {
         title = marker.getTitle();

    }


    private View getTopView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_location_infowindow, null);
        mTvTitle = (TextView) view.findViewById(R.id.tv_address);
        linearLayout = (LinearLayout) view.findViewById(R.id.linear_user_car);
        if (title!=null){
            mTvTitle.setText(title);
        }
        linearLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linear_user_car:
                // With no listener registered, the tap does nothing.
                if (mOnClickInfoWindowLisener!=null){
                    mOnClickInfoWindowLisener.onClickMarkerInfoWindow();
                }

                break;
        }
    }
}
