// Stand-in for the Umeng share SDK's WXCallbackActivity: the screen the WeChat app returns a share or sign-in
// result to. The stand-in works without that app, so no result ever arrives here: the screen closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
