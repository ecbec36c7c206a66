/*
 * Keeps one location client, created on the first locate and reused afterwards. Each start
 * rebuilds the options and restarts the client so the newest mode applies. Failed fixes are
 * dropped, and each good one becomes a PositionEntity handed to the one listener.
 */
package com.torvira.youe.map.lib;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Finds the device's position with the location client and reports it, with its address, to
 * onLocationGet. startSingleLocate gives one fix; startLocate (and start) keep reporting every 2 s
 * until stopLocate. getInstance shares one task; onDestroy releases the client, and a later start
 * makes a new one.
 */
public class LocationTask implements AMapLocationListener {

    /**
     * Shared instance. It keeps the context of its first caller until onDestroy clears it.
     */
    private static LocationTask instance;

    private final Context context;
    private AMapLocationClient client;
    private OnLocationGetListener listener;

    public LocationTask(Context context) {
        this.context = context;
    }

    public static LocationTask getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTask(context);
        }
        return instance;
    }

    public void setOnLocationGetListener(OnLocationGetListener listener) {
        this.listener = listener;
    }

    public void startSingleLocate() {
        locate(true);
    }

    public void startLocate() {
        locate(false);
    }

    public void start() {
        locate(false);
    }

    private void locate(boolean once) {
        if (client == null) {
            client = new AMapLocationClient(context);
            client.setLocationListener(this);
        }
        // A new option is built on every call, so single and repeated modes can alternate on the
        // same client; the 2000 ms interval only matters when once is false.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(once);
        option.setInterval(2000);
        client.setLocationOption(option);
        // The client is stopped before starting, so a run already in progress restarts under the
        // new option.
        client.stopLocation();
        client.startLocation();
    }

    public void stopLocate() {
        if (client != null) {
            client.stopLocation();
        }
    }

    public void onDestroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
        listener = null;
        // The shared slot is cleared only if it still points to this task, so destroying a
        // separately built task leaves the shared one in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 means a successful fix; failures, and fixes that arrive with no
        // listener set, are dropped silently.
        if (location == null || location.getErrorCode() != 0 || listener == null) {
            return;
        }
        PositionEntity entity = new PositionEntity(location.getLatitude(), location.getLongitude());
        // The short address is the POI name when there is one; otherwise the full address is used,
        // which addressDetails also holds.
        entity.address = location.getPoiName() != null && location.getPoiName().length() > 0
                ? location.getPoiName() : location.getAddress();
        entity.addressDetails = location.getAddress();
        entity.province = location.getProvince();
        entity.city = location.getCity();
        entity.cityName = location.getCity();
        entity.district = location.getDistrict();
        entity.cityCode = location.getCityCode();
        entity.adCode = location.getAdCode();
        entity.street = location.getStreet();
        listener.onLocationGet(entity);
    }
}
