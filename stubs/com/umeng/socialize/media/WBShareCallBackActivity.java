// Stand-in for the Umeng share SDK's WBShareCallBackActivity: the screen the Weibo app returns a share result to.
// The stand-in shares without that app, so no result ever arrives here: the screen closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
