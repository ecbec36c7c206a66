/*
 * Builds map markers whose icons are inflated layouts showing a start or end image and an address
 * label, draws a three-point arc between two places, and moves the camera to fit sets of
 * coordinates. It also prompts for location and notification access through dialogs and opens the
 * matching system settings pages. Track history is fetched page by page from the track service,
 * with points accumulated in the static points list. Once a page comes back short, every collected
 * point is drawn as one textured polyline, which is kept in the static polylines list so
 * clearTracksOnMap can later remove it from the map. historyTrack and historyTrack1 reset that
 * shared state before starting a query.
 */
package com.torvira.youe.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.api.HistorySuccess;
import com.torvira.youe.api.SimpleOnTrackListener;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.ui.GeoFenConst;
import com.umeng.socialize.utils.ContextUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class AmapUtils {

    /**
     * Always gives six decimals and at least one integer digit, using US symbols so the separator
     * is a dot whatever the device locale; 116.4 formats as "116.400000".
     */
    public static DecimalFormat locationDf = new DecimalFormat("######0.000000", DecimalFormatSymbols.getInstance(Locale.US));
    //绘制轨迹的线段图层
    private static List<Polyline> polylines = new LinkedList<>();
    //轨迹点
    private static List<Point> points = new LinkedList<>();

    /**
     * 添加地址overlay
     *
     * @param context
     * @param aMap
     * @param mimeTripListBean bean
     * @param isStart          是否是起点
     * @param showCar          是否显示位于位置
     * @param carText          车辆栏显示的文字
     */
    public static Marker AddMarker(Context context, AMap aMap, MimeTripListBean mimeTripListBean, boolean isStart, boolean showCar, String carText) {
        // A flat marker anchored at (0.5, 0.5), so the middle of the icon sits on the coordinate
        // rather than its bottom edge.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.setFlat(true);
        markerOption.anchor(0.5f, 0.5f);
        //获取定义好的marker view
        View markView = LayoutInflater.from(context).inflate(R.layout.point_view, null, false);
        //获取imageView
        ImageView imgType = markView.findViewById(R.id.img_type);
        TextView address = markView.findViewById(R.id.address);
        TextView tvAddress = markView.findViewById(R.id.tv_address);
        LinearLayout linearUserCar = markView.findViewById(R.id.linear_user_car);
        if (isStart) {
            imgType.setImageResource(R.mipmap.qidian);
            address.setText(mimeTripListBean.getUp_addr());
            // Coordinates arrive as strings; a null value throws NullPointerException and a
            // non-numeric one throws NumberFormatException before any marker is added to the map.
            markerOption.position(new LatLng(Double.parseDouble(mimeTripListBean.getUp_lat()), Double.parseDouble(mimeTripListBean.getUp_lon())));
        } else {
            address.setText(mimeTripListBean.getDown_addr());
            imgType.setImageResource(R.mipmap.zhongdian);
            markerOption.position(new LatLng(Double.parseDouble(mimeTripListBean.getDown_lat()), Double.parseDouble(mimeTripListBean.getDown_lon())));
        }
        // GONE removes the car strip from layout as well as hiding it, so the icon bitmap comes
        // out smaller than with VISIBLE.
        if (showCar) {
            linearUserCar.setVisibility(View.VISIBLE);
            tvAddress.setText(carText);
        } else {
            linearUserCar.setVisibility(View.GONE);
        }
        // The icon is rendered from markView here, so every text and visibility change must be
        // made before this call to show up on the marker.
        markerOption.icon(BitmapDescriptorFactory.fromView(markView));
        Marker marker = aMap.addMarker(markerOption);
        // With the info window off, tapping the marker does not pop up the default title window.
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * 添加地址
     *
     * @param context
     * @param lat
     * @param lon
     * @param address
     * @param isStart
     * @param aMap
     * @return
     */
    public static Marker addMarker(Context context, String lat, String lon, String address, boolean isStart, AMap aMap) {
        // Unlike AddMarker, the position is set straight from the arguments and the anchor (0.1,
        // 1.0) puts the coordinate on the icon's bottom edge, a tenth of its width in from the
        // left.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        markerOption.setFlat(true);
        markerOption.anchor(0.1f, 1.0f);
        //获取定义好的marker view
        View markView = LayoutInflater.from(context).inflate(R.layout.point_view1, null, false);
        //获取imageView
        ImageView imgType = markView.findViewById(R.id.img_type);
        TextView addr = markView.findViewById(R.id.address);
        addr.setText(address);
        if (isStart) {
            imgType.setImageResource(R.mipmap.qidian);
        } else {
            imgType.setImageResource(R.mipmap.zhongdian);
        }
        markerOption.icon(BitmapDescriptorFactory.fromView(markView));
        Marker marker = aMap.addMarker(markerOption);
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * @param context
     * @param lat
     * @param lon
     * @param address
     * @param isStart
     * @param aMap
     * @return
     */
    public static Marker addMarker2(Context context, String lat, String lon, String address, boolean isStart, AMap aMap) {
        // Same steps as addMarker but inflates point_view2, and this is the only marker builder
        // here that leaves the info window enabled.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        markerOption.setFlat(true);
        markerOption.anchor(0.1f, 1.0f);
        //获取定义好的marker view
        View markView = LayoutInflater.from(context).inflate(R.layout.point_view2, null, false);
        //获取imageView
        ImageView imgType = (ImageView) markView.findViewById(R.id.img_type);
        ((TextView) markView.findViewById(R.id.address)).setText(address);
        if (isStart) {
            imgType.setImageResource(R.mipmap.qidian);
        } else {
            imgType.setImageResource(R.mipmap.zhongdian);
        }
        markerOption.icon(BitmapDescriptorFactory.fromView(markView));
        Marker marker = aMap.addMarker(markerOption);
        marker.setInfoWindowEnable(true);
        return marker;
    }

    /**
     * 添加地址overlay
     *
     * @param context
     * @param aMap      aMap
     * @param isStart   是否是起点
     * @param showCar   是否显示位于位置
     * @param carText   车辆栏显示的文字
     */
    public static Marker AddMarker(Context context, AMap aMap, String upAddr, String upLat, String upLon, String downAddr, String downLat, String downLon, boolean isStart, boolean showCar, String carText) {
        // Only the up or the down triple is read, chosen by isStart; the other three strings are
        // never parsed, so they may hold anything.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.setFlat(true);
        markerOption.anchor(0.5f, 0.5f);
        //获取定义好的marker view
        View markView = LayoutInflater.from(context).inflate(R.layout.point_view, null, false);
        //获取imageView
        ImageView imgType = markView.findViewById(R.id.img_type);
        TextView address = markView.findViewById(R.id.address);
        TextView tvAddress = markView.findViewById(R.id.tv_address);
        LinearLayout linearUserCar = markView.findViewById(R.id.linear_user_car);
        if (isStart) {
            imgType.setImageResource(R.mipmap.qidian);
            address.setText(upAddr);
            markerOption.position(new LatLng(Double.parseDouble(upLat), Double.parseDouble(upLon)));
        } else {
            address.setText(downAddr);
            imgType.setImageResource(R.mipmap.zhongdian);
            markerOption.position(new LatLng(Double.parseDouble(downLat), Double.parseDouble(downLon)));
        }
        if (showCar) {
            linearUserCar.setVisibility(View.VISIBLE);
            tvAddress.setText(carText);
        } else {
            linearUserCar.setVisibility(View.GONE);
        }
        markerOption.icon(BitmapDescriptorFactory.fromView(markView));
        Marker marker = aMap.addMarker(markerOption);
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * 弧线
     *
     * @param startLat
     * @param startLon
     * @param endLat
     * @param endLon
     * @param aMap
     */
    public static Arc showArc(String startLat, String startLon, String endLat, String endLon, AMap aMap) {
        // Builds a three-point arc whose middle point sits at the mean longitude and two thirds of
        // the way up the latitude gap from the lower end. Example: start (30, 120) and end (31,
        // 121) give h2 = 241 / 2 = 120.5 and h1 = 30 + 2 / 3 = 30.666667, so the arc passes
        // through (30.666667, 120.5).
        ArcOptions options = new ArcOptions();

        double start_lat = Double.parseDouble(startLat);
        double start_lon = Double.parseDouble(startLon);
        double end_lat = Double.parseDouble(endLat);
        double end_lon = Double.parseDouble(endLon);

        // The BigDecimal divisions round to six decimal places with HALF_UP, matching the
        // precision of locationDf.
        BigDecimal center_longitude = new BigDecimal(start_lon + end_lon);
        double h2 = center_longitude.divide(new BigDecimal(2), 6, BigDecimal.ROUND_HALF_UP).doubleValue();

        BigDecimal h1_lon = new BigDecimal(Math.abs(start_lat - end_lat) * 2);
        double h1;
        // The two-thirds offset is always added to the smaller latitude; when the latitudes are
        // equal the offset is zero and h1 is that shared latitude.
        if (start_lat > end_lat) {
            h1 = h1_lon.divide(new BigDecimal(3), 6, BigDecimal.ROUND_HALF_UP).doubleValue() + end_lat;
        } else {
            h1 = h1_lon.divide(new BigDecimal(3), 6, BigDecimal.ROUND_HALF_UP).doubleValue() + start_lat;
        }

        options.point(new LatLng(start_lat, start_lon), new LatLng(h1, h2), new LatLng(end_lat, end_lon));
        options.strokeWidth(15f);
        options.strokeColor(GeoFenConst.STROKE_COLOR);
        options.zIndex(3);
        return aMap.addArc(options);
    }

    /**
     * 添加地址overlay
     *
     * @param context
     * @param bean    bean
     * @param isStart 是否是起点
     * @param showCar 是否显示位于位置
     * @param carText 车辆栏显示的文字
     */
    public static BitmapDescriptor getBitmapDescriptor(Context context, MimeTripListBean bean, boolean isStart, boolean showCar, String carText) {
        //获取定义好的marker view
        View markView = LayoutInflater.from(context).inflate(R.layout.point_view, null, false);
        //获取imageView
        ImageView imgType = (ImageView) markView.findViewById(R.id.img_type);
        // Builds the same start or end icon as the point_view markers but adds no marker and
        // parses no coordinates, so the bean only needs its address fields.
        TextView address = (TextView) markView.findViewById(R.id.address);
        TextView tvAddress = (TextView) markView.findViewById(R.id.tv_address);
        LinearLayout linearUserCar = (LinearLayout) markView.findViewById(R.id.linear_user_car);
        if (isStart) {
            imgType.setImageResource(R.mipmap.qidian);
            address.setText(bean.getUp_addr());
        } else {
            address.setText(bean.getDown_addr());
            imgType.setImageResource(R.mipmap.zhongdian);
        }
        if (showCar) {
            linearUserCar.setVisibility(View.VISIBLE);
            tvAddress.setText(carText);
        } else {
            linearUserCar.setVisibility(View.GONE);
        }
        return BitmapDescriptorFactory.fromView(markView);
    }

    /**
     * The label comes from the start or end title rather than an address field, and the marker is
     * made non-clickable as well as having its info window disabled.
     */
    public static Marker AddMarker(Context context, AMap aMap, SpecialOrderDetailsBean detailsBean, boolean isStart, boolean showCar, String carText) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.setFlat(true);
        markerOption.anchor(0.5f, 0.5f);
        //获取定义好的marker view
        View markView = LayoutInflater.from(context).inflate(R.layout.point_view, null, false);
        //获取imageView
        ImageView imgType = (ImageView) markView.findViewById(R.id.img_type);
        TextView address = (TextView) markView.findViewById(R.id.address);
        TextView tvAddress = (TextView) markView.findViewById(R.id.tv_address);
        LinearLayout linearUserCar = (LinearLayout) markView.findViewById(R.id.linear_user_car);
        if (isStart) {
            imgType.setImageResource(R.mipmap.qidian);
            address.setText(detailsBean.getStartTitle());
            markerOption.position(new LatLng(Double.parseDouble(detailsBean.getUp_lat()), Double.parseDouble(detailsBean.getUp_lon())));
        } else {
            address.setText(detailsBean.getEndTitle());
            imgType.setImageResource(R.mipmap.zhongdian);
            markerOption.position(new LatLng(Double.parseDouble(detailsBean.getDown_lat()), Double.parseDouble(detailsBean.getDown_lon())));
        }
        if (showCar) {
            linearUserCar.setVisibility(View.VISIBLE);
            tvAddress.setText(carText);
        } else {
            linearUserCar.setVisibility(View.GONE);
        }
        markerOption.icon(BitmapDescriptorFactory.fromView(markView));
        Marker marker = aMap.addMarker(markerOption);
        marker.setClickable(false);
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * Every given point is included in the bounds. The camera then animates to fit them, with each
     * margin given in dp and converted to pixels.
     */
    public static void setMapZoonTo(Context context, AMap aMap, int left, int right, int top, int bottom, LatLng... latLongs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLongs) {
            builder.include(latLng);
        }
        // Padding goes to newLatLngBoundsRect in the order left, right, top, bottom, the same
        // order as this method's parameters; the track drawing methods take theirs as left, top,
        // right, bottom.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), (int) CommonUtils.dpToPixel(left, context), (int) CommonUtils.dpToPixel(right, context), (int) CommonUtils.dpToPixel(top, context), (int) CommonUtils.dpToPixel(bottom, context)));
    }

    /**
     * List form of the method above, with identical bounds and padding handling.
     */
    public static void setMapZoonTo(Context context, AMap aMap, int left, int right, int top, int bottom, List<LatLng> latLongs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLongs) {
            builder.include(latLng);
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), (int) CommonUtils.dpToPixel(left, context), (int) CommonUtils.dpToPixel(right, context), (int) CommonUtils.dpToPixel(top, context), (int) CommonUtils.dpToPixel(bottom, context)));
    }

    /**
     * 缩放到以我为中心的,能包含所有点的一个范围地图
     */
    public static void zoomToSpanWithCenter(AMap aMap, LatLng center, List<LatLng> pointList) {
        // Returns without moving the camera when the map is null or there are no points to fit.
        if (pointList == null || pointList.size() <= 0 || aMap == null) {
            return;
        }
        // Jumps without animation, leaving 50 pixels of padding around the bounds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(center, pointList), 50));
    }

    /**
     * 缩放到以我为中心的,能包含所有点的一个范围地图
     */
    public static void zoomToSpanWithCenter(AMap aMap, LatLng center, LatLng... pointList) {
        // Only nulls are checked here; an empty argument list still goes on to build bounds.
        if (pointList == null || aMap == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(center, pointList), 50));
    }

    /**
     * Each point is mirrored through the center (p1 = 2 * center - p), and both the point and its
     * mirror are included, so the bounds end up centered on center. Example: center (30, 120) with
     * p (30.2, 120.5) gives p1 (29.8, 119.5) and bounds 29.8–30.2 by 119.5–120.5. With a null
     * center nothing is included.
     */
    private static LatLngBounds getLatLngBounds(LatLng center, List<LatLng> pointList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null) {
            for (int i = 0; i < pointList.size(); i++) {
                LatLng p = pointList.get(i);
                LatLng p1;
                double p1_latitude = (2 * center.latitude) - p.latitude;
                double p1_longitude = (2 * center.longitude) - (p.longitude);
                p1 = new LatLng(p1_latitude, p1_longitude);
                builder.include(p);
                builder.include(p1);
            }
        }
        return builder.build();
    }

    /**
     * Array form of the mirroring above; it also logs each point next to its mirror.
     */
    private static LatLngBounds getLatLngBounds(LatLng center, LatLng... pointList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null) {
            for (LatLng p : pointList) {
                LatLng p1;
                double p1_latitude = (2 * center.latitude) - p.latitude;
                double p1_longitude = (2 * center.longitude) - (p.longitude);
                p1 = new LatLng(p1_latitude, p1_longitude);
                builder.include(p);
                builder.include(p1);
                TLog.d("zoomToSpanWithCenter", "p_latLon = " + p + ",p1_latLon = " + p1);
            }
        }
        return builder.build();
    }

    /**
     * Centers on latLng at zoom level 17 with no tilt and no rotation, jumping instead of
     * animating.
     */
    public static void changedMapCenter(AMap aMap, LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0)));
    }

    /**
     * 跳转到应用详情设置页面
     *
     * @param activity
     */
    static public void openLocation(Context activity) {
        // Opens this app's details page in system settings rather than a location page. NEW_TASK
        // lets a non-Activity context start it.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every SDK level, so an action is always set. Level 9 and up uses
        // the details action with a package URI; older levels name the InstalledAppDetails
        // component and pass the package as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(intent);
    }


    /**
     * 判断定位服务是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        // Only the GPS provider is checked, so a device with just network location enabled still
        // gets false and a dialog.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        }
        // Reporting false also has a side effect: a dialog asking the user to turn location on is
        // shown.
        showGpsDialog(context);
        return false;
    }

    /**
     * Holds the most recent location prompt so the next call can close it before building a new
     * one.
     */
    static CustomDialog gpsDialog;

    private static void showGpsDialog(final Context context) {
        // The old dialog is dismissed only if it is showing and belongs to the same context;
        // otherwise it is simply dropped from the field and left as it is.
        if (gpsDialog != null) {
            if (gpsDialog.isShowing() && gpsDialog.getContext() == context) {
                gpsDialog.dismiss();
            }
            gpsDialog = null;
        }
        // A one-slot array lets the listeners refer to a dialog that does not exist yet when they
        // are created; it is filled before show, so it is set before any button can be tapped.
        final CustomDialog[] current = new CustomDialog[1];
        gpsDialog = new CustomDialog(context, "定位权限", "还没有开启定位权限,去开启", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners act on the dialog they belong to, not on whichever one the
                // static field holds.
                current[0].dismiss();
                // No NEW_TASK flag is added, unlike openLocation, so this relies on the dialog's
                // context being able to start an activity directly.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current[0].dismiss();
            }
        });
        current[0] = gpsDialog;
        gpsDialog.show();
    }

    /**
     * Notification counterpart of gpsDialog, replaced in the same way by checkNotifySetting.
     */
    static CustomDialog notifyDialog;

    /**
     * Tries the app notification settings page first, passing the package under several extra keys
     * so that differing system settings apps can find it.
     */
    private static void goNotify(Context context) {
        Intent intent;
        try {
            // 跳到通知设置页面
            intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.putExtra("app_package", ContextUtil.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 跳转失败时打开应用详情页面
            intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    /**
     * Returns true at once when notifications are enabled. Otherwise it shows the prompt and
     * returns false straight away, without waiting for the user's choice.
     */
    public static boolean checkNotifySetting(final Context mContext) {
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            if (notifyDialog != null) {
                if (notifyDialog.isShowing() && notifyDialog.getContext() == mContext) {
                    notifyDialog.dismiss();
                }
                notifyDialog = null;
            }
            final CustomDialog[] current = new CustomDialog[1];
            notifyDialog = new CustomDialog(mContext, "通知权限", "还没有开启通知权限,去开启", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    current[0].dismiss();
                    goNotify(mContext);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    current[0].dismiss();
                }
            });
            current[0] = notifyDialog;
            notifyDialog.show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * 查询轨迹并绘制到地图，从 pageIndex + 1 页开始查询
     */
    public static void historyTrack1(long tid, long trid, long startTime, long endTime, int pageIndex, AMapTrackClient aMapTrackClient, AMap aMap, Context mContext, int left, int top, int right, int bottom, boolean isAnimateCamera, int drawableId, float transparency, Point currentPoint, HistorySuccess historySuccess) {

        // Only the lists are emptied here. Polylines already on the map stay drawn but are no
        // longer tracked, so a later clearTracksOnMap cannot remove them.
        if (polylines == null) {
            polylines = new LinkedList<>();
        } else {
            polylines.clear();
        }

        if (points == null) {
            points = new LinkedList<>();
        } else {
            points.clear();
        }

        // Paging starts one past pageIndex, so a pageIndex of 0 queries page 1.
        queryTerminalTrack(tid, trid, startTime, endTime, pageIndex + 1, aMapTrackClient, aMap, mContext, left, top, right, bottom, isAnimateCamera, drawableId, transparency, currentPoint, historySuccess);
    }

    /**
     * 清除已绘制的轨迹后查询轨迹并绘制到地图，从 pageIndex + 1 页开始查询
     */
    public static void historyTrack(long tid, long trid, long startTime, long endTime, int pageIndex, AMapTrackClient aMapTrackClient, AMap aMap, Context mContext, int left, int top, int right, int bottom, boolean isAnimateCamera, int drawableId, float transparency, Point currentPoint) {

        // The lists are made non-null first because clearTracksOnMap iterates polylines and clears
        // points.
        if (polylines == null) {
            polylines = new LinkedList<>();
        }

        if (points == null) {
            points = new LinkedList<>();
        }
        // Unlike historyTrack1, the previously drawn polylines are removed from the map before the
        // new query starts.
        clearTracksOnMap();

        // No callback is passed, so drawing this track reports nothing back.
        queryTerminalTrack(tid, trid, startTime, endTime, pageIndex + 1, aMapTrackClient, aMap, mContext, left, top, right, bottom, isAnimateCamera, drawableId, transparency, currentPoint, null);
    }


    private static void queryTerminalTrack(final long tid, final long trid, final long startTime, final long endTime, final int page, final AMapTrackClient aMapTrackClient, final AMap aMap, final Context mContext, int left, int top, int right, int bottom, boolean isAnimateCamera, int drawableId, float transparency, Point currentPoint, HistorySuccess historySuccess) {

        // The service id is the user's sid when it is non-empty, otherwise Constants.SERVICE_ID; a
        // non-numeric sid makes parseLong throw before any request is sent.
        long serviceid = TextUtils.isEmpty(App.mUserInfoBean.getSid()) ? Constants.SERVICE_ID : Long.parseLong(App.mUserInfoBean.getSid());
        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                serviceid,               //serviceId
                tid,                               //terminalId
                trid,                               //trackId
                startTime,                      //开始时间
                endTime,                        //结束时间
                0,
                1,
                1,
                0,
                1,
                5000,
                1,
                page,                            //页码
                999                              //每页条目数
        );

        // The response arrives in a callback, and each further page is requested from inside that
        // callback, so pages are fetched one after another and all of them append to the shared
        // points list.
        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                // A failed response is only logged; nothing is drawn and historySuccess is not
                // called.
                if (queryTrackResponse.isSuccess()) {
                    List<Track> tracks = queryTrackResponse.getTracks();
                    if (tracks == null || tracks.isEmpty()) {
                        //没有轨迹数据
                        TLog.d("AMapUtils", "未获取到轨迹");
                    } else {
                        TLog.d("AMapUtils", "tracks.size = " + tracks.size() + "  tid = " + tid + "  trid = " + trid + " startTime = " + startTime + "  endTime = " + endTime);
                        for (Track track : tracks) {
                            TLog.d("AMapUtils", "tracks.getPoints().size = " + track.getPoints().size());
                            // 本页已满时继续查询下一页
                            if (track.getPoints().size() == 999) {
                                points.addAll(track.getPoints());
                                queryTerminalTrack(tid, trid, startTime, endTime, page + 1, aMapTrackClient, aMap, mContext, left, top, right, bottom, isAnimateCamera, drawableId, transparency, currentPoint, historySuccess);
                            } else {
                                points.addAll(track.getPoints());

                                // Draws the whole accumulated list, not just this page, and only
                                // when it holds at least one point.
                                if (points != null && points.size() > 0) {
                                    drawTrackOnMap(points, aMap, mContext, left, top, right, bottom, isAnimateCamera, drawableId, transparency, currentPoint, historySuccess);
                                }
                            }
                            // Logs the running total of collected points next to the count the
                            // track reports.
                            TLog.d("AMapUtils", "绑路track.getCount = " + track.getCount() + "  track.getPoints().size = " + points.size());
                        }
                    }
                } else {
                    TLog.d("AMapUtils", "查询历史轨迹失败，" + queryTrackResponse.getErrorMsg());
                }
            }
        });
    }

    /**
     * 在地图上绘制轨迹路线
     */
    private static void drawTrackOnMap(List<Point> points, AMap aMap, Context mContext, int left, int top, int right, int bottom, boolean isAnimateCamera, int drawableId, float transparency, Point currentPoint, HistorySuccess historySuccess) {

        // 绘制轨迹
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Every track is drawn as a single polyline 35 pixels wide, textured with the drawableId
        // image at the given transparency.
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions
                .transparency(transparency)
                .width(35)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(drawableId));
        // The current point, when given, becomes the first vertex so the line starts there, and it
        // is also included in the camera bounds.
        if (currentPoint != null) {
            LatLng trackPoint = new LatLng(currentPoint.getLat(), currentPoint.getLng());
            polylineOptions.add(trackPoint);
            builder.include(trackPoint);
        }

        for (Point p : points) {
            LatLng trackPoint = new LatLng(p.getLat(), p.getLng());
            polylineOptions.add(trackPoint);
            builder.include(trackPoint);
        }

        Polyline polyline = aMap.addPolyline(polylineOptions);
        // The polyline is recorded so that clearTracksOnMap can remove it later.
        polylines.add(polyline);
        if (historySuccess != null) {
            // Passes the new polyline and the last collected point; the caller only draws when
            // points is non-empty, so this index is in range.
            historySuccess.getHistorySuccess(polyline, points.get(points.size() - 1));
        }

        // Fits every drawn point, plus the current point, with dp margins converted to pixels, in
        // the same order used by setMapZoonTo.
        if (isAnimateCamera) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), (int) CommonUtils.dpToPixel(left, mContext), (int) CommonUtils.dpToPixel(right, mContext), (int) CommonUtils.dpToPixel(top, mContext), (int) CommonUtils.dpToPixel(bottom, mContext)));
        }
    }

    /**
     * 清除轨迹绘制
     */
    public static void clearTracksOnMap() {
        // Removes each recorded polyline from the map, then empties both lists. Both lists are
        // created when declared and the code shown never sets them to null.
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        points.clear();
    }

}
