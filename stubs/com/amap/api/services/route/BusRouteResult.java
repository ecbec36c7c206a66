// Stand-in for the AMap search SDK's BusRouteResult: the type of RouteSearch's bus callback. The code asks
// only for drive routes, so no instance is ever made.
package com.amap.api.services.route;

public class BusRouteResult {
    private BusRouteResult() {
    }
}
