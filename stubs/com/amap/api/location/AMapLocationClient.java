// Stand-in for the AMap location SDK's AMapLocationClient (constructor without checked exception): reports the
// position that Android's LocationManager holds (the newer of the GPS and network providers' last known
// positions; Robolectric's ShadowLocationManager or the start command's `gps` sets it), with the address
// fields of the nearest place of the stand-in place list, once or every interval on the main looper as the
// option says.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, option.interval));
            }
            if (listener != null) listener.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        Location last = null;
        AMapLocation result;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
        } catch (SecurityException e) {
            result = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            result.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            result.errorInfo = "缺少定位权限";
            return result;
        }
        // Where the AMap SDK would work out a fresh fix itself, this stub only reads last known
        // positions and answers error 6 when neither provider holds one.
        if (last == null) {
            result = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            result.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION;
            result.errorInfo = "暂无可用位置";
            return result;
        }
        result = new AMapLocation(last);
        if (!option.mockEnable && last.isFromMockProvider()) {
            result.errorCode = AMapLocation.ERROR_CODE_FAILURE_MOCK;
            result.errorInfo = "模拟位置不可用";
        } else if (option.needAddress) {
            Places.Place p = Places.nearest(last.getLatitude(), last.getLongitude());
            result.province = p.province;
            result.city = p.city;
            result.district = p.district;
            result.cityCode = p.cityCode;
            result.adCode = p.adCode;
            result.address = p.formatAddress();
            result.street = p.street();
            result.streetNum = p.streetNumber();
            result.poiName = p.name;
        }
        return result;
    }
}
