/*
 * Runs an emergency alarm screen: on start it requests one location fix, then reverse-geocodes it
 * to show an address and keeps a "longitude,latitude" string for reporting. Clicks arrive in
 * onClick from the view binding: back finishes the screen, the right title text opens a help web
 * page, contacts opens EmerPersonalActivity, and the police button shows a confirm dialog for a
 * 110 call while sending an alarm report to the server at once. The phone call itself is placed in
 * hasPermission, after the CALL_PHONE permission request made from the dialog. onDestroy tears
 * down the location task and the subscriptions.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.map.lib.LocationTask;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.ExampleUtil;

import java.text.DecimalFormat;

public class WarningActivity extends BaseMvpActivity implements OnLocationGetListener {
	/**
	 * These view fields are assigned by WarningActivity_ViewBinding and set back to null by its
	 * unbind.
	 */
	ImageView ivBack;

	TextView tvExplain;

	TextView tvLocation;

	TextView tvPolice;

	TextView tvContacts;

	private CustomDialog showTelDialog;

	private LocationTask locationTask;

	private RegeocodeTask mRegecodeTask;

	/**
	 * Empty until the first fix arrives; callPolice treats empty as no position yet and sends
	 * nothing.
	 */
	private String lonLat = "";

	/**
	 * Always six decimals with at least one integer digit, so 116.4 is formatted as "116.400000".
	 */
	private DecimalFormat locationDf = new DecimalFormat("######0.000000");

	/**
	 * Read from the launching Bundle, defaulting to 0 when the key is absent, and passed unchanged
	 * in the callPolice request.
	 */
	private int type = 0;

	@Override
	protected void getBundleExtras(Bundle extras) {
		type = extras.getInt("type", 0);
	}

	@Override
	protected BasePresenter registePresenter() {
		// No presenter; the only network call is made directly in callPolice.
		return null;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_warning;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType netType) {
	}

	@Override
	protected void onNetworkDisConnected() {
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitle(true, true, false, false, true, R.mipmap.back, "一键报警", -1, "", "功能说明");
		locationTask = new LocationTask(this);
		locationTask.setOnLocationGetListener(this);
		locationTask.startSingleLocate();

		mRegecodeTask = new RegeocodeTask(this);
		mRegecodeTask.setOnLocationGetListener(this);
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	public void onClick(View view) {
		// Rapid repeat taps are dropped here, on top of the debouncing in the view binding.
		if (ExampleUtil.isFastClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.left_iv:
				finish();
				break;
			case R.id.right_tv: {
				Bundle bundle = new Bundle();
				bundle.putString("BUNDLE_KEY_TITLE", "功能说明");
				bundle.putString("BUNDLE_KEY_URL", "http://app.example/passengerHelp/baojingdescription.html");
				bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
				ActivityUtils.startActivityForBundleData(this, BaseWebActivity.class, bundle);
				break;
			}
			case R.id.warning_contacts:
				readyGo(EmerPersonalActivity.class);
				break;
			case R.id.warning_police:
				showTelephoneDialog();
				// The report is sent as soon as the dialog opens, whether or not the user confirms
				// the call. It is skipped if no location has arrived yet.
				callPolice();
				break;
		}
	}

	private void showTelephoneDialog() {
		showTelDialog = new CustomDialog(mContext, "报警", "确定110报警", "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTelDialog.dismiss();
				// Confirming only asks for CALL_PHONE; the dial itself is in the hasPermission
				// override.
				permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
			}
		}, getString(R.string.cancel), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTelDialog.dismiss();
			}
		});

		showTelDialog.show();
	}

	@Override
	protected void hasPermission() {
		super.hasPermission();
		// Dials 110 after the base class's permission handling.
		ActivityUtils.callPhone(mContext, "110");
	}

	@Override
	public void onLocationGet(PositionEntity entity) {
		TLog.d(WarningActivity.class.getSimpleName(), "onLocationGet");

		// The address comes back in onRegecodeGet, which writes it into tvLocation.
		mRegecodeTask.search(entity.latitue, entity.longitude);

		// Stopping after the first fix keeps this a one-shot lookup, so lonLat holds the first
		// position received.
		locationTask.stopLocate();
		// Longitude comes first: latitude 39.9 and longitude 116.4 give "116.400000,39.900000".
		lonLat = locationDf.format(entity.longitude) + "," + locationDf.format(entity.latitue);
	}

	@Override
	public void onRegecodeGet(PositionEntity entity) {
		tvLocation.setText(entity.addressDetails);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationTask != null) {
			// unSubscribe then disposes what addSubscribe registered, including a callPolice
			// request that is still pending.
			locationTask.onDestroy();
		}
		unSubscribe();
	}

	// Reports the alarm to the server with the current position; skipped until a location is known.
	private void callPolice() {
		if (TextUtils.isEmpty(lonLat)) {
			return;
		}
		// App.mUserInfoBean must be set before this runs. Success is not shown to the user, but a
		// failure is reported with a toast.
		addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().callPolice(App.mUserInfoBean.getEmployee_id(), 0, type, lonLat),
				new RxSubscriber<Object>(mContext) {
					@Override
					protected void _onNext(Object json) {
					}

					@Override
					protected void _onError(String message) {
						Toast.makeText(mContext, "报警失败：" + message, Toast.LENGTH_LONG).show();
					}
				}));
	}

}
