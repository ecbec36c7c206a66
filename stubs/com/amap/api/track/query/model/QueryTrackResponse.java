// Stand-in for the AMap track SDK's QueryTrackResponse: the tracks found for a query, or "not found".
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.Track;

import java.util.List;

public class QueryTrackResponse extends BaseResponse {
    private final List<Track> tracks;

    public QueryTrackResponse(List<Track> tracks) {
        super(SUCCESS, "OK", "");
        this.tracks = tracks;
    }

    public QueryTrackResponse(int errorCode, String errorMsg, String errorDetail) {
        super(errorCode, errorMsg, errorDetail);
        this.tracks = null;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
