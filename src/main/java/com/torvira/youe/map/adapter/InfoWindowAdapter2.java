/*
 * Follows the same pattern as the other info window adapter, but uses the
 * view_actual_price_infowindow layout, which adds a divider line and a money text to the title.
 * getInfoWindow takes the marker title and inflates a new view each time. It keeps references to
 * that view's title, line, ll_actual and money views, so setTitle and setTxtMoney can change the
 * window already shown. Taps on ll_actual are logged and forwarded to the
 * OnClickInfoWindowLisener, if one is set.
 */
package com.torvira.youe.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.map.OnClickInfoWindowLisener;

public class InfoWindowAdapter2 implements AMap.InfoWindowAdapter ,View.OnClickListener{
    private Context mContext;
    private TextView mTvTitle;
    private String title;
    private LinearLayout linearLayout ;
    private int index;
    private OnClickInfoWindowLisener mOnClickInfoWindowLisener;
    private View line;
    private TextView mTxtMoney;
    public void setOnClickInfoWindowLisener(OnClickInfoWindowLisener onClickInfoWindowLisener) {
        mOnClickInfoWindowLisener = onClickInfoWindowLisener;
    }
    public InfoWindowAdapter2(Context context) {
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        getData(marker);
        // Each call inflates a new view, so money set on an earlier window is not carried over,
        // and the new one shows the layout's own text until setTxtMoney is called again.
        return getTopView();
    }
    /**
     * Before getInfoWindow has run there is no view yet, and the title is only stored, as in the
     * other adapter.
     */
    public void setTitle(String title) {
        this.title=title;
        if (title!=null&&mTvTitle!=null){
            mTvTitle.setText(title);
        }

    }
    /**
     * Call only after getInfoWindow, because line and mTxtMoney are null until a view has been
     * inflated.
     */
    public void setTxtMoney(String money) {
        // Null or "" hides the divider and clears the text; "12.5" shows the divider and that
        // text.
        if (TextUtils.isEmpty(money)){
            line.setVisibility(View.GONE);
            mTxtMoney.setText("");
        }else {
            line.setVisibility(View.VISIBLE);
            mTxtMoney.setText(money);
        }

    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
    private void getData(Marker marker) {
         title = marker.getTitle();

    }


    private View getTopView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_actual_price_infowindow, null);
        mTvTitle = (TextView) view.findViewById(R.id.infowindow_title);
        line=view.findViewById(R.id.infowindow_line);
        linearLayout=view.findViewById(R.id.ll_actual);
        mTxtMoney=view.findViewById(R.id.infowindow_money);
        if (title!=null){
            mTvTitle.setText(title);
        }

        linearLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_actual:
                TLog.d("infoWindow","infoWindow---adapter---CLICK");
                if (mOnClickInfoWindowLisener!=null){
                    mOnClickInfoWindowLisener.onClickMarkerInfoWindow();
                }

                break;
        }
    }
}
