// Stand-in for the AMap navigation SDK's AMapNavi: the type only, for a field the code declares and never uses.
package com.amap.api.navi;

public class AMapNavi {
    private AMapNavi() {
    }
}
