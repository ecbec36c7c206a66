/*
 * Receives payment results through the WeChat open SDK. onCreate and onNewIntent pass the
 * launching intent to IWXAPI.handleIntent, which calls back onResp. For responses of type 5 it
 * shows a toast, posts EventBus events on success or cancel, and finishes.
 */
package com.torvira.youe.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.api.EventBusCarrier;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The api is created once here and reused by onNewIntent.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Other response types leave the activity open. Within type 5, error codes other than 0
		// and -2 get no toast or event but still finish.
		if (resp.getType() == 5) {
			switch (resp.errCode) {
				case 0:
					Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
                    // Success posts two events, a carrier with type "2" and an EventCenter with
                    // code 111, so listeners of either kind hear it.
                    EventBusCarrier carrier = new EventBusCarrier();
                    carrier.setEventType("2");//微信支付成功
                    EventBus.getDefault().post(carrier);
                    EventBus.getDefault().post(new EventCenter<String>(111,"wxPaySuccess"));
					break;
				case -2:
					Toast.makeText(this, "支付取消！", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new EventCenter<String>(112,"wxPayCancel"));
					break;
			}
			finish();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
}
