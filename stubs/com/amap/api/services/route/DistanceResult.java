// Stand-in for the AMap search SDK's DistanceResult (7.9.0 API shape): one distance per origin.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items;

    DistanceResult(List<DistanceItem> items) {
        this.items = items;
    }

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
