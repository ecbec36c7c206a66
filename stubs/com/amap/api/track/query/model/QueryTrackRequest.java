// Stand-in for the AMap track SDK's QueryTrackRequest: a terminal's points between two times (ms), one page
// at a time (pages count from 1). The service and track ids and the denoise, map-matching, threshold, mode,
// recoup, gap and point settings change nothing: the stand-in answers the points it holds as they are.
package com.amap.api.track.query.model;

public class QueryTrackRequest {
    private final long terminalId, startTime, endTime;
    private final int page, pageSize;

    public QueryTrackRequest(long serviceId, long terminalId, long trackId, long startTime, long endTime,
                             int denoise, int mapMatch, int threshold, int drivingMode, int recoup, int gap,
                             int ispoints, int page, int pageSize) {
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
