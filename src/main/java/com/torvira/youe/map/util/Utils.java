/*
 * Static helpers for drawing flat car markers on an AMap and for formatting coordinates.
 * addEmulateData draws one rotated car icon per location and records the markers in a static list.
 * updateSpellTASB keeps a caller-owned tid-to-Marker map in step with the latest search results:
 * it adds markers for new tids, removes those that are no longer present and leaves the rest
 * untouched. SixFourDecimalFormat prints a number with exactly six decimals.
 */
package com.torvira.youe.map.util;

import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.TerminalAroundSearchBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Utils {
    /**
     * Holds the markers from the latest addEmulateData call.
     */
    private static ArrayList<Marker> markers = new ArrayList<Marker>();

    /**
     * locations and bears are read by the same index, so bears must have at least as many entries
     * as locations.
     */
    public static void addEmulateData(AMap aMap, List<LatLng> locations, List<String> bears) {
        BitmapDescriptor mMoveCar = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car);
        // Only the list is reset. Markers from earlier calls stay on the map because remove is
        // never called on them.
        markers.clear();
        for (int i = 0; i < locations.size(); i++) {
            LatLng location = locations.get(i);
            String bear = bears.get(i);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.setFlat(true);//设置marker平贴地图效果
            // Anchoring at the centre makes the icon rotate around its middle.
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(mMoveCar);
            markerOptions.position(location);
            Marker marker = aMap.addMarker(markerOptions);
            marker.setClickable(false);
            // The bearing text is parsed and negated, so "90" becomes a rotate angle of -90. Text
            // that is not a number throws NumberFormatException.
            if (bear != null && !TextUtils.isEmpty(bear))
                marker.setRotateAngle(-Float.parseFloat(bear));// 设置车现在移动的角度
            markers.add(marker);
        }
    }

    //按tid更新地图上的车辆Marker，返回新增的Marker；无数据时移除全部并返回null
    public static Map<Long,Marker> updateSpellTASB(AMap aMap, Map<Long, Marker> markerMap, List<TerminalAroundSearchBean.Data.Results> locations) {
        // Collects only the markers created during this call.
        Map<Long,Marker> added = new HashMap<>();
        Set<Long> keys = new HashSet<>();//集合-key
        // Starts as a copy of every current tid. The tids seen in locations are later taken out,
        // leaving the stale ones. Because this is a copy, removing entries from markerMap while
        // looping over it is allowed.
        Set<Long> newKeys = new HashSet<>(markerMap.keySet());//可移除的提供Marker元素数据keys
        BitmapDescriptor mMoveCar = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car);
        // With no results, every marker is removed from both the map and the view, and the method
        // returns null rather than an empty map, so callers must check for null.
        if (locations==null || locations.size()==0){
            for (Long key : newKeys) {//移除全部Marker
                markerMap.get(key).remove();
                markerMap.remove(key);
            }
            return null;
        }else {
            for (int i = 0; i < locations.size(); i++) {
                LatLng location=new LatLng(locations.get(i).location.latitude,locations.get(i).location.longitude);
                String bear = locations.get(i).location.direction;
                long tid=locations.get(i).tid;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.setFlat(true);//设置marker平贴地图效果
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.icon(mMoveCar);
                markerOptions.position(location);
                // Existing tids are neither moved nor re-rotated. For example, if markerMap holds
                // tids 1 and 2 and the results contain 2 and 3, a marker is added for 3, tid 1 is
                // removed, 2 is left alone, and the returned map holds only 3.
                if (!markerMap.containsKey(tid)) {
                    Marker marker=aMap.addMarker(markerOptions);
                    marker.setClickable(false);
                    if (bear != null && !TextUtils.isEmpty(bear))
                        marker.setRotateAngle(-Float.parseFloat(bear));// 设置车现在移动的角度
                    markerMap.put(tid,marker);
                    added.put(tid,marker);//记录新增的Marker
                }
                keys.add(tid);
            }
            newKeys.removeAll(keys);
            for (Long key : newKeys) {//删除不包含在内的数据
                markerMap.get(key).remove();
                markerMap.remove(key);
            }
            return added;
        }
    }

    /**
     * 保留六位小数
     */
    public static String SixFourDecimalFormat(double f) {
        // The optional integer digit means 0.5 formats as ".500000", while 116.4 formats as
        // "116.400000". Rounding uses DecimalFormat's default, HALF_EVEN.
        DecimalFormat decimalFormat = new DecimalFormat("#.000000");//小数不足6位时以0补足
        return decimalFormat.format(f);//format 返回的是字符串
    }
}
