// Stand-in for the AMap search SDK's AMapException: the result codes the search stand-ins answer with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final int CODE_AMAP_NOT_FOUND = 1902;

    public AMapException(String message) {
        super(message);
    }
}
