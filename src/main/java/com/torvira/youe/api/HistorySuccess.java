/*
 * Single-method callback that hands over a map Polyline and a track Point together.
 */
package com.torvira.youe.api;

import com.amap.api.maps.model.Polyline;
import com.amap.api.track.query.entity.Point;

public interface HistorySuccess {

    void getHistorySuccess(Polyline polyLine, Point point);
}
