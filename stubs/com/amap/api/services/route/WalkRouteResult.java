// Stand-in for the AMap search SDK's WalkRouteResult: the type of RouteSearch's walk callback. The code asks
// only for drive routes, so no instance is ever made.
package com.amap.api.services.route;

public class WalkRouteResult {
    private WalkRouteResult() {
    }
}
