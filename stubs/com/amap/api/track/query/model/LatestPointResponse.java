// Stand-in for the AMap track SDK's LatestPointResponse: the newest position of a terminal, or "not found".
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.LatestPoint;

public class LatestPointResponse extends BaseResponse {
    private final LatestPoint latestPoint;

    public LatestPointResponse(LatestPoint latestPoint) {
        super(SUCCESS, "OK", "");
        this.latestPoint = latestPoint;
    }

    public LatestPointResponse(int errorCode, String errorMsg, String errorDetail) {
        super(errorCode, errorMsg, errorDetail);
        this.latestPoint = null;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
