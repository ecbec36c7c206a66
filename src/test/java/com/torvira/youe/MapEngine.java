package com.torvira.youe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Plays the parts of the map (AMap) that need the vendor's native engine or servers and cannot run on the host: a
 * camera move or animation goes to its target at once and is reported to the map's camera listeners (onCameraChange,
 * then onCameraChangeFinish); pan() is the user dragging the map to a new centre; the map's own locating (the blue
 * dot and onMyLocationChange) takes its fixes from the location stand-in, which reports what Android's
 * LocationManager holds, instead of the vendor's network locating. Every other call goes on to the served map SDK.
 */
public final class MapEngine implements InvocationHandler {
    private static final Map<AMap, MapEngine> MAPS = new WeakHashMap<>();
    private final Object real;
    private CameraPosition position;

    private MapEngine(Object real) {
        this.real = real;
    }

    /** Puts the camera in place on the maps shown under this view. */
    static void install(View v) {
        if (v instanceof MapView || v instanceof TextureMapView) {
            AMap map = v instanceof MapView ? ((MapView) v).getMap() : ((TextureMapView) v).getMap();
            if (map != null && !MAPS.containsKey(map)) install(map, v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) install(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void install(AMap map, View v) {
        try {
            Field f = AMap.class.getDeclaredField("mapDelegate");
            f.setAccessible(true);
            Object real = f.get(map);
            MapEngine c = new MapEngine(real);
            c.position = map.getCameraPosition();
            Field source = real.getClass().getDeclaredField("M");
            source.setAccessible(true);
            // the SDK's own source (not one the app set) locates through the vendor's servers
            if (source.get(real) == null || source.get(real).getClass().getName().startsWith("com.amap.api.mapcore")) {
                map.setLocationSource(new Device(v.getContext()));
                if (map.isMyLocationEnabled()) map.setMyLocationEnabled(true);
            }
            Set<Class<?>> types = new LinkedHashSet<>();
            for (Class<?> k = real.getClass(); k != null; k = k.getSuperclass()) addAll(types, k.getInterfaces());
            f.set(map, Proxy.newProxyInstance(real.getClass().getClassLoader(), types.toArray(new Class<?>[0]), c));
            MAPS.put(map, c);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addAll(Set<Class<?>> types, Class<?>[] add) {
        for (Class<?> i : add) {
            types.add(i);
            addAll(types, i.getInterfaces());
        }
    }

    /** The map's location source: the fixes of the location stand-in, every two seconds while the map locates. */
    private static final class Device implements LocationSource, AMapLocationListener {
        private final AMapLocationClient client;
        private OnLocationChangedListener listener;

        Device(Context context) {
            client = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(2000);
            client.setLocationOption(option);
            client.setLocationListener(this);
        }

        @Override
        public void activate(OnLocationChangedListener l) {
            listener = l;
            client.startLocation();
        }

        @Override
        public void deactivate() {
            listener = null;
            client.stopLocation();
        }

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (listener != null) listener.onLocationChanged(location);
        }
    }

    /** The user drags the map so that this point is at its centre. */
    public static void pan(AMap map, double lat, double lon) {
        MapEngine c = MAPS.get(map);
        if (c == null) throw new IllegalStateException("no map camera");
        c.moveTo(new LatLng(lat, lon), c.position.zoom);
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        switch (m.getName()) {
            case "getCameraPosition":
                return position;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                if (args[0] instanceof CameraUpdate) {
                    move(((CameraUpdate) args[0]).getCameraUpdateFactoryDelegate());
                    Object cb = args[args.length - 1];
                    if (cb instanceof AMap.CancelableCallback) ((AMap.CancelableCallback) cb).onFinish();
                    return null;
                }
                break;
        }
        try {
            return m.invoke(real, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The camera listeners the map holds (the SDK's own getter answers none while it holds some). */
    @SuppressWarnings("unchecked")
    private List<AMap.OnCameraChangeListener> listeners() {
        try {
            Field f = real.getClass().getDeclaredField("v");
            f.setAccessible(true);
            Object manager = f.get(real);
            Method m = manager.getClass().getDeclaredMethod("a", int.class);
            m.setAccessible(true);
            List<AMap.OnCameraChangeListener> l = (List<AMap.OnCameraChangeListener>) m.invoke(manager, AMap.OnCameraChangeListener.class.hashCode());
            return l == null ? new ArrayList<AMap.OnCameraChangeListener>() : new ArrayList<>(l);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void move(AbstractCameraUpdateMessage u) {
        LatLng target = position.target;
        float zoom = position.zoom;
        if (u.cameraPosition != null) {
            if (u.cameraPosition.target != null) target = u.cameraPosition.target;
            if (!Float.isNaN(u.cameraPosition.zoom)) zoom = u.cameraPosition.zoom;
        } else if (u.bounds != null) {
            target = new LatLng((u.bounds.northeast.latitude + u.bounds.southwest.latitude) / 2,
                    (u.bounds.northeast.longitude + u.bounds.southwest.longitude) / 2);
        } else if (u.nowType == AbstractCameraUpdateMessage.Type.zoomTo) {
            zoom = u.zoom;
        }
        moveTo(target, zoom);
    }

    private void moveTo(LatLng target, float zoom) {
        position = new CameraPosition(target, zoom, 0, 0);
        final CameraPosition p = position;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AMap.OnCameraChangeListener l : listeners()) {
                    l.onCameraChange(p);
                    l.onCameraChangeFinish(p);
                }
            }
        });
    }
}
