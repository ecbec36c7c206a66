// Stand-in for the AMap track SDK's OnTrackListener: the answers to the two queries the code makes.
package com.amap.api.track;

import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.QueryTrackResponse;

public interface OnTrackListener {
    void onLatestPointCallback(LatestPointResponse response);

    void onQueryTrackCallback(QueryTrackResponse response);
}
