// Stand-in for the Umeng share SDK's UMShareAPI: a platform counts as installed once the app has configured it
// (PlatformConfig, done in App.initThirdThings after consent), because the stand-in itself plays the platform's
// app; third-party sign-in (getPlatformInfo) answers onStart, then onComplete on the main looper with a
// stand-in identity: uid "uid_<platform>", name and screen_name "<平台>用户", an empty icon URL, gender 男.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final String KEY_PENDING = "umeng_standin_pending_auth";
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA pending;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return PlatformConfig.isConfigured(platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        pending = platform;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = null;
                answer(platform, listener);
            }
        });
    }

    /** Completes a sign-in that was still pending when the screen saved its state. */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
        String name = savedInstanceState == null ? null : savedInstanceState.getString(KEY_PENDING);
        if (name != null) answer(SHARE_MEDIA.valueOf(name), listener);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (pending != null) outState.putString(KEY_PENDING, pending.name());
    }

    /** The stand-in starts no platform screen, so no activity result ever belongs to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops a sign-in still pending. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        pending = null;
    }

    private static void answer(SHARE_MEDIA platform, UMAuthListener listener) {
        if (!PlatformConfig.isConfigured(platform)) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("未配置登录平台：" + platform));
            return;
        }
        Map<String, String> data = new HashMap<>();
        String uid = "uid_" + platform.name().toLowerCase(Locale.ROOT);
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("name", platform + "用户");
        data.put("screen_name", platform + "用户");
        data.put("iconurl", "");
        data.put("profile_image_url", "");
        data.put("gender", "男");
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
    }
}
