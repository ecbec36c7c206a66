// Stand-in for the AMap search SDK's GeocodeResult: the type of the forward-geocode callback. The code never
// asks for a forward geocode, so no instance is ever made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
