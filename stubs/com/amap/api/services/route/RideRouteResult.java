// Stand-in for the AMap search SDK's RideRouteResult: the type of RouteSearch's ride callback. The code asks
// only for drive routes, so no instance is ever made.
package com.amap.api.services.route;

public class RideRouteResult {
    private RideRouteResult() {
    }
}
