package com.torvira.youe.api;

import com.amap.api.track.OnTrackListener;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.QueryTrackResponse;

/**
 * Track listener for callers that want one answer: each overrides the callback of its own query
 * (latest point or track), and the answers of queries it didn't make are not expected.
 */
public class SimpleOnTrackListener implements OnTrackListener {

    @Override
    public void onLatestPointCallback(LatestPointResponse response) {
    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse response) {
    }
}
