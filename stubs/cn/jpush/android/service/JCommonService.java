// Stand-in for the JPush SDK's JCommonService: the service the SDK would run its connection in. The stand-in
// holds no connection, so the service offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
