/*
 * Draws a driving route from a DrivePath on an AMap as one polyline, with a station marker at the
 * start of each step plus start and end markers. addToMap walks the steps, copying their points
 * into mPolylineOptions and gathering their traffic segments (TMC). With colourful lines on and at
 * least one segment present, it builds a second PolylineOptions with a texture per point chosen
 * from the traffic status; otherwise it draws the plain line with the default texture. Changes to
 * the bitmaps, width or line style apply on the next addToMap. Static helpers compute a
 * great-circle distance and interpolate a point between two coordinates.
 */
package com.torvira.youe.ui.widgets;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.util.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class indicates a route with the polyline can be shown on the map
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private DrivePath drivePath;

    /**
     * Markers for through points, shown or hidden by setThroughPointIconVisibility and removed by
     * removeFromMap.
     */
    private List<Marker> throughPointMarkerList = new ArrayList<Marker>();
    private List<LatLonPoint> throughPointList;
    private BitmapDescriptor startBitmap;
    private BitmapDescriptor endBitmap;
    private boolean throughPointMarkerVisible = true;

    /**
     * Options for the plain line, recreated on each addToMap call.
     */
    private PolylineOptions mPolylineOptions;
    /**
     * Options for the traffic-textured line, built by colorWayUpdate and drawn only when colourful
     * mode applies.
     */
    private PolylineOptions mPolylineOptionscolor;
    private List<LatLng> mLatLngsOfPath;
    private boolean isColorfulline = true; //是否画彩色线段
    private List<TMC> tmcs;
    private Context mContext;

    private float mWidth = 35;

    /**
     * When false (the default), addToMap adds the start and end markers; passing true skips them.
     */
    private boolean isVisibleMarker = false;// 是否显示起终点小蓝点

    private BitmapDescriptor defaultRoute = null;

    private BitmapDescriptor unknownTraffic = null;
    private BitmapDescriptor smoothTraffic = null;
    private BitmapDescriptor slowTraffic = null;
    private BitmapDescriptor jamTraffic = null;
    private BitmapDescriptor veryJamTraffic = null;

    /**
     * 构造函数
     *
     * @param context
     * @param amap
     * @param drivePath 驾车规划信息
     * @param start     起点
     * @param end       终点
     */
    public DrivingRouteOverlay(Context context, AMap amap,
            DrivePath drivePath, LatLonPoint start,
            LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context);
        mContext = context;
        this.mAMap = amap;
        this.drivePath = drivePath;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
        // Textures are loaded once here, so every addToMap call reuses the same descriptors.
        initBitmapDescriptor();

    }

    public void setStartBitmap(BitmapDescriptor startBitmap) {
        this.startBitmap = startBitmap;
    }

    public void setEndBitmap(BitmapDescriptor endBitmap) {
        this.endBitmap = endBitmap;
    }

    /**
     * 自定义起终点点
     *
     * @param isVisibleMarker
     */
    public void isVisibleMarker(boolean isVisibleMarker) {
        this.isVisibleMarker = isVisibleMarker;
    }

    /**
     * 带颜色
     *
     * @param isColorfulline
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }


    // 初始化纹理对象
    private void initBitmapDescriptor() {
        // defaultRoute and smoothTraffic load the same image, so unmatched statuses and smooth
        // traffic look the same.
        defaultRoute = BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_4_arrow);
        smoothTraffic = BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_4_arrow);
        unknownTraffic = BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_0_arrow);
        slowTraffic = BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_3_arrow);
        jamTraffic = BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_2_arrow);
        veryJamTraffic = BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_9_arrow);
    }


    /**
     * 获取线路宽度
     */
    @Override
    public float getRouteWidth() {
        return mWidth;
    }

    /**
     * 设置线路宽度
     */
    public void setRouteWidth(float width) {
        mWidth = width;
    }


    public void addToMap() {

        // Called before the null checks, so points from an earlier call never carry over, even
        // when nothing gets drawn.
        initPolylineOptions();
        try {
            if (mAMap == null) {
                return;
            }
            // A width of zero or a missing path draws nothing.
            if (mWidth == 0 || drivePath == null) {
                return;
            }

            mLatLngsOfPath = new ArrayList<LatLng>();
            tmcs = new ArrayList<>();

            // The first point of each step becomes a station marker. An empty step polyline makes
            // get(0) throw, and the catch below ends the call after the markers already added,
            // with no line drawn.
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLonPoint> polyline = step.getPolyline();
                List<TMC> stepTMCs = step.getTMCs();
                tmcs.addAll(stepTMCs);
                addDrivingStationMarkers(step, convertToLatLng(polyline.get(0)));
                for (LatLonPoint point : polyline) {
                    mPolylineOptions.add(convertToLatLng(point));
                    mLatLngsOfPath.add(convertToLatLng(point));
                }
            }

            // Removes the start and end markers from an earlier call so that repeated calls do not
            // stack them.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
            // 是否显示小蓝点
            if (!isVisibleMarker) {
                addStartAndEndMarker();
            }
            // Falls back to the plain line when colourful mode is off or no step carried traffic
            // data.
            if (isColorfulline && tmcs.size() > 0) {// 是否需要彩色道路
                colorWayUpdate(tmcs);
                showcolorPolyline();
            } else {
                mPolylineOptions.setCustomTexture(defaultRoute);
                showPolyline();
            }
        } catch (Throwable t) {
            // Any failure while drawing is printed and swallowed, so callers never see an
            // exception.
            t.printStackTrace();
        }
    }


    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        // The plain line uses getDriveColor, the current width and 0.5 transparency; its texture
        // is set later in addToMap.
        mPolylineOptions.color(getDriveColor()).width(getRouteWidth()).transparency(0.5f);
    }


    //原始模式直接扎画线
    private void showPolyline() {


        TLog.d("driverRouteOverlay", "不用--不用--不用颜色展示交通拥堵情况");


        addPolyLine(mPolylineOptions);

    }


    //颜色显示路线
    private void showcolorPolyline() {

        TLog.d("driverRouteOverlay", "用颜色展示交通拥堵情况");

        addPolyLine(mPolylineOptionscolor);
    }


    /**
     * 按路况为每一小段路设置对应纹理
     */
    private void colorWayUpdate(List<TMC> throughPointList) {
        if (null == mAMap) {
            return;
        }

        // The textured line uses the TMC polylines only, not the step points. Point 0 of the first
        // TMC is added up front with the default texture. Each TMC then contributes its points
        // from index 1 on, each paired with the texture for its status and the next index, and a
        // final default texture is appended. For example, TMCs with 3 and 2 points add 1+2+1 = 4
        // points, with textures default, s1, s1, s2, default and indexes 0 to 4.
        if (throughPointList != null && throughPointList.size() > 0) {
            // 对应的纹理颜色列表
            mPolylineOptionscolor = null;
            mPolylineOptionscolor = new PolylineOptions();
            // Only the width is set here, with no colour or transparency, unlike the plain line.
            mPolylineOptionscolor.width(getRouteWidth());

            List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();
            List<Integer> textureIndex = new ArrayList<Integer>();

            int colorIndex = 0;
            mPolylineOptionscolor.add(AMapUtil.convertToLatLng(throughPointList.get(0).getPolyline().get(0)));// 添加这一点是为了与后面的线连起来
            bitmapDescriptors.add(defaultRoute);
            textureIndex.add(0);


            for (int i = 0; i < throughPointList.size(); i++) {

                TMC tmc = throughPointList.get(i);
                BitmapDescriptor bitmapDescriptor = getcolor(tmc.getStatus());
                List<LatLonPoint> polyline = tmc.getPolyline();
                for (int k = 1; k < polyline.size(); k++) {


                    mPolylineOptionscolor.add(AMapUtil.convertToLatLng(polyline.get(k)));// tmc小段路的位置点
                    bitmapDescriptors.add(bitmapDescriptor);// 依次添加对应纹理颜色

                    colorIndex = colorIndex + 1;
                    textureIndex.add(colorIndex);

                }

            }

            bitmapDescriptors.add(defaultRoute);
            textureIndex.add(colorIndex + 1);

            mPolylineOptionscolor.setCustomTextureList(bitmapDescriptors);

            mPolylineOptionscolor.setCustomTextureIndex(textureIndex);
        }

    }

    // 根据交通态势设置纹理颜色
    private BitmapDescriptor getcolor(String status) {
        // A switch on a null String throws NullPointerException, which the catch in addToMap
        // absorbs. Any status that matches no case falls back to defaultRoute.
        switch (status) {
            case "畅通":
                return smoothTraffic;
            case "缓行":
                return slowTraffic;
            case "拥堵":
                return jamTraffic;
            case "严重拥堵":
                return veryJamTraffic;
            default:
                // 未知
                return defaultRoute;
        }
    }


    /**
     * 转换成LatLng
     *
     * @param latLonPoint
     * @return
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // There is no null check, so a null point throws.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    // 为路段起点添加站点标记
    private void addDrivingStationMarkers(DriveStep driveStep, LatLng latLng) {

        // Visibility comes from the inherited nodeIconVisible flag at the moment the marker is
        // made; the title puts the action and the road on two lines, and the snippet holds the
        // instruction.
        addStationMarker(new MarkerOptions()
                .position(latLng)
                .title("方向:" + driveStep.getAction()
                        + "\n道路:" + driveStep.getRoad())
                .snippet(driveStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(getDriveBitmapDescriptor()));
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        // The bounds cover only the start, end and through points, not the points along the path,
        // so a route that bulges outside them can extend past the bounds.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (throughPointList != null && throughPointList.size() > 0) {
            for (int i = 0; i < throughPointList.size(); i++) {
                builder.include(new LatLng(throughPointList.get(i).getLatitude(), throughPointList.get(i).getLongitude()));
            }
        }
        return builder.build();
    }

    /**
     * 可调用此方法 隐藏 途径点Marker
     */
    public void setThroughPointIconVisibility(boolean visibility) {
        try {
            // The flag is stored and also applied to every marker already in the list.
            throughPointMarkerVisible = visibility;
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    Marker marker = throughPointMarkerList.get(i);
                    marker.setVisible(visibility);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 计算两点之间真实距离
     *
     * @param p1
     * @param p2
     * @return 米
     */
    public static int calculateDistance(LatLng p1, LatLng p2) {
         // Passes longitude first, the order the other overload expects.
         return calculateDistance(p1.longitude, p1.latitude, p2.longitude, p2.latitude);
    }

    /**
     * 计算两点之间真实距离
     *
     * @param lon1 点1的经度
     * @param lat1 点1的纬度
     * @param lon2 点2的经度
     * @param lat2 点2的纬度
     * @return 米
     */
    public static int calculateDistance(double lon1, double lat1,
                                        double lon2, double lat2) {
        // 角度转换为弧度
        double ew1 = lon1 * 0.01745329251994329;
        double ns1 = lat1 * 0.01745329251994329;
        double ew2 = lon2 * 0.01745329251994329;
        double ns2 = lat2 * 0.01745329251994329;
        // 两点在单位球面上的坐标差
        double[] delta = {
                Math.cos(ew1) * Math.cos(ns1) - Math.cos(ew2) * Math.cos(ns2),
                Math.cos(ns1) * Math.sin(ew1) - Math.cos(ns2) * Math.sin(ew2),
                Math.sin(ns1) - Math.sin(ns2)};
        // 由弦长求弧长，乘地球直径，单位米
        double chord = Math.sqrt(delta[0] * delta[0] + delta[1] * delta[1] + delta[2] * delta[2]);
        // A chord c between unit vectors spans a central angle of 2·asin(c/2), so the arc length
        // is the radius times that angle, which equals the diameter times asin(c/2), truncated to
        // whole metres. Identical points give 0; opposite points give a chord of 2, and asin(1) =
        // π/2 gives half the circumference.
        return (int) (Math.asin(chord / 2.0) * 1.27420015798544E07);
    }



    /*
     根据距离 求坐标
     */

    public static LatLng getPointForDis(LatLng latLng, LatLng latLng2,double distance){
        // Interpolates straight across latitude and longitude by distance / currentDistance, not
        // along the great circle: half the current distance returns the midpoint, and a larger
        // distance extrapolates beyond latLng2. currentDistance is already truncated to whole
        // metres.
        double currentDistance = calculateDistance(latLng, latLng2);
        double percent = distance / currentDistance;
        double x = percent*(latLng2.latitude - latLng.latitude) +latLng.latitude;
        double y = percent*(latLng2.longitude - latLng.longitude) +latLng.longitude;
        return new LatLng(x,y);
    }




    /**
     * 去掉DriveLineOverlay上的线段和标记。
     */
    @Override
    public void removeFromMap() {
        try {
            // The parent's removal runs first; the through-point markers are then removed and the
            // list cleared so a later call does not remove them again.
            super.removeFromMap();
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    Marker marker = throughPointMarkerList.get(i);
                    marker.remove();
                }
                throughPointMarkerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BitmapDescriptor getStartBitmapDescriptor() {
        // An unset start bitmap falls back to the parent's descriptor; set it before addToMap for
        // it to take effect.
        return startBitmap == null ? super.getStartBitmapDescriptor() : startBitmap;
    }

    @Override
    protected BitmapDescriptor getEndBitmapDescriptor() {
        // An unset end bitmap falls back to the parent's descriptor in the same way.
        return endBitmap == null ? super.getEndBitmapDescriptor() : endBitmap;
    }

}
