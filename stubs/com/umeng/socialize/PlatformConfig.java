// Stand-in for the Umeng share SDK's PlatformConfig: keeps which platforms the app configured (with their keys);
// the share stand-in serves only configured platforms (WEIXIN_CIRCLE goes with WEIXIN).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> APP_IDS = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized void setWeixin(String appId, String appSecret) {
        APP_IDS.put(SHARE_MEDIA.WEIXIN, appId);
        APP_IDS.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        APP_IDS.put(SHARE_MEDIA.QQ, appId);
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        APP_IDS.put(SHARE_MEDIA.SINA, appKey);
    }

    static synchronized boolean isConfigured(SHARE_MEDIA platform) {
        return platform != null && APP_IDS.containsKey(platform);
    }
}
