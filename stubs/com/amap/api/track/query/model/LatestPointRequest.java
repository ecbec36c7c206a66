// Stand-in for the AMap track SDK's LatestPointRequest: the newest position of a terminal (the service id
// changes nothing: the stand-in holds one store of terminals).
package com.amap.api.track.query.model;

public class LatestPointRequest {
    private final long terminalId;

    public LatestPointRequest(long serviceId, long terminalId) {
        this.terminalId = terminalId;
    }

    public long getTerminalId() {
        return terminalId;
    }
}
