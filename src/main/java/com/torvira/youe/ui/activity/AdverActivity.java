/*
 * Shows a splash screen with a countdown, then opens MainActivity for a saved user who has a phone
 * number, or LoginActivity otherwise. On start a one-second Handler countdown runs while AMap
 * takes one location fix. The fix's area code, or one from a reverse-geocode when the fix lacks
 * it, is sent to the guide presenter together with the saved per-ad view counts. When an ad comes
 * back, screenSuccess swaps the Handler countdown for an Rx countdown of the ad's own length,
 * shows the ad and stores its updated count. Leaving for the next screen always goes through
 * goLoginIOrMain.
 */
package com.torvira.youe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baidu.android.pushservice.PushManager;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.TLog;
import com.mob.pushsdk.MobPush;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.UpdateAccountBean;
import com.torvira.youe.model.bean.CheckAccountLoginBean;
import com.torvira.youe.model.bean.GuideBean;
import com.torvira.youe.model.bean.SplashAdverBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.GuidePresenter;
import com.torvira.youe.presenter.contract.GuideContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.ShareProferenceUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

/**
 * 启动广告页面
 */
public class AdverActivity extends BaseMvpActivity implements GuideContract.View, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.splash_video_frame)
    FrameLayout mSplashVideoFrame;
    @BindView(R.id.splash_video_layout)
    RelativeLayout mSplashVideoLayout;
    @BindView(R.id.splash_view)
    ImageView mSplashView;
    ImageView mBannerView;
    FrameLayout mGuideFragment;
    @BindView(R.id.album)
    ImageView ivAdver;
    @BindView(R.id.skip_real)
    TextView mSkipReal;
    @BindView(R.id.ad_ignore)
    RelativeLayout mAdIgnore;
    @BindView(R.id.ad_click)
    LinearLayout mAdClick;
    @BindView(R.id.ad_click_small)
    ImageView mAdClickSmall;

    /**
     * Set in initViewsAndEvents; screenSuccess checks it so that a late ad reply does nothing once
     * the activity is finishing.
     */
    private AdverActivity instance;
    /**
     * Image URL that showImg loads and that a splash tap passes to gotoAdvertWeb. It is replaced
     * by the first guide image URL or by the ad's to_link.
     */
    private String DEFAULT_IMG = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1488690046384&di=7e0290b1150b7e309e363c7742dd1bfd&imgtype=0&src=http%3A%2F%2Fimg5.duitang.com%2Fuploads%2Fitem%2F201601%2F30%2F20160130164234_Rv52c.thumb.700_0.jpeg";
    /**
     * Used here only as the Handler message code whose obj carries the push alias string.
     */
    private static final int REQUEST_READ_PHONE_STATE = 111;
    private static final int TIME_GO = 11;
    /**
     * Seconds left on the countdown, read by both countdowns. The Handler path decrements it, and
     * screenSuccess overwrites it with the ad's getSecond value before restarting.
     */
    private int COUT_DOWN_TIME = 3;
    /**
     * Created in registePresenter; getSplashImg calls it, so it must exist before a location
     * result arrives.
     */
    private GuideContract.GuidePresenter mGuidePresenter = null;
    /**
     * Saved login user, read once at start. If it is null or has an empty phone number,
     * goLoginIOrMain goes to LoginActivity and screenSuccess saves no view counts.
     */
    private UserInfoBean userInfo;
    /**
     * Rx countdown started by showImg, kept so that goLoginIOrMain and onDestroy can unsubscribe
     * it.
     */
    private Subscription mSubscription;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        userInfo = ShareProferenceUtil.getBeanByFastJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class);

        instance = this;
        try {
            // Starts the Handler countdown before any ad is known, so the screen still leaves
            // after COUT_DOWN_TIME seconds if the location or the ad request never answers.
            mHandler.sendEmptyMessage(TIME_GO);
            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(this);
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);

        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //设置是否使用传感器
        mLocationOption.setSensorEnable(true);

        //设置是否返回逆地理地址信息
        mLocationOption.setNeedAddress(true);

        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_adver;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected BasePresenter registePresenter() {
        mGuidePresenter = new GuidePresenter(mContext, this);
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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

    /**
     * Handles two message codes on the main thread: TIME_GO ticks the default countdown, and
     * REQUEST_READ_PHONE_STATE registers the push alias.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_GO:
                    // With COUT_DOWN_TIME at 3, the ticks show 3s, 2s and 1s one second apart,
                    // dropping the value to 0. The fourth tick takes the else branch and
                    // navigates, about three seconds after start.
                    if (COUT_DOWN_TIME >= 1) { // 这里倒计时用了handler来做1s循环延时

                        mSkipReal.setText(getResources().getString(R.string.splash_ad_ignore) + COUT_DOWN_TIME + "s");
                        COUT_DOWN_TIME--;
                        mHandler.sendEmptyMessageDelayed(TIME_GO, 1000);
                    } else {
                        mHandler.removeMessages(TIME_GO);
                        goLoginIOrMain(); // 判断进入登录或者是主页
                    }
                    break;
                case REQUEST_READ_PHONE_STATE:
                    // msg.obj is the alias from goLoginIOrMain; for phone 123 it is p123android.
                    // It is set as an alias on three push SDKs and as the only tag on the fourth.
                    if (msg.obj != null) {
                        MobPush.setAlias(msg.obj.toString());
                        //极光
                        JPushInterface.setAlias(getApplicationContext(), 1015, msg.obj.toString());
                        //小米
                        MiPushClient.setAlias(getApplicationContext(), msg.obj.toString(), null);
                        //百度
                        List<String> tagList = new ArrayList<>();
                        tagList.add(msg.obj.toString());
                        PushManager.setTags(mContext, tagList);


                    }
                    break;
            }
        }
    };

    private void showImg() {
        // Replaces the Handler countdown once an ad or guide image is known. doOnSubscribe loads
        // DEFAULT_IMG into the splash view, also passing R.mipmap.splash, when the subscription
        // starts.
        mSubscription = RxManager.countDown(COUT_DOWN_TIME).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                ImageLoader.load(AdverActivity.this, DEFAULT_IMG, mSplashView, R.mipmap.splash);
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // The end of the Rx countdown leaves the screen, the same way the Handler
                // countdown does at zero.
                goLoginIOrMain(); // 判断进入登录或者是主页
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer integer) {
                // Puts the number before the label, the reverse of the Handler countdown's text.
                mSkipReal.setText(TextUtils.concat(integer + "s", getResources().getString(R.string.splash_ad_ignore)));

            }
        });
    }

    // 这里进入了下一个界面
    private void goLoginIOrMain() {
        // Cancel both countdowns first, so neither the Rx onCompleted nor a queued TIME_GO can start a
        // second navigation after a skip or a click.
        mHandler.removeMessages(TIME_GO);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // A user counts as logged in only when a saved bean exists and its phone number is
        // non-empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getTel())) {
            App.getInstance().setUserInfoBean(userInfo);
            // The alias message is queued before finish(). onDestroy removes only TIME_GO
            // messages, so this message still runs afterwards.
            mHandler.sendMessage(mHandler.obtainMessage(REQUEST_READ_PHONE_STATE, "p" + userInfo.getTel() + "android"));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    @OnClick({R.id.splash_view, R.id.skip_real})
    public void onClick(View view) {
        // Drops taps that ExampleUtil.isFastClick flags as too quick.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.skip_real: // 点击跳过
                goLoginIOrMain();
                break;
            case R.id.splash_view: // 点击进入广告页面
                // Starts the next screen first, then opens the web page for DEFAULT_IMG, which
                // after screenSuccess holds the ad's to_link.
                goLoginIOrMain();
                gotoAdvertWeb(DEFAULT_IMG);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop both countdowns so neither can navigate from a destroyed activity.
        mHandler.removeMessages(TIME_GO);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Stops the one-shot location client and releases it, so onLocationChanged cannot start an
        // ad request on a destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Ad id to view count as strings. getSplashImg rebuilds it from storage, and screenSuccess
     * increments and saves it.
     */
    private Map<String, String> map;

    private void getSplashImg(String adcode) {
        // Stays empty when no user is saved, so no counts are sent.
        String saveOperate = "";
        if (userInfo != null) {
            // Counts are stored under the screen group, keyed by the user's employee id.
            saveOperate = ShareProferenceUtil.getDate(this, "screen", userInfo.getEmployee_id() + "");
        }

        map = new HashMap<>();
        String adId = null;
        String adTimes = null;
        // The saved format is id,count pairs joined by semicolons. Text with no comma is treated
        // as nothing saved.
        if (!TextUtils.isEmpty(saveOperate) && saveOperate.contains(",")) {
            TLog.d("operate", "saveOperate = " + saveOperate);
            if (saveOperate.contains(";")) {
                String[] opera = saveOperate.split(";");
                for (String str : opera) {
                    // Splits the pairs into two parallel comma lists. For 12,3;15,1 this gives
                    // adId 12,15, adTimes 3,1 and the map {12:3, 15:1}.
                    adId = (TextUtils.isEmpty(adId) ? "" : adId + ",") + str.split(",")[0];
                    adTimes = (TextUtils.isEmpty(adTimes) ? "" : adTimes + ",") + str.split(",")[1];
                    map.put(str.split(",")[0], str.split(",")[1]);
                }
            } else {

                // A single pair such as 12,3 gives adId 12 and adTimes 3.
                adId = saveOperate.split(",")[0];
                adTimes = saveOperate.split(",")[1];
                map.put(adId, adTimes);
            }
        }

        // adId and adTimes are null when nothing was saved; the reply arrives in getScreenSuccess
        // or getScreenFailed.
        mGuidePresenter.getScreen(adcode, adId, adTimes);
    }

    @Override
    public void onGetGuideListImgSucess(Object o) {
        try {
            // A null or empty list changes nothing, so the Handler countdown keeps running. Any
            // exception is only printed.
            List<GuideBean.ResBean> bean = (List<GuideBean.ResBean>) o;
            if (bean != null && bean.size() > 0) {
                DEFAULT_IMG = bean.get(0).getUrl();
                showImg();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGuideListImgFailed(String message) {
        // A failed guide request leaves the splash at once instead of waiting out the countdown.
        goLoginIOrMain();
    }

    @Override
    public void getScreenSuccess(List<SplashAdverBean> bean) {
        // Passes the map filled by the most recent getSplashImg, so counts saved earlier are kept.
        screenSuccess(map, bean);
    }

    @Override
    public void getScreenFailed(String message) {

    }

    @Override
    public void updateAccountSuccess(UpdateAccountBean result) {

    }

    @Override
    public void updateAccountFaild(String msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    private void screenSuccess(Map<String, String> map, List<SplashAdverBean> bean) {
        // Only the first ad in the list is used; a null or empty list leaves the current countdown
        // running.
        if (instance != null && !instance.isFinishing() && bean != null && bean.size() > 0) {
            SplashAdverBean splashAdverBean = bean.get(0);
            String stillImg = splashAdverBean.getTo_link();
            // The splash view takes taps only when the ad has a link to open.
            mSplashView.setEnabled(!TextUtils.isEmpty(stillImg));
            // An ad tag of 0 hides the album badge; any other value shows it.
            ivAdver.setVisibility(splashAdverBean.getAd_tag().equals("0") ? View.GONE : View.VISIBLE);
            mAdIgnore.setVisibility(View.VISIBLE);
            // Removes the pending Handler tick so that only the Rx countdown can finish the
            // screen.
            mHandler.removeMessages(TIME_GO);
            DEFAULT_IMG = stillImg;
            COUT_DOWN_TIME = splashAdverBean.getSecond();
            showImg();
            String saveOperate = "";
            // 记录每条广告的展示次数
            if (map.containsKey(splashAdverBean.getId() + "")) {
                String times=map.get(splashAdverBean.getId() + "");
                // Increments the stored count, so 3 becomes 4; an empty count is treated as 0 and
                // becomes 1.
                map.put(splashAdverBean.getId() + "", ((TextUtils.isEmpty(times) ? 0 : Integer.parseInt(times)) + 1) + "");
            } else {
                map.put(splashAdverBean.getId() + "", 1 + "");
            }
            // Serialises back to id,count;id,count. The entry order follows HashMap iteration, not
            // the saved order.
            for (String key : map.keySet()) {
                saveOperate += (TextUtils.isEmpty(saveOperate) ? "" : ";") + key + "," + map.get(key);
            }


            // Without a saved user the counts are shown but not persisted.
            if (userInfo != null) {
                ShareProferenceUtil.saveData(this, "screen", userInfo.getEmployee_id() + "", saveOperate);
            }
        }
    }

    private void checkAccountLogin() {
        RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().checkAccountLogin(App.getInstance().mUserInfoBean.getTel(), "0", ShareProferenceUtil.getDate(mContext, "imei", "imeinum")), new RxSubscriber<CheckAccountLoginBean>(mContext) {
            @Override
            protected void _onNext(CheckAccountLoginBean result) {

            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    public void search(double latitude, double longitude) {
        // Reverse-geocodes the fix with a radius of 50 and the AMAP coordinate type; the result
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 50, GeocodeSearch.AMAP);
        GeocodeSearch mSearch = new GeocodeSearch(this);
        mSearch.setOnGeocodeSearchListener(this);
        mSearch.getFromLocationAsyn(query);
    }

    private AMapLocationClient mLocationClient;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A non-zero error code starts no ad request, so the Handler countdown alone decides
            // when to leave.
            if (aMapLocation.getErrorCode() == 0) {
                TLog.d("splash", "AMapLocation--" + aMapLocation.toString());
                // Falls back to reverse geocoding only when the fix came without an area code.
                if (TextUtil.isEmpty(aMapLocation.getAdCode())) {
                    search(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else {
                    getSplashImg(aMapLocation.getAdCode());
                }
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Accepts only result codes 1000 and 0, and needs a non-null address before requesting the
        // ad.
        if (rCode == 1000 || rCode == 0) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {

                TLog.d("uploadAddress", regeocodeResult.getRegeocodeAddress().toString());
                getSplashImg(regeocodeResult.getRegeocodeAddress().getAdCode());

            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    private void gotoAdvertWeb(String advertUrl) {
        // An empty URL opens nothing.
        if (!TextUtils.isEmpty(advertUrl)) {
            Bundle bundle = new Bundle();
            // Extras read by BaseWebActivity: a fixed title, the URL to load and a flag to show
            // the bottom bar.
            bundle.putString("BUNDLE_KEY_TITLE", "广告");
            bundle.putString("BUNDLE_KEY_URL", advertUrl);
            bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
            readyGo(BaseWebActivity.class, bundle);
        }
    }
}
