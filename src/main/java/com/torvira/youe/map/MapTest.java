/*
 * An Activity that shows an AMap TextureMapView from the activity_track_search layout and creates
 * an AMapTrackClient in onCreate. Each lifecycle callback calls super and then forwards to the map
 * view, which needs these calls to create, pause, resume, save and release its map.
 */
package com.torvira.youe.map;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.maps.TextureMapView;
import com.amap.api.track.AMapTrackClient;
import com.torvira.youe.R;

public class MapTest extends Activity{


    // 轨迹服务客户端
    private AMapTrackClient aMapTrackClient;

    private TextureMapView textureMapView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_search);
        // Built with the application context, so the client holds no reference to this Activity.
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        textureMapView=findViewById(R.id.activity_track_search_map);
        // Runs after findViewById so the view exists; the saved bundle lets the map restore its
        // state.
        textureMapView.onCreate(savedInstanceState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        textureMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        textureMapView.onDestroy();
    }
}
